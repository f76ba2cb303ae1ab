/*
 * Renders notifications as rows with a creation timestamp and the message content. The content is
 * not a direct field of the item: it sits inside a nested sysNotify value that is parsed each time
 * the row binds.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import io.dcloud.ldcyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public MyNotificationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_my_notification_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvDate = helper.getView(R.id.adapter_my_notification_item_tv_date);
        TextView tvContent = helper.getView(R.id.adapter_my_notification_item_tv_content);

        // This pattern includes seconds, unlike the day-only formats in other rows, and HH gives a
        // 24-hour clock from 0 to 23.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDate.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));

        // The sysNotify string is passed to ResponseParse.parseMapData and the content key is read
        // from the map it returns, so this parsing runs again on every rebind.
        tvContent.setText(ResponseParse.parseMapData(item.getString("sysNotify")).getString("content"));
    }
}
