/*
 * Lists enterprise help requests. Each row map supplies a company name, appeal text, status code
 * and creation timestamp. convert fills four text views and labels only rows whose status is "0".
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 企业--求助入链adapter
 */
public class EnterpriseHelpChainAdapter extends BaseQuickAdapter<ExtendMap<String,Object>, BaseViewHolder> {

    private Context mContext;

    public EnterpriseHelpChainAdapter(Context context, List<ExtendMap<String,Object>> data) {
        super(R.layout.adapter_enterprise_help_chain, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.adapter_enterprise_help_chain_tv_title);
        TextView tvIntro = helper.getView(R.id.adapter_enterprise_help_chain_tv_content);
        TextView tvType = helper.getView(R.id.adapter_enterprise_help_chain_tv_type);
        TextView tvDatetime = helper.getView(R.id.adapter_enterprise_help_chain_tv_date);


        tvTitle.setText(item.getString("entName"));
        tvIntro.setText(item.getString("appealpoint"));

        // Status "0" shows the label in color #F55125. Any other value, such as "1", sets empty
        // text, which also clears a label left over when the item view is reused for another row.
        if (item.getString("status").equals("0")){
            tvType.setText("未处理");
            tvType.setTextColor(Color.parseColor("#F55125"));
        } else {
            tvType.setText("");
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = item.getString("createTime");
        // createTime must be a decimal millisecond string, or parseLong throws
        // NumberFormatException. It is formatted as yyyy-MM-dd in the default time zone.
        String time1 = sdf.format(new Date(Long.parseLong(time)));
        tvDatetime.setText(time1 + "");

    }
}
