/*
 * Binds financial product rows in a RecyclerView through BaseQuickAdapter. Each item map supplies
 * a cover image, shown with 15-pixel rounded corners, and a fund class, shown as plain text. It
 * also supplies four label and value lines. Each value is wrapped in a grey font tag and rendered
 * with Html.fromHtml, so the label keeps the view's text colour and the value appears in #808080.
 * The flag-taking fromHtml is used on API 24 and later, and the one-argument form on older
 * devices.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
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
 * 金融超市
 */
public class FinancialProductsAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    /**
     * Used only for Glide.with, which ties the image load to this context's lifecycle.
     */
    private Context mContext;

    public FinancialProductsAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        // BaseQuickAdapter inflates this layout for each new view holder and holds the data list.
        super(R.layout.adapter_financial_supermarket_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        ImageView ivHead = (ImageView) helper.getView(R.id.adapter_financial_supermarket_item_iv_head);
        TextView tvFundClass = (TextView) helper.getView(R.id.adapter_financial_supermarket_item_tv_fundClass);
        TextView tvExploitingEntity = (TextView) helper.getView(R.id.adapter_financial_supermarket_item_tv_exploitingEntity);
        TextView tvLendingProfits = (TextView) helper.getView(R.id.adapter_financial_supermarket_item_tv_lendingProfits);
        TextView tvPaymentMethod = (TextView) helper.getView(R.id.adapter_financial_supermarket_item_tv_paymentMethod);
        TextView tvGuarantyStyle = (TextView) helper.getView(R.id.adapter_financial_supermarket_item_tv_guarantyStyle);

        // The corner radius is in pixels, 15 here.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // The "coverimg" path is joined to the fixed base URL to form the request.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).load("https://static.example/" + item.getString("coverimg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        drawableRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);
        tvFundClass.setText(item.getString("fundClass"));

        // Example: exploitingEntity "Bank A" gives 办理机构：<font color="#808080">Bank A</font>, which
        // shows the label in the view's colour followed by "Bank A" in grey.
        String strExploitingEntity = "办理机构：<font color=\"#808080\">" + item.getString("exploitingEntity") + "</font>";
        String strLendingProfits = "贷款利率：<font color=\"#808080\">" + item.getString("lendingProfits") + "</font>";
        String strPaymentMethod = "还款方式：<font color=\"#808080\">" + item.getString("paymentMethod") + "</font>";
        String strGuarantyStyle = "保证方式：<font color=\"#808080\">" + item.getString("guarantyStyle") + "</font>";

        // Html.fromHtml(String, int) exists only from API 24 (N), so the running SDK level picks
        // the call; both branches fill the same four views from the same strings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // In COMPACT mode block-level elements are separated by single newlines; these strings
            // contain only an inline font tag.
            tvExploitingEntity.setText(Html.fromHtml(strExploitingEntity ,Html.FROM_HTML_MODE_COMPACT));
            tvLendingProfits.setText(Html.fromHtml(strLendingProfits ,Html.FROM_HTML_MODE_COMPACT));
            tvPaymentMethod.setText(Html.fromHtml(strPaymentMethod ,Html.FROM_HTML_MODE_COMPACT));
            tvGuarantyStyle.setText(Html.fromHtml(strGuarantyStyle ,Html.FROM_HTML_MODE_COMPACT));
        } else {
            // The one-argument fromHtml is the only form available below API 24.
            tvExploitingEntity.setText(Html.fromHtml(strExploitingEntity));
            tvLendingProfits.setText(Html.fromHtml(strLendingProfits));
            tvPaymentMethod.setText(Html.fromHtml(strPaymentMethod));
            tvGuarantyStyle.setText(Html.fromHtml(strGuarantyStyle));
        }
    }
}
