/*
 * Starts screens directly through Robolectric, giving each the intent extras it reads, then checks
 * what each shows from the seed. The screens are an expert and a banner opened by id, a user's
 * messages, a single-enterprise map, and the two repair lists. The seed holds two users, one
 * notification for user 1, one expert, one banner and one repair of each repairType. The messages
 * and the repair add button depend on the login state set through logIn and logOut. The add button
 * also depends on CSGXApplication.authType.
 */
package io.dcloud.ldcyl.single;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.BannerInfoActivity;
import io.dcloud.ldcyl.activity.ExpoThinkTankInfoActivity;
import io.dcloud.ldcyl.activity.IndoorTheRepairActivity;
import io.dcloud.ldcyl.activity.IndoorTheRepairInfoActivity;
import io.dcloud.ldcyl.activity.MyNotificationActivity;
import io.dcloud.ldcyl.activity.PublicTheRepairInfoActivity;
import io.dcloud.ldcyl.activity.PublicTheRepairListActivity;
import io.dcloud.ldcyl.activity.SingleMapActivity;
import io.dcloud.ldcyl.system.CSGXApplication;

/** The single screens nothing starts, each started with the extras it reads. */
public class SingleScreensTest extends AppTest {

    @Override
    protected String seed() {
        return """
            {"users": [{"id": 1, "mobile": "13800000000", "password": "123456"},
                       {"id": 2, "mobile": "13900000000", "password": "654321"}],
             "notifications": [{"id": 931, "userId": "1", "sysNotify": "{\\"content\\": \\"欢迎使用示例平台。\\"}", "createTime": 1593475200000}],
             "industrialCCG": [{"id": 1001, "name": "王五", "position": "教授", "field": "示例大学", "orientation": "新材料",
               "credential": "博士", "socialWork": "学会理事", "achievements": "专利十项", "headPortrait": "upload/e1001.jpg"}],
             "banners": [{"id": 11, "site": 1, "type": 3, "title": "产业链招商推介会", "source": "示例日报", "coverimg": "upload/b11.jpg",
               "updateTime": 1593475200000, "content": "<p>推介会</p>", "link": "", "linkModel": 0}],
             "repairs": [
              {"id": 911, "repairType": "1", "status": "0", "repairPlace": "1栋大堂", "classifyName": "照明", "context": "灯不亮",
               "createTime": 1593475200000},
              {"id": 912, "repairType": "2", "status": "0", "repairPlace": "2栋301", "classifyName": "水电", "context": "漏水",
               "doorstepRange": "09:00-12:00", "createTime": 1593475200000}]}""";
    }

    @Test
    public void expertBannerAndMessagesShowTheirRecords() throws Exception {
        // The id extra is a string that matches the seeded expert id of 1001.
        ExpoThinkTankInfoActivity expert = Robolectric.buildActivity(ExpoThinkTankInfoActivity.class,
                new Intent().putExtra("id", "1001")).setup().get();
        await(() -> "王五".equals(text(expert, R.id.activity_expo_think_tank_info_tv_name)));
        // The seeded position appears behind a fixed label prefix.
        assertEquals("职称：教授", text(expert, R.id.activity_expo_think_tank_info_tv_position));
        assertEquals("专利十项", text(expert, R.id.activity_expo_think_tank_info_tv_achievements));

        BannerInfoActivity banner = Robolectric.buildActivity(BannerInfoActivity.class,
                new Intent().putExtra("id", "11")).setup().get();
        await(() -> "产业链招商推介会".equals(text(banner, R.id.activity_work_dynamic_info_tv_title)));
        // The date is the seeded updateTime formatted as year-month-day.
        assertEquals("2020-06-30", text(banner, R.id.activity_work_dynamic_info_date));
        assertEquals("示例日报", text(banner, R.id.activity_work_dynamic_info_tv_source));

        // Logged in as user 1, who owns the only notification, the list holds one row.
        logIn("13800000000", "123456");
        MyNotificationActivity messages = Robolectric.buildActivity(MyNotificationActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Laying the list out in a phone-sized frame gives getChildAt(0) a bound row to return.
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.adapter_my_notification_item_tv_content);
        assertEquals("欢迎使用示例平台。", row.getText().toString());
        // User 2 has no notification, so the second screen shows the empty toast instead of rows.
        logIn("13900000000", "654321");
        Robolectric.buildActivity(MyNotificationActivity.class).setup();
        await(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enterpriseMapOffersNavigation() {
        // lat and lon are passed as doubles and entName as a string; the name must appear both in
        // the title bar and on the pin.
        SingleMapActivity map = Robolectric.buildActivity(SingleMapActivity.class, new Intent()
                .putExtra("entName", "示例电子").putExtra("lat", 27.7).putExtra("lon", 112.0)).setup().get();
        assertEquals("示例电子", text(map, R.id.tvTitle));
        assertEquals("示例电子", text(map, R.id.view_map_market_tv_ent_name));
        // the pin's name and link are as wide as their words, not as the icon above them
        advance(Duration.ofMillis(50));
        for (int id : new int[] {R.id.view_map_market_tv_ent_name, R.id.view_map_market_tv_goto}) {
            View words = map.findViewById(id);
            int shown = words.getWidth();
            // Measuring with UNSPECIFIED gives the width the text itself needs, which must equal
            // the width it was laid out at.
            words.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertEquals(words.getMeasuredWidth(), shown);
        }
        // No map package is installed, so tapping the goto link only shows the toast.
        click(map.findViewById(R.id.view_map_market_tv_goto));
        assertEquals("手机没有安装地图软件，请去应用市场安装。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repairListsOpenTheirOwnDetailAndGuardTheAddButton() throws Exception {
        // The type extra "2" gives the indoor title and lists only the repairType 2 record, which
        // opens IndoorTheRepairInfoActivity with its place.
        PublicTheRepairListActivity indoor = Robolectric.buildActivity(PublicTheRepairListActivity.class,
                new Intent().putExtra("type", "2")).setup().get();
        assertEquals("室内报修", text(indoor, R.id.tvTitle));
        RecyclerView rows = indoor.findViewById(R.id.activity_public_the_repair_list_recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        IndoorTheRepairInfoActivity detail = next(indoor, IndoorTheRepairInfoActivity.class);
        await(() -> "2栋301".equals(text(detail, R.id.activity_indoor_the_repair_info_tv_address)));

        // The add button checks login first and authType second: logged out gives the login toast,
        // "" gives the certification toast, and "1" starts IndoorTheRepairActivity.
        logOut();
        click(indoor.findViewById(R.id.activity_public_the_repair_list_linear_layout_add));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        logIn("13800000000", "123456");
        // authType is a static field, so each value set here applies to every later click until it
        // is changed.
        CSGXApplication.authType = "";
        click(indoor.findViewById(R.id.activity_public_the_repair_list_linear_layout_add));
        assertEquals("需要先认证才能发布房屋报修信息", ShadowToast.getTextOfLatestToast());
        CSGXApplication.authType = "1";
        click(indoor.findViewById(R.id.activity_public_the_repair_list_linear_layout_add));
        assertEquals(IndoorTheRepairActivity.class.getName(), shadowOf(indoor).getNextStartedActivity().getComponent().getClassName());

        // Type "1" lists only repair 911, whose row opens the public detail screen showing that
        // repair's place.
        PublicTheRepairListActivity common = Robolectric.buildActivity(PublicTheRepairListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        RecyclerView commonRows = common.findViewById(R.id.activity_public_the_repair_list_recycler_view);
        await(() -> commonRows.getAdapter().getItemCount() == 1);
        clickRow(commonRows, 0);
        PublicTheRepairInfoActivity commonDetail = next(common, PublicTheRepairInfoActivity.class);
        await(() -> "1栋大堂".equals(text(commonDetail, R.id.activity_public_the_repair_info_tv_address)));
    }
}
