/*
 * Shows a bottom-anchored dialog with three linked wheels for province, city and area, filled from
 * a province list given at construction. Picking a province refills the city and area wheels with
 * that province's first city and its areas, and picking a city refills the area wheel. Each
 * wheel's listener stores the latest pick in a field, and the confirm button passes the three
 * fields to an optional callback before dismissing. The wheels exist only after onCreate, so
 * setPosition does nothing before then.
 */
package io.dcloud.ldcyl.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zyyoona7.wheel.WheelView;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.view.dialog.bean.AreaBean;
import io.dcloud.ldcyl.view.dialog.bean.CityBean;
import io.dcloud.ldcyl.view.dialog.bean.ProvinceBean;

import java.util.List;

public class RegionWheelDialog extends AppCompatDialog implements View.OnClickListener {


    /**
     * Province tree kept by reference and read only in onCreate; it must be non-empty, and its
     * first province's first city must have at least one area.
     */
    List<ProvinceBean> provinceEntities;

    WheelView<ProvinceBean> wvProvince;
    WheelView<CityBean> wvCity;
    WheelView<AreaBean> wvArea;

    public RegionWheelDialog(Context context,
                             List<ProvinceBean> provinceEntities) {
        super(context, R.style.commonDialogStyle);
        this.provinceEntities=provinceEntities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_region_wheel);
        // Bottom gravity with full width and wrapped height makes the picker span the screen's
        // lower edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wvProvince = findViewById(R.id.wv_province_region_wheel_dialog);
        wvCity = findViewById(R.id.wv_city_region_wheel_dialog);
        wvArea = findViewById(R.id.wv_area_region_wheel_dialog);
        wvProvince.setTypeface(Typeface.DEFAULT_BOLD, true);
        wvCity.setTypeface(Typeface.DEFAULT_BOLD, true);
        wvArea.setTypeface(Typeface.DEFAULT_BOLD, true);

        findViewById(R.id.tv_cancel_region_wheel_dialog).setOnClickListener(this);
        findViewById(R.id.tv_sure_region_wheel_dialog).setOnClickListener(this);
        // Runs last because it fills the wheels looked up just above.
        setData();

    }

    /**
     * Returns silently while the wheels are still null, which is the case before onCreate; each
     * index must be in range for the list that wheel holds when this is called.
     */
    public void setPosition(int province , int city ,int field){
        if (wvProvince == null || wvCity  == null ||  wvArea == null){
            return;
        }
        wvProvince.setSelectedItemPosition(province,false);
        wvCity.setSelectedItemPosition(city,false);
        wvArea.setSelectedItemPosition(field,false);
    }

    //    省市区的选中数据
    ProvinceBean provinceBean;
    CityBean cityEntity;
    AreaBean areaEntity;

    private void setData() {
        wvProvince.setData(provinceEntities);
        // Seeding each pick with the first item means confirming without scrolling still yields a
        // full province, city and area triple.
        provinceBean = provinceEntities.get(0);
        // A province change resets city and area to index 0 of the new lists, so each province
        // needs at least one city and that city at least one area, or get(0) throws.
        wvProvince.setOnItemSelectedListener((wheelView, data, position) -> {
            provinceBean = data;
            //选择完省份后进行城市显示
            List<CityBean> cityBeanList = data.getCityBean();
            wvCity.setData(cityBeanList);
            cityEntity = cityBeanList.get(0);
            List<AreaBean> areaBeanList = cityBeanList.get(0).getAreaBeanList();
            wvArea.setData(areaBeanList);
            areaEntity = areaBeanList.get(0);
        });

        // The initial city and area wheels show the first province's children, matching the
        // provinceBean seeded above.
        List<CityBean> cityBeans = provinceEntities.get(0).getCityBean();
        cityEntity = cityBeans.get(0);
        wvCity.setData(cityBeans);
        wvCity.setOnItemSelectedListener((wheelView, data, position) -> {
            cityEntity = data;
            //选择完城市后进行地区显示
            List<AreaBean> areaBeanList = data.getAreaBeanList();
            wvArea.setData(areaBeanList);
            areaEntity = areaBeanList.get(0);
        });

        List<AreaBean> areaBeans = provinceEntities.get(0).getCityBean().get(0).getAreaBeanList();
        areaEntity = areaBeans.get(0);
        wvArea.setData(areaBeans);
        // An area change only updates the stored pick; nothing cascades below it.
        wvArea.setOnItemSelectedListener((wheelView, data, position) -> areaEntity = data);

    }

    /**
     * Receives the three picks as last stored, which are the index-0 defaults if the user never
     * moved a wheel.
     */
    public interface RegionWheelCallBack{
        void selected(ProvinceBean provinceBean , CityBean cityBean, AreaBean areaBean);
    }
    RegionWheelCallBack callBack;

    public void setRegionWheelCallBack(RegionWheelCallBack callBack){
        this.callBack = callBack;
    }


    @Override
    public void onClick(View view) {
        // Both buttons dismiss; only confirm reports, and with no callback set it just closes.
        switch (view.getId()){
            case R.id.tv_cancel_region_wheel_dialog:
                dismiss();
                break;
            case R.id.tv_sure_region_wheel_dialog:
                if (callBack != null)
                    callBack.selected(provinceBean,cityEntity,areaEntity);
                dismiss();
                break;

        }
    }
}
