/*
 * Builds department list items from string-keyed row maps: a cover image, title, summary, source,
 * view count and update date. For each row, convert looks up the views in the item layout. It then
 * starts a Glide load of the cover into a RoundImageView using the constructor's context, fills
 * the text fields and formats the timestamp.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 部门--经营管理
 */
public class DeManageAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public DeManageAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_de_manage_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();


        RoundImageView riv = (RoundImageView) helper.getView(R.id.adapter_de_manage_riv);
        TextView tvTitle = (TextView) helper.getView(R.id.adapter_de_manage_tv_title);
        TextView tvIntro = (TextView) helper.getView(R.id.adapter_de_manage_tv_intro);
        TextView tvAuthor = (TextView) helper.getView(R.id.adapter_de_manage_tv_author);
        TextView tvReadNum = (TextView) helper.getView(R.id.adapter_de_manage_tv_read_num);
        TextView tvDatetime = (TextView) helper.getView(R.id.adapter_de_manage_tv_datetime);

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // The "coverimg" value is appended to the file-host prefix, and the options above clip the
        // loaded image to 10-pixel rounded corners.
        RequestBuilder<Drawable> thumb = Glide.with(mContext).load("https://files.example/"+item.getString("coverimg"));
        new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        thumb.apply(options).into(riv);

        tvTitle.setText(item.getString("title"));
        tvIntro.setText(item.getString("remark"));
        tvAuthor.setText(item.getString("source"));
        // The raw count gets a fixed suffix, so "30" shows as "30人观看".
        tvReadNum.setText(item.getString("readNum")+"人观看");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = item.getString("updateTime");
        // updateTime must be a decimal count of milliseconds since the epoch, or Long.parseLong
        // throws NumberFormatException. The yyyy-MM-dd pattern uses the default time zone, so
        // "86400000" becomes 1970-01-02 under UTC.
        String time1 = sdf.format(new Date(Long.parseLong(time)));
        tvDatetime.setText(time1 + "");

    }
}
