package io.dcloud.ldcyl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;
import io.dcloud.ldcyl.bean.T_User;
import io.dcloud.ldcyl.system.CSGXApplication;
import io.dcloud.ldcyl.system.DbUserData;
import stubserver.ApiServer;

/**
 * Base of the app's tests: starts the stand-in API server on a free loopback port with the sample
 * seed (or a test's own data) and points the app's requests at it through the api.base setting;
 * the screen and server helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new server is started in startServer and stopped in stopServer for every test.
     */
    protected ApiServer server;

    /** The seed the server starts with; a test may override it to hold its own data. */
    protected String seed() throws IOException {
        return sampleSeed();
    }

    /**
     * The sample seed plus the given collections (a JSON object): a record replaces the seed's record
     * of the same id, the others are appended.
     */
    protected String seedWith(String collections) throws IOException {
        // OrderedField keeps each object's key order, so the merged seed keeps the file's order.
        JSONObject seed = JSON.parseObject(sampleSeed(), Feature.OrderedField);
        JSONObject more = JSON.parseObject(collections, Feature.OrderedField);
        for (String key : more.keySet()) {
            // A collection the seed lacks starts empty.
            JSONArray records = seed.containsKey(key) ? seed.getJSONArray(key) : new JSONArray();
            for (Object o : more.getJSONArray(key)) {
                Object id = ((JSONObject) o).get("id");
                // Ids compare as strings, so 7 and "7" match. A record without an id replaces
                // nothing and is simply appended.
                records.removeIf(r -> id != null && String.valueOf(id).equals(String.valueOf(((JSONObject) r).get("id"))));
                records.add(o);
            }
            seed.put(key, records);
        }
        return seed.toJSONString();
    }

    private static String sampleSeed() throws IOException {
        // The path is relative to the working directory, so tests must run from the module root.
        return new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
    }

    @Before
    public void startServer() throws IOException, ReflectiveOperationException {
        // Port 0 leaves the choice of port to the system. baseUrl gives the chosen one.
        server = ApiServer.start(0, seed());
        System.setProperty("api.base", server.baseUrl());
        // Each test is a fresh install: CSGXApplication keeps the JVM's first Application (and its
        // stored user) and its statics across tests.
        logOut();
        CSGXApplication.authType = "";
        // ButterKnife's click debouncer is static: a re-enable still queued when an earlier test
        // ended would swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        // Cleared so a later test cannot reach this test's closed port.
        System.clearProperty("api.base");
        server.stop();
        // the next test's application installs its own crash handler, as a new process does
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Runs the main looper until the condition holds (answers come back from the network thread). */
    protected static void await(BooleanSupplier condition) {
        // The limit is 10 s of wall-clock time, not looper time. Each pass idles the looper, then
        // sleeps 10 ms so network threads can post.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs what the final answer posted once the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock, running what falls due (timers, animations). */
    protected static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The controller of the activity that the given one started last, started as Android would. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent fails here with "got null" before getComponent is reached.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        // setup() takes the activity through create, start, resume and visible, as a launch does.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Starts the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    /** The text a TextView of the screen shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into a field of the screen. */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen (see {@link #click(View)}). */
    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps a view; idling runs what the tap posted and lets ButterKnife's debounce take the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks a tab row as a user sees it once it is laid out: the selected tab's mark shows, has a
     * colour and sits under its label, and the row's other marks stand beside it, hidden.
     */
    protected static void assertTabMarked(View label, View mark, View... otherMarks) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] labelAt = new int[2];
        int[] markAt = new int[2];
        label.getLocationInWindow(labelAt);
        mark.getLocationInWindow(markAt);
        if (!mark.isShown() || mark.getBackground() == null || mark.getWidth() == 0) {
            throw new AssertionError("the selected tab's mark does not show");
        }
        // These are window coordinates. The mark's top must be at or below the label's bottom, and
        // its span must fit inside the label. For example, a label at x 100 and 200 wide allows a
        // mark from x 100 to 300.
        if (markAt[1] < labelAt[1] + label.getHeight() || markAt[0] < labelAt[0]
                || markAt[0] + mark.getWidth() > labelAt[0] + label.getWidth()) {
            throw new AssertionError("the mark is not under its label");
        }
        for (View other : otherMarks) {
            int[] otherAt = new int[2];
            other.getLocationInWindow(otherAt);
            // Every other mark must be hidden and at the same height as the selected one.
            if (other.isShown() || otherAt[1] != markAt[1]) {
                throw new AssertionError("another mark shows or is not beside it");
            }
        }
    }

    /**
     * Presses the keyboard's key in a box as an input method does: the action that the box's
     * EditorInfo offers, or Enter where the box is multi-line or offers none.
     */
    protected static void pressKey(TextView box) {
        EditorInfo info = new EditorInfo();
        InputConnection connection = box.onCreateInputConnection(info);
        // The action sits in the IME_MASK_ACTION bits of imeOptions, and the flags sit above them.
        int action = info.imeOptions & EditorInfo.IME_MASK_ACTION;
        // Enter is sent instead when the box is multi-line, sets IME_FLAG_NO_ENTER_ACTION, or
        // names no action.
        boolean offered = (info.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0
                && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                && action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE;
        if (connection != null && offered) {
            connection.performEditorAction(action);
        } else {
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at that position of a list, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling, measuring and laying out at 1080x1920 binds the row. Without this,
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at that position of a list. */
    protected static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** Taps the row at that position of a list the way a user does (its item click listener). */
    protected static void clickRow(AdapterView<?> list, int position) {
        // getView builds a fresh row, and the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The number of rows of a list (0 before it has an adapter). */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The host's fragment of that class whose "type" argument is argType (any, if null). */
    protected static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type, String argType) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The arguments are read only when argType is given, and a match then needs a "type"
            // argument.
            if (type.isInstance(f) && (argType == null || argType.equals(f.getArguments().getString("type")))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + argType);
    }

    /** The content of the popup window shown last (share sheet, photo picker). */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Picks a photo the way a user does: the open photo popup's album button, then the device's
     * picker answers with a small image file.
     */
    protected static void pickPhoto(Activity screen) throws IOException {
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (shown == null || !shown.isShowing()) {
            throw new AssertionError("no photo popup: " + toast());
        }
        click(popup().findViewById(R.id.btn_pop_album));
        // The album button must have started an activity for result. Its request is answered with
        // RESULT_OK and a temporary file URI.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        // The file is removed when the JVM exits, not when the test ends.
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** A private field of an object (what a screen keeps, the stand-in's data). */
    protected static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The records the stand-in now holds in a collection. */
    @SuppressWarnings("unchecked")
    protected List<JSONObject> held(String collection) {
        // The records are copied while holding the server object's monitor. The returned list is a
        // snapshot the test may change.
        synchronized (server) {
            List<JSONObject> rows = ((Map<String, List<JSONObject>>) field(server, "data")).get(collection);
            // A collection the server has never held gives an empty list, not null.
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }

    /** POSTs a form to the stand-in as the stored user (if any) and answers its JSON. */
    protected JSONObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The stored token goes into Authorization as it is, with no scheme prefix.
        T_User user = DbUserData.getT_User();
        if (user != null && user.getJwtToken() != null) {
            c.setRequestProperty("Authorization", user.getJwtToken());
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The records a list call answers (result, or result.companies). */
    protected JSONArray list(String path, String form) throws IOException {
        Object result = post(path, form).get("result");
        // Both answer shapes are accepted. An object result without companies gives null.
        return result instanceof JSONArray ? (JSONArray) result : ((JSONObject) result).getJSONArray("companies");
    }

    /** Logs the user in at the stand-in and stores its answer the way NewLoginActivity does. */
    protected void logIn(String phone, String password) throws IOException {
        // Phone and password go into the form without URL encoding, so they must not contain & or
        // =.
        DbUserData.setT_user(post("/app_api/login", "entCode=" + phone + "&passWord=" + password)
                .getJSONObject("result").toJSONString());
    }

    /** Logs the seed user (13800000000 / 123456) in. */
    protected void logIn() throws IOException {
        logIn("13800000000", "123456");
    }

    /** Forgets the stored user, as logging out does. */
    protected static void logOut() {
        DbUserData.clearUser();
    }
}
