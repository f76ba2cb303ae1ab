/*
 * Tests filing monthly industry data from the first industry's monitoring tab. openTab reaches the
 * tab and stores the chain screen and tab view in fields. started builds the screen the chain
 * launched for a result and checks its request code, and finishInto hands that screen's result
 * back so the tab can reload. The tests keep that order: open, start, fill, commit, hand back,
 * then compare the tab's rows with filings(). A third test builds AddMonitoringActivity directly
 * and checks its own required fields.
 */
package io.dcloud.ldcyl.industry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AddMonitoringActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.TheDataCollectionActivity;
import io.dcloud.ldcyl.activity.TheDataCollectionInfoActivity;
import io.dcloud.ldcyl.activity.TheIndustrialChainActivity;
import io.dcloud.ldcyl.fragment.MonitoringTabFragment;

/** The monitoring tab: list the filings, file a month, view and edit a filing. */
public class MonitoringTest extends IndustryTest {

    /**
     * Index 0 is the month and 1 to 14 are the figures. The seed shows field 1 as incomeAmount, 13
     * as employmentNum and 14 as employmentRate.
     */
    private static final int[] FIELDS = {R.id.activity_the_data_collection_et_00, R.id.activity_the_data_collection_et_01,
            R.id.activity_the_data_collection_et_02, R.id.activity_the_data_collection_et_03, R.id.activity_the_data_collection_et_04,
            R.id.activity_the_data_collection_et_05, R.id.activity_the_data_collection_et_06, R.id.activity_the_data_collection_et_07,
            R.id.activity_the_data_collection_et_08, R.id.activity_the_data_collection_et_09, R.id.activity_the_data_collection_et_10,
            R.id.activity_the_data_collection_et_11, R.id.activity_the_data_collection_et_12, R.id.activity_the_data_collection_et_13,
            R.id.activity_the_data_collection_et_14};

    /**
     * Set by openTab; started and finishInto read it, so each test opens the tab before either is
     * used.
     */
    private TheIndustrialChainActivity chain;
    private View tab;

    /** Home grid → first industry → its monitoring tab, with the seed's one filing listed. */
    private void openTab() {
        MainActivity main = home();
        tapIndustry(main, 0);
        chain = next(main, TheIndustrialChainActivity.class);
        // Each call removes the start it returns, so the empty loop drains the queue until it
        // returns null.
        while (shadowOf(chain).getNextStartedActivityForResult() != null) {
            // drop the starts that led here: only the tab's own starts are checked below
        }
        click(chain.findViewById(R.id.activity_the_industrial_tv_text7));
        tab = fragment(chain, MonitoringTabFragment.class, null).getView();
        // The list begins with one row, the seeded filing 641.
        await(() -> rows(tab.findViewById(R.id.fragment_monitoring_tab_recycler_view)) == 1);
    }

    /** Builds the screen the chain activity started for a result, with its request code. */
    private <T extends Activity> T started(Class<T> cls, int requestCode, IntentForResult[] out) {
        IntentForResult request = shadowOf(chain).getNextStartedActivityForResult();
        assertEquals(cls.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        // The request is handed out through out[0], since the method's return value is the built
        // screen; finishInto needs the request to route the result.
        out[0] = request;
        // The screen is built from the very intent the chain sent, so it sees the same extras.
        return Robolectric.buildActivity(cls, request.intent).setup().get();
    }

    /** Hands the finished screen's result back to the chain activity, as Android does. */
    private void finishInto(Activity done, IntentForResult request) {
        // The result code and intent are final only once the screen is finishing.
        await(done::isFinishing);
        // receiveResult looks up the request code stored for that intent and calls
        // onActivityResult with it.
        shadowOf(chain).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static EditText field(Activity a, int i) {
        return a.findViewById(FIELDS[i]);
    }

    private static String month(RecyclerView list, int row) {
        advance(Duration.ofMillis(50)); // a frame, so the list lays out its new rows
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.item_monitoring_tab_tv_month)).getText().toString();
    }

    private static String lastMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        // Calendar.add moves the year back when needed, so in January this gives December of the
        // year before. Formatting uses the default time zone and locale.
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    @Test
    public void fileAMonthThenEditAFiling() throws Exception {
        // Logged in first, because without a login the add button only shows a toast, as the next
        // test checks.
        logIn();
        openTab();
        IntentForResult[] request = new IntentForResult[1];

        click(tab.findViewById(R.id.fragment_monitoring_tab_tv_add));
        // The add button starts the form with request code 301, and the form returns the same
        // value as its result code.
        TheDataCollectionActivity form = started(TheDataCollectionActivity.class, 301, request);
        // The hints come from the newest filing, 641: incomeAmount 1200 in field 1 and
        // employmentNum 3000 in field 13.
        await(() -> "上次填报值：1200".equals(String.valueOf(field(form, 1).getHint())));
        assertEquals("上次填报值：3000", field(form, 13).getHint().toString());
        assertEquals(lastMonth(), field(form, 0).getText().toString());
        // Fields 1 to 14 get 101 to 114, so field 1 holds 101 and field 14 holds 114. The saved
        // filing's incomeAmount and employmentRate must match these.
        for (int i = 1; i < FIELDS.length; i++) {
            field(form, i).setText(String.valueOf(100 + i));
        }
        click(form.findViewById(R.id.activity_the_data_collection_tv_commit));
        finishInto(form, request[0]);
        assertEquals(301, shadowOf(form).getResultCode());

        RecyclerView list = tab.findViewById(R.id.fragment_monitoring_tab_recycler_view);
        // The new filing makes two rows, and row 0 is the new one, dated last month.
        await(() -> rows(tab.findViewById(R.id.fragment_monitoring_tab_recycler_view)) == 2);
        assertEquals(lastMonth(), month(list, 0));
        // Index 0 of filings() is the new record, as it is in the list.
        JSONObject filed = filings().getJSONObject(0);
        assertEquals("1", filed.getString("industryId"));
        assertEquals("101", filed.getString("incomeAmount"));
        assertEquals("114", filed.getString("employmentRate"));

        // the form now hints the newest filing
        click(tab.findViewById(R.id.fragment_monitoring_tab_tv_add));
        TheDataCollectionActivity again = started(TheDataCollectionActivity.class, 301, request);
        // The hint has moved from 1200 to 101, so the form reads the newest filing each time it
        // opens.
        await(() -> "上次填报值：101".equals(String.valueOf(field(again, 1).getHint())));

        // Row 1 is the seeded filing 641, and its click starts the info screen with request code
        // 401.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TheDataCollectionInfoActivity info = started(TheDataCollectionInfoActivity.class, 401, request);
        await(() -> "1200".equals(field(info, 1).getText().toString()));
        assertEquals("2020-05", field(info, 0).getText().toString());
        // Only incomeAmount changes; the other fields keep their loaded values.
        field(info, 1).setText("1300");
        click(info.findViewById(R.id.activity_the_data_collection_tv_commit));
        finishInto(info, request[0]);
        assertEquals(401, shadowOf(info).getResultCode());

        await(() -> rows(tab.findViewById(R.id.fragment_monitoring_tab_recycler_view)) == 2);
        JSONArray now = filings();
        // Still two records, so the edit updated 641 instead of adding one.
        assertEquals(2, now.size());
        // Index 1 is record 641. employmentRate keeps 1.2, and no outputAmount key appears that
        // the seed did not hold.
        JSONObject edited = now.getJSONObject(1);
        assertEquals("2020-05", edited.getString("monthsStr"));
        assertEquals("1300", edited.getString("incomeAmount"));
        assertEquals("1.2", edited.getString("employmentRate"));
        assertFalse(edited.containsKey("outputAmount"));
    }

    @Test
    public void filingNeedsALoginEveryFieldAndAMonth() throws Exception {
        openTab();
        click(tab.findViewById(R.id.fragment_monitoring_tab_tv_add));
        // Without a login the add button shows a toast and starts nothing, so the queue stays
        // empty.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chain).getNextStartedActivityForResult());

        logIn();
        click(tab.findViewById(R.id.fragment_monitoring_tab_tv_add));
        TheDataCollectionActivity form = started(TheDataCollectionActivity.class, 301, new IntentForResult[1]);

        // the month: last month by default, picked between January 2017 and this month
        click(field(form, 0));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // The dialog's NumberPickers are found by walking its view tree. The first is the year
        // column and the second the month column.
        collect(picker.getWindow().getDecorView(), columns);
        NumberPicker year = columns.get(0);
        NumberPicker month = columns.get(1);
        assertEquals(2017, year.getMinValue());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), year.getMaxValue());
        year.setValue(2019);
        // NumberPicker.setValue does not notify listeners, so each change is reported by hand
        // through the listener the dialog registered.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, 0, 2019);
        month.setValue(3);
        shadowOf(month).getOnValueChangeListener().onValueChange(month, 0, 3);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // Year 2019 and month 3 come out as "2019-03", with the month padded to two digits.
        assertEquals("2019-03", field(form, 0).getText().toString());

        // every field is required: nothing is sent while one is empty
        for (int i = 1; i < FIELDS.length; i++) {
            // Field 7 stays empty, so the commit must refuse and move focus to it.
            if (i != 7) field(form, i).setText("1");
        }
        View commit = form.findViewById(R.id.activity_the_data_collection_tv_commit);
        click(commit);
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());
        assertTrue(field(form, 7).hasFocus());

        field(form, 7).setText("1");
        // With every figure filled, an empty month alone must still block the commit.
        field(form, 0).setText("");
        // Reset so the assertion sees the toast from this commit, not the earlier one.
        ShadowToast.reset();
        click(commit);
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Neither commit reached the saved data, so filings() still holds only record 641.
        assertEquals(1, filings().size());
    }

    /** AddMonitoringActivity, which Android starts: last month by default, its required fields, the filing sent. */
    @Test
    public void addMonitoringFilesLastMonthOnceItsRequiredFieldsAreFilled() throws Exception {
        logIn();
        // Built directly with no intent, unlike the form reached from the tab.
        AddMonitoringActivity form = Robolectric.buildActivity(AddMonitoringActivity.class).setup().get();
        EditText output = form.findViewById(R.id.activity_add_monitoring_et_01);
        // The hint is awaited so the last filing has loaded before anything is checked.
        await(() -> String.valueOf(output.getHint()).startsWith("上次填报值："));
        // The month field holds last month by default.
        assertEquals(lastMonth(), text(form, R.id.activity_add_monitoring_et_00));
        click(form, R.id.activity_add_monitoring_tv_commit);
        // An immediate commit with the figures empty is refused.
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());

        // etInputs is read by name from the screen, and the loop fills entries from index 1
        // upward.
        EditText[] inputs = (EditText[]) field(form, "etInputs");
        for (int i = 1; i < inputs.length; i++) {
            // The condition reads i < 5 || (i > 12 && i < 26), since && binds tighter than ||. So
            // i = 4 and i = 13 are filled, while i = 5 and i = 26 are not.
            if (i < 5 || i > 12 && i < 26) inputs[i].setText(String.valueOf(i)); // 5-12, 26 and 27 may stay empty
        }
        click(form, R.id.activity_add_monitoring_tv_commit);
        await(form::isFinishing);
        assertEquals("填报成功", ShadowToast.getTextOfLatestToast());
        assertEquals(301, shadowOf(form).getResultCode());
        // index 0 of the saved industryData records is the new filing, with last month and
        // outputAmount "1" taken from input 1.
        JSONObject filed = held("industryData").get(0);
        assertEquals(lastMonth(), filed.getString("monthsStr"));
        assertEquals("1", filed.getString("outputAmount"));
        // An optional input left empty is stored as an empty string rather than left out.
        assertEquals("", filed.getString("saleAmount"));
    }

    /**
     * Depth-first in child order, so pickers come out in the order they sit in the layout.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
