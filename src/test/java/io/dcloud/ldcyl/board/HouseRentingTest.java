/*
 * Signs in, grants the camera permission and opens the posting form with type "1", which shows the
 * house-renting titles. The first test posts a house with one photo, finds it through the
 * goods-exchange list endpoint and opens its detail screen with the stored id and type. The second
 * test checks the order of the form's refusals, removing a photo, and the limit of five photos. It
 * then confirms that nothing was stored.
 */
package io.dcloud.ldcyl.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AddHouseRentingActivity;
import io.dcloud.ldcyl.activity.HouseRentingInfoActivity;

/** Post a house for rent (AddHouseRentingActivity), then read it (HouseRentingInfoActivity). */
public class HouseRentingTest extends BoardTest {

    /**
     * Grants the camera permission before the form is built, since its photos are taken through
     * the camera.
     */
    private AddHouseRentingActivity openForm() throws Exception {
        logIn("13800000000", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddHouseRentingActivity.class)
                .putExtra("type", "1");
        return Robolectric.buildActivity(AddHouseRentingActivity.class, intent).setup().get();
    }

    /** Taps the list's "add image" slot (always last) and picks a photo. */
    private static void addPhoto(AddHouseRentingActivity form) throws Exception {
        RecyclerView images = form.findViewById(R.id.activity_add_house_renting_rv_image_list);
        // The add slot is always the last row, so a count taken before the pick both locates the
        // slot and lets the test see the list grow.
        int before = rows(images);
        row(images, before - 1).findViewById(R.id.adapter_in_the_process_ing_image_iv_add).performClick();
        pickPhoto(form);
        await(() -> rows(images) > before);
    }

    @Test
    public void postHouseAndReadIt() throws Exception {
        AddHouseRentingActivity form = openForm();
        assertEquals("房屋租售", text(form, R.id.tvTitle));
        assertEquals("房屋介绍：", text(form, R.id.activity_add_house_renting_tv_message));
        type(form, R.id.activity_add_house_renting_et_title, "两室一厅出租");
        type(form, R.id.activity_add_house_renting_et_name, "王五");
        type(form, R.id.activity_add_house_renting_et_phone, "13600000000");
        type(form, R.id.activity_add_house_renting_et_address, "示例小区3栋");
        type(form, R.id.activity_add_house_renting_et_message, "南北通透，拎包入住");
        addPhoto(form);
        click(form, R.id.activity_add_house_renting_tv_commit);
        await(form::isFinishing);
        assertEquals("发布成功", toast());

        // Reads the first page of up to 50 postings and takes the first entry as the one just
        // posted.
        JSONObject posted = list("/ldcyl_api/goodsExchange/queryAllGoodsExchanges", "pageNo=1&pageSize=50").getJSONObject(0);
        assertEquals("两室一厅出租", posted.getString("title"));
        assertEquals("1", posted.getString("type"));
        // The stored attachment is the path the upload returned.
        assertTrue(posted.getString("adjunct").startsWith("upload/"));

        // The detail screen loads its record from the id and type extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseRentingInfoActivity.class)
                .putExtra("id", posted.getString("id")).putExtra("type", "1");
        HouseRentingInfoActivity info = Robolectric.buildActivity(HouseRentingInfoActivity.class, intent).setup().get();
        await(() -> !text(info, R.id.activity_house_renting_info_tv_content).isEmpty());
        assertEquals("两室一厅出租", text(info, R.id.tvTitle));
        assertEquals("房屋介绍", text(info, R.id.activity_house_renting_info_tv_type));
        assertEquals("南北通透，拎包入住", text(info, R.id.activity_house_renting_info_tv_content));
        assertEquals("王五", text(info, R.id.activity_house_renting_info_tv_name));
        assertEquals("13600000000", text(info, R.id.activity_house_renting_info_tv_tel));
        assertEquals("示例小区3栋", text(info, R.id.activity_house_renting_info_tv_address));
    }

    @Test
    public void requiredFieldsAndPhotos() throws Exception {
        AddHouseRentingActivity form = openForm();
        click(form, R.id.activity_add_house_renting_tv_commit);
        // An empty form fails the field check first.
        assertEquals("请将必填项填写完整", toast());
        type(form, R.id.activity_add_house_renting_et_title, "旧沙发");
        type(form, R.id.activity_add_house_renting_et_name, "王五");
        type(form, R.id.activity_add_house_renting_et_phone, "13600000000");
        type(form, R.id.activity_add_house_renting_et_address, "示例小区3栋");
        type(form, R.id.activity_add_house_renting_et_message, "九成新");
        click(form, R.id.activity_add_house_renting_tv_commit);
        // With every field filled and no photo, the photo check is next.
        assertEquals("请拍摄照片", toast());

        // a photo added and removed again leaves no photo
        addPhoto(form);
        RecyclerView images = form.findViewById(R.id.activity_add_house_renting_rv_image_list);
        // Row 0 is the added photo, and its close button removes it.
        row(images, 0).findViewById(R.id.adapter_in_the_process_ing_image_iv_close).performClick();
        // Only the add slot is left.
        assertEquals(1, rows(images));
        click(form, R.id.activity_add_house_renting_tv_commit);
        assertEquals("请拍摄照片", toast());

        // five photos fit, the sixth is refused
        for (int i = 0; i < 5; i++) {
            addPhoto(form);
        }
        // Five photos and the add slot make 6 rows.
        assertEquals(6, rows(images));
        // Row 5 is still the add slot, but a sixth photo is refused.
        row(images, 5).findViewById(R.id.adapter_in_the_process_ing_image_iv_add).performClick();
        assertEquals("最多只能添加5张图片", toast());
        // Counts postings titled 旧沙发; none should exist, since every commit was refused.
        assertEquals(0, list("/ldcyl_api/goodsExchange/queryAllGoodsExchanges", "pageNo=1&pageSize=50").stream()
                .filter(o -> "旧沙发".equals(((JSONObject) o).getString("title"))).count());
    }
}
