/*
 * Shows one work-news item as a zoomable image with its update date, and offers a
 * share-and-collect popup. initView reads the item id and type from the Intent, then initData
 * attaches a QueryWorkNewsByIdPresenter to this view and requests that id. On success,
 * queryAllWorkNewsSuccess stores the result map in resultData, formats the date, downloads the
 * cover image to a file and hands it to the SubsamplingScaleImageView. onShare reads title and
 * remark from the same resultData, so it does nothing until the query has succeeded. Errors arrive
 * through showError as a toast.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryWorkNewsById.QueryWorkNewsByIdView;
import io.dcloud.ldcyl.view.RewritePopwindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TheNewspaperInfoActivity extends BaseActivity implements QueryWorkNewsByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivDetails)
    SubsamplingScaleImageView ivDetails;
    @BindView(R.id.tvDatetime)
    TextView tvDatetime;

    /**
     * Created inside the success callback. The image's touch listener is installed in the same
     * block, so it never runs before this is set.
     */
    GestureDetector gestureDetector;

    String id = "";
    /**
     * Overwritten in initView by the Intent's type extra. It is sent as infoType in the collect
     * record and as the type parameter of the share URL.
     */
    private String INFO_TYPE = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_newspaper_info;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        INFO_TYPE = extras.getString("type");
        setToolbar(toolbar, tvTitle, "电子报详情");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

    }
    QueryWorkNewsByIdPresenter queryWorkNewsByIdPresenter;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryWorkNewsByIdPresenter = new QueryWorkNewsByIdPresenter();
        // attachView must come before the query so the presenter has a view to deliver the result
        // or the error to.
        queryWorkNewsByIdPresenter.attachView(this);
        queryWorkNewsByIdPresenter.queryWorkNewsById(id);
    }
    private ExtendMap<String, Object> resultData;

    @Override
    public void queryAllWorkNewsSuccess(ExtendMap<String, Object> result) {
        // The whole body is posted to the UI thread because it updates views.
        runOnUiThread(() -> {
            resultData = result;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a millisecond timestamp written as a decimal string. For example,
            // 86400000 formats as 1970-01-02 in a UTC zone, and a non-numeric value throws
            // NumberFormatException.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(result.getString("updateTime")))));

            gestureDetector = new GestureDetector(TheNewspaperInfoActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {

                    return false;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (ivDetails.isReady()) {
                        ivDetails.viewToSourceCoord(e.getX(), e.getY());
                    }
                    return false;
                }


            });
            RequestOptions options = new RequestOptions();
            // downloadOnly fetches the image to a local file instead of a bitmap, and the file
            // path is what the scale image view decodes from.
            Glide.with(this).load("https://static.media-site.example/"+ resultData.getString("coverimg")).apply(options).downloadOnly(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                    // Opens at scale 0.1, centred on the source origin, with no rotation.
                    ivDetails.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(0.1f, new PointF(0, 0), 0));

                }
            });
            ivDetails.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Whenever the detector returns false, the event also reaches the image view's
                    // own touch handling, so pinch and pan keep working.
                    return gestureDetector.onTouchEvent(event);
                }
            });
        });

    }

    /**
     * resultData is set only after a successful query; sharing before that does nothing.
     */
    public void onShare(View view) {
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");

        // The collect record carries the item's id, type and title, and the popup uses it when the
        // user toggles collection.
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);
        String outUrl = "https://www.share-site.example/app_share/index.html?type=" + INFO_TYPE + "&id=" + id;
        runOnUiThread(() -> {
            // The callback stores the new collection state. State 0 shows the first toast and any
            // other value shows the second.
            RewritePopwindow mPopwindow=new RewritePopwindow(this, null, 1, title, remark, outUrl, isCollection, state -> {
                isCollection = state;
                if(state==0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean);

            mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);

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
        // Posted to the UI thread because it shows a toast.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

}
