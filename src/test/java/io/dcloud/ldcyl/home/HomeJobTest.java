package io.dcloud.ldcyl.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.system.ConfigData;
import io.dcloud.ldcyl.system.DbUserData;

/** Base of the home and reading job tests (J12..J19). */
abstract class HomeJobTest extends AppTest {

    /** The stored user outlives a test (the app keeps its first Application), so each starts logged out. */
    @Before
    @After
    public void logout() {
        DbUserData.clearUser();
    }

    /** Logs the seed user in at the stand-in and stores the answer the way NewLoginActivity does. */
    protected void login() throws Exception {
        DbUserData.setT_user(api("/app_api/login", "entCode=13800000000&passWord=123456").getString("result"));
    }

    /** Posts a form to the stand-in as the current user; answers its JSON (to check what it holds). */
    protected JSONObject api(String path, String form) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        conn.setDoOutput(true);
        String token = ConfigData.getCurrentUser().getJwtToken();
        if (token != null) {
            conn.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            in.transferTo(buf);
        }
        return JSON.parseObject(buf.toString("UTF-8"));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one click per looper turn). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row position of a RecyclerView (laid out first, so the row exists). */
    protected static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps row position of a list the way a user does (its item click listener). */
    protected static void tapRow(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
