/*
 * Binds a list of enterprise rows, each a string-keyed map, to RecyclerView items that show a logo
 * and a company name. BaseQuickAdapter inflates the layout passed to the constructor and calls
 * convert once for each bound row, so all per-row work happens there. Glide uses the stored
 * context to load each logo.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
 * 产业链--相关企业
 */
public class ChainEnterpriseAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public ChainEnterpriseAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_chain_enterprise_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();

        ImageView ivThumb = (ImageView) helper.getView(R.id.adapter_chain_enterprise_iv_thumb);
        TextView tvTitle = (TextView) helper.getView(R.id.adapter_chain_enterprise_tv_title);


        // TextUtils.isEmpty is true for both null and "", so a row with no logo value shows the
        // bundled default drawable and makes no network request.
        if (TextUtils.isEmpty(item.getString("logo"))){
            ivThumb.setImageResource(R.drawable.def_qiye);
        }else {
            // The radius is 10 pixels. bitmapTransform wraps it in request options that clip the
            // loaded bitmap to these corners before it is displayed.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            // The logo value is a relative path appended to a fixed file-host prefix, so "a/b.png"
            // loads the prefix followed by "a/b.png".
            RequestBuilder<Drawable> thumb = Glide.with(mContext).load("https://files.example/"+item.getString("logo"));
            new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            thumb.apply(options).into(ivThumb);
        }

        tvTitle.setText(item.getString("entName"));

    }
}
