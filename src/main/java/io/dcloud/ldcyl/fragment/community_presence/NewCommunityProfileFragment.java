/*
 * Shows a community profile page: a fixed block of text plus a video played inside an X5 WebView
 * from a small HTML page built around videoUrl. Views are injected by
 * NewCommunityProfileFragment_ViewBinding, and rlPlay is an overlay whose play image calls onPlay.
 * onPlay hides the overlay and sets up the WebView to start the video. When the fragment stops
 * being visible, the page is reloaded and the overlay returns, so the user has to tap play again.
 * The WebView's resume, pause and destroy calls follow the fragment's own lifecycle.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;

import me.codeboy.android.aligntextview.AlignTextView;

public class NewCommunityProfileFragment extends BaseFragment {
    AlignTextView tvContent;
    WebView webView;
    RelativeLayout rlPlay;

    /**
     * Picks the branch in onPlay: while true, a tap runs the full WebView setup in initX5Play;
     * otherwise the page already loaded is reloaded.
     */
    boolean isFirstPlay = true;
    // 设置视频路径
    private String videoUrl = "http://static.media.example/20201015161928_608.mp4";
    @Override
    public int getRootLayout() {
        return R.layout.fragment_new_community_profile;
    }

    /**
     * Invoked by the debounced click listener on the play image. The overlay is hidden first so
     * the video area underneath can be seen and touched.
     */
    public void onPlay(View view) {
        rlPlay.setVisibility(View.GONE);
        if(isFirstPlay)
            initX5Play();
        else
            webView.reload();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pager can call this before the views are bound, which is why webView is null-checked.
        // Only the switch to not visible does anything; becoming visible again leaves the page as
        // it is.
        if(isVisibleToUser==false && webView!=null){
            String videoHtml = "<html>" +
                    "<body style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                    "<div style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                    "<video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" " +
                    "poster=\"\" autoplay=\"autoplay\" controls=\"\"  width=\"100%\" height=\"100%\" preload=\"preload\">" +
                    "<source src=\"" + videoUrl
                    + "\" type=\"video/mp4\" /></video></div></body></html>";
            // Replacing the page with fresh markup discards the video element that was playing.
            // The base URL and history URL are empty because the only external resource, the video
            // source, uses an absolute URL.
            webView.loadDataWithBaseURL("",videoHtml, "text/html","UTF-8","");
            // Brings the play overlay back so playback resumes only after another tap, which goes
            // through onPlay.
            rlPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View rootView) {
      // Fixed profile text. The full-width spaces at the start of each paragraph indent its first
      // line inside the AlignTextView.
      tvContent.setText("　　八方社区成立于2010年11月，位于岳麓区观沙路269号八方小区二期B区S2栋，辖区范围东临岳华路，南抵杜鹃路，西依金星大道，北至茶子山路，隶属于岳麓区望岳街道办事处。\n" +
              "\n" +
              "　　辖区面积0.98平方公里，由A、B、C、D四个区组成，共有居民楼192栋，11017户，常住人口4万余人，分7个网格，社区居支两委7人，其中党委委员5名，党委下设4个支部，社区直管党员173人。\n" +
              "\n" +
              "　　社区设有一站式服务大厅、阅览室、绿色网吧、警务室、市民学校、计生室、居家养老活动室及心理咨询室等职能配套用房，社区办公用房达到500平米，室外活动室800平米。八方社区先后获得\"湖南省科普示范社区\"、\"长沙市文明社区\"、\"长沙市卫生社区\"、\"长沙市节能环保社区\"、\"长沙市精品社区\"、\"长沙市示范性社区学校\"、\"长沙市社会治安综合治理十佳平安和谐模范社区\"、\"长沙市百佳群众文艺团队评选先进团队\"等荣誉称号。");
    }
    private void initX5Play(){
        // Sets up the WebView for inline HTML5 video, then loads the same markup as
        // setUserVisibleHint. The settings, the X5 video parameters and the chrome client must all
        // be in place before loadDataWithBaseURL at the end, because the page autoplays as soon as
        // it loads.
        webView.getSettings().setBlockNetworkImage(false);

        WebSettings ws = webView.getSettings();
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Lets the autoplay attribute in the markup start the video without a separate touch
        // inside the page.
        ws.setMediaPlaybackRequiresUserGesture(false);

        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportMultipleWindows(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettingsExtension().setDisplayCutoutEnable(true);
        Bundle data = new Bundle();

        data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false

        data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true
        data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

        // Hands the Bundle of video options to the X5 extension under the key "setVideoParams".
        webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        webView.setVideoFullScreen(getActivity(), true);

        // HTML5视频：在div里播放网络视频
        String videoHtml = "<html>" +
                "<body style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                "<div style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                 "<video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" " +
                "poster=\"\" autoplay=\"autoplay\" controls=\"\"  width=\"100%\" height=\"100%\" preload=\"preload\">" +
                "<source src=\"" + videoUrl
                 + "\" type=\"video/mp4\" /></video></div></body></html>";

        // The hosting activity's window is switched to a translucent pixel format before the video
        // page is loaded.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            // Left empty, so page favicons are ignored.
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
            }
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // The page's own title is replaced with a fixed string before it reaches the
                // default handling.
                super.onReceivedTitle(webView, "标题");
            }

        });

        webView.loadDataWithBaseURL("",videoHtml, "text/html","UTF-8","");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume on to the WebView so the paused page starts running again.
        webView.onResume();

    }

    @Override
    public void onPause() {
        // The WebView is paused before the superclass call, so page media stops while the fragment
        // is still fully in place.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the WebView's resources before the fragment finishes being destroyed. Any later
        // call on webView is invalid.
        webView.destroy();
        super.onDestroy();
    }
}
