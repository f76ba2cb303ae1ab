/*
 * Lists a user's house-renting posts with title and publish date, and sends each row's delete and
 * edit taps back to the caller through EditCallback. Only the row's adapter position is passed,
 * and the caller maps it back to its own data.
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

public class HouseRentingEditAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;
    private EditCallback mCallback;

    public HouseRentingEditAdapter(Context context, List<ExtendMap<String, Object>> data, EditCallback callback) {
        super(R.layout.adapter_house_renting_edit_item, data);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // The position is read once at bind time and captured by both click lambdas. A click
        // therefore reports the position the row had when it was last bound.
        int curItem = helper.getAdapterPosition();

        TextView tvTitle   = helper.getView(R.id.adapter_neighborhood_edit_item_tv_title);
        TextView tvDatetime   = helper.getView(R.id.adapter_neighborhood_edit_item_tv_date);
        TextView tvDelete   = helper.getView(R.id.adapter_house_renting_edit_item_tv_delete);
        TextView tvEdit   = helper.getView(R.id.adapter_house_renting_edit_item_tv_edit);

        tvTitle.setText(item.getString("title"));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // A fixed label is prefixed to the year-month-day of "createTime", which must be epoch
        // milliseconds; non-numeric text throws from Long.parseLong.
        tvDatetime.setText("发布时间：" + sdf.format(new Date(Long.parseLong(item.getString("createTime")))));


        // With a null callback both buttons do nothing instead of throwing.
        tvDelete.setOnClickListener(v->{
            if(mCallback != null){
                mCallback.itemDelete(curItem);
            }
        });

        tvEdit.setOnClickListener(v->{
            if(mCallback != null){
                mCallback.itemEdit(curItem);
            }
        });

    }

    /**
     * Implemented by the owner of the list; each method receives the adapter position of the
     * tapped row.
     */
    public interface EditCallback{
        void itemDelete(int item);
        void itemEdit(int item);
    }
}
