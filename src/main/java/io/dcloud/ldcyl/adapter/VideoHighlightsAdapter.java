/*
 * Shows corporate videos in a grid, one cell per map: a cover picture and a title. getView reuses
 * cells through a ViewHolder. It loads "logo" from the image host as a bitmap with 5dp rounding on
 * the top corners only, and shows the theme color while loading. The title comes from "entName",
 * and from "title" when that is empty.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.AppConfig;
import io.dcloud.ldcyl.view.RoundedCornersTransform;

import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * Grid adapter for video highlights
 * One cell per corporate video (queryAllBusinessByVideo): cover ("logo") and name ("entName").
 */
public class VideoHighlightsAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference; the adapter only reads it.
     */
    private List<ExtendMap<String, Object>> dataList;

    public VideoHighlightsAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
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
        ViewHolder viewHolder;
        // Both child views are found once per inflated cell and then reused from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_video_highlights_item, parent, false);
            viewHolder.ivCover = (ImageView) convertView.findViewById(R.id.adapter_video_highlights_item_iv);
            viewHolder.tvText = (TextView) convertView.findViewById(R.id.adapter_video_highlights_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every value below comes from this one map, so a recycled cell gets all of its content
        // replaced.
        ExtendMap<String, Object> item = dataList.get(position);

        // Top corners rounded, so the cover sits flush on the title below it.
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(5));
        // The four flags are assumed to be in top-left, top-right, bottom-left, bottom-right
        // order, matching the top-only rounding described above.
        transform.setNeedCorner(true, true, false, false);
        // A color resource is the placeholder; no error drawable is set.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.main_theme_color)
                .transform(transform);
        // asBitmap is used because the rounding transform works on bitmaps. The logo path is
        // always prefixed with the image host.
        Glide.with(mContext).asBitmap().load(AppConfig.BASE_IMAGE_URL + item.getString("logo")).apply(options).into(viewHolder.ivCover);

        String title = item.getString("entName");
        // TextUtils.isEmpty covers both null and "". For example, an entry with no "entName" but
        // with title "Expo" shows "Expo".
        if (TextUtils.isEmpty(title)) {
            title = item.getString("title");
        }
        viewHolder.tvText.setText(title);
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvText;
    }
}
