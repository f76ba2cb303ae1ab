/*
 * Publishes a supply-and-demand entry: the user fills five text fields, attaches up to five photos
 * that are uploaded one at a time, and submits through AddDemandInformationPresenter.
 * selectImgList is shared by the image adapter, the upload callback and onCommit. It starts with
 * one blank entry that marks the add slot, and each uploaded path is inserted at index 0 so the
 * blank stays last. Photo picking runs from addImage to showPopueWindow, then to showAlbum or
 * showCamera, which return to onActivityResult under request code 188. onCommit joins the uploaded
 * paths and sends them with the text fields; the presenter answers through
 * addDemandInformationSuccess or showError.
 */
package io.dcloud.ldcyl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.InTheProcessIngImageAdapter;
import io.dcloud.ldcyl.bean.HeadUploadVo;
import io.dcloud.ldcyl.mvp.addDemandInformation.AddDemandInformationPresenter;
import io.dcloud.ldcyl.mvp.addDemandInformation.AddDemandInformationView;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.DialogUtil;
import io.dcloud.ldcyl.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddSupplyDemandActivity extends BaseActivity implements AddDemandInformationView {
	Toolbar toolbar;
	TextView tvTitle;
	EditText etName;
	EditText etTitle;
	EditText etTel;
	EditText etAddress;
	EditText etIntro;
	RecyclerView rvImage;
	private AddSupplyDemandActivity mActivity;
	EditText[] etInputs;
	private InTheProcessIngImageAdapter imageAdapter;
	/**
	 * Uploaded image paths followed by the blank add entry; after uploads of a then b the list is
	 * ["b", "a", ""].
	 */
	List<String> selectImgList = new ArrayList<>();
	/**
	 * Indexes of etInputs that justInput skips; -1 matches no index, so every field is checked.
	 */
	List<Integer> ignoreIndex = Arrays.asList(-1);
	private List<LocalMedia> selectList = new ArrayList<>();
	/**
	 * Path from the latest successful upload; onCommit refuses to submit while this is still
	 * empty.
	 */
	private String IMG_PATH = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_supply_demand;
	}

	@Override
	public void initView() {
		mActivity = this;
		setToolbar(toolbar, tvTitle, "供需信息发布");
		ImmersionBar.with(this)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.init();
		// This blank entry is the one that size() counts in addImage and that onCommit's loop
		// leaves out.
		selectImgList.add("");
		LinearLayoutManager imageLayoutManager = new LinearLayoutManager(this);
		imageLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvImage.setLayoutManager(imageLayoutManager);
		imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
			@Override
			public void addImage() {
				// size() counts the blank trailing entry, so 6 means five uploaded paths.
				if (selectImgList.size() == 6) {
					showToast("最多只能添加5张图片");
				} else {
					showPopueWindow();
				}
			}

			@Override
			public void removeImage(int position) {
				// Removes by adapter position and hands the same list back to the adapter to
				// redraw.
				selectImgList.remove(position);
				imageAdapter.setNewData(selectImgList);
			}

			@Override
			public void review(int position) {
				RoundedCorners tempRoundedCorners = new RoundedCorners(4);
				RequestOptions hintOption = new RequestOptions()
						.placeholder(R.drawable.def_qiye)
						.fallback(R.drawable.def_qiye)
						.error(R.drawable.def_qiye)
						.dontAnimate();
				RequestOptions requestOptions = RequestOptions.bitmapTransform(tempRoundedCorners);
				// Shows the image at position in a dialog, using a fixed address prefix plus the
				// stored path and 4-pixel rounded corners.
				DialogUtil.showImageDialog(mActivity, "https://static.images.example/" + selectImgList.get(position), requestOptions);
			}
		});
		rvImage.setAdapter(imageAdapter);

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		addDemandInformationPresenter = new AddDemandInformationPresenter();
		addDemandInformationPresenter.attachView(this);
	}
	/**
	 * Returns true, after one toast, at the first empty field in etInputs order (name, title, tel,
	 * address, intro); false means all five are filled.
	 */
	private boolean justInput() {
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
		return false;
	}
	public void onCommit(View view) {
		if (justInput()) {
			return;
		}
		// More than the blank entry means at least one uploaded photo is still in the list.
		if (selectImgList.size() > 1 && !TextUtils.isEmpty(IMG_PATH)) {
			StringBuffer tempImgSb = new StringBuffer();

			// The loop stops before the last entry, the blank one, and puts "-" between paths. For
			// ["b", "a", ""], endIndex is 2: i=0 appends "b-" and i=1 appends "a", giving "b-a".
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
			ConfigData.getCurrentUser();
			HashMap<String, Object> map = new HashMap<>();
			map.put("issuer", etName.getText().toString());
			map.put("title", etTitle.getText().toString());
			map.put("contactNumber", etTel.getText().toString());
			map.put("address", etAddress.getText().toString());
			map.put("intro", etIntro.getText().toString());
			// The remake key is always sent as an empty string.
			map.put("remake", "");
			map.put("images", tempImgSb.toString());
			addDemandInformationPresenter.addDemandInformation(map);
		} else {
			centerToast("请拍摄产品照片");
		}
	}

	AddDemandInformationPresenter addDemandInformationPresenter;

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showError(String errorMsg) {
		// Posting to the UI thread lets the toast show whichever thread reports the error.
		runOnUiThread(() -> centerToast(errorMsg));
	}

	@Override
	public void addDemandInformationSuccess(String msg) {
		// The success toast is queued first, then finish closes the screen.
		runOnUiThread(() -> {
			centerToast("发布成功");
			finish();
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 188 is the request code used by both showCamera and showAlbum; cancelled picks and other
		// requests fall through untouched.
		if (resultCode == RESULT_OK && requestCode == 188) {
			List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
			selectList.addAll(images);
			selectList = PictureSelector.obtainMultipleResult(data);
			if (images.size() > 0) {
				// Only the first picked item is uploaded, by its compressed path, since both
				// pickers enable compress(true).
				String imgPath = images.get(0).getCompressPath();
				System.out.println(imgPath);
				File imgFile = new File(imgPath);
				// If the file is not on disk, nothing is uploaded and no message is shown.
				if (imgFile.exists()) {
					xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
						@Override
						public void uploadSucceed(String result) {
							System.out.println(result);
							Gson gson = new Gson();
							HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
							}.getType());
							// A status of 1 is treated as success, with result holding the stored
							// path; any other status only shows a toast.
							if (vo.status == 1) {
								String urlPath = vo.result;
								IMG_PATH = urlPath;
								System.out.println(urlPath);
								// Inserting at index 0 keeps the blank add entry at the end, which
								// addImage and onCommit depend on.
								selectImgList.add(0, IMG_PATH);
								imageAdapter.setNewData(selectImgList);
							} else {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										centerToast("图片上传失败");
									}
								});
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

	private void showPopueWindow() {

		View popView = View.inflate(this, R.layout.popupwindow_camera_need, null);
		TextView tv_title = popView.findViewById(R.id.popupwindow_camera_need_tv_title);
		Button bt_album = popView.findViewById(R.id.btn_pop_album);
		Button bt_camera = popView.findViewById(R.id.btn_pop_camera);
		Button bt_cancle = popView.findViewById(R.id.btn_pop_cancel);
		tv_title.setText("添加供需照片的方式");
		int weight = getResources().getDisplayMetrics().widthPixels;
		// The popup spans the full width and a third of the height; on a 1080 by 1920 screen that
		// is 1080 by 640 pixels.
		int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;
		PopupWindow popupWindow = new PopupWindow(popView, weight, height);
		popupWindow.setAnimationStyle(R.style.pop_animation);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		bt_album.setOnClickListener(v -> {
			//跳相册
			showAlbum();
			popupWindow.dismiss();
		});
		bt_camera.setOnClickListener(v -> {
			//打开照相机
			showCamera();
			popupWindow.dismiss();
		});
		bt_cancle.setOnClickListener(v -> {
			//关闭窗体
			popupWindow.dismiss();
		});
		// Every way of closing the popup ends here, so the dimmed window always returns to full
		// opacity.
		popupWindow.setOnDismissListener(() -> {
			//pop消失，设置透明度
			//获取当前Activity布局属性值并设置透明度
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 1f;
			getWindow().setAttributes(lp);
		});
		//设置背景透明度setAttributes lp修改属性值
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		//设置透明度
		lp.alpha = 0.5f;
		//设置当前布局属性值，通过当前布局获取getWindow
		getWindow().setAttributes(lp);
		//显示在xml提供的视图当中
		popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);

	}

	/**
	 * Takes one photo with the camera, compressed and without cropping; the result comes back to
	 * onActivityResult under 188.
	 */
	private void showCamera() {
		PictureSelector.create(this)
				.openCamera(PictureMimeType.ofImage())
				.previewImage(false)
				.enableCrop(false)
				.compress(true)
				.rotateEnabled(false)
				.scaleEnabled(true)
				.forResult(188);
	}

	/**
	 * Opens the gallery for exactly one image (min and max are both 1), compressed and uncropped,
	 * returning under the same request code 188 as the camera.
	 */
	private void showAlbum() {
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.maxSelectNum(1)
				.minSelectNum(1)
				.imageSpanCount(4)
				.selectionMode(1)
				.previewImage(false)
				.isCamera(true)
				.isZoomAnim(true)
				.enableCrop(false)
				.compress(true)
				.glideOverride(140, 140)
				.withAspectRatio(1, 1)
				.rotateEnabled(false)
				.scaleEnabled(true)
				.forResult(188);
	}
}
