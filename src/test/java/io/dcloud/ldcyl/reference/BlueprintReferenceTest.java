/*
 * Starts the blueprint list and the reference list, opens the last row of each, and checks the
 * title that UniversalInfoActivity shows for it. Two blueprints and one reference are seeded, so
 * the rows chosen are 1302 and 1401.
 */
package io.dcloud.ldcyl.reference;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.BlueprintActivity;
import io.dcloud.ldcyl.activity.ReferenceActivity;
import io.dcloud.ldcyl.activity.UniversalInfoActivity;

/** The blueprint and decision-reference lists, each row read in UniversalInfoActivity. */
public class BlueprintReferenceTest extends UnstartedScreensTest {

    @Override
    protected String seed() throws IOException {
        // Shared tail for each record; it supplies the remaining fields and closes the object.
        String article = ",\"about\":\"简介\",\"remark\":\"摘要\",\"source\":\"示例市\",\"coverimg\":\"\","
                + "\"updateTime\":1593475200000,\"content\":\"<p>正文</p>\"}";
        return seedWith("{\"blueprints\":[{\"id\":1301,\"title\":\"产业蓝图\"" + article + ",{\"id\":1302,\"title\":\"园区规划\"" + article
                + "],\"referenceMessages\":[{\"id\":1401,\"title\":\"决策参考一\"" + article + "]}");
    }

    /**
     * Advances 100 ms, awaits a filled adapter, taps the row at count − 1 and returns the opened
     * article's title once it is non-empty. With two blueprints this is index 1, titled 园区规划.
     */
    private static String openFirst(Activity screen, int listId) {
        advance(Duration.ofMillis(100));
        RecyclerView rows = screen.findViewById(listId);
        await(() -> rows.getAdapter().getItemCount() > 0);
        clickRow(rows, rows.getAdapter().getItemCount() - 1);
        UniversalInfoActivity article = next(screen, UniversalInfoActivity.class);
        await(() -> !text(article, R.id.activity_universal_info_tv_title).isEmpty());
        return text(article, R.id.activity_universal_info_tv_title);
    }

    @Test
    public void blueprintsAndReferencesOpenTheirArticles() {
        BlueprintActivity blueprints = start(BlueprintActivity.class, null);
        assertEquals("园区规划", openFirst(blueprints, R.id.activity_blueprint_recyclerView));
        ReferenceActivity references = start(ReferenceActivity.class, null);
        assertEquals("决策参考一", openFirst(references, R.id.activity_reference_recyclerView));
    }
}
