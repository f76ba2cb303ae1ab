/*
 * Seeds two organisations and three report entries. Organisation 701 has one entry for last month
 * and one for the month after it, and 702 has one for the month after. The test narrows the
 * organisation list by search and opens 701's report, which first shows last month's single task.
 * It then taps the later month in the 12-month strip and expands the one task found there to
 * reveal its progress.
 */
package io.dcloud.ldcyl.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.GongXinStatementActivity;
import io.dcloud.ldcyl.activity.GongXinStatementInfoActivity;

/** The bureau's organisations and one organisation's monthly report. */
public class BureauReportTest extends BoardTest {

    /** The report opens on last month, in that month's year; the next month is tapped after. */
    private static final LocalDate LAST_MONTH = LocalDate.now().minusMonths(1);
    /**
     * Wraps December to January: 12 % 12 + 1 = 1, while month 3 gives 4.
     */
    private static final int NEXT_MONTH = LAST_MONTH.getMonthValue() % 12 + 1;

    @Override
    protected String seed() throws IOException {
        return seedWith("{\"reportOrgs\":[{\"id\":701,\"orgId\":\"701\",\"orgName\":\"工业和信息化局\"},"
                + "{\"id\":702,\"orgId\":\"702\",\"orgName\":\"发展和改革局\"}],"
                + "\"reportInfos\":[{\"id\":801,\"orgId\":\"701\",\"monthStr\":\"" + month(NEXT_MONTH) + "\",\"jobContent\":\"企业走访\","
                + "\"jobGoal\":\"走访50家\",\"progress\":\"已走访42家\",\"details\":\"按计划推进\",\"remarks\":\"无\"},"
                + "{\"id\":802,\"orgId\":\"702\",\"monthStr\":\"" + month(NEXT_MONTH) + "\",\"jobContent\":\"项目审批\"},"
                + "{\"id\":803,\"orgId\":\"701\",\"monthStr\":\"" + month(LAST_MONTH.getMonthValue()) + "\",\"jobContent\":\"月度例会\"}]}");
    }

    private static String month(int month) {
        // Always uses LAST_MONTH's year and pads the month to two digits, so month 3 becomes the
        // year, a dash and 03.
        return String.format("%d-%02d", LAST_MONTH.getYear(), month);
    }

    @Test
    public void searchOrganisationAndReadAMonth() {
        GongXinStatementActivity orgs = Robolectric.buildActivity(GongXinStatementActivity.class).setup().get();
        RecyclerView rows = orgs.findViewById(R.id.activity_gong_xin_statement_recycler_view);
        // Both seeded organisations load before the search narrows them.
        await(() -> rows(rows) == 2);
        search(orgs, R.id.activity_gong_xin_statement_et_search, "工业");
        // Only 工业和信息化局 contains the keyword 工业.
        await(() -> rows(rows) == 1);
        assertEquals("工业和信息化局", ((TextView) row(rows, 0)
                .findViewById(R.id.adapter_gong_xin_statement_item_tv_name)).getText().toString());
        row(rows, 0).performClick();

        GongXinStatementInfoActivity report = next(orgs, GongXinStatementInfoActivity.class);
        RecyclerView months = report.findViewById(R.id.activity_gong_xin_statement_info_recycler_view_h);
        RecyclerView tasks = report.findViewById(R.id.activity_gong_xin_statement_info_recycler_view_v);
        View none = report.findViewById(R.id.activity_gong_xin_statement_info_iv_not);
        // the first load asks for last month, which the strip shows selected
        await(() -> rows(tasks) == 1 && none.getVisibility() == View.GONE);
        assertEquals("月度例会", ((TextView) row(tasks, 0).findViewById(R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent)).getText().toString());
        // The month strip always shows all 12 months.
        assertEquals(12, rows(months));
        // Strip positions start at 0, so month 4 sits at position 3.
        row(months, NEXT_MONTH - 1).performClick();
        // The list reloads for the tapped month; only entry 801 matches organisation 701 there,
        // because entry 802 belongs to 702.
        await(() -> rows(tasks) == 1 && ((TextView) row(tasks, 0)
                .findViewById(R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent)).getText().toString().equals("企业走访"));
        View task = row(tasks, 0);
        View progress = task.findViewById(R.id.adapter_gong_xin_statement_info_item_v_tv_progress);
        // The task's detail parts stay hidden until its header is tapped.
        assertFalse(progress.isShown());
        // a tap on the task's header expands it
        task.findViewById(R.id.adapter_gong_xin_statement_info_item_v_rl).performClick();
        advance(Duration.ofMillis(50)); // a frame, so the row lays out its expanded parts
        // Checks height as well as visibility, so a collapsed row that only reports visible would
        // still fail.
        assertTrue(progress.isShown() && progress.getHeight() > 0);
        assertEquals("已走访42家", ((TextView) progress).getText().toString());
    }
}
