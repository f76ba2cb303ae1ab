/*
 * Seeds three entry records for user 1: an unpaid order with pay parameters, a paid order, and a
 * sign-up. It checks them in MyOrderActivity, opened from two Me-tab rows. The same activity shows
 * orders or sign-ups depending on which row was tapped, with one MyOrderFragment page per status
 * argument. tab and page find a page by that argument. The order test then pays, cancels and
 * deletes, checking each step both in the page lists and in the server's record list.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.MyOrderActivity;
import io.dcloud.ldcyl.fragment.my_order.MyOrderFragment;

/** My orders and sign-ups by status; pay (stays unpaid), cancel, delete. */
public class OrderTest extends MeTest {

    @Override
    protected String seed() throws IOException {
        String pay = "\"payInfo\":{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1900000000\",\"prepayid\":\"wx1\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"S\"}";
        // type "2" records are orders and type "1" is the sign-up. status "0" is unpaid and "1" is
        // done, as the page counts below confirm.
        return seedWith("{\"entryRecords\":["
                + "{\"id\":7001,\"owner\":\"1\",\"type\":\"2\",\"status\":\"0\",\"serialNo\":\"A1\",\"title\":\"电子书\",\"detailName\":\"精装\",\"num\":\"1\",\"totalAmount\":\"9.9\"," + pay + "},"
                + "{\"id\":7002,\"owner\":\"1\",\"type\":\"2\",\"status\":\"1\",\"serialNo\":\"A2\",\"title\":\"台历\",\"detailName\":\"标准\",\"num\":\"2\",\"totalAmount\":\"20\"},"
                + "{\"id\":7003,\"owner\":\"1\",\"type\":\"1\",\"status\":\"1\",\"serialNo\":\"B1\",\"title\":\"活动报名\",\"detailName\":\"免费名额\",\"num\":\"1\",\"totalAmount\":\"0\"}]}");
    }

    /**
     * Returns the view of the MyOrderFragment whose status argument matches, and fails the test if
     * no such page is attached yet.
     */
    private static View tab(MyOrderActivity orders, String status) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && status.equals(f.getArguments().getString("status"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + status);
    }

    private static RecyclerView page(MyOrderActivity orders, String status) {
        return tab(orders, status).findViewById(R.id.recyclerView);
    }

    private JSONArray records() throws IOException {
        // status=-1 asks for all records, including the sign-up, and is the same value the all
        // page uses.
        return list("/ldcyl_api/entryInfo/queryEntryRecord", "status=-1");
    }

    @Test
    public void ordersByStatusPayCancelDelete() throws Exception {
        logIn();
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_my_order);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        // The clock is moved on so the pages are attached before page(...) looks them up.
        advance(Duration.ofMillis(60));
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView all = page(orders, "-1");
        RecyclerView unpaid = page(orders, "0");
        RecyclerView done = page(orders, "1");
        // The all page counts 2, not 3, because My orders leaves out the type "1" sign-up record.
        await(() -> all.getAdapter().getItemCount() == 2 && unpaid.getAdapter().getItemCount() == 1
                && done.getAdapter().getItemCount() == 1);
        assertEquals("待付款", ((TextView) row(unpaid, 0).findViewById(R.id.adapter_my_order_item_tv_status)).getText().toString());
        // pay and cancel show only on the unpaid order
        assertTrue(row(unpaid, 0).findViewById(R.id.adapter_my_order_item_tv_to_pay).isShown());
        assertFalse(row(done, 0).findViewById(R.id.adapter_my_order_item_tv_to_pay).isShown());
        assertFalse(row(done, 0).findViewById(R.id.adapter_my_order_item_tv_cancel).isShown());

        // pay asks the server for this order's pay parameters and builds WeChat's request from them
        // (its log says whether the request is complete); WeChat is not here: the order stays unpaid
        row(unpaid, 0).findViewById(R.id.adapter_my_order_item_tv_to_pay).performClick();
        await(() -> ShadowLog.getLogsForTag("dana").stream().anyMatch(l -> "check args true".equals(l.msg)));
        // The first record still has status 0 after the pay attempt; nothing marks it paid.
        assertEquals("0", records().getJSONObject(0).getString("status"));

        row(unpaid, 0).findViewById(R.id.adapter_my_order_item_tv_cancel).performClick();
        await(() -> unpaid.getAdapter().getItemCount() == 0);
        assertEquals("已取消订单", toast());
        View empty = tab(orders, "0").findViewById(R.id.iv_quesheng);
        await(() -> empty.getVisibility() == View.VISIBLE);
        // Cancel sets the record's status to 2 on the server. The unpaid page empties and shows
        // its empty-state image.
        assertEquals("2", records().getJSONObject(0).getString("status"));

        // pull to refresh the first tab
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) ((ViewGroup) tab(orders, "-1")
                .findViewById(R.id.refreshLayout)).getChildAt(0)).autoRefresh();
        advance(Duration.ofSeconds(2));
        // After the refresh the cancelled order still counts on the all page, now shown as 交易关闭,
        // and its delete action is tapped.
        await(() -> all.getAdapter().getItemCount() == 2
                && "交易关闭".equals(((TextView) row(all, 0).findViewById(R.id.adapter_my_order_item_tv_status)).getText().toString()));
        row(all, 0).findViewById(R.id.adapter_my_order_item_tv_del_order).performClick();
        await(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("已删除订单", toast());
        // Three records minus the deleted order leaves 2: the paid order and the sign-up.
        assertEquals(2, records().size());
    }

    @Test
    public void signUpsListOnlySignUps() throws Exception {
        logIn();
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_my_baoming);
        MyOrderActivity signUps = next(main, MyOrderActivity.class);
        advance(Duration.ofMillis(60));
        assertEquals("我的报名", ((TextView) signUps.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView all = page(signUps, "-1");
        // Only the type "1" record, 活动报名, appears under My sign-ups.
        await(() -> all.getAdapter().getItemCount() == 1);
        assertEquals("活动报名", ((TextView) row(all, 0).findViewById(R.id.adapter_my_order_item_tv_name)).getText().toString());
    }
}
