/*
 * Binds convenience-service records into rows of adapter_bianming_item, each showing a logo image
 * and an organisation name. The logo is loaded with Glide from a fixed base URL joined to the
 * record's logo path, with corners rounded by a 10-pixel radius.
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

public class BianMingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public BianMingAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_bianming_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int curItem = helper.getAdapterPosition();
        ImageView ivThumb = (ImageView) helper.getView(R.id.adapter_bianming_iv);
        TextView tvName = helper.getView(R.id.adapter_bianming_tv_name);

        RoundedCorners roundedCorners = new RoundedCorners(10);
        // The logo path is appended directly to the base URL, so it must be relative, with no
        // leading host.
        RequestBuilder<Drawable> loader = Glide.with(mContext).load("https://static.appcdn.example/" + item.getString("logo"));
        RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
        // into cancels any earlier load on the same ImageView, so a recycled row shows only its
        // own logo.
        loader.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);
        // orgName supplies the label under the logo.
        tvName.setText(item.getString("orgName"));
    }
}
