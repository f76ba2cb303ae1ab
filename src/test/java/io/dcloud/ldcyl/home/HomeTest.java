/*
 * Covers the home tab's logged-in content and its deep link. The first test waits for the news
 * list and the marquee, then follows a news row, the hot-topic line and the second banner page,
 * each of which must start WorkDynamicInfoActivity. The second test sets the static tempType and
 * tempId on the application before building MainActivity and expects notice 24 to open. A second
 * MainActivity must then start nothing, so the link is used only once.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NewLoginActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;
import io.dcloud.ldcyl.system.CSGXApplication;

/** The home page's work news, marquee, hot topics, banner links and deep link. */
public class HomeTest extends AppTest {

    @Test
    public void workNewsMarqueeHotTopicAndBannerLink() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView news = main.findViewById(R.id.fragment_home_tab_lv_dynamic);
        TextView marquee = main.findViewById(R.id.fragment_home_tab_marquee);
        await(() -> news.getAdapter() != null && marquee.length() > 0);

        assertEquals(3, news.getAdapter().getCount());
        // The marquee joins a fixed greeting with the counts from the seed: 1 registered user, 3
        // industrial and 2 service companies.
        assertEquals("示例电子科技有限公司，示例平台欢迎您！服务电话：12345678！当前注册用户1,工业企业3,服务业企业2",
                marquee.getText().toString());

        clickRow(news, 1);
        WorkDynamicInfoActivity article = next(main, WorkDynamicInfoActivity.class);
        await(() -> text(article, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("电子信息产业链企业座谈会召开", text(article, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("社区新闻详情", text(article, R.id.tvTitle));

        // the hot-topic line shows the first site-8 banner and opens its link (linkModel 1: news 21)
        click(main.findViewById(R.id.fragment_home_tab_cl_read));
        // peekNextStartedActivity leaves the intent queued, so the next call below still finds the
        // started article.
        Intent hot = shadowOf(main).peekNextStartedActivity();
        assertEquals("21", hot.getStringExtra("id"));
        next(main, WorkDynamicInfoActivity.class);

        // banner page 2 is an inner link (type 3, linkModel 1) to news 21
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_home_tab_banner)).getChildAt(0);
        click(pager.getChildAt(1));
        assertEquals("21", shadowOf(main).peekNextStartedActivity().getStringExtra("id"));
        next(main, WorkDynamicInfoActivity.class);
    }

    @Test
    public void deepLinkOpensTheNoticeOnce() {
        // Set before the activity is built, so the home tab finds them when it starts; type 2 with
        // id 24 leads to the notice screen.
        CSGXApplication.tempType = "2";
        CSGXApplication.tempId = "24";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(Duration.ofSeconds(2));
        NotificationInfoActivity notice = next(main, NotificationInfoActivity.class);
        await(() -> text(notice, R.id.activity_notification_info_tv_title).length() > 0);
        assertEquals("关于申报技术改造项目的通知", text(notice, R.id.activity_notification_info_tv_title));

        // a new view of the home tab does not open it again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the same two-second wait as for the first view; any activity started now would
        // mean the link was used twice.
        advance(Duration.ofSeconds(2));
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
