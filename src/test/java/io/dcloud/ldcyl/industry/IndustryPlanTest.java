/*
 * Opens the plan screen from the home page's picture button, then checks its title and that its
 * WebView receives the content of worknews record 62, the type "6" record of industry "11".
 */
package io.dcloud.ldcyl.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.PlanningActivity;

/** The industry plan from the home page's picture button. */
public class IndustryPlanTest extends IndustryTest {

    @Test
    public void homePlanButtonShowsThePlan() {
        MainActivity main = home();
        click(main.findViewById(R.id.fragment_home_tab_iv_chanyegaikuang));
        PlanningActivity plan = next(main, PlanningActivity.class);
        assertEquals("产业规划", ((TextView) plan.findViewById(R.id.tvTitle)).getText().toString());

        WebView body = plan.findViewById(R.id.activity_work_dynamic_info_webView);
        // The shadow reports null until the body has been loaded, so the load is awaited before
        // its HTML is read.
        await(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("电子信息规划正文"));
    }
}
