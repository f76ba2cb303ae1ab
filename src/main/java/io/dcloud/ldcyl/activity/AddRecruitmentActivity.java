/*
 * A job-registration form: the user fills in text fields, picks a sex from a dialog, and uploads
 * an avatar image before submitting. The image flow goes from a bottom popup to the album or
 * camera picker, both returning under request code 188, then through onActivityResult into an
 * upload whose returned path is stored in IMG_PATH. onCommit checks every entry in etInputs and
 * IMG_PATH, then hands a key/value map to AddJobInformationPresenter. The presenter reports back
 * through the AddJobInformationView callbacks, which show a toast and finish on success or show
 * the error message on failure. initData must attach the presenter before onCommit can submit.
 */
package io.dcloud.ldcyl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ImageLoaderUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addJobInformation.AddJobInformationPresenter;
import io.dcloud.ldcyl.mvp.addJobInformation.AddJobInformationView;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddRecruitmentActivity extends BaseActivity implements AddJobInformationView {

    Toolbar toolbar;
    TextView tvTitle;


    EditText etName;
    EditText etTel;
    EditText etResume;
    EditText etAddress;
    EditText etStation;
    EditText etMoney;

    ImageView ivHead;
    EditText etIntro;

    EditText etSex;

    /**
     * Starts as "0" and is overwritten only when the user picks an item in the sex dialog. It is
     * sent unchanged under the "sex" key.
     */
    String sexIndex = "0";

    /**
     * Created and attached to this view in initData; onCommit relies on that having happened
     * first.
     */
    AddJobInformationPresenter addJobInformationPresenter;

    /**
     * The array order follows the binding's id list, not the field declaration order. Entries in
     * ignoreIndex refer to these positions.
     */
    EditText[] etInputs;
    /**
     * -1 can never equal a loop index, so with this list no position in etInputs is skipped and
     * every input is required.
     */
    List<Integer> ignoreIndex = Arrays.asList(new Integer[]{-1});


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_recruitment;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "求职登记");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Each tap builds a new dialog. Item 1 is preselected every time, whatever was picked
        // before.
        etSex.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("性别");
            String dish[] = {"男","女"};
            builder.setSingleChoiceItems(dish, 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog,int which) {
                    sexIndex = (which - 1) + "";
                    etSex.setText(dish[which]);
                    dialog.dismiss();
                }
            });
            // The dialog cannot be dismissed with back or an outside touch, so the user must
            // choose an item, which also closes it.
            builder.setCancelable(false);
            builder.show();
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created here and not in initView. The view callbacks below are reached
        // only through this attach.
        addJobInformationPresenter = new AddJobInformationPresenter();
        addJobInformationPresenter.attachView(this);
    }


    public void onUploadImage(View view) {
        showPopueWindow();
    }

    /**
     * Shows the album/camera/cancel choice as a bottom sheet. The rest of the window is dimmed
     * while the sheet is open and restored when it closes.
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕的宽、高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // The sheet spans the full width and one third of the height; a 1080x1920 screen gives a
        // 1080x640 popup.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        // Focus and outside-touch let a tap outside or the back key dismiss the sheet, and that
        // dismissal runs the alpha-restore listener.
        popupWindow.setFocusable(true);// 取得焦点
        popupWindow.setOutsideTouchable(true);

        //设置按钮监听
        bt_album.setOnClickListener(new View.OnClickListener() {
            // The picker is launched before the sheet is dismissed. Either order ends with the dim
            // removed through the dismiss listener.
            public void onClick(View v) {
                showAlbum();
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCamera();
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //  popupwindow dimiss 的时候恢复1.0f透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //   设置popupwindow显示的时候外部透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // 显示弹框
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * Returns true when submission must stop. It shows a toast for the first empty input in array
     * order, or for a missing uploaded image.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.length; i++) {
            if (ignoreIndex.contains(i))
                continue;
            EditText e = etInputs[i];
            String tempStr = e.getText().toString();
            if (TextUtils.isEmpty(tempStr)) {
                centerToast("有必填项未填写");
                return true;
            }
        }
        // IMG_PATH stays empty until an upload reports status 1, so a failed or pending upload
        // blocks submission.
        if (TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请先上传图片");
            return true;
        }
        return false;
    }

    /**
     * Stops at the first validation failure. Otherwise the map keys below must match what the
     * presenter sends. RecruitmentInfoActivity shows "intro" as the introduction and
     * "introduction" as the résumé, so etIntro and etResume go under those keys.
     */
    public void onCommit(View view) {
        if (justInput())
            return;
        ConfigData.getCurrentUser();
        HashMap<String, Object> map = new HashMap<>();
        map.put("issuer", etName.getText().toString());
        map.put("contactNumber", etTel.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("station", etStation.getText().toString());
        map.put("intro", etIntro.getText().toString());
        map.put("remuneration", etMoney.getText().toString());
        map.put("remake", IMG_PATH);
        map.put("introduction",etResume.getText().toString());
        map.put("sex",sexIndex);
        addJobInformationPresenter.addJobInformation(map);
    }

    /**
     * The toast and finish are run through runOnUiThread, so the presenter may call this from any
     * thread.
     */
    @Override
    public void addJobInformationSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast("发布成功");
            finish();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter's message is shown as-is; the loading callbacks above show nothing.
     */
    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> centerToast(errorMsg));
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Only a RESULT_OK with request code 188 is handled. A cancelled picker leaves IMG_PATH and
     * the avatar unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images;
                    images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        // Only the first selection is used. Its cropped path is read because both
                        // pickers enable cropping.
                        String imgPath = images.get(0).getCutPath();
                        System.out.println(imgPath);
                        File imgFile = new File(imgPath);
                        // The upload starts only if the cropped file exists on disk; otherwise
                        // nothing happens and nothing is shown.
                        if (imgFile.exists()) {
                            xUtilsTools.getInstance()
                                    .uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                                        @Override
                                        public void uploadSucceed(String result) {
                                            System.out.println(result);
                                            Gson gson = new Gson();
                                            HeadUploadVo vo = gson.fromJson(
                                                    result, new TypeToken<HeadUploadVo>() {
                                                    }.getType()
                                            );
                                            // Status 1 means success, and result then holds the
                                            // server-relative path. That path is stored for
                                            // onCommit and joined to the file host for display.
                                            if (vo.status == 1) {
                                                String urlPath = vo.result;
                                                IMG_PATH = urlPath;
                                                System.out.println(urlPath);
                                                imageLoader.getInstance().displayImage(
                                                        "https://files.example/" + urlPath
                                                        , ivHead, ImageLoaderUtil.image_cycle_none);
                                            } else {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        centerToast("更换头像失败");
                                                    }
                                                });
                                            }
                                        }

                                        // A transport failure leaves IMG_PATH unchanged, so an
                                        // image uploaded earlier still counts for validation.
                                        @Override
                                        public void uploadFailure(String result) {
                                            System.out.println(result);
                                            runOnUiThread(() -> centerToast("上传头像失败"));
                                        }
                                    });

                        }
                    }
                    break;
            }
        }
    }


    /**
     * Uses the same request code 188 as the album, so onActivityResult handles both sources the
     * same way.
     */
    private void showCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .rotateEnabled(false)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(188);
    }

    /**
     * Written only by a successful upload. It goes out as "remake" in onCommit and is checked for
     * emptiness in justInput.
     */
    private String IMG_PATH = "";

    private void showAlbum() {
        // Exactly one image, cropped to a 1:1 ratio and compressed; the grid shows 4 per row and
        // includes a camera button.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(4)//每行显示个数
                .selectionMode(PictureConfig.SINGLE)//多选or单选
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .enableCrop(true)//是否裁剪
                .compress(true)//是否压缩
                .glideOverride(140, 140)
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .forResult(188);//结果回调onActivityResult code

    }



}
