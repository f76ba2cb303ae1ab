/*
 * Shows one enterprise's detail screen, identified by the "entId" and "entName" extras, split into
 * four tabbed sections. initData fires two independent requests for the same entId. One fills the
 * article title, cover image, HTML intro, the third section's image grid and the fourth section's
 * logo and contact fields. The other fills the second section's product grid. Both success
 * callbacks post to the UI thread and can finish in either order, so a product tap reads the title
 * and contact text views as they are at tap time. onSelItem switches which of the four sections is
 * visible.
 */
package io.dcloud.ldcyl.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.ChainEnterpriseGridViewAdapter;
import io.dcloud.ldcyl.mvp.queryAllProductByEntId.QueryAllProductByEntIdPresenter;
import io.dcloud.ldcyl.mvp.queryAllProductByEntId.QueryAllProductByEntIdView;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdPresenter;
import io.dcloud.ldcyl.mvp.queryCorporateNewsById.QueryCorporateNewsByIdView;
import io.dcloud.ldcyl.tools.ImagePreviewTools;
import io.dcloud.ldcyl.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ChainEnterpriseInfoActivity extends BaseActivity implements QueryCorporateNewsByIdView, QueryAllProductByEntIdView {

    /**
     * None of these view fields carries an annotation. ChainEnterpriseInfoActivity_ViewBinding
     * assigns them from the layout and clears them in unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvVideoIntro;  //视频介绍
    TextView tvArticleTitle;  //文章标题

    ImageView ivCover;
    WebView mWebView;

    NoScrollGridView noScrollGridView2;  //企业二楼的Gridview
    LinearLayout llNoContent2;  //缺省页等待加载

    NoScrollGridView noScrollGridView3;  //企业三楼的Gridview
    LinearLayout llNoContent3;  //缺省页等待加载

    ImageView ivItem4Logo;
    TextView tvItem4Person;
    TextView tvItem4Phone;
    TextView tvItem4WorkPhone;
    TextView tvItem4Address;
    TextView tvItem4Email;

    QueryCorporateNewsByIdPresenter queryCorporateNewsByIdPresenter;
    String entId = "";
    String entName = "";
    /**
     * Four tab labels and four section containers in matching order, so tvItems[i] controls
     * llItems[i]. onSelItem indexes both arrays with the same positions 0 to 3.
     */
    TextView tvItems[];
    LinearLayout llItems[];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_enterprise_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() is dereferenced directly, so the starting intent must carry extras, with
        // entId and entName among them.
        entId = bundle.getString("entId");
        entName = bundle.getString("entName");
        // The toolbar shows the entName extra, so a title is visible before any data arrives.
        setToolbar(toolbar, tvTitle, entName);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The news presenter is kept in a field, while the product presenter is local. Both are
        // attached to this activity and start their requests at once.
        queryCorporateNewsByIdPresenter = new QueryCorporateNewsByIdPresenter();
        queryCorporateNewsByIdPresenter.attachView(this);
        queryCorporateNewsByIdPresenter.queryCorporateNewsById(entId);

        QueryAllProductByEntIdPresenter queryAllProductByEntIdPresenter = new QueryAllProductByEntIdPresenter();
        queryAllProductByEntIdPresenter.attachView(this);
        queryAllProductByEntIdPresenter.queryAllProductByEntId(entId);
    }

    @Override
    public void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {

            tvVideoIntro.setOnClickListener(v -> {
                centerToast("暂无视频");
            });

            // The article title comes from the response's entName, not from the extra. Product
            // taps later copy this text.
            tvArticleTitle.setText(result.getString("entName"));

            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestBuilder<Drawable> requestBuilder;
            // An empty or missing coverImg hides the cover view instead of loading anything into
            // it.
            if (TextUtils.isEmpty(result.getString("coverImg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                requestBuilder = Glide.with(this).load("https://static.files.example/" + result.getString("coverImg"));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                // The cover is drawn with corners rounded to a radius of 10 pixels of the loaded
                // bitmap.
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            // 生成HTML语言
            String content = result.getString("intro");
            // The intro value is inserted as-is between the body tags, so any markup it contains
            // is rendered by the WebView.
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t" +
                    "<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            String standard = sb.toString();

            String mimeType = "text/html";
            String enCoding = "utf-8";
            // Null base URL and null history URL; the string is decoded as UTF-8 text/html.
            mWebView.loadDataWithBaseURL(null, standard, mimeType, enCoding, null);

            List<String> cartImgList = new ArrayList<>();
            // cartImgList arrives as a JSON array string. For example, ["a.jpg","b.jpg"] yields
            // two entries. If the text is not valid JSON, the exception is printed, the list stays
            // empty, and the empty-state view of section three is shown.
            String tempCartImgList = result.getString("cartImgList");
            try {
                JSONArray jsonarray = new JSONArray(tempCartImgList);

                for (int i = 0; i < jsonarray.length(); i++) {
                    String tempStr = jsonarray.getString(i);
                    cartImgList.add(tempStr);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // These entries go to the adapter and the preview exactly as they appear in the JSON,
            // without the host prefix added for the cover, logo and products.
            if (cartImgList.size() > 0) {
                ChainEnterpriseGridViewAdapter gridViewAdapter3 = new ChainEnterpriseGridViewAdapter(this, cartImgList);
                noScrollGridView3.setAdapter(gridViewAdapter3);
                noScrollGridView3.setOnItemClickListener((parent, view, position, id) -> {
                    RoundedCorners tempRoundedCorners = new RoundedCorners(4);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();
                    RequestOptions.bitmapTransform(tempRoundedCorners);

                    // The preview opens at the tapped position within the same cartImgList the
                    // grid shows.
                    ImagePreviewTools.showPreview(this, position, cartImgList);
                });
            } else {
                llNoContent3.setVisibility(View.VISIBLE);
            }

            /*LOGO*/
            if (TextUtils.isEmpty(result.getString("logo"))) {
                // An empty or missing logo sets the placeholder and then hides the view
                // altogether.
                ivItem4Logo.setImageResource(R.mipmap.zhanwei);
                ivItem4Logo.setVisibility(View.GONE);
            } else {
                // The logo is loaded with the application context, unlike the cover, and uses the
                // same 10-pixel rounding.
                requestBuilder = Glide.with(this.getApplicationContext()).load("https://static.files.example/" + result.getString("logo"));
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.zhanwei)
                        .fallback(R.mipmap.zhanwei)
                        .error(R.mipmap.zhanwei)
                        .dontAnimate();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivItem4Logo);
            }
            /*联系人相关信息*/
            tvItem4Person.setText(TextUtils.isEmpty(result.getString("contactor")) ? "" : result.getString("contactor"));
            tvItem4Phone.setText(TextUtils.isEmpty(result.getString("contactMobile")) ? "" : result.getString("contactMobile"));
            tvItem4WorkPhone.setText(TextUtils.isEmpty(result.getString("telePhone")) ? "" : result.getString("telePhone"));
            tvItem4Address.setText(TextUtils.isEmpty(result.getString("entAddress")) ? "" : result.getString("entAddress"));
            tvItem4Email.setText(TextUtils.isEmpty(result.getString("email")) ? "" : result.getString("email"));
        });
    }

    @Override
    public void queryAllProductByEntIdSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty product list shows llNoContent2 instead of filling the grid.
            if (result != null && result.size() > 0) {
                List<String> pictureList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    String tempStr = result.get(i).getString("imgUrl");
                    // Thumbnails get the host prefix here, but a tap forwards the raw imgUrl
                    // without it.
                    pictureList.add("https://static.files.example/" + tempStr);
                }

                ChainEnterpriseGridViewAdapter gridViewAdapter2 = new ChainEnterpriseGridViewAdapter(this, pictureList);
                noScrollGridView2.setAdapter(gridViewAdapter2);

                // position indexes result directly; this matches pictureList because both lists
                // were built in the same order.
                noScrollGridView2.setOnItemClickListener((parent, view, position, id) -> {
                    ExtendMap<String, Object> tempMap = result.get(position);
                    String imgUrl = tempMap.getString("imgUrl");
                    String productName = tempMap.getString("productName");
                    // The key "standrad" is used with this spelling in both the response map and
                    // the bundle, so the receiving screen must read the same key.
                    String standrad = tempMap.getString("standrad");
                    // Title, person and phone are read from the text views at tap time. They
                    // reflect whatever the other request has written by then.
                    String title = tvArticleTitle.getText().toString();
                    String person = tvItem4Person.getText().toString();
                    String phone = tvItem4Phone.getText().toString();
                    String remark = tempMap.getString("remark");

                    Bundle bundle = new Bundle();
                    bundle.putString("imgUrl", imgUrl);
                    bundle.putString("productName", productName);
                    bundle.putString("standrad", standrad);
                    bundle.putString("title", title);
                    bundle.putString("person", person);
                    bundle.putString("phone", phone);
                    bundle.putString("remark", remark);
                    forward(IndustrialProductInfoActivity.class, bundle);
                });
            } else {
                llNoContent2.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Resets every tab to the unselected colour and background and hides every section. It then
     * highlights the clicked tab and shows the section at the same index; for example, a click on
     * tv_item3 shows llItems[2]. A view id outside the four tab ids leaves every section hidden.
     */
    public void onSelItem(View view) {
        for (int i = 0; i < tvItems.length; i++) {
            tvItems[i].setTextColor(getResources().getColor(R.color.black_000000));
            tvItems[i].setBackgroundResource(R.drawable.shape_enterprise_item_bg2);
            llItems[i].setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.activity_chain_enterprise_info_tv_item1:
                tvItems[0].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[0].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[0].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item2:
                tvItems[1].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[1].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[1].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item3:
                tvItems[2].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[2].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[2].setVisibility(View.VISIBLE);
                break;
            case R.id.activity_chain_enterprise_info_tv_item4:
                tvItems[3].setTextColor(getResources().getColor(R.color.albumColorPrimary));
                tvItems[3].setBackgroundResource(R.drawable.shape_enterprise_item_bg);
                llItems[3].setVisibility(View.VISIBLE);
                break;
        }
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
