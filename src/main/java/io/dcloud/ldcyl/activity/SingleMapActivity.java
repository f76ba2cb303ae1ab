/*
 * Shows one place on a Baidu map. entName, lat and lon arrive in the extras, the map is centred on
 * that point, and an info window there carries the name and a label that opens MapNavDialog for
 * navigation. MapView is told of resume, pause and destroy from the matching activity callbacks.
 * Once the map reports it has loaded, onMapLoaded animates to the same zoom once more with a
 * zoom-only status.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.view.MapNavDialog;

public class SingleMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mMapView)
    MapView mMapView;

    /**
     * Obtained in initBDMap and used again by onMapLoaded, which can only fire after the callback
     * is registered there.
     */
    private BaiduMap mBaiduMap;
    /**
     * Bundle.getDouble yields 0.0 for a missing key, which would put the point at 0,0.
     */
    private double lat;
    private double lon;
    private String entName;
    /**
     * Holds the centred status from initBDMap until onMapLoaded replaces it with a zoom-only one.
     */
    MapStatus mMapStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView.onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        entName = bundle.getString("entName");
        lat = bundle.getDouble("lat");
        lon = bundle.getDouble("lon");

        setToolbar(toolbar, tvTitle, entName);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        initBDMap();
    }

    private void initBDMap() {
        //获取百度地图
        mBaiduMap = mMapView.getMap();
        //设置地图加载完成事件监听
        mBaiduMap.setOnMapLoadedCallback(this);

        // The same zoom value is repeated in onMapLoaded; both places must change together to keep
        // a single zoom level.
        float zoomLevel = 13.302568F;
        mMapStatus = new MapStatus.Builder().target(new LatLng(lat, lon)).zoom(zoomLevel).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        LatLng ll = new LatLng(lat, lon);
        View viewMarket = LayoutInflater.from(this).inflate(R.layout.view_map_marker, null);
        ImageView ivLocation = viewMarket.findViewById(R.id.view_map_market_iv_location);
        ivLocation.setVisibility(View.VISIBLE);
        TextView tvEntName = viewMarket.findViewById(R.id.view_map_market_tv_ent_name);
        tvEntName.setText(entName);
        TextView tvGoto = viewMarket.findViewById(R.id.view_map_market_tv_goto);
        // The dialog gets the name and the same coordinates that centre the map.
        tvGoto.setOnClickListener(v -> {
            MapNavDialog mapNavDialog = new MapNavDialog(SingleMapActivity.this);
            mapNavDialog.setDes(entName, lat, lon);
            mapNavDialog.show();
        });

        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        InfoWindow mInfoWindow = new InfoWindow(viewMarket, ll, -40);
        // The info window is the only thing drawn at the point; no separate marker overlay is
        // added.
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public void onMapLoaded() {
        float zoomLevel = 13.302568F;
        // Only the zoom is set on this status, unlike the centred status built in initBDMap.
        mMapStatus = new MapStatus.Builder().zoom(zoomLevel).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }
}
