/*
 * Collects a feedback message, a phone number and at most one uploaded image, then submits them
 * through AddFeedbackPresenter. Tapping the image opens the ImageSelectTools popup, and the picker
 * result comes back in onActivityResult under request code 188. There the first picked file is
 * uploaded with xUtilsTools, and the server's result path is stored in IMG_PATH and shown in the
 * image view. onCommit checks both text fields, blocks the button for three seconds and sends
 * mobile, context and imgs. Presenter callbacks are moved onto the UI thread, and a successful
 * submit closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addFeedback.AddFeedbackPresenter;
import io.dcloud.ldcyl.mvp.addFeedback.AddFeedbackView;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements AddFeedbackView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Created and attached in initData, so initData must run before any commit tap reaches
     * addFeedback.
     */
    AddFeedbackPresenter addFeedbackPresenter;
    /**
     * Each successful upload is inserted at index 0, so the newest image path is always first.
     */
    List<String> selectImgList = new ArrayList<String>();
    private Context mContext;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path of the last successful upload. It stays an empty string until an upload
     * succeeds, and that value is what gets sent as "imgs". A later upload overwrites it, so only
     * one image is ever submitted.
     */
    private String IMG_PATH = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "意见反馈");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mContext = this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Attaching the view is what lets the presenter call showError and addFeedbackSuccess back
        // on this activity.
        addFeedbackPresenter = new AddFeedbackPresenter();
        addFeedbackPresenter.attachView(this);
    }

    @OnClick(R.id.iv_image)
    public void onAddImage(View view) {
        ImageSelectTools tools = new ImageSelectTools(this, null);
        tools.showPopueWindow();
    }

    @OnClick(R.id.tv_commit)
    public void onCommit(View view) {
        // The message is checked before the phone, so if both are empty only the message prompt is
        // shown.
        if (EditTextUtils.isNulls(etMessage)) {
            showToast("请输入反馈内容");
            return;
        }
        if (EditTextUtils.isNulls(etPhone)) {
            showToast("请输入手机号");
            return;
        }
        // Blocks repeat taps for 3000 ms. The timer re-enables the button whether or not the
        // request has finished or failed.
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true),3000);
        // Keys are mobile, context and imgs. imgs is the empty string when no image was uploaded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile",etPhone.getText().toString());
        map.put("context",etMessage.getText().toString());
        map.put("imgs",IMG_PATH);
        addFeedbackPresenter.addFeedback(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Presenter callbacks may arrive off the main thread, so the toast is posted to the UI
        // thread.
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void addFeedbackSuccess(String msg) {
        // Shows the toast, then closes the screen, discarding what was typed.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored, which leaves the earlier
        // image in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    this.selectList.addAll(selectList);
                    this.selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is uploaded, even when several were chosen.
                    if (selectList.size()>0){
                        LocalMedia media = selectList.get(0);
                        String path = media.getPath();
                        System.out.println(path);
                        File file = new File(path);
                        // A path that no longer exists on disk is skipped with no message to the
                        // user.
                        if (file.exists()){
                            xUtilsTools.getInstance()
                                    .uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {
                                        @Override
                                        public void uploadSucceed(String result) {
                                            System.out.println(result);
                                            Gson gson = new Gson();
                                            // The upload response is parsed as HeadUploadVo. Only
                                            // status 1 is treated as success, and result then
                                            // holds the server-relative image path.
                                            HeadUploadVo response = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                                            }.getType());
                                            if (response.status==1) {
                                                String urlPath = response.result;
                                                IMG_PATH = urlPath;
                                                System.out.println(urlPath);
                                                // The preview URL is the static host with the
                                                // relative path appended, for example host +
                                                // "a/b.jpg".
                                                Glide.with(mContext)
                                                        .load("https://static.csqf001.com/" + IMG_PATH)
                                                        .into(ivImage);
                                                selectImgList.add(0,IMG_PATH);
                                            } else {
                                                runOnUiThread(() -> {
                                                    centerToast("图片上传失败");
                                                });
                                            }
                                        }

                                        @Override
                                        public void uploadFailure(String result) {
                                            System.out.println(result);
                                            runOnUiThread(() -> {
                                                centerToast("图片上传失败");
                                            });
                                        }
                                    });
                        }
                    }
                    break;
            }
        }
    }
}
