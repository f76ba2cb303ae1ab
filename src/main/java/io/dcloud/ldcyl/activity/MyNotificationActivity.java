/*
 * Lists system notifications for the signed-in user, fetched once in initData using the user id
 * read from ConfigData. The success callback switches to the UI thread. An empty result only shows
 * a centered toast; otherwise the rows are appended to resultList, which the adapter also holds.
 * The loading and error callbacks do nothing, so a failed query leaves the list empty with no
 * message.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.MyNotificationAdapter;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.queryAllNotify.QueryAllNotifyPresenter;
import io.dcloud.ldcyl.mvp.queryAllNotify.QueryAllNotifyView;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class MyNotificationActivity extends BaseActivity implements QueryAllNotifyView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Built in initView around resultList, so rows appended later are shown once setNewData is
     * called.
     */
    MyNotificationAdapter myNotificationAdapter;
    QueryAllNotifyPresenter queryAllNotifyPresenter;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "系统消息");
        //动态设置状态栏颜色
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myNotificationAdapter = new MyNotificationAdapter(this, resultList);
        recyclerView.setAdapter(myNotificationAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The user id comes from the current user held in ConfigData. The query is only sent after
        // the presenter has been attached.
        T_User user = ConfigData.getCurrentUser();
        String userId = user.getUserId();
        queryAllNotifyPresenter = new QueryAllNotifyPresenter();
        queryAllNotifyPresenter.attachView(this);
        queryAllNotifyPresenter.queryAllNotify(userId);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryAllNotifySuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // With no rows the adapter is left untouched and only a toast appears. Item clicks are
            // wired up but do nothing.
            if (result.size() == 0) {
                centerToast("暂无消息");
            } else {
                resultList.addAll(result);
                myNotificationAdapter.setNewData(resultList);
                myNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
            }
        });
    }
}
