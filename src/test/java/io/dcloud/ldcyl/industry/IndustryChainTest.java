/*
 * Walks one industry's chain screen, reached from the home grid, through its seven tabs, using the
 * IndustryTest seed as extended by seed() below. The first test checks each tab's list or page
 * against the records of industry "1", the monitoring tab's month, and that an enterprise row
 * starts the profile for entId 301. The second test opens the third industry, whose 60 added
 * enterprises need a load-more after the first 50 rows. The worknews records added without an
 * industryId must stay out of every industry tab's counts.
 */
package io.dcloud.ldcyl.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.EnterpriseFeaturesActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.TheIndustrialChainActivity;
import io.dcloud.ldcyl.fragment.MonitoringTabFragment;
import io.dcloud.ldcyl.fragment.industryChainInfo.ChainEnterpriseFragment;
import io.dcloud.ldcyl.fragment.the_industrial_chain.PlanningFragment;
import io.dcloud.ldcyl.fragment.the_industrial_chain.TheIndustrialChainFragment;

/** One industry's seven tabs, from the home page's industry grid. */
public class IndustryChainTest extends IndustryTest {

    /**
     * Builds on the parent's seed, so every shared record stays and this class only adds to it.
     */
    @Override
    protected String seed() {
        // industry "3" (the grid's third cell) has 60 enterprises, more than one page of 50
        JSONObject seed = JSON.parseObject(super.seed());
        JSONArray enterprises = seed.getJSONArray("enterprises");
        // Ids run from 1001 to 1060, with entId the same number as a string. For example, i = 1
        // gives id 1001, entId "1001" and name 节能企业1.
        for (int i = 1; i <= 60; i++) {
            JSONObject e = new JSONObject();
            e.put("id", 1000 + i);
            e.put("entId", String.valueOf(1000 + i));
            e.put("entName", "节能企业" + i);
            e.put("industryId", "3");
            enterprises.add(e);
        }
        // records of other lists, with no industry: newer than the industry's own
        JSONArray news = seed.getJSONArray("worknews");
        // add(0, ...) puts both records at the head of worknews. The news tab still expects
        // exactly two rows, so the type "5" record without an industryId must not be listed there,
        // and the type "7" one must not reach the map page.
        news.add(0, JSON.parseObject("{\"id\":81,\"type\":\"5\",\"updateTime\":1593475200000,\"title\":\"全市工业新闻\",\"content\":\"<p>新闻正文</p>\"}"));
        news.add(0, JSON.parseObject("{\"id\":82,\"type\":\"7\",\"updateTime\":1593475200000,\"title\":\"美文\",\"content\":\"<p>美文正文</p>\"}"));
        return seed.toJSONString();
    }

    /** The picture under a tab's label. */
    private static int underline(Activity screen, int id) {
        // Index 3 of getCompoundDrawables is the bottom drawable. The shadow reports the resource
        // id it was inflated from, so tabs are compared by drawable id.
        return shadowOf(((TextView) screen.findViewById(id)).getCompoundDrawables()[3]).getCreatedFromResId();
    }

    @Test
    public void sevenTabsOfOneIndustry() {
        MainActivity main = home();
        // Cell 0 is industry "1", whose name the chain screen shows as its title.
        tapIndustry(main, 0);
        TheIndustrialChainActivity chain = next(main, TheIndustrialChainActivity.class);
        assertEquals("精品钢材", ((TextView) chain.findViewById(R.id.tvTitle)).getText().toString());
        // 产业动态 opens with the underline onPageSelected gives the selected tab, the others with the plain one
        assertEquals(R.drawable.shape_tab_sel_bg_line3, underline(chain, R.id.activity_the_industrial_tv_text1));
        assertEquals(R.drawable.shape_tab_sel_bg_line2, underline(chain, R.id.activity_the_industrial_tv_text2));

        // The third argument tells instances of one fragment class apart and matches the worknews
        // type: "5" news, "3" key projects, "4" investment. The enterprise and monitoring
        // fragments occur once each and are found by class alone.
        View news = fragment(chain, TheIndustrialChainFragment.class, "5").getView();
        View projects = fragment(chain, TheIndustrialChainFragment.class, "3").getView();
        View investment = fragment(chain, TheIndustrialChainFragment.class, "4").getView();
        View enterprises = fragment(chain, ChainEnterpriseFragment.class, null).getView();
        View monitoring = fragment(chain, MonitoringTabFragment.class, null).getView();
        // The counts follow the records of industry "1": two of type "5" (51, 52), one of type "3"
        // (31), one of type "4" (41), one enterprise (301) and one filing (641). Records of
        // industry "2", or with no industry, must not add rows.
        await(() -> rows(news.findViewById(R.id.fragment_the_industrial_chain_info_rv)) == 2
                && rows(projects.findViewById(R.id.fragment_the_industrial_chain_info_rv)) == 1
                && rows(investment.findViewById(R.id.fragment_the_industrial_chain_info_rv)) == 1
                && rows(enterprises.findViewById(R.id.recyclerView)) == 1
                && rows(monitoring.findViewById(R.id.fragment_monitoring_tab_recycler_view)) == 1);

        // Planning and map are both PlanningFragment, told apart by types "6" and "7". Each loads
        // its record's content into a WebView, which is awaited before its HTML is checked.
        WebView plan = fragment(chain, PlanningFragment.class, "6").getView().findViewById(R.id.activity_work_dynamic_info_webView);
        WebView map = fragment(chain, PlanningFragment.class, "7").getView().findViewById(R.id.activity_work_dynamic_info_webView);
        await(() -> shadowOf(plan).getLastLoadDataWithBaseURL() != null && shadowOf(map).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(plan).getLastLoadDataWithBaseURL().data.contains("钢材规划正文"));
        assertTrue(shadowOf(map).getLastLoadDataWithBaseURL().data.contains("钢材图谱正文"));

        click(chain.findViewById(R.id.activity_the_industrial_tv_text7));
        // The seventh label selects page 6, since pager pages count from zero.
        assertEquals(6, ((ViewPager) chain.findViewById(R.id.activity_the_industrial_chain_vp)).getCurrentItem());
        RecyclerView months = monitoring.findViewById(R.id.fragment_monitoring_tab_recycler_view);
        // The one filing of industry "1" is record 641, for month 2020-05. Record 642 belongs to
        // industry "2".
        assertEquals("2020-05", ((TextView) months.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_monitoring_tab_tv_month)).getText().toString());

        click(chain.findViewById(R.id.activity_the_industrial_tv_text4));
        RecyclerView list = enterprises.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The profile is checked through the started intent rather than a built screen, so only
        // its target class and entId extra matter here.
        Intent profile = shadowOf(chain).getNextStartedActivity();
        assertEquals(EnterpriseFeaturesActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("301", profile.getStringExtra("entId"));
    }

    @Test
    public void enterprisesLoadMoreShowsEveryRow() {
        MainActivity main = home();
        tapIndustry(main, 2);
        TheIndustrialChainActivity chain = next(main, TheIndustrialChainActivity.class);
        click(chain.findViewById(R.id.activity_the_industrial_tv_text4));
        View enterprises = fragment(chain, ChainEnterpriseFragment.class, null).getView();
        // The first page stops at 50 rows, the page size, although 60 enterprises belong to
        // industry "3".
        await(() -> rows(enterprises.findViewById(R.id.recyclerView)) == 50);

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout)
                ((android.view.ViewGroup) enterprises.findViewById(R.id.refreshLayout)).getChildAt(0)).autoLoadMore();
        // autoLoadMore triggers the SmartRefreshLayout found as refreshLayout's first child. The
        // two one-second advances let its delayed work run before the rows are counted.
        advance(Duration.ofSeconds(1));
        advance(Duration.ofSeconds(1));
        // The second page adds the remaining 10 rows, so 50 + 10 = 60.
        await(() -> rows(enterprises.findViewById(R.id.recyclerView)) == 60);
    }
}
