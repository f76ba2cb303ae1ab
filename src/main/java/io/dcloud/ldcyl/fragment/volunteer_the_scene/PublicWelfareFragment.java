/*
 * Loads one batch of advert entries into a non-scrolling grid and opens either an image viewer or
 * a video player when an entry is tapped. initView binds the adapter to resultData and sets the
 * click handler. initData sends a single request, and queryAllAdvertSuccess appends its results to
 * the same list on the UI thread. There is no paging or refresh, and errors are only shown as a
 * toast.
 */
package io.dcloud.ldcyl.fragment.volunteer_the_scene;

import android.os.Bundle;
import android.view.View;

import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ImgUrlDetailsActivity;
import io.dcloud.ldcyl.activity.VideoHighlightsInfoActivity;
import io.dcloud.ldcyl.adapter.VideoColumnAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllAdvert.QueryAllAdvertPresenter;
import io.dcloud.ldcyl.mvp.queryAllAdvert.QueryAllAdvertView;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class PublicWelfareFragment extends BaseFragment implements QueryAllAdvertView {

    @BindView(R.id.activity_video_column_nsgv)
    NoScrollGridView noScrollGridView;
    private VideoColumnAdapter agencyServiceAdapter = null;
    /**
     * Shared by the grid adapter and the click handler; each successful response is appended to it
     * and nothing clears it.
     */
    private List<ExtendMap<String, Object>> resultData = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_public_welfare;
    }

    @Override
    protected void initView(View view) {

        //填充数据的适配器类
        agencyServiceAdapter = new VideoColumnAdapter(getActivity(), resultData);
        noScrollGridView.setAdapter(agencyServiceAdapter);
        //添加单击事件
        noScrollGridView.setOnItemClickListener((parent, view1, position, id) -> {
            ExtendMap<String, Object> tempMap = resultData.get(position);
            // A type of 1 opens the logo as an image, turned into a full address by prefixing a
            // fixed base; any other value plays the entry's videoUrl.
            int type = tempMap.getInt("type");
            tempMap.getString("id");
            if (type == 1) {//图片
                String logo = tempMap.getString("logo");
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/" + logo);
                forward(ImgUrlDetailsActivity.class, bundle);
            } else {
                String videoUrl = tempMap.getString("videoUrl");
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", videoUrl);
                forward(VideoHighlightsInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        QueryAllAdvertPresenter queryAllBusinessByVideoPresenter = new QueryAllAdvertPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // A single request for page 1 with an empty first argument.
        queryAllBusinessByVideoPresenter.queryAllAdvert("", "1", "50");
    }

    @Override
    public void queryAllAdvertSuccess(List<ExtendMap<String, Object>> result) {
        // Adding to resultData and notifying the adapter both happen on the UI thread, since the
        // adapter reads that list.
        getActivity().runOnUiThread(() -> {
            resultData.addAll(result);
            agencyServiceAdapter.notifyDataSetChanged();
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
        getActivity().runOnUiThread(() -> showToast(errorMsg));
    }
}
