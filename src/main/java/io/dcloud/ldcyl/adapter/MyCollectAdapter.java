/*
 * Binds collected item maps into rows of the adapter_my_collect_item layout, showing a title, a
 * source label and the day of the last update. The library calls convert for each bound row, and
 * every view is set from that row's map, so a recycled row never keeps old text.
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

public class MyCollectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public MyCollectAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_my_collect_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvTitle = helper.getView(R.id.adapter_my_collect_item_tv_title);
        TextView tvSource = helper.getView(R.id.adapter_my_collect_item_tv_source);
        TextView tvDate = helper.getView(R.id.adapter_my_collect_item_tv_date);

        tvTitle.setText(item.getString("title"));
        // The source text is a constant, not read from the item, so every row shows the same
        // label.
        tvSource.setText("示例资讯");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a decimal string of epoch milliseconds, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text and the bind fails.
        tvDate.setText(sdf.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
