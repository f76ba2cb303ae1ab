package io.dcloud.ldcyl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.system.DbUserData;
import stubserver.ApiServer;

/**
 * Base of the tests of screens nothing in the app starts (issue 10): Android starts them by intent;
 * the sample seed plus each test's own collections; what the stand-in holds afterwards.
 */
public abstract class UnstartedScreensTest extends AppTest {

    /**
     * CSGXApplication keeps the first test's Application, and with it that test's stored user:
     * every test starts logged out.
     */
    @Before
    public void loggedOut() {
        DbUserData.clearUser();
    }

    /** Collections (a JSON object) added to the sample seed. */
    protected String extraSeed() {
        return "{}";
    }

    @Override
    protected String seed() throws IOException {
        JSONObject seed = JSON.parseObject(super.seed());
        seed.putAll(JSON.parseObject(extraSeed()));
        return seed.toJSONString();
    }

    protected static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Taps a view; idling lets ButterKnife's debounce take the next tap. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays the list out on a phone-sized screen and taps the row at that position. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Pulls the list's refresh layout up for its next page. */
    protected static void loadMore(Activity screen, int refreshId) {
        ViewGroup refresh = screen.findViewById(refreshId);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) refresh.getChildAt(0)).autoLoadMore();
        advance(Duration.ofSeconds(2));
    }

    protected static int rows(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Picks an item of the choice dialog shown last. */
    protected static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    /** Taps a button of the popup window shown last (the photo popup). */
    protected static void clickInPopup(int id) {
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The records the stand-in now holds in a collection. */
    @SuppressWarnings("unchecked")
    protected List<JSONObject> held(String collection) throws ReflectiveOperationException {
        Field data = ApiServer.class.getDeclaredField("data");
        data.setAccessible(true);
        synchronized (server) {
            List<JSONObject> rows = ((Map<String, List<JSONObject>>) data.get(server)).get(collection);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }

    /** A field of a screen: what it keeps of an upload, whose picture has no host to load from here. */
    protected static Object field(Object screen, String name) {
        try {
            Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the seed user in the way NewLoginActivity stores the login answer. */
    protected void logIn() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/app_api/login").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("entCode=13800000000&passWord=123456".getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        DbUserData.setT_user(JSON.parseObject(answer).getString("result"));
    }

    /** Answers the image picker the screen started last with a small picture file. */
    protected static void pickImage(Activity screen) throws IOException {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("pick", ".png");
        image.deleteOnExit();
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }
}
