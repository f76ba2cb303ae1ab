/*
 * Exercises the Me tab for a logged-in user: logout, account cancellation, avatar upload,
 * certification state with its home reminder, and cache clearing. seed adds a second user, an
 * enterprise account with the same password, so certification can be compared between the seed's
 * certified user and an uncertified one. Checks span the tab's views and toasts, ConfigData's
 * current user, CSGXApplication.authType, and the files the server holds. Dialogs are answered
 * through confirm, which idles the main looper so the button's work is done before the next
 * assertion.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.config.PictureConfig;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.system.DbUserData;

public class MeTabTest extends AccountTest {

    /**
     * The second user's phone, distinct from the seed's PHONE.
     */
    private static final String PHONE2 = "13900000002";

    /** The sample seed plus an enterprise user whose certification is under review. */
    @Override
    protected String seed() throws IOException {
        // seedWith takes the extra records as single-quoted JSON. This user shares PASS, so logIn
        // works with it. Its entName is empty, matching the empty username the certification test
        // waits for.
        return seedWith("{'users':[{'id':2,'mobile':'" + PHONE2 + "','password':'" + PASS
                + "','realName':'李四','accountType':'1','entStatus':'0','entName':'','userLogo':'','authStatus':1}]}");
    }

    /** Taps the positive button of the dialog shown last. */
    private static void confirm() {
        // The latest dialog is the one the row just opened; this test never has two open at once.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-thread work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logOutAndCancelTheAccount() {
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        logIn(c, PHONE, PASS);
        // Logging out shows the login prompt again and hides the logout row.
        click(main, R.id.fragment_my_tab_ll_logout);
        assertEquals(View.VISIBLE, visibility(main, R.id.fragment_my_tab_tv_login));
        assertEquals(View.GONE, visibility(main, R.id.fragment_my_tab_ll_logout));
        assertFalse(shown(main, R.id.fragment_my_tab_tv_phone));
        // The current user object stays, but its token is cleared.
        assertNull(ConfigData.getCurrentUser().getJwtToken());
        click(main, R.id.activity_main_rb_home);
        await(() -> "登录/注册".equals(text(main, R.id.fragment_home_tab_marquee)));

        click(main, R.id.activity_main_rb_my);
        // The tab is logged out again, so log in before cancelling.
        logIn(c, PHONE, PASS);
        click(main, R.id.fragment_my_tab_cl_my_cancelled);
        confirm();
        // Cancellation is confirmed by the server, so wait for its toast.
        await(() -> "注销成功".equals(toast()));
        assertEquals(View.VISIBLE, visibility(main, R.id.fragment_my_tab_tv_login));
        assertNull(ConfigData.getCurrentUser().getJwtToken());
        // logged out, the rows that need a user ask for a login
        click(main, R.id.fragment_my_tab_cl_my_cancelled);
        assertEquals("请先登录", toast());
        // the cancelled account no longer logs in
        NewLoginActivity login = loginScreen(main);
        type(login, R.id.activity_new_login_et_phone, PHONE);
        type(login, R.id.activity_new_login_et_pass, PASS);
        click(login, R.id.activity_new_login_tv_login_btn);
        await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void changeTheAvatar() throws IOException {
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        logIn(c, PHONE, PASS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Tapping the head opens a popup window; its album button starts a GET_CONTENT pick that
        // expects a result.
        click(main, R.id.fragment_my_tab_rl_head);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_pop_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picture library's CHOOSE_REQUEST code is the code the returned image is routed by.
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        // a device's album answers a content:// uri
        Uri chosen = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        // A short byte array with a PNG-like start; only the exact bytes matter, compared after
        // upload.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 42};
        // Opening this uri through the ContentResolver now yields the bytes above.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(chosen, () -> new ByteArrayInputStream(photo));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        await(() -> "修改头像成功".equals(toast()));
        // The logo is a path relative to the server's base URL, so fetching it checks the upload
        // byte for byte.
        String logo = ConfigData.getCurrentUser().getUserLogo();
        try (InputStream held = new URL(server.baseUrl() + "/" + logo).openStream()) {
            assertArrayEquals(photo, held.readAllBytes());
        }

        // on the next start the Me tab asks the stand-in for the avatar and shows it
        c.pause().stop().destroy();
        T_User stored = ConfigData.getCurrentUser();
        // Blanking the stored logo in the local database means any logo seen on restart must come
        // from the server.
        stored.setUserLogo("");
        DbUserData.setT_user(stored);
        MainActivity again = meTab().get();
        // The current user's logo returns to the uploaded path once the Me tab has reloaded it.
        await(() -> logo.equals(ConfigData.getCurrentUser().getUserLogo()));
        assertEquals(View.VISIBLE, visibility(again, R.id.fragment_my_tab_iv_head));
    }

    @Test
    public void certificationStateAndReminder() {
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        // Logged out, no certification badge shows.
        assertFalse(shown(main, R.id.fragment_my_tab_iv_renzheng));
        logIn(c, PHONE, PASS);
        await(() -> shown(main, R.id.fragment_my_tab_iv_renzheng));
        // The certified seed user sets the process-wide authType to "1".
        assertEquals("1", CSGXApplication.authType);
        click(main, R.id.fragment_my_tab_cl_my_renzheng);
        // For a certified user the row answers at once with no server call.
        assertEquals("已认证", toast());

        click(main, R.id.fragment_my_tab_ll_logout);
        // Logout resets authType to the empty string.
        assertEquals("", CSGXApplication.authType);
        logIn(c, PHONE2, PASS);
        await(() -> "".equals(text(main, R.id.fragment_my_tab_tv_username)));
        assertFalse(shown(main, R.id.fragment_my_tab_iv_renzheng));
        click(main, R.id.fragment_my_tab_cl_my_renzheng);
        // For the user under review the row waits for the server, hence the await.
        await(() -> "正在审核中".equals(toast()));
        // the home tab reminds an enterprise user that certification is not done
        click(main, R.id.activity_main_rb_home);
        // The home reminder is shown after a delay; moving the looper clock 1.6 s brings it up.
        advance(Duration.ofMillis(1600));
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("您还没有完成企业认证"));
    }

    @Test
    public void clearCache() throws IOException {
        MainActivity main = meTab().get();
        // A file placed in the app cache's image disk-cache folder, which clearing must remove.
        File cached = new File(main.getCacheDir(), "image_manager_disk_cache/1.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        click(main, R.id.fragment_my_tab_cl_clear_cache);
        confirm();
        // The dialog's confirm removes the file before the toast is checked.
        assertFalse(cached.exists());
        assertEquals("已清除应用缓存", toast());
    }
}
