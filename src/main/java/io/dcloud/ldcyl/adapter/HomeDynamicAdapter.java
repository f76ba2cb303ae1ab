/*
 * Fills a ListView with dynamic-news entries, turning each map into a row with a cover image,
 * title, remark, source, read count and update date. getView reuses a recycled row when one is
 * offered and finds its views through the ViewHolder kept in the row's tag. Otherwise it inflates
 * the row and caches the views first. The list is held by reference, so changes the caller makes
 * show after notifyDataSetChanged.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeDynamicAdapter extends BaseAdapter {
    private Context               context;
    private LayoutInflater        layoutInflater;
    private List<ExtendMap<String, Object>> list;

    public HomeDynamicAdapter(Context context, List<ExtendMap<String, Object>> result) {
        this.context = context;
        // The inflater is created once here instead of on every getView call.
        this.layoutInflater = LayoutInflater.from(context);
        this.list = result;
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
        // The position doubles as the item id, which holds only while entries keep their order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent drops the root's XML layout parameters; this branch runs only when
            // ListView has no view to recycle.
            convertView = layoutInflater.inflate(R.layout.adapter_home_dynamic_item, null, false);

            holder.ivThumb = convertView.findViewById(R.id.adapter_home_dynamic_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_title);
            holder.tvContent = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_author);
            holder.tvPersonNum = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_person_num);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_home_dynamic_item_tv_datetime);
            // The tag carries the holder, so recycled rows skip all six findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> info = list.get(position);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        // The cover path from "coverimg" is prefixed with a fixed static host; Glide replaces any
        // pending load on this ImageView when the row is reused.
        RequestBuilder<Drawable> builder = Glide.with(context).load("https://static.community.example/" + info.getString("coverimg"));
        options.placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // The RoundedCorners transform gives the thumbnail corners of 10-pixel radius.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivThumb);
        holder.tvTitle.setText(info.getString("title"));
        holder.tvContent.setText(info.getString("remark"));
        holder.tvAuthor.setText(info.getString("source"));
        // The read count is joined as text with a fixed suffix, so unlike the date below no number
        // parsing happens and no format error can arise here.
        holder.tvPersonNum.setText(info.getString("readNum") + "人观看") ;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // "updateTime" is read as epoch milliseconds; null or non-numeric text makes
        // Long.parseLong throw NumberFormatException. The date is shown as year-month-day in the
        // default time zone.
        holder.tvDatetime.setText(sdf.format(new Date(Long.parseLong(info.getString("updateTime")))));

        return convertView;
    }

    /**
     * Caches the six child views of one inflated row.
     */
    class ViewHolder {
        private ImageView ivThumb;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvPersonNum;
        private TextView tvDatetime;
    }
}
