/*
 * These tests drive the finance supermarket hub through its three list tabs and into each one's
 * detail screen, then check the financing demand form and the call button on the product detail.
 * The seed puts exactly one record in each list, so `open` can wait for a single row and tap it,
 * and `next` then picks up the detail activity that tap started. Submitted demands are checked
 * through the records `held` returns for "financingNeeds".
 */
package io.dcloud.ldcyl.finance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.FinancialExpressActivity;
import io.dcloud.ldcyl.activity.FinancialProductsActivity;
import io.dcloud.ldcyl.activity.FinancialSupermarketActivity;
import io.dcloud.ldcyl.activity.FinancingProjectActivity;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancialDemandFragment;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancialExpressFragment;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancialProductsFragment;
import io.dcloud.ldcyl.fragment.financialSupermarket.FinancingProjectFragment;

/** The finance supermarket's four tabs, their detail screens and the financing demand form. */
public class FinancialSupermarketTest extends UnstartedScreensTest {

    /**
     * Each of the three lists gets exactly one record, which is what lets `open` wait for a count
     * of one. The product's contactMobile "0730-1" is the number the later call assertion expects.
     */
    @Override
    protected String seed() throws IOException {
        return seedWith("{\"financialProducts\":[{\"id\":501,\"fundClass\":\"信用贷\",\"exploitingEntity\":\"示例银行\","
                + "\"officeSpace\":\"示例路1号\",\"contacts\":\"赵六\",\"contactMobile\":\"0730-1\",\"intro\":\"小微企业贷款\","
                + "\"lendingProfits\":\"4.5%\",\"paymentMethod\":\"按月\",\"guarantyStyle\":\"信用\",\"coverimg\":\"\"}],"
                + "\"fundingModels\":[{\"id\":601,\"projectName\":\"产业基金\",\"investableAmountStr\":\"1000万\","
                + "\"investmentHorizonStr\":\"3年\",\"cooperation\":\"股权\",\"contact\":\"钱七\",\"contactMobile\":\"0730-2\",\"intro\":\"基金介绍\"}],"
                + "\"financialExpress\":[{\"id\":701,\"title\":\"金融快讯一\",\"remark\":\"摘要\",\"source\":\"示例日报\","
                + "\"coverimg\":\"\",\"readNum\":1,\"updateTime\":1593475200000,\"content\":\"<p>正文</p>\"}]}");
    }

    /**
     * Finds the tab fragment of the given type inside the hub and takes its list view. It waits
     * until the adapter shows the single seeded record, then taps row 0. With more or fewer seeded
     * records, the count condition would never become true.
     */
    private static void open(FinancialSupermarketActivity hub, Class<? extends Fragment> type) {
        RecyclerView list = fragment(hub, type, null).getView().findViewById(R.id.no_refresh_recycle_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
    }

    @Test
    public void tabsOpenDetailsAndDemandIsSubmitted() throws Exception {
        logIn();
        FinancialSupermarketActivity hub = start(FinancialSupermarketActivity.class, null);
        open(hub, FinancialProductsFragment.class);
        FinancialProductsActivity product = next(hub, FinancialProductsActivity.class);
        // An empty intro means the detail data has not arrived yet, so the test waits on it before
        // reading any other field.
        await(() -> !text(product, R.id.activity_financial_products_tv_intro).isEmpty());
        assertEquals("示例银行", text(product, R.id.activity_financial_products_tv_exploitingEntity));

        // The tab ids are not in list order: text2 opens projects, text4 opens news and text3
        // opens the demand form.
        click(hub, R.id.activity_financial_supermarket_tv_text2);
        open(hub, FinancingProjectFragment.class);
        FinancingProjectActivity project = next(hub, FinancingProjectActivity.class);
        await(() -> !text(project, R.id.activity_financing_project_tv_projectName).isEmpty());
        assertEquals("钱七", text(project, R.id.activity_financing_project_tv_contacts));

        click(hub, R.id.activity_financial_supermarket_tv_text4);
        open(hub, FinancialExpressFragment.class);
        FinancialExpressActivity news = next(hub, FinancialExpressActivity.class);
        await(() -> !text(news, R.id.activity_work_dynamic_info_tv_title).isEmpty());
        assertEquals("金融快讯一", text(news, R.id.activity_work_dynamic_info_tv_title));

        click(hub, R.id.activity_financial_supermarket_tv_text3);
        View form = fragment(hub, FinancialDemandFragment.class, null).getView();
        int[] fields = {R.id.fragment_financial_demand_et_name, R.id.fragment_financial_demand_et_tel,
                R.id.fragment_financial_demand_et_address, R.id.fragment_financial_demand_et_money,
                R.id.fragment_financial_demand_et_intro};
        String[] values = {"张三", "13800000000", "示例路2号", "500万", "扩大生产"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        click(form.findViewById(R.id.fragment_financial_demand_tv_commit));
        // The success dialog appears asynchronously after the commit, so the test polls for it
        // before reading its message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提交成功", shadowOf(done).getMessage().toString());
        // Dismissing the dialog with the negative button is expected to clear the form, as the
        // empty amount field below shows.
        click(done.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("", ((TextView) form.findViewById(R.id.fragment_financial_demand_et_money)).getText().toString());
        // entName was never typed into the form, so its expected value comes from state set up
        // outside it, such as `logIn`.
        JSONObject demand = held("financingNeeds").get(0);
        assertEquals("500万", demand.getString("financingAmount"));
        assertEquals("示例电子科技有限公司", demand.getString("entName"));

        // without the call permission, 拨号 asks for it and places no call; once granted it calls
        click(product, R.id.activity_financial_products_tv_contactMobile);
        // The positive button confirms the dial prompt that tapping the contact number raises.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(product).getLastRequestedPermission().requestedPermissions);
        // The only activity started is the system permission request. The following null shows
        // that no call intent was queued after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(product).getNextStartedActivity().getAction());
        assertNull(shadowOf(product).getNextStartedActivity());
        // Once the permission is granted, the same two taps produce an ACTION_CALL whose data is
        // "tel:" followed by the seeded contactMobile.
        shadowOf(product.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(product, R.id.activity_financial_products_tv_contactMobile);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0730-1", call.getDataString());
    }

    @Test
    public void demandNeedsLoginAndEveryFieldIncludingTheAmount() throws Exception {
        // There is no `logIn` here, so the commit is rejected with the login toast before any
        // field is checked.
        FinancialSupermarketActivity hub = start(FinancialSupermarketActivity.class, null);
        click(hub, R.id.activity_financial_supermarket_tv_text3);
        View form = fragment(hub, FinancialDemandFragment.class, null).getView();
        click(form.findViewById(R.id.fragment_financial_demand_tv_commit));
        assertEquals("请先登录", toast());
        logIn();
        // Four fields are filled and the amount field is left out. That alone must be enough to
        // trigger the required-field toast and keep anything from being stored.
        int[] fields = {R.id.fragment_financial_demand_et_name, R.id.fragment_financial_demand_et_tel,
                R.id.fragment_financial_demand_et_address, R.id.fragment_financial_demand_et_intro};
        for (int id : fields) {
            ((TextView) form.findViewById(id)).setText("x");
        }
        click(form.findViewById(R.id.fragment_financial_demand_tv_commit));
        assertEquals("有必填项未填", toast());
        assertTrue(held("financingNeeds").isEmpty());
    }
}
