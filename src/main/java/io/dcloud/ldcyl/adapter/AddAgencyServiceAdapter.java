/*
 * Binds agency-service request records into rows of adapter_add_agency_service_item, showing
 * title, appealpoint and entName. Each row also shows a yyyy-MM-dd date parsed from the record's
 * epoch-millisecond timestamp.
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

public class AddAgencyServiceAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public AddAgencyServiceAdapter(Context mContext, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_add_agency_service_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int curItem = helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.adapter_add_agency_service_item_tv_title);
        TextView tvIntro = helper.getView(R.id.adapter_add_agency_service_item_tv_content);
        TextView tvCom = helper.getView(R.id.adapter_add_agency_service_item_tv_com);
        TextView tvDatetime = helper.getView(R.id.adapter_add_agency_service_item_tv_date);
        tvTitle.setText(item.getString("title"));
        tvIntro.setText(item.getString("appealpoint"));
        tvCom.setText(item.getString("entName"));
        //时间戳转时间，先用SimpleDate格式化一下
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //转时间，并且设置格式
        String updateTime = item.getString("createTime");
        // The value comes from createTime, despite the local name, and is formatted in the
        // device's default time zone. It must be a numeric string, or parseLong throws
        // NumberFormatException and binding fails.
        String temp = simpleDateFormat.format(new Date(Long.parseLong(updateTime)));
        tvDatetime.setText(temp);
    }
}
