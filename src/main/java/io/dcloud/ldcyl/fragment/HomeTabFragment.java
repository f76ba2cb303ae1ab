/*
 * Builds a home screen: a paged grid of ten industry shortcuts, a search box, an image carousel
 * and a rotating headline strip fed by two banner requests, three short lists of news, notices and
 * activities, and a marquee that shows registration counts or a login prompt. initData creates
 * five presenters, attaches this fragment to each and starts their requests; every success
 * callback switches to the UI thread with runOnUiThread before it touches views. The marquee
 * relies on three count fields that getUserEntServiceCountSuccess writes and setMarquee reads, and
 * refreshData re-requests those counts and may show a delayed enterprise-verification prompt. A
 * pending in-app link stored on CSGXApplication is opened once, two seconds after initView.
 */
package io.dcloud.ldcyl.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.EnterprisaeListActivity;
import io.dcloud.ldcyl.activity.HomeTheIndustrialChainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.activity.MoreActivityActivity;
import io.dcloud.ldcyl.activity.MoreNotificationActivity;
import io.dcloud.ldcyl.activity.MoreWorkDynamicActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.PlanningActivity;
import io.dcloud.ldcyl.activity.SearchResultActivity;
import io.dcloud.ldcyl.activity.SimpleImageActivity;
import io.dcloud.ldcyl.activity.TheIndustrialChainActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.GridPagerAdapter;
import io.dcloud.ldcyl.adapter.HomeActivityAdapter;
import io.dcloud.ldcyl.adapter.HomeDynamicAdapter;
import io.dcloud.ldcyl.adapter.HomeNotificationAdapter;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;
import io.dcloud.ldcyl.mvp.getUserEntServiceCount.GetUserEntServiceCountPresenter;
import io.dcloud.ldcyl.mvp.getUserEntServiceCount.GetUserEntServiceCountView;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFileView;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesView;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.BannerGoTOTools;
import io.dcloud.ldcyl.tools.MyImageLoader4;
import io.dcloud.ldcyl.view.AlwaysMarqueeTextView;
import io.dcloud.ldcyl.view.NoScrollListview;
import io.dcloud.ldcyl.view.TextSwitchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the five presenter view interfaces so one fragment receives every home-screen
 * response; each presenter is attached with attachView(this) in initData before its request is
 * sent.
 */
public class HomeTabFragment extends BaseFragment implements BannerListView, QueryAllWorkNewsView,
        QueryAllNoticeFileView,QueryAllProductSalesView, GetUserEntServiceCountView {

    /**
     * Static reference to the host activity, set whenever getRootLayout runs and cleared in
     * onDestroy only while it still points at this fragment's activity.
     */
    public static Activity mContext;
    @BindView(R.id.fragment_home_tab_banner)
    Banner mBanner;                                                                                 // 首页轮播图
    /**
     * Minimum gap in milliseconds between two accepted taps on the industry grid; a tap arriving
     * sooner after the last accepted one is dropped.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;                                          // 快速点击间隔
    @BindView(R.id.fragment_home_tab_ll_banner_indicator)
    LinearLayout llBannerIndicator;                                                                 // 轮播指示器布局
    @BindView(R.id.fragment_home_tab_tsv_text)
    TextSwitchView tsvText;                                                                         // 热点轮播
    @BindView(R.id.fragment_home_tab_et_search)
    EditText etSearch;                                                                              // 首页搜索框

    @BindView(R.id.fragment_home_tab_iv_dongtai)
    TextView tvRedText;                                                                             // 热点红色选中字体
    /**
     * These three bars form the page indicator for the industry grid; onPageSelect gives the
     * current page the shape_indicator_over background and the other two the _un background.
     */
    @BindView(R.id.fragment_home_tab_iv_line_0)
    View selView1;                                                                                  // 选中标识，模拟下划线
    @BindView(R.id.fragment_home_tab_iv_line_1)
    View selView2;                                                                                  // 选中标识，模拟下划线
    @BindView(R.id.fragment_home_tab_iv_line_2)
    View selView3;                                                                                  // 选中标识，模拟下划线

    @BindView(R.id.fragment_home_tab_marquee)
    AlwaysMarqueeTextView tvMarquee;                                                                     // 首页走马灯
    @BindView(R.id.fragment_home_tab_cl_read)
    LinearLayout clRead;                                                                            // 热点轮播点击事件

    @BindView(R.id.fragment_home_tab_lv_dynamic)
    NoScrollListview lvDynamic;                                                                     // 首页工作动态列表
    @BindView(R.id.fragment_home_tab_lv_notification)
    NoScrollListview lvNotification;                                                                // 首页通知动态列表
    @BindView(R.id.fragment_home_tab_lv_activity)
    NoScrollListview lvActivity;                                                                    // 首页活动动态列表

    /** RecyclerView 宫格布局 **/
    @BindView(R.id.fragment_home_tab_rview_item)
    RecyclerView rViewItem;
    private LinearLayout llNoticeMessage;                                                           // 悬浮通知布局
    private TextView tvNotice;                                                                      // 通知内容
    /**
     * One background view per carousel image, added by initBanner in image order, so index n here
     * is the indicator for carousel page n.
     */
    List<View> viewIndicator = new ArrayList<>();                                                   // 存储轮播指示器View
    MyImageLoader4 imageLoader = new MyImageLoader4();
    /**
     * Raw items of the last site-1 banner response, kept so that a click on carousel position n
     * can read the matching item with bannerResult.get(n).
     */
    List<ExtendMap<String, Object>> bannerResult;
    /**
     * Time of the last accepted grid tap, in System.currentTimeMillis units; 0 means the first tap
     * is always accepted.
     */
    private long lastClickTime = 0;
    /**
     * The three counts stay empty until the count response arrives; setMarquee treats any empty
     * one as not loaded yet and asks for them again.
     */
    private String userCount = "";
    private String entUserCount = "";
    private String serviceCount = "";
    // Presenter
    BannerListPresenter bannerListPresenter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;
    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    GetUserEntServiceCountPresenter getUserEntServiceCountPresenter;


    /**
     * Besides giving the layout id, this records the current host activity in the static mContext.
     */
    @Override
    public int getRootLayout() {
        mContext = getActivity();
        return R.layout.fragment_home_tab;
    }

    /**
     * Pending handler posts are removed first, so the delayed link jump and the delayed
     * verification dialog cannot run after the fragment is destroyed; the identity check then
     * leaves mContext alone if it already belongs to a different activity.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (mContext == getActivity()) {
            mContext = null;
        }
    }

    /**
     * Sets up the paged industry grid, its page indicator, tap handling and the search box, and
     * schedules the pending-link check.
     */
    @Override
    protected void initView(View rootView) {
        /** 初始化 RecyclerView **/
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5,
                PagerGridLayoutManager.HORIZONTAL);
        // The layout manager pages horizontally with 2 rows by 5 columns per page, so each page
        // holds ten cells.
        rViewItem.setLayoutManager(layoutManager);
        // 页面切换监听
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                // 隐藏所有指示器
                selView1.setVisibility(View.GONE);
                selView2.setVisibility(View.GONE);
                selView3.setVisibility(View.GONE);
                // 根据滚动页面，设置对应指示器背景
                switch (pageIndex) {
                    // Pages 0, 1 and 2 highlight selView1, selView2 and selView3 in turn; any
                    // other page index leaves the backgrounds as they were.
                    case 0:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        break;
                    case 1:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        break;
                    case 2:
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSizeChanged(int pageSize) {

            }
        });
        // 按页吸附滚动
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes each fling settle on a whole page, which is what produces the page
        // index passed to onPageSelect.
        pageSnapHelper.attachToRecyclerView(rViewItem);
        // 填充 数据
        GridPagerAdapter gridPagerAdapter = new GridPagerAdapter(getActivity(), position -> {
                        // 防快速点击
            if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
            // Only accepted taps move the timestamp, so the gap is measured from the last accepted
            // tap: with taps at 0, 600 and 1200 ms, the 600 ms tap is dropped (600 < 1000) and the
            // 1200 ms tap passes (1200 - 0 >= 1000).
            lastClickTime = System.currentTimeMillis();

            // Positions 0 to 9 each set industryId to position + 1 (position 4 gives "5") plus a
            // fixed title; any other position forwards an empty bundle.
            Bundle bundle = new Bundle();

            if (position == 0) {
                bundle.putString("industryId", "1");
                bundle.putString("title", "精品钢材");
            }

            if (position == 1) {
                bundle.putString("industryId", "2");
                bundle.putString("title", "工程机械");
            }

            if (position == 2) {
                bundle.putString("industryId", "3");
                bundle.putString("title", "节能环保");
            }

            if (position == 3) {
                bundle.putString("industryId", "4");
                bundle.putString("title", "储能材料");
            }

            if (position == 4) {
                bundle.putString("industryId", "5");
                bundle.putString("title", "现代文印");
            }

            if (position == 5) {
                bundle.putString("industryId", "6");
                bundle.putString("title", "食品及医药");
            }

            if (position == 6) {
                bundle.putString("industryId", "7");
                bundle.putString("title", "现代农机");
            }

            if (position == 7) {
                bundle.putString("industryId", "8");
                bundle.putString("title", "陶瓷材料");
            }

            if (position == 8) {
                bundle.putString("industryId", "9");
                bundle.putString("title", "装配建筑");
            }

            if (position == 9) {
                bundle.putString("industryId", "10");
                bundle.putString("title", "互联网");
            }

            // Every accepted tap opens TheIndustrialChainActivity, whatever the position.
            forward(TheIndustrialChainActivity.class, bundle);
        });
        // The click callback above is passed to the adapter, which reports the tapped cell's
        // position to it.
        rViewItem.setAdapter(gridPagerAdapter);
        // 加载通知提示
        llNoticeMessage = (LinearLayout) View.inflate(getActivity(),
                R.layout.view_notice_message_item, null);
        // The notice layout is inflated with no parent, so it is not shown until some code adds it
        // to a view.
        tvNotice = (TextView) llNoticeMessage.findViewById(R.id.view_notice_message_item_tv_title);
        // 如有链接传入的参数，跳转到对应详情页
        handler.postDelayed(() -> htmlLinkToActivity(), 2000);

        /** 搜索框事件实现 **/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the keyboard's search action is handled; any other action returns false so the
            // default editor handling still runs.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box shows a toast and returns false, so no search screen opens and
                    // the keyboard stays up.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showToast("请输入要搜索的内容");
                        return false;
                    }
                    hideKeyboard(etSearch);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", etSearch.getText().toString());
                    // A search from the home box always uses type "0" and industryId "0"; only the
                    // keyword changes.
                    bundle.putString("type","0");
                    bundle.putString("industryId","0");
                    forward(SearchResultActivity.class, bundle);
                    return true;// true:已处理，false:未处理
                }
                return false;
            }
        });
    }

    /**
     * Order matters here: each presenter is attached before its request, and the count presenter
     * must exist before refreshData, which calls it and is also called later from
     * onActivityResult.
     */
    @Override
    public void initData() {
        super.initData();
        // 获取对象
        T_User currentUser = ConfigData.getCurrentUser();
        String jwtToken = currentUser.getJwtToken();
        if (!TextUtils.isEmpty(jwtToken)) {
            Log.e("token", "token loaded");
        }
        // 获取首页轮播、热点推荐数据
        bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        // Both banner requests go through one presenter and both answers arrive at bannerSuccess
        // in whatever order they return; the site field of each answer's first item tells the
        // carousel ("1") from the headline strip ("8").
        bannerListPresenter.bannerList("1");
        bannerListPresenter.bannerList("8");
        //load the home page work updates
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // The news, notice and product-sales requests all end with the same "1", "3" pair, and
        // each list shows exactly the items its response holds.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "1", "", "1", "3");
        //加载首页通知公告
        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        queryAllNoticeFilePresenter.queryAllNoticeFile("","1", "3");

        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        queryAllProductSalesPresenter.queryAllProductSales("","1","3");

        // 获取在首页展示的注册用户、企业数量
        getUserEntServiceCountPresenter = new GetUserEntServiceCountPresenter();
        getUserEntServiceCountPresenter.attachView(this);
        refreshData();
    }

    /**
     * Only delegates to the superclass; visibility changes do not trigger a reload here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loading, hiding and error callbacks do nothing, so a failed request leaves its section
     * showing whatever it showed before.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 刷新首页所有信息
     */
    public void refreshData() {
        // Asks for the three counts again; the answer arrives in getUserEntServiceCountSuccess,
        // which redraws the marquee.
        getUserEntServiceCountPresenter.getUserEntServiceCount();// 刷新注册：用户，工业，服务
        // 检查是否认证通过
        T_User currentUser = ConfigData.getCurrentUser();
        // The verification prompt is only for a logged-in user (non-empty token) whose account
        // type is "1".
        if (!TextUtils.isEmpty(currentUser.getJwtToken()) && currentUser.getAccountType().equals("1")) {
            String entStatus = currentUser.getEntStatus();
            if (!TextUtils.isEmpty(entStatus)) {
                // Status "0" or "2" shows the prompt after 1500 ms; any other non-empty status, or
                // an empty one, shows nothing. Because the dialog is posted on the handler,
                // onDestroy cancels it if the fragment goes away first.
                switch (entStatus) {
                    case "0": // 未认证
                    case "2": // 认证失败
                        handler.postDelayed(() -> {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("提示");
                            builder.setMessage("您还没有完成企业认证，请去电脑上打开网站：https://www.enterprise-portal.example 进行认证");
                            builder.setNegativeButton("确认", (dialog, which) -> {});
                            builder.show();
                        }, 1500);
                        break;
                }
            }
        }
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Handles both banner responses; which UI section is filled depends on the first item's site
     * value, and a value other than 1 or 8 is ignored.
     */
    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // A null or empty answer returns early, so the current carousel or strip content is
            // kept.
            if (result == null || result.size() == 0) {
                return;
            }
            if (result.get(0).getInt("site") == 1) { // 首页轮播
                // bannerResult is set before initBanner so the carousel's click listener reads the
                // same list the image paths were built from.
                bannerResult = result;
                List<String> listPath = new ArrayList<>();
                for (ExtendMap<String, Object> extendMap : result) {
                    // Each image URL is a fixed host prefix plus the item's banner field, added in
                    // response order so page position n matches bannerResult.get(n).
                    listPath.add("https://static.media-cdn.example/" + extendMap.getString("banner"));
                }
                initBanner(listPath);
            } else if (result.get(0).getInt("site") == 8) { // 热点推荐
                List<String> resStringList = new ArrayList<>();
                for(ExtendMap<String, Object> map : result){
                    resStringList.add(map.getString("title"));
                }
                // Titles are passed in response order, so the strip's current index also indexes
                // result.
                String[] res = resStringList.toArray(new String[resStringList.size()]);
                tsvText.setResources(res);
                // Each title stays on screen for 5000 ms before the strip switches.
                tsvText.setTextStillTime(5000);
                // The listener keeps this response's result list; an index outside 0..size-1 is
                // logged and the tap is ignored.
                clRead.setOnClickListener(v -> {
                    int curIndex = tsvText.getCurIndex();
                    if (curIndex < 0 || curIndex >= result.size()) {
                        Log.e("首页", "热点推荐越界了");
                        return;
                    }
                    // 获取对应的条目
                    ExtendMap<String, Object> stringObjectExtendMap = result.get(curIndex);
                    // Where the tap leads is decided by BannerGoTOTools from the item's linkModel
                    // and link values, with the whole item passed along.
                    BannerGoTOTools.toActivity(getActivity(), stringObjectExtendMap.getInt("linkModel"),
                            stringObjectExtendMap.getString("link"), stringObjectExtendMap);
                });
            }
        });
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // The list and its click handler both use the same result, so the tapped row's position
        // indexes straight into it; detail screens get the item id and type "1".
        getActivity().runOnUiThread(() -> {
            lvDynamic.setAdapter(new HomeDynamicAdapter(getActivity(), result));
            lvDynamic.setOnItemClickListener((parent, view, position, id) -> {
                String tempId = result.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                bundle.putString("type", "1");
                forward(WorkDynamicInfoActivity.class, bundle);
            });
        });
    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> result) {
        // Same pattern as the news list, but notices open NotificationInfoActivity with type "2".
        getActivity().runOnUiThread(() -> {
            lvNotification.setAdapter(new HomeNotificationAdapter(getActivity(), result));
            lvNotification.setOnItemClickListener((parent, view, position, id) -> {
                String tempId = result.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                bundle.putString("type", "2");
                forward(NotificationInfoActivity.class, bundle);
            });
        });
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> result) {
        // Same pattern again; product-sales rows open ActivityInfoActivity with type "1".
        getActivity().runOnUiThread(() -> {
            lvActivity.setAdapter(new HomeActivityAdapter(getActivity(), result));
            lvActivity.setOnItemClickListener((parent, view, position, id) -> {
                String tempId = result.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                bundle.putString("type", "1");
                forward(ActivityInfoActivity.class, bundle);
            });
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the login screen that the marquee opened: show the new login state.
        if (requestCode == 302) {
            refreshData();
        }
    }

    /**
     * Draws the marquee in one of two states: a welcome line with the three counts for a logged-in
     * user, or a blue login/register link otherwise.
     */
    @SuppressLint("SetTextI18n")
    private void setMarquee() {
        // If any count is still empty, this only asks for the counts again and returns.
        // getUserEntServiceCountSuccess calls back here only when all three are non-empty, so an
        // empty count from the server does not start a request loop.
        if (TextUtils.isEmpty(userCount) || TextUtils.isEmpty(entUserCount) || TextUtils.isEmpty(serviceCount)) {
            getUserEntServiceCountPresenter.getUserEntServiceCount();
            return;
        }
        T_User currentUser = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(currentUser.getJwtToken())) {
            tvMarquee.setTextColor(getResources().getColor(R.color.color_333333));

            String tempName;
            // The enterprise name wins when it is non-empty; otherwise the user's real name is
            // shown.
            if (TextUtils.isEmpty(currentUser.getEntName())) {
                tempName = currentUser.getRealName();
            } else {
                tempName = currentUser.getEntName();
            }

            // The three counts are wrapped in font tags so they show in #FD4629 inside the #333333
            // text once the HTML is parsed.
            final String tempStr = tempName + "，示例平台欢迎您！服务电话：12345678！当前注册用户<font color = '#FD4629'>" + userCount +
                    "</font>,工业企业<font color = '#FD4629'>" + entUserCount + "</font>,服务业企业<font color = '#FD4629'>"
                    + serviceCount + "</font>";

            final CharSequence charSequence;
            // API 24 and later use the flags overload with FROM_HTML_MODE_LEGACY; older versions
            // only have the single-argument form.
            if (Build.VERSION.SDK_INT >= 24){
                charSequence = Html.fromHtml(tempStr, Html.FROM_HTML_MODE_LEGACY);
            }else {
                charSequence = Html.fromHtml(tempStr);
            }

            // This literal color is applied after the resource color set earlier in this branch,
            // so it is the one in effect.
            tvMarquee.setTextColor(Color.parseColor("#333333"));
            tvMarquee.setText(charSequence);
            tvMarquee.setClickable(false);
        } else {
            tvMarquee.setTextColor(Color.parseColor("#0372C5"));
            tvMarquee.setText("登录/注册");
            // Tapping opens NewLoginActivity with request code 302, and onActivityResult answers
            // that code by calling refreshData.
            tvMarquee.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(),
                    NewLoginActivity.class), 302));
            tvMarquee.setClickable(true);
        }
    }

    @Override
    public void getUserEntServiceCountSuccess(ExtendMap<String, Object> result) {
        // The three counts are replaced with whatever the response holds, including empty values,
        // which stops setMarquee from drawing until a later response fills all three.
        getActivity().runOnUiThread(() -> {
            // The counts are written on the UI thread, where setMarquee reads them, and the
            // marquee is redrawn with them once all three are present.
            userCount = result.getString("userCount");
            entUserCount = result.getString("entUserCount");
            serviceCount = result.getString("serviceCount");
            if (!TextUtils.isEmpty(userCount) && !TextUtils.isEmpty(entUserCount) && !TextUtils.isEmpty(serviceCount)) {
                setMarquee();
            }
        });
    }

    /** 填充并初始化轮播图 **/
    private void initBanner(List<String> listPath) {
        // Indicators are appended in image order, so llBannerIndicator child n and viewIndicator
        // entry n both belong to image n.
        for (int i = 0; i < listPath.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.view_indicator, null);
            View viewBg = view.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(viewBg);
            llBannerIndicator.addView(view);
        }
        //设置banner样式
        mBanner.setBannerStyle(0);
        //设置图片加载器
        mBanner.setImageLoader(imageLoader);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        mBanner.setDelayTime(3500);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        // 设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);

        // 填充数据
        mBanner.setImages(listPath);
        // 轮播监听
        mBanner.setOnBannerListener(position -> {
            // The clicked position indexes bannerResult, which holds the same items in the same
            // order as the image list.
            ExtendMap<String, Object> extendMap = bannerResult.get(position);
            // Type 1 opens the item's pictures in SimpleImageActivity, type 2 opens link in any
            // app that handles a VIEW intent, type 3 opens an in-app screen through
            // BannerGoTOTools, and any other type does nothing.
            int type = extendMap.getInt("type");
            // 1:图片详情 2:外部链接 3:内部链接
            switch (type) {
                case 1:
                    // An item with no pictures value opens nothing.
                    if (TextUtils.isEmpty(extendMap.getString("pictures"))) return;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("banner", extendMap.getString("pictures"));
                    forward(SimpleImageActivity.class, bundle2);
                    break;
                case 2:
                    String url = extendMap.getString("link");
                    // The link string is parsed as a URI and sent as a VIEW intent, so the system
                    // chooses which app opens it.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(uri);
                    startActivity(intent);
                    break;
                case 3:
                    int linkModel = extendMap.getInt("linkModel");
                    String link = extendMap.getString("link");
                    BannerGoTOTools.toActivity(getActivity(), linkModel, link, extendMap);
                    break;
                default:
                    break;
            }
        });

        // 轮播图指示器变化监听
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every indicator is reset to the unselected shape before the selected one is
                // highlighted, so exactly one is lit after each page change.
                for (int i = 0; i < viewIndicator.size(); i++) {
                    viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over_un);
                }
                viewIndicator.get(position).setBackgroundResource(R.drawable.shape_indicator_over);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * 首页图片跳转
     *
     * @param view
     */
    @OnClick({R.id.fragment_home_tab_iv_chanyegaikuang, R.id.fragment_home_tab_iv_zhaoshangyingzhi,
            R.id.fragment_home_tab_iv_zhongdiangxianmu, R.id.fragment_home_tab_iv_zhongdianqiye})
    public void toImageBtn(View view) {
        // The planning button sends type "6" with industryId "11"; the investment and key-project
        // buttons open the same activity with type "4" or "3" and industryId "0"; the
        // key-enterprise button opens its list with no bundle.
        switch (view.getId()) {
            case R.id.fragment_home_tab_iv_chanyegaikuang:
                Bundle bundle3 = new Bundle();// 跳转产业规划
                bundle3.putString("type","6");
                bundle3.putString("industryId","11");// 产业id赋值
                forward(PlanningActivity.class, bundle3);
                break;
            case R.id.fragment_home_tab_iv_zhaoshangyingzhi:
                Bundle bundle = new Bundle();// 跳转招商引资
                bundle.putString("type","4");// 招商引资
                bundle.putString("industryId","0");// 招商引资
                forward(HomeTheIndustrialChainActivity.class, bundle);
                break;
            case R.id.fragment_home_tab_iv_zhongdiangxianmu:
                Bundle bundle1 = new Bundle();// 跳转重点项目
                bundle1.putString("type","3");// 重点项目
                bundle1.putString("industryId","0");// 重点项目
                forward(HomeTheIndustrialChainActivity.class, bundle1);
                break;
            case R.id.fragment_home_tab_iv_zhongdianqiye:
                forward(EnterprisaeListActivity.class);
                break;
        }
    }

    /**
     * 动态、通知、活动更多
     *
     * @param view
     */
    @OnClick({R.id.fragment_home_tab_tv_dynamic_more, R.id.fragment_home_tab_tv_notification_more,
            R.id.fragment_home_tab_tv_activity_more})
    public void toMore(View view) {
        // Each "more" link opens the full list screen for its section, with no extra data.
        switch (view.getId()) {
            case R.id.fragment_home_tab_tv_dynamic_more:
                forward(MoreWorkDynamicActivity.class);
                break;
            case R.id.fragment_home_tab_tv_notification_more:
                forward(MoreNotificationActivity.class);
                break;
            case R.id.fragment_home_tab_tv_activity_more:
                forward(MoreActivityActivity.class);
                break;
        }
    }

    /****************判断HTML链接是否为APP的，跳转到应用数据**************************/
    private void htmlLinkToActivity() {
        // Runs 2000 ms after initView through the handler; it does nothing unless both the stored
        // type and the stored id are non-empty.
        if(TextUtils.isEmpty(CSGXApplication.tempType) || TextUtils.isEmpty(CSGXApplication.tempId)){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", CSGXApplication.tempId);
        String tempType = CSGXApplication.tempType;
        // The link is opened once: a later view of the home tab must not open it again.
        CSGXApplication.tempType = "";
        CSGXApplication.tempId = "";
        // tempType must hold a decimal integer for Integer.parseInt; values 1 to 7 all open
        // NotificationInfoActivity with type "1" and the stored id, and any other integer opens
        // nothing.
        switch(Integer.parseInt(tempType)){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                bundle.putString("type", "1");
                forward(NotificationInfoActivity.class, bundle);
                break;
        }
    }
}
