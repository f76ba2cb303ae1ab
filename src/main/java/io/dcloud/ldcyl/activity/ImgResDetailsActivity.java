/*
 * Full-screen viewer for an image bundled as an app resource, whose id arrives in the "resId"
 * extra. The image appears in a zoomable SubsamplingScaleImageView. A confirmed single tap on the
 * image, or a click on the surrounding layout, closes the screen.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

public class ImgResDetailsActivity extends BaseActivity {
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
        // Extras must be present. Bundle.getInt returns 0 when "resId" is absent.
        Bundle bundle = getIntent().getExtras();
        int resId = bundle.getInt("resId");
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
        // The image starts at scale 0.1, centred on source point (0, 0), with orientation 0.
        ivDetails.setImage(ImageSource.resource(resId), new ImageViewState(0.1f, new PointF(0, 0), 0));
        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result is returned, so events it does not consume still reach the
                // image view's own pan and zoom handling.
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }
}
