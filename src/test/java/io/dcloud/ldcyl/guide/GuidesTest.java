/*
 * Opens the guide screens directly with the intent extras they read and checks what they display.
 * It then drives the encyclopedia's search and row taps. The seed has one blueprint whose
 * attachments are stored as JSON-array strings. It also has three worknews records, two of them
 * type 17, the type the encyclopedia lists.
 */
package io.dcloud.ldcyl.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.EncyclopediaActivity;
import io.dcloud.ldcyl.activity.GuideToActivity;
import io.dcloud.ldcyl.activity.GuideToTextActivity;
import io.dcloud.ldcyl.activity.OfficeFileListActivity;

/** The service guides (picture and text) and the everyday encyclopedia. */
public class GuidesTest extends AppTest {

    @Override
    protected String seed() {
        // adjunctList and adjunctNameList hold JSON arrays as strings. The doubled backslashes
        // come out of the text block as escaped quotes inside that JSON string value.
        return """
            {"blueprints": [
              {"id": 901, "model": "2", "title": "企业开办指南", "source": "政务中心", "updateTime": 1593475200000,
               "content": "<p>步骤</p>", "adjunctList": "[\\"upload/g901.pdf\\"]", "adjunctNameList": "[\\"指南.pdf\\"]"}],
             "worknews": [
              {"id": 31, "type": "17", "title": "生活百科：夏季防暑", "updateTime": 1592784000000},
              {"id": 32, "type": "17", "title": "生活百科：冬季保暖", "updateTime": 1592784000000},
              {"id": 33, "type": "1", "title": "社区新闻", "updateTime": 1592784000000}]}""";
    }

    @Test
    public void guidePagesShowTheGuideAndItsAttachments() {
        // The picture guide needs only a cover path, and the test checks that it starts and stays
        // open.
        GuideToActivity picture = Robolectric.buildActivity(GuideToActivity.class,
                new Intent().putExtra("coverimg", "upload/g900.jpg")).setup().get();
        assertEquals("办事指南", ((TextView) picture.findViewById(R.id.tvTitle)).getText().toString());
        assertFalse(picture.isFinishing());

        // The text guide is given the blueprint's id with type "-1" and loads that blueprint.
        GuideToTextActivity text = Robolectric.buildActivity(GuideToTextActivity.class,
                new Intent().putExtra("id", "901").putExtra("type", "-1")).setup().get();
        TextView title = text.findViewById(R.id.activity_work_dynamic_info_tv_title);
        await(() -> "企业开办指南".equals(title.getText().toString()));
        // The seeded updateTime is shown as a date alone, without a time of day.
        assertEquals("2020-06-30", ((TextView) text.findViewById(R.id.activity_work_dynamic_info_date)).getText().toString());
        View attachment = text.findViewById(R.id.attachment_tv_view);
        // The attachment link is visible for a blueprint that has attachments.
        assertEquals(View.VISIBLE, attachment.getVisibility());
        click(attachment);
        Intent files = shadowOf(text).getNextStartedActivity();
        assertEquals(OfficeFileListActivity.class.getName(), files.getComponent().getClassName());
        // The attachment list is passed on as its raw JSON string.
        assertEquals("[\"upload/g901.pdf\"]", files.getStringExtra("adjunctList"));
    }

    @Test
    public void encyclopediaSearchesAndOpensAnArticle() {
        EncyclopediaActivity tips = Robolectric.buildActivity(EncyclopediaActivity.class).setup().get();
        RecyclerView list = tips.findViewById(R.id.recyclerView);
        // Two rows, because only the type-17 records are listed and the type-1 news is left out.
        await(() -> list.getAdapter().getItemCount() == 2);
        EditText search = tips.findViewById(R.id.et_search);
        search.setText("防暑");
        pressKey(search);
        // Only one of the two titles contains the search term.
        await(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        Intent article = shadowOf(tips).getNextStartedActivity();
        // The row passes its id and type as strings, the type being the encyclopedia's 17.
        assertEquals("31", article.getStringExtra("id"));
        assertEquals("17", article.getStringExtra("type"));
    }
}
