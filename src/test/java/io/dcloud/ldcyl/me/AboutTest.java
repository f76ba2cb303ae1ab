/*
 * Drives the Me tab from MainActivity into its privacy, about, contact and share rows, and checks
 * what each screen shows or starts. It uses meTab and tapMe from MeTest. Each row tap is followed
 * by next(...), which picks up the activity that tap started, so the taps must stay in the order
 * shown. The share test reads the popup sheet that its tap opens instead. Neither test logs in.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AboutMyActivity;
import io.dcloud.ldcyl.activity.LinkClientActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.UserAndPrivateActivity;

/** Privacy and agreement, about, contact, share the app. */
public class AboutTest extends MeTest {

    @Test
    public void privacyAboutAndContact() throws Exception {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_my_private);
        UserAndPrivateActivity privacy = next(main, UserAndPrivateActivity.class);
        // The privacy screen loads its page in a WebView. Robolectric's shadow records the last
        // URL it was asked to load without fetching anything, so the check is only on which
        // address was requested.
        assertEquals("服务协议和隐私政策", text(privacy, R.id.tv_title));
        assertEquals("https://www.app-portal.example/admin_h5/views/PrivacyPolicy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());

        tapMe(main, R.id.fragment_my_tab_cl_about_my);
        AboutMyActivity about = next(main, AboutMyActivity.class);
        assertEquals("当前版本：V1.0", text(about, R.id.activity_about_my_tv_version));

        tapMe(main, R.id.fragment_my_tab_cl_link_client);
        LinkClientActivity contact = next(main, LinkClientActivity.class);
        assertEquals("12345678", text(contact, R.id.activity_link_client_tv_phone));
        click(contact, R.id.activity_link_client_tv_phone);
        // The phone tap starts an ACTION_DIAL intent carrying a tel: URI. getNextStartedActivity
        // also removes that intent from the shadow's queue of started activities.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345678", dial.getDataString());
    }

    @Test
    public void shareTheAppWithoutItsCollectEntry() {
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_share);
        // the app itself can't be collected: the sheet shows no 收藏 entry to tap
        assertTrue(popup().findViewById(R.id.pengyouquan).isShown());
        // The sheet uses the same ids that CollectTest taps on a detail page, but here its collect
        // entry is not shown.
        assertFalse(popup().findViewById(R.id.myCollect).isShown());
        // no WeChat here
        popup().findViewById(R.id.pengyouquan).performClick();
        assertEquals("您还未安装微信客户端", toast());
    }
}
