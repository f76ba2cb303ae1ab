/*
 * Lets the user publish a listing, either a house rental or sale or an old-item exchange depending
 * on the "type" extra, with five text fields and up to five uploaded photos. initView picks the
 * wording from the type and builds a horizontal image list backed by selectImgList, whose last
 * entry is always an empty placeholder used as the add tile. A photo chosen through
 * ImageSelectTools comes back in onActivityResult and is uploaded with xUtilsTools, and the
 * returned server path is inserted at the front of selectImgList. onCommit validates the form,
 * joins the uploaded paths with "-" and hands a map to AddGoodsExchangePresenter, which initData
 * must have attached first.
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.InTheProcessIngImageAdapter;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addGoodsExchange.AddGoodsExchangePresenter;
import io.dcloud.ldcyl.mvp.addGoodsExchange.AddGoodsExchangeView;
import io.dcloud.ldcyl.tools.DialogUtil;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房屋租售
 */
public class AddHouseRentingActivity extends BaseActivity implements AddGoodsExchangeView {

    private AddHouseRentingActivity mContext;

    /**
     * Assigned by AddHouseRentingActivity_ViewBinding, which writes these fields directly, so they
     * are left non-private.
     */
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

    AddGoodsExchangePresenter addGoodsExchangePresenter;

    private InTheProcessIngImageAdapter imageAdapter;
    /**
     * Holds uploaded server paths, newest first, followed by the empty placeholder; a size of 1
     * means no photo has been uploaded yet.
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * "1" selects the house wording; any other value selects the exchange wording; the value is
     * also sent as "type" when committing.
     */
    private String type = "1";//类型 1租售，其他为交换

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_house_renting;
    }

    @Override
    public void initView() {
        // Requires the starting Intent to carry extras with a "type" string; if either is absent,
        // this line or the equals call throws NullPointerException.
        type = getIntent().getExtras().getString("type");
        if (type.equals("1")) {
            this.setToolbar(toolbar, tvTitle, "房屋租售");
            tvMessage.setText("房屋介绍：");
        } else {
            this.setToolbar(toolbar, tvTitle, "旧物交换");
            tvMessage.setText("物品介绍：");
        }
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        mContext = this;

        // 末尾的空项作为“添加图片”占位
        selectImgList.add( "");

        LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
        imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(imageLayoutManager);
        // The adapter reports three actions: tapping the add tile, deleting an entry by position
        // and previewing an entry by position.
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // The size includes the placeholder entry, so 6 means five real images.
                if (selectImgList.size()==6) {
                    showToast("最多只能添加5张图片");
                } else {
                    // Only the camera permission is tested; when it is missing, all three
                    // permissions are requested and this tap does not open the picker.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mContext, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("需要拍照权限");
                    } else {
                        new ImageSelectTools(mContext, null).showPopueWindow();
                    }
                }
            }

            @Override
            public void removeImage(int position) {
                // The position indexes selectImgList directly, so the adapter's positions must
                // match the list, placeholder included.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                RoundedCorners tempRoundedCorners = new RoundedCorners(4);

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();

                // Rounds the preview's corners by 4 pixels.
                RequestOptions option = RequestOptions.bitmapTransform(tempRoundedCorners);

                // Entries are server paths, so a fixed host prefix is prepended to display them.
                DialogUtil.showImageDialog(mContext,"https://files.example/"+selectImgList.get(position),option);
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Created and attached here so onCommit has a presenter to call.
        addGoodsExchangePresenter = new AddGoodsExchangePresenter();
        addGoodsExchangePresenter.attachView(this);
    }

    /**
     * Click handler for the upload icon, wired in the view binding; it follows the same
     * permission-then-picker path as addImage but without the five-image count test.
     */
    public void onAddImage(View view){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this
                    , new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}       ,1);
            showToast("需要拍照权限");
        }else{
            new ImageSelectTools(this,null).showPopueWindow();
        }
    }

    public void onCommit(View view) {
        // All five text fields go to EditTextUtils.isNulls; a true result stops the commit with a
        // toast.
        if (EditTextUtils.isNulls(etTitle, etName, etPhone, etAddress, etMessage)) {
            showToast("请将必填项填写完整");
        } else if (selectImgList.size()==1||TextUtils.isEmpty(IMG_PATH)) {
            // Reached when the list holds only the placeholder or IMG_PATH is still empty, meaning
            // no upload has succeeded.
            centerToast("请拍摄照片");
        } else {
            // Disables the button for 2 seconds so quick repeated taps cannot send several
            // submissions; it is re-enabled whatever the request outcome.
            view.setEnabled(false);
            new Handler().postDelayed(() -> view.setEnabled(true), 2000);

            // 用“-”拼接已上传的图片路径，跳过末尾的占位项
            StringBuffer tempImgSb=new StringBuffer();
            // endIndex excludes the trailing placeholder; for ["a","b",""] it is 2, i=0 appends
            // "a-", i=1 equals endIndex-1 and appends "b", giving "a-b".
            int endIndex=selectImgList.size()-1;
            for (int i=0;i<endIndex;i++){
                if(!TextUtils.isEmpty(selectImgList.get(i))){
                    if(i==endIndex-1){
                        tempImgSb.append(selectImgList.get(i));
                    } else {
                        tempImgSb.append(selectImgList.get(i));
                        tempImgSb.append("-");
                    }
                }
            }

            // Keys are the field names the presenter's publish request sends.
            HashMap<String, Object> map = new HashMap<>();
            map.put("title", etTitle.getText().toString());//标题
            map.put("contactor", etName.getText().toString());//联系人名称
            map.put("contactMobile", etPhone.getText().toString());//联系人电话
            map.put("address", etAddress.getText().toString());//地址
            map.put("adjunct", tempImgSb.toString());//附件
            map.put("type", type);//类型
            map.put("content", etMessage.getText().toString());//内容描述
            // The outcome returns through addGoodsExchangeSuccess or showError.
            addGoodsExchangePresenter.addGoodsExchange(map);
        }
    }


    @Override
    public void addGoodsExchangeSuccess(String msg) {
        // Posts to the UI thread so the toast and finish run there whatever thread the presenter
        // calls back on.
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
        // Posted to the UI thread for the same reason as the success callback.
        runOnUiThread(() -> showToast(errorMsg));
    }

    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results carrying the picker's request code are handled; anything else is
        // ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择器的返回请求码
            if (requestCode == 188) {
                final List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(images);
                selectList = PictureSelector.obtainMultipleResult(data);
                if (images.size() > 0) {
                    // Only the first selected image is used, by its compressed path; if that file
                    // does not exist, nothing is uploaded and no message is shown.
                    String imgPath = images.get(0).getCompressPath();
                    System.out.println(imgPath);
                    File imgFile = new File(imgPath);
                    if (imgFile.exists()) {
                        // The JSON reply is parsed into HeadUploadVo; status 1 means success, with
                        // result holding the stored path.
                        xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                            @Override
                            public void uploadSucceed(String result) {
                                System.out.println(result);
                                Gson gson = new Gson();
                                HeadUploadVo headUploadVo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                                }.getType());
                                if (headUploadVo.status == 1) {
                                    String imgUrl = headUploadVo.result;
                                    // Inserting at index 0 keeps the placeholder last, and setting
                                    // IMG_PATH satisfies the photo check in onCommit.
                                    IMG_PATH=imgUrl;
                                    System.out.println(imgUrl);
                                    selectImgList.add(0,IMG_PATH);
                                    imageAdapter.setNewData(selectImgList);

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
            }
        }
    }

    /**
     * Last successfully uploaded path; empty until the first upload succeeds.
     */
    private String IMG_PATH="";

}
