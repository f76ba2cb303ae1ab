/*
 * Shows the user's saved addresses and passes edits and deletions out of the list. convert fills
 * in name, phone and address and toggles the default badge. It also attaches two listeners. The
 * edit listener packs every address field into extras and opens ApplyAddAddressActivity for a
 * result with request code 301. The delete listener hands the row id to the MyAddressCallback
 * supplied at construction. The adapter never changes its own data, so the hosting screen has to
 * refresh the list after an edit result or a deletion.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ApplyAddAddressActivity;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Activity mContext;
    private MyAddressCallback mCallback;

    public MyAddressAdapter(Activity context, List<ExtendMap<String, Object>> data, MyAddressCallback callback) {
        super(R.layout.adapter_my_address_item, data);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> data) {
        int position = helper.getAdapterPosition();
        TextView tvNameTel = helper.getView(R.id.adapter_my_address_item_tv_name_tel);
        TextView tvAddress = helper.getView(R.id.adapter_my_address_item_tv_address);
        TextView tvDef = helper.getView(R.id.adapter_my_address_item_tv_def);
        TextView tvEdit = helper.getView(R.id.adapter_my_address_item_tv_edit);
        TextView tvDel = helper.getView(R.id.adapter_my_address_item_tv_del);

        // Name and mobile share one line, separated by two spaces.
        tvNameTel.setText(data.getString("consignee") + "  " + data.getString("mobile"));
        tvAddress.setText(data.getString("address"));

        // Only the value 1 marks the default address. Both branches set visibility because a
        // recycled row may still carry the badge from an earlier address.
        int isDefault = data.getInt("isDefault");
        if (isDefault == 1){
            tvDef.setVisibility(View.VISIBLE);
        }else {
            tvDef.setVisibility(View.GONE);
        }

        tvEdit.setOnClickListener(view -> {
            Bundle mBundle = new Bundle();
            // A title extra and the row id travel with the address fields. isDefault is put here
            // as a string, although convert reads it as an int.
            mBundle.putString("title", "编辑地址");
            mBundle.putString("id", data.getString("id"));
            mBundle.putString("provinceCode", data.getString("provinceCode"));
            mBundle.putString("provinceName", data.getString("provinceName"));
            mBundle.putString("cityCode", data.getString("cityCode"));
            mBundle.putString("cityName", data.getString("cityName"));
            mBundle.putString("areaCode", data.getString("areaCode"));
            mBundle.putString("areaName", data.getString("areaName"));
            mBundle.putString("address", data.getString("address"));
            mBundle.putString("consignee", data.getString("consignee"));
            mBundle.putString("mobile", data.getString("mobile"));
            mBundle.putString("isDefault", data.getString("isDefault"));
            Intent it = new Intent(mContext, ApplyAddAddressActivity.class);
            it.putExtras(mBundle);
            // Request code 301 is how the hosting Activity's onActivityResult recognises a return
            // from this edit screen.
            mContext.startActivityForResult(it, 301);
        });

        tvDel.setOnClickListener(view -> {
            // With a null callback, the delete button does nothing.
            if (mCallback != null){
                mCallback.delAddress(data.getString("id"));
            }
        });
    }

    /**
     * The list's host implements this interface to carry out deletion, because the adapter only
     * reports the id of the tapped row.
     */
    public interface MyAddressCallback{
        void delAddress(String id);
    }
}
