/*
 * Binds ExtendMap records into rows of adapter_about_information_item, filling a name, an intro
 * and a date. BaseQuickAdapter calls convert once per bound row. The date comes from updateTime,
 * read as a decimal string of epoch milliseconds and shown as yyyy-MM-dd in the device's default
 * time zone.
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

public class AboutInformationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public AboutInformationAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_about_information_item, data);
        this.mContext = mContext;
    }

    /**
     * The title key fills the name and remark fills the intro. A null or non-numeric updateTime
     * makes Long.parseLong throw NumberFormatException while the row is being bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int curItem = helper.getAdapterPosition();
        TextView tvName = helper.getView(R.id.adapter_about_information_item_tv_name);
        TextView tvIntro = helper.getView(R.id.adapter_about_information_item_tv_intro);
        TextView tvDatetime = helper.getView(R.id.adapter_about_information_item_tv_datetime);
        tvName.setText(item.getString("title"));
        tvIntro.setText(item.getString("remark"));
        //时间戳转时间，先用SimpleDate格式化一下
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //转时间，并且设置格式
        tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
