/*
 * Supplies rows to an AdapterView such as a ListView through the framework BaseAdapter. It reuses
 * convertView and a tagged holder, so each row's three TextViews are looked up only once. Each row
 * shows the issuer, the intro and the creation day of the item at that position in the list given
 * to the constructor.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SupplyDemandAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is stored by reference, so changes to it appear only after the owner calls
     * notifyDataSetChanged, and a null list makes getCount throw.
     */
    private List<ExtendMap<String,Object>> list;

    private LayoutInflater layoutInflater;

    public SupplyDemandAdapter(Context context, List<ExtendMap<String,Object>> result) {
        this.context = context;
        this.list = result;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so an id does not stay with its item when items are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing a null root means the layout parameters on the layout's root are ignored,
            // and the list applies its own defaults.
            convertView = layoutInflater.inflate(R.layout.adapter_supply_demand_item, null, false);

            // 获取控件
            holder.tvText1 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text1);
            holder.tvText2 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text2);
            holder.tvText3 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text3);

            // Storing the holder in the tag lets the else branch skip findViewById when a row is
            // reused.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String,Object> item = list.get(position);
        holder.tvText1.setText(item.getString("issuer"));
        holder.tvText2.setText(item.getString("intro"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // createTime must be a numeric string of epoch milliseconds, or Long.parseLong throws and
        // the row cannot be built.
        holder.tvText3.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));

        return convertView;
    }

    class ViewHolder {
        TextView tvText1, tvText2, tvText3;
    }
}
