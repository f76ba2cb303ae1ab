/*
 * Drives two routes into one enterprise's screens, using the seed from IndustryTest. The first
 * starts at the home page's key-enterprise button, goes through the two-row list to enterprise
 * 301's profile and then to its second product. The second builds the chain enterprise screen
 * directly with entId 301, switches its tabs and opens its first product. Both routes end on the
 * same product detail screen, whose fields are compared with seeded products 702 and 701.
 */
package io.dcloud.ldcyl.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ChainEnterpriseInfoActivity;
import io.dcloud.ldcyl.activity.EnterprisaeListActivity;
import io.dcloud.ldcyl.activity.EnterpriseFeaturesActivity;
import io.dcloud.ldcyl.activity.IndustrialProductInfoActivity;
import io.dcloud.ldcyl.activity.MainActivity;

/** Key enterprises, one enterprise's four tabs and a product's detail. */
public class EnterpriseProfileTest extends IndustryTest {

    @Test
    public void enterpriseProfileAndProduct() {
        MainActivity main = home();
        click(main.findViewById(R.id.fragment_home_tab_iv_zhongdianqiye));
        EnterprisaeListActivity list = next(main, EnterprisaeListActivity.class);
        View listRoot = list.getWindow().getDecorView();
        // The list holds both seeded enterprises, 301 and 302. Row 0 is clicked only after both
        // rows exist, and it leads to enterprise 301, whose name the next title carries.
        await(() -> rows(listRoot.findViewById(R.id.recyclerView)) == 2);
        ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(0).itemView.performClick();

        EnterpriseFeaturesActivity profile = next(list, EnterpriseFeaturesActivity.class);
        assertEquals("示例钢铁有限公司", text(profile, R.id.tvTitle));
        // The profile's tabs fill in from separate loads, so the title, phone and both grid
        // adapters are awaited together before any of their contents are read.
        await(() -> "示例钢铁有限公司".equals(text(profile, R.id.fragment_e_f_base_info_tv_title))
                && "0730-1234567".equals(text(profile, R.id.fragment_e_f_content_us_tv_work_phone))
                && grid(profile, R.id.fragment_e_f_about_honor_gv).getAdapter() != null
                && grid(profile, R.id.fragment_e_f_enterprise_product_gv).getAdapter() != null);
        WebView intro = profile.findViewById(R.id.fragment_e_f_base_info_webView);
        // The introduction reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // such load carries the intro HTML of enterprise 301.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("钢铁企业简介"));
        assertEquals("张三", text(profile, R.id.fragment_e_f_content_us_tv_person));
        // Three cells match the three paths in enterprise 301's cartImgList, a string holding a
        // JSON array.
        assertEquals(3, grid(profile, R.id.fragment_e_f_about_honor_gv).getAdapter().getCount());
        GridView products = grid(profile, R.id.fragment_e_f_enterprise_product_gv);
        assertEquals(2, products.getAdapter().getCount());

        // Position 1 is the second product of enterprise 301, record 702, so the detail shows its
        // productName, its standrad value and its remark.
        products.performItemClick(null, 1, 1);
        IndustrialProductInfoActivity product = next(profile, IndustrialProductInfoActivity.class);
        await(() -> "螺纹钢".equals(text(product, R.id.activity_industrial_product_info_tv_name)));
        assertEquals("HRB400", text(product, R.id.activity_industrial_product_info_tv_standard));
        assertEquals("建筑用螺纹钢", text(product, R.id.activity_industrial_product_info_tv_remark));
    }

    @Test
    public void chainEnterpriseTabsSwitchAndAProductOpensTheSameDetail() {
        // entId and entName go in as extras, as the screen would receive them. The class name ties
        // the intent to the app's package.
        Intent intent = new Intent().putExtra("entId", "301").putExtra("entName", "示例钢铁有限公司");
        intent.setClassName("io.dcloud.ldcyl", ChainEnterpriseInfoActivity.class.getName());
        ChainEnterpriseInfoActivity info = Robolectric.buildActivity(ChainEnterpriseInfoActivity.class, intent).setup().get();
        // 基本信息 opens in the look onSelItem gives the selected tab
        assertEquals(info.getResources().getColor(R.color.albumColorPrimary),
                ((TextView) info.findViewById(R.id.activity_chain_enterprise_info_tv_item1)).getCurrentTextColor());
        assertEquals(info.getResources().getColor(R.color.black_000000),
                ((TextView) info.findViewById(R.id.activity_chain_enterprise_info_tv_item2)).getCurrentTextColor());
        // The second tab's product grid is awaited before switching, so the click further down
        // finds an adapter to pick from.
        await(() -> grid(info, R.id.activity_chain_enterprise_info_item_2_gv).getAdapter() != null);
        // Selecting the second tab shows its layout and hides the first tab's, as the two
        // visibility checks confirm.
        click(info, R.id.activity_chain_enterprise_info_tv_item2);
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_chain_enterprise_info_ll_item2).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.activity_chain_enterprise_info_ll_item1).getVisibility());

        // Position 0 is product 701, so the detail shows its name and its standrad value of 1.0mm.
        // This is the same detail screen the profile route reaches.
        grid(info, R.id.activity_chain_enterprise_info_item_2_gv).performItemClick(null, 0, 0);
        IndustrialProductInfoActivity product = next(info, IndustrialProductInfoActivity.class);
        assertEquals("冷轧钢板", text(product, R.id.activity_industrial_product_info_tv_name));
        assertEquals("1.0mm", text(product, R.id.activity_industrial_product_info_tv_standard));
    }

    /**
     * The generic findViewById casts to GridView on return, so an id naming another kind of view
     * fails here with ClassCastException.
     */
    static GridView grid(Activity a, int id) {
        return a.findViewById(id);
    }

}
