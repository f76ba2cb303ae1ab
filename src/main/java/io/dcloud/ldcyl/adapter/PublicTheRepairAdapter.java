/*
 * Shows repair reports as rows with the place, the creation time and a colored status label. The
 * status code string sets both the label text and its color, and an unrecognized code blanks the
 * label.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 公众报修
 */
public class PublicTheRepairAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PublicTheRepairAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_public_the_repair_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvAddress = helper.getView(R.id.adapter_public_the_repair_item_tv_address);
        TextView tvDatetime = helper.getView(R.id.adapter_public_the_repair_item_tv_datetime);
        TextView tvState = helper.getView(R.id.adapter_public_the_repair_item_tv_state);

        tvAddress.setText(item.getString("repairPlace"));

        // createTime is epoch milliseconds, formatted in the device's default time zone on a
        // 24-hour clock. A new formatter is made on each bind, so no SimpleDateFormat instance,
        // which is not thread-safe, is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));

        // 0-处理中，1-处理完成，2-不处理
        switch (item.getString("status")) {
            case "0":
                tvState.setText("处理中");
                // Color.parseColor turns the #RRGGBB string into an opaque color int, and it
                // throws IllegalArgumentException on a malformed string.
                tvState.setTextColor(Color.parseColor("#FE525B"));
                break;
            case "1":
                tvState.setText("处理完成");
                tvState.setTextColor(Color.parseColor("#1AA946"));
                break;
            case "2":
                tvState.setText("不处理");
                tvState.setTextColor(Color.parseColor("#363636"));
                break;
            default:
                // Clearing the text stops a recycled row from keeping the previous row's label.
                // The text color is left unchanged, which does not show while the text is empty.
                tvState.setText("");
                break;
        }
    }
}
