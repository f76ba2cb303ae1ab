/*
 * Robolectric tests for the two video screens, run against the two corporate videos that seed
 * returns. Each test opens a screen, waits until its list shows both videos, taps one, and opens
 * the player activity that follows. It then checks which video URI the player's VideoView holds.
 * The expected URI is the entry's relative videourl behind the media host prefix.
 */
package io.dcloud.ldcyl.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.VideoColumnActivity;
import io.dcloud.ldcyl.activity.VideoHighlightsActivity;
import io.dcloud.ldcyl.activity.VideoPlayActivity;
import io.dcloud.ldcyl.test.X5VideoActivity;

/** The video collection with its player, and the video highlights with theirs. */
public class VideosTest extends AppTest {

    @Override
    protected String seed() {
        // Both entries matter: the tests wait for counts of 2, and they check each entry's entName
        // and videourl.
        return """
            {"banners": [{"id": 19, "site": 10, "type": 1, "title": "视频专栏", "banner": "upload/b19.jpg", "link": "", "linkModel": 0}],
             "corporateVideos": [
              {"id": 1101, "entName": "示例电子", "title": "企业宣传片", "logo": "upload/v1101.jpg", "videourl": "upload/v1101.mp4", "rowNo": 1},
              {"id": 1102, "entName": "示例机械", "title": "生产线", "logo": "upload/v1102.jpg", "videourl": "upload/v1102.mp4", "rowNo": 2}]}""";
    }

    /**
     * Returns the URI last set on the player's VideoView, as recorded by its Robolectric shadow;
     * the cast expects video_play_view to be a VideoView in both player activities.
     */
    private static String playing(android.app.Activity player) {
        return shadowOf((VideoView) player.findViewById(R.id.video_play_view)).getVideoURIString();
    }

    @Test
    public void videoCollectionPlaysAndSwitchesVideos() {
        VideoColumnActivity column = Robolectric.buildActivity(VideoColumnActivity.class).setup().get();
        GridView grid = column.findViewById(R.id.noScrollGridView);
        await(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        VideoPlayActivity player = next(column, VideoPlayActivity.class);
        TextView name = player.findViewById(R.id.tv_name);
        RecyclerView others = player.findViewById(R.id.recyclerView);
        // The adapter is checked for null before it is counted, because it may not be set yet when
        // waiting starts.
        await(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 2);
        assertEquals("示例电子", name.getText().toString());
        assertEquals("https://static.media-host.example/upload/v1101.mp4", playing(player));
        // Row 1 of the other-videos list is entry 1102, so the same player switches its name and
        // URI to 示例机械 and v1102.
        clickRow(others, 1);
        assertEquals("示例机械", name.getText().toString());
        assertEquals("https://static.media-host.example/upload/v1102.mp4", playing(player));
    }

    @Test
    public void videoHighlightsSearchAndPlayTheChosenVideo() {
        VideoHighlightsActivity highlights = Robolectric.buildActivity(VideoHighlightsActivity.class).setup().get();
        GridView grid = highlights.findViewById(R.id.gridView);
        await(() -> grid.getAdapter().getCount() == 2);
        EditText search = highlights.findViewById(R.id.etSearch);
        // Only 示例机械 contains 机械, so the grid goes from 2 rows to 1 and row 0 becomes entry 1102.
        search.setText("机械");
        pressKey(search);
        await(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        X5VideoActivity player = next(highlights, X5VideoActivity.class);
        assertEquals("https://static.media-host.example/upload/v1102.mp4", playing(player));
    }
}
