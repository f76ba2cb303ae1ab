/*
 * Binds each string-keyed row to one list item and sets its "title" value as the item's only text.
 * It reuses the guide item layout, so the title view is found by that layout's ID rather than by
 * an ID of its own.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class CivilizationAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public CivilizationAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_guide_to_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.adapter_guide_to_item_tv_title);
        tvTitle.setText(item.getString("title"));
    }
}
