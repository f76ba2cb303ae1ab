/*
 * Pages through notices and announcements on top of MoreListActivity. The constructor passes the
 * screen title, the detail screen and the code "2" to the base class and attaches this activity to
 * the presenter. query(page) requests that page at 50 rows a time, and queryAllNoticeFileSuccess
 * hands the returned rows to the inherited showPage.
 */
package io.dcloud.ldcyl.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.adapter.MoreNotificationAdapter;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.ldcyl.mvp.queryAllNoticeFile.QueryAllNoticeFileView;

import java.util.List;

/**
 * Notices and announcements (home page "more"): all notices and announcements.
 */
public class MoreNotificationActivity extends MoreListActivity implements QueryAllNoticeFileView {

    /**
     * Created with the instance so the constructor can attach this activity as its view before any
     * query is sent.
     */
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();

    public MoreNotificationActivity() {
        super("通知公告", NotificationInfoActivity.class, "2");
        queryAllNoticeFilePresenter.attachView(this);
    }

    @Override
    protected BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> createAdapter(List<ExtendMap<String, Object>> data) {
        return new MoreNotificationAdapter(this, data);
    }

    @Override
    protected void query(int page) {
        // The first argument is always empty. Page number and page size go as strings, so page 3
        // is sent as "3", "50".
        queryAllNoticeFilePresenter.queryAllNoticeFile("", page + "", "50");
    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> list) {
        // The rows go to showPage unchanged, whether the list is empty or full.
        showPage(list);
    }
}
