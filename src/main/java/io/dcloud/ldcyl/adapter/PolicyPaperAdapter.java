/*
 * Fills a list of policy papers in which each adapter_policy_paper_item row shows only the item's
 * title. The constructor passes the layout and data straight to BaseQuickAdapter, and convert
 * looks up the single TextView on each bind.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class PolicyPaperAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PolicyPaperAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_policy_paper_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvName = helper.getView(R.id.adapter_policy_paper_item_tv_name);

        // Only the title key is read, so the other fields in the map have no effect on the row.
        tvName.setText(item.getString("title"));
    }
}
