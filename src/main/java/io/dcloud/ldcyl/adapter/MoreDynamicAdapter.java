/*
 * Binds news-style dynamic items from a list of maps to cards in the home dynamic item layout.
 * Each card shows a rounded cover, title, summary, source, read count and date. BaseQuickAdapter
 * inflates the layout and calls convert for each bound row. The cover comes through Glide from a
 * fixed host with the coverimg value as its path. The text fields come from title, remark, source,
 * readNum and updateTime.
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

public class MoreDynamicAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public MoreDynamicAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_home_dynamic_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> data) {
        int position = helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_home_dynamic_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_dynamic_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_dynamic_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_dynamic_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_dynamic_item_tv_person_num);
        TextView tvDatetime = helper.getView(R.id.adapter_home_dynamic_item_tv_datetime);

        // Each corner is rounded with a radius of 10 pixels.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.images.example/" + data.getString("coverimg"));
        RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // into ties the load to this ImageView and cancels any load left over from the row's
        // previous item.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

        tvTitle.setText(data.getString("title"));
        tvContent.setText(data.getString("remark"));
        tvAuthor.setText(data.getString("source"));
        // readNum is shown as given, followed by two spaces and a fixed label. This spacing
        // differs from the other adapters' count suffixes.
        tvPersonNum.setText(data.getString("readNum") + "  观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must parse as a long of epoch milliseconds, or parseLong throws. The
        // resulting day is formatted in the default time zone.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
    }
}
