/*
 * Shows an array of image paths as a list of pictures, one per row. The public constructor uses
 * the enterprise default drawable. The protected one lets a subclass supply its own drawable for
 * loading and errors. getView reuses rows through a ViewHolder and loads BASE_IMAGE_URL plus the
 * path with Glide.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.AppConfig;

/**
 * Picture list adapter for convenience service details
 * One full-width picture per row; entries are paths relative to the image host.
 */
public class ServiceInfoAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Fixed at construction; getCount is its length, so an empty array gives an empty list.
     */
    private String[] images;
    /**
     * A drawable resource id, used both while loading and when the load fails.
     */
    private int placeholder;

    public ServiceInfoAdapter(Activity context, String[] images) {
        // Delegates so both constructors share one setup path.
        this(context, images, R.drawable.def_qiye);
    }

    /**
     * Protected so a subclass can choose the placeholder while reusing the row layout and loading.
     */
    protected ServiceInfoAdapter(Activity context, String[] images, int placeholder) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.images = images;
        this.placeholder = placeholder;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_service_info_item, parent, false);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.adapter_service_info_item_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // No fallback is set here, and unlike the grid adapters there is no crop or rounding: the
        // picture keeps the ImageView's own scaling.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate();
        // Each entry is appended to the image host as is: "s/2.jpg" loads BASE_IMAGE_URL +
        // "s/2.jpg".
        Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL + images[position]).apply(options).into(viewHolder.ivImage);
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
