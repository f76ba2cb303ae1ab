/*
 * A bottom share sheet with WeChat friend, WeChat Moments, QQ, QQ Zone and a collect toggle. Each
 * constructor stores the share data and the starting collect state, then initView inflates the
 * layout, wires the items, dims the activity window and arranges to restore it on dismiss. If the
 * caller passes an item listener, that listener handles all five items. Otherwise
 * priOnClickListener shares through WechatShareManager or QQShareManager, or flips the collect
 * state and sends it through UpdateCollectionStatusPresenter. Results from that presenter come
 * back through the UpdateCollectionStatusView methods at the end.
 */
package io.dcloud.ldcyl.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.bean.CollectBean;
import io.dcloud.ldcyl.mvp.updateCollectionStatus.UpdateCollectionStatusPresenter;
import io.dcloud.ldcyl.mvp.updateCollectionStatus.UpdateCollectionStatusView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.tools.QQShareManager;
import io.dcloud.ldcyl.tools.WechatShareManager;

public class RewritePopwindow extends PopupWindow implements UpdateCollectionStatusView {

    /**
     * This activity's window is dimmed and restored, and it is also the context passed to the
     * share managers.
     */
    private Activity context;
    /**
     * 显示的View
     */
    private View mView;
    /**
     * 微信好友
     */
    LinearLayout weiXFriend;
    /**
     * 朋友圈
     */
    LinearLayout friendster;
    /**
     * QQ好友
     */
    LinearLayout QQFriend;
    /**
     * QQZone
     */
    LinearLayout QQZone;

    /**
     * 分享的第二行布局
     */
    LinearLayout llSecond;
    /**
     * 收藏
     */
    LinearLayout collect;
    ImageView ivCollect;
    TextView tvCollect;
    /**
     * 0 means not collected and any other value means collected. A tap turns 0 into 1 and any
     * other value into 0.
     */
    private int isCollect = 0;

    private String title;
    private String content;
    private String urlLink;
    /**
     * This bundled image is decoded as the WeChat thumbnail whenever imgBitmap is null.
     */
    private int imgResShareId = R.mipmap.ldcyl_logo;
    private Bitmap imgBitmap;
    /**
     * Only the value 1 makes the WeChat items share; with any other value those taps just close
     * the sheet.
     */
    private int shareType;

    private CollectCallback mCollectCallback;
    /**
     * Supplies infoId, infoType and title for the collect request. It must be non-null when the
     * built-in listener handles a collect tap.
     */
    CollectBean collectBean;
    //收藏接口请求对象
    private UpdateCollectionStatusPresenter updateCollectionStatusPresenter;

    /**
     * This constructor takes no collect state, callback or presenter. isCollect stays 0 and the
     * presenter stays null, so a collect tap through the built-in listener needs one of the other
     * constructors.
     */
    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick, int shareType,
                                 String title, String content, String urlLink) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        initView(context, itemsOnClick);
    }

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick,
                                 int shareType, String title, String content, String urlLink,
                                 int collectState, CollectCallback collectCallback, CollectBean bb) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        this.isCollect = collectState;
        this.mCollectCallback = collectCallback;
        this.collectBean = bb;
        // initView runs before the presenter exists, which is fine because the presenter is used
        // only from a click.
        initView(context, itemsOnClick);
        //初始化收藏接口
        updateCollectionStatusPresenter = new UpdateCollectionStatusPresenter();
        // Registers this popup as the view, so request results arrive at
        // updateCollectionStatusSuccess and showError.
        updateCollectionStatusPresenter.attachView(this);

    }

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick,
                                 int shareType, String title, String content, String urlLink,
                                 int collectState, CollectCallback collectCallback, CollectBean bb, Bitmap imgBitmap) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.title = title;
        this.content = content;
        this.urlLink = urlLink;
        this.isCollect = collectState;
        this.mCollectCallback = collectCallback;
        this.collectBean = bb;
        // When set, this bitmap replaces the bundled logo as the WeChat thumbnail.
        this.imgBitmap = imgBitmap;
        initView(context, itemsOnClick);
        //初始化收藏接口
        updateCollectionStatusPresenter = new UpdateCollectionStatusPresenter();
        updateCollectionStatusPresenter.attachView(this);

    }

    private void initView(final Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the sheet's size comes from setWidth and setHeight below,
        // not from the layout root.
        mView = inflater.inflate(R.layout.popupwindow_share, null);
        weiXFriend = (LinearLayout) mView.findViewById(R.id.weixinghaoyou);
        friendster = (LinearLayout) mView.findViewById(R.id.pengyouquan);
        QQFriend = (LinearLayout) mView.findViewById(R.id.qqhaoyou);
        QQZone = (LinearLayout) mView.findViewById(R.id.qqkongjian);
        llSecond = (LinearLayout) mView.findViewById(R.id.share_ll2);
        collect = (LinearLayout) mView.findViewById(R.id.myCollect);
        ivCollect = (ImageView) mView.findViewById(R.id.popupwindow_share_iv_coll);
        tvCollect = (TextView) mView.findViewById(R.id.popupwindow_share_tv_coll);

        View tvCancel = mView.findViewById(R.id.popupwindow_share_tv_cancel); //取消按钮
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(context, 1f);
            }
        });

        TextView tvBg = (TextView) mView.findViewById(R.id.popupwindow_share_tv_bg); //点空白处取消
        tvBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                backgroundAlpha(context, 1f);
            }
        });

        // The starting icon and label follow the state passed in: 0 shows coll_no with 收藏, and any
        // other value shows coll_yes with 取消收藏.
        if (isCollect == 0) {
            ivCollect.setImageResource(R.drawable.coll_no);
            tvCollect.setText("收藏");
        } else {
            ivCollect.setImageResource(R.drawable.coll_yes);
            tvCollect.setText("取消收藏");
        }

        // 设置按钮监听
        if (itemsOnClick != null) {
            weiXFriend.setOnClickListener(itemsOnClick);
            friendster.setOnClickListener(itemsOnClick);
            QQFriend.setOnClickListener(itemsOnClick);
            QQZone.setOnClickListener(itemsOnClick);
            collect.setOnClickListener(itemsOnClick);
        } else {
            weiXFriend.setOnClickListener(priOnClickListener);
            friendster.setOnClickListener(priOnClickListener);
            QQFriend.setOnClickListener(priOnClickListener);
            QQZone.setOnClickListener(priOnClickListener);
            collect.setOnClickListener(priOnClickListener);
        }
        // 设置弹出窗体的View
        this.setContentView(mView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        // 实例化一个ColorDrawable颜色为全透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // The activity is dimmed as soon as the popup is constructed, before any show call. The
        // dismiss listener below restores full opacity on every way the popup closes.
        backgroundAlpha(context, 0.5f);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        this.setOnDismissListener(new OnDismissListener(){
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }});

    }

    /**
     * Assigned by a field initializer, which runs after super() and before the constructor body,
     * so initView already sees it.
     */
    private View.OnClickListener priOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // This is obtained on every tap, whichever item was hit.
            WechatShareManager mShareManager = WechatShareManager
                    .getInstance(context);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    // Returning here skips the dismiss at the end, so the sheet stays open after
                    // the toast.
                    if (!CSGXApplication.mWxApi.isWXAppInstalled()) {
                        Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (shareType==1) {
                        // The bundled logo is decoded on each tap and then swapped for imgBitmap
                        // if one was given.
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),imgResShareId);
                        if (imgBitmap != null) {
                            bmp = imgBitmap;
                        }
                        WechatShareManager.ShareContentWebpage weChatContent = (WechatShareManager.ShareContentWebpage) mShareManager.getShareContentWebpag(title,content, urlLink,bmp);
                        // 0：分享给微信好友
                        mShareManager.shareByWebchat(weChatContent, 0);
                    }
                    break;
                case R.id.pengyouquan:
                    if (!CSGXApplication.mWxApi.isWXAppInstalled()) {
                        Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (shareType==1) {
                        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), imgResShareId);
                        if (imgBitmap != null) {
                            bmp = imgBitmap;
                        }
                        WechatShareManager.ShareContentWebpage weChatContent = (WechatShareManager.ShareContentWebpage) mShareManager.getShareContentWebpag(title, content, urlLink, bmp);
                        // 1：分享到朋友圈
                        mShareManager.shareByWebchat(weChatContent, 1);
                    }
                    break;
                case R.id.qqhaoyou:
                    // QQ shares carry only the link and the content; the title and image are not
                    // passed.
                    QQShareManager qqShareManager = QQShareManager.getInstantiation(context);
                    qqShareManager.shareToQQ(context,urlLink,content);
                    break;
                case R.id.qqkongjian:
                    QQShareManager qqShareManager2 = QQShareManager.getInstantiation(context);
                    qqShareManager2.shareToQZone(context,urlLink,content);
                    break;
                case R.id.myCollect:
                    // The tap flips the state; the callback, the icon and the request all get the
                    // new state.
                    isCollect = isCollect == 0 ? 1 : 0;
                    // Example: starting at 0, the tap sets 1, the callback receives 1, the icon
                    // becomes coll_yes with the label 取消收藏, and "1" is sent as the status string.
                    if (mCollectCallback != null) {
                        mCollectCallback.onCollect(isCollect);
                    }
                    if (isCollect == 0) {
                        ivCollect.setImageResource(R.drawable.coll_no);
                        tvCollect.setText("收藏");
                    } else {
                        ivCollect.setImageResource(R.drawable.coll_yes);
                        tvCollect.setText("取消收藏");
                    }
                    // This needs the presenter and collectBean, which only the two longer
                    // constructors provide.
                    updateCollectionStatusPresenter.updateCollectionStatus(collectBean.getInfoId(), collectBean.getInfoType(), isCollect + "", collectBean.getTitle());
                    break;
                // Unknown ids still reach the dismiss below.
                default:
                    break;
            }
            // 分享之后消失pop
            dismiss();
            // Every branch that did not return early closes the sheet, including the collect
            // toggle.
            backgroundAlpha(context, 1f);
        }

    };

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity context,float bgAlpha){
        // lp.alpha is the opacity of the activity's whole window: 0.5 makes it half transparent
        // and 1 restores it. FLAG_DIM_BEHIND is added on each call, and setAttributes applies the
        // changed alpha.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public void hintCollect() {
        // Hides the whole second row. llSecond is set by initView in every constructor, so this
        // can be called at any time after construction.
        llSecond.setVisibility(View.GONE);
    }

    public interface CollectCallback {
        /**
         * Receives the new state, 0 or 1, right after a tap flips it and before the request is
         * sent.
         */
        void onCollect(int collectState);
    }


    /**
     * 更新收藏或取消收藏状态-成功
     */
    @Override
    public void updateCollectionStatusSuccess(String message) {
        // Only logs the server message; the icon, label and callback were already updated when the
        // tap happened.
        Log.i("收藏接口",message);
    }

    /**
     * Errors and loading states are not shown anywhere by this popup.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
