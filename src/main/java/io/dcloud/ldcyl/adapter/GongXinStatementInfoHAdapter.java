/*
 * Binds a horizontal strip of string items in which at most one position is drawn as selected.
 * convert compares each holder's adapter position with curSel. The selected item gets the juxing
 * background and white text, and every other item gets no background and grey text. Callers change
 * the selection with setCurSel and must then refresh the affected items themselves.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.ldcyl.R;

import java.util.ArrayList;

/**
 * 报表的横向
 */
public class GongXinStatementInfoHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at 1, so the second item looks selected before any setCurSel call; the value is
     * compared with the adapter position.
     */
    private int curSel = 1;

    public GongXinStatementInfoHAdapter(Context mContext, ArrayList<String> data) {
        super(R.layout.adapter_gong_xin_statement_info_item_h, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        LinearLayout llBg = (LinearLayout) helper.getView(R.id.adapter_gong_xin_statement_info_item_h_ll_bg);
        TextView tvNum = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_h_tv_num);
        TextView tvText = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_h_tv_text);

        if (curSel == position) {
            llBg.setBackgroundResource(R.mipmap.juxing);
            tvNum.setTextColor(0xFFFFFFFF);
            tvText.setTextColor(0xFFFFFFFF);
        } else {
            // The background is cleared because recycled holders may still carry the selected
            // look.
            llBg.setBackground(null);
            tvNum.setTextColor(0xFF555555);
            tvText.setTextColor(0xFF999999);
        }
        tvNum.setText(item);
    }

    public void setCurSel(int position) {
        // Only stores the index and does not notify the adapter, so nothing redraws until the
        // caller requests it.
        this.curSel = position;
    }

    public int getCurSel() {
        return this.curSel;
    }
}
