/*
 * Binds each map in the data list to a row showing a title, a view count and a date.
 * BaseQuickAdapter inflates the item layout and calls convert for every bound row, which reads the
 * title, readNum and updateTime keys.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KnowledgeOfThePartyAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public KnowledgeOfThePartyAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_knowledge_of_the_party_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> data) {
        int position = helper.getAdapterPosition();
        TextView tvContent = helper.getView(R.id.adapter_knowledge_of_the_party_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_knowledge_of_the_party_item_tv_author);
        TextView tvDatetime = helper.getView(R.id.adapter_knowledge_of_the_party_item_tv_date);

        tvContent.setText(data.getString("title"));
        tvAuthor.setText(data.getString("readNum") + " 观看");
        // updateTime must be a decimal string of epoch milliseconds, and Long.parseLong throws on
        // null or non-numeric text. The date is formatted in the device's default time zone and
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
    }
}
