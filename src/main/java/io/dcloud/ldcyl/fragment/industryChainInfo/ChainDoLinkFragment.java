/*
 * Shows one image for an industry entry. initView reads the industry id from the fragment
 * arguments, initData sends it to QueryMapLeadPresenter, and queryMapLeadSuccess loads the image
 * named by the result's "lead" entry into ivImage with Glide.
 */
package io.dcloud.ldcyl.fragment.industryChainInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryMapLead.QueryMapLeadPresenter;
import io.dcloud.ldcyl.mvp.queryMapLead.QueryMapLeadView;

public class ChainDoLinkFragment extends BaseFragment implements QueryMapLeadView {

    @BindView(R.id.fragment_chain_dolink_iv)
    ImageView ivImage;

    QueryMapLeadPresenter queryMapLeadPresenter;

    /**
     * Defaults to 1 but is replaced from the arguments, with 0 if the "industryId" key is absent.
     */
    private int industryId = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_dolink;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = this.getArguments();
        industryId = bundle.getInt("industryId");
        String title = bundle.getString("title");
    }

    @Override
    public void initData() {
        super.initData();
        queryMapLeadPresenter = new QueryMapLeadPresenter();
        queryMapLeadPresenter.attachView(this);
        // The id is sent as a decimal string, so 5 becomes "5".
        queryMapLeadPresenter.queryMapLead(industryId + "");
    }

    @Override
    public void queryMapLeadSuccess(final ExtendMap<String, Object> result) {
        // Glide and the ImageView are used from the UI thread, so the load runs inside
        // runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The image address is a fixed base plus the "lead" value; def_qiye is shown while
                // loading, for a null source and on error, and dontAnimate swaps it in without a
                // transition.
                Glide.with(getActivity())
                        .load("https://static.assets.example/" + result.getString("lead"))
                        .apply(new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate())
                        .into(ivImage);
            }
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

    }
}
