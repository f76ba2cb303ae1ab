/*
 * Checks collecting from an activity detail page and the My collections list against the server's
 * collection list. The first test opens the found tab's first item, collects it through the share
 * sheet, finds it in My collections and uncollects it from there. The second restarts the server
 * with three saved items of different infoType. It checks that each item opens its own detail
 * screen and that clearing empties the list. seed() reads withSaved, so the flag must be set
 * before the server starts.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.MyCollectActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;

/** My collections, collecting from a detail page, sharing. */
public class CollectTest extends MeTest {

    /**
     * Three collections for user 1, one for each infoType the second test opens: 0, 1 and 18,
     * listed in the order the rows are expected.
     */
    private static final String SAVED = "[{\"id\":5001,\"owner\":\"1\",\"infoId\":\"21\",\"infoType\":0,\"title\":\"工作动态\",\"updateTime\":1593475200000},"
            + "{\"id\":5002,\"owner\":\"1\",\"infoId\":\"22\",\"infoType\":1,\"title\":\"通知\",\"updateTime\":1593475200000},"
            + "{\"id\":5003,\"owner\":\"1\",\"infoId\":\"101\",\"infoType\":18,\"title\":\"社区亲子活动\",\"updateTime\":1593475200000}]";

    /**
     * Read by seed() when the server starts; when it is false, the default seed is used.
     */
    private boolean withSaved;

    @Override
    protected String seed() throws IOException {
        return withSaved ? seedWith("{\"collections\":" + SAVED + "}") : super.seed();
    }

    /**
     * Counts the user's collections on the server. IOException is wrapped in AssertionError so
     * this can be used inside await conditions without a checked exception.
     */
    private int collections() {
        try {
            return list("/app_api/collection/findMyCollections", "").size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void collectFromDetailShowsInMyCollectionsAndUncollectRemovesIt() throws Exception {
        logIn();
        MainActivity main = meTab();
        click(main, R.id.activity_main_rb_found);
        // The found tab is the fragment tagged tab4. Its list fills asynchronously, so the test
        // waits for rows before opening the first one.
        RecyclerView found = main.getSupportFragmentManager().findFragmentByTag("tab4").getView().findViewById(R.id.recyclerView);
        await(() -> found.getAdapter().getItemCount() > 0);
        row(found, 0).performClick();
        ActivityInfoActivity detail = next(main, ActivityInfoActivity.class);
        TextView title = detail.findViewById(R.id.activity_activity_info_tv_title);
        // The detail is filled in after a fetch. A non-empty title marks it as loaded, and the
        // title is kept to match against the My collections row later.
        await(() -> title.getText().length() > 0);

        // share sheet: no WeChat or QQ here, the app says so; collect sends the new state
        click(detail, R.id.view_bottom_info_function_ll_share);
        TextView collectText = popup().findViewById(R.id.popupwindow_share_tv_coll);
        assertEquals("收藏", collectText.getText().toString());
        popup().findViewById(R.id.weixinghaoyou).performClick();
        assertEquals("您还未安装微信客户端", toast());
        click(detail, R.id.view_bottom_info_function_ll_share);
        popup().findViewById(R.id.qqhaoyou).performClick();
        assertEquals("您还未安装QQ客户端", toast());
        click(detail, R.id.view_bottom_info_function_ll_share);
        // The sheet view is kept because, after the collect tap, that same view must show the new
        // 取消收藏 label.
        View sheet = popup();
        sheet.findViewById(R.id.myCollect).performClick();
        assertEquals("已收藏", toast());
        assertEquals("取消收藏", ((TextView) sheet.findViewById(R.id.popupwindow_share_tv_coll)).getText().toString());
        await(() -> collections() == 1);
        // The stored collection has infoType 18, the same type the second test's saved activity
        // item uses.
        assertEquals(18, list("/app_api/collection/findMyCollections", "").getJSONObject(0).getIntValue("infoType"));

        // My collections lists it and reopens it in the same screen, already collected
        click(main, R.id.activity_main_rb_my);
        tapMe(main, R.id.fragment_my_tab_cl_my_collect);
        MyCollectActivity mine = next(main, MyCollectActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(title.getText().toString(),
                ((TextView) row(rows, 0).findViewById(R.id.adapter_my_collect_item_tv_title)).getText().toString());
        row(rows, 0).performClick();
        ActivityInfoActivity again = next(mine, ActivityInfoActivity.class);
        await(() -> ((TextView) again.findViewById(R.id.activity_activity_info_tv_title)).getText().length() > 0);
        click(again, R.id.view_bottom_info_function_ll_share);
        // Reopened from My collections, the detail already knows the item is collected, so its
        // sheet starts on 取消收藏.
        assertEquals("取消收藏", ((TextView) popup().findViewById(R.id.popupwindow_share_tv_coll)).getText().toString());
        popup().findViewById(R.id.myCollect).performClick();
        assertEquals("已取消收藏", toast());
        await(() -> collections() == 0);
    }

    @Test
    public void savedItemsOpenByTypeAndClearEmptiesTheList() throws Exception {
        // seed() is only read when the server starts, so the flag is set first and the server is
        // restarted to load the three saved items.
        withSaved = true;
        stopServer();
        startServer();
        logIn();
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_my_collect);
        MyCollectActivity mine = next(main, MyCollectActivity.class);
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 3);
        // Rows follow SAVED order. infoType 0 opens the work-dynamic detail, 1 opens a
        // notification, and 18 opens the activity detail with the extra type set to "18".
        row(rows, 0).performClick();
        WorkDynamicInfoActivity work = next(mine, WorkDynamicInfoActivity.class);
        assertEquals("标题", ((TextView) work.findViewById(R.id.tvTitle)).getText().toString());
        row(rows, 1).performClick();
        next(mine, NotificationInfoActivity.class);
        row(rows, 2).performClick();
        assertEquals("18", next(mine, ActivityInfoActivity.class).getIntent().getStringExtra("type"));

        click(mine, R.id.llClear);
        // Clearing asks for confirmation first; the positive button is what empties both the list
        // and the server's collections.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, collections());
    }
}
