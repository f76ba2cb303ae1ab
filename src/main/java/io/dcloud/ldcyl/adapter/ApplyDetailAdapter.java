/*
 * Renders specification options as chips, one per ExtendMap record, labelled with standardName. An
 * option with stock above zero is drawn red when its position equals selIndex and grey otherwise.
 * An option with no stock gets the 售完 suffix and a grey frame, whatever the selection.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class ApplyDetailAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private int selIndex = 0;
    private Context mContext;

    public ApplyDetailAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_apply_detail_item, data);
        this.mContext = mContext;
    }

    /**
     * Only stores the index. Chips change colour only when rows are bound again, so the caller has
     * to refresh the adapter.
     */
    public void setCurSelIndex(int index){
        this.selIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int curItem = helper.getAdapterPosition();
        TextView tvItem = helper.getView(R.id.adapter_apply_detail_item_tv);

        // A stock of zero or less takes the sold-out branch even for the selected position, so it
        // never shows the red frame.
        if(item.getInt("stock") > 0) {
            tvItem.setText(item.getString("standardName"));
            if(this.selIndex == curItem){
                tvItem.setTextColor(Color.parseColor("#FE525B"));
                tvItem.setBackgroundResource(R.mipmap.hongkuang);
            }else{
                tvItem.setTextColor(Color.parseColor("#666666"));
                tvItem.setBackgroundResource(R.mipmap.heikuang);
            }
        }else{
            tvItem.setText(item.getString("standardName") + "售完");
            tvItem.setTextColor(Color.parseColor("#999999"));
            tvItem.setBackgroundResource(R.mipmap.huikuang);
        }
    }
}
