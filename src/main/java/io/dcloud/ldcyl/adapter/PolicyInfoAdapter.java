/*
 * Lists policy information items, each showing a title with a remark below it.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class PolicyInfoAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public PolicyInfoAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // This adapter inflates adapter_expo_blueprint_item, so the view ids below must come from
        // that layout and not from one named after this class.
        super(R.layout.adapter_expo_blueprint_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvTitle = helper.getView(R.id.adapter_expo_blueprint_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_expo_blueprint_item_tv_content);

        tvTitle.setText(item.getString("title"));
        // The remark field supplies the body text.
        tvContent.setText(item.getString("remark"));
    }
}
