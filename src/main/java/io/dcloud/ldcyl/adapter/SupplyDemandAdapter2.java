/*
 * Acts as the RecyclerView counterpart of SupplyDemandAdapter, inflating the same
 * adapter_supply_demand_item layout and filling in the issuer, the intro and the creation day.
 * BaseQuickAdapter handles holder reuse, so convert only looks up the three TextViews and sets
 * their text.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SupplyDemandAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public SupplyDemandAdapter2(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_supply_demand_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvText1 = helper.getView(R.id.adapter_supply_demand_item_tv_text1);
        TextView tvText2 = helper.getView(R.id.adapter_supply_demand_item_tv_text2);
        TextView tvText3 = helper.getView(R.id.adapter_supply_demand_item_tv_text3);

        tvText1.setText(item.getString("issuer"));
        tvText2.setText(item.getString("intro"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // createTime must be a numeric millisecond string, because Long.parseLong throws on null
        // or other text and the bind fails.
        tvText3.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));
    }
}
