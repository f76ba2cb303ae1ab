/*
 * Binds organisation rows in a RecyclerView through BaseQuickAdapter. Each row has a badge with
 * the first character of "orgName", the full name, and a marker image shown only when "isAdd"
 * equals 1. The badge background alternates between two shapes by adapter position, so
 * neighbouring rows differ.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 工信的报表
 */
public class GongXinStatementAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public GongXinStatementAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_gong_xin_statement_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // The holder's adapter position decides the alternating badge background.
        int position = helper.getAdapterPosition();
        TextView tvHead = (TextView) helper.getView(R.id.adapter_gong_xin_statement_item_tv_head);
        TextView tvName = (TextView) helper.getView(R.id.adapter_gong_xin_statement_item_tv_name);
        ImageView ivAdd = (ImageView) helper.getView(R.id.adapter_gong_xin_statement_item_iv_isAdd);

        // Even positions (0, 2, 4, and so on) get shape_statement_bg2 and odd ones get
        // shape_statement_bg.
        if (position % 2 == 0) {
            tvHead.setBackgroundResource(R.drawable.shape_statement_bg2);
        } else {
            tvHead.setBackgroundResource(R.drawable.shape_statement_bg);
        }
        // substring(0, 1) takes the first UTF-16 char, so "ABC" shows "A"; an empty orgName throws
        // StringIndexOutOfBoundsException.
        tvHead.setText(item.getString("orgName").substring(0, 1));
        tvName.setText(item.getString("orgName"));

        if (item.getInt("isAdd") == 1) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so the layout stays the same whether or not it
            // shows; each bind sets the state again for recycled holders.
            ivAdd.setVisibility(View.INVISIBLE);
        }
    }
}
