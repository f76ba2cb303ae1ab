/*
 * Collects an indoor repair request and submits it through AddRepairPresenter. initData fetches
 * the user profile through GetUserInfoPresenter to prefill name and phone and to keep the four
 * address parts. The image strip shows selectImgList, whose trailing empty entry is the add tile.
 * Each photo picked through ImageSelectTools is uploaded with xUtilsTools and inserted in front.
 * The repair type and visit slot come from dialogs. onCommit checks the form, joins the uploaded
 * paths with - and sends them with repairType 2; success toasts and closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.InTheProcessIngImageAdapter;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addRepair.AddRepairPresenter;
import io.dcloud.ldcyl.mvp.addRepair.AddRepairView;
import io.dcloud.ldcyl.mvp.getUserInfo.GetUserInfoPresenter;
import io.dcloud.ldcyl.mvp.getUserInfo.GetUserInfoView;
import io.dcloud.ldcyl.tools.DialogUtil;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;
import io.dcloud.ldcyl.view.dialog.DateTimeSelDialog;
import io.dcloud.ldcyl.view.dialog.IndoorTheRepairDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe Indoor repair request (the indoor version of PublicTheRepairActivity: repairType "2",
 * plus a chosen visit time)
 */
public class IndoorTheRepairActivity extends BaseActivity implements GetUserInfoView, AddRepairView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_indoor_the_repair_tv_type_text)
    TextView tvTypeText;
    @BindView(R.id.activity_indoor_the_repair_tv_time_text)
    TextView tvTimeText;
    @BindView(R.id.activity_indoor_the_repair_et_content)
    EditText etContent;
    @BindView(R.id.activity_indoor_the_repair_et_name)
    EditText etName;
    @BindView(R.id.activity_indoor_the_repair_et_tel)
    EditText etTel;
    @BindView(R.id.activity_indoor_the_repair_et_address)
    EditText etAddress;
    @BindView(R.id.activity_indoor_the_repair_rv_image_list)
    RecyclerView rvImage;

    /**
     * Kept so the anonymous adapter callback can reach the activity, where this would mean the
     * callback.
     */
    private IndoorTheRepairActivity mContext;
    /**
     * Built in initView over selectImgList; add, remove and preview taps come back through its
     * ImageCallback.
     */
    private InTheProcessIngImageAdapter imageAdapter;
    /**
     * Address parts taken from the user profile, sent unchanged with the repair.
     */
    private String authArea = "";
    private String authBuilding = "";
    private String authUnit = "";
    private String authDoorplate = "";
    /**
     * Visit slot as the time picker returns it, "date&window".
     */
    private String doorstepRange = "";
    GetUserInfoPresenter getUserInfoPresenter;
    AddRepairPresenter addRepairPresenter;
    /**
     * Uploaded image paths plus one trailing "" entry that serves as the add slot.
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Latest successful upload; onCommit treats a non-empty value as proof that at least one
     * upload succeeded.
     */
    private String IMG_PATH = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indoor_the_repair;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "室内报修");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mContext = this;

        // Added before the adapter is built, so the strip starts with just the add tile.
        selectImgList.add("");
        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(imageLayoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // The size counts the add tile, so five uploads make it 6 and block further adds;
                // four uploads (size 5) still allow a fifth.
                if (selectImgList.size() > 5) {
                    showToast("最多只能添加5张图片");
                } else {
                    // Only the camera permission is checked; when it is missing, this tap just
                    // requests permissions and the picker opens on a later tap once it is granted.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("需要拍照权限");
                    } else {
                        ImageSelectTools imageSelectTools = new ImageSelectTools(mContext, null);
                        imageSelectTools.showPopueWindow();
                    }
                }
            }

            @Override
            public void removeImage(int position) {
                // position indexes selectImgList directly; the whole list is then handed back to
                // the adapter to redraw.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                // Radius 4 in pixels for the preview's corners.
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners);
                // The preview loads the stored server path under a fixed prefix.
                DialogUtil.showImageDialog(mContext, "https://static.repairs.example/" + selectImgList.get(position), requestOptions);
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getUserInfoPresenter = new GetUserInfoPresenter();
        getUserInfoPresenter.attachView(this);
        // Requested right away; until it returns, or if it fails, the auth fields stay empty and
        // are sent that way.
        getUserInfoPresenter.getUserInfo();

        addRepairPresenter = new AddRepairPresenter();
        addRepairPresenter.attachView(this);
    }

    /**
     * Choose the type
     */
    @OnClick(R.id.activity_indoor_the_repair_cl_type)
    public void selectType(View view) {
        IndoorTheRepairDialog indoorTheRepairDialog = new IndoorTheRepairDialog(this);
        // Only the shown text is kept; onCommit reads it back from tvTypeText as classifyName.
        indoorTheRepairDialog.setSelTextCallback(selText -> {
            tvTypeText.setText(selText);
        });
        indoorTheRepairDialog.show();
    }

    /**
     * Choose the visit time
     */
    @OnClick(R.id.activity_indoor_the_repair_cl_time)
    public void selectTime(View view) {
        DateTimeSelDialog dateTimeSelDialog = new DateTimeSelDialog(this);
        // text is only shown; result is what gets sent as doorstepRange.
        dateTimeSelDialog.setSelTextCallback((text, result) -> {
            tvTimeText.setText(text);
            doorstepRange = result;
        });
        dateTimeSelDialog.show();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        // Errors from either presenter land here and are toasted on the main thread.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void getUserInfoSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // getString returns an empty string for missing keys, so these fields never become
            // null.
            authArea = result.getString("authArea");
            authBuilding = result.getString("authBuilding");
            authUnit = result.getString("authUnit");
            authDoorplate = result.getString("authDoorplate");

            // Prefilled but still editable; onCommit sends whatever the fields hold at submit
            // time.
            etName.setText(result.getString("realName"));
            etTel.setText(result.getString("authPhone"));
        });
    }

    /**
     * Submit
     */
    @OnClick(R.id.activity_indoor_the_repair_tv_commit)
    public void onCommit(View view) {
        // Checks run in this order and the first failure toasts and stops: contact fields, type,
        // visit time, then photos.
        if (EditTextUtils.isNulls(etContent, etName, etTel, etAddress)) {
            showToast("需要填写联系人信息");
            return;
        }
        if (TextUtils.isEmpty(tvTypeText.getText().toString())) {
            showToast("请选择报修类型");
            return;
        }
        if (TextUtils.isEmpty(doorstepRange)) {
            showToast("请选择上门时间");
            return;
        }
        // size > 1 means at least one entry besides the add tile, and a non-empty IMG_PATH means
        // an upload succeeded; both are needed.
        if (selectImgList.size() > 1 && !TextUtils.isEmpty(IMG_PATH)) {
            // The button stays disabled for 2 s, so quick repeat taps do not send the request
            // again in that window.
            view.setEnabled(false);
            new Handler().postDelayed(() -> view.setEnabled(true), 2000);
            // Uploaded paths joined with "-", skipping the trailing "" add slot.
            StringBuffer tempImgSb = new StringBuffer();
            // Worked example: list [p2, p1, ""] gives endIndex 2, so i runs 0..1; p2 gets a
            // trailing - and p1, at endIndex - 1, does not, giving p2-p1.
            int endIndex = selectImgList.size() - 1;
            for (int i = 0; i < endIndex; i++) {
                if (!TextUtils.isEmpty(selectImgList.get(i))) {
                    if (i == endIndex - 1) {
                        tempImgSb.append(selectImgList.get(i));
                    } else {
                        tempImgSb.append(selectImgList.get(i));
                        tempImgSb.append("-");
                    }
                }
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put("contactor", etName.getText().toString());
            // indoor repair
            map.put("repairType", "2");
            map.put("contactMobile", etTel.getText().toString());
            // The typed address goes as repairPlace; the profile's address parts below are sent
            // separately.
            map.put("repairPlace", etAddress.getText().toString());
            map.put("classifyName", tvTypeText.getText().toString());
            map.put("context", etContent.getText().toString());
            map.put("images", tempImgSb.toString());
            // Sent exactly as the time dialog returned it.
            map.put("doorstepRange", doorstepRange);
            map.put("areaName", authArea);
            map.put("buildingNum", authBuilding);
            map.put("unitNum", authUnit);
            map.put("doorplate", authDoorplate);
            addRepairPresenter.addRepair(map);
        } else {
            centerToast("请拍摄照片");
        }
    }

    @Override
    public void addRepairSuccess(String msg) {
        // Toast, then finish closes the form.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        // Only the first picked image is uploaded, by its compressed path.
                        String imgPath = images.get(0).getCompressPath();
                        // A compressed file that is not on disk ends the pick without a message.
                        File file = new File(imgPath);
                        if (file.exists()) {
                            xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String result) {
                                    HeadUploadVo headUploadVo = new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    // Any status other than 1 toasts a failure and leaves the list
                                    // untouched.
                                    if (headUploadVo.status == 1) {
                                        // IMG_PATH always ends up holding the newest upload.
                                        IMG_PATH = headUploadVo.result;
                                        // Insert at 0 keeps the "" add slot last.
                                        selectImgList.add(0, IMG_PATH);
                                        // The same list instance is passed back each time, after
                                        // the insert.
                                        imageAdapter.setNewData(selectImgList);
                                    } else {
                                        runOnUiThread(() -> {
                                            centerToast("图片上传失败");
                                        });
                                    }
                                }

                                @Override
                                public void uploadFailure(String result) {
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
