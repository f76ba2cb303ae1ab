/*
 * Shows enterprise products in a grid, one cell per map in the list: a picture and a name. getView
 * reuses cells through a ViewHolder. It loads "imgUrl" with Glide after prefixing the image host,
 * center-cropping and rounding the picture with a default drawable. It sets "productName" as the
 * label.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.AppConfig;

import java.util.List;

/**
 * Grid adapter for enterprise products
 * One cell per product of queryAllProductByEntId: picture ("imgUrl") and name ("productName").
 */
public class EFEnterpriseProductAdapter extends BaseAdapter {
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * The list is kept by reference; cell count and content always follow its current state.
     */
    private List<ExtendMap<String, Object>> dataList;

    public EFEnterpriseProductAdapter(Activity context, List<ExtendMap<String, Object>> dataList) {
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
        // A recycled view carries its holder in the tag, so the two child views are looked up only
        // once.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_e_f_enterprise_product_item, parent, false);
            viewHolder.ivCover = (ImageView) convertView.findViewById(R.id.adapter_e_f_enterprise_product_item_iv);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.adapter_e_f_enterprise_product_item_tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ExtendMap<String, Object> item = dataList.get(position);
        // The same drawable is shown while loading, for a null source and on error. dontAnimate
        // stops a fade from showing when cells are recycled.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .transform(new CenterCrop(), new RoundedCorners(4))
                .dontAnimate();
        // "imgUrl" is always treated as a path on the image host: "p/1.png" loads BASE_IMAGE_URL +
        // "p/1.png".
        Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL + item.getString("imgUrl")).apply(options).into(viewHolder.ivCover);
        // Set on every bind, so a recycled cell never keeps the previous product's name.
        viewHolder.tvName.setText(item.getString("productName"));
        return convertView;
    }

    class ViewHolder {
        ImageView ivCover;
        TextView tvName;
    }
}
