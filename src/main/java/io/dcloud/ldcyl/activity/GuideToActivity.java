package io.dcloud.ldcyl.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;

import java.io.File;

public class GuideToActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_guide_to_iv_image)
    ImageView ivImage;
    @BindView(R.id.activity_guide_to_iv_details)
    SubsamplingScaleImageView ivDetails;

    private GestureDetector gestureDetector;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "办事指南");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Requires a "coverimg" extra, used as the path appended to the image host; getExtras()
        // must not be null.
        String imageUrl = getIntent().getExtras().getString("coverimg");
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Coordinates are only valid once the image is ready; the converted point is
                // discarded.
                if (ivDetails.isReady()) {
                    ivDetails.viewToSourceCoord(e.getX(), e.getY());
                }
                // Returning false from the tap callbacks leaves the view's own zoom and pan
                // handling in place.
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

        RequestOptions options = new RequestOptions();
        // downloadOnly hands back a file on disk, which the subsampling view needs to decode a
        // large image in tiles instead of loading one bitmap.
        Glide.with(this).load("https://static.imagehost.example/" + imageUrl).apply(options).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                ivDetails.setImage(ImageSource.uri(resource.getAbsolutePath()),
                        new ImageViewState(1.0f, new PointF(0, 0), 0));
            }
        });

        //设置图片的触摸监听
        ivDetails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Whatever the detector returns is passed on as the touch result.
                return gestureDetector.onTouchEvent(event);//返回手势监听结果并传递
            }
        });
    }
}
