package io.dcloud.ldcyl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.Predicate;

import io.dcloud.ldcyl.system.DbUserData;

/** Small helpers for tests that walk through pagers, lists and logged-in screens. */
public final class ScreenHelp {
    private ScreenHelp() {
    }

    /** The page of a pager screen of that class whose arguments match. */
    public static <T extends Fragment> T page(FragmentActivity host, Class<T> type, Predicate<T> which) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static <T extends Fragment> T page(FragmentActivity host, Class<T> type) {
        return page(host, type, f -> true);
    }

    /** The page of that class whose "type" argument is the given one. */
    public static <T extends Fragment> T pageOfType(FragmentActivity host, Class<T> type, String argType) {
        return page(host, type, f -> argType.equals(f.getArguments().getString("type")));
    }

    /** Lays the list out and clicks the row at that position, as a tap would. */
    public static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks a view and lets the click's debounce end, so the next click counts. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Forgets the stored user, as logging out does. CSGXApplication keeps the first Application of
     * the test run, so without this a user stored by one test is still logged in in the next.
     */
    public static void logOut() {
        DbUserData.clearUser();
    }

    /** Logs the user in at the stand-in and stores its answer the way NewLoginActivity does. */
    public static void logIn(String baseUrl, String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/app_api/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("entCode=" + phone + "&passWord=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            JSONObject answer = JSONObject.parseObject(s.useDelimiter("\\A").next());
            DbUserData.setT_user(answer.getJSONObject("result").toJSONString());
        }
    }
}
