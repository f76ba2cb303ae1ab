/*
 * Renders news rows for a RecyclerView as a rounded cover image, title, summary, source, view
 * count and update date. Each row is a string-keyed map. convert reads fixed keys from it and
 * writes them into views looked up by ID in the item layout. Cover images load through Glide with
 * the context passed to the constructor.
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

/**
 * 产业链--相关资讯
 */
public class ChainInformationAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public ChainInformationAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_chain_information_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();

        ImageView ivThumb = (ImageView) helper.getView(R.id.adapter_chain_information_iv_thumb);
        TextView tvTitle = (TextView) helper.getView(R.id.adapter_chain_information_tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.adapter_chain_information_tv_content);
        TextView tvAuthor = (TextView) helper.getView(R.id.adapter_chain_information_tv_author);
        TextView tvPersonNum = (TextView) helper.getView(R.id.adapter_chain_information_tv_person_num);
        TextView tvDatetime = (TextView) helper.getView(R.id.adapter_chain_information_tv_datetime);

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // The coverimg path is appended to the file-host prefix with no empty check, so a load is
        // started for every row. The result is clipped to the 10-pixel rounded corners built just
        // above.
        RequestBuilder<Drawable> thumb = Glide.with(mContext).load("https://files.example/"+item.getString("coverimg"));
        new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        thumb.apply(options).into(ivThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        tvAuthor.setText(item.getString("source"));
        // A fixed suffix is appended to the raw count, so a readNum of "12" shows as "12人观看".
        tvPersonNum.setText(item.getString("readNum")+"人观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = item.getString("updateTime");
        // updateTime must be a decimal string of milliseconds since the epoch, or Long.parseLong
        // throws NumberFormatException. SimpleDateFormat formats in the device's default time
        // zone, so "86400000" shows as 1970-01-02 when that zone is UTC.
        String  time1= sdf.format(new Date(Long.parseLong(time)));
        tvDatetime.setText(time1);

    }
}
