/*
 * Shows the result of a WeChat payment. initView creates an IWXAPI and passes the launching intent
 * to handleIntent with this activity as handler, so a pay response arrives in onResp and sets the
 * result icon and message. onNewIntent does the same for intents delivered to an existing
 * instance. The back-home button closes the signup and activity-detail screens through their
 * static instance fields, refreshes the order list if it is open, and finishes.
 */
package io.dcloud.ldcyl.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.ApplyActivity;
import io.dcloud.ldcyl.activity.MyOrderActivity;
import io.dcloud.ldcyl.activity.base.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
	private IWXAPI api;
    private String TAG = "RechargeAmountActivity";
    @BindView(R.id.activity_w_x_pay_entry_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_w_x_pay_entry_tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_w_x_pay_entry_iv)
    ImageView ivPayResult;
    @BindView(R.id.activity_w_x_pay_entry_tv_hint)
    TextView tvPayResult;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_w_x_pay_entry;
	}

	@Override
	public void initView() {
        setToolbar(toolbar,tvTitle,"支付结果");
        ImmersionBar.with(this).fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
		// api is created here, before handleIntent, and onNewIntent relies on initView having
		// already run.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent returning the newest intent, because this instance is reused
		// rather than recreated.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        // Requests from the SDK are only logged.
        Log.i(TAG, "onReq: "+req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
        // Only pay responses change the screen; other response types are ignored.
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            Log.d(TAG,("onPayFinish,errCode=" + resp.errCode));
            // errCode 0 shows success, -1 failure and -2 user cancel, with the last two sharing
            // one icon and the red text colour; any other code leaves the layout's default
            // content.
            switch (resp.errCode) {
                case 0:
                    ivPayResult.setImageResource(R.mipmap.zhifuchenggong);
                    tvPayResult.setText("支付成功！");
                    tvPayResult.setTextColor(Color.parseColor("#1AA946"));
                    break;
                case -1:
                    ivPayResult.setImageResource(R.mipmap.quxiaozhifu);
                    tvPayResult.setText("支付失败！");
                    tvPayResult.setTextColor(Color.parseColor("#FF464E"));
                    break;
                case -2:
                    ivPayResult.setImageResource(R.mipmap.quxiaozhifu);
                    tvPayResult.setText("取消支付！");
                    tvPayResult.setTextColor(Color.parseColor("#FF464E"));
                    break;
            }
        }
    }

    @OnClick({R.id.activity_w_x_pay_entry_tv_back_home})
    public void onBtn(View view){
        switch (view.getId()){
            case R. id.activity_w_x_pay_entry_tv_back_home:
                // 关闭相关联页面
                if (ApplyActivity.instance != null){ //如果应用报名订单处于支付则关闭
                    ApplyActivity.instance.finish();
                    ApplyActivity.instance = null;
                }
                if (ActivityInfoActivity.instance != null){ //如果活动详情处于支付则关闭
                    ActivityInfoActivity.instance.finish();
                    ActivityInfoActivity.instance = null;
                }
                // The order list is kept open and refreshed in place so it shows the new payment
                // state.
                if (MyOrderActivity.instance != null){ //如果订单列表存在则刷新
                    MyOrderActivity.instance.refreshData();
                }
                finish();
                break;
        }
    }

}
