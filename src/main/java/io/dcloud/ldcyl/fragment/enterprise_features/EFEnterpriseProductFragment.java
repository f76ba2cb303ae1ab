/*
 * Lists an enterprise's products in a grid and opens a product's detail screen on tap. initView
 * reads the enterprise id from the arguments, and initData asks a presenter for all products of
 * that enterprise. The success callback runs on the UI thread. A null or empty list shows the
 * empty-state layout. Otherwise an adapter is built over the returned records, and each tap
 * forwards that record's "id".
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.IndustrialProductInfoActivity;
import io.dcloud.ldcyl.adapter.EFEnterpriseProductAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryAllProductByEntId.QueryAllProductByEntIdPresenter;
import io.dcloud.ldcyl.mvp.queryAllProductByEntId.QueryAllProductByEntIdView;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.List;

/**
 * 企业产品
 */
public class EFEnterpriseProductFragment extends BaseFragment implements QueryAllProductByEntIdView {
    LinearLayout llNo;
    NoScrollGridView noScrollGridView;
    /**
     * Enterprise id from the arguments, used for the product query in initData.
     */
    private String entId;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_e_f_enterprise_product;
    }

    @Override
    protected void initView(View rootView) {
        entId = getArguments().getString("entId");

    }

    @Override
    public void initData() {
        super.initData();
        // Unlike the sibling fragments, the presenter lives only in this local variable and is not
        // kept in a field.
        QueryAllProductByEntIdPresenter queryAllProductByEntIdPresenter = new QueryAllProductByEntIdPresenter();
        queryAllProductByEntIdPresenter.attachView(this);
        queryAllProductByEntIdPresenter.queryAllProductByEntId(entId);
    }

    @Override
    public void queryAllProductByEntIdSuccess(List<ExtendMap<String, Object>> result) {
        getActivity().runOnUiThread(() -> {
            // Both a null result and an empty list show the empty-state view.
            if (result == null || result.size() == 0) {
                llNo.setVisibility(View.VISIBLE);
            } else {
                llNo.setVisibility(View.GONE);
                noScrollGridView.setAdapter(new EFEnterpriseProductAdapter(getActivity(), result));
                noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The adapter was built from this same list, so the tapped position
                        // indexes the matching record, e.g. position 2 gives the third product's
                        // id.
                        String tempId = result.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        // The product id travels under the key "id" to the product info activity
                        // through the base class's forward.
                        forward(IndustrialProductInfoActivity.class, bundle);
                    }
                });
            }
        });
    }

    /**
     * Loading and error callbacks are empty, so a failed query leaves the layout as inflated.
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
}
