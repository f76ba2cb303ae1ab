/*
 * Shows items as title-only rows, reusing the adapter_guide_to_item layout and its title view id.
 * The constructor passes the layout and data to BaseQuickAdapter, and each bind sets that one
 * TextView from the item's title.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class TheNewspaperAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public TheNewspaperAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_guide_to_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvTitle = helper.getView(R.id.adapter_guide_to_item_tv_title);

        tvTitle.setText(item.getString("title"));
    }
}
