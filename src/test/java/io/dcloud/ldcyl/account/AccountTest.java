package io.dcloud.ldcyl.account;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;

/** The account jobs start from the Me tab of MainActivity; these are the steps they share. */
abstract class AccountTest extends AppTest {

    static final String PHONE = "13800000000";
    static final String PASS = "123456";

    /** MainActivity with its Me tab chosen. */
    static ActivityController<MainActivity> meTab() {
        // Each call builds a new MainActivity and chooses the Me tab by a tap, as a user does.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.activity_main_rb_my);
        return main;
    }

    /** The login screen that the Me tab's login row opens. */
    static NewLoginActivity loginScreen(MainActivity main) {
        click(main, R.id.fragment_my_tab_tv_login);
        return next(main, NewLoginActivity.class);
    }

    /** Logs in on the login screen that the Me tab's login row opens; main then comes back. */
    static void logIn(ActivityController<MainActivity> main, String phone, String pass) {
        logIn(loginScreen(main.get()), phone, pass);
        // Pausing and resuming main lets it see the login as it would when the login screen closes
        // over it.
        main.pause().resume();
    }

    /** Logs in with phone and password on the login screen, which closes. */
    static void logIn(NewLoginActivity login, String phone, String pass) {
        type(login, R.id.activity_new_login_et_phone, phone);
        type(login, R.id.activity_new_login_et_pass, pass);
        click(login, R.id.activity_new_login_tv_login_btn);
        // A login that never closes the screen fails this wait after 10 s.
        await(login::isFinishing);
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** Whether the view and all its parents are visible. */
    static boolean shown(Activity activity, int id) {
        // isShown also needs every parent visible, while visibility() reads only the view's own
        // flag.
        return activity.findViewById(id).isShown();
    }
}
