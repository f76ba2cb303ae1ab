/*
 * Base class for the app's fragments. onCreateView registers the host activity with
 * CSGXApplication and initializes the ImageLoader singleton with default settings. It then
 * inflates the layout from getRootLayout once, keeps it in mRootView, binds the ButterKnife views
 * and calls initView followed by initData. As a result, bound views are ready in initView, and
 * anything created in initData exists before user input reaches the listeners set up in initView.
 * The class also provides toasts, activity navigation with an optional Bundle, Handler messages
 * that show or hide LoadDialog, visibility hooks, a transparent status bar and a way to hide the
 * keyboard.
 */
package io.dcloud.ldcyl.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.T;
import com.taltelor.mvp.view.LoadDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.CSGXApplication;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment  extends SupportFragment {
    /**
     * These message codes are the what values sent through sendHandlerMessage and switched on in
     * handler.
     */
    public static final int FAIL_REQUEST = 2;
    public static final int SHOW_LOADING = 3;
    public static final int HIDE_LOADING = 4;
    public String msg_info;
    public ImageLoader imageLoader;
    private CSGXApplication application;
    protected Context context;
    protected Unbinder mUnbinder;
    protected View mRootView;
    /**
     * Fragment是否可见状态标志
     **/
    protected boolean isVisible;
    /**
     * The no-argument Handler constructor ties the handler to the Looper of the thread that
     * constructs the fragment.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAIL_REQUEST:// 服务器连接失败
                    // The FAIL_REQUEST case reads msg_info, so msg_info must be set before that
                    // message is sent.
                    if (msg_info.contains("token")) {

                    }
                    break;
                case SHOW_LOADING:
                    LoadDialog.show(getContext());
                    break;
                case HIDE_LOADING:
                    LoadDialog.dismiss(getContext());
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /*
     * 懒加载
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super has stored it, and isVisible is set before the
        // matching hook runs.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        application = CSGXApplication.getInstance();
        application.addActivity(getActivity());
        // 缓存配置信息
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(getContext());
        ImageLoader.getInstance().init(configuration);
        // The layout is inflated only the first time. When the view is created again, the same
        // view tree is returned and bound again, and initView and initData run again as well.
        if (mRootView == null) {
            mRootView = inflater.inflate(getRootLayout(), container, false);
        }
        // Binding has to happen before initView so that the @BindView fields are filled when
        // subclasses use them.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        initData();
        return mRootView;
    }

    /**
     * 设置根布局资源id
     *
     * @return 布局资源id
     */
    public abstract int getRootLayout();

    /**
     * 初始化View
     */
    protected abstract void initView(View rootView);

    /**
     * Optional hook that runs after initView whenever the view is created.
     */
    public void initData() {
    }

    public void showToast(String message) {
        T.showShort(getContext(), message);
    }

    public void centerToast(String message) {
        // Uses the application context and centres the toast. getActivity() must not be null when
        // this is called.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_SHORT);
        //可以控制toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //显示toast信息
        toast.show();
    }

    public void centerToast(String message,int time) {
        // time is passed to Toast.makeText unchanged as the duration.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, time);
        //可以控制toast显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //显示toast信息
        toast.show();
    }

    public void showToastForLong(String message) {
        T.showLong(getContext(), message);
    }

    public void forward(Class<?> object) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), object);
        startActivity(intent);
    }

    public void forward(Class<?> object, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), object);
        // Every entry in bundle becomes an intent extra. The list fragments pass id and areaType
        // to AreaCountyIndustrialActivity this way.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void sendHandlerMessage(int what, Handler handler) {
        // Creates a new Message that carries only what and sends it to the given handler, which
        // can be this class's handler.
        Message message = new Message();
        message.what = what;
        handler.sendMessage(message);
    }

    public void sendHandlerMessage(int what, Bundle bundle, Handler handler) {
        Message message = new Message();
        message.what = what;
        // When bundle is null, the message is sent without any data.
        if (null != bundle) {
            message.setData(bundle);
        }
        handler.sendMessage(message);
    }

    public void setImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_transparent)
                .init();
    }
    /**
     * 隐藏虚拟键盘
     */
    public void hideKeyboard(View v) {
        // The view's context supplies the InputMethodManager, and the view's window token selects
        // the window whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
