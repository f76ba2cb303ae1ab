/*
 * Binds exhibition hall rows to items with two texts: the "title" value as the heading and the
 * "about" value as the body. BaseQuickAdapter inflates the blueprint item layout for each row and
 * calls convert. convert looks up both views by ID and sets the two strings on them.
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
 * 会展--会展展厅 展厅简介
 */
public class ExpoBlueprintAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public ExpoBlueprintAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_expo_blueprint_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.adapter_expo_blueprint_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_expo_blueprint_item_tv_content);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("about"));
    }
}
