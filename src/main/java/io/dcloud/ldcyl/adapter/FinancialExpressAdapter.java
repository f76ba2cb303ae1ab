/*
 * Binds news-style items in a RecyclerView through BaseQuickAdapter, using the home dynamic item
 * layout. For each item map, convert loads a thumbnail with rounded corners from the "coverimg"
 * path. It then fills in the title, remark, source and read count, and formats "updateTime" as a
 * yyyy-MM-dd date. The superclass holds the list and creates the view holders; this class only
 * copies fields onto views.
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

public class FinancialExpressAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    /**
     * Passed to Glide.with, which ties the image loads to this context's lifecycle.
     */
    private Context mContext;

    public FinancialExpressAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        // BaseQuickAdapter inflates this layout for each new view holder and keeps the data list.
        super(R.layout.adapter_home_dynamic_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        ImageView ivThumb = (ImageView) helper.getView(R.id.adapter_home_dynamic_item_iv_thumb);
        TextView tvTitle = (TextView) helper.getView(R.id.adapter_home_dynamic_item_tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.adapter_home_dynamic_item_tv_content);
        TextView tvAuthor = (TextView) helper.getView(R.id.adapter_home_dynamic_item_tv_author);
        TextView tvPersonNum = (TextView) helper.getView(R.id.adapter_home_dynamic_item_tv_person_num);
        TextView tvDatetime = (TextView) helper.getView(R.id.adapter_home_dynamic_item_tv_datetime);

        // The corner radius is in pixels, 10 here.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // The "coverimg" path is joined to the fixed base URL to form the request.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).load("https://static.example/" + item.getString("coverimg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        drawableRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);
        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        tvAuthor.setText(item.getString("source"));
        // readNum "35" is shown as 35人观看.
        tvPersonNum.setText(item.getString("readNum") + "人观看");

        // The one-argument SimpleDateFormat constructor uses the device's default locale and time
        // zone, so the day shown depends on the device zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a decimal string of epoch milliseconds; Long.parseLong throws
        // NumberFormatException on null, empty or non-numeric text, and the exception leaves
        // convert. Example: "86400000" is one day after the epoch, 1970-01-02 in UTC.
        Date date = new Date(Long.parseLong(item.getString("updateTime")));
        tvDatetime.setText(simpleDateFormat.format(date));
    }
}
