/*
 * Binds house-renting posts to rows of the article card layout: a rounded cover image, title,
 * content, a fixed author label and creation date. convert picks the cover source from the
 * "adjunct" value. An empty value loads a bundled placeholder bitmap; otherwise it loads the first
 * listed image path behind a static host prefix.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

public class HouseRentingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public HouseRentingAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // The article card layout is reused here, so the view ids below belong to that layout.
        super(R.layout.adapter_beautiful_article_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();

        ImageView ivCover   = helper.getView(R.id.adapter_beautiful_article_item_iv_cover);
        TextView  tvTitle   = helper.getView(R.id.adapter_beautiful_article_item_tv_title);
        TextView  tvContent = helper.getView(R.id.adapter_beautiful_article_item_tv_content);
        TextView  tvAuthor  = helper.getView(R.id.adapter_beautiful_article_item_tv_author);
        TextView  tvDatetime  = helper.getView(R.id.adapter_beautiful_article_item_tv_date);

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options        = new RequestOptions();
        String imagePath = item.getString("adjunct");
        // TextUtils.isEmpty is true for both null and "", so either case shows the bundled
        // placeholder.
        if (TextUtils.isEmpty(imagePath)){
            Resources res = mContext.getResources();
            // In this branch the placeholder resource is decoded into a Bitmap on every bind. It
            // is handed to Glide so it gets the same rounded-corner transform as a network cover.
            Bitmap bitem        = BitmapFactory.decodeResource(res, R.mipmap.zhanwei);
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(bitem);
            options.placeholder(R.mipmap.zhanwei).fallback(R.mipmap.zhanwei).error(R.mipmap.zhanwei).dontAnimate();
            builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
        }else{
            // only the first of the dash-separated image paths is shown
            RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.community.example/" + imagePath.split("-")[0]);
            options.placeholder(R.mipmap.zhanwei).fallback(R.mipmap.zhanwei).error(R.mipmap.zhanwei).dontAnimate();
            // Example: adjunct "a.jpg-b.jpg" splits to "a.jpg", which is loaded after the host
            // prefix; a value with no dash is used whole.
            builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
        }
        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("content"));
        // The author text is a fixed label for every row, not read from the item.
        tvAuthor.setText("八方社区");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // "createTime" must be decimal epoch milliseconds, or Long.parseLong throws
        // NumberFormatException; it is shown as year-month-day in the default time zone.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));
    }
}
