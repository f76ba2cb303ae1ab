/*
 * Shows each row's "name" value as the only text of its list item. BaseQuickAdapter inflates the
 * standing item layout for each row and calls convert, which looks up the single title view and
 * sets that string on it.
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
 * 产业链-- 产业链所处地位
 */
public class ChainStandingAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public ChainStandingAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_chain_standing_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();

        TextView tvTitle = (TextView) helper.getView(R.id.adapter_chain_standing_item_tv_title);

        tvTitle.setText(item.getString("name"));


    }
}
