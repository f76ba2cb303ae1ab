/*
 * Binds entries into rows made of a logo image, a title and a remark. The logo URL is a fixed base
 * URL followed by the item's logo value, and Glide loads it on each bind.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 生产研究对接
 */
public class ProductionResearchDockingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ProductionResearchDockingAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_production_research_docking_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        ImageView ivCover = helper.getView(R.id.adapter_production_research_docking_item_iv_cover);
        TextView tvTitle = helper.getView(R.id.adapter_production_research_docking_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_production_research_docking_item_tv_content);

        // Glide is given the application context, so these loads follow the application's
        // lifecycle and are not paused or cleared when the hosting screen stops.
        Glide.with(mContext.getApplicationContext()).load("https://files.media-store.example/" + item.getString("logo")).into(ivCover);
        tvTitle.setText(item.getString("title"));
        // The remark field fills the content view under the title.
        tvContent.setText(item.getString("remark"));
    }
}
