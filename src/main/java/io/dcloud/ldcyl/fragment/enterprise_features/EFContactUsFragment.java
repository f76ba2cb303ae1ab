/*
 * Shows an enterprise's contact card: logo, contact person, mobile and work phones, address and
 * email. Either phone can be dialed. The id comes from the arguments, and initData queries the
 * record; the success callback fills the labels on the UI thread. The binding class routes taps on
 * both phone labels to onCall. onCall reads the tapped label's current text, asks for confirmation
 * and places the call. Because the number is read from the label, a tap before the query fills it
 * does nothing.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdView;

/**
 * 联系我们
 */
public class EFContactUsFragment extends BaseFragment implements QueryCorporateNewsByIdView {
    /**
     * logo
     */
    ImageView ivItem4Logo;
    /**
     * 联系人
     */
    TextView tvItem4Person;
    /**
     * 联系电话
     */
    TextView tvItem4Phone;
    /**
     * 工作电话
     */
    TextView tvItem4WorkPhone;
    /**
     * 联系地址
     */
    TextView tvItem4Address;
    /**
     * 联系邮箱
     */
    TextView tvItem4Email;
    /**
     * Enterprise id from the arguments, used for the query in initData.
     */
    private String entId;


    @Override
    public int getRootLayout() {
        return R.layout.fragment_e_f_contact_us;
    }

    /**
     * Invoked by the binding for both phone labels; the view id picks which label's text is
     * dialed, and any other id leaves the number empty.
     */
    public void onCall(View view) {
        String phoneNumber = "";
        switch (view.getId()) {
            case R.id.fragment_e_f_content_us_tv_phone:
                phoneNumber = tvItem4Phone.getText().toString();
                break;
            case R.id.fragment_e_f_content_us_tv_work_phone:
                phoneNumber = tvItem4WorkPhone.getText().toString();
                break;
        }
        // The number is empty when the label is unfilled or the record had none; no dialog is
        // shown then.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("是否打电话给该联系人");
        builder.setNegativeButton("取消", null);
        // The lambda can only capture an effectively final variable, and phoneNumber is reassigned
        // above.
        String finalPhoneNumber = phoneNumber;
        builder.setPositiveButton("拨号", (dialog, which) -> {
            // ACTION_CALL dials without the dialer's own confirmation and needs CALL_PHONE;
            // starting it without the grant throws a SecurityException.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The user taps 拨号 again once the permission is granted.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                return;
            }
            Intent intent = new Intent();
            // 设置拨打电话的动作
            intent.setAction(Intent.ACTION_CALL);
            // NEW_TASK starts the call screen in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //uri是电话号码
            Uri data = Uri.parse("tel:" + finalPhoneNumber);
            // 设置拨打电话的号码
            intent.setData(data);
            // The tel: URI built from the label text is what the phone app dials.
            startActivity(intent);
        });
        builder.show();

    }

    @Override
    protected void initView(View rootView) {
        entId = getArguments().getString("entId");
    }

    @Override
    public void initData() {
        super.initData();
        queryCorporateNewsByIdPresenter = new QueryCorporateNewsByIdPresenter();
        queryCorporateNewsByIdPresenter.attachView(this);
        queryCorporateNewsByIdPresenter.queryCorporateNewsById(entId);
    }

    QueryCorporateNewsByIdPresenter queryCorporateNewsByIdPresenter;

    @Override
    public void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> result) {
        // getActivity() is null if the fragment was detached before the result arrived.
        getActivity().runOnUiThread(() -> {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions mRequestOptions = new RequestOptions()
                    .placeholder(R.mipmap.zhanwei)
                    .fallback(R.mipmap.zhanwei)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            // The logo path is appended to a fixed host prefix and drawn with 10-pixel rounded
            // corners. The request is tied to this fragment's lifecycle.
            Glide.with(this).load("https://static.enterprise-media.example/" + result.getString("logo")).apply(RequestOptions
                    .bitmapTransform(roundedCorners)).into(ivItem4Logo);

            tvItem4Person.setText(result.getString("contactor"));
            // TextView shows a null value as empty text, so a missing number leaves the label
            // empty and onCall then ignores taps on it.
            tvItem4Phone.setText(result.getString("contactMobile"));
            tvItem4WorkPhone.setText(result.getString("telePhone"));
            tvItem4Address.setText(result.getString("entAddress"));
            tvItem4Email.setText(result.getString("email"));
        });
    }

    /**
     * Loading and error callbacks are empty, so a failed query leaves every label blank.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
