/*
 * Collects an enterprise-needs submission and sends it as a map through AddBusinessNeedsPresenter.
 * The submission holds a district chosen from a fixed list, several text fields and one cover
 * image. The camera or album picker returns with request code 188 to onActivityResult, the image
 * is uploaded through xUtilsTools, and on success IMG_PATH holds the path the server returned.
 * onCommit checks the inputs with justInput before building the request, and the success callback
 * shows a toast and closes the screen. The district dialog stores selIndex, which onCommit maps
 * through selId into the area value.
 */
package io.dcloud.ldcyl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import butterknife.OnClick;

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
import io.dcloud.ldcyl.mvp.addBusinessNeeds.AddBusinessNeedsPresenter;
import io.dcloud.ldcyl.mvp.addBusinessNeeds.AddBusinessNeedsView;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddAgencyServiceCommitActivity extends BaseActivity implements AddBusinessNeedsView {
  EditText etArea;
  Toolbar toolbar;
  EditText etEntName;
  /**
   * justInput treats every field in this array as required unless its index is listed in
   * ignoreIndex.
   */
  EditText[] etInputs;
  TextView tvTitle;
  EditText etName;
  EditText etPerson;
  EditText etTel;
  EditText etIntro;
  ImageView ivCover;
  /**
   * Ids sent with the area name, matched by position to the dialog's 21 district names. onCommit
   * reads selId[selIndex], so both arrays must keep the same order and length.
   */
  int selId[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22};
  /**
   * Index into the district lists. It starts at 1, so the dialog preselects the second entry, and
   * a choice left untouched still maps to selId[1], which is 2.
   */
  int selIndex = 1;
  //忽略的位置
  List<Integer> ignoreIndex = Arrays.asList(-1);
  AddBusinessNeedsPresenter addBusinessNeedsPresenter;
  private List<LocalMedia> selectList = new ArrayList<>();
  /**
   * Server path of the uploaded cover. It stays empty until an upload succeeds, and justInput
   * refuses to commit while it is empty.
   */
  private String IMG_PATH = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_agency_service_commit;
  }

  @Override
  public void initView() {
    setToolbar(toolbar, tvTitle, "企业需求提报");

    ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init();

    etArea.setOnClickListener(v -> {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle("性别");
      final String[] dish = {"望城区", "岳麓区", "开福区", "天心区", "芙蓉区", "雨花区", "宁乡区", "浏阳市", "长沙县", "长沙高新区", "长沙经开区", "宁乡经开区", "浏阳经开区", "望城经开区", "隆平高科技园", "雨花经开区", "天心经开区", "金霞金开区", "浏阳高新区", "宁乡高新区", "岳麓高新区"};
      // Picking an item stores its index, writes its name into the field and closes the dialog.
      // Because the dialog is not cancelable and has no buttons, a choice is the only way to close
      // it.
      builder.setSingleChoiceItems(dish, selIndex,
              new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                  selIndex = which;
                  etArea.setText(dish[which]);
                  dialog.dismiss();
                }
              });
      builder.setCancelable(false);
      builder.show();
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    addBusinessNeedsPresenter = new AddBusinessNeedsPresenter();
    addBusinessNeedsPresenter.attachView(this);
  }

  public void onUploadImage(View view) {
    showPopueWindow();
  }

  private void showPopueWindow() {
    //设置contentView
    View popView = View.inflate(this, R.layout.popupwindow_camera_need, null);
    Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
    Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
    Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);

    DisplayMetrics dm = getResources().getDisplayMetrics();
    int weight = dm.widthPixels;
    // The popup spans the full screen width and one third of the height; for example, a 1920 px
    // tall screen gives 640 px.
    int height = dm.heightPixels * 1 / 3;
    final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
    popupWindow.setAnimationStyle(R.style.pop_animation);
    // Being focusable and outside-touchable lets a tap outside the popup or the back key close it,
    // and either way fires the dismiss listener.
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);

    bt_album.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showAlbum();
        popupWindow.dismiss();
      }
    });

    bt_camera.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showCamera();
        popupWindow.dismiss();
      }
    });

    bt_cancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popupWindow.dismiss();
      }
    });

    //关闭窗口时恢复透明度
    popupWindow.setOnDismissListener(() -> {
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.alpha = 1f;
      getWindow().setAttributes(lp);
    });

    //设置屏幕透明度
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    // Dims the window to half opacity before showing the popup. The dismiss listener above
    // restores full opacity however the popup closes.
    lp.alpha = 0.5f;
    getWindow().setAttributes(lp);

    //在底部显示
    popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
  }

  /**
   * 校验必填项和图片，有未填写时提示并返回 true
   *
   * @return
   */
  private boolean justInput() {
    // Fields are checked in array order, and the first empty one stops the scan with a single
    // toast. The image is checked only after every field passes.
    for (int i = 0; i < etInputs.length; i++) {
      if (!ignoreIndex.contains(i)) {
        EditText e = etInputs[i];
        String tempStr = e.getText().toString();
        if (TextUtils.isEmpty(tempStr)) {
          centerToast("有必填项未填写");
          return true;
        }
      }
    }
    if (TextUtils.isEmpty(IMG_PATH)) {
      centerToast("请先上传图片");
      return true;
    }

    return false;
  }

  public void onCommit(View view) {
    if (justInput()) {

      return;
    }
    ConfigData.getCurrentUser();
    HashMap<String, Object> map = new HashMap<>();
    map.put("entName", etEntName.getText().toString());
    // The area is sent as the name and the id joined by a hyphen; for example, the second district
    // at index 1 becomes its name followed by "-2".
    map.put("areaName", etArea.getText().toString() + "-" + selId[selIndex]);
    map.put("corporatePerson", etPerson.getText().toString());
    map.put("contactMobile", etTel.getText().toString());
    map.put("appealpoint", etIntro.getText().toString());
    map.put("title", etName.getText().toString());
    map.put("coverImg", IMG_PATH);


    addBusinessNeedsPresenter.addBusinessNeeds(map);
  }

  @Override
  public void addBusinessNeedsSuccess(String msg) {
    // The toast and finish are posted with runOnUiThread, so they run on the UI thread whichever
    // thread delivers the reply.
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

  @Override
  public void showError(String errorMsg) {
    runOnUiThread(() -> centerToast(errorMsg));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both pickers use request code 188, so one branch handles camera and album results alike.
    // Cancelled results are ignored.
    if (resultCode == RESULT_OK) {
      List<LocalMedia> images;
      if (requestCode == 188) {
        images = PictureSelector.obtainMultipleResult(data);
        selectList.addAll(images);
        selectList = PictureSelector.obtainMultipleResult(data);

        if (images.size() > 0) {
          // Only the first image is used, and its cropped path is read, which relies on both
          // pickers having crop enabled.
          String imgPath = images.get(0).getCutPath();

          System.out.println(imgPath);
          File imgFile = new File(imgPath);
          // The upload starts only when the cropped file exists. Otherwise nothing happens and
          // IMG_PATH keeps its previous value.
          if (imgFile.exists()) {
            xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {

              @Override
              public void uploadSucceed(String result) {
                System.out.println(result);
                final HeadUploadVo vo = new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {
                }.getType());
                // A status of 1 marks a successful upload. The returned path becomes IMG_PATH, and
                // the cover is displayed from that path with the image host prefixed.
                if (vo.status == 1) {

                  String urlPath = vo.result;
                  IMG_PATH = urlPath;
                  System.out.println(urlPath);
                  imageLoader.getInstance().displayImage("https://img.cdn.example/" + urlPath, ivCover, ImageLoaderUtil.image_cycle_none);
                } else {
                  runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                      centerToast("更换头像失败");
                    }
                  });
                }
              }

              @Override
              public void uploadFailure(String result) {
                System.out.println(result);
                // A failed upload only shows a toast. IMG_PATH is left unchanged, so an earlier
                // successful upload still satisfies justInput.
                runOnUiThread(() -> centerToast("上传头像失败"));
              }
            });


          }
        }


      }
    }
  }

  /**
   * 拍照
   */
  private void showCamera() {
    // The camera result is cropped and compressed before it returns, and onActivityResult uploads
    // the cropped path.
    PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .previewImage(true)// 是否可预览图片
            .enableCrop(true)// 是否裁剪
            .compress(true)// 是否压缩
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(188);
  }

  /**
   * 选择相册
   */

  private void showAlbum() {
    // 进入相册
    PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.SINGLE)
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .enableCrop(true)
            .compress(true)
            .glideOverride(140, 140)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .forResult(188);
  }

}
