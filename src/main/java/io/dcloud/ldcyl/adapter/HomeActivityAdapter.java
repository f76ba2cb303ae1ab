/*
 * Fills a ListView with activity entries, turning each map into a row with a cover image, title,
 * remark, source and update date. getView inflates a row only when no recycled view is offered. It
 * caches the row's child views in a ViewHolder kept as the row's tag, then rebinds every field on
 * each call. The adapter keeps the caller's list by reference, so the caller's edits show after
 * notifyDataSetChanged.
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

public class HomeActivityAdapter extends BaseAdapter {
    private Context               context;
    private LayoutInflater        layoutInflater;
    private List<ExtendMap<String, Object>> list;

    public HomeActivityAdapter(Context context, List<ExtendMap<String, Object>> result) {
        this.context = context;
        // The inflater is resolved once from the context and reused for every new row.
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
        // Ids are the positions themselves, so an id stays tied to an entry only while the list
        // order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null parent the row root's XML layout parameters have nothing to resolve
            // against and are dropped; a recycled convertView skips this inflation and the lookups
            // below.
            convertView = layoutInflater.inflate(R.layout.adapter_home_activity_item, null, false);

            holder.ivThumb = convertView.findViewById(R.id.adapter_home_activity_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_home_activity_item_tv_title);
            holder.tvContent = convertView.findViewById(R.id.adapter_home_activity_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_home_activity_item_tv_author);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_home_activity_item_tv_datetime);
            // Storing the holder as the tag lets the else branch get the five child views without
            // another findViewById pass.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExtendMap<String, Object> info = list.get(position);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        // The "coverimg" path is appended to a fixed static host prefix. Glide loads it
        // asynchronously and, on a reused row, cancels the earlier request tied to the same
        // ImageView.
        RequestBuilder<Drawable> builder = Glide.with(context).load("https://static.community.example/" + info.getString("coverimg"));
        options.placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // bitmapTransform rounds the loaded bitmap's corners with a 10-pixel radius.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivThumb);
        holder.tvTitle.setText(info.getString("title"));
        holder.tvContent.setText(info.getString("remark"));
        holder.tvAuthor.setText(info.getString("source"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // "updateTime" must be decimal epoch milliseconds, or Long.parseLong throws
        // NumberFormatException on null or non-numeric text and the row is not bound. The result
        // is year-month-day in the device's default time zone.
        holder.tvDatetime.setText(sdf.format(new Date(Long.parseLong(info.getString("updateTime")))));

        return convertView;
    }

    /**
     * Holds one row's child views, looked up once when that row is inflated.
     */
    class ViewHolder {
        private ImageView ivThumb;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvAuthor;
        private TextView tvDatetime;
    }
}
