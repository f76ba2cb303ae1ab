/*
 * Backs a list of video columns in which each row shows a cover image loaded with Glide and a
 * title. getView reuses recycled rows through a ViewHolder in the row's tag. On every call it then
 * rebuilds the image request, which rounds the cover and shows the theme colour until the bitmap
 * arrives. The title prefers the entry's entName and falls back to its title.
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
import io.dcloud.ldcyl.view.RoundedCornersTransform;

import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 视频期数 适配器
 *
 */
public class VideoColumnAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ExtendMap<String, Object>> dataList;
    private Activity mContext;

    public VideoColumnAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
        this.mContext = context;
        // The inflater is created once from the activity and reused for every row.
        inflater = LayoutInflater.from(context);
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
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_video_column_item, null, false);
            viewHolder.ivCover = (ImageView) convertView.findViewById(R.id.adapter_video_column_item_iv);
            viewHolder.tvText = (TextView) convertView.findViewById(R.id.adapter_video_column_item_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

                // A new transform with a 5 dp radius, converted to pixels, is built on each bind,
                // and only the first two of its four corner flags are enabled.
                RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(5));
        roundedCornersTransform.setNeedCorner(true, true, false, false);

        // The theme colour fills the cover until the bitmap loads, so a recycled row does not keep
        // showing the previous cover while the new one is fetched.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(R.color.main_theme_color)
                        .transform(roundedCornersTransform);

        Glide.with(mContext).asBitmap().load("https://static.example/" + dataList.get(position).getString("logo")).apply(options).into(viewHolder.ivCover);
        String title = dataList.get(position).getString("entName");
        // Falls back to "title" when entName is null or empty, so entName "" with title "Episode
        // 1" shows "Episode 1".
        if(TextUtils.isEmpty(title)){
            title = dataList.get(position).getString("title");
        }
        viewHolder.tvText.setText(title);

        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvText;
    }
}
