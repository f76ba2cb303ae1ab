/*
 * Lists every activity through the shared paged list of MoreListActivity. query sends one page
 * request to QueryAllProductSalesPresenter, and each page that comes back is appended through
 * showPage.
 */
package io.dcloud.ldcyl.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.adapter.MoreActivityAdapter;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.ldcyl.mvp.queryAllProductSales.QueryAllProductSalesView;

import java.util.List;

/**
 * Activities ("more" on the home page and in agency services): all activities.
 */
public class MoreActivityActivity extends MoreListActivity implements QueryAllProductSalesView {

    /**
     * Attached in the constructor, so it is ready before the base class's initData sends the first
     * query.
     */
    QueryAllProductSalesPresenter queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();

    public MoreActivityActivity() {
        // Rows open ActivityInfoActivity with their id and type "1".
        super("活动", ActivityInfoActivity.class, "1");
        queryAllProductSalesPresenter.attachView(this);
    }

    @Override
    protected BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> createAdapter(List<ExtendMap<String, Object>> data) {
        return new MoreActivityAdapter(this, data);
    }

    @Override
    protected void query(int page) {
        // The first argument is sent empty; the page size "50" matches the page size the base
        // class expects.
        queryAllProductSalesPresenter.queryAllProductSales("", page + "", "50");
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> companies) {
        // Appends rather than replaces; a pull-down refresh clears the list before asking for page
        // 1.
        showPage(companies);
    }
}
