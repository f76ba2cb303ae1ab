package io.dcloud.ldcyl.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.system.AppConfig;

/** The activities tab shows its H5 page and its back arrow steps back through the page's history. */
public class ActivityTabTest extends AppTest {

    @Test
    public void showsPageAndGoesBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_activity).performClick();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab5").getView();
        WebView web = tab.findViewById(R.id.fragment_activity_tab_webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(AppConfig.SHARE_LINK, web.getUrl());

        // The test fires this callback itself because no page loads here. Progress 100 is what
        // hides the tab's progress bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, tab.findViewById(R.id.information_progress_bar).getVisibility());

        // the page was loaded, then the user followed a link in it; back returns to the page
        shadowOf(web).pushEntryToHistory(AppConfig.SHARE_LINK);
        // Two entries give the back arrow somewhere to go. After one step back the URL must be the
        // first entry again.
        shadowOf(web).pushEntryToHistory(AppConfig.SHARE_LINK + "type=18&id=101");
        tab.findViewById(R.id.fragment_activity_tab_tv_back).performClick();
        assertEquals(AppConfig.SHARE_LINK, web.getUrl());
        // The back arrow must step back through the WebView exactly once.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
