/*
 * Binds county records into rows of adapter_area_county_industrial_item. Each row shows a cover
 * image, the county name and an about text. The cover is loaded with Glide from a fixed base URL
 * joined to the record's coverimg path, and its corners are rounded.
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

import java.util.List;

public class AreaCountyIndustrialAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public AreaCountyIndustrialAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_area_county_industrial_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int curItem = helper.getAdapterPosition();
        ImageView ivCover = helper.getView(R.id.adapter_area_count_industrial_item_iv_cover);
        TextView tvTitle = helper.getView(R.id.adapter_area_count_industrial_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_area_count_industrial_item_tv_content);

        // The radius is in pixels, so 10 gives the same rounding on every screen density.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestBuilder<Drawable> loader = Glide.with(mContext).load("https://static.appcdn.example/" + item.getString("coverimg"));
        RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // Only the rounded-corner transform is applied to this request. into replaces any earlier
        // request on the same ImageView, so a recycled row doesn't end up with the previous item's
        // image.
        loader.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

        // countyName fills the title and about fills the body text.
        tvTitle.setText(item.getString("countyName"));
        tvContent.setText(item.getString("about"));
    }
}
