/*
 * Opens the county-industry tab of AreaCountyParkActivity, then the park-tour tab. For each, it
 * waits for the list's single seeded row and taps it, then checks that the
 * AreaCountyIndustrialActivity it starts shows that record's countyName as its title. The seed
 * builds both records from one shared article tail and passes the JSON through seedWith.
 */
package io.dcloud.ldcyl.park;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import java.io.IOException;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.AreaCountyIndustrialActivity;
import io.dcloud.ldcyl.activity.AreaCountyParkActivity;
import io.dcloud.ldcyl.fragment.areaCountyPark.AreaCountyIndustrialFragment;
import io.dcloud.ldcyl.fragment.areaCountyPark.TheParkTourFragment;

/** County industries and park tours, each read in AreaCountyIndustrialActivity. */
public class AreaCountyParkTest extends UnstartedScreensTest {

    @Override
    protected String seed() throws IOException {
        // The tail opens with a comma and ends with the closing brace, so each record is its id
        // and countyName followed by this text.
        String article = ",\"about\":\"简介\",\"source\":\"示例市工信局\",\"coverimg\":\"\",\"updateTime\":1593475200000,"
                + "\"content\":\"<p>正文</p>\"}";
        return seedWith("{\"countyIndustrials\":[{\"id\":1101,\"countyName\":\"示例县\"" + article + "],"
                + "\"parkTours\":[{\"id\":1201,\"countyName\":\"示例园区\"" + article + "]}");
    }

    /**
     * Looks the list up inside the fragment's own view, since both tab pages keep their list under
     * the same recyclerView id.
     */
    private static RecyclerView list(AreaCountyParkActivity screen, Class<? extends Fragment> type) {
        return fragment(screen, type, null).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void countiesAndParksOpenTheirArticles() {
        AreaCountyParkActivity screen = start(AreaCountyParkActivity.class, null);
        String[] names = {"示例县", "示例园区"};
        int[] tabs = {R.id.activity_area_county_park_tv_text1, R.id.activity_area_county_park_tv_text2};
        Class<?>[] pages = {AreaCountyIndustrialFragment.class, TheParkTourFragment.class};
        // Index i pairs a tab, a page class and an expected title: i = 0 is the county tab with
        // 示例县, and i = 1 is the park tab with 示例园区.
        for (int i = 0; i < 2; i++) {
            click(screen, tabs[i]);
            RecyclerView rows = list(screen, pages[i].asSubclass(Fragment.class));
            await(() -> rows.getAdapter().getItemCount() == 1);
            clickRow(rows, 0);
            AreaCountyIndustrialActivity article = next(screen, AreaCountyIndustrialActivity.class);
            // Awaiting a non-empty title lets the article load finish before the exact compare.
            await(() -> !text(article, R.id.activity_universal_info_tv_title).isEmpty());
            assertEquals(names[i], text(article, R.id.activity_universal_info_tv_title));
        }
    }
}
