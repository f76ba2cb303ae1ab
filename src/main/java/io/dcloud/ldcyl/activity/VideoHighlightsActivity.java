/*
 * Searchable, paged video grid. initData creates the single list presenter and loads page 1; the
 * search action, pull-to-refresh and load-more all reuse that presenter with the current search
 * text and a page size of 50. Results are appended to resultList, which the adapter shares, and
 * both refresh indicators are closed on success or failure. The page field is the only paging
 * state: search and refresh reset it to 1 and clear the list, load more advances it, and showError
 * steps it back.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.VideoHighlightsAdapter;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.ldcyl.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.ldcyl.test.X5VideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频精彩
 */
public class VideoHighlightsActivity extends BaseActivity implements QueryAllBusinessByVideoView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    VideoHighlightsAdapter videoHighlightsAdapter;
    /**
     * Created in initData. The listeners set in initView call it, so they rely on initData having
     * run before any of them fire.
     */
    QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter;
    /**
     * Page most recently requested, starting at 1.
     */
    int page = 1;
    /**
     * Shared with the adapter and changed in place. Clearing it must be followed by
     * notifyDataSetChanged, as each reset below does.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_highlights;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频集锦");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();


        videoHighlightsAdapter = new VideoHighlightsAdapter(this, resultList);
        gridView.setAdapter(videoHighlightsAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Clicks on a position beyond the list are stopped with a toast instead of indexing
            // out of range.
            if (position >= resultList.size()) {
                showToast("index越界，BUG待修复");
                return;
            }
            ExtendMap<String, Object> tempMap = resultList.get(position);
            // The item's videourl value is passed under the key videoUrl to X5VideoActivity.
            String tempId = tempMap.getString("videourl");
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", tempId);
            forward(X5VideoActivity.class, bundle);
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a new query, restarting from page 1 with
                // an emptied grid. Returning false for other actions leaves them to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    videoHighlightsAdapter.notifyDataSetChanged();
                    queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), "" + page, "50");
                    return true;
                } else {
                    return false;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the grid is emptied and page 1 is fetched again with the
                // current search text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        videoHighlightsAdapter.notifyDataSetChanged();
                        page = 1;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 500 ms delay the next page is requested with the same search text, and
                // the success callback appends its rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before the reply, and is rolled back only when the
                        // request fails, not when a page comes back empty.
                        page++;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // First load: empty search text, page 1, 50 rows.
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("", "1", "50");
    }

    @Override
    public void queryAllBusinessByVideoSuccess(boolean isTop, List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appending keeps earlier pages; it is the resets above that clear the list before a
            // fresh page 1.
            resultList.addAll(result);
            videoHighlightsAdapter.notifyDataSetChanged();
            // Both indicators are finished because the reply may answer either a refresh or a load
            // more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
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
            // A failed load more is undone. If page 3 was requested and fails, page goes back to
            // 2, so the next load more asks for 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            showToast(errorMsg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
