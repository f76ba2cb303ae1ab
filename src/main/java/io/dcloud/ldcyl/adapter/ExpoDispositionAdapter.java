/*
 * Shows one cover image per row of an AdapterView, one row for each map in the supplied list.
 * getView inflates a row only when no recycled view is passed in, and keeps its ImageView in a
 * ViewHolder stored as the view's tag. The picture comes from the "coverimg" key: a non-empty
 * value is loaded with Glide from a fixed base URL with rounded corners, and an empty one shows
 * the def_qiye drawable. The list is read directly on every call, so the caller changes it and
 * then refreshes the adapter.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 线上布展
 */
public class ExpoDispositionAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    /**
     * The caller's list is stored as given; getCount and getView read it directly, so it must not
     * be null.
     */
    private List<ExtendMap<String, Object>> data; // 数据

    private Context context;

    public ExpoDispositionAdapter(Context context, List<ExtendMap<String, Object>> data) {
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
            // Inflating with a null parent means the layout params of the item's root view are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.adapter_expo_disposition_item, null, false);
            holder.ivImage = (ImageView) convertView.findViewById(R.id.adapter_expo_disposition_item_iv);
            // The holder rides on the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String coverImg = data.get(position).getString("coverimg");
        // A null or empty cover sets the default drawable at once, with no network request.
        if (TextUtils.isEmpty(coverImg)) {
            holder.ivImage.setImageResource(R.drawable.def_qiye);
        } else {
            // Glide's RoundedCorners takes the corner radius in pixels, here 25.
            RoundedCorners roundedCorners = new RoundedCorners(25);
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load("https://static.example/" + coverImg);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            // Applies the rounded-corner transform and starts the load into this row's ImageView;
            // Glide ties the request to that view.
            drawableRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivImage);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView  ivImage;
    }
}
