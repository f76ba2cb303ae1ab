/*
 * Shows one batch of up to 100 work news items in a grid and opens WorkDynamicInfoActivity for the
 * item that is tapped. initData creates the presenter after a 500 ms Handler delay and asks once
 * for page "1" with an empty keyword. There is no paging or refresh here; each successful response
 * replaces the grid's adapter with a new one built from that response.
 */
package io.dcloud.ldcyl.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.adapter.ExpoDispositionAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.ldcyl.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.List;

public class ExpoDispositionFragment extends BaseFragment implements QueryAllWorkNewsView {

    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Created only inside the delayed task in initData, so it stays null for the first 500 ms.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_disposition_expo;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void initData() {
        super.initData();
        new Handler().postDelayed(() -> {
            queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
            queryAllWorkNewsPresenter.attachView(this);
            // A single request with an empty keyword, page "1" and size "100", under the fixed
            // arguments "0" and "1".
            queryAllWorkNewsPresenter.queryAllWorkNews("0","1","","1","100");
        },500);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // Switches to the UI thread; does nothing if the fragment has already detached and getActivity()
        // is null.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {

            // A new adapter is made from this response alone, so a later response replaces the
            // grid's contents instead of adding to them.
            gridView.setAdapter(new ExpoDispositionAdapter(activity,result));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads from result, the same list the adapter was built from, so the position
                    // indexes the tapped cell.
                    String tempId = result.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // Forwards each item's own "type" field rather than a fixed value, so the
                    // detail screen gets whatever type the server attached.
                    bundle.putString("type", result.get(position).getString("type"));
                    forward(WorkDynamicInfoActivity.class, bundle);
                }
            });
        });
    }

    /**
     * Errors are ignored; the grid keeps whatever it last showed, and there is no page counter to
     * roll back.
     */
    @Override
    public void showError(String errorMsg) {

    }
}
