package io.dcloud.ldcyl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Base of the tests of screens nothing in the app starts: Android starts them by intent;
 * the sample seed plus each test's own collections; what the stand-in holds afterwards.
 */
public abstract class UnstartedScreensTest extends AppTest {

    /**
     * With null extras the intent carries no extras. setup() takes the screen through create,
     * start and resume.
     */
    protected static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Pulls the list's refresh layout up for its next page. */
    protected static void loadMore(Activity screen, int refreshId) {
        ViewGroup refresh = screen.findViewById(refreshId);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh.getChildAt(0)).autoLoadMore();
        // Two seconds covers the 500 ms delay the lists wait before querying.
        advance(Duration.ofSeconds(2));
    }

    /** Picks an item of the choice dialog shown last. */
    protected static void choose(int item) {
        // Item is the 0-based index in the dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
