package io.dcloud.ldcyl.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.system.DbUserData;

/** Base of the Me-tab tests: logs the seed user in as NewLoginActivity does and opens the Me tab. */
public abstract class MeTest extends AppTest {

    protected String token;

    /**
     * ButterKnife's click debouncer is static: a re-enable still queued when an earlier test ended
     * would swallow this test's first click.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The sample seed with some collections replaced, e.g. seedWith("collections", "[...]"). */
    protected String seedWith(String... collAndRecords) throws IOException {
        JSONObject seed = JSON.parseObject(super.seed());
        for (int i = 0; i < collAndRecords.length; i += 2) {
            seed.put(collAndRecords[i], JSON.parseArray(collAndRecords[i + 1]));
        }
        return seed.toJSONString();
    }

    /** Stores the stand-in's login answer the way NewLoginActivity.loginResult does. */
    protected void login() throws IOException {
        JSONObject user = JSON.parseObject(post("/app_api/login", "entCode=13800000000&passWord=123456"))
                .getJSONObject("result");
        token = user.getString("jwtToken");
        DbUserData.setT_user(user.toJSONString());
    }

    /** The stand-in's answer to a call made as the logged-in user. */
    protected String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            in.transferTo(bos);
            return bos.toString(StandardCharsets.UTF_8);
        }
    }

    /** The records a list call answers (result, or result.companies). */
    protected JSONArray list(String path, String form) throws IOException {
        Object result = JSON.parseObject(post(path, form)).get("result");
        return result instanceof JSONArray ? (JSONArray) result : ((JSONObject) result).getJSONArray("companies");
    }

    /** A private field of the stand-in (records of calls that have no list call, uploads made). */
    protected Object held(String field) {
        try {
            java.lang.reflect.Field f = server.getClass().getDeclaredField(field);
            f.setAccessible(true);
            synchronized (server) {
                return f.get(server);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** MainActivity on the Me tab. */
    protected MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.activity_main_rb_my).performClick();
        await(() -> true);
        return main;
    }

    /** Taps a view of the Me tab. */
    protected static void tapMe(MainActivity main, int id) {
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("tab6");
        me.getView().findViewById(id).performClick();
        await(() -> true);
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        await(() -> true);
    }

    /** The popup window shown last (share sheet, photo picker). */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at position of a laid-out list. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The controller of the activity that the given one started last (for onRestart and results). */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /**
     * Picks a photo in the picker popup the screen just opened: the album button starts the
     * device's picker, which answers with a new image file.
     */
    protected static void pickPhoto(Activity a) throws IOException {
        popup().findViewById(R.id.btn_pop_album).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The intent the activity started last, or null. */
    protected static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }
}
