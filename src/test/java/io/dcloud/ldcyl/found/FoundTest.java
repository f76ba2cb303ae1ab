/*
 * Covers the discover tab's product-sale activity list: the first page, loading the next page,
 * keyword search and the detail screen. It also covers how the list behaves while the stub server
 * is stopped. The seed holds 51 records, so a page of 50 leaves one record for the second page,
 * and only record 51 matches the search word that finds anything. Each test sets main and tab
 * before calling list, and reconnect swaps in a new server and base URL.
 */
package io.dcloud.ldcyl.found;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import stubserver.ApiServer;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.MainActivity;

/** The discover tab searches and pages the product-sale activities and opens one. */
public class FoundTest extends AppTest {

    /** 51 activities: one more than a page of 50. */
    @Override
    protected String seed() {
        // For example, i = 1 gives id 1001 with a numbered title, and i = 51 gives id 1051 with
        // the one title the later searches match. Every record shares the same entry fields.
        StringBuilder sb = new StringBuilder("{\"productSales\":[");
        for (int i = 1; i <= 51; i++) {
            // A comma goes before every record but the first, which keeps the array valid JSON.
            sb.append(i > 1 ? "," : "").append("{\"id\":").append(1000 + i)
                    .append(",\"title\":\"").append(i == 51 ? "工业博览会门票预售" : "社区活动" + i)
                    .append("\",\"remark\":\"简介\",\"source\":\"示例市工信局\",\"coverimg\":\"upload/a.jpg\"")
                    .append(",\"updateTime\":1593475200000,\"content\":\"<p>正文</p>\",\"entryId\":\"201\"")
                    .append(",\"entryStatus\":1,\"entryStatusDesc\":\"立即报名\",\"entryType\":1}");
        }
        return sb.append("]}").toString();
    }

    private MainActivity main;
    private View tab;

    private RecyclerView list(int count) {
        RecyclerView rv = tab.findViewById(R.id.recyclerView);
        // The extra frame after the count matches lets the rows lay out, since callers read child
        // views and view holders.
        await(() -> rv.getAdapter().getItemCount() == count);
        advance(Duration.ofMillis(100));
        return rv;
    }

    @Test
    public void pagesSearchesAndOpensAnActivity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_found).performClick();
        // The discover tab is found by its fragment tag, and list reads its views from there.
        tab = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        list(50);

        // pull up for the next page
        ViewGroup refresh = tab.findViewById(R.id.refreshLayout);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh.getChildAt(0)).autoLoadMore();
        // Two seconds on the clock let the load finish, after which the second page adds the 51st
        // record.
        advance(Duration.ofSeconds(2));
        list(51);

        EditText search = tab.findViewById(R.id.etSearch);
        search.setText("没有这个活动");
        pressKey(search);
        long answered = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > answered);
        // getChildCount counts laid-out rows, so zero confirms the list is cleared on screen and
        // not only in the adapter.
        assertEquals(0, list(0).getChildCount());

        search.setText("门票");
        pressKey(search);
        // Only record 51 matches this search.
        RecyclerView rv = list(1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        ActivityInfoActivity info = next(main, ActivityInfoActivity.class);
        TextView title = info.findViewById(R.id.activity_activity_info_tv_title);
        await(() -> title.getText().length() > 0);
        assertEquals("工业博览会门票预售", title.getText().toString());
        // The state button shows the seeded entryStatusDesc.
        assertEquals("立即报名",
                ((TextView) info.findViewById(R.id.activity_activity_info_tv_state_btn)).getText().toString());
    }

    /** With the server out of reach, a pull-up ends and is asked again, and a search empties the list at once. */
    @Test
    public void anUnansweredPullUpIsAskedAgainAndASearchEmptiesTheList() throws IOException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_found).performClick();
        tab = main.getSupportFragmentManager().findFragmentByTag("tab4").getView();
        list(50);
        SmartRefreshLayout kernel = (SmartRefreshLayout) ((ViewGroup) tab.findViewById(R.id.refreshLayout)).getChildAt(0);

        // With the server stopped the load-more request cannot be answered. The layout returning
        // to RefreshState.None shows that the attempt ended instead of staying in loading.
        server.stop();
        kernel.autoLoadMore();
        await(() -> {
            advance(Duration.ofMillis(100));
            return kernel.getState() == RefreshState.None;
        });
        // A second autoLoadMore after reconnecting shows that a failed load can be asked for
        // again.
        reconnect();
        kernel.autoLoadMore();
        advance(Duration.ofSeconds(2));
        list(51);

        server.stop();
        EditText search = tab.findViewById(R.id.etSearch);
        search.setText("门票");
        pressKey(search);
        advance(Duration.ofMillis(100)); // a frame lays the list out before any answer
        // With the server down no answer can arrive, so zero rows means the search cleared the
        // list before it sent its request.
        assertEquals(0, ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildCount());
    }

    private void reconnect() throws IOException {
        // The new server is built from the same seed, and api.base is pointed at its reported
        // baseUrl so the app reaches it.
        server = ApiServer.start(0, seed());
        System.setProperty("api.base", server.baseUrl());
    }
}
