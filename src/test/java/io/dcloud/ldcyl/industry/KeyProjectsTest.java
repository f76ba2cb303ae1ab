/*
 * Opens the two all-industry lists, investment and key projects, from the home page's picture
 * buttons. Both appear on HomeTheIndustrialChainActivity, and the test checks their titles and row
 * counts against the seed before a key-project row opens its article.
 */
package io.dcloud.ldcyl.industry;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.HomeTheIndustrialChainActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;

/** Key projects and investment attraction of every industry, from the home page's picture buttons. */
public class KeyProjectsTest extends IndustryTest {

    @Test
    public void keyProjectsAndInvestmentLists() {
        MainActivity main = home();
        click(main.findViewById(R.id.fragment_home_tab_iv_zhaoshangyingzhi));
        HomeTheIndustrialChainActivity investment = next(main, HomeTheIndustrialChainActivity.class);
        assertEquals("招商引资", text(investment, R.id.tvTitle));
        // Only worknews record 41 has type "4", so the investment list has one row.
        await(() -> rows(investment.findViewById(R.id.recyclerView)) == 1);

        click(main.findViewById(R.id.fragment_home_tab_iv_zhongdiangxianmu));
        HomeTheIndustrialChainActivity projects = next(main, HomeTheIndustrialChainActivity.class);
        assertEquals("重点项目", text(projects, R.id.tvTitle));
        // Records 31 and 32 have type "3" for industries "1" and "2", so both appear here. Row 1
        // is the second industry's project.
        await(() -> rows(projects.findViewById(R.id.recyclerView)) == 2);

        RecyclerView list = projects.findViewById(R.id.recyclerView);
        assertEquals("机械重点项目", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.adapter_home_dynamic_item_tv_title)).getText().toString());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        WorkDynamicInfoActivity article = next(projects, WorkDynamicInfoActivity.class);
        // The article's title fills in after loading, so it is awaited before being compared.
        await(() -> "机械重点项目".equals(text(article, R.id.activity_work_dynamic_info_tv_title)));
    }

}
