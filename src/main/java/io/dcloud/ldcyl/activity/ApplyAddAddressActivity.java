/*
 * Form screen that either creates a new shipping address or edits an existing one, chosen by
 * comparing the intent's "title" extra with a fixed edit-mode string. In edit mode initView copies
 * the passed consignee, mobile, region names and codes, and detail line into the form and the
 * region fields. The region wheel dialog, fed from the bundled address.json asset, overwrites the
 * six region fields whenever the user picks a place. onSaveAddress packs the form into a map and
 * hands it to UpdateAddressPresenter (edit, with the passed id) or AddAddressPresenter (new), and
 * their success callbacks toast and close the screen.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.addAddress.AddAddressPresenter;
import io.dcloud.ldcyl.mvp.addAddress.AddAddressView;
import io.dcloud.ldcyl.mvp.updateAddress.UpdateAddressPresenter;
import io.dcloud.ldcyl.mvp.updateAddress.UpdateAddressView;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.JsonTools;
import io.dcloud.ldcyl.view.dialog.RegionWheelDialog;
import io.dcloud.ldcyl.view.dialog.bean.ProvinceBean;

import java.util.HashMap;
import java.util.List;

public class ApplyAddAddressActivity extends BaseActivity implements AddAddressView, UpdateAddressView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etTel;
    TextView tvAddress;
    EditText etInfo;
    TextView tvDefText;
    ImageView ivDef;     //默认图标

    /**
     * Intent extras kept for the whole screen; onSaveAddress reads the "id" extra from it in edit
     * mode.
     */
    private Bundle mBundle = null;
    /**
     * Decides add versus edit in both initView and onSaveAddress, and is also shown as the toolbar
     * title.
     */
    private String title = "";

    RegionWheelDialog regionWheelDialog;
    //地址
    private String provinceName = "";
    /**
     * Each region name/code pair starts empty and stays empty unless filled from the edit bundle
     * or the wheel callback; empty strings are what gets sent for an unchosen level.
     */
    private String provinceCode = "";
    private String cityName = "";
    private String cityCode = "";
    private String areaName = "";
    private String areaCode = "";

    /**
     * 1 when the address is to be saved as default, 0 otherwise; sent as the "isDefault" string.
     */
    private int defAddress = 0;   //是否默认

    AddAddressPresenter addAddressPresenter;      //添加地址
    UpdateAddressPresenter updateAddressPresenter; //编辑地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_add_address;
    }

    @Override
    public void initView() {
        mBundle = getIntent().getExtras();
        title = mBundle.getString("title");
        // Only this exact title turns on edit mode; any other title leaves the form blank and
        // defAddress at 0.
        if (title.equals("\u7f16\u8f91\u5730\u5740")) {
            //修改地址
            etName.setText(mBundle.getString("consignee"));
            etTel.setText(mBundle.getString("mobile"));
            // The region label is province, city and area joined by commas, the same format the
            // wheel callback writes.
            tvAddress.setText(mBundle.getString("provinceName") + "," + mBundle.getString("cityName") + "," + mBundle.getString("areaName"));
            etInfo.setText(mBundle.getString("address"));
            provinceName = mBundle.getString("provinceName");
            provinceCode = mBundle.getString("provinceCode");
            cityName = mBundle.getString("cityName");
            cityCode = mBundle.getString("cityCode");
            areaName = mBundle.getString("areaName");
            areaCode = mBundle.getString("areaCode");

            // "0" means not default; onDefAddress() below toggles the value once
            String isda = mBundle.getString("isDefault");
            if (TextUtils.isEmpty(isda)) {
                defAddress = 0;
            } else {
                // Stored inverted so the toggle lands on the passed value: "0" sets 1 and the
                // toggle gives 0 with the grey look, while "1" sets 0 and the toggle gives 1 with
                // the selected icon.
                defAddress = isda.equals("0") ? 1 : 0;
            }
            onDefAddress();
        }
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)    //改变状态栏的颜色
                .statusBarDarkFont(true)   //改变字体的颜色为黑色
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addAddressPresenter = new AddAddressPresenter();
        addAddressPresenter.attachView(this);

        updateAddressPresenter = new UpdateAddressPresenter();
        updateAddressPresenter.attachView(this);

        initRegionDialog();
    }


    /**
     * 地址三级联动
     */
    private void initRegionDialog() {
        // Parses address.json from assets into a province list, using a TypeToken so Gson knows
        // the generic List type, then builds the wheel dialog from it and registers the callback
        // that writes the chosen region back into this screen.
        Gson gson = new Gson();
        List<ProvinceBean> provinceBeans = gson.fromJson(JsonTools.assetsToJson(getApplicationContext(), "address.json"), new TypeToken<List<ProvinceBean>>() {
        }.getType());
        regionWheelDialog = new RegionWheelDialog(this, provinceBeans);
        regionWheelDialog.setRegionWheelCallBack(getRegionWheelCallBack());
    }

    public void onSelAddress(View view) {
        if (regionWheelDialog != null) {
            regionWheelDialog.show();
            // Sets wheel positions (17, 0, 0) 500 ms after show(), through a Handler on the
            // calling thread's looper.
            new Handler().postDelayed(() -> regionWheelDialog.setPosition(17, 0, 0), 500);
        }
    }

    private RegionWheelDialog.RegionWheelCallBack getRegionWheelCallBack() {
        // Fields are cleared first so a shorter pick drops older values: after choosing province,
        // city and area, picking only a province leaves the city and area names and codes empty.
        return (provinceBean, cityBean, areaBean) -> {
            provinceName = "";
            provinceCode = "";
            cityName = "";
            cityCode = "";
            areaName = "";
            areaCode = "";
            // One branch applies per pick: province and city without area, province alone, or all
            // three; the label is turned to the dark text colour afterwards in every case.
            if (areaBean == null && cityBean != null && provinceBean != null) {
                tvAddress.setText(provinceBean.getName() + "," + cityBean.getName());
                provinceName = provinceBean.getName();
                provinceCode = provinceBean.getCode();
                cityName = cityBean.getName();
                cityCode = cityBean.getCode();
            } else if (cityBean == null && provinceBean != null) {
                tvAddress.setText(provinceBean.getName());
                provinceName = provinceBean.getName();
                provinceCode = provinceBean.getCode();
            } else if (areaBean != null) {
                tvAddress.setText(provinceBean.getName() + "," + cityBean.getName() + "," + areaBean.getName());
                provinceName = provinceBean.getName();
                provinceCode = provinceBean.getCode();
                cityName = cityBean.getName();
                cityCode = cityBean.getCode();
                areaName = areaBean.getName();
                areaCode = areaBean.getCode();
            }
            tvAddress.setTextColor(getResources().getColor(R.color.color_333333));
        };
    }

    /**
     * Flips defAddress between 0 and 1 and shows the matching state: 1 gives dark text and the
     * selected icon, 0 gives grey text and the plain icon. Called from the default row's click and
     * once from initView in edit mode.
     */
    public void onDefAddress() {
        if (defAddress == 0) {
            defAddress = 1;
            tvDefText.setTextColor(Color.parseColor("#333333"));
            ivDef.setImageResource(R.mipmap.apply_xuanzhong);
        } else {
            defAddress = 0;
            tvDefText.setTextColor(Color.parseColor("#999999"));
            ivDef.setImageResource(R.mipmap.apply_yuan);
        }
    }

    public void onSaveAddress(View view) {
        // Only name, phone and detail address are checked here; the region fields go out as they
        // stand.
        if (EditTextUtils.isNulls(etName, etTel, etInfo)) {
            //为空
            showToast("\u6536\u8d27\u4eba\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("provinceName", provinceName);
        map.put("provinceCode", provinceCode);
        map.put("cityName", cityName);
        map.put("cityCode", cityCode);
        map.put("areaName", areaName);
        map.put("areaCode", areaCode);
        // Street level is not chosen on this screen, so both street keys are always sent empty.
        map.put("streetName", "");
        map.put("streetCode", "");
        map.put("consignee", etName.getText().toString());
        map.put("mobile", etTel.getText().toString());
        map.put("address", etInfo.getText().toString());
        // Concatenating the int with "" gives the string "0" or "1".
        map.put("isDefault", defAddress + "");

        if (title.equals("\u7f16\u8f91\u5730\u5740")) {
            // Edit mode adds the existing record's id so the update targets it; new addresses are
            // sent without an id.
            map.put("id", mBundle.getString("id"));
            updateAddressPresenter.updateAddress(map);
        } else {
            addAddressPresenter.addAddress(map);
        }

    }

    @Override
    public void addAddressSuccess(String msg) {
        // Posted with runOnUiThread so the toast and finish run on the main thread whichever
        // thread the presenter reports success on.
        runOnUiThread(() -> {
            showToast("\u4fdd\u5b58\u6210\u529f");
            finish();
        });
    }

    @Override
    public void updateAddressSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("\u5730\u5740\u4fee\u6539\u6210\u529f");
            // Result code 3001 is set only after an edit; a successful add finishes without
            // setting a result.
            setResult(3001);
            finish();
        });
    }


    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        // Failures only toast the message and keep the form open for another try.
        runOnUiThread(() -> showToast(errorMsg));
    }


}
