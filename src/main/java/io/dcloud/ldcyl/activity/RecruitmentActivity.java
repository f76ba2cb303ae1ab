/*
 * Shows a banner and two switchable lists, job-seeking posts and recruitment posts, and opens
 * their detail or add screens. initData attaches three presenters and asks each for its first
 * batch. Their success callbacks store the rows in bannerResult, resultSwitch1 and resultSwitch2,
 * then update the views on the main thread. onSwitch swaps the RecyclerView between
 * RecruitmentAdapter and RecruitmentAdapter2 and sets switchType, which onAdd reads to choose
 * which add screen to open. A keyboard search clears the shown rows and requests both lists again
 * with the typed text.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.RecruitmentAdapter;
import io.dcloud.ldcyl.adapter.RecruitmentAdapter2;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.mvp.banner.BannerListPresenter;
import io.dcloud.ldcyl.mvp.banner.BannerListView;
import io.dcloud.ldcyl.mvp.queryAllJobInformation.QueryAllJobInformationPresenter;
import io.dcloud.ldcyl.mvp.queryAllJobInformation.QueryAllJobInformationView;
import io.dcloud.ldcyl.mvp.queryAllRecruitmentInformation.QueryAllRecruitmentInformationPresenter;
import io.dcloud.ldcyl.mvp.queryAllRecruitmentInformation.QueryAllRecruitmentInformationView;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.tools.MyImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * @documentation 功能说明：求职招聘
 */

public class RecruitmentActivity extends BaseActivity implements BannerListView, QueryAllJobInformationView, QueryAllRecruitmentInformationView {

    /**
     * Handed to the banner in initBanner to load each slide's image.
     */
    MyImageLoader imageLoader = new MyImageLoader();
    Toolbar toolbar;
    TextView tvTitle;
    Banner mBanner;
    TextView tvTitleInfo;
    RecyclerView recyclerView;
    TextView tvSwitch1;
    TextView tvSwitch2;
    ImageView ivAdd;
    EditText etSearch;
    BannerListPresenter bannerListPresenter;
    QueryAllJobInformationPresenter queryAllJobInformationPresenter;//求职
    QueryAllRecruitmentInformationPresenter queryAllRecruitmentInformationPresenter;//招聘

    RecruitmentAdapter recruitmentAdapter;
    RecruitmentAdapter2 recruitmentAdapter2;

    /**
     * Kept from bannerSuccess so that a banner click can map its position back to the row it came
     * from.
     */
    List<ExtendMap<String, Object>> bannerResult;
    /**
     * Backing list of the job-seeking adapter; queryAllJobInformationSuccess refills it in place
     * and the search handler empties it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Last rows from each list query, 1 for job-seeking and 2 for recruitment. onSwitch shows them
     * and the click listeners look up ids in them by position. They stay null until the first
     * reply for that list arrives.
     */
    List<ExtendMap<String, Object>> resultSwitch1;
    List<ExtendMap<String, Object>> resultSwitch2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "求职招聘");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        // The screen starts on the job-seeking list, which matches switchType's initial value of
        // 0.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recruitmentAdapter = new RecruitmentAdapter(this, resultList);
        recyclerView.setAdapter(recruitmentAdapter);
        // Only the keyboard's search action starts a query; returning false for any other action
        // leaves it to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // The old rows are dropped and the view is refreshed before the new queries go
                    // out, so earlier results are not shown while the new ones load.
                    resultList.clear();
                    recruitmentAdapter.notifyDataSetChanged();
                    // Both lists are queried with the same text, each passing "60" where the first
                    // load passes "20". The replies land in the two success callbacks below.
                    queryAllJobInformationPresenter.queryAllJobInformation(etSearch.getText().toString(), "1", "60");
                    queryAllRecruitmentInformationPresenter.queryAllRecruitmentInformation(etSearch.getText().toString(), "1", "60");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is attached to this activity before its first request, because the
        // replies come back through the view methods implemented here.
        bannerListPresenter=new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("4");
        queryAllJobInformationPresenter=new QueryAllJobInformationPresenter();
        queryAllJobInformationPresenter.attachView(this);
        // The first load of both lists uses an empty search text.
        queryAllJobInformationPresenter.queryAllJobInformation("","1","20");
        queryAllRecruitmentInformationPresenter=new QueryAllRecruitmentInformationPresenter();
        queryAllRecruitmentInformationPresenter.attachView(this);
        queryAllRecruitmentInformationPresenter.queryAllRecruitmentInformation("","1","20");
    }
    /**
     * The loading and error callbacks do nothing, so a failed request leaves the lists as they
     * were.
     */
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
    public void bannerSuccess(final List<ExtendMap<String, Object>> result) {
        // The list is stored before posting to the UI thread so it is in place for banner clicks.
        // The runnable builds one image URL per row, in the same order, by putting a fixed host
        // prefix before the row's "banner" value.
        bannerResult = result;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> listPath = new ArrayList<>();
                for (ExtendMap<String, Object> stringObjectExtendMap : result) {
                    listPath.add("https://static.images.example/" + stringObjectExtendMap.getString("banner"));
                }
                initBanner(listPath);
            }
        });
    }

    /**
     * Configures the banner with the image loader, a delay of 3500 between slides and autoplay,
     * then gives it the paths and a click listener. start() comes last so that every setting is in
     * place when playback begins.
     */
    private void initBanner(List<String> listPath) {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(listPath);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position matches bannerResult because listPath was built by going through it
                // in order. As with the other banners, "link" holds the notice's id.
                String tempId = bannerResult.get(position).getString("link");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                bundle.putString("type", "8");
                forward(NotificationInfoActivity.class, bundle);
            }
        });
        mBanner.start();
    }

    /**
     * 0 while the job-seeking tab is active and 1 for the recruitment tab. Only onSwitch changes
     * it, and onAdd reads it.
     */
    int switchType = 0;

    /**
     * Bound to both tab views. Each branch restyles the two tabs so the chosen one is filled blue
     * with white text, and it swaps the add button's image. It then builds a fresh adapter, hands
     * it the stored rows for that tab and sets a click listener that opens the matching detail
     * screen with the row's "id".
     */
    public void onSwitch(View view) {
        switch (view.getId()) {
            case R.id.activity_recruitment_tv_switch1:
                tvTitleInfo.setText("求职信息");
                switchType=0;
                tvSwitch1.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch2.setBackgroundResource(R.color.color_transparent);

                tvSwitch1.setTextColor(Color.parseColor("#ffffff"));
                tvSwitch2.setTextColor(Color.parseColor("#067AD7"));
                ivAdd.setImageResource(R.mipmap.recruitment_btn);
                // The adapter is built over resultList, but setNewData then gives it
                // resultSwitch1, so position-based clicks read the same list the adapter shows.
                recruitmentAdapter = new RecruitmentAdapter(RecruitmentActivity.this, resultList);
                recyclerView.setAdapter(recruitmentAdapter);
                recruitmentAdapter.setNewData(resultSwitch1);
                recruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String tempId = resultSwitch1.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(RecruitmentInfoActivity.class, bundle);
                    }
                });
                break;
            case R.id.activity_recruitment_tv_switch2:
                tvTitleInfo.setText("招聘信息");
                switchType=1;
                tvSwitch1.setBackgroundResource(R.color.color_transparent);
                tvSwitch2.setBackgroundColor(Color.parseColor("#067AD7"));

                tvSwitch1.setTextColor(Color.parseColor("#067AD7"));
                tvSwitch2.setTextColor(Color.parseColor("#ffffff"));
                ivAdd.setImageResource(R.mipmap.recruitment_btn2);
                // A new RecruitmentAdapter2 is made on every switch. Once it exists,
                // queryAllRecruitmentInformationSuccess also pushes fresh results into it.
                recruitmentAdapter2 = new RecruitmentAdapter2(RecruitmentActivity.this, resultList);
                recyclerView.setAdapter(recruitmentAdapter2);
                recruitmentAdapter2.setNewData(resultSwitch2);
                recruitmentAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String tempId = resultSwitch2.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(RecruitmentInfoActivity2.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * Saves the job-seeking rows for onSwitch and the click listeners, then on the UI thread
     * copies them into resultList and sets the click listener again.
     */
    @Override
    public void queryAllJobInformationSuccess(final List<ExtendMap<String, Object>> result) {
        resultSwitch1 = result;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rows are replaced, so the shown list matches resultSwitch1.
                resultList.clear();
                resultList.addAll(result);
                recruitmentAdapter.setNewData(resultList);
                recruitmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        String tempId = resultSwitch1.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(RecruitmentInfoActivity.class, bundle);
                    }
                });
            }
        });
    }

    @Override
    public void queryAllRecruitmentInformationSuccess(final List<ExtendMap<String, Object>> result) {
        // Stored for onSwitch, and shown at once if the recruitment tab's adapter exists (a search
        // made on that tab).
        resultSwitch2 = result;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (recruitmentAdapter2 != null) recruitmentAdapter2.setNewData(result);
            }
        });
    }

    /**
     * A login is required: an empty JWT token shows a toast and opens nothing. On the job-seeking
     * tab (switchType 0), account types "1" and "2" are refused with a toast about business
     * accounts. On the recruitment tab, type "3" is refused as a personal account. Any other type
     * opens the add screen for the current tab; for example, type "3" on tab 0 opens
     * AddRecruitmentActivity.
     */
    public void onAdd(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            showToast("您尚未登录，没有权限登记信息");
        } else {
            if (switchType == 0) {
                if(user.getAccountType().equals("1")||user.getAccountType().equals("2")){
                    showToast("企业用户没有权限");
                }else {
                    forward(AddRecruitmentActivity.class);
                }
            } else {
                if(user.getAccountType().equals("3")){
                    showToast("个人用户没有权限");
                }else {
                    forward(AddRecruitmentActivity2.class);
                }
            }
        }
    }
}
