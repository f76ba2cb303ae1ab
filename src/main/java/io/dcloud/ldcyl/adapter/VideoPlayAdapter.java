/*
 * Lists playable videos and marks the one whose id equals mCurId with red text and the yinpin
 * icon. Every other row gets grey text and the bofang icon.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 视频播放
 */

public class VideoPlayAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    private String mCurId = ""; // 当前播放id

    public VideoPlayAdapter(Context mContext, List<ExtendMap<String, Object>> data, String curId) {
        super(R.layout.adapter_video_play_item, data);
        this.mContext = mContext;
        // curId must not be null, because convert calls equals on it for every row.
        this.mCurId = curId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();


        TextView tvName = helper.getView(R.id.adapter_video_play_item_tv_name);
        ImageView ivState = helper.getView(R.id.adapter_video_play_item_iv_state);
        // The label joins rowNo and entName with a dot, so "3" and "Intro" give "3.Intro".
        tvName.setText(item.getString("rowNo") + "." + item.getString("entName"));
        String id = item.getString("id");
        if (mCurId.equals(id)) {
            tvName.setTextColor(Color.parseColor("#FF6262"));
            ivState.setImageResource(R.mipmap.yinpin);
        } else {
            tvName.setTextColor(Color.parseColor("#9A9A9A"));
            ivState.setImageResource(R.mipmap.bofang);
        }

    }

    /**
     * Only stores the id, so rows repaint with the new highlight after the caller notifies the
     * adapter of a change.
     */
    public void setCurId(String curId) {
        this.mCurId = curId;
    }
}
