/*
 * Binds activity items from a list of maps to cards reusing the home activity item layout. Each
 * card shows a rounded cover image, title, summary, source and date. BaseQuickAdapter inflates the
 * layout and calls convert per bound row. convert loads the cover with Glide from a fixed host
 * plus the coverimg path and fills the text views from title, remark, source and updateTime.
 * Unlike the dynamic and notification cards, this one shows no read count.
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

public class MoreActivityAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public MoreActivityAdapter(Context context, List<ExtendMap<String, Object>> mData) {
        super(R.layout.adapter_home_activity_item, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> data) {
        int position = helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_home_activity_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_activity_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_activity_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_activity_item_tv_author);
        TextView tvDatetime = helper.getView(R.id.adapter_home_activity_item_tv_datetime);

        // The corners get a 10 pixel radius, applied as a bitmap transform before the image is set
        // into the view.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        // The key is lowercase coverimg here, matching the dynamic and notification adapters but
        // not the major project adapter.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load("https://static.images.example/" + data.getString("coverimg"));
        RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // Loading into a recycled ImageView cancels that view's previous Glide request, so stale
        // covers are not shown.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

        tvTitle.setText(data.getString("title"));
        tvContent.setText(data.getString("remark"));
        tvAuthor.setText(data.getString("source"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime is parsed as epoch milliseconds, so a null or non-numeric value throws here.
        // It is formatted in the device's default time zone.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
    }
}
