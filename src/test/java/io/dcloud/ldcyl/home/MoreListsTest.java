/*
 * Follows each of the three "more" links on the home page to its list screen, and from the list's
 * last row to the matching detail screen. The helper more does the shared steps and returns the
 * detail's title. For each call the test gives only the link id, the list class, the expected
 * title and row count, and the detail class and title view. The three calls run one after another
 * on the same MainActivity.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.MoreActivityActivity;
import io.dcloud.ldcyl.activity.MoreNotificationActivity;
import io.dcloud.ldcyl.activity.MoreWorkDynamicActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;

/** The three "more" lists of the home page, each opening its detail. */
public class MoreListsTest extends AppTest {

    /** Opens the list, checks its title and size, taps the last row and answers the detail's title. */
    private <T extends Activity> String more(MainActivity main, int moreId, Class<? extends Activity> listClass,
                                             String title, int rows, Class<T> detailClass, int detailTitleId) {
        click(main.findViewById(moreId));
        Activity list = next(main, listClass);
        assertEquals(title, text(list, R.id.tvTitle));
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Waits for any rows first and then checks the exact count, so a list with the wrong size
        // fails on the count rather than on the tap.
        await(() -> recycler.getAdapter().getItemCount() > 0);
        assertEquals(rows, recycler.getAdapter().getItemCount());
        // The last row is rows minus one; for the 3 work-news rows that is row 2.
        clickRow(recycler, rows - 1);
        T detail = next(list, detailClass);
        await(() -> text(detail, detailTitleId).length() > 0);
        return text(detail, detailTitleId);
    }

    @Test
    public void moreWorkNewsNoticesAndActivities() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the activity list's adapter means the home data have arrived before the more
        // links are used.
        await(() -> ((ListView) main.findViewById(R.id.fragment_home_tab_lv_activity)).getAdapter() != null);
        assertEquals("工业园区项目建设加快推进", more(main, R.id.fragment_home_tab_tv_dynamic_more,
                MoreWorkDynamicActivity.class, "工作动态", 3, WorkDynamicInfoActivity.class,
                R.id.activity_work_dynamic_info_tv_title));
        assertEquals("产业沙龙报名通知", more(main, R.id.fragment_home_tab_tv_notification_more,
                MoreNotificationActivity.class, "通知公告", 2, NotificationInfoActivity.class,
                R.id.activity_notification_info_tv_title));
        assertEquals("工业博览会门票预售", more(main, R.id.fragment_home_tab_tv_activity_more,
                MoreActivityActivity.class, "活动", 2, ActivityInfoActivity.class,
                R.id.activity_activity_info_tv_title));
    }
}
