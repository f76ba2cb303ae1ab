/*
 * Shows a fixed block of community introduction text and plays a looping remote video on demand.
 * initView only fills the text view. The video stays untouched until onPlay, which the binding
 * class wires to the play button. onPlay hides the play overlay and calls initVideo, which points
 * the video view at the stream, attaches playback controls and listeners, and starts a spinning
 * loading indicator. When the player is prepared, both overlays are hidden and looping playback
 * starts; on error the spinner is hidden and a failure message is shown. When the fragment stops
 * being visible to the user, playback pauses and both overlays return.
 */
package io.dcloud.ldcyl.fragment.community_presence;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.view.MyVideoView;

import me.codeboy.android.aligntextview.AlignTextView;

public class CommunityProfileFragment extends BaseFragment {
    /**
     * Log tag shared by every player listener in initVideo.
     */
    String TAG = "CommunityProfileFragment";
    /**
     * These view fields are filled by CommunityProfileFragment_ViewBinding before initView runs
     * and set back to null by its unbind.
     */
    AlignTextView tvContent;
    MyVideoView mVideoView;
    LinearLayout llLoading;
    ImageView ivLoading;
    TextView tvLoading;
    RelativeLayout rlPlay;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_community_profile;
    }

    @Override
    protected void initView(View view) {
        // Each paragraph starts with full-width spaces as a first-line indent, and a blank line
        // separates paragraphs.
        String content = "　　八方社区成立于2010年11月，位于岳麓区观沙路269号八方小区二期B区S2栋，辖区范围东临岳华路，南抵杜鹃路，西依金星大道，北至茶子山路，隶属于岳麓区望岳街道办事处。\n" +
                "\n" +
                "　　辖区面积0.98平方公里，由A、B、C、D四个区组成，共有居民楼192栋，11017户，常住人口4万余人，分7个网格，社区居支两委7人，其中党委委员5名，党委下设4个支部，社区直管党员173人。\n" +
                "\n" +
                "　　社区设有一站式服务大厅、阅览室、绿色网吧、警务室、市民学校、计生室、居家养老活动室及心理咨询室等职能配套用房，社区办公用房达到500平米，室外活动室800平米。八方社区先后获得\"湖南省科普示范社区\"、\"长沙市文明社区\"、\"长沙市卫生社区\"、\"长沙市节能环保社区\"、\"长沙市精品社区\"、\"长沙市示范性社区学校\"、\"长沙市社会治安综合治理十佳平安和谐模范社区\"、\"长沙市百佳群众文艺团队评选先进团队\"等荣誉称号。";
        tvContent.setText(content);
    }

    /**
     * Click handler for the play button. The overlay is hidden first, so only the loading
     * container shown by showLoading covers the video while it prepares.
     */
    public void onPlay(View view){
        rlPlay.setVisibility(View.GONE);
        initVideo();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips the pause when views are not bound yet or were already unbound.
        // Showing both overlays means the user must tap play again, which runs initVideo and loads
        // the URI again.
        if(!isVisibleToUser&&mVideoView!=null){
            mVideoView.pause();
            llLoading.setVisibility(View.VISIBLE);
            rlPlay.setVisibility(View.VISIBLE);
        }
    }

    private void initVideo(){
        String path = "http://video.example/20201015161928_608.mp4";
        // Setting the URI starts preparation, and the listeners below are attached right after, in
        // the same call.
        mVideoView.setVideoURI(Uri.parse(path));
        // The controller gives the video view the standard play, pause and seek controls, built on
        // the activity context.
        MediaController mc = new MediaController(getActivity());
        mc.setVisibility(View.VISIBLE);
        mVideoView.setMediaController(mc);
        mVideoView.requestFocus();
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.i(TAG,"onPrepared");
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        int currentPosition = mVideoView.getCurrentPosition();
                        int duration = mVideoView.getDuration();
                        // Progress is the position as a percentage of the duration. For example,
                        // 30000 ms into a 120000 ms video gives 30000 * 100 / 120000 = 30.
                        int progress = currentPosition * 100 / duration;
                        SeekBar sb = new SeekBar(getActivity());
                        sb.setProgress(progress);
                        sb.setSecondaryProgress(percent);
                    }
                });
                // The loading and play overlays are hidden only once the player is ready, so the
                // spinner covers the whole preparation time.
                llLoading.setVisibility(View.GONE);
                rlPlay.setVisibility(View.GONE);
                mp.start();
                // Looping restarts the video at its end instead of stopping.
                mp.setLooping(true);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.i(TAG,"onError");
                // Only the spinner is hidden; the loading container stays visible so the failure
                // message in tvLoading can be seen.
                ivLoading.setVisibility(View.GONE);
                tvLoading.setText("视频加载失败");

                // Returning false means the error is not handled here, so MediaPlayer goes on to
                // call the completion listener.
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG,"onCompletion");
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                Log.i(TAG,"onInfo");
                // Returning true marks every info event as handled.
                return true;
            }
        });
        // The loading indicator is shown after the listeners are attached; onPrepared later hides
        // its container.
        showLoading();
    }

    private void showLoading(){
        llLoading.setVisibility(View.VISIBLE);
        ivLoading.setImageResource(R.mipmap.draft_upload_loading2);
        // The pivot is half the image's width and height, so the icon spins about its own center:
        // one turn every 900 ms at constant speed, repeated until the view is hidden or the
        // animation is replaced.
        Animation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(900);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        ivLoading.startAnimation(rotateAnimation);
    }

    public void onFullScroll(View view){
    }
}
