/*
 * Opens the declaration tab of MainActivity and walks its three paged lists of notices, projects
 * and rules. The first row of each list is opened in its own detail screen. A second test checks
 * that the notice search narrows the list and then empties it. No seed override appears here, so
 * the counts and titles rely on AppTest's seed. main is shared by the helpers and must be built
 * before list or openFirst is called.
 */
package io.dcloud.ldcyl.declaration;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.DeManageInfoActivity;
import io.dcloud.ldcyl.activity.DeNotificationInfoActivity;
import io.dcloud.ldcyl.activity.DeProjectInfoActivity;
import io.dcloud.ldcyl.activity.MainActivity;

/** The declaration tab's three lists and their detail pages. */
public class DeclarationTest extends AppTest {

    private MainActivity main;

    /**
     * The pager may create the list late, so the condition advances the clock itself and accepts a
     * missing view until the adapter reports count rows.
     */
    private RecyclerView list(int id, int count) {
        await(() -> {
            advance(Duration.ofMillis(20));
            RecyclerView rv = main.findViewById(id);
            return rv != null && rv.getAdapter().getItemCount() == count;
        });
        // A further frame lets the rows lay out, since openFirst needs a view holder at position
        // 0.
        advance(Duration.ofMillis(100));
        return main.findViewById(id);
    }

    private <T extends Activity> String openFirst(RecyclerView rv, Class<T> detail) {
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        T info = next(main, detail);
        TextView title = info.findViewById(R.id.activity_work_dynamic_info_tv_title);
        // The detail title fills in after its request, and the text is returned for the caller to
        // compare.
        await(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    @Test
    public void threeListsOpenTheirDetails() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_declaration).performClick();
        ViewPager pager = main.findViewById(R.id.fragment_declaration_tab_viewPage);

        RecyclerView notices = list(R.id.de_notification_recycler_view, 2);
        assertEquals("2020年技术改造专项资金申报通知", openFirst(notices, DeNotificationInfoActivity.class));

        main.findViewById(R.id.fragment_declaration_tab_ll_2).performClick();
        // Tapping the second label moves the pager to page 1, and tapping the third moves it to
        // page 2.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView projects = list(R.id.de_project_recycler_view, 1);
        assertEquals("智能制造示范项目公示", openFirst(projects, DeProjectInfoActivity.class));

        main.findViewById(R.id.fragment_declaration_tab_ll_3).performClick();
        assertEquals(2, pager.getCurrentItem());
        RecyclerView rules = list(R.id.de_manage_recycler_view, 1);
        assertEquals("示例市工业企业技术改造管理办法", openFirst(rules, DeManageInfoActivity.class));
        // the fourth label has no page
        assertEquals(View.GONE, main.findViewById(R.id.fragment_declaration_tab_ll_4).getVisibility());
    }

    @Test
    public void searchNarrowsTheNotices() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_declaration).performClick();
        RecyclerView notices = list(R.id.de_notification_recycler_view, 2);
        EditText search = main.findViewById(R.id.de_notification_et_search);

        search.setText("中小企业");
        pressKey(search);
        // Waits for one matching notice. openFirst then uses the earlier notices reference, which
        // the test expects to be the same view that list() finds by id.
        list(R.id.de_notification_recycler_view, 1);
        assertEquals("中小企业发展专项资金申报通知",
                openFirst(notices, DeNotificationInfoActivity.class));

        search.setText("没有这个通知");
        pressKey(search);
        // An empty answer gives no change in count to wait for, so the test lets one second of
        // wall time pass and then expects zero rows.
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        assertEquals(0, notices.getAdapter().getItemCount());
    }
}
