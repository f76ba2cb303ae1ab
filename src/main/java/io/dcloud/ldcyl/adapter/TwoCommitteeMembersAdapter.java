/*
 * Fills one adapter_two_committee_item row per map with a portrait loaded by Glide and three text
 * views, while BaseQuickAdapter handles inflation and recycling.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 两委成员
 */

public class TwoCommitteeMembersAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public TwoCommitteeMembersAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_two_committee_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();

        ImageView ivThumb = helper.getView(R.id.adapter_two_committee_item_iv_thumb);
        TextView tvName = helper.getView(R.id.adapter_two_committee_item_tv_name);
        TextView tvIntro = helper.getView(R.id.adapter_two_committee_item_tv_intro);
        TextView tvPhone = helper.getView(R.id.adapter_two_committee_item_tv_phone);

        Glide.with(mContext).load("https://static.example/"+item.getString("headPortrait")).into(ivThumb);


        tvName.setText(item.getString("name"));
        // The intro view shows the map's "position" value and the phone view shows its "unit"
        // value.
        tvIntro.setText(item.getString("position"));
        tvPhone.setText(item.getString("unit"));
    }
}
