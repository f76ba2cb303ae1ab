/*
 * Tests the sign-up button on notice 25, opened from the home notice list, in two forms chosen by
 * the test method's name. For the sign-up test the notice keeps its free sign-up: a guest is first
 * sent to login, and after logIn the form is filled and submitted and the saved record is read
 * back. For the order test the seed turns the notice into a ticket sale. That test checks stock,
 * quantity and price, adds and picks an address across screens whose lifecycle it drives by hand,
 * submits, and finds the order unpaid in My orders.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ApplyActivity;
import io.dcloud.ldcyl.activity.ApplyAddAddressActivity;
import io.dcloud.ldcyl.activity.ApplySelAddressActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.MyOrderActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;

/** Read a notice and sign up, or order and pay (no WeChat here: the order stays unpaid). */
public class NoticeSignUpTest extends AppTest {

    /**
     * The TestName rule gives seed the running method's name, which it uses to pick the data.
     */
    @Rule
    public TestName name = new TestName();

    @Override
    protected String seed() throws IOException {
        String seed = super.seed();
        // Only method names starting with order get the ticket seed; the sign-up test keeps the
        // base data unchanged.
        if (!name.getMethodName().startsWith("order")) {
            return seed;
        }
        // notice 25 sells tickets (entry 202) instead of a free sign-up
        JSONObject data = JSON.parseObject(seed);
        // Every worknews record is checked, but only the one with id 25 is changed, so the other
        // notices stay as seeded.
        for (Object o : data.getJSONArray("worknews")) {
            JSONObject notice = (JSONObject) o;
            if (notice.getIntValue("id") == 25) {
                // entryId 202 with entryType 2 makes the notice's button open an order
                // confirmation instead of the free form.
                notice.put("entryId", "202");
                notice.put("entryType", 2);
            }
        }
        return data.toJSONString();
    }

    /** Opens notice 25 from the home list and taps its sign-up button. */
    private NotificationInfoActivity openNotice(MainActivity main) {
        ListView notices = main.findViewById(R.id.fragment_home_tab_lv_notification);
        await(() -> notices.getAdapter() != null);
        // Row 1 of the home notice list holds notice 25.
        clickRow(notices, 1);
        NotificationInfoActivity notice = next(main, NotificationInfoActivity.class);
        await(() -> text(notice, R.id.activity_notification_info_tv_title).length() > 0);
        return notice;
    }

    /**
     * The free form's name and phone fields share one layout, so one helper fills either through
     * its content EditText.
     */
    private static void fill(ViewGroup field, String text) {
        ((EditText) field.findViewById(R.id.view_apply_item3_et_content)).setText(text);
    }

    @Test
    public void signUpForANoticeAfterLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationInfoActivity notice = openNotice(main);
        assertEquals("产业沙龙报名通知", text(notice, R.id.activity_notification_info_tv_title));
        assertEquals("立即报名", text(notice, R.id.activity_activity_info_tv_state_btn));
        // logged out: the button leads to login
        click(notice.findViewById(R.id.activity_activity_info_tv_state_btn));
        // No login has happened yet, so the button leads to NewLoginActivity instead of the form.
        next(notice, NewLoginActivity.class);

        // After logIn, the same notice screen is reused, and its button now opens the form.
        logIn();
        click(notice.findViewById(R.id.activity_activity_info_tv_state_btn));
        ApplyActivity apply = next(notice, ApplyActivity.class);
        assertEquals("活动报名", text(apply, R.id.tvTitle));
        ViewGroup form = apply.findViewById(R.id.activity_apply_ll_content);
        await(() -> form.getChildCount() == 4);
        // name, phone, the single free item (hidden) and the submit button
        assertEquals(View.GONE, form.getChildAt(2).getVisibility());
        fill((ViewGroup) form.getChildAt(0), "李四");
        fill((ViewGroup) form.getChildAt(1), "13900000001");
        click(apply.findViewById(R.id.view_apply_bottom_btn_tv_commit));
        await(apply::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(notice.isFinishing());

        // type=1 reads the sign-up records; exactly one must exist, holding the two typed values
        // and status 1.
        JSONArray records = post("/app_api/entryInfo/queryEntryRecord", "type=1").getJSONArray("result");
        assertEquals(1, records.size());
        assertEquals("李四", records.getJSONObject(0).getString("name"));
        assertEquals("13900000001", records.getJSONObject(0).getString("phone"));
        assertEquals("1", records.getJSONObject(0).getString("status"));
    }

    @Test
    public void orderWithANewAddressStaysUnpaidWithoutWeChat() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationInfoActivity notice = openNotice(main);
        click(notice.findViewById(R.id.activity_activity_info_tv_state_btn));
        ApplyActivity apply = next(notice, ApplyActivity.class);
        // The order seed changes the title and the layout: three children, with the address at 0,
        // the quantity at 1 and the items at 2.
        assertEquals("订单确认", text(apply, R.id.tvTitle));
        ViewGroup form = apply.findViewById(R.id.activity_apply_ll_content);
        await(() -> form.getChildCount() == 3);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.activity_apply_ll_bottom_play).getVisibility());
        // 9.90 is one default item at quantity 1; one tap of add later doubles it to 19.80.
        assertEquals("¥9.90", text(apply, R.id.activity_apply_tv_no_payment_price));

        // the season ticket is sold out; the quantity never drops below 1
        RecyclerView items = form.getChildAt(2).findViewById(R.id.view_apply_item7_rvList);
        // Row 1 is the sold-out ticket, so tapping it only shows the stock toast. The selection
        // stays on the default item, which the 19.80 check below relies on.
        clickRow(items, 1);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        View quantity = form.getChildAt(1);
        // Minus at quantity 1 leaves it at 1.
        click(quantity.findViewById(R.id.view_apply_item5_iv_minus));
        assertEquals("1", ((android.widget.TextView) quantity.findViewById(R.id.view_apply_item5_tv_num)).getText().toString());
        click(quantity.findViewById(R.id.view_apply_item5_iv_add));
        assertEquals("¥19.80", text(apply, R.id.activity_apply_tv_no_payment_price));

        // pick the address: add a new one first
        click(form.getChildAt(0).findViewById(R.id.view_apply_item6_cl_sel_address));
        // The address picker is started for a result, so the test builds that activity from the
        // same intent and later hands its result back by hand.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        ActivityController<ApplySelAddressActivity> selController = Robolectric.buildActivity(ApplySelAddressActivity.class, pick).setup();
        ApplySelAddressActivity sel = selController.get();
        RecyclerView addresses = sel.findViewById(R.id.activity_apply_sel_address_rv);
        await(() -> addresses.getAdapter().getItemCount() == 1);
        click(sel.findViewById(R.id.activity_apply_sel_address_tv_add));
        // The picker is paused and stopped by hand, as when a new screen covers it, so that it can
        // be restarted and resumed after the add screen closes.
        selController.pause().stop();
        ApplyAddAddressActivity add = next(sel, ApplyAddAddressActivity.class);
        click(add.findViewById(R.id.activity_apply_add_address_tv_save));
        // Saving with empty fields is refused with a toast and keeps the add screen open.
        assertEquals("收货人信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.activity_apply_add_address_et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.activity_apply_add_address_et_tel)).setText("13900000002");
        ((EditText) add.findViewById(R.id.activity_apply_add_address_et_info)).setText("解放路8号");
        click(add.findViewById(R.id.activity_apply_add_address_cl_sel_address));
        // 600 ms pass so the region dialog is up before its confirm button is found through
        // ShadowDialog.
        advance(Duration.ofMillis(600));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_region_wheel_dialog));
        assertEquals("湖北省,武汉市,江岸区", text(add, R.id.activity_apply_add_address_tv_address));
        click(add.findViewById(R.id.activity_apply_add_address_tv_save));
        await(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Restarting and resuming the picker brings it back; the list must then hold two
        // addresses, the earlier one plus the new one.
        selController.restart().start().resume();
        await(() -> addresses.getAdapter().getItemCount() == 2);
        clickRow(addresses, 0);
        assertTrue(sel.isFinishing());
        // Robolectric does not carry results between separately built activities, so the picker's
        // result code and intent are passed to the apply screen directly.
        shadowOf(apply).receiveResult(pick, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        // The new address is shown with two spaces between name and phone, and with the street
        // appended to the region.
        assertEquals("王五  13900000002", text(apply, R.id.view_apply_item6_tv_name_tel));
        assertEquals("湖北省,武汉市,江岸区,解放路8号", text(apply, R.id.view_apply_item6_tv_sel_address));

        click(apply.findViewById(R.id.activity_apply_tv_payment));
        // Without WeChat the payment does not complete; the wait only ends once
        // held("entryRecords") has one record.
        await(() -> held("entryRecords").size() == 1);

        // My orders: the order waits for payment
        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("orderType", "2");
        MyOrderActivity myOrders = Robolectric.buildActivity(MyOrderActivity.class, orders).setup().get();
        advance(Duration.ofMillis(100));
        // The fragment at index 1 is the unpaid tab, as its status argument of 0 confirms.
        Fragment unpaid = myOrders.getSupportFragmentManager().getFragments().get(1);
        assertEquals("0", unpaid.getArguments().getString("status"));
        RecyclerView rows = unpaid.getView().findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        // The rows are measured and laid out by hand at 480 by 4000 so that the first row's view
        // exists and can be read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        View row = rows.getChildAt(0);
        assertEquals("待付款", ((android.widget.TextView) row.findViewById(R.id.adapter_my_order_item_tv_status)).getText().toString());
        // This list writes the price with a full-width yuan sign, unlike the apply screen.
        assertEquals("￥19.80", ((android.widget.TextView) row.findViewById(R.id.adapter_my_order_item_tv_price)).getText().toString());
    }
}
