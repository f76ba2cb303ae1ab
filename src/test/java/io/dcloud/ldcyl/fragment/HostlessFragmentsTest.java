/*
 * Mounts fragments that no app screen hosts into a bare SupportActivity and checks what they hand
 * on. CulturalLifeFragment's pager page is given a type that selects one of the two seeded news
 * records. ExpoDispositionFragment's grid opens the news detail for the type-1 record. The seed
 * holds one worknews record of each type, so each list or grid expects one item.
 */
package io.dcloud.ldcyl.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.fragment.community_presence.CulturalLifeFragment;
import io.dcloud.ldcyl.fragment.cultural_life.BeautifulArticleFragment;
import io.dcloud.ldcyl.fragment.industrialExpo.ExpoDispositionFragment;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Fragments no screen hosts (no host is invented for them): placed in a bare host, they hand their
 * pages and detail screens the arguments those read.
 */
public class HostlessFragmentsTest extends AppTest {

    @Override
    protected String seed() {
        return """
            {"worknews": [
             {"id": 501, "type": "7", "title": "美文", "updateTime": 1593475200000},
             {"id": 502, "type": "1", "title": "社区新闻", "coverimg": "upload/n502.jpg", "updateTime": 1593475200000,
              "content": "<p>新闻</p>"}]}""";
    }

    private static SupportActivity host(Fragment fragment) {
        SupportActivity host = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists by the time host
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Test
    public void culturalLifeGivesTheArticlesPageItsType() {
        SupportActivity host = host(new CulturalLifeFragment());
        advance(Duration.ofMillis(20)); // the pager fills its pages on the next layout
        // One row shows that the page received a type selecting just one of the two seeded
        // records.
        RecyclerView articles = fragment(host, BeautifulArticleFragment.class, null).getView().findViewById(R.id.recycler_view);
        await(() -> articles.getAdapter().getItemCount() == 1);
    }

    @Test
    public void expoGridOpensTheNewsWithItsType() {
        ExpoDispositionFragment expo = new ExpoDispositionFragment();
        SupportActivity host = host(expo);
        // Half a second lets the grid's data arrive, and the await still allows for the adapter
        // not being set yet.
        advance(Duration.ofMillis(500));
        GridView grid = expo.getView().findViewById(R.id.gridView);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // Tapping position 0 starts the news detail, and its header text shows that it opened the
        // type-1 news record.
        grid.performItemClick(null, 0, 0);
        WorkDynamicInfoActivity news = next(host, WorkDynamicInfoActivity.class);
        assertEquals("社区新闻详情", ((TextView) news.findViewById(R.id.tvTitle)).getText().toString());
    }
}
