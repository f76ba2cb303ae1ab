/*
 * Fills a ListView with notification entries, each map becoming a row with a cover image, title,
 * remark, source, read count and update date. getView inflates a row only when ListView passes no
 * recycled view, stores its child views in a ViewHolder as the row's tag, and rebinds all fields
 * on every call. The caller's list is kept by reference, so additions or removals appear after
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

public class HomeNotificationAdapter extends BaseAdapter {
    private Context               context;
    private LayoutInflater        layoutInflater;
    private List<ExtendMap<String, Object>> list;

    public HomeNotificationAdapter(Context context, List<ExtendMap<String, Object>> result) {
        this.context = context;
        // One inflater is built from the context and shared by all rows.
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
        // Returning the position as the id ties an id to a slot, not to a notification.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, the root's XML layout parameters are not applied;
            // recycled rows never reach this line.
            convertView = layoutInflater.inflate(R.layout.adapter_home_notification_item, null, false);

            holder.ivThumb = convertView.findViewById(R.id.adapter_home_notification_item_iv_thumb);
            holder.tvTitle = convertView.findViewById(R.id.adapter_home_notification_item_tv_title);
            holder.tvContent = convertView.findViewById(R.id.adapter_home_notification_item_tv_content);
            holder.tvAuthor = convertView.findViewById(R.id.adapter_home_notification_item_tv_author);
            holder.tvPersonNum = convertView.findViewById(R.id.adapter_home_notification_item_tv_person_num);
            holder.tvDatetime = convertView.findViewById(R.id.adapter_home_notification_item_tv_datetime);
            // Keeping the holder in the tag spares the else branch from finding the views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> info = list.get(position);
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions();
        // "coverimg" is appended to a fixed static host prefix and loaded asynchronously; a reused
        // row's older request on this view is replaced.
        RequestBuilder<Drawable> builder = Glide.with(context).load("https://static.community.example/" + info.getString("coverimg"));
        options.placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // Corners of the loaded bitmap are rounded with a 10-pixel radius.
        builder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivThumb);
        holder.tvTitle.setText(info.getString("title"));
        holder.tvContent.setText(info.getString("remark"));
        holder.tvAuthor.setText(info.getString("source"));
        // The read count is concatenated as text with a fixed suffix, with no numeric parsing
        // involved.
        holder.tvPersonNum.setText(info.getString("readNum") + "人观看") ;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // "updateTime" must be epoch milliseconds as decimal text, since Long.parseLong throws
        // NumberFormatException otherwise; the output is year-month-day in the default time zone.
        holder.tvDatetime.setText(sdf.format(new Date(Long.parseLong(info.getString("updateTime")))));

        return convertView;
    }

    /**
     * Holds the six child views found once per inflated notification row.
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
