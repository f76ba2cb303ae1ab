/*
 * Shows the user's saved items in a list and opens a detail screen chosen by each item's numeric
 * type when a row is tapped. The items are loaded once, through the collections presenter, when
 * initData runs. Presenter results arrive through the view callbacks, which switch to the UI
 * thread, append to resultList and hand that same list back to the adapter. The clear area asks
 * for confirmation and then calls the clear presenter, whose success callback empties resultList.
 * clearCollectPresenter is only assigned in initData, so the clear action depends on that having
 * run.
 */
package io.dcloud.ldcyl.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.MyCollectAdapter;
import io.dcloud.ldcyl.mvp.clearCollect.ClearCollectPresenter;
import io.dcloud.ldcyl.mvp.clearCollect.ClearCollectView;
import io.dcloud.ldcyl.mvp.findMyCollections.FindMyCollectionsPresenter;
import io.dcloud.ldcyl.mvp.findMyCollections.FindMyCollectionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters, so the callbacks of the collection query and of the clear
 * request both land on this activity.
 */
public class MyCollectActivity extends BaseActivity implements FindMyCollectionsView, ClearCollectView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    MyCollectAdapter myCollectAdapter;
    FindMyCollectionsPresenter findMyCollectionsPresenter;
    ClearCollectPresenter clearCollectPresenter;
    /**
     * Page counter for paging. Pull-to-refresh resets it to 1 and load-more raises it by one, but
     * both gestures are switched off in initView.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter. It is passed to the adapter's constructor and again on
     * each setNewData, so appends and clears here decide what the list shows.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的收藏");
        //动态设置状态栏颜色
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myCollectAdapter = new MyCollectAdapter(this, resultList);
        recyclerView.setAdapter(myCollectAdapter);
        // Both gestures are disabled, so the two listeners below only fire if these flags are
        // turned back on.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reset is posted on the refresh layout's own view and runs 500 ms after the
                // gesture.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        page = 1;
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findMyCollectionsPresenter = new FindMyCollectionsPresenter();
        // The view is attached before findMyCollections is called, so the success or error
        // callback has a target.
        findMyCollectionsPresenter.attachView(this);
        findMyCollectionsPresenter.findMyCollections();
        clearCollectPresenter = new ClearCollectPresenter();
        clearCollectPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String errorMsg) {
        // Wrapped in runOnUiThread so the toast appears whichever thread the presenter reports on.
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void findMyCollectionsSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // The empty placeholder llNo is shown for a null or empty result and hidden otherwise.
            if (result == null || result.size() == 0) {
                llNo.setVisibility(View.VISIBLE);
            } else {
                llNo.setVisibility(View.GONE);
            }
            // Results are appended, not replaced, so a second success call without a clear in
            // between would show both batches.
            resultList.addAll(result);
            myCollectAdapter.setNewData(resultList);
            // The click listener is registered again on every success. position indexes into the
            // result of this call.
            myCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> extendMap = result.get(position);
                String infoId = extendMap.getString("infoId");
                Bundle bundle = new Bundle();
                bundle.putString("id", infoId);
                // The detail screens switch on "type", so the saved item's type is handed on.
                bundle.putString("type", extendMap.getString("infoType"));
                //按收藏类型跳转对应详情页
                switch (extendMap.getInt("infoType")) {
                    // Routing uses the integer infoType. Types 6, 7, 15 and 19 share
                    // UniversalInfoActivity with gotoType 1, 2, 3 and 3. Types 8 to 10 share
                    // ExampleEnterpriseActivity with infoType 0 to 2. Types 13 and 14 share
                    // AreaCountyIndustrialActivity with areaType 0 and 1. A value with no case,
                    // such as 4, does nothing. For example, infoType 9 opens
                    // ExampleEnterpriseActivity with id, type and the int infoType 1.
                    case 0:
                        forward(WorkDynamicInfoActivity.class, bundle);
                        break;
                    case 1:
                        forward(NotificationInfoActivity.class, bundle);
                        break;
                    case 2:
                        forward(DeNotificationInfoActivity.class, bundle);
                        break;
                    case 3:
                        forward(DeProjectInfoActivity.class, bundle);
                        break;
                    case 5:
                        forward(DeManageInfoActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putInt("gotoType", 1);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putInt("gotoType", 2);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 8:
                        bundle.putInt("infoType", 0);
                        forward(ExampleEnterpriseActivity.class, bundle);
                        break;
                    case 9:
                        bundle.putInt("infoType", 1);
                        forward(ExampleEnterpriseActivity.class, bundle);
                        break;
                    case 10:
                        bundle.putInt("infoType", 2);
                        forward(ExampleEnterpriseActivity.class, bundle);
                        break;
                    case 11:
                        forward(ChainProjectInfoActivity.class, bundle);
                        break;
                    case 12:
                        forward(FinancialExpressActivity.class, bundle);
                        break;
                    case 13:
                        bundle.putInt("areaType", 0);
                        forward(AreaCountyIndustrialActivity.class, bundle);
                        break;
                    case 14:
                        bundle.putInt("areaType", 1);
                        forward(AreaCountyIndustrialActivity.class, bundle);
                        break;
                    case 15:
                        bundle.putInt("gotoType", 3);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 16:
                        forward(ChainInformationInfoActivity.class, bundle);
                        break;
                    case 17:
                        // Type 17 stays on this screen and only shows a centered no-permission
                        // toast.
                        centerToast("您没有权限访问本页面");
                        break;
                    case 18:
                        forward(ActivityInfoActivity.class, bundle);
                        break;
                    case 19:
                        bundle.putInt("gotoType", 3);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                }
            });
        });
    }

    @OnClick(R.id.llClear)
    public void clearCollect(View view) {
        // Only the positive button calls clearCollect. The negative button's handler is empty, so
        // that button just closes the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("提示");
        dialog.setMessage("确定要清除收藏记录吗？");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "清除", (dialog1, which) -> clearCollectPresenter.clearCollect());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog12, which) -> {
        });
        dialog.show();
    }

    @Override
    public void clearCollectSuccess(final String msg) {
        // Empties the local list and pushes it to the adapter. llNo is left as it was, so the
        // empty placeholder does not appear after a clear.
        runOnUiThread(() -> {
            showToast(msg);
            resultList.clear();
            myCollectAdapter.setNewData(resultList);
        });
    }
}
