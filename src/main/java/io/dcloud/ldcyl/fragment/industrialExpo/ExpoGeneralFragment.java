/*
 * Shows an introduction page in an embedded WebView alongside a single network video. The video
 * starts only when the play button is tapped after the player has prepared, and it pauses when the
 * fragment stops being visible to the user. initView sets up the RichText cache, loads a bundled
 * HTML asset with a progress bar, and wires the VideoView. While that happens, a background thread
 * grabs a frame from the video to show as its cover image. mMediaPlayer is the shared state: the
 * prepared listener sets it, and the play button and setUserVisibleHint read it.
 */
package io.dcloud.ldcyl.fragment.industrialExpo;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.tools.VideoToBitmapTools;

import java.util.List;

public class ExpoGeneralFragment extends BaseFragment {

    /**
     * The single video source, used both for playback and for the cover-frame grab.
     */
    private String videoUrl = "https://media.example/20191017112641_273.mp4";

    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_general_expo_videoView)
    VideoView mVideoView;
    @BindView(R.id.fragment_general_expo_webView)
    WebView mWebView;
    @BindView(R.id.fragment_general_expo_tv_content)
    TextView tvContent;
    @BindView(R.id.fragment_general_expo_iv_video_bg)
    ImageView ivVideoBg;
    @BindView(R.id.fragment_general_expo_iv_play)
    ImageView ivPlay;

    /**
     * Stays null until the VideoView reports that it is prepared; while it is null the play button
     * only shows a toast.
     */
    MediaPlayer mMediaPlayer = null;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_general_expo;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes hidden, any video that is playing is paused. The null check
        // covers the case where the player has not prepared yet.
        if (!isVisibleToUser) {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }


    @Override
    protected void initView(View view) {
        // Sets RichText's cache directory from the hosting activity before any rich-text
        // rendering.
        RichText.initCacheDir(getActivity());
        setWetViewHtml();

        setVideoUrl();
    }

    private void setTvContent() {
        progressBar.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);
        RichText.from(CSGXApplication.ExpoGeneralContent)
                .imageClick(new OnImageClickListener() {
                    @Override
                    public void imageClicked(List<String> imageUrls, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", imageUrls.get(position).toString());
                    }
                })
                .urlClick(new OnUrlClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        if (url.startsWith("code://")) {
                            Toast.makeText(getActivity(), url.replaceFirst("code://", ""), Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        return false;
                    }
                })
                .into(tvContent);
    }

    private void setVideoUrl() {

        // Setting the path starts preparation; playback waits for the play button.
        mVideoView.setVideoPath(videoUrl);

        MediaController mediaController = new MediaController(getActivity());
        // Attaches the standard play and seek controls to the VideoView.
        mVideoView.setMediaController(mediaController);

        mVideoView.requestFocus();

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        int currentPosition = mVideoView.getCurrentPosition();
                        int duration = mVideoView.getDuration();
                        int time = (int) ((currentPosition * 100) / duration);
                        SeekBar seekBar = new SeekBar(getActivity());
                        seekBar.setProgress(time);
                        seekBar.setSecondaryProgress(percent);
                    }
                });
                // Storing the prepared player is what lets the play button start playback and lets
                // setUserVisibleHint pause it.
                mMediaPlayer = mediaPlayer;
            }
        });

        // Fetches a frame from the network video on a background thread and shows it once it
        // returns.
        new Thread(() -> {
            Bitmap bitmap = VideoToBitmapTools.getNetVideoBitmap(videoUrl);
            // The bitmap is set through post() because views may only be changed on the UI thread.
            ivVideoBg.post(() -> ivVideoBg.setImageBitmap(bitmap));
        }).start();

        ivPlay.setOnClickListener(v -> {
            // Tapping play before the player is ready shows a toast instead. Once it starts, the
            // cover image and the play icon are hidden.
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
                ivVideoBg.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
            } else {
                showToast("视频还在缓存中");
            }

        });
    }

    private void setWetViewHtml() {
        mWebView.setVisibility(View.VISIBLE);
        StringBuffer sb = new StringBuffer();
        sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                "\t<body>\n");
        sb.append("</body>\n" +
                "</html>");


        sb.toString();
        // Loads a page bundled in the app's assets into the WebView.
        mWebView.loadUrl("file:android_asset/gybl.html");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // The progress bar is hidden at 100 and otherwise shown with the current
                // percentage, for example 40.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }
        });

        // Lowers the text zoom to 90% one second after setup, on the current thread's Looper.
        new Handler().postDelayed(() -> mWebView.getSettings().setTextZoom(90), 1000);
    }



    @Override
    public void initData() {
        super.initData();
    }
}
