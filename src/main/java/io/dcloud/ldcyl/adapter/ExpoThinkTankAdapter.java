/*
 * Lists people in an AdapterView, one row per map, with a portrait, a name line and a
 * research-field line. getView reuses recycled rows through a ViewHolder kept in the view tag. It
 * loads the "headPortrait" path with Glide from a fixed base URL and puts fixed Chinese labels
 * before the "name" and "field" values. The list is read directly on every call.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 展会的智库
 */
public class ExpoThinkTankAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    private List<ExtendMap<String, Object>> data;

    private Context context;

    public ExpoThinkTankAdapter(Context context, List<ExtendMap<String, Object>> data) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root view's layout params from the item layout are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.adapter_expo_think_tank_item, null, false);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.adapter_expo_think_tank_item_iv);
            holder.tvName = (TextView) convertView.findViewById(R.id.adapter_expo_think_tank_item_tv_name);
            holder.tvIntro = (TextView) convertView.findViewById(R.id.adapter_expo_think_tank_item_tv_intro);
            // The tag holds the three looked-up views so that rebinding a recycled row needs no
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String headPortrait = data.get(position).getString("headPortrait");
        // When the portrait is empty any pending load is replaced and the ImageView is cleared,
        // so a recycled row does not keep the previous item's image.
        if (!TextUtils.isEmpty(headPortrait)) {
            // The stored value is a path joined to the base URL; for headPortrait "a/b.png" the
            // request is the base URL followed by "a/b.png".
            Glide.with(context).load("https://static.example/" + headPortrait).into(holder.ivImage);
        } else {
            Glide.with(context).load((String) null).into(holder.ivImage);
        }
        // The label is put in front of the value; for name "A" the row reads 姓名：A.
        holder.tvName.setText("姓名：" + data.get(position).getString("name"));
        // Likewise, field "B" reads 研究领域：B.
        holder.tvIntro.setText("研究领域：" + data.get(position).getString("field"));
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvIntro;
    }
}
