package io.dcloud.ldcyl.activity.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.taltelor.mvp.utils.ImageLoaderUtil;
import com.taltelor.mvp.utils.T;

import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.system.AppConfig;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.view.RewritePopwindow;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for activities: sets getLayoutId as content, binds views, then calls initView followed by
 * initData. Extends SupportActivity because the app's fragments need an ISupportActivity host.
 */
public abstract class BaseActivity extends SupportActivity {

    /**
     * Page enter/exit animation
     */
    public enum TransitionMode {
        NONE, FADE
    }

    /**
     * Favorite state, 0 not favorited, 1 favorited; detail pages set it from the API data and the
     * favorite callback updates it
     */
    public int isCollection = 0;
    /**
     * Thumbnail used for sharing; when empty, the share dialog uses the app icon
     */
    public Bitmap shareBitmap;
    /**
     * This is set in onCreate before initView, so subclasses can use it from initView on.
     */
    public ImageLoader imageLoader;

    /**
     * The WebView textZoom values the font size button cycles through
     */
    private static final int[] TEXT_ZOOMS = {100, 125, 150, 175};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fade is applied on entry here and on exit in finish(), so both directions match.
        if (getOverridePendingTransitionMode() == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy.
        CSGXApplication.getInstance().addActivity(this);
        // Form pages show images with imageLoader, which must be initialized before use
        ImageLoader.getInstance().init(ImageLoaderUtil.configuration(this));
        imageLoader = ImageLoader.getInstance();
        // initView runs first: subclasses read intent extras and bound views there, and initData
        // relies on them.
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CSGXApplication.getInstance().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the fade replaces the default exit animation.
        if (getOverridePendingTransitionMode() == TransitionMode.FADE) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Layout resource id
     */
    protected abstract int getLayoutId();

    /**
     * Initializes the views; called after setContentView and binding
     */
    public abstract void initView();

    /**
     * Initializes the data; called after initView
     */
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Page enter/exit animation, none by default
     */
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.NONE;
    }

    /**
     * Starts the target screen with no extras.
     */
    public void forward(Class<?> object) {
        Intent intent = new Intent();
        intent.setClass(this, object);
        startActivity(intent);
    }

    public void forward(Class<?> object, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, object);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Installs the toolbar as the support action bar with a back arrow that finishes this screen;
     * the title goes to the layout's own TextView instead of the action bar title.
     */
    public void setToolbar(Toolbar toolbar, TextView tvTitle, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title view and back handling below are set even when there is no action bar.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        tvTitle.setText(title);
        // The back arrow finishes this screen and does not navigate up to a parent.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showToast(String message) {
        T.showShort(this, message);
    }

    public void centerToast(String message) {
        // Uses the application context so the toast holds no reference to this activity.
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        //can control where the toast is shown
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard
     */
    public void hideKeyboard(View v) {
        // Only the view's window token is used, so any view in the focused window works.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Lets the content draw under a transparent status bar. darkFont selects dark status-bar icons
     * (Android 6.0 and later).
     */
    public void fullScreen(Activity activity, boolean darkFont) {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR exists from API 23. On older versions the icons stay light.
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Bottom function bar of detail pages: back, share (with favorite), font size, copy link
     */
    public interface BottomFunCallback {
        void onBack();

        void onShare();

        /**
         * @param textZoom the new WebView textZoom (percent)
         */
        void onAa(int textZoom);

        /**
         * @param url the share link, already copied to the clipboard
         */
        void onLink(String url);
    }

    /**
     * Wires the detail screen's bottom bar. type and id identify the item for collecting and for
     * the share link (AppConfig.SHARE_LINK + "type=..&id=.."); title and remark are the share
     * title and text.
     */
    public void setBottomFun(Activity activity, String type, String id, String title, String remark,
                             LinearLayout llBack, LinearLayout llShare, LinearLayout llAa, LinearLayout llLink,
                             BottomFunCallback bottomFunCallback, RewritePopwindow.CollectCallback collectCallback) {
        // The popup's collect action uses the id, type and title stored here.
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(type);
        collectBean.setTitle(title);
        // For example, type "1" and id "42" give SHARE_LINK + "type=1&id=42". Neither value is
        // URL-encoded.
        String shareUrl = AppConfig.SHARE_LINK + "type=" + type + "&id=" + id;
        setBottomFunFinal(activity, title, remark, shareUrl, llBack, llShare, llAa, llLink,
                bottomFunCallback, collectCallback, collectBean);
    }

    private void setBottomFunFinal(Activity activity, String title, String remark, String shareUrl,
                                   LinearLayout llBack, LinearLayout llShare, LinearLayout llAa, LinearLayout llLink,
                                   BottomFunCallback bottomFunCallback, RewritePopwindow.CollectCallback collectCallback,
                                   CollectBean collectBean) {
        llBack.setOnClickListener(v -> bottomFunCallback.onBack());

        // Each tap moves to the next size, starting from the app-wide zoom; only the caller's
        // WebView changes.
        final int[] textZoom = {CSGXApplication.textZoom};
        // Picks the first step above the current zoom, or wraps to the first step. This gives
        // 100→125→150→175→100. A start of 110 goes to 125, and anything from 175 up goes to 100.
        llAa.setOnClickListener(v -> {
            int next = TEXT_ZOOMS[0];
            for (int zoom : TEXT_ZOOMS) {
                if (zoom > textZoom[0]) {
                    next = zoom;
                    break;
                }
            }
            // The step is kept per bottom bar. CSGXApplication.textZoom is not written here.
            textZoom[0] = next;
            bottomFunCallback.onAa(next);
        });

        llLink.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The link is copied before the callback, so onLink can rely on it already being on
            // the clipboard.
            cm.setPrimaryClip(ClipData.newPlainText("link", shareUrl));
            bottomFunCallback.onLink(shareUrl);
        });

        llShare.setOnClickListener(new BottomFunClickListener(this, activity, title, remark, shareUrl,
                collectCallback, collectBean, bottomFunCallback));
    }

    /**
     * Share tap: opens the share/collect popup with the current collect state and share bitmap,
     * then tells the caller.
     */
    public void _lambda$setBottomFunFinal$3$BaseActivity(Activity activity, String title, String remark, String shareUrl,
                                                         RewritePopwindow.CollectCallback collectCallback, CollectBean collectBean,
                                                         BottomFunCallback bottomFunCallback, View view) {
        // isCollection and shareBitmap are read on each tap, so values a detail page sets after
        // wiring the bar, such as after loading data, are the ones used.
        RewritePopwindow popwindow = new RewritePopwindow(activity, null, 1, title, remark, shareUrl,
                isCollection, collectCallback, collectBean, shareBitmap);
        // Anchored at the bottom center of the window that holds the tapped view.
        popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // onShare runs after the popup is already shown.
        bottomFunCallback.onShare();
    }
}
