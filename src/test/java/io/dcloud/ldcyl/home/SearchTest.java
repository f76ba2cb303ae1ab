/*
 * Tests the home search box and the results screen. The first test searches a word found in three
 * news titles and opens the first result's article. The second checks three things: an empty query
 * is refused with a toast and starts nothing, a one-hit query hides the empty image, and a refined
 * search with no hits from the results screen shows the empty image and clears the list.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.SearchResultActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;

/** Search news from home, then open a result. */
public class SearchTest extends AppTest {

    @Test
    public void searchFromHomeOpensTheArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = main.findViewById(R.id.fragment_home_tab_et_search);
        search.setText("产业");
        pressKey(search);
        SearchResultActivity results = next(main, SearchResultActivity.class);
        RecyclerView list = results.findViewById(R.id.activity_search_result_rv);
        // The adapter is read once here; the waits below rely on this same adapter being updated
        // in place.
        RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) list.getAdapter();
        await(() -> adapter.getItemCount() > 0);
        // every type of news whose title holds the word: 22, 25 and 29
        assertEquals(3, adapter.getItemCount());
        // When there are hits, the empty image stays hidden.
        assertEquals(View.GONE, results.findViewById(R.id.activity_search_result_iv_que_sheng).getVisibility());

        // Row 0 opens a work-news article, so WorkDynamicInfoActivity is expected even though the
        // hits span several news types.
        clickRow(list, 0);
        WorkDynamicInfoActivity article = next(results, WorkDynamicInfoActivity.class);
        await(() -> text(article, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("电子信息产业链企业座谈会召开", text(article, R.id.activity_work_dynamic_info_tv_title));
    }

    @Test
    public void emptySearchIsRefusedAndNoHitShowsTheEmptyImage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = main.findViewById(R.id.fragment_home_tab_et_search);
        // The box is still empty here, so the key press is refused.
        pressKey(search);
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal happens before leaving the home screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        search.setText("通报");
        pressKey(search);
        SearchResultActivity results = next(main, SearchResultActivity.class);
        RecyclerView.Adapter<?> adapter = (RecyclerView.Adapter<?>) ((RecyclerView) results
                .findViewById(R.id.activity_search_result_rv)).getAdapter();
        View empty = results.findViewById(R.id.activity_search_result_iv_que_sheng);
        await(() -> adapter.getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());

        // a refined search without hits shows the empty image again
        EditText refine = results.findViewById(R.id.activity_search_result_et_search);
        refine.setText("没有这篇");
        pressKey(refine);
        // The wait ends on the empty image appearing; the count of 0 is checked after it.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, adapter.getItemCount());
    }
}
