/*
 * Lists attachment names, one text row per string, reusing rows through a ViewHolder tag. Each row
 * shows only the name. Position, used as the item id, is the only link back to whatever the caller
 * keeps for the same index.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * Attachment list adapter
 * One row per attachment name; the caller maps a tapped row to the URL at the same index.
 */
public class OfficeFileListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference; the adapter never changes it.
     */
    private List<String> nameList;

    public OfficeFileListAdapter(Context context, List<String> nameList) {
        this.inflater = LayoutInflater.from(context);
        this.nameList = nameList;
    }

    @Override
    public int getCount() {
        return nameList.size();
    }

    @Override
    public Object getItem(int position) {
        return nameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated without attaching to the parent, as an AdapterView requires; recycled rows
        // reuse the holder in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_office_file_list_item, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.adapter_office_file_list_item_tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The name is written on every bind, so a reused row shows the current entry.
        holder.tvName.setText(nameList.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
    }
}
