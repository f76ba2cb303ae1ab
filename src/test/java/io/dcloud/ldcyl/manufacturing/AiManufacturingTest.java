/*
 * Checks the intelligent-manufacturing screen's three tabs, each a fragment told apart by its
 * aiType argument. Tab 0 lists companies, and a row opens a profile. Tabs 1 and 2 list policies
 * and news, and a row opens an article screen. seed() adds one policy and one news record, and the
 * loop walks tabs 1 and 2 through the same steps.
 */
package io.dcloud.ldcyl.manufacturing;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.IOException;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.AiManufacturingActivity;
import io.dcloud.ldcyl.activity.EnterpriseFeaturesActivity;
import io.dcloud.ldcyl.activity.ExampleEnterpriseActivity;

/** The three intelligent-manufacturing lists and the screens their rows open. */
public class AiManufacturingTest extends UnstartedScreensTest {

    @Override
    protected String seed() throws IOException {
        return seedWith("{\"policies\":[{\"id\":801,\"title\":\"智能制造政策\",\"source\":\"示例市工信局\",\"updateTime\":1593475200000,"
                + "\"content\":\"<p>政策</p>\"}],"
                + "\"imInformation\":[{\"id\":901,\"title\":\"智能制造资讯\",\"remark\":\"摘要\",\"source\":\"示例日报\","
                + "\"updateTime\":1593475200000,\"content\":\"<p>资讯</p>\"}]}");
    }

    /**
     * Scans the activity's fragments for the one whose aiType argument matches and returns its
     * list. If none matches, the test ends with an AssertionError naming the type.
     */
    private static RecyclerView list(AiManufacturingActivity screen, int aiType) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("aiType") == aiType) {
                return f.getView().findViewById(R.id.activity_example_enterprise_rvList);
            }
        }
        throw new AssertionError("no list " + aiType);
    }

    @Test
    public void threeTabsOpenCompanyPolicyAndNews() {
        AiManufacturingActivity screen = start(AiManufacturingActivity.class, null);
        View[] lines = {screen.findViewById(R.id.activity_ai_manufacturing_view_line1),
                screen.findViewById(R.id.activity_ai_manufacturing_view_line2),
                screen.findViewById(R.id.activity_ai_manufacturing_view_line3)};
        assertTabMarked(screen.findViewById(R.id.activity_ai_manufacturing_tv_text1), lines[0], lines[1], lines[2]);
        RecyclerView companies = list(screen, 0);
        // Three company rows are expected. Row 1 opens the profile titled 示例新材料股份公司.
        await(() -> companies.getAdapter().getItemCount() == 3);
        clickRow(companies, 1);
        assertEquals("示例新材料股份公司", text(next(screen, EnterpriseFeaturesActivity.class), R.id.tvTitle));

        String[] titles = {"智能制造政策", "智能制造资讯"};
        int[] tabs = {R.id.activity_ai_manufacturing_tv_text2, R.id.activity_ai_manufacturing_tv_text3};
        for (int aiType = 1; aiType <= 2; aiType++) {
            click(screen, tabs[aiType - 1]);
            assertTabMarked(screen.findViewById(tabs[aiType - 1]), lines[aiType], lines[3 - aiType], lines[0]);
            RecyclerView rows = list(screen, aiType);
            // Each of these tabs has one seeded record, policy 801 or news 901.
            await(() -> rows.getAdapter().getItemCount() == 1);
            clickRow(rows, 0);
            ExampleEnterpriseActivity article = next(screen, ExampleEnterpriseActivity.class);
            // The article's title fills in after loading, so it is awaited as non-empty before
            // being compared.
            await(() -> !text(article, R.id.activity_example_enterprise_info_tv_title).isEmpty());
            assertEquals(titles[aiType - 1], text(article, R.id.activity_example_enterprise_info_tv_title));
        }
    }
}
