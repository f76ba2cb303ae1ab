/*
 * Drives a full sign-up through the discover tab against seed data whose first entry is reworked
 * into an order with a text field, a text area, a single-choice field and a multi-choice field.
 * The test walks from the discover list to the activity detail and then to the apply form. It
 * fills each field, submits, and reads the saved entry record back through post to check every
 * answer against what was typed or ticked.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ActivityInfoActivity;
import io.dcloud.ldcyl.activity.ApplyActivity;
import io.dcloud.ldcyl.activity.MainActivity;

/** Read an activity from the discover tab and sign up with every kind of form field. */
public class ActivitySignUpTest extends AppTest {

    @Override
    protected String seed() throws IOException {
        // Starts from the base seed and changes only the first entryInfo object, so every other
        // record the app loads stays as in the base seed.
        JSONObject data = JSON.parseObject(super.seed());
        // entry 201 as an order (type 2) with a single free item, and a text area and choices
        JSONObject entry = data.getJSONArray("entryInfo").getJSONObject(0);
        // Type 2 makes the entry an order, which is why the apply screen below shows the pay bar
        // and a price rather than a plain submit button.
        entry.put("type", 2);
        // formList is stored as a JSON string rather than a nested array, hence the escaped
        // quotes. The four fields have types 1, 2, 5 and 6, and the two choice fields list their
        // options separated by a pipe.
        entry.put("formList", "[{\"type\": 1, \"name\": \"姓名\", \"code\": \"name\"},"
                + " {\"type\": 2, \"name\": \"备注\"},"
                + " {\"type\": 5, \"name\": \"场次\", \"option\": \"上午|下午\"},"
                + " {\"type\": 6, \"name\": \"兴趣\", \"option\": \"手工|阅读|运动\"}]");
        return data.toJSONString();
    }

    @Test
    public void signUpFromTheDiscoverTab() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.activity_main_rb_found));
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("tab4").getView()
                .findViewById(R.id.recyclerView);
        // Both seeded entries must be in the discover list before row 0 is tapped; tapping earlier
        // would hit an adapter with no rows.
        await(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0);
        ActivityInfoActivity info = next(main, ActivityInfoActivity.class);
        await(() -> text(info, R.id.activity_activity_info_tv_title).length() > 0);
        click(info.findViewById(R.id.activity_activity_info_tv_state_btn));
        ApplyActivity apply = next(info, ApplyActivity.class);
        ViewGroup form = apply.findViewById(R.id.activity_apply_ll_content);
        // Five children: the four seeded fields at indexes 0 to 3, followed by the single free
        // item at index 4.
        await(() -> form.getChildCount() == 5);
        assertEquals("社区亲子活动", text(info, R.id.activity_activity_info_tv_title));
        assertEquals("立即报名", text(info, R.id.activity_activity_info_tv_state_btn));
        assertEquals("活动报名", text(apply, R.id.tvTitle));
        // an order's single free item stays on show, with the pay bar
        assertEquals(View.VISIBLE, form.getChildAt(4).getVisibility());
        assertEquals("¥0.00", text(apply, R.id.activity_apply_tv_no_payment_price));

        ((EditText) form.getChildAt(0).findViewById(R.id.view_apply_item3_et_content)).setText("赵六");
        ((EditText) form.getChildAt(1).findViewById(R.id.view_apply_item2_et_content)).setText("带两个孩子");
        RadioGroup session = form.getChildAt(2).findViewById(R.id.view_apply_item1_rg_group);
        // Without advancing the clock the radio buttons have no size yet, and the width and height
        // check on the afternoon option would fail.
        advance(Duration.ofMillis(50)); // a frame, so the options are laid out
        RadioButton afternoon = (RadioButton) session.getChildAt(1);
        assertTrue(afternoon.getWidth() > 0 && afternoon.getHeight() > 0); // the second option shows
        click(afternoon);
        // the interests field offers its three options to tick, and no box to type into
        ViewGroup interests = (ViewGroup) form.getChildAt(3);
        assertEquals("兴趣", text(apply, R.id.view_apply_item4_tv_title));
        // Three touchables means only the three checkboxes respond to touch, so this field has no
        // text box.
        assertEquals(3, interests.getTouchables().size());
        ViewGroup options = interests.findViewById(R.id.view_apply_item4_ll_cb);
        // Ticking options 0 and 1 is stored as the two option names joined by a pipe, as the last
        // assertion checks.
        click(options.getChildAt(0));
        click(options.getChildAt(1));
        // With a total of 0.00, this submit ends with the success toast, and both the form and the
        // detail screen finish.
        click(apply.findViewById(R.id.activity_apply_tv_payment));
        await(apply::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());

        // Reads back the type 2 records. The text typed into field 0 lands in the record's name
        // because that field's code is name; the other answers are keyed by their field names
        // inside infoObject.
        JSONObject record = post("/app_api/entryInfo/queryEntryRecord", "type=2").getJSONArray("result").getJSONObject(0);
        assertEquals("赵六", record.getString("name"));
        assertEquals("1", record.getString("status"));
        JSONObject answers = record.getJSONObject("infoObject");
        assertEquals("带两个孩子", answers.getString("备注"));
        assertEquals("下午", answers.getString("场次"));
        assertEquals("手工|阅读", answers.getString("兴趣"));
    }
}
