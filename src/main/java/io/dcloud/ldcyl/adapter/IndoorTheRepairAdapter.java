/*
 * Binds repair records to rows showing a place or category, the creation date-time and a coloured
 * status label. The type string given at construction chooses the first field for every row.
 * Status codes "0", "1" and "2" map to three fixed labels and colours.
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

public class IndoorTheRepairAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context               mContext;
    /**
     * The "1" default is always overwritten by the constructor; a null type passed there makes the
     * equals call in convert throw.
     */
    private String type = "1";

    public IndoorTheRepairAdapter(Context context, List<ExtendMap<String, Object>> data, String type) {
        super(R.layout.adapter_public_the_repair_item, data);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();

        TextView tvAddress   = helper.getView(R.id.adapter_public_the_repair_item_tv_address);
        TextView tvDatetime   = helper.getView(R.id.adapter_public_the_repair_item_tv_datetime);
        TextView tvState   = helper.getView(R.id.adapter_public_the_repair_item_tv_state);

        // type "1" shows the repair place, otherwise the category name
        if(type.equals("1")){
            // Example: an adapter built with type "1" shows "repairPlace", while one built with
            // "2" shows each item's "classifyName".
            tvAddress.setText(item.getString("repairPlace"));
        }else{
            tvAddress.setText(item.getString("classifyName"));
        }
        // This pattern adds 24-hour hours, minutes and seconds in the default time zone;
        // "createTime" must be epoch milliseconds or Long.parseLong throws.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));

        // A null "status" throws in the string switch; any other unknown value clears the text, so
        // a recycled row does not keep the previous item's label.
        switch (item.getString("status")){
            // Example: status "1" takes the second case and sets its label with a colour parsed
            // from a "#RRGGBB" string by Color.parseColor.
            case "0":
                tvState.setText("处理中");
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
                // Only the text is reset; the text colour stays as it was last set on this view.
                tvState.setText("");
                break;
        }
    }
}
