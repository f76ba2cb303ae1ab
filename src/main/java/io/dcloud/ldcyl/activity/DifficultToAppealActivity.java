/*
 * Collects a resident request made of name, phone, address and message fields plus uploaded
 * images, then submits it through AddDifficultDemandPresenter. Tapping the image view opens an
 * image picker popup. Its result returns through onActivityResult, which uploads the compressed
 * copy of the first picked file; on success it shows the image and prepends its server path to
 * selectImgList. onCommit checks the four fields, joins the collected paths and sends a map to the
 * presenter, which reports back through showError or addDifficultDemandSuccess; success closes the
 * screen.
 */
package io.dcloud.ldcyl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addDifficultDemand.AddDifficultDemandPresenter;
import io.dcloud.ldcyl.mvp.addDifficultDemand.AddDifficultDemandView;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 居民诉求
 */
public class DifficultToAppealActivity extends BaseActivity implements AddDifficultDemandView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    EditText etMessage;
    ImageView ivImage;
    /**
     * Uploaded image paths, newest first; joined in onCommit and sent as "imgs".
     */
    List<String> selectImgList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path of the last successfully uploaded image; it stays "" until an upload succeeds.
     */
    private String IMG_PATH = "";

    AddDifficultDemandPresenter addDifficultDemandPresenter;

    /**
     * Set in initView; the upload callback uses it to start Glide loads.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_difficult_to_appeal;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "居民诉求");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        this.mContext = this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        addDifficultDemandPresenter = new AddDifficultDemandPresenter();
        // Attached here, before any submit, so that onCommit's request has a view to report to.
        addDifficultDemandPresenter.attachView(this);
    }

    public void onAddImage(View view) {
        // Opens the picker popup; the chosen image arrives later in onActivityResult.
        new ImageSelectTools(this, null).showPopueWindow();
    }

    public void onCommit(View view) {

        // Stops before any network call when EditTextUtils.isNulls returns true for the four
        // inputs.
        if (EditTextUtils.isNulls(etName, etPhone, etAddress, etMessage)) {
            showToast("请将必填项填写完整");
            return;
        }
        // The commit button is disabled for 3000 ms to block repeated submits; the Handler posts
        // the re-enable on the main thread's looper, where this click runs.
        view.setEnabled(false);
        new Handler().postDelayed(() -> {
            view.setEnabled(true);
        }, 3000);

        StringBuffer tempImgSb = new StringBuffer();
        // Every uploaded path is joined with "-": with three (a, b, c) it is "a-b-c".
        int len = selectImgList.size();
        for (int i = 0; i < len; i++) {
            if (!TextUtils.isEmpty(selectImgList.get(i))) {
                if (i == len - 1) {
                    tempImgSb.append(selectImgList.get(i));
                } else {
                    tempImgSb.append(selectImgList.get(i));
                    tempImgSb.append("-");
                }
            }
        }
        // Request keys are contacts, contactMobile, unitNumber, context and imgs; imgs holds the
        // joined paths, or "" when nothing was uploaded.
        HashMap<String, Object> map = new HashMap<>();
        map.put("contacts", etName.getText().toString());
        map.put("contactMobile", etPhone.getText().toString());
        map.put("unitNumber", etAddress.getText().toString());
        map.put("context", etMessage.getText().toString());
        map.put("imgs", tempImgSb.toString());

        addDifficultDemandPresenter.addDifficultDemand(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Posted to the UI thread so the toast shows whichever thread reports the error.
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void addDifficultDemandSuccess(String msg) {
        // The toast and finish run on the UI thread; the screen closes only after a successful
        // submit.
        runOnUiThread(() -> {
            centerToast("发布成功");
            DifficultToAppealActivity.this.finish();
        });
    }

    /**
     * 接收图片选择回调结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request code 188; other results are left to the superclass
        // call above.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();切勿直接使用
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();切勿直接使用
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            selectList.addAll(localMedias);
            selectList = PictureSelector.obtainMultipleResult(data);
            if (localMedias.size() > 0) {
                // Only the first picked item is uploaded, and only from its compressed path.
                String imgPath = localMedias.get(0).getCompressPath();
                System.out.println(imgPath);
                File file = new File(imgPath);
                // A missing file skips the upload with no toast.
                if (file.exists()) {

                    xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                        @Override
                        public void uploadSucceed(String result) {
                            System.out.println(result);
                            HeadUploadVo headUploadVo = new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {
                            }.getType());
                            // Status 1 means the upload worked and result holds the server path;
                            // any other status shows the failure toast.
                            if (headUploadVo.status == 1) {
                                String urlPath = headUploadVo.result;
                                IMG_PATH = urlPath;
                                System.out.println(urlPath);
                                // Shows the uploaded copy from the static file host rather than
                                // the local file.
                                Glide.with(mContext).load("https://static.files.example/" + IMG_PATH).into(ivImage);
                                selectImgList.add(0, IMG_PATH);
                            } else {
                                runOnUiThread(() -> {
                                    centerToast("图片上传失败");
                                });
                            }
                        }

                        @Override
                        public void uploadFailure(String result) {
                            // A network failure shows the same toast as a bad status and leaves
                            // selectImgList unchanged.
                            System.out.println(result);
                            runOnUiThread(() -> {
                                centerToast("图片上传失败");
                            });
                        }
                    });

                }
            }
        }
    }
}
