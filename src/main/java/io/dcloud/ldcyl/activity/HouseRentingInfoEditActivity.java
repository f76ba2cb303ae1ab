/*
 * Lets a user edit an existing listing fetched by the id passed in the intent. The listing is a
 * house rental when type is "1" and a goods exchange for any other type. initView reads the extras
 * and builds a horizontal image strip over selectImgList, which starts with one empty entry;
 * images are always inserted ahead of that entry, so it stays last. initData asks
 * QueryGoodsExchangeByIdPresenter for the record, and queryGoodsExchangeByIdSuccess prepends the
 * stored images and fills the fields. Picked photos come back through onActivityResult, are
 * uploaded, and the returned path is prepended to the same list. onCommit validates the form,
 * joins the paths with "-" and sends everything through UpdateGoodsExchangePresenter, whose
 * success callback closes the screen.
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
import android.widget.ImageView;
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

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.InTheProcessIngImageAdapter;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdPresenter;
import io.dcloud.ldcyl.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdView;
import io.dcloud.ldcyl.mvp.updateGoodsExchange.UpdateGoodsExchangePresenter;
import io.dcloud.ldcyl.mvp.updateGoodsExchange.UpdateGoodsExchangeView;
import io.dcloud.ldcyl.tools.DialogUtil;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HouseRentingInfoEditActivity extends BaseActivity implements QueryGoodsExchangeByIdView, UpdateGoodsExchangeView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etTitle;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    TextView tvMessage;
    EditText etMessage;
    ImageView ivImage;
    RecyclerView rvImage;

    private HouseRentingInfoEditActivity mContext;
    /**
     * Record id from the intent. It is used for the query and sent back unchanged as "id" in the
     * update.
     */
    private String id = "";
    private String title = "";
    /**
     * "1" selects the house-rental title and label; any other value selects the goods-exchange
     * wording. The value is passed through unchanged in the update.
     */
    private String type = "1";
    /**
     * Image paths followed by one empty tail entry. The adapter, the query and upload callbacks,
     * and onCommit all share this list.
     */
    List<String> selectImgList = new ArrayList<>();
    private InTheProcessIngImageAdapter imageAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Most recent image path. It is seeded from the first stored image on load and replaced on
     * each successful upload, and onCommit refuses to submit while it is empty.
     */
    private String IMG_PATH = "";
    UpdateGoodsExchangePresenter updateGoodsExchangePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_renting_info_edit;
    }

    @Override
    public void initView() {
        // The launching intent must carry extras holding id, title and type.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        title = bundle.getString("title");
        type = bundle.getString("type");

        if (type.equals("1")){
            setToolbar(toolbar, tvTitle, "房屋租售-编辑");
            tvMessage.setText("房屋介绍：");
        }else{
            setToolbar(toolbar, tvTitle, "旧物交换-编辑");
            tvMessage.setText("物品介绍：");
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        mContext = this;

        // Seeds the empty tail entry before the adapter is built, so the strip shows only that
        // entry until data arrives.
        selectImgList.add("");

        LinearLayoutManager llImage = new LinearLayoutManager(this);
        llImage.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(llImage);


        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // The size counts the empty tail entry, so 6 means five real images. Adding is
                // refused at that point.
                if (selectImgList.size() > 5) {
                    showToast("最多只能添加5张图片");
                    return;
                }
                // Only the camera permission is checked, but camera and both storage permissions
                // are requested together under request code 1. This tap only shows a toast, so the
                // picker opens on a later tap once camera access is granted.
                if (ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // 如果没有获得拍照权限,申请拍照权限
                    ActivityCompat.requestPermissions(mContext, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    }, 1);
                    showToast("需要拍照权限");
                } else {
                    new ImageSelectTools(mContext, null).showPopueWindow();
                }
            }

            @Override
            public void removeImage(int position) {
                // Removing shifts later entries left before the list is handed back to the
                // adapter. If every real image is removed, the list size drops to 1 and onCommit's
                // size check refuses to submit.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                // The preview prefixes a fixed host to the entry, so entries are expected to be
                // server-side paths as returned by the query or the upload.
                DialogUtil.showImageDialog(mContext, "https://static.example/" + selectImgList.get(position), options);
            }
        });

        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //请求相关信息
        QueryGoodsExchangeByIdPresenter queryGoodsExchangeByIdPresenter = new QueryGoodsExchangeByIdPresenter();
        // Both presenters attach this activity as their view before any request is made. Only the
        // update presenter is kept in a field, because onCommit needs it later.
        queryGoodsExchangeByIdPresenter.attachView(this);
        // Relies on id having already been read from the extras in initView.
        queryGoodsExchangeByIdPresenter.queryGoodsExchangeById(id);
        updateGoodsExchangePresenter = new UpdateGoodsExchangePresenter();
        updateGoodsExchangePresenter.attachView(this);
    }

    /**
     * Click handler for the upload icon, wired by the view binding. It uses the same permission
     * gate as the strip's add slot but does not apply the five-image limit.
     */
    public void onAddImage(View view) {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有获得拍照权限,申请拍照权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, 1);
            showToast("需要拍照权限");
        } else {
            new ImageSelectTools(this, null).showPopueWindow();
        }
    }

    public void onCommit(View view) {
        // Every text field is required. An image is also required, checked next: one left in the
        // list besides the empty tail entry, and IMG_PATH.
        if (EditTextUtils.isNulls(etTitle, etName, etPhone, etAddress, etMessage)) {
            showToast("请将必填项填写完整");
            return;
        }
        if (selectImgList.size() <= 1 || TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请拍摄照片");
            return;
        }
        // Disabling the button for three seconds blocks repeat taps. The timer re-enables it
        // whether or not the request has finished.
        view.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            view.setEnabled(true);
        }, 3000);

        //处理图片
        StringBuffer tempImgSb = new StringBuffer();
        // endIndex leaves out the empty tail entry. For ["a.jpg", "b.jpg", ""], endIndex is 2: i=0
        // appends "a.jpg-", and i=1 equals endIndex-1 so it appends "b.jpg" alone, giving
        // "a.jpg-b.jpg". Empty entries before the tail are skipped.
        final int endIndex = selectImgList.size() - 1;
        for (int i = 0; i < endIndex; i++) {
            if (!TextUtils.isEmpty(selectImgList.get(i))) {
                if (i == (endIndex - 1)) {
                    tempImgSb.append(selectImgList.get(i));
                } else {
                    tempImgSb.append(selectImgList.get(i));
                    tempImgSb.append("-");
                }
            }
        }
        // adjunct carries the "-"-joined paths, the same format that queryGoodsExchangeByIdSuccess
        // splits when loading. id identifies the record being updated.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", etTitle.getText().toString());
        map.put("contactor", etName.getText().toString());
        map.put("contactMobile", etPhone.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("adjunct", tempImgSb.toString());
        map.put("type", type);
        map.put("content", etMessage.getText().toString());
        map.put("id", id);
        updateGoodsExchangePresenter.updateGoodsExchange(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void queryGoodsExchangeByIdSuccess(ExtendMap<String, Object> result) {
        // Posts the work to the UI thread before touching any views.
        runOnUiThread(() -> {
            // An adjunct of "a-b" becomes ["a", "b", ""] once the parts are inserted at index 0.
            // An empty adjunct splits into one empty string, giving ["", ""] and leaving IMG_PATH
            // empty.
            String[] imageBank = result.getString("adjunct").split("-");
            List<String> imgList = new ArrayList<>();
            for (String url : imageBank) {
                imgList.add(url);
            }
            // Seeding IMG_PATH from the first stored image lets an unchanged record pass
            // onCommit's image check.
            IMG_PATH = imageBank[0];
            selectImgList.addAll(0, imgList);
            imageAdapter.setNewData(selectImgList);
            etTitle.setText(result.getString("title"));
            etMessage.setText(result.getString("content"));
            etName.setText(result.getString("contactor"));
            etPhone.setText(result.getString("contactMobile"));
            etAddress.setText(result.getString("address"));
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful PictureSelector choose result is handled; any other request code or
        // result is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(images);
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            if (images.size() > 0) {
                // Only the first picked item is used, through its compressed file path. If that
                // file does not exist, nothing further happens.
                String path = images.get(0).getCompressPath();
                System.out.println(path);
                File file = new File(path);
                if (file.exists()) {
                    // A reply with status 1 makes the returned path the new IMG_PATH. Any other
                    // status, or a transport failure, shows an upload-failed toast on the UI
                    // thread.
                    xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {
                        @Override
                        public void uploadSucceed(String result) {
                            System.out.println(result);
                            HeadUploadVo vo = new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {}.getType());
                            if (vo.status == 1) {
                                String avatar = vo.result;
                                IMG_PATH = avatar;
                                System.out.println(avatar);
                                // Inserting at index 0 puts the newest image first and keeps the
                                // empty tail entry last.
                                selectImgList.add(0, IMG_PATH);
                                imageAdapter.setNewData(selectImgList);
                            } else {
                                runOnUiThread(() -> centerToast("图片上传失败"));
                            }
                        }

                        @Override
                        public void uploadFailure(String result) {
                            System.out.println(result);
                            runOnUiThread(() -> centerToast("图片上传失败"));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void updateGoodsExchangeSuccess(String msg) {
        // A successful update shows a toast and closes the editor on the UI thread.
        runOnUiThread(() -> {
            showToast("修改成功");
            finish();
        });
    }
}
