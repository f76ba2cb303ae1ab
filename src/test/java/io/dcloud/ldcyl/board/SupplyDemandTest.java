/*
 * Drives the supply-and-demand board through Robolectric. The board lists the seeded demand
 * entries from the stub server, and its add button opens the posting form. A committed form is
 * then searched back out of the board and opened in the detail screen. The seed holds one entry,
 * so the board starts with one row and the backend holds one record until a post succeeds.
 * openForm and addPhoto are shared steps; addPhoto relies on the image list's last row being the
 * add tile and on the row count growing once a picked photo is accepted.
 */
package io.dcloud.ldcyl.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.AddSupplyDemandActivity;
import io.dcloud.ldcyl.activity.SupplyDemandActivity;
import io.dcloud.ldcyl.activity.SupplyDemandInfoActivity;

/** The supply and demand board, its detail and its posting form. */
public class SupplyDemandTest extends BoardTest {

    @Override
    protected String seed() throws IOException {
        // One demand entry whose images field is empty; seedWith from BoardTest turns this JSON
        // into the seed each test starts from.
        return seedWith("{\"demandInformation\":[{\"id\":401,\"issuer\":\"甲公司\",\"title\":\"求购钢材\","
                + "\"contactNumber\":\"13500000000\",\"address\":\"开发区\",\"intro\":\"长期收购螺纹钢\","
                + "\"images\":\"\",\"createTime\":1590000000000}]}");
    }

    private static AddSupplyDemandActivity openForm() {
        SupplyDemandActivity board = Robolectric.buildActivity(SupplyDemandActivity.class).setup().get();
        click(board, R.id.activity_supply_demand_iv_add);
        return next(board, AddSupplyDemandActivity.class);
    }

    private static void addPhoto(AddSupplyDemandActivity form) throws IOException {
        RecyclerView images = form.findViewById(R.id.activity_in_the_processing_rv_image_list);
        int before = rows(images);
        // The add tile is the last row, so with one photo the list has two rows and before - 1 = 1
        // points at the tile.
        row(images, before - 1).findViewById(R.id.adapter_in_the_process_ing_image_iv_add).performClick();
        pickPhoto(form);
        // The rising row count is the sign that the picked photo reached the list; without this
        // wait a commit could run before the photo is there.
        await(() -> rows(images) > before);
    }

    @Test
    public void browsePostAndReadDetail() throws Exception {
        SupplyDemandActivity board = Robolectric.buildActivity(SupplyDemandActivity.class).setup().get();
        RecyclerView rows = board.findViewById(R.id.activity_supply_demand_recycler_view);
        // One row matches the single seeded entry, and its first text view shows the issuer.
        await(() -> rows(rows) == 1);
        assertEquals("甲公司", ((TextView) row(rows, 0).findViewById(R.id.adapter_supply_demand_item_tv_text1)).getText().toString());

        click(board, R.id.activity_supply_demand_iv_add);
        AddSupplyDemandActivity form = next(board, AddSupplyDemandActivity.class);
        type(form, R.id.activity_add_supply_demand_et_name, "乙工厂");
        type(form, R.id.activity_add_supply_demand_et_title, "供应铝型材");
        type(form, R.id.activity_add_supply_demand_et_tel, "13400000000");
        type(form, R.id.activity_add_supply_demand_et_address, "工业园B区");
        type(form, R.id.activity_add_supply_demand_et_intro, "现货充足");
        addPhoto(form);
        click(form, R.id.activity_add_supply_demand_tv_commit);
        // Waiting for the form to finish orders the toast check after the post has been answered.
        await(form::isFinishing);
        assertEquals("发布成功", toast());

        // The search word is absent from the seeded entry, so the await checks both the count and
        // the issuer; a list still showing the seeded row cannot pass.
        search(board, R.id.activity_supply_demand_et_search, "铝");
        await(() -> rows(rows) == 1 && "乙工厂".equals(
                ((TextView) row(rows, 0).findViewById(R.id.adapter_supply_demand_item_tv_text1)).getText().toString()));
        row(rows, 0).performClick();
        SupplyDemandInfoActivity info = next(board, SupplyDemandInfoActivity.class);
        // The detail fields fill in after a request, so a non-empty title marks them as loaded.
        await(() -> !text(info, R.id.activity_supply_demand_info_tv_text_title).isEmpty());
        assertEquals("供应铝型材", text(info, R.id.activity_supply_demand_info_tv_text_title));
        assertEquals("乙工厂", text(info, R.id.activity_supply_demand_info_tv_person));
        assertEquals("13400000000", text(info, R.id.activity_supply_demand_info_tv_tel));
        assertEquals("工业园B区", text(info, R.id.activity_supply_demand_info_tv_address));
        assertEquals("现货充足", text(info, R.id.activity_supply_demand_info_tv_content));
        // Reads the stored record back through the list API, and the test expects the new post at
        // index 0. Its images field holding an upload/ path shows that the photo was sent along
        // with the record.
        JSONObject posted = list("/ldcyl_api/intelligentManufacturing/demandInformation/queryAllDemandInformation", "pageNo=1&pageSize=50").getJSONObject(0);
        assertTrue(posted.getString("images").startsWith("upload/"));
    }

    @Test
    public void requiredFieldsAndPhotos() throws Exception {
        AddSupplyDemandActivity form = openForm();
        // An empty form is refused before any photo check.
        click(form, R.id.activity_add_supply_demand_tv_commit);
        assertEquals("有必填项未填写", toast());
        type(form, R.id.activity_add_supply_demand_et_name, "乙工厂");
        type(form, R.id.activity_add_supply_demand_et_title, "供应铝型材");
        type(form, R.id.activity_add_supply_demand_et_tel, "13400000000");
        type(form, R.id.activity_add_supply_demand_et_address, "工业园B区");
        type(form, R.id.activity_add_supply_demand_et_intro, "现货充足");
        click(form, R.id.activity_add_supply_demand_tv_commit);
        // With every text field filled, the missing photo is the only remaining refusal.
        assertEquals("请拍摄产品照片", toast());

        // a photo added and removed again leaves no photo
        addPhoto(form);
        RecyclerView images = form.findViewById(R.id.activity_in_the_processing_rv_image_list);
        // Row 0 is the photo itself; its close button removes it, leaving only the add tile.
        row(images, 0).findViewById(R.id.adapter_in_the_process_ing_image_iv_close).performClick();
        click(form, R.id.activity_add_supply_demand_tv_commit);
        assertEquals("请拍摄产品照片", toast());

        // five photos fit, the sixth is refused
        for (int i = 0; i < 5; i++) {
            addPhoto(form);
        }
        // Five photos plus the add tile make six rows, so the tile is still shown at the limit.
        assertEquals(6, rows(images));
        // Tapping the tile with five photos gives the limit toast instead of a picker.
        row(images, 5).findViewById(R.id.adapter_in_the_process_ing_image_iv_add).performClick();
        assertEquals("最多只能添加5张图片", toast());
        // Only the seeded entry is stored, so none of the refused commits reached the server.
        assertEquals(1, list("/ldcyl_api/intelligentManufacturing/demandInformation/queryAllDemandInformation", "pageNo=1&pageSize=50").size());
    }
}
