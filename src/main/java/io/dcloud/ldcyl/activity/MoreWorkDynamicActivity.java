/*
 * Pages through work updates in the same way as the notice list. The constructor gives
 * MoreListActivity a title, the detail screen and the code "1", and attaches this activity to the
 * presenter. query(page) asks for 50 rows per page, and queryAllWorkNewsSuccess passes the rows
 * back through the inherited showPage.
 */
package io.dcloud.ldcyl.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.adapter.MoreDynamicAdapter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.List;

/**
 * Work updates (home page "more"): all work updates.
 */
public class MoreWorkDynamicActivity extends MoreListActivity implements QueryAllWorkNewsView {

    /**
     * Built with the field initializer so it already exists when the constructor attaches the
     * view.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();

    public MoreWorkDynamicActivity() {
        super("工作动态", WorkDynamicInfoActivity.class, "1");
        queryAllWorkNewsPresenter.attachView(this);
    }

    @Override
    protected BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> createAdapter(List<ExtendMap<String, Object>> data) {
        return new MoreDynamicAdapter(this, data);
    }

    @Override
    protected void query(int page) {
        // Work news: industry "0" (all), type "1", the same list as the home page rows.
        queryAllWorkNewsPresenter.queryAllWorkNews("0", "1", "", page + "", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> data) {
        // Rows go straight to the base class; this screen keeps no list of its own.
        showPage(data);
    }
}
