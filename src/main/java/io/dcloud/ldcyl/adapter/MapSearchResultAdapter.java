/*
 * Lists map search hits as rows of enterprise name and address, each with a button that opens
 * SingleMapActivity for that hit. convert binds the text and attaches a fresh click listener on
 * every bind. The listener copies entName, lat and lon from the row's map into intent extras. An
 * Activity is held rather than a plain Context because it starts the new screen.
 */
package io.dcloud.ldcyl.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.SingleMapActivity;

import java.util.List;

public class MapSearchResultAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Activity mContext;

    public MapSearchResultAdapter(Activity context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_map_search_result_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> data) {
        int position = helper.getAdapterPosition();
        TextView tvEntName = helper.getView(R.id.adapter_map_search_result_item_tv_ent_name);
        TextView tvEntAddress = helper.getView(R.id.adapter_map_search_result_item_tv_ent_address);
        TextView tvGoto = helper.getView(R.id.adapter_map_search_result_item_tv_ent_goto);

        tvEntName.setText(data.getString("entName"));
        tvEntAddress.setText(data.getString("entAddress"));

        // The listener is replaced on every bind, so a recycled row always opens the hit it
        // currently shows. The name and coordinates are read at click time from the captured map.
        tvGoto.setOnClickListener(view -> {
            //打开单一地图页面
            String name = data.getString("entName");
            double lat = data.getDouble("lat");
            double lon = data.getDouble("lon");
            Bundle mBundle = new Bundle();
            // SingleMapActivity receives exactly three extras: entName as a string, and lat and
            // lon as doubles.
            mBundle.putString("entName", name);
            mBundle.putDouble("lat", lat);
            mBundle.putDouble("lon", lon);
            Intent it = new Intent(mContext, SingleMapActivity.class);
            it.putExtras(mBundle);
            mContext.startActivity(it);
        });
    }
}
