/*
 * Fills each row of the adapter_guide_to_item layout from one map in the list, putting its "name"
 * value in the title view. BaseQuickAdapter handles inflation, recycling and list storage, and
 * calls convert once for each bound row.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

/**
 * 志愿服务队伍
 */

public class TheVolunteerTeamAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public TheVolunteerTeamAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_guide_to_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.adapter_guide_to_item_tv_title);

        tvTitle.setText(item.getString("name"));
    }
}
