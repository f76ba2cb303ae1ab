/*
 * Shows featured enterprise rows as a rounded logo and a company name. For each row, convert loads
 * the "logo" path through Glide with the stored context and sets the "entName" text.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 示范企业
 */
public class ExampleEnterpriseAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public ExampleEnterpriseAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_example_enterprise_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();

        ImageView ivHead = helper.getView(R.id.adapter_example_enterprise_item_iv);
        TextView tvName = helper.getView(R.id.adapter_example_enterprise_item_tv_name);

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        // There is no empty check here, so every row starts a load of the file-host prefix
        // followed by the logo value. The options above clip the result to 10-pixel rounded
        // corners.
        RequestBuilder<Drawable> thumb = Glide.with(mContext).load("https://files.example/"+item.getString("logo"));
        new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        thumb.apply(options).into(ivHead);

        tvName.setText(item.getString("entName"));
    }
}
