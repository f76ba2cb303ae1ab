package io.dcloud.ldcyl.board;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.system.DbUserData;

/** Helpers of the board tests (J43-J47): extra seed data, login, photo picks, lists. */
abstract class BoardTest extends AppTest {

    /** The user stored by an earlier test stays with the first Application object: log out. */
    @Before
    public void loggedOut() {
        DbUserData.clearUser();
    }

    /** The sample seed with the given collections (a JSON object) added; "users" are appended. */
    protected String seedWith(String extra) throws IOException {
        JSONObject seed = JSON.parseObject(super.seed(), Feature.OrderedField);
        JSONObject more = JSON.parseObject(extra, Feature.OrderedField);
        for (String key : more.keySet()) {
            if (seed.containsKey(key)) {
                seed.getJSONArray(key).addAll(more.getJSONArray(key));
            } else {
                seed.put(key, more.get(key));
            }
        }
        return seed.toJSONString();
    }

    /** POSTs a form to the stand-in and answers its JSON. */
    protected JSONObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/ldcyl_api" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The records of an S1 list call. */
    protected JSONArray list(String path) throws IOException {
        return post(path, "pageNo=1&pageSize=50").getJSONObject("result").getJSONArray("companies");
    }

    /** Logs in as NewLoginActivity does: the login answer is stored as the current user. */
    protected void login(String phone, String password) throws IOException {
        JSONObject answer = post("/login", "entCode=" + phone + "&passWord=" + password);
        DbUserData.setT_user(answer.getJSONObject("result").toJSONString());
    }

    /**
     * Picks a photo the way a user does: the open popup's album button, then the picker's answer
     * (a small file); waits until uploaded says the upload answer arrived.
     */
    protected static void pickPhoto(Activity activity, BooleanSupplier uploaded) throws IOException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no photo popup: " + toast());
        }
        popup.getContentView().findViewById(R.id.btn_pop_album).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(uploaded);
    }

    /** A form's uploaded image path (its private IMG_PATH), to wait for the upload answer. */
    protected static String imgPath(Activity form) {
        try {
            Field f = form.getClass().getDeclaredField("IMG_PATH");
            f.setAccessible(true);
            return (String) f.get(form);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into a field. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        await(() -> true);
    }

    /** Presses the keyboard's search key in a search box. */
    protected static void search(Activity activity, int id, String keyword) {
        EditText box = activity.findViewById(id);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position of a laid-out list. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
