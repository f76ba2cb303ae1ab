/*
 * Builds TheReportActivity and reads the four lists its fragments hold. The awaited counts of 2,
 * 1, 1 and 1 match the two worknews items of type 2 and the single items of types 1, 14 and 15.
 * One test taps rows and tabs, then follows the paper into its detail page and share sheet. The
 * other test presses the report page's button first with the app it looks for absent, then with
 * that app registered in the package manager.
 */
package io.dcloud.ldcyl.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.NotificationFragment;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.TheNewspaperInfoActivity;
import io.dcloud.ldcyl.activity.TheReportActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.fragment.community_presence.DynamicWorkFragment;
import io.dcloud.ldcyl.fragment.the_peport.GeneralDynamicWorkFragment;
import io.dcloud.ldcyl.fragment.the_peport.TheNewspaperFragment;

/** The reports hub with its four lists, and the e-newspaper page it opens. */
public class ReportsHubTest extends AppTest {

    @Override
    protected String seed() {
        return """
            {"worknews": [
             {"id": 101, "type": "2", "title": "通知一", "updateTime": 1593475200000, "content": "<p>1</p>"},
             {"id": 102, "type": "2", "title": "通知二", "updateTime": 1593475200000, "content": "<p>2</p>"},
             {"id": 103, "type": "1", "title": "社区新闻", "updateTime": 1593475200000, "content": "<p>3</p>"},
             {"id": 104, "type": "14", "title": "工作报告", "updateTime": 1593475200000, "content": "<p>4</p>"},
             {"id": 105, "type": "15", "title": "电子报第1期", "coverimg": "upload/p105.jpg", "updateTime": 1593475200000}
            ]}""";
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recyclerView);
    }

    private TheReportActivity openHub() {
        // setup() carries the activity through create, start and resume; the 60 ms advance follows
        // before callers look up its fragments.
        TheReportActivity hub = Robolectric.buildActivity(TheReportActivity.class).setup().get();
        advance(Duration.ofMillis(60));
        return hub;
    }

    @Test
    public void fourListsAndTheNewspaperPage() {
        TheReportActivity hub = openHub();
        RecyclerView notices = list(fragment(hub, NotificationFragment.class, null));
        RecyclerView news = list(fragment(hub, DynamicWorkFragment.class, null));
        RecyclerView reports = list(fragment(hub, GeneralDynamicWorkFragment.class, null));
        RecyclerView papers = list(fragment(hub, TheNewspaperFragment.class, null));
        // A single await covers all four lists, so the test goes on only when every list has its
        // expected count.
        await(() -> notices.getAdapter().getItemCount() == 2 && news.getAdapter().getItemCount() == 1
                && reports.getAdapter().getItemCount() == 1 && papers.getAdapter().getItemCount() == 1);

        // Row 1 is the second notice, so the intent names NotificationInfoActivity and carries id
        // "102" as a string extra.
        clickRow(notices, 1);
        Intent notice = shadowOf(hub).getNextStartedActivity();
        assertEquals(NotificationInfoActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("102", notice.getStringExtra("id"));
        clickRow(news, 0);
        assertEquals(WorkDynamicInfoActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // The underlines are in tab order. assertTabMarked gets the tab, then the line that should
        // be marked, then the other three.
        View[] lines = {hub.findViewById(R.id.activity_my_home_line1), hub.findViewById(R.id.activity_my_home_line2),
                hub.findViewById(R.id.activity_my_home_line3), hub.findViewById(R.id.activity_my_home_line4)};
        assertTabMarked(hub.findViewById(R.id.activity_my_home_tv_text1), lines[0], lines[1], lines[2], lines[3]);
        // After the fourth tab is tapped, the marked line moves to lines[3].
        click(hub.findViewById(R.id.activity_my_home_tv_text4));
        assertTabMarked(hub.findViewById(R.id.activity_my_home_tv_text4), lines[3], lines[0], lines[1], lines[2]);
        clickRow(papers, 0);
        TheNewspaperInfoActivity paper = next(hub, TheNewspaperInfoActivity.class);
        TextView date = paper.findViewById(R.id.tvDatetime);
        // The date is awaited because it fills in after the paper loads; the expected text is the
        // seeded updateTime written as year-month-day.
        await(() -> date.getText().length() > 0);
        assertEquals("2020-06-30", date.getText().toString());

        // its share link opens the share sheet
        ArrayList<View> share = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects every view whose text contains the share word; the first
        // one found is tapped.
        paper.getWindow().getDecorView().findViewsWithText(share, "分享", View.FIND_VIEWS_WITH_TEXT);
        click(share.get(0));
        // The sheet is the latest popup window the application shadow recorded, and its content
        // must hold the weixinghaoyou entry.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertNotNull(sheet.getContentView().findViewById(R.id.weixinghaoyou));
    }

    @Test
    public void zscsButtonOpensTheAppItChecks() {
        TheReportActivity hub = openHub();
        View button = fragment(hub, GeneralDynamicWorkFragment.class, null).getView().findViewById(R.id.iv_to_zscs);
        click(button);
        // With the package not installed, the button only shows this toast.
        assertEquals("您的手机上没有安装掌上长沙APP", ShadowToast.getTextOfLatestToast());

        String pkg = "com.icswb.ChangshaInHand";
        // The package needs its PackageInfo, a main activity and a MAIN/LAUNCHER filter on that
        // activity, so that a launch intent for the package can be resolved.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(hub.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(hub.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(hub.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // With the package present, the button first shows a dialog; confirming with the positive
        // button starts an activity in that package.
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(pkg, shadowOf(hub).getNextStartedActivity().getComponent().getPackageName());
    }
}
