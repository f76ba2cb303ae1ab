/*
 * Shows an enterprise's honor photo album as a grid of pictures. initView reads the enterprise id
 * from the fragment arguments. initData then creates a presenter, attaches this fragment as its
 * view and requests that enterprise's record. On success the record's "cartImgList" JSON array
 * becomes a list of image strings on the UI thread. An empty list reveals the empty-state layout;
 * otherwise the grid is filled, and tapping a cell opens a preview at that picture.
 */
package io.dcloud.ldcyl.fragment.enterprise_features;

import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.adapter.ChainEnterpriseGridViewAdapter;
import io.dcloud.ldcyl.fragment.base.BaseFragment;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdView;
import io.dcloud.ldcyl.tools.ImagePreviewTools;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 荣誉相册
 */
public class EFAboutHonorFragment extends BaseFragment implements QueryCorporateNewsByIdView {
    /**
     * Empty-state container shown when no pictures come back; set by the view binding class, not
     * in this file.
     */
    LinearLayout llNo;
    NoScrollGridView noScrollGridView;
    /**
     * Enterprise id read in initView and sent with the query in initData, so initView has to run
     * first.
     */
    private String entId;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_e_f_about_honor;
    }

    @Override
    protected void initView(View rootView) {
        // The fragment must be created with an arguments bundle holding "entId"; getArguments() is
        // null otherwise.
        entId = getArguments().getString("entId");
    }

    @Override
    public void initData() {
        super.initData();
        // A new presenter is built on every initData call and replaces the one held in the field
        // below.
        queryCorporateNewsByIdPresenter = new QueryCorporateNewsByIdPresenter();
        queryCorporateNewsByIdPresenter.attachView(this);
        queryCorporateNewsByIdPresenter.queryCorporateNewsById(entId);
    }
    QueryCorporateNewsByIdPresenter queryCorporateNewsByIdPresenter;

    @Override
    public void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> result) {
        // getActivity() is null once the fragment is detached, so the result must arrive while it
        // is still attached.
        getActivity().runOnUiThread(() -> {
            List<String> pictureList = new ArrayList<>();
            String tempPictureList = result.getString("cartImgList");
            JSONArray jsonarray = null;
            try {
                // Parsing '["a.jpg","b.jpg"]' gives two entries; a value that is not a JSON array
                // is caught below and leaves the list empty.
                jsonarray = new JSONArray(tempPictureList);
                for (int i = 0; i < jsonarray.length(); i++) {
                    String tempStr = jsonarray.getString(i);
                    pictureList.add(tempStr);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty list, including one left by a parse failure, shows the empty-state view
            // instead of the grid.
            if (pictureList.size() == 0) {
                llNo.setVisibility(View.VISIBLE);
            } else {
                llNo.setVisibility(View.GONE);
                noScrollGridView.setAdapter(new ChainEnterpriseGridViewAdapter(getActivity(), pictureList));
                // The adapter and the preview share pictureList, so the tapped position indexes
                // the same picture in both.
                noScrollGridView.setOnItemClickListener((parent, view, position, id) -> {
                    RoundedCorners tempRoundedCorners = new RoundedCorners(4);
                    RequestOptions mRequestOptions = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();
                    RequestOptions.bitmapTransform(tempRoundedCorners);
                    ImagePreviewTools.showPreview(getActivity(), position, pictureList);
                });
            }
        });
    }

    /**
     * Loading and error callbacks are empty, so no progress or failure is shown for this query.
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
