/*
 * Collects an enterprise's appeal in nine text fields, checks that they are filled, and sends them
 * as a map to AddEnterpriseDemandsPresenter. The presenter reports back through the
 * AddEnterpriseDemandsView callbacks. initView prefills the enterprise name, code and real name
 * from ConfigData.getCurrentUser, and turns fields 3 and 4 into pickers whose chosen positions are
 * kept in selIndex1 and selIndex2. onCommit appends an id for each of those positions to the area
 * and industry text, then disables the commit button until showError re-enables it or
 * addEnterpriseDemandsSuccess closes the screen. initData must run before onCommit, because it
 * creates and attaches the presenter.
 */
package io.dcloud.ldcyl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.addEnterpriseDemands.AddEnterpriseDemandsPresenter;
import io.dcloud.ldcyl.mvp.addEnterpriseDemands.AddEnterpriseDemandsView;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddEnterpriseDemandsActivity extends BaseActivity implements AddEnterpriseDemandsView {

    /**
     * These view fields are assigned by AddEnterpriseDemandsActivity_ViewBinding, which is why
     * they are package-private; they become null again after unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText et_01;
    EditText et_02;
    EditText et_03;
    EditText et_04;
    EditText et_05;
    EditText et_06;
    EditText et_07;
    EditText et_08;
    EditText et_09;

    TextView tvNumber;

    TextView tvCommit;

    AddEnterpriseDemandsPresenter addEnterpriseDemandsPresenter;

    /**
     * Holds et_01 to et_09 in that order, so index i in justInput is field et_0(i+1).
     */
    EditText[] etInputs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enterprise_demands;
    }

    // 选择的地区
    int selIndex1 = 1;
    // 选择的产业
    int selIndex2 = 1;

    /**
     * Parallel to the 21 area names in the picker: selId1[i] is the id sent for row i, so both
     * must keep the same length and order.
     */
    int[] selId1 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,20,21,22};

    /**
     * Parallel to the 23 industry names. The ids are not consecutive (11 and 18 are absent, 23 is
     * last), so a row position can't stand in for its id.
     */
    int[] selId2 = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 19,20,21,22,24,25,23};

    // 忽略校验的组下标
    List<Integer> ignoreIndex=Arrays.asList(18,19,20,21);


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "企业诉求登记");
        ImmersionBar.with(this).fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        T_User user=ConfigData.getCurrentUser();

        // Name and code come from the current user but stay editable; whatever the fields hold at
        // commit time is what gets sent.
        et_01.setText(user.getEntName());
        et_02.setText(user.getEntCode());

        // Tapping opens a single-choice list with row selIndex1 pre-checked, so it reopens on the
        // last pick, or on the second row before any pick.
        et_03.setOnClickListener((v)->{
            // 选择区域
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("选择区域");

            String []dish=new String[]{"望城区","岳麓区","开福区","天心区","芙蓉区"
            ,"雨花区","宁乡区","浏阳市","长沙县","长沙高新区"
            ,"长沙经开区","宁乡经开区","浏阳经开区","望城经开区", "隆平高科技园", "雨花经开区","天心经开区", "金霞金开区","浏阳高新区","宁乡高新区","岳麓高新区"};
            // A pick records the row for onCommit and writes the name into the field, which is
            // what makes et_03 non-empty for justInput.
            builder.setSingleChoiceItems(dish, selIndex1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selIndex1=which;
                    et_03.setText(dish[which]);
                    dialog.dismiss();
                }
            });
            // Not cancelable and without buttons, so the dialog closes only when a row is picked.
            builder.setCancelable(false);
            builder.show();
        });

        et_04.setOnClickListener((v)->{
            // 选择所属产业
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setTitle("选择所属产业");

            String []dish=new String[]{"汽车产业","工程机械","食品加工","显示器件", "生物医药","储能材料"
                    ,"环境治理","航空航天(北斗)","新能源装备","轨道交通","新型合金"
                    ,"装配建筑","碳基材料","人工智能","移动互联网","信息安全","大数据"
            ,"现代种业","检验检测","集成电路","物流产业","5G应用","其他产业"};
            builder.setSingleChoiceItems(dish, selIndex2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selIndex2=which;
                    et_04.setText(dish[which]);
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.show();
        });


        // The real name is written only when present; otherwise et_05 is left as it is and
        // justInput requires the user to fill it.
        if(!TextUtils.isEmpty(user.getRealName())){
            et_05.setText(user.getRealName());
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created and attached here, so it exists before any commit click can
        // reach onCommit.
        addEnterpriseDemandsPresenter = new AddEnterpriseDemandsPresenter();
        addEnterpriseDemandsPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // runOnUiThread lets this be called from any thread. Re-enabling tvCommit lets the user
        // retry after a failure.
        runOnUiThread(()->{
            showToast(errorMsg);
            tvCommit.setEnabled(true);
        });
    }

    @Override
    public void addEnterpriseDemandsSuccess(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The msg argument is not shown; a fixed success text is shown instead, then the
                // screen closes.
                showToast("登记成功");
                finish();
            }
        });

    }

    // 校验是否有必填项为空
    private boolean justInput(){
        // Returns true when something is missing, the opposite of a pass flag. It stops at the
        // first empty field whose index is not in ignoreIndex and shows one toast, and onCommit
        // then returns without sending.
        for (int i=0;i<etInputs.length;i++){
            if(ignoreIndex.contains(i)){
                continue;
            }
            EditText e=etInputs[i];
            String tempStr=e.getText().toString();
            if(TextUtils.isEmpty(tempStr)){
                centerToast("有必填项未填写");
                return true;
            }
        }
        return false;
    }

    public void onCommit(View view){
        //提交部分
        if(justInput()){
            return;
        }

        T_User user=ConfigData.getCurrentUser();

        HashMap<String,Object> map=new HashMap<>();
        map.put("entId",user.getEntId());
        map.put("entName",et_01.getText().toString());
        map.put("entCode", et_02.getText().toString());
        // Area is sent as name plus id. For example, picking 岳麓区 sets selIndex1 to 1, and
        // selId1[1] is 2, so areaName is "岳麓区-2".
        map.put("areaName",et_03.getText().toString()+"-"+selId1[selIndex1]);
        // Industry works the same way: picking 新型合金 at row 10 sends "新型合金-12", because selId2[10]
        // is 12.
        map.put("industryName",et_04.getText().toString()+"-"+selId2[selIndex2]);
        map.put("legalPerson", et_05.getText().toString());
        map.put("corporatePerson",et_06.getText().toString());
        map.put("contactMobile",et_07.getText().toString());
        map.put("site", et_08.getText().toString());
        map.put("appealpoint",et_09.getText().toString());

        addEnterpriseDemandsPresenter.addEnterpriseDemands(map);
        // Disabled after the request is handed off so a second tap can't send it again; only
        // showError turns it back on.
        tvCommit.setEnabled(false);
    }
}
