/*
 * Shows an array of strings as single-text rows and marks one row as selected by colouring it red
 * (#fe525b), while the rest stay dark grey (#333333). The selected index lives in curItem, and
 * setCurItem and setData change it and call notifyDataSetChanged so the visible rows repaint.
 * getView reuses recycled rows through a ViewHolder kept in the row's tag.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.ldcyl.R;

public class TheRepairDialogAdapter extends BaseAdapter {

    private String[] texts;           //数据源
    private Context mContext;

    /**
     * -1 matches no position, so no row is highlighted until setCurItem or setData runs.
     */
    private int curItem = -1;

    public TheRepairDialogAdapter(Context mContext,String[] texts) {
        super();
        this.mContext = mContext;
        this.texts = texts;
    }

    public void setCurItem(int curItem) {
        this.curItem = curItem;
        notifyDataSetChanged();
    }

    public void setData(String[] datas) {
        this.texts = datas;
        // New data always moves the highlight to the first row rather than clearing it.
        curItem = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return texts.length;
    }

    @Override
    public Object getItem(int position) {

        return texts[position];
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_dialog_the_repair_item, null);
            holder.tvText = (TextView) convertView.findViewById(R.id.adapter_dialog_the_repair_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set a colour because a recycled row still carries the colour of the
        // position it showed before.
        if (position == curItem) {
            holder.tvText.setTextColor(Color.parseColor("#fe525b"));
        } else {
            holder.tvText.setTextColor(Color.parseColor("#333333"));
        }

        holder.tvText.setText(texts[position]);
        return convertView;

    }

    private class ViewHolder {
        TextView tvText;
    }

}
