/*
 * Seeds one public repair (repairType 1) and one indoor repair (repairType 2) for user 1, and
 * drives My repairs from the Me tab. myRepairs logs in and opens the screen. Each tab is an
 * IndoorTheRepairFragment found by its type argument, and its add row opens the matching report
 * form. The first test checks both detail screens, then walks the public form's checks in the
 * order it raises them before submitting. The second test submits an indoor report with a type and
 * a visiting time. Results are checked against the server's repair list for each type.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.IndoorTheRepairActivity;
import io.dcloud.ldcyl.activity.IndoorTheRepairInfoActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.MyTheRepairActivity;
import io.dcloud.ldcyl.activity.PublicTheRepairActivity;
import io.dcloud.ldcyl.activity.PublicTheRepairInfoActivity;
import io.dcloud.ldcyl.fragment.the_repair.IndoorTheRepairFragment;
import io.dcloud.ldcyl.system.CSGXApplication;

/** My repairs (indoor and public): list, detail, report a public and an indoor repair. */
public class RepairTest extends MeTest {

    @Override
    protected String seed() throws IOException {
        // The indoor repair's doorstepRange joins a day and a time range with '&', which its
        // detail shows with a space. Its status 1 reads 处理完成, while the public repair's status 0
        // reads 处理中.
        return seedWith("{\"repairs\":[{\"id\":911,\"owner\":\"1\",\"repairType\":\"1\",\"status\":0,\"contactor\":\"张三\","
                + "\"repairPlace\":\"1栋大堂\",\"classifyName\":\"供电照明\",\"context\":\"大堂灯不亮\",\"images\":\"upload/r911.jpg\","
                + "\"createTime\":1593475200000},"
                + "{\"id\":912,\"owner\":\"1\",\"repairType\":\"2\",\"status\":1,\"contactor\":\"张三\",\"repairPlace\":\"2单元301\","
                + "\"classifyName\":\"灯具电路-灯具安装或维修\",\"context\":\"客厅灯坏了\",\"images\":\"upload/r912.jpg\","
                + "\"doorstepRange\":\"2020-07-01（周三）&08:00-10:00\",\"dealTime\":1593561600000,\"dealDesc\":\"已更换灯管\","
                + "\"createTime\":1593475200000}]}");
    }

    private MyTheRepairActivity myRepairs() throws IOException {
        logIn();
        // Certification as MyTabFragment.getUserInfoSuccess stores it (the seed user is certified);
        // nothing on the My-repairs path reads it.
        CSGXApplication.authType = "1";
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_my_baoxiu);
        MyTheRepairActivity repairs = next(main, MyTheRepairActivity.class);
        // The clock is moved on so the tab fragments are attached before fragment(...) looks them
        // up.
        advance(Duration.ofMillis(60));
        return repairs;
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.fragment_my_the_repair_list_recycler_view);
    }

    private JSONArray repairs(String type) throws IOException {
        // status=-1 asks for repairs of every status within the given repairType.
        return list("/app_api/repair/queryMyRepairs", "repairType=" + type + "&status=-1");
    }

    /**
     * Clicks an item in a list inside the newest dialog. performItemClick with a null view and the
     * position as its id calls the list's item listener as a tap would.
     */
    private static void choose(int list, int position) {
        ListView lv = ShadowDialog.getLatestDialog().findViewById(list);
        lv.performItemClick(null, position, position);
    }

    /**
     * The add icon sits on the last image row; tapping it starts adding a photo.
     */
    private static void addSlot(RecyclerView images) {
        row(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.adapter_in_the_process_ing_image_iv_add).performClick();
    }

    @Test
    public void listDetailsAndReportPublicRepairWithPhotoRules() throws Exception {
        MyTheRepairActivity repairs = myRepairs();
        RecyclerView indoor = list(fragment(repairs, IndoorTheRepairFragment.class, "2"));
        RecyclerView common = list(fragment(repairs, IndoorTheRepairFragment.class, "1"));
        // Each tab lists only the seeded repair of its own type.
        await(() -> indoor.getAdapter().getItemCount() == 1 && common.getAdapter().getItemCount() == 1);

        row(indoor, 0).performClick();
        IndoorTheRepairInfoActivity indoorInfo = next(repairs, IndoorTheRepairInfoActivity.class);
        await(() -> text(indoorInfo, R.id.activity_indoor_the_repair_info_tv_result).length() > 0);
        assertEquals("处理完成", text(indoorInfo, R.id.activity_indoor_the_repair_info_tv_result));
        assertEquals("2020-07-01（周三） 08:00-10:00", text(indoorInfo, R.id.activity_indoor_the_repair_info_tv_doorstep));
        row(common, 0).performClick();
        PublicTheRepairInfoActivity publicInfo = next(repairs, PublicTheRepairInfoActivity.class);
        await(() -> text(publicInfo, R.id.activity_public_the_repair_info_tv_result).length() > 0);
        assertEquals("处理中", text(publicInfo, R.id.activity_public_the_repair_info_tv_result));
        assertEquals("大堂灯不亮", text(publicInfo, R.id.activity_public_the_repair_info_tv_describe1));

        fragment(repairs, IndoorTheRepairFragment.class, "1").getView().findViewById(R.id.fragment_my_the_repair_list_linear_layout_add).performClick();
        PublicTheRepairActivity report = next(repairs, PublicTheRepairActivity.class);
        // The form's contact name is filled in after a fetch. Waiting for it makes the following
        // checks run on a loaded form.
        await(() -> text(report, R.id.activity_public_the_repair_et_name).equals("张三"));
        click(report, R.id.activity_public_the_repair_tv_commit);
        // The toasts that follow show the order of the form's checks: contact info first, then
        // type, then photos. Contact info fails here while content and address are still empty.
        assertEquals("需要填写联系人信息", toast());
        ((EditText) report.findViewById(R.id.activity_public_the_repair_et_content)).setText("电梯异响");
        ((EditText) report.findViewById(R.id.activity_public_the_repair_et_address)).setText("3栋电梯");
        click(report, R.id.activity_public_the_repair_tv_commit);
        assertEquals("请选择报修类型", toast());
        click(report, R.id.activity_public_the_repair_cl_type);
        // Picks the item at position 2 and confirms it; the form's type text then reads 电梯.
        choose(R.id.dialog_the_repair_lv_list, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_tv_ok).performClick();
        assertEquals("电梯", text(report, R.id.activity_public_the_repair_tv_type_text));
        click(report, R.id.activity_public_the_repair_tv_commit);
        assertEquals("请拍摄照片", toast());

        // photos: camera permission first, then at most five
        RecyclerView images = report.findViewById(R.id.activity_add_house_renting_rv_image_list);
        addSlot(images);
        // Without camera permission, tapping the add slot only shows this toast and adds no row.
        assertEquals("需要拍照权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int i = 1; i <= 5; i++) {
            addSlot(images);
            pickPhoto(report);
            // After the i-th photo the list holds i photos plus the add slot, so i + 1 rows.
            int n = i + 1;
            await(() -> images.getAdapter().getItemCount() == n);
        }
        addSlot(images);
        assertEquals("最多只能添加5张图片", toast());
        // Closing row 0 five times removes the five photos one by one, leaving only the add slot;
        // the count of 1 below confirms it.
        for (int i = 0; i < 5; i++) {
            row(images, 0).findViewById(R.id.adapter_in_the_process_ing_image_iv_close).performClick();
        }
        assertEquals(1, images.getAdapter().getItemCount());
        click(report, R.id.activity_public_the_repair_tv_commit);
        assertEquals("请拍摄照片", toast());

        addSlot(images);
        pickPhoto(report);
        await(() -> images.getAdapter().getItemCount() == 2);
        click(report, R.id.activity_public_the_repair_tv_commit);
        await(report::isFinishing);
        assertEquals("提交成功", toast());
        // The new repair comes first in the public list, stored with the chosen type name and one
        // uploaded image path.
        JSONObject added = repairs("1").getJSONObject(0);
        assertEquals("电梯", added.getString("classifyName"));
        assertTrue(added.getString("images"), added.getString("images").matches("upload/\\d+_photo\\d+\\.jpg"));
        // The public list now holds the seeded repair and the new one.
        assertEquals(2, repairs("1").size());
    }

    @Test
    public void reportIndoorRepair() throws Exception {
        MyTheRepairActivity repairs = myRepairs();
        fragment(repairs, IndoorTheRepairFragment.class, "2").getView().findViewById(R.id.fragment_my_the_repair_list_linear_layout_add).performClick();
        IndoorTheRepairActivity report = next(repairs, IndoorTheRepairActivity.class);
        await(() -> text(report, R.id.activity_indoor_the_repair_et_name).equals("张三"));
        ((EditText) report.findViewById(R.id.activity_indoor_the_repair_et_content)).setText("水管漏水");
        ((EditText) report.findViewById(R.id.activity_indoor_the_repair_et_address)).setText("2单元301");
        click(report, R.id.activity_indoor_the_repair_cl_type);
        // Picks position 0. The stored classifyName is compared below with whatever the form then
        // shows, not with a fixed name.
        choose(R.id.dialog_indoor_the_repair_lv_list, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_indoor_the_repair_tv_ok).performClick();
        click(report, R.id.activity_indoor_the_repair_tv_commit);
        // Content, address and type are set, so the missing visiting time is what blocks this
        // submit.
        assertEquals("请选择上门时间", toast());
        click(report, R.id.activity_indoor_the_repair_cl_time);
        // The time dialog has two lists. The first picks a day, and position 1 of the second picks
        // the time range the stored doorstepRange must end with.
        choose(R.id.dialog_indoor_the_repair_lv_list, 0);
        choose(R.id.dialog_indoor_the_repair_lv_list2, 1);
        Dialog time = ShadowDialog.getLatestDialog();
        time.findViewById(R.id.dialog_indoor_the_repair_tv_ok).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecyclerView images = report.findViewById(R.id.activity_indoor_the_repair_rv_image_list);
        addSlot(images);
        pickPhoto(report);
        await(() -> images.getAdapter().getItemCount() == 2);
        click(report, R.id.activity_indoor_the_repair_tv_commit);
        await(report::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject added = repairs("2").getJSONObject(0);
        assertEquals(text(report, R.id.activity_indoor_the_repair_tv_type_text), added.getString("classifyName"));
        // doorstepRange joins the chosen day and time with '&', so only its end is checked against
        // the picked range.
        assertTrue(added.getString("doorstepRange").endsWith("&10:00-12:00"));
        assertEquals(2, repairs("2").size());
    }
}
