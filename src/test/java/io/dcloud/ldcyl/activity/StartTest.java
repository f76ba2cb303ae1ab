/*
 * Runs the program from launch: StartActivity opens ADActivity after about a second, and the ad's
 * countdown opens MainActivity. The home tab must then show the banners, notices and activities
 * counted from the seed. Other tests check that back on the ad stops its countdown, and that each
 * tab shows only its own fragment and lists server records. The crash path is covered too: an
 * uncaught exception starts CustomErrorActivity carrying the stack trace, and its restart starts
 * MainActivity, with NoExit turning System.exit into a catchable exception. count, listed and
 * pages read adapter sizes from lists and from the banner's pager.
 */
package io.dcloud.ldcyl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;

/** The program starts from its launcher through the splash and the ad to the tabs; its crash page. */
public class StartTest extends AppTest {

    @Test
    public void splashAndAdLeadToMainWhoseHomeShowsTheServersContent() throws IOException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // 1.1 s of looper time covers the splash delay before the ad starts.
        advance(Duration.ofMillis(1100));
        ADActivity ad = next(start, ADActivity.class);
        // Six seconds covers the ad's countdown to MainActivity.
        advance(Duration.ofSeconds(6));
        MainActivity main = next(ad, MainActivity.class);

        // the home shows the seed's home banners (site 1), and up to 3 notices (type 2) and activities
        JSONObject seed = JSON.parseObject(seed());
        // Counts banners whose site is "1"; for sites 1, 2, 1 the home expects 2 pages.
        int banners = matching(seed.getJSONArray("banners"), "site", "1");
        // The home lists at most three items, so five type-2 notices give an expected count of 3.
        int notices = Math.min(3, matching(seed.getJSONArray("worknews"), "type", "2"));
        int activities = Math.min(3, seed.getJSONArray("productSales").size());
        View home = main.findViewById(R.id.fragment_home_tab_banner);
        // All three lists fill in the background, so the test waits until every count matches.
        await(() -> count(main.findViewById(R.id.fragment_home_tab_lv_notification)) == notices
                && count(main.findViewById(R.id.fragment_home_tab_lv_activity)) == activities
                && pages(home) == banners);
        // Guards against a seed where every count is zero, which would let the await pass on an
        // empty home.
        assertTrue(banners > 0 && notices > 0 && activities > 0);
    }

    /** Leaving the ad with the back key before its countdown ends opens no main screen later. */
    @Test
    public void backOnTheAdStopsItsCountdown() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        advance(Duration.ofMillis(1100));
        // open returns the controller, so the ad can be taken through destroy after back.
        ActivityController<ADActivity> ad = open(start, ADActivity.class);
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        advance(Duration.ofSeconds(6));
        // Six seconds on, past the countdown, the ad has started nothing.
        assertNull(shadowOf(ad.get()).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.activity_main_rg_tab);
        // Starts at index 1, but the inner loop still checks that the fragment tagged tab0 is
        // hidden.
        for (int i = 1; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            shadowIdle();
            // Fragments are found by the tag "tab" plus the button's index, so the tab buttons'
            // order must match the tags.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertTrue("tab " + i, page.isVisible());
            for (int j = 0; j < tabs.getChildCount(); j++) {
                Fragment other = main.getSupportFragmentManager().findFragmentByTag("tab" + j);
                // Exactly the clicked tab's fragment is visible.
                assertEquals("tab " + j + " while " + i, i == j, other.isVisible());
            }
            if (i <= 4) { // the service, convenience, declaration and discovery pages list the server's records
                View root = page.getView();
                // Each of these pages fills its list in the background; any item counts.
                await(() -> listed(root) > 0);
            }
        }
    }

    /** An uncaught exception opens the crash page, whose restart starts the main screen. */
    @Test
    public void anUncaughtExceptionShowsTheCrashPageWhoseRestartOpensMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        SecurityManager before = System.getSecurityManager();
        // Swaps in NoExit so the handler's System.exit throws instead of ending the test JVM; the
        // previous manager is restored in finally.
        System.setSecurityManager(new NoExit());
        try {
            try {
                // Calls the installed default handler directly; no thread actually dies.
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            } catch (SecurityException exit) {
                // the handler ends the process once it has started the crash page
            }
            // The crash page is started through the application, so its intent is queued there.
            Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CustomErrorActivity.class.getName(), crash.getComponent().getClassName());
            // The intent carries the stack trace, which includes the exception's message.
            assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(crash).contains("boom"));
            // Builds the crash page from that same intent.
            CustomErrorActivity page = Robolectric.buildActivity(CustomErrorActivity.class, crash).setup().get();
            try {
                click(page, R.id.activity_custom_error_tv_restart);
            } catch (SecurityException exit) {
                // the restart also ends this process after starting the new one
            }
            // The restart queued MainActivity before it tried to exit.
            assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The security manager is JVM-wide, so it is restored even when an assertion fails.
            System.setSecurityManager(before);
        }
    }

    /** Turns the crash handler's System.exit into an exception that the test catches. */
    private static class NoExit extends SecurityManager {
        /**
         * Allows every other permission check, so only exiting is refused.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status is kept in the message; callers catch the exception and ignore it.
            throw new SecurityException("exit " + status);
        }
    }

    /**
     * Counts the records whose field, read as a string, equals value; a record without the field
     * never matches.
     */
    private static int matching(JSONArray records, String field, String value) {
        int n = 0;
        for (int i = 0; i < records.size(); i++) {
            n += value.equals(records.getJSONObject(i).getString(field)) ? 1 : 0;
        }
        return n;
    }

    private static void shadowIdle() {
        // Advancing by zero runs the tasks already due without moving the clock.
        advance(Duration.ZERO);
    }

    /** Items of the first list found in the tree that has any. */
    private static int listed(View v) {
        // Depth-first: returns the size of the first adapter with items, or 0 if the tree has
        // none.
        int n = count(v);
        if (n > 0 || !(v instanceof ViewGroup)) {
            return n;
        }
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            n = listed(g.getChildAt(i));
            if (n > 0) {
                return n;
            }
        }
        return 0;
    }

    private static int count(View v) {
        // Any view that is not an AdapterView or RecyclerView, or has no adapter yet, counts 0.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            return ((AdapterView<?>) v).getAdapter().getCount();
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            return ((RecyclerView) v).getAdapter().getItemCount();
        }
        return 0;
    }

    private static int pages(View banner) {
        // Searches only the banner's direct children for a ViewPager with an adapter; the cast
        // assumes the banner is a ViewGroup.
        ViewGroup g = (ViewGroup) banner;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (g.getChildAt(i) instanceof ViewPager && ((ViewPager) g.getChildAt(i)).getAdapter() != null) {
                return ((ViewPager) g.getChildAt(i)).getAdapter().getCount();
            }
        }
        return 0;
    }
}
