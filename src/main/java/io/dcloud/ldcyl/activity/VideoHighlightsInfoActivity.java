/*
 * Plays one video given as a path relative to a fixed static host. initView reads the "videoUrl"
 * extra, and initData builds the full URL. If CSGXApplication.qbSdkInitResult is true, the video
 * plays in an HTML5 video tag inside the X5 WebView; otherwise it plays in the native MyVideoView
 * with a MediaController. The same flag decides whether the lifecycle callbacks resume and pause
 * the WebView. onDestroy destroys the WebView in both cases.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.MyVideoView;

/**
 * Plays the "videoUrl" (a path relative to the static resource host) passed by PublicWelfareFragment
 * (public welfare videos) and VideoHighlightsActivity (video highlights); uses the X5 web player
 * when the X5 core is available, otherwise the native VideoView, same as VideoPlayActivity
 */
public class VideoHighlightsInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_play_view)
    MyVideoView myVideoView;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read in initView and used once in initData.
     */
    private String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_highlights_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频播放");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        videoUrl = getIntent().getExtras().getString("videoUrl");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The path is appended as is, so "v/a.mp4" becomes the host followed by "v/a.mp4", with no
        // slash added or removed.
        String mVideoUrl = "https://static.media-host.example/" + videoUrl;
        // Only one of the two players is made visible. The WebView lifecycle calls below check the
        // same flag.
        if (CSGXApplication.qbSdkInitResult) {
            myVideoView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Without this the autoplay attribute in the page would wait for a tap.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // The video fills the body, and margin and padding are zeroed so no border shows
            // around it.
            String html = "<html><body style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                    "<video playsinline x5-video-player-type=\"h5\" autoplay=\"autoplay\" controls=\"\"" +
                    " width=\"100%\" height=\"100%\"><source src=\"" + mVideoUrl + "\" type=\"video/mp4\" />" +
                    "</video></body></html>";
            // A translucent window format lets the WebView's video surface draw correctly in this
            // window.
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            // The base URL is empty, so the page can only rely on the absolute source URL embedded
            // in the HTML.
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        } else {
            webView.setVisibility(View.GONE);
            myVideoView.setVisibility(View.VISIBLE);
            // Native path: the controller supplies play, pause and seek, and start() begins
            // playback at once.
            myVideoView.setVideoURI(Uri.parse(mVideoUrl));
            myVideoView.setMediaController(new MediaController(this));
            myVideoView.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is only in use on the X5 path, so it is resumed and paused only then.
        if (CSGXApplication.qbSdkInitResult) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CSGXApplication.qbSdkInitResult) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, and on both paths, because the bound WebView exists in
        // either case.
        webView.destroy();
        super.onDestroy();
    }
}
