/*
 * Binds notification items from a list of maps to cards in the home notification item layout. Each
 * card has a rounded cover, title, summary, source, read count and date. BaseQuickAdapter inflates
 * each row and calls convert to fill it. The cover is loaded by Glide from a fixed host with the
 * coverimg path appended. The text comes from the title, remark, source, readNum and updateTime
 * keys, matching the dynamic adapter field for field.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoreNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public MoreNotificationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_home_notification_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> data) {
        int position = helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_home_notification_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_notification_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_notification_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_notification_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_notification_item_tv_person_num);
        TextView tvDatetime = helper.getView(R.id.adapter_home_notification_item_tv_datetime);

        // A 10 pixel radius rounds all four corners of the cover.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.images.example/" + data.getString("coverimg"));
        RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // Glide cancels the earlier request on a recycled ImageView when into is called, so each
        // row ends up with its own cover.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

        tvTitle.setText(data.getString("title"));
        tvContent.setText(data.getString("remark"));
        tvAuthor.setText(data.getString("source"));
        // The count is the readNum text with a fixed suffix appended directly, with no separating
        // space.
        tvPersonNum.setText(data.getString("readNum") + "人观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a string of epoch milliseconds, since parseLong throws on null or
        // non-numeric input. The output uses the default time zone.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
    }
}
