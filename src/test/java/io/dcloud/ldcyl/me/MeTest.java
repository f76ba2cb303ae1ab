package io.dcloud.ldcyl.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;

/** Base of the Me-tab tests: opens the Me tab and taps its views. */
public abstract class MeTest extends AppTest {

    /** MainActivity on the Me tab. */
    protected MainActivity meTab() {
        // Each call builds a new MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_my).performClick();
        // The condition is already met, so this await is here only for the work await does before
        // its first check.
        await(() -> true);
        return main;
    }

    /** Taps a view of the Me tab. */
    protected static void tapMe(MainActivity main, int id) {
        // The Me tab's fragment is tagged "tab6". It has a view only once the tab has been shown,
        // as meTab() ensures.
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("tab6");
        me.getView().findViewById(id).performClick();
        await(() -> true);
    }

    /** The intent the activity started last, or null. */
    protected static Intent started(Activity from) {
        // Unlike getNextStartedActivity, peeking leaves the intent queued.
        return shadowOf(from).peekNextStartedActivity();
    }
}
