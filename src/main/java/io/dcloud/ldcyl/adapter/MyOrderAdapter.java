/*
 * Shows orders as rows with serial number, title, detail name, amount and quantity, and uses the
 * status code to choose which button group is visible. Button taps go to an OrderBtnCallback
 * supplied by the host screen. The callback receives the order id, or the serial number and
 * amount, and decides what happens; the adapter does not change the data itself.
 */
package io.dcloud.ldcyl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * This field may be null, because each click handler checks it at click time and does nothing
     * when it is missing.
     */
    private OrderBtnCallback mCallBack;

    public MyOrderAdapter(Context context, List<ExtendMap<String, Object>> data, OrderBtnCallback callBack) {
        super(R.layout.adapter_my_order_item, data);
        mContext = context;
        mCallBack = callBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        // 获取控件
        TextView tvOrderNo = helper.getView(R.id.adapter_my_order_item_tv_order_no);
        TextView tvName = helper.getView(R.id.adapter_my_order_item_tv_name);
        TextView tvType = helper.getView(R.id.adapter_my_order_item_tv_type);
        TextView tvPrice = helper.getView(R.id.adapter_my_order_item_tv_price);
        TextView tvNum = helper.getView(R.id.adapter_my_order_item_tv_num);
        TextView tvStatus = helper.getView(R.id.adapter_my_order_item_tv_status);

        LinearLayout llNoPay = helper.getView(R.id.adapter_my_order_item_ll_no_pay);
        LinearLayout llCancel = helper.getView(R.id.adapter_my_order_item_ll_cancel);

        TextView tvCancel = helper.getView(R.id.adapter_my_order_item_tv_cancel);
        TextView tvToPay = helper.getView(R.id.adapter_my_order_item_tv_to_pay);
        TextView tvDelOrder = helper.getView(R.id.adapter_my_order_item_tv_del_order);

        // The serial number is shown here and is also what orderToPay receives, while cancel and
        // delete use the separate id field.
        tvOrderNo.setText("订单" + item.getString("serialNo"));
        tvName.setText(item.getString("title"));
        tvType.setText(item.getString("detailName"));
        // The amount is shown as its raw string after a full-width yen sign, so "12.5" appears as
        // ￥12.5 with no rounding or padding.
        tvPrice.setText("￥" + item.getString("totalAmount"));
        tvNum.setText("x"+item.getString("num"));

        // A Java switch on a String throws NullPointerException when the value is null, so every
        // item must carry a status.
        switch (item.getString("status")) {
            case "0":  // 0-待付款
                tvStatus.setText("待付款");
                llNoPay.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.GONE);

                // The lambda captures this row's item, so a tap reports the order that was bound
                // when the listener was set. Setting a listener on a recycled row replaces the
                // previous one.
                tvToPay.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.orderToPay(item.getString("serialNo"),item.getString("totalAmount"));
                    }
                });

                tvCancel.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.orderCancel(item.getString("id"));
                    }
                });
                break;
            case "1":  // 1-交易成功
                tvStatus.setText("交易成功");
                llNoPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                break;
            case "2":  // 2-交易关闭
                tvStatus.setText("交易关闭");
                llNoPay.setVisibility(View.GONE);
                // A closed order shows only the delete group, and its button passes the order id
                // to orderDel.
                llCancel.setVisibility(View.VISIBLE);

                tvDelOrder.setOnClickListener(view -> {
                    if (mCallBack != null) {
                        mCallBack.orderDel(item.getString("id"));
                    }
                });
                break;
        }
    }

    /**
     * The screen that owns the list implements this interface. orderCancel and orderDel get the
     * item's id, and orderToPay gets serialNo and totalAmount as strings.
     */
    public interface OrderBtnCallback {
        void orderCancel(String orderId);

        void orderDel(String orderId);

        void orderToPay(String serialNo,String orderPrice);
    }
}
