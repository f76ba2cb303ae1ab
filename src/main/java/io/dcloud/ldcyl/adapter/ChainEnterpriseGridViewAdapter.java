/*
 * Fills a grid with rounded, center-cropped pictures from a list of strings, one cell per entry.
 * getView reuses cells through a ViewHolder tag. Each string becomes a URL by keeping it when it
 * starts with "http", otherwise by prefixing AppConfig.BASE_IMAGE_URL. Glide then loads it with
 * the same default picture for placeholder, fallback and error.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.AppConfig;

import java.util.List;

/**
 * Grid adapter for enterprise pictures (product pictures, honors album)
 * Each entry is an image: either a full URL (product pictures) or a path relative to the image
 * host (cartImgList entries).
 */
public class ChainEnterpriseGridViewAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Held by reference, so changes the caller makes show after notifyDataSetChanged; entries must
     * be non-null strings.
     */
    private List<String> dataList;

    public ChainEnterpriseGridViewAdapter(Activity context, List<String> dataList) {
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
        // A new cell is inflated only when no recycled view is offered; a recycled one brings its
        // holder in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_chain_enterprise_grid_view_item, parent, false);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.adapter_chain_enterprise_grid_view_item_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // ChainEnterpriseInfoActivity passes full URLs, EFAboutHonorFragment passes bare paths.
        String path = dataList.get(position);
        String url = path.startsWith("http") ? path : AppConfig.BASE_IMAGE_URL + path;

        // One drawable covers loading, a null URL and a failed load. The 4px rounding is applied
        // after the center crop.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .transform(new CenterCrop(), new RoundedCorners(4))
                .dontAnimate();
        // Glide.with(activity) ties the request to the activity's lifecycle, and loading into a
        // recycled ImageView replaces that view's previous request.
        Glide.with(mContext).load(url).apply(options).into(viewHolder.ivImage);
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
