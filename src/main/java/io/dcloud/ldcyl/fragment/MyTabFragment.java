/*
 * Backs the account tab: it shows the stored user's name, phone and avatar or a login prompt, and
 * routes taps to account pages, each gated on whether a JWT token is present. Data setup attaches
 * the presenters, always queries the latest app version, and fetches the avatar path and user info
 * only when a token exists. Presenter results come back through the implemented view callbacks,
 * which post their view work to the UI thread. The avatar path goes picker result, then file
 * upload, then head-image update, and the returned path is saved on the stored user. authStatus,
 * filled from user info, gates refetches and the certification entry; logout resets it and the
 * stored user, then reruns onResume to redraw the logged-out layout.
 */
package io.dcloud.ldcyl.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.xutils.common.util.IOUtil;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AboutMyActivity;
import io.dcloud.ldcyl.activity.AlterPasswordActivity;
import io.dcloud.ldcyl.activity.FeedBackActivity;
import io.dcloud.ldcyl.activity.LinkClientActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.activity.MyCollectActivity;
import io.dcloud.ldcyl.activity.MyOrderActivity;
import io.dcloud.ldcyl.activity.MyTheRepairActivity;
import io.dcloud.ldcyl.activity.NeighborhoodEditActivity;
import io.dcloud.ldcyl.activity.UserAndPrivateActivity;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.getHeadImg.GetHeadImgPresenter;
import io.dcloud.ldcyl.mvp.getHeadImg.GetHeadImgView;
import io.dcloud.ldcyl.mvp.getUserInfo.GetUserInfoPresenter;
import io.dcloud.ldcyl.mvp.getUserInfo.GetUserInfoView;
import io.dcloud.ldcyl.mvp.queryVersin.QueryVersionPresenter;
import io.dcloud.ldcyl.mvp.queryVersin.QueryVersionView;
import io.dcloud.ldcyl.mvp.update_headImg.Update_headImgPresenter;
import io.dcloud.ldcyl.mvp.update_headImg.Update_headImgView;
import io.dcloud.ldcyl.mvp.userLogout.UserLogoutPresenter;
import io.dcloud.ldcyl.mvp.userLogout.UserLogoutView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.system.DbUserData;
import io.dcloud.ldcyl.tools.DialogUtil;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.VersionUpdateUtil;
import io.dcloud.ldcyl.tools.xUtilsTools;
import io.dcloud.ldcyl.view.CircleImageView;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyTabFragment extends BaseFragment implements UserLogoutView, Update_headImgView, GetHeadImgView, QueryVersionView, GetUserInfoView {

    TextView tvLogin;
    LinearLayout llLogout;
    CircleImageView ivHead;
    TextView tvUsername;
    ConstraintLayout clInfo;
    ConstraintLayout clFeedback;


    /**
     * Created in initData and used by the upload callback in onActivityResult, so an avatar upload
     * relies on initData having run first.
     */
    Update_headImgPresenter update_headImgPresenter;
    /**
     * Holds the picker's selection; each successful picker result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server-relative avatar path from the last successful upload; update_headImgSuccess copies it
     * onto the stored user, and while it is empty the stored user is left unchanged.
     */
    private String IMG_PATH = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_my_tab;
    }

    TextView tvPhone;
    GetHeadImgPresenter getHeadImgPresenter;
    QueryVersionPresenter queryVersionPresenter;
    ImageView ivRenZheng;
    GetUserInfoPresenter getUserInfoPresenter;
    /**
     * Certification state from user info; the callbacks here handle 0 to 3, 2 stops onResume from
     * refetching, and logout resets it to 0.
     */
    private int authStatus = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initView(View view) {

        // The feedback row is hidden every time the view is set up.
        clFeedback.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();
        // An empty JWT token is how this fragment treats the user as logged out; every gated
        // action below repeats this check.
        final T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            getHeadImgPresenter = new GetHeadImgPresenter();
            getHeadImgPresenter.attachView(this);
            getHeadImgPresenter.getHeadImg();
        }

        // Attached whether or not a user is logged in, because the upload callback calls it later.
        update_headImgPresenter = new Update_headImgPresenter();
        update_headImgPresenter.attachView(this);

        queryVersionPresenter = new QueryVersionPresenter();
        queryVersionPresenter.attachView(this);
        // The version check runs for logged-out users too.
        queryVersionPresenter.queryVersion();

        getUserInfoPresenter = new GetUserInfoPresenter();
        getUserInfoPresenter.attachView(this);

        if (!TextUtils.isEmpty(user.getJwtToken())) {
            getUserInfoPresenter.getUserInfo();
        }

    }

    @Override
    public void getHeadImgSuccess(String url) {
        // Presenter callbacks may arrive off the main thread, so view and storage work is posted
        // to the UI thread.
        getActivity().runOnUiThread(() -> {
            ivHead.setVisibility(View.VISIBLE);
            RoundedCorners roundedCorners = new RoundedCorners(150);
            // The returned path is appended to a fixed CDN prefix; for example a path "a/b.png"
            // loads the prefix followed by "a/b.png", drawn with corners rounded to a 150-pixel
            // radius.
            RequestBuilder<Drawable> apply = Glide.with(getActivity())
                    .load("https://static.app-cdn.example/" + url);
            RequestOptions options = new RequestOptions().dontAnimate();
            apply.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);

            // Saving the path on the stored user lets onResume redraw the avatar from local data
            // without a request.
            final T_User user = ConfigData.getCurrentUser();
            user.setUserLogo(url);
            DbUserData.setT_user(user);

        });
    }

    @Override
    public void update_headImgSuccess(String msg) {
        getActivity().runOnUiThread(() -> {

            centerToast("修改头像成功");
            // An empty IMG_PATH means no upload has recorded a path yet, so only the toast is
            // shown.
            if (TextUtils.isEmpty(IMG_PATH)) {

            } else {
                final T_User user = ConfigData.getCurrentUser();
                user.setUserLogo(IMG_PATH);
                DbUserData.setT_user(user);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        final T_User user = ConfigData.getCurrentUser();
        // With a token, the name, phone, info block, avatar and logout row are shown; otherwise
        // all of these are hidden and only the login prompt is visible.
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            tvLogin.setVisibility(View.GONE);
            tvUsername.setVisibility(View.VISIBLE);
            clInfo.setVisibility(View.VISIBLE);

            // The name is only overwritten when entName is non-empty; otherwise the view keeps
            // whatever text it already had.
            if (!TextUtils.isEmpty(user.getEntName())) {
                tvUsername.setText(user.getEntName());
            }
            tvPhone.setText(user.getMobile());
            // A null or empty logo hides the avatar view instead of loading the bare prefix.
            if (user.getUserLogo() != null && !user.getUserLogo().equals("")) {
                ivHead.setVisibility(View.VISIBLE);
                RoundedCorners roundedCorners = new RoundedCorners(150);
                RequestBuilder<Drawable> apply = Glide.with(getActivity())
                        .load("https://static.app-cdn.example/" + user.getUserLogo());
                RequestOptions options = new RequestOptions().dontAnimate();
                apply.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);

            } else {
                ivHead.setVisibility(View.GONE);
            }
            llLogout.setVisibility(View.VISIBLE);
        } else {
            clInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
            llLogout.setVisibility(View.GONE);
        }

        // The presenter is null until initData runs; once authStatus is 2, resumes no longer
        // refetch user info, while any other status refreshes on every resume while logged in.
        if (getUserInfoPresenter != null &&
                authStatus != 2) {

            if (!TextUtils.isEmpty(user.getJwtToken())) {
                getUserInfoPresenter.getUserInfo();
            }
        }


    }

    public void toLogin(View view) {

        // Request code 302; onActivityResult handles only the picker code itself, so this result
        // is left to the superclass.
        startActivityForResult(new Intent(getActivity(), NewLoginActivity.class), 302);

    }

    public void clearCache(View view) {

        // The dialog is created from the builder first and then configured directly, so the button
        // lambdas can dismiss it by reference.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.create();

        dialog.setTitle("提示");
        dialog.setMessage("是否要清除应用缓存？");

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "清除", (dialog1, which) -> {
            // Both the internal and the external cache directories are deleted before the toast is
            // shown.
            IOUtil.deleteFileOrDir(getActivity().getCacheDir());
            IOUtil.deleteFileOrDir(getActivity().getExternalCacheDir());
            showToast("已清除应用缓存");
            dialog.dismiss();
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> dialog.dismiss());

        dialog.show();

    }

    public void onMyOrder(View view) {
        final T_User user = ConfigData.getCurrentUser();
        // Every entry below needs a logged-in user; without a token, a toast asks the user to log
        // in first and nothing opens.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            showToast("请先登录！");
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_my_tab_cl_my_renzheng:
                // Status 1 shows an under-review toast and 2 an already-certified toast, while 0
                // and 3 do nothing here.
                switch (authStatus) {
                    case 0:

                        break;
                    case 1:
                        showToast("正在审核中");
                        break;
                    case 2:
                        showToast("已认证");
                        break;
                    case 3:

                        break;
                }
                break;
            case R.id.fragment_my_tab_cl_my_order:
                // Both entries open the same order screen and are told apart only by orderType:
                // "2" for orders, "1" for sign-ups.
                Bundle bundle2 = new Bundle();
                bundle2.putString("orderType", "2");
                forward(MyOrderActivity.class, bundle2);
                break;
            case R.id.fragment_my_tab_cl_my_baoming:
                Bundle bundle1 = new Bundle();
                bundle1.putString("orderType", "1");
                forward(MyOrderActivity.class, bundle1);
                break;
            case R.id.fragment_my_tab_cl_my_baoxiu:
                forward(MyTheRepairActivity.class);
                break;
            case R.id.fragment_my_tab_cl_my_fabu:
                forward(NeighborhoodEditActivity.class);
                break;
        }
    }

    public void onPrivate(View view) {
        forward(UserAndPrivateActivity.class);
    }

    public void onFeedBack() {
        forward(FeedBackActivity.class);
    }

    public void aboutMy(View view) {
        forward(AboutMyActivity.class);
    }

    public void linkClient(View view) {
        forward(LinkClientActivity.class);
    }

    public void shareApp(View view) {
        // The share popup gets the app title, a description and a download page link, and is
        // anchored to the bottom centre of the window.
        RewritePopwindow mPopwindow = new RewritePopwindow(getActivity(), null, 1,
                "娄底产业链APP", "娄底产业链官方信息平台，了解行业动态，关注政策信息，参与产销对接，优选服务机构，更多精彩活动，尽在“娄底产业链”！", "https://www.share-site.example/share/download.html");
        mPopwindow.showAtLocation(view, Gravity.BOTTOM
                | Gravity.CENTER_HORIZONTAL, 0, 0);

        mPopwindow.hintCollect();

    }

    public void myCollect(View view) {
        final T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            forward(MyCollectActivity.class);
        } else {
            showToast("请先登录");
        }
    }

    public void cancelled(View view) {
        final T_User user = ConfigData.getCurrentUser();
        // Account cancellation needs a token; the confirmation dialog only appears for logged-in
        // users.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            showToast("请先登录");
            return;
        }
        //注销
        DialogUtil.theCancellationDialog(getActivity(), v -> {
            // Runs only from the dialog's confirm action; a fresh presenter for each confirmation
            // reports back through userLogoutSuccess or showError.
            UserLogoutPresenter userLogoutPresenter = new UserLogoutPresenter();
            userLogoutPresenter.attachView(this);
            userLogoutPresenter.userLogout();
        });
    }

    @Override
    public void userLogoutSuccess(String msg) {
        getActivity().runOnUiThread(() -> {
            centerToast("注销成功");
            // After cancellation succeeds, logout wipes the local session and redraws the tab.
            logout(null);
        });
    }

    public void logout(View view) {
        // The global auth type and authStatus are reset, and the stored user is overwritten with
        // an empty T_User before being cleared.
        CSGXApplication.authType = "";
        authStatus = 0;
        DbUserData.setT_user(new T_User());
        DbUserData.clearUser();

        // These are the activity's own preferences, not the "csgx" file used in
        // getUserInfoSuccess; when commit runs, the clear is applied before the put, so the file
        // ends holding only Authorization set to "".
        SharedPreferences sp = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor e = sp.edit();
        e.putString("Authorization", "");
        e.clear();
        e.commit();
        // Calling onResume directly redraws the logged-out layout; with the token now empty, it
        // requests no user info.
        onResume();
    }

    public void alterPass(View view) {
        final T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            Bundle bundle = new Bundle();
            // A missing mobile number is passed as "", so the password screen never receives null.
            bundle.putString("phone", TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
            forward(AlterPasswordActivity.class, bundle);
        } else {
            showToast("请先登录");
        }
    }

    public void uploadHead(View view) {
        final T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            startActivityForResult(new Intent(getActivity(), NewLoginActivity.class), 302);
        } else {
            // Only CAMERA is checked, but all three permissions are requested through the activity
            // with code 1, so the grant result goes to the activity; the picker opens on a later
            // tap once CAMERA is granted.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                showToast("需要拍照权限");
            } else {
                new ImageSelectTools(getActivity(), this).showPopueWindow();
            }
        }
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        getActivity().runOnUiThread(() -> {
            // This exact message marks a rejected signature: users holding a token see it before
            // the local session is wiped, while users without one are logged out silently.
            if (errorMsg.equals("未认证（签名错误）")) {
                final T_User user = ConfigData.getCurrentUser();
                if (!TextUtils.isEmpty(user.getJwtToken())) {
                    showToast(errorMsg);
                }
                logout(null);
            } else {
                showToast(errorMsg);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picker request are handled; cancelled picks and other
        // request codes are ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            //  注意：音视频除外
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            //  如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的

            //这里写图片更换后的网络请求
            selectList.addAll(images);
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and its cropped path is uploaded; an empty
            // selection does nothing.
            if (images.size() > 0) {
                String imgPath = images.get(0).getCutPath();
                System.out.println(imgPath);
                File imgFile = new File(imgPath);
                // If the cropped file is not on disk, the method ends without a request or a
                // toast.
                if (imgFile.exists()) {
                    xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                        @Override
                        public void uploadSucceed(String data) {
                            System.out.println(data);
                            // The upload response is parsed into HeadUploadVo; status 1 means
                            // success, and result carries the server-relative path.
                            HeadUploadVo vo = new Gson().fromJson(data, new TypeToken<HeadUploadVo>() {
                            }.getType());
                            if (vo.status == 1) {
                                String urlPath = vo.result;
                                // IMG_PATH is set before the update request so
                                // update_headImgSuccess can store it on the user when the update
                                // succeeds.
                                IMG_PATH = urlPath;
                                System.out.println(urlPath);

                                // The new avatar is drawn right away from the uploaded path,
                                // without waiting for the update request to return.
                                update_headImgPresenter.update_headImg(urlPath);


                                ivHead.setVisibility(View.VISIBLE);
                                RoundedCorners roundedCorners = new RoundedCorners(150);
                                RequestBuilder<Drawable> apply = Glide.with(getActivity())
                                        .load("https://static.app-cdn.example/" + IMG_PATH);
                                RequestOptions options = new RequestOptions().dontAnimate();
                                apply.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);


                            } else {
                                getActivity().runOnUiThread(() -> {
                                    centerToast("更换头像失败");
                                });
                            }
                        }

                        @Override
                        public void uploadFailure(String data) {
                            System.out.println(data);
                            getActivity().runOnUiThread(() -> {
                                showToast("上传头像失败");
                            });

                        }
                    });
                }
            }

        }
    }

    @Override
    public void queryVersionSuccess(ExtendMap<String, Object> data) {
        getActivity().runOnUiThread(() -> {
            String downloadLink = data.getString("downloadLink");
            // The server version is compared with the installed version code: server 12 against
            // installed 11 shows the update prompt, while equal or lower values do nothing.
            int version = data.getInt("version");
            String content = data.getString("content");
            int versionCode = AboutMyActivity.getAppVersionCode(getActivity());
            if (version > versionCode) {
                VersionUpdateUtil.checkAppUpdate(getActivity(), downloadLink, content);
            }
        });
    }

    @Override
    public void getUserInfoSuccess(ExtendMap<String, Object> data) {
        getActivity().runOnUiThread(() -> {
            // The badge, global authType and name are reset before the status is applied, so a
            // status other than 2 leaves them cleared.
            ivRenZheng.setVisibility(View.INVISIBLE);
            CSGXApplication.authType = "";
            tvUsername.setText("");
            // Values outside 0 to 3 match no case and keep the reset state.
            authStatus = data.getInt("authStatus");
            switch (authStatus) {
                case 0:
                    // Status 0 sets isShowCertification in the "csgx" preferences the first time
                    // it is seen; later calls find it true and skip the write.
                    SharedPreferences sp = getActivity().getSharedPreferences("csgx", Context.MODE_PRIVATE);
                    boolean isShowCertification = sp.getBoolean("isShowCertification", false);
                    if (!isShowCertification) {
                        SharedPreferences.Editor e = sp.edit();
                        e.putBoolean("isShowCertification", true);
                        e.commit();
                    }

                    break;
                case 1:

                    break;
                case 2:
                    // Only a certified user gets the badge, the global authType and the enterprise
                    // name, or "" when the name is empty.
                    ivRenZheng.setVisibility(View.VISIBLE);
                    CSGXApplication.authType = data.getString("authType");
                    tvUsername.setText(TextUtils.isEmpty(data.getString("entName")) ? "" : data.getString("entName"));
                    break;
                case 3:

                    // Status 3 uses the same write-once pattern with the isCertificationFail flag.
                    SharedPreferences spp = getActivity().getSharedPreferences("csgx", Context.MODE_PRIVATE);
                    boolean isCertificationFail = spp.getBoolean("isCertificationFail", false);
                    if (!isCertificationFail) {
                        SharedPreferences.Editor e = spp.edit();
                        e.putBoolean("isCertificationFail", true);
                        e.commit();
                    }

                    break;
            }
        });
    }
}
