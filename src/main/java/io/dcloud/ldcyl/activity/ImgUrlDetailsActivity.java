/*
 * Full-screen viewer for a remote image whose address arrives in the "url" extra. Glide downloads
 * the image to a local file, and only then is the file shown in a zoomable
 * SubsamplingScaleImageView. A confirmed single tap on the image, or a click on the surrounding
 * layout, closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

import java.io.File;

public class ImgUrlDetailsActivity extends BaseActivity {
    SubsamplingScaleImageView ivDetails;
    RelativeLayout rlDetails;
    private GestureDetector gestureDetector;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_url_details;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bocop_dialog_bg)
                .statusBarDarkFont(false)
                .init();
        // Extras must be present and carry "url".
        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");

        // A confirmed single tap finishes the activity whether or not the image has loaded. Long
        // press and double tap do nothing here.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (ivDetails.isReady()) {
                    PointF sCoord = ivDetails.viewToSourceCoord(e.getX(), e.getY());
                    finish();
                } else {
                    finish();
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }
        });

        rlDetails.setOnClickListener(v -> finish());

        RequestOptions options = new RequestOptions();
        // downloadOnly fetches the source file rather than a decoded bitmap, so
        // SubsamplingScaleImageView can load it itself in tiles. The view stays empty until this
        // callback fires.
        Glide.with(this).load(url).apply(options).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                // The image starts at scale 0.1, centred on source point (0, 0), with orientation
                // 0.
                ivDetails.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(0.1f, new PointF(0, 0), 0));
            }
        });

        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets events it does not consume reach the image
                // view's pan and zoom handling.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
}
