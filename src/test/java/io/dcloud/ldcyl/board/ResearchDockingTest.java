/*
 * Seeds two technology achievements and one enterprise need, then drives the docking screen, which
 * loads one list for each. A single search narrows both lists. Tapping an achievement opens
 * TechnologyScreenActivity. Switching tabs reveals the needs list, whose tap opens
 * RDDemandBaseActivity. That screen reuses the same view ids, so the same ids are read on both
 * detail screens.
 */
package io.dcloud.ldcyl.board;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ProductionResearchDockingActivity;
import io.dcloud.ldcyl.activity.RDDemandBaseActivity;
import io.dcloud.ldcyl.activity.TechnologyScreenActivity;

/** Industry-research docking, its achievements list and its enterprise-needs list. */
public class ResearchDockingTest extends BoardTest {

    @Override
    protected String seed() throws IOException {
        // Achievement 502 has only empty text fields, and need 601 has no contacts field, which
        // the final asserts rely on.
        return seedWith("{\"cstads\":["
                + "{\"id\":501,\"title\":\"智能传感器技术\",\"remark\":\"高精度\",\"exploitingEntity\":\"示例大学\","
                + "\"officeSpace\":\"科技园A座\",\"contacts\":\"李四\",\"contactMobile\":\"13700000000\","
                + "\"adjunct\":\"\",\"points\":\"<p>低功耗</p>\",\"content\":\"<p>可量产</p>\",\"updateTime\":1590000000000},"
                + "{\"id\":502,\"title\":\"新型电池材料\",\"remark\":\"\",\"adjunct\":\"\",\"points\":\"\",\"content\":\"\"}],"
                + "\"enterpriseNeedDatabase\":[{\"id\":601,\"title\":\"传感器封装工艺需求\",\"remark\":\"寻求合作\","
                + "\"exploitingEntity\":\"乙工厂\",\"officeSpace\":\"开发区\",\"contactMobile\":\"13600000001\","
                + "\"adjunct\":\"\",\"points\":\"<p>良率</p>\",\"content\":\"<p>批量</p>\"}]}");
    }

    private static String title(RecyclerView list, int position) {
        // Both lists' rows share this title view id.
        return ((TextView) row(list, position).findViewById(R.id.adapter_production_research_docking_item_tv_title))
                .getText().toString();
    }

    @Test
    public void searchAndOpenBothLists() {
        ProductionResearchDockingActivity docking = Robolectric.buildActivity(ProductionResearchDockingActivity.class).setup().get();
        RecyclerView achievements = docking.findViewById(R.id.activity_production_research_docking_rv_list);
        RecyclerView needs = docking.findViewById(R.id.activity_production_research_docking_rv_list_2);
        // The needs list loads even while its tab is hidden.
        await(() -> rows(achievements) == 2 && rows(needs) == 1);

        search(docking, R.id.activity_production_research_docking_et_search, "传感器");
        // 传感器 matches achievement 501 and need 601, so the needs list keeps its one row.
        await(() -> rows(achievements) == 1 && rows(needs) == 1);
        assertEquals("智能传感器技术", title(achievements, 0));
        row(achievements, 0).performClick();
        TechnologyScreenActivity tech = next(docking, TechnologyScreenActivity.class);
        await(() -> !text(tech, R.id.activity_technology_screen_tv_project_title).isEmpty());
        assertEquals("智能传感器技术", text(tech, R.id.activity_technology_screen_tv_project_title));
        assertEquals("示例大学", text(tech, R.id.activity_technology_screen_tv_exploitingEntity));
        assertEquals("科技园A座", text(tech, R.id.activity_technology_screen_tv_officeSpace));
        assertEquals("李四", text(tech, R.id.activity_technology_screen_tv_contacts));
        assertEquals("13700000000", text(tech, R.id.activity_technology_screen_tv_contactMobile));

        // 科技成果 opens in the look the code gives the selected tab
        assertEquals(Color.WHITE, ((TextView) docking.findViewById(R.id.activity_production_research_docking_tv_switch1)).getCurrentTextColor());
        // The needs list stays hidden while the first tab is selected.
        assertEquals(View.GONE, needs.getVisibility());
        click(docking, R.id.activity_production_research_docking_tv_switch2);
        assertEquals(View.VISIBLE, needs.getVisibility());
        assertEquals("传感器封装工艺需求", title(needs, 0));
        row(needs, 0).performClick();
        RDDemandBaseActivity need = next(docking, RDDemandBaseActivity.class);
        // The need screen fills the technology screen's view ids, so it is awaited and read
        // through them.
        await(() -> !text(need, R.id.activity_technology_screen_tv_project_title).isEmpty());
        assertEquals("乙工厂", text(need, R.id.activity_technology_screen_tv_exploitingEntity));
        assertEquals("开发区", text(need, R.id.activity_technology_screen_tv_officeSpace));
        assertEquals("13600000001", text(need, R.id.activity_technology_screen_tv_contactMobile));
        // contacts the record lacks stay empty
        assertEquals("", text(need, R.id.activity_technology_screen_tv_contacts));
        // The two extra phone fields stay empty as well, since the record has only contactMobile.
        assertEquals("", text(need, R.id.activity_technology_screen_tv_contactMobile2));
        assertEquals("", text(need, R.id.activity_technology_screen_tv_contactMobile3));
    }
}
