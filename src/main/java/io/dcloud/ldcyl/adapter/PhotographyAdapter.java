/*
 * Binds photography entries into rows with a cover image, a source line and the day of the last
 * update. The cover URL is a fixed base URL followed by the item's coverimg value. Glide starts a
 * new request on each bind and rounds the image's corners.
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

public class PhotographyAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PhotographyAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_photography_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        ImageView ivThumb = helper.getView(R.id.adapter_photography_item_iv);
        TextView tvAuthor = helper.getView(R.id.adapter_photography_item_tv_author);
        TextView tvDatetime = helper.getView(R.id.adapter_photography_item_tv_time);

        // 创建圆角矩形
        RoundedCorners roundedCorners = new RoundedCorners(5);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://files.media-store.example/" + item.getString("coverimg"));
        new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye).dontAnimate();
        // bitmapTransform wraps the rounded-corner transformation in request options, and into
        // starts the load, replacing any request still pending on this ImageView.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

        // The source field fills the view named for the author.
        tvAuthor.setText(item.getString("source"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime is read as epoch milliseconds, and text that is not numeric throws
        // NumberFormatException during the bind.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
