/*
 * Collects a hiring entry and posts it through AddRecruitmentInformationPresenter. onUploadImage
 * opens the picker, and onActivityResult uploads the first picked image's compressed file through
 * xUtilsTools. A status of 1 stores the returned path in IMG_PATH and previews it in ivHead.
 * onCommit refuses to send until every field in etInputs is filled and IMG_PATH is set; a
 * successful post toasts and closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltelor.mvp.utils.ImageLoaderUtil;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addRecruitmentInformation.AddRecruitmentInformationPresenter;
import io.dcloud.ldcyl.mvp.addRecruitmentInformation.AddRecruitmentInformationView;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Recruitment registration: form for posting a hiring entry (the hiring tab's add button). Views
 * are bound by AddRecruitmentActivity2_ViewBinding. All six fields and an uploaded image are
 * required; the map keys are the ones RecruitmentInfoActivity2 reads back.
 */
public class AddRecruitmentActivity2 extends BaseActivity implements AddRecruitmentInformationView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etStation;
    EditText etMoney;
    EditText etTel;
    EditText etAddress;
    EditText etIntro;
    ImageView ivHead;
    EditText[] etInputs;

    /**
     * Created and attached in initData; onCommit depends on it being set.
     */
    AddRecruitmentInformationPresenter addRecruitmentInformationPresenter;

    /**
     * Path of the last successful upload, sent as "remake".
     */
    private String IMG_PATH = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_recruitment2;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "招聘登记");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addRecruitmentInformationPresenter = new AddRecruitmentInformationPresenter();
        addRecruitmentInformationPresenter.attachView(this);
    }

    public void onUploadImage(View view) {
        // The picked image does not come back here but in onActivityResult.
        new ImageSelectTools(this, null).showPopueWindow();
    }

    public void onCommit(View view) {
        // TextUtils.isEmpty does not trim, so a field holding only spaces passes; the first empty
        // field stops the submit.
        for (EditText e : etInputs) {
            if (TextUtils.isEmpty(e.getText().toString())) {
                centerToast("有必填项未填写");
                return;
            }
        }
        // Checked after the fields, so the user sees the missing-field toast first when both are
        // lacking.
        if (TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请先上传图片");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("issuer", etName.getText().toString());
        map.put("station", etStation.getText().toString());
        map.put("remuneration", etMoney.getText().toString());
        map.put("contactNumber", etTel.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("intro", etIntro.getText().toString());
        map.put("remake", IMG_PATH);
        addRecruitmentInformationPresenter.addRecruitmentInformation(map);
    }

    @Override
    public void addRecruitmentInformationSuccess(String msg) {
        // Toast first, then finish closes the form.
        runOnUiThread(() -> {
            centerToast("发布成功");
            finish();
        });
    }

    /**
     * These two do nothing, so no loading indicator appears during the request.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a cancelled pick, are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            // Only the first image is used, and only if its compressed file is on disk; otherwise
            // the pick is dropped without a message.
            if (images.size() > 0 && new File(images.get(0).getCompressPath()).exists()) {
                xUtilsTools.getInstance().uploadHeadImg(images.get(0).getCompressPath(), new xUtilsTools.FileUploadCallback() {
                    @Override
                    public void uploadSucceed(String result) {
                        HeadUploadVo vo = new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {
                        }.getType());
                        // Any status other than 1 counts as a failed upload and leaves IMG_PATH as
                        // it was.
                        if (vo.status == 1) {
                            // Each successful upload replaces the previous path, so only the
                            // latest picture is submitted.
                            IMG_PATH = vo.result;
                            // The preview URL is a fixed prefix plus the returned path.
                            imageLoader.getInstance().displayImage(
                                    "https://files.example/" + IMG_PATH, ivHead, ImageLoaderUtil.image_cycle_none);
                        } else {
                            runOnUiThread(() -> centerToast("上传图片失败"));
                        }
                    }

                    @Override
                    public void uploadFailure(String result) {
                        runOnUiThread(() -> centerToast("上传图片失败"));
                    }
                });
            }
        }
    }
}
