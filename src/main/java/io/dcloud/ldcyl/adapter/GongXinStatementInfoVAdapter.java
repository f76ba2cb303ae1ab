/*
 * Binds task rows in a RecyclerView through BaseQuickAdapter, each with a numbered heading and the
 * task's goal, progress, details and remarks from the item map. Each bind resets the row to
 * collapsed by hiding the divider, the job content and the state container. It then sets a click
 * listener on the row layout that shows or hides those three views together and swaps the arrow
 * icon. Whether a row is expanded is kept only in these view visibilities, not in the data, so a
 * rebind collapses the row again.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 报表的纵向
 */
public class GongXinStatementInfoVAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public GongXinStatementInfoVAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_gong_xin_statement_info_item_v, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        RelativeLayout rlItem = (RelativeLayout) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_rl);
        TextView tvNo = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv);
        View viewLine = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_view_line);
        // Recycled holders may come back expanded; hiding here makes each bound row start
        // collapsed.
        viewLine.setVisibility(View.GONE);
        TextView tvJobContent = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent);
        tvJobContent.setVisibility(View.GONE);
        LinearLayout llState = (LinearLayout) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_ll_state);
        llState.setVisibility(View.GONE);
        ImageView ivState = (ImageView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_iv_state);
        TextView tvJobGoal = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_jobGoal);
        TextView tvProgress = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_progress);
        TextView tvDetails = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_details);
        TextView tvRemarks = (TextView) helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_remarks);

        // The number is one-based: position 0 shows 任务1 and position 4 shows 任务5.
        tvNo.setText("任务" + (position + 1));
        // The lambda captures this holder's views, and each bind replaces the listener, so a
        // recycled row toggles only its own views.
        rlItem.setOnClickListener((view) -> {
            // llState's visibility is the toggle state: GONE means collapsed, so a click expands
            // the row and sets sanijaoxing; otherwise it collapses the row and sets sanjiaoxing2.
            if (llState.getVisibility() == View.GONE) {
                llState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.sanijaoxing);
                viewLine.setVisibility(View.VISIBLE);
                tvJobContent.setVisibility(View.VISIBLE);
            } else {
                llState.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.sanjiaoxing2);
                viewLine.setVisibility(View.GONE);
                tvJobContent.setVisibility(View.GONE);
            }
        });
        // The text is set even while hidden, so it is already in place when the row expands.
        tvJobContent.setText(item.getString("jobContent"));
        tvJobGoal.setText(item.getString("jobGoal"));
        tvProgress.setText(item.getString("progress"));
        tvDetails.setText(item.getString("details"));
        tvRemarks.setText(item.getString("remarks"));
    }
}
