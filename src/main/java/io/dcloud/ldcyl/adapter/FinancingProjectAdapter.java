/*
 * Binds financing project rows in a RecyclerView through BaseQuickAdapter, copying four string
 * fields from each item map into text views. The project name and amount are shown as they are.
 * The cooperation and investment-horizon values get fixed Chinese labels in front; there are no
 * images, click handling or extra formatting.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 融资的项目
 */
public class FinancingProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public FinancingProjectAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        // BaseQuickAdapter inflates this layout for each new holder and keeps the list.
        super(R.layout.adapter_financing_project_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        TextView tvProjectName = (TextView) helper.getView(R.id.adapter_financing_project_item_tv_projectName);
        TextView tvInvestableAmountStr = (TextView) helper.getView(R.id.adapter_financing_project_item_tv_investableAmountStr);
        TextView tvCooperation = (TextView) helper.getView(R.id.adapter_financing_project_item_tv_cooperation);
        TextView tvInvestmentHorizonStr = (TextView) helper.getView(R.id.adapter_financing_project_item_tv_investmentHorizonStr);

        tvProjectName.setText(item.getString("projectName"));
        tvInvestableAmountStr.setText(item.getString("investableAmountStr"));
        // cooperation "equity" is shown as 合作方式：equity, and the next line builds its label the
        // same way.
        tvCooperation.setText("合作方式：" + item.getString("cooperation"));
        tvInvestmentHorizonStr.setText("投资期限：" + item.getString("investmentHorizonStr"));
    }
}
