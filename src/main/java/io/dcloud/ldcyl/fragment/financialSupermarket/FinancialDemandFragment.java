/*
 * Collects a financing request from five text fields and sends it through
 * AddFinancingNeedsPresenter, with this fragment attached as the view that receives the reply.
 * onCommit first requires a logged-in user and all five fields filled. It then builds a parameter
 * map that mixes the user's enterprise name and code with the typed values. Presenter replies are
 * posted to the UI thread: an error becomes a centered toast, and success shows a dialog whose
 * button empties the form for the next entry.
 */
package io.dcloud.ldcyl.fragment.financialSupermarket;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.addFinancingNeeds.AddFinancingNeedsPresenter;
import io.dcloud.ldcyl.mvp.addFinancingNeeds.AddFinancingNeedsView;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.HashMap;

public class FinancialDemandFragment extends BaseFragment implements AddFinancingNeedsView {
    // 融资需求提交
    AddFinancingNeedsPresenter addFinancingNeedsPresenter;

    @BindView(R.id.fragment_financial_demand_et_name)
    EditText etName;
    @BindView(R.id.fragment_financial_demand_et_tel)
    EditText etTel;
    @BindView(R.id.fragment_financial_demand_et_address)
    EditText etAddress;
    @BindView(R.id.fragment_financial_demand_et_money)
    EditText etMoney;
    @BindView(R.id.fragment_financial_demand_et_intro)
    EditText etIntro;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_financial_demand;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created here and used by onCommit, so a commit before initData has run
        // has no presenter to call.
        addFinancingNeedsPresenter = new AddFinancingNeedsPresenter();
        addFinancingNeedsPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Posted to the UI thread so the toast is shown there whatever thread the presenter
        // replies on.
        getActivity().runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void addFinancingNeedsSuccess(String s) {
        getActivity().runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示").setMessage("提交成功").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    etName.setText("");
                    etTel.setText("");
                    etAddress.setText("");
                    etMoney.setText("");
                    etIntro.setText("");
                }
            }).show();
        });
    }

    @OnClick({R.id.fragment_financial_demand_tv_commit})
    public void onCommit(View v) {
        // A blank JWT token on the current user counts as logged out, and nothing is sent.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            return;
        }
        // TextUtils.isEmpty only catches zero-length text, so a field holding just spaces passes
        // this check.
        if (TextUtils.isEmpty(etName.getText().toString()) || TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(etAddress.getText().toString()) || TextUtils.isEmpty(etMoney.getText().toString()) || TextUtils.isEmpty(etIntro.getText().toString())) {
            showToast("有必填项未填");
            return;
        }

        T_User user = ConfigData.getCurrentUser();
        HashMap<String, Object> params = new HashMap<>();
        params.put("entName", user.getEntName());
        params.put("entCode", user.getEntCode());
        // These three keys are always present in the request, each as an empty string.
        params.put("areaName", "");
        params.put("industryName", "");
        params.put("legalPerson", "");
        params.put("contactor", etName.getText().toString());
        params.put("contactMobile", etTel.getText().toString());
        params.put("address", etAddress.getText().toString());
        // The amount goes out as the raw typed text; it is not parsed or checked as a number.
        params.put("financingAmount", etMoney.getText().toString());
        params.put("intro", etIntro.getText().toString());
        addFinancingNeedsPresenter.addFinancingNeeds(params);
    }
}
