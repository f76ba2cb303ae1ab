/*
 * Shows one store on a Baidu map. initView reads the store's details and a "longitude,latitude"
 * location string from the intent extras, then fills the text views and the toolbar. initBDMap
 * then centers the map on that point and pins an info window there. The window's goto link opens
 * MapNavDialog, routing from CSGXApplication's current coordinates to the store. The activity
 * forwards its resume, pause and destroy calls to the map view.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.MapNavDialog;
import butterknife.BindView;

public class StoreMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {
    @BindView(R.id.activity_store_map_tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.activity_store_map_tv_name)
    TextView tvName;
    @BindView(R.id.activity_store_map_tv_tel)
    TextView tvTel;
    @BindView(R.id.activity_store_map_tv_address)
    TextView tvAddress;
    @BindView(R.id.activity_store_map_map_view)
    MapView mMapView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Parsed from the location extra in initView and used both as the map center and as the
     * navigation destination.
     */
    private double lat;
    private double lon;
    private String orgName;

    private BaiduMap mBaiduMap;
    MapStatus mMapStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void initView() {
        // Every extra is read without a null check, so the activity must be started with orgName,
        // name, phone, location and address, and location must contain a comma.
        Bundle extras = getIntent().getExtras();
        orgName = extras.getString("orgName");
        String name = extras.getString("name");
        String phone = extras.getString("phone");
        String location = extras.getString("location");
        String address = extras.getString("address");

        tvStoreName.setText(orgName);
        tvName.setText(name + "：");
        tvTel.setText(phone);
        tvAddress.setText(address);
        // The first part is the longitude and the second the latitude, so "113.26,23.13" gives lon
        // 113.26 and lat 23.13; text that is not a number makes parseDouble throw.
        String[] split = location.split(",");
        lon = Double.parseDouble(split[0]);
        lat = Double.parseDouble(split[1]);
        setToolbar(toolbar, tvTitle, orgName);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initBDMap();
    }

    private void initBDMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        //隐藏百度的logo
        View child = mMapView.getChildAt(1);
        // Hides the map view's second child only when it is an ImageView or ZoomControls, and
        // leaves any other view at that index alone.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        //定位地图到中心
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(lat, lon))
                .zoom(13.302568f)
                .build();
        //改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        LatLng ll = new LatLng(lat, lon);
        View mIWview = LayoutInflater.from(this).inflate(R.layout.view_map_marker, null);

        ImageView ivLocation = mIWview.findViewById(R.id.view_map_market_iv_location);
        ivLocation.setVisibility(View.VISIBLE);

        TextView tvEntName = mIWview.findViewById(R.id.view_map_market_tv_ent_name);
        tvEntName.setText(orgName);

        TextView tvGoto = mIWview.findViewById(R.id.view_map_market_tv_goto);
        // The dialog is built on each tap, so it picks up the coordinates CSGXApplication holds at
        // that moment.
        tvGoto.setOnClickListener(v -> {
            MapNavDialog mapNavDialog = new MapNavDialog(this);
            mapNavDialog.setOri("当前位置", CSGXApplication.curLatitude, CSGXApplication.curLongitude);
            mapNavDialog.setDes(orgName, lat, lon);
            mapNavDialog.show();
        });
        // The third argument, -40, is the window's y offset from the point.
        InfoWindow mInfoWindow = new InfoWindow(mIWview, ll, -40);
        // 显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public void onMapLoaded() {
        mMapStatus = new MapStatus.Builder()
                .zoom(13.302568f)
                .build();
        //改变地图状态
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }
}
