/*
 * Works like RecruitmentAdapter but binds into adapter_recruitment_item2, which adds an address
 * line. Each row either loads the head image from a fixed base URL plus remake or clears it. It
 * then fills the station, issuer, address and remuneration as raw strings.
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

public class RecruitmentAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public RecruitmentAdapter2(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_recruitment_item2, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        ImageView ivHead = helper.getView(R.id.adapter_recruitment_item2_iv_head);
        TextView tvTitle = helper.getView(R.id.adapter_recruitment_item2_tv_title);
        TextView tvJob = helper.getView(R.id.adapter_recruitment_item2_tv_job);
        TextView tvAddress = helper.getView(R.id.adapter_recruitment_item2_tv_address);
        TextView tvMoney = helper.getView(R.id.adapter_recruitment_item2_tv_money);

        // An empty remake skips the load and clears any image a recycled view already held.
        if (!TextUtils.isEmpty(item.getString("remake"))) {
            Glide.with(mContext).load("https://files.media-store.example/" + item.getString("remake")).into(ivHead);
        } else {
            // The cast selects the load(String) overload, because a bare null would be ambiguous
            // among Glide's load methods.
            Glide.with(mContext).load((String) null).into(ivHead);
        }

        tvTitle.setText(item.getString("station"));
        // The issuer value fills the view named for the job, not a separate job field.
        tvJob.setText(item.getString("issuer"));
        tvAddress.setText(item.getString("address"));
        tvMoney.setText(item.getString("remuneration"));
    }
}
