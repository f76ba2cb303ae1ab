/*
 * Seeds a personal user, 13900000000 with account type 3, beside the enterprise login 13800000000,
 * and adds a banner with site 4 linking to 24. The job-seeker test posts on the default 求职 tab and
 * the employer test posts on the hiring tab. Each post passes a field check and then an image
 * check before it succeeds, and is then found by searching the board and opened. One test checks
 * which user may post on which tab, and one opens the notice behind the banner.
 */
package io.dcloud.ldcyl.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AddRecruitmentActivity;
import io.dcloud.ldcyl.activity.AddRecruitmentActivity2;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.RecruitmentActivity;
import io.dcloud.ldcyl.activity.RecruitmentInfoActivity;
import io.dcloud.ldcyl.activity.RecruitmentInfoActivity2;

/** The job board, its two detail screens and its two posting forms. */
public class RecruitmentTest extends BoardTest {

    @Override
    protected String seed() throws IOException {
        return seedWith("{\"users\":[{\"id\":2,\"mobile\":\"13900000000\",\"password\":\"654321\",\"realName\":\"赵六\","
                + "\"accountType\":\"3\"}],\"banners\":[{\"id\":41,\"site\":4,\"type\":1,\"title\":\"招聘会\","
                + "\"banner\":\"upload/job.jpg\",\"link\":\"24\",\"linkModel\":5}]}");
    }

    @Test
    public void jobSeekerPostsAndReadsIt() throws Exception {
        // Signs in as the seeded personal user, the only kind allowed to post on the 求职 tab.
        logIn("13900000000", "654321");
        RecruitmentActivity board = Robolectric.buildActivity(RecruitmentActivity.class).setup().get();
        // 求职信息 opens in the look the code gives the selected tab
        assertEquals(Color.WHITE, ((TextView) board.findViewById(R.id.activity_recruitment_tv_switch1)).getCurrentTextColor());
        click(board, R.id.activity_recruitment_iv_add);
        AddRecruitmentActivity form = next(board, AddRecruitmentActivity.class);
        assertEquals("求职登记", text(form, R.id.tvTitle));
        click(form, R.id.activity_add_recruitment_tv_commit);
        assertEquals("有必填项未填写", toast());
        type(form, R.id.activity_add_recruitment_et_name, "赵六");
        click(form, R.id.activity_add_recruitment_et_sex);
        // Item 0 of the sex dialog is 男.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("男", text(form, R.id.activity_add_recruitment_et_sex));
        type(form, R.id.activity_add_recruitment_et_station, "焊工");
        type(form, R.id.activity_add_recruitment_et_money, "6000");
        type(form, R.id.activity_add_recruitment_et_tel, "13900000000");
        type(form, R.id.activity_add_recruitment_et_address, "城东");
        type(form, R.id.activity_add_recruitment_et_intro, "踏实肯干");
        type(form, R.id.activity_add_recruitment_et_resume, "五年焊接经验");
        click(form, R.id.activity_add_recruitment_tv_commit);
        // With the fields complete, the missing head image is the next refusal.
        assertEquals("请先上传图片", toast());
        click(form, R.id.activity_add_recruitment_iv_head);
        pickPhoto(form);
        // Waits until the uploaded image path is set, since the commit needs it.
        await(() -> !((String) field(form, "IMG_PATH")).isEmpty());
        click(form, R.id.activity_add_recruitment_tv_commit);
        await(form::isFinishing);
        assertEquals("发布成功", toast());

        // The board stays alive under the form, so its list is reused once the form closes.
        RecyclerView rows = board.findViewById(R.id.activity_recruitment_rvList);
        // Only the posted station 焊工 contains 焊, so one row is expected.
        search(board, R.id.etSearch, "焊");
        await(() -> rows(rows) == 1);
        row(rows, 0).performClick();
        RecruitmentInfoActivity info = next(board, RecruitmentInfoActivity.class);
        await(() -> !text(info, R.id.activity_recruitment_info_tv_name).isEmpty());
        assertEquals("赵六", text(info, R.id.activity_recruitment_info_tv_name));
        assertEquals("焊工", text(info, R.id.activity_recruitment_info_tv_station));
        assertEquals("6000", text(info, R.id.activity_recruitment_info_tv_money));
        // Trims the intro and resume text before comparing it.
        assertEquals("踏实肯干", text(info, R.id.activity_recruitment_info_tv_intro).trim());
        assertEquals("五年焊接经验", text(info, R.id.activity_recruitment_info_tv_resume).trim());
    }

    @Test
    public void employerPostsOnHiringTab() throws Exception {
        logIn("13800000000", "123456");
        RecruitmentActivity board = Robolectric.buildActivity(RecruitmentActivity.class).setup().get();
        RecyclerView rows = board.findViewById(R.id.activity_recruitment_rvList);
        // Switches to the hiring tab, which has its own posting form.
        click(board, R.id.activity_recruitment_tv_switch2);
        assertEquals("招聘信息", text(board, R.id.activity_recruitment_tv_title_info));
        click(board, R.id.activity_recruitment_iv_add);
        // The hiring tab opens AddRecruitmentActivity2, not the job-seeker form.
        AddRecruitmentActivity2 form = next(board, AddRecruitmentActivity2.class);
        assertEquals("招聘登记", text(form, R.id.tvTitle));
        click(form, R.id.activity_add_recruitment2_tv_commit);
        assertEquals("有必填项未填写", toast());
        type(form, R.id.activity_add_recruitment2_et_name, "示例电子科技有限公司");
        type(form, R.id.activity_add_recruitment2_et_station, "电焊工");
        type(form, R.id.activity_add_recruitment2_et_money, "7000-9000");
        type(form, R.id.activity_add_recruitment2_et_tel, "13800000000");
        type(form, R.id.activity_add_recruitment2_et_address, "工业园A区");
        type(form, R.id.activity_add_recruitment2_et_intro, "包吃住");
        click(form, R.id.activity_add_recruitment2_tv_commit);
        assertEquals("请先上传图片", toast());
        click(form, R.id.activity_add_recruitment2_iv_head);
        pickPhoto(form);
        await(() -> !((String) field(form, "IMG_PATH")).isEmpty());
        click(form, R.id.activity_add_recruitment2_tv_commit);
        await(form::isFinishing);
        assertEquals("发布成功", toast());

        // a search on the hiring tab shows its answer there
        search(board, R.id.etSearch, "电焊");
        await(() -> rows(rows) == 1);
        row(rows, 0).performClick();
        RecruitmentInfoActivity2 info = next(board, RecruitmentInfoActivity2.class);
        await(() -> !text(info, R.id.activity_recruitment_info2_tv_name).isEmpty());
        assertEquals("示例电子科技有限公司", text(info, R.id.activity_recruitment_info2_tv_name));
        assertEquals("电焊工", text(info, R.id.activity_recruitment_info2_tv_station));
        assertEquals("7000-9000", text(info, R.id.activity_recruitment_info2_tv_money));
        assertEquals("工业园A区", text(info, R.id.activity_recruitment_info2_tv_address));
        assertEquals("包吃住", text(info, R.id.activity_recruitment_info2_tv_intro).trim());
    }

    @Test
    public void whoMayPost() throws Exception {
        // Not signed in, so the add button is refused.
        RecruitmentActivity board = Robolectric.buildActivity(RecruitmentActivity.class).setup().get();
        click(board, R.id.activity_recruitment_iv_add);
        assertEquals("您尚未登录，没有权限登记信息", toast());
        // The enterprise account is refused on the default 求职 tab.
        logIn("13800000000", "123456");
        click(board, R.id.activity_recruitment_iv_add);
        assertEquals("企业用户没有权限", toast());
        // The personal account is refused on the hiring tab.
        logIn("13900000000", "654321");
        click(board, R.id.activity_recruitment_tv_switch2);
        click(board, R.id.activity_recruitment_iv_add);
        assertEquals("个人用户没有权限", toast());
        // None of the three refused taps started a screen.
        assertNull(shadowOf(board).getNextStartedActivity());
    }

    @Test
    public void bannerOpensItsNotice() {
        RecruitmentActivity board = Robolectric.buildActivity(RecruitmentActivity.class).setup().get();
        // The banner's first child holds its pages, and those appear only after the banners load.
        ViewGroup pages = (ViewGroup) ((ViewGroup) board.findViewById(R.id.activity_recruitment_banner)).getChildAt(0);
        await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        // The banner leads to the notice screen, whose title comes from the loaded notice rather
        // than from the banner's title 招聘会.
        NotificationInfoActivity notice = next(board, NotificationInfoActivity.class);
        assertEquals("通知公告详情", text(notice, R.id.tvTitle));
        await(() -> !text(notice, R.id.activity_notification_info_tv_title).isEmpty());
        assertEquals("关于申报技术改造项目的通知", text(notice, R.id.activity_notification_info_tv_title));
    }
}
