/*
 * A form for submitting a difficulty appeal: four text fields and one uploaded image. Tapping the
 * image opens ImageSelectTools. The picker's result is handled in onActivityResult, which uploads
 * the first image's compressed file and keeps the returned server path in IMG_PATH. onCommit needs
 * a login token and all four fields filled. It then disables its button for three seconds and
 * sends the field values with IMG_PATH as "imgs" to the presenter. IMG_PATH is the state the
 * upload callback and the submit share, so a submit sends whatever upload last succeeded, or an
 * empty string.
 */
package io.dcloud.ldcyl.fragment.unclassified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.addDifficultDemand.AddDifficultDemandPresenter;
import io.dcloud.ldcyl.mvp.addDifficultDemand.AddDifficultDemandView;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.EditTextUtils;
import io.dcloud.ldcyl.tools.ImageSelectTools;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DifficultToAppealFragment extends BaseFragment implements AddDifficultDemandView {

    @BindView(R.id.fragment_difficult_to_appeal_et_name)
    EditText etName;
    @BindView(R.id.fragment_difficult_to_appeal_et_phone)
    EditText etPhone;
    @BindView(R.id.fragment_difficult_to_appeal_et_address)
    EditText etAddress;
    @BindView(R.id.fragment_difficult_to_appeal_et_message)
    EditText etMessage;
    @BindView(R.id.fragment_difficult_to_appeal_iv_upload_image)
    ImageView ivImage;

    AddDifficultDemandPresenter addDifficultDemandPresenter;

    /**
     * The host activity is captured in initView so that Glide can use it inside the upload
     * callback.
     */
    private Context mContext;

    //图片路径
    List<String> selectImgList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path from the last successful upload. It is empty until then and cleared after a
     * successful submit.
     */
    private String IMG_PATH = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_difficult_to_appeal;
    }

    @Override
    protected void initView(View rootView) {
        mContext = getActivity();
    }

    @Override
    public void initData() {
        super.initData();

        addDifficultDemandPresenter = new AddDifficultDemandPresenter();
        addDifficultDemandPresenter.attachView(this);


    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The error callback may arrive off the main thread, so the toast is posted to the UI
        // thread.
        getActivity().runOnUiThread(() -> centerToast(errorMsg));
    }

    @OnClick(R.id.fragment_difficult_to_appeal_iv_upload_image)
    public void onAddImage(View view) {
        new ImageSelectTools(getActivity(), null).showPopueWindow();
    }

    @OnClick(R.id.fragment_difficult_to_appeal_tv_commit)
    public void onCommit(final View view){

        T_User user = ConfigData.getCurrentUser();
        // With no token, the submit ends here: the user gets a toast and the login screen opens
        // with request code 302, which the switch in onActivityResult does not handle.
        if (TextUtils.isEmpty(user.getJwtToken())){
            showToast("请先登录！");
            startActivityForResult(new Intent(getActivity(), NewLoginActivity.class),302);
            return;
        }


        // All four fields are required, and a single empty one stops the submit before anything is
        // sent.
        if (EditTextUtils.isNulls(etName, etPhone, etAddress, etMessage)){
            showToast("请将必填项填写完整");
            return;
        }

        // The commit view is disabled for three seconds on a timer, whatever the response. This
        // blocks repeat submits during that time.
        view.setEnabled(false);
        new Handler().postDelayed(()->{
            view.setEnabled(true);
        },3000);

        StringBuffer tempImgSb = new StringBuffer();
        for (int i = 0,p = selectImgList.size()-1; i < p; i++) {
            if (!TextUtils.isEmpty(selectImgList.get(i))){
                if (i==p-1){
                    tempImgSb.append(selectImgList.get(i));
                }else {
                    tempImgSb.append(selectImgList.get(i));
                    tempImgSb.append("-");
                }
            }
        }

        HashMap<String,Object> map = new HashMap<>();

        map.put("contacts",etName.getText().toString());
        map.put("contactMobile",etPhone.getText().toString());
        map.put("unitNumber",etAddress.getText().toString());
        map.put("context",etMessage.getText().toString());
        // Only the single IMG_PATH value is sent as "imgs".
        map.put("imgs",IMG_PATH);


        addDifficultDemandPresenter.addDifficultDemand(map);
    }


    @Override
    public void addDifficultDemandSuccess(String msg) {
        // On the UI thread, the success handler clears the four fields and the stored path and
        // puts the placeholder image back, so the next appeal starts empty.
        getActivity().runOnUiThread(()->{
            centerToast("提交成功");

            etName.setText("");
            etPhone.setText("");
            etAddress.setText("");
            etMessage.setText("");
            IMG_PATH = "";
            ivImage.setImageResource(R.mipmap.shangchuan);

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(images);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        // Only the first chosen image is used, and only through its compressed
                        // file path.
                        String imgPath = images.get(0).getCompressPath();
                        System.out.println(imgPath);
                        final File imgFile = new File(imgPath);
                        // If the compressed file does not exist, nothing is uploaded and no
                        // message is shown.
                        if (imgFile.exists()) {
                            //开始上传
                            xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String result) {
                                    //上传成功
                                    System.out.println(result);
                                    Gson gson = new Gson();
                                    // The response JSON is parsed into HeadUploadVo. A status of 1
                                    // is treated as success, with result holding the stored path.
                                    HeadUploadVo vo = gson.fromJson(result,
                                            new TypeToken<HeadUploadVo>() {
                                            }.getType()
                                    );
                                    if (vo.status == 1) {
                                        String urlPath = vo.result;
                                        IMG_PATH = urlPath;
                                        System.out.println(urlPath);
                                        // The preview loads the returned path under a fixed base
                                        // URL.
                                        Glide.with(mContext).load("https://static.example/"+IMG_PATH).into(ivImage);

                                        //添加图片路径到图片路径集合,第0项插入
                                        selectImgList.add(0, IMG_PATH);
                                    } else {
                                        // Any status other than 1 shows the same failure toast as
                                        // a transport failure.
                                        getActivity().runOnUiThread(()->{
                                            centerToast("图片上传失败");
                                        });

                                    }

                                }

                                @Override
                                public void uploadFailure(String result) {
                                    System.out.println(result);
                                    //上传失败
                                    getActivity().runOnUiThread(()->{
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
