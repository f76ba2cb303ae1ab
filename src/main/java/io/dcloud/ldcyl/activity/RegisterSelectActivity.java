/*
 * Presents three registration choices. Each choice forwards to its own registration screen: the
 * enterprise and industry screens get an enterType of 1 or 2 in a bundle, and the person screen
 * gets no bundle. The activity publishes itself in a static field during initView so other code
 * can reach the current instance.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

public class RegisterSelectActivity extends BaseActivity {

    /**
     * Static; it refers to the last instance that ran initView until another one overwrites it
     * or that instance is destroyed.
     */
    public static RegisterSelectActivity registerSelectActivity;

    Toolbar toolbar;

    TextView tvTitle;

    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_select;
    }

    @Override
    public void initView() {
        registerSelectActivity=this;
        setToolbar(toolbar, tvTitle, "注册");

        mContext = this;

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points at this instance, so destroying an older
        // instance cannot null out a newer one.
        if (registerSelectActivity == this) {
            registerSelectActivity = null;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public void selectRegister(View view){
        // Views with any other id fall through and do nothing.
        switch (view.getId()){
            case R.id.activity_register_select_1:
                Bundle bundle1=new Bundle();
                bundle1.putInt("enterType",1);
                forward(EnterpriseRegisterActivity.class,bundle1);
                break;
            case R.id.activity_register_select_2:
                Bundle bundle2=new Bundle();
                bundle2.putInt("enterType",2);
                forward(IndustryRegisterActivity.class,bundle2);
                break;
            case R.id.activity_register_select_3:
                forward(PersonRegisterActivity.class);
                break;
        }
    }
}
