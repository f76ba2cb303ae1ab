/*
 * Shows one product's picture, name, specification and remark, in one of two modes chosen by the
 * "id" extra. With an empty id, initView shows the fields carried in the extras and no request is
 * made. Otherwise initData sends the id to QueryProductinforByIdPresenter, and the success
 * callback shows the returned fields. Both modes end in showProduct, so the views are filled the
 * same way either way.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.mvp.queryProductinforById.QueryProductinforByIdPresenter;
import io.dcloud.ldcyl.mvp.queryProductinforById.QueryProductinforByIdView;
import io.dcloud.ldcyl.system.AppConfig;

/**
 * Product details: picture, name, specification, introduction.
 * EFEnterpriseProductFragment passes only "id" and the record is queried;
 * ChainEnterpriseInfoActivity passes the product fields themselves (no "id").
 */
public class IndustrialProductInfoActivity extends BaseActivity implements QueryProductinforByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_industrial_product_info_iv_cover)
    ImageView ivCover;
    @BindView(R.id.activity_industrial_product_info_tv_name)
    TextView tvName;
    @BindView(R.id.activity_industrial_product_info_tv_standard)
    TextView tvStandard;
    @BindView(R.id.activity_industrial_product_info_tv_remark)
    TextView tvRemark;

    private String id = "";
    /**
     * Created and attached only when an id is present; without one it stays null.
     */
    QueryProductinforByIdPresenter queryProductinforByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_product_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "产品详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        // TextUtils.isEmpty treats both a missing extra (null) and "" as the direct mode, so the
        // product fields must then come in the extras.
        if (TextUtils.isEmpty(id)) {
            showProduct(extras.getString("imgUrl"), extras.getString("productName"),
                    extras.getString("standrad"), extras.getString("remark"));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Mirrors the check in initView so that only one of the two paths fills the views; it
        // relies on initView having set id first.
        if (!TextUtils.isEmpty(id)) {
            queryProductinforByIdPresenter = new QueryProductinforByIdPresenter();
            queryProductinforByIdPresenter.attachView(this);
            queryProductinforByIdPresenter.queryProductinforById(id);
        }
    }

    private void showProduct(String imgUrl, String productName, String standrad, String remark) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye)
                .dontAnimate();
        // The stored imgUrl is a path appended to AppConfig.BASE_IMAGE_URL; the default company
        // picture stands in while loading and on failure, with no fade animation.
        Glide.with(this).load(AppConfig.BASE_IMAGE_URL + imgUrl).apply(options).into(ivCover);
        tvName.setText(productName);
        tvStandard.setText(standrad);
        tvRemark.setText(remark);
    }

    @Override
    public void queryProductinforByIdSuccess(ExtendMap<String, Object> maps) {
        // Filled inside runOnUiThread because the result may arrive off the UI thread; the map
        // keys, including "standrad", match the extra names used in the direct mode.
        runOnUiThread(() -> {
            showProduct(maps.getString("imgUrl"), maps.getString("productName"),
                    maps.getString("standrad"), maps.getString("remark"));
        });
    }

    /**
     * No loading indicator is shown for this query.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }
}
