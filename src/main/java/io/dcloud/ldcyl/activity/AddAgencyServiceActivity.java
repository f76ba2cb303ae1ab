/*
 * Shows a searchable, paged list of business needs fetched through a presenter, and opens either a
 * detail screen or the submission form. initData creates and attaches the presenter and starts the
 * first load. initView wires search, pull-to-refresh and load-more, and each of them calls the
 * presenter with the search text, a page number and a page size of 50. Replies arrive in
 * queryAllBusinessNeeds_101Success or showError, which switch to the UI thread, append results or
 * roll back the page counter, and close the refresh indicators. page and resultList are shared by
 * all these paths.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.AddAgencyServiceAdapter;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.queryAllBusinessNeeds_101.QueryAllBusinessNeeds_101Presenter;
import io.dcloud.ldcyl.mvp.queryAllBusinessNeeds_101.QueryAllBusinessNeeds_101View;
import io.dcloud.ldcyl.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class AddAgencyServiceActivity extends BaseActivity implements QueryAllBusinessNeeds_101View {
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  /**
   * Created and attached in initData. Every handler wired in initView dereferences it when
   * triggered.
   */
  QueryAllBusinessNeeds_101Presenter queryAllBusinessNeeds_101Presenter;
  AddAgencyServiceAdapter addAgencyServiceAdapter;
  /**
   * One-based number of the last page requested. Load more raises it first, and showError lowers
   * it back but never below 1.
   */
  int page = 1;
  /**
   * Backs the adapter. Loaded pages are appended here, and search or refresh clear the list before
   * requesting page 1.
   */
  private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_agency_service;
  }

  @Override
  public void initView() {
    setToolbar(toolbar, tvTitle, "企业需求提报");

    ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init();

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    addAgencyServiceAdapter = new AddAgencyServiceAdapter(this, resultList);

    recyclerView.setAdapter(addAgencyServiceAdapter);

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed. Other actions return false so their default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideKeyboard(etSearch);
          // Resetting the page, the list and the adapter before the query makes the reply start a
          // fresh list instead of adding to old results. Page 1 is passed as a literal, matching
          // the reset value.
          page = 1;
          resultList.clear();
          addAgencyServiceAdapter.notifyDataSetChanged();
          queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(etSearch.getText().toString(), "1", "50");
          return true;
        }
        return false;
      }
    });

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The reload is posted to run 500 ms later. The list is cleared inside the delayed task,
        // so old rows stay visible until then.
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            resultList.clear();
            addAgencyServiceAdapter.notifyDataSetChanged();
            page = 1;
            queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);

      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
          @Override
          public void run() {
            // The page is raised before the reply arrives; showError rolls it back if the load
            // fails.
            page++;
            queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(etSearch.getText().toString(), page + "", "50");
          }
        }, 500);
      }
    });

  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    queryAllBusinessNeeds_101Presenter = new QueryAllBusinessNeeds_101Presenter();
    queryAllBusinessNeeds_101Presenter.attachView(this);

    // The first load asks for 50 rows, like load more, so page 2 starts at row 51.
    queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101("", "1", "50");
  }

  @Override
  public void queryAllBusinessNeeds_101Success(List<ExtendMap<String, Object>> result) {
    runOnUiThread(() -> {
      // Appends rather than replaces, so only the clearing done by refresh or search yields a
      // fresh list. For example, two successful pages of 50 give 100 rows.
      resultList.addAll(result);

      // The adapter receives the same list object it was built with. The click listener is
      // reinstalled on every reply.
      addAgencyServiceAdapter.setNewData(resultList);
      addAgencyServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          // The clicked position is used directly as an index into resultList, the list the
          // adapter displays.
          String tempId = resultList.get(position).getString("id");
          Bundle bundle = new Bundle();
          bundle.putString("id", tempId);
          forward(AgencyServiceInfoActivity.class, bundle);
        }
      });

      // Both indicators are finished whichever action started the load.
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });

  }

  @OnClick(R.id.rl_add_enterprise)
  public void onAddEnterprise(View view) {
    T_User user = ConfigData.getCurrentUser();
    // A user with an empty JWT token gets the same enterprise-only toast as account type 3.
    if (TextUtils.isEmpty(user.getJwtToken())) {

      centerToast("该功能只面向企业级用户开放");
      return;
    }
    String AccountType = user.getAccountType();
    // Types 1 and 2 go on to open the form. Type 3 gets the enterprise-only toast, and any other
    // value returns with no message.
    switch (AccountType) {
      case "1":
        break;
      case "2":
        break;
      case "3":
        centerToast("该功能只面向企业级用户开放");
        return;
      default:
        return;
    }
    forward(AddAgencyServiceCommitActivity.class);
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String errorMsg) {
    runOnUiThread(() -> {
      // Undoes the increment from load more, so the next attempt requests the same page. For
      // example, a failed load of page 3 sets page back to 2, while page 1 stays 1.
      if (page > 1) {
        page--;
      }
      refreshLayout.finishLoadMore();
      refreshLayout.finishRefresh();
    });
  }

}
