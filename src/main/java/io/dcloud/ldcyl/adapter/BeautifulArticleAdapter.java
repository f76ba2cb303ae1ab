/*
 * Binds article records into rows of adapter_beautiful_article_item, showing a rounded cover
 * image, title, summary, source and date. The cover is loaded with Glide from a fixed base URL
 * plus coverimg. The date is updateTime, read as an epoch-millisecond string and formatted as
 * yyyy-MM-dd.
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

public class BeautifulArticleAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public BeautifulArticleAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_beautiful_article_item, data);
        this.mContext = mContext;
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric updateTime, so every
     * record needs a numeric timestamp.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int curItem = helper.getAdapterPosition();
        ImageView ivCover = helper.getView(R.id.adapter_beautiful_article_item_iv_cover);
        TextView tvTitle = helper.getView(R.id.adapter_beautiful_article_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_beautiful_article_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_beautiful_article_item_tv_author);
        TextView tvDatetime = helper.getView(R.id.adapter_beautiful_article_item_tv_date);

        // A 10-pixel corner radius, applied through bitmapTransform.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestBuilder<Drawable> loader = Glide.with(mContext).load("https://static.appcdn.example/" + item.getString("coverimg"));
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.zhanwei).fallback(R.mipmap.zhanwei).error(R.mipmap.zhanwei).dontAnimate();
        // Starting the load through into cancels any pending request on this ImageView, which
        // keeps recycled rows from showing another article's cover.
        loader.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

        tvTitle.setText(item.getString("title"));
        // remark fills the summary line, and source fills the author slot below.
        tvContent.setText(item.getString("remark"));
        tvAuthor.setText(item.getString("source"));

        //时间戳转时间，先用SimpleDate格式化一下
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //转时间，并且设置格式
        tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
