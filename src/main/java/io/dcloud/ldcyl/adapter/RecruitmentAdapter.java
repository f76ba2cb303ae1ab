/*
 * Binds job postings into rows with an optional head image, the station, the issuer and the
 * remuneration. The image URL is a fixed base URL followed by the item's remake value, and the
 * text fields are set as raw strings.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 招聘信息
 */
public class RecruitmentAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public RecruitmentAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_recruitment_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        ImageView ivHead = helper.getView(R.id.adapter_recruitment_item_iv_head);
        TextView tvTitle = helper.getView(R.id.adapter_recruitment_item_tv_title);
        TextView tvName = helper.getView(R.id.adapter_recruitment_item_tv_name);
        TextView tvMoney = helper.getView(R.id.adapter_recruitment_item_tv_money);

        // The image is loaded only when remake is non-empty. Otherwise the ImageView is cleared,
        // so a recycled row does not keep another item's picture.
        if (!TextUtils.isEmpty(item.getString("remake"))) {
            Glide.with(mContext).load("https://files.media-store.example/" + item.getString("remake")).into(ivHead);
        } else {
            // The String cast selects Glide's load(String) overload, because a bare null matches
            // several load overloads and would not compile. Loading a null model clears the view's
            // current image.
            Glide.with(mContext).load((String) null).into(ivHead);
        }

        // station fills the title view and issuer fills the name view, and remuneration is shown
        // as given, with no formatting.
        tvTitle.setText(item.getString("station"));
        tvName.setText(item.getString("issuer"));
        tvMoney.setText(item.getString("remuneration"));
    }
}
