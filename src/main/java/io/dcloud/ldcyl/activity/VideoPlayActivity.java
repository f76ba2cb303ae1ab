/*
 * Plays one video fetched by id and lists neighbouring videos in a list that grows upward on
 * pull-to-refresh and downward on load more. initView reads the id extra, and initData requests
 * that video. On success, initVideoData fills the fields, computes the starting page from rowNo,
 * picks the X5 web view player or the VideoView by an application flag, and wires the list and
 * refresh listeners; the list presenter then fetches that page. topPage and bottomPage mark the
 * loaded range, and pageStep records which way a pending request went so showError can undo it.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.VideoPlayAdapter;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.ldcyl.mvp.queryCorporateVideoById.QueryCorporateVideoByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCorporateVideoById.QueryCorporateVideoByIdView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.MyVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放
 */
public class VideoPlayActivity extends BaseActivity implements QueryCorporateVideoByIdView ,QueryAllBusinessByVideoView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_play_view)
    MyVideoView myVideoView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * First and last page currently loaded into the list. The list grows upward by lowering
     * topPage and downward by raising bottomPage.
     */
    int topPage = 1;
    int bottomPage = 1;
    /**
     * Direction of the pending list request: -1 for an upward page, 1 for a downward page, and 0
     * when none is pending. showError uses it to undo the page change.
     */
    private int pageStep = 0;

    VideoPlayAdapter videoPlayAdapter;

    private QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter;

    private String curId;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Replaced in initView by the id extra before initData sends it.
     */
    private String videoId = "1";
    /**
     * Fields of the video loaded by id. videoUrl is a path that gets the media host prefix before
     * playing.
     */
    private int rowNo;
    private String videoName;
    private String videoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频播放");
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Requires the launching intent to carry extras with an id, as VideoColumnActivity
        // supplies.
        videoId = getIntent().getExtras().getString("id");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        QueryCorporateVideoByIdPresenter queryCorporateVideoByIdPresenter = new QueryCorporateVideoByIdPresenter();
        queryCorporateVideoByIdPresenter.attachView(this);
        // The reply, queryCorporateVideoByIdSuccess, drives the rest of the setup.
        queryCorporateVideoByIdPresenter.queryCorporateVideoById(videoId);
    }

    /**
     * Fills the screen from the fetched video record and wires the list and refresh listeners. It
     * is called from queryCorporateVideoByIdSuccess on the UI thread.
     */
    private void initVideoData(ExtendMap<String, Object> tempMap) {
        curId = tempMap.getString("id");
        videoName = tempMap.getString("entName");
        videoUrl = tempMap.getString("videourl");
        rowNo = tempMap.getInt("rowNo");
        // Pages hold 10 rows, so integer division gives the page of this video. For example, rowNo
        // 23 gives 23 / 10 + 1 = 3, and rowNo 9 gives page 1. Both ends start on that page.
        topPage = rowNo / 10 + 1;
        bottomPage = rowNo / 10 + 1;
        tvName.setText(videoName);


        // The X5 web view player is used when the application-wide flag is set; otherwise the
        // platform VideoView plays the file.
        if (CSGXApplication.qbSdkInitResult) {
            initX5Play();
        } else {
            initVideoView();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // curId tells the adapter which row is the one playing.
        videoPlayAdapter = new VideoPlayAdapter(this, resultList, curId);
        recyclerView.setAdapter(videoPlayAdapter);
        // Tapping a row makes it current and switches the player to that row's video without
        // reloading the screen.
        videoPlayAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExtendMap<String, Object> itemMap = resultList.get(position);
            String id = itemMap.getString("id");
            String entName = itemMap.getString("entName");
            String videoUrl = itemMap.getString("videourl");
            videoPlayAdapter.setCurId(id);
            videoPlayAdapter.notifyDataSetChanged();
            tvName.setText(entName);
            // Repeats the player choice made in initVideoData, with an added null check on
            // webView.
            if (CSGXApplication.qbSdkInitResult&&webView!=null) {
                reLoadUrl(videoUrl);
            } else {
                myVideoView.setVideoURI(Uri.parse("https://static.media-host.example/" + videoUrl));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 has nothing above it, so the indicators are simply closed.
                        if (topPage == 1) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        } else {
                            // topPage is lowered before the request and pageStep set to -1 so a
                            // failure can raise it back. Passing true makes the success callback
                            // prepend the rows.
                            topPage--;
                            pageStep = -1;
                            queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(true, "", topPage + "", "10");

                        }
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // bottomPage is raised before the request and pageStep set to 1. Passing
                        // false makes the rows append.
                        bottomPage++;
                        pageStep = 1;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(false, "", bottomPage + "", "10");
                    }
                }, 500);
            }
        });
    }

    /**
     * Shows the web view in place of the VideoView, configures it for inline autoplay video, and
     * loads a generated page with one full-size video element pointing at the current video.
     */
    private void initX5Play() {
        webView.setVisibility(View.VISIBLE);
        myVideoView.setVisibility(View.GONE);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        com.tencent.smtt.sdk.WebSettings webSetting = webView.getSettings();
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//Allow JavaScript to open windows automatically
        webView.getSettingsExtension().setDisplayCutoutEnable(true);//cutout
        // Video options handed to the X5 extension through invokeMiscMethod under the name
        // setVideoParams.
        Bundle data = new Bundle();
        data.putBoolean("standardFullScreen", false);
        data.putBoolean("supportLiteWnd", false);//false: The widget is not turned on and the traditional fullscreen mode is adopted
        data.putInt("DefaultVideoScreen", 1);
        webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        webView.setVideoFullScreen(this, true);
        // Uses the same host prefix as the VideoView path, so both players resolve videoUrl the
        // same way.
        String mVideoUrl = "https://static.media-host.example/" + videoUrl;
        String html = "<html><body style =\"margin:0px; padding:0px; " +
                "width:100%;height:100%;\"><div style =\"margin:0px; padding:0px; " +
                "width:100%;height:100%;\"><video " +
                " title=\"Big Buck Bunny\" " +
                " playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" " +
                "poster=\"\" autoplay=\"autoplay\" controls=\"\" " +
                " width=\"100%\"" +
                " height=\"100%\"" +
                " preload=\"preload\">" +
                "<source src=" + "\"" +
                mVideoUrl + "\" type=\"video/mp4\" /></video></div></body></html>";


        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);


        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient() {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onReceivedIcon(com.tencent.smtt.sdk.WebView webView, Bitmap bitmap) {

            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                // Whatever title the page reports, the fixed text 标题 is passed on instead.
                super.onReceivedTitle(webView, "标题");
            }
        });

        // The HTML is loaded as data rather than fetched, so the page content comes only from the
        // string above.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    /**
     * Fallback player: shows the VideoView, hides the web view, attaches a MediaController and
     * starts playback of the host-prefixed path.
     */
    private void initVideoView() {
        myVideoView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        myVideoView.setVideoURI(Uri.parse("https://static.media-host.example/" + videoUrl));
        MediaController mediaController = new MediaController(this);
        myVideoView.setMediaController(mediaController);
        myVideoView.start();
    }

    /**
     * Loads the same HTML template with a new video path. It reuses the settings and chrome client
     * applied in initX5Play, and is only reached when the X5 flag is set.
     */
    private void reLoadUrl(String newUrl) {
        String html = "<html><body style =\"margin:0px; padding:0px; " +
                "width:100%;height:100%;\"><div style =\"margin:0px; padding:0px; " +
                "width:100%;height:100%;\"><video " +
                " title=\"Big Buck Bunny\" " +
                " playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" " +
                "poster=\"\" autoplay=\"autoplay\" controls=\"\" " +
                " width=\"100%\"" +
                " height=\"100%\"" +
                " preload=\"preload\">" +
                "<source src=" + "\"" +
                "https://static.media-host.example/" + newUrl + "\" type=\"video/mp4\" /></video></div></body></html>";
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is resumed and paused only when the X5 path is in use; on the VideoView
        // path it stays hidden.
        if (CSGXApplication.qbSdkInitResult) {
            if (null != webView)
                webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (CSGXApplication.qbSdkInitResult) {
            if (null != webView)
                webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroyed whenever it exists, whichever player was used.
        if (null != webView)
            webView.destroy();
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Undoes the page change of the failed request. If a refresh lowered topPage from 3 to 2 and
     * fails, it goes back to 3; a failed load more lowers bottomPage the same way. pageStep is
     * then cleared.
     */
    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
            if (pageStep < 0) {
                topPage++;
            } else if (pageStep > 0) {
                bottomPage--;
            }
            pageStep = 0;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * Runs on the UI thread because initVideoData touches views. The list presenter is created
     * only here, so the refresh listeners wired in initVideoData depend on this callback. The
     * first list request fetches bottomPage, the page holding the video.
     */
    @Override
    public void queryCorporateVideoByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            initVideoData(result);
            queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
            queryAllBusinessByVideoPresenter.attachView(this);
            queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(false, "", bottomPage + "", "10");
        });
    }

    /**
     * isTop picks the end: upward pages go before the existing rows and downward pages after.
     * setNewData hands the same list back to the adapter.
     */
    @Override
    public void queryAllBusinessByVideoSuccess(boolean isTop, List<ExtendMap<String, Object>> result) {

        runOnUiThread(() -> {
            if (isTop) {
                resultList.addAll(0, result);
                videoPlayAdapter.setNewData(resultList);
            } else {
                resultList.addAll(result);
                videoPlayAdapter.setNewData(resultList);
                // An empty downward page steps bottomPage back, so the next load more asks for the
                // same page again instead of moving past the end.
                if (result == null || result.size() == 0) {
                    bottomPage--;
                }
            }
            pageStep = 0;
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
