/*
 * Binds each guide entry map to one row of the guide list and shows only its "title" value; the
 * quick adapter inflates the row layout and calls convert once for every row it binds.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class GuideToAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public GuideToAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_guide_to_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();

        TextView               tvTitle   = helper.getView(R.id.adapter_guide_to_item_tv_title);

        // The title is set again on every bind, so a reused row never keeps the previous entry's
        // title.
        tvTitle.setText(item.getString("title"));
    }
}
