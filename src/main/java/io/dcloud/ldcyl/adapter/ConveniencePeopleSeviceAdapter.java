package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * Adapter for the convenience service class list (left side)
 * One row per service class ("className"); the selected row is highlighted.
 */
public class ConveniencePeopleSeviceAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    private List<ExtendMap<String, Object>> dataList;

    /**
     * Row 0 is the "全部服务" entry the caller inserts, which is also the class queried first, so
     * it starts highlighted.
     */
    private int curItem = 0;

    public ConveniencePeopleSeviceAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Only stores the index; the caller calls notifyDataSetChanged() afterwards.
     */
    public void setCurItem(int curItem) {
        // There is no bounds check. An index outside the list leaves no row highlighted.
        this.curItem = curItem;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is made once per new row. Recycled rows reuse it from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_convenience_people_service_item, parent, false);
            holder.tvText = (TextView) convertView.findViewById(R.id.adapter_convenience_people_service_item_tv);
            holder.viewLine = convertView.findViewById(R.id.adapter_convenience_people_service_item_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each row's label is the map's "className" value.
        holder.tvText.setText(dataList.get(position).getString("className"));

        // Both branches set every style, because a recycled row may carry the other state.
        if (position == curItem) {
            convertView.setBackgroundColor(Color.WHITE);
            holder.tvText.setTextColor(Color.parseColor("#077AD7"));
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.tvText.setTextColor(Color.parseColor("#333333"));
            // INVISIBLE rather than GONE, so the row keeps the same layout whether it is selected
            // or not.
            holder.viewLine.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvText;
        View viewLine;
    }
}
