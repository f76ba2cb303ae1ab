/*
 * Seeds three goodsExchange posts: a type 1 house listing and a type 2 goods listing for user 1,
 * and one post for another owner. It checks that My posts shows each user-1 post on its own type
 * tab. It then edits the house listing through HouseRentingInfoEditActivity, going through the
 * required-field and photo checks before saving. Finally it deletes the goods listing, and each
 * result is verified through the server's post lookup.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.HouseRentingInfoEditActivity;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NeighborhoodEditActivity;
import io.dcloud.ldcyl.fragment.neighborhood.NeighborhoodEditFragment;

/** My posts: list, edit a house listing (required fields, photo rules), delete a goods listing. */
public class PostsTest extends MeTest {

    @Override
    protected String seed() throws IOException {
        String common = "\"contactor\":\"张三\",\"contactMobile\":\"13800000000\",\"address\":\"人民路1号\","
                + "\"createTime\":1593388800000,\"updateTime\":1593388800000";
        return seedWith("{\"goodsExchanges\":["
                + "{\"id\":921,\"owner\":\"1\",\"type\":\"1\",\"title\":\"两室一厅出租\",\"adjunct\":\"upload/g921.jpg\",\"content\":\"家电齐全\"," + common + "},"
                + "{\"id\":922,\"owner\":\"1\",\"type\":\"2\",\"title\":\"旧书交换\",\"adjunct\":\"upload/g922.jpg\",\"content\":\"九成新\"," + common + "},"
                + "{\"id\":923,\"owner\":\"2\",\"type\":\"1\",\"title\":\"别人的房子\",\"adjunct\":\"upload/g923.jpg\",\"content\":\"-\"," + common + "}]}");
    }

    private static RecyclerView tab(NeighborhoodEditActivity posts, String type) {
        // Finds the NeighborhoodEditFragment page for the given type argument and returns its
        // list.
        return fragment(posts, NeighborhoodEditFragment.class, type).getView().findViewById(R.id.recyclerView);
    }

    private JSONObject post(String id) throws IOException {
        // Returns the result object of one post's lookup; the delete check at the end reads the
        // raw response instead.
        return post("/app_api/goodsExchange/queryGoodsExchangeById", "id=" + id).getJSONObject("result");
    }

    /**
     * The add icon sits on the last image row, so tapping that row's icon starts adding a photo.
     */
    private static void addSlot(RecyclerView images) {
        row(images, images.getAdapter().getItemCount() - 1).findViewById(R.id.adapter_in_the_process_ing_image_iv_add).performClick();
    }

    @Test
    public void editHouseListingAndDeleteGoodsListing() throws Exception {
        logIn();
        MainActivity main = meTab();
        tapMe(main, R.id.fragment_my_tab_cl_my_fabu);
        NeighborhoodEditActivity posts = next(main, NeighborhoodEditActivity.class);
        advance(Duration.ofMillis(60));
        RecyclerView houses = tab(posts, "1");
        RecyclerView goods = tab(posts, "2");
        // Post 923 belongs to another owner, so each tab lists exactly one post.
        await(() -> houses.getAdapter().getItemCount() == 1 && goods.getAdapter().getItemCount() == 1);

        row(houses, 0).findViewById(R.id.adapter_house_renting_edit_item_tv_edit).performClick();
        HouseRentingInfoEditActivity edit = next(posts, HouseRentingInfoEditActivity.class);
        EditText title = edit.findViewById(R.id.activity_add_house_renting_et_title);
        await(() -> title.getText().toString().equals("两室一厅出租"));
        assertEquals("房屋租售-编辑", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        // With the title cleared, saving is refused with the required-fields toast.
        title.setText("");
        click(edit, R.id.activity_add_house_renting_tv_commit);
        assertEquals("请将必填项填写完整", toast());
        title.setText("两室一厅出租（降价）");

        // photo rules: none left fails, five at most
        RecyclerView images = edit.findViewById(R.id.activity_add_house_renting_rv_image_list);
        // Closing the listing's only photo leaves just the add slot, and saving then asks for a
        // photo.
        row(images, 0).findViewById(R.id.adapter_in_the_process_ing_image_iv_close).performClick();
        click(edit, R.id.activity_add_house_renting_tv_commit);
        assertEquals("请拍摄照片", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        for (int i = 1; i <= 5; i++) {
            addSlot(images);
            pickPhoto(edit);
            // Each pick adds one row before the add slot. After the i-th photo the list holds i
            // photos plus the slot, i + 1 rows; for example, 6 rows after five photos.
            int n = i + 1;
            await(() -> images.getAdapter().getItemCount() == n);
        }
        // A sixth add at five photos is refused with a toast instead of adding.
        addSlot(images);
        assertEquals("最多只能添加5张图片", toast());
        click(edit, R.id.activity_add_house_renting_tv_commit);
        await(edit::isFinishing);
        assertEquals("修改成功", toast());
        JSONObject saved = post("921");
        assertEquals("两室一厅出租（降价）", saved.getString("title"));
        // adjunct holds the photo paths joined by '-', so five photos split into five parts.
        assertEquals(5, saved.getString("adjunct").split("-").length);

        row(goods, 0).findViewById(R.id.adapter_house_renting_edit_item_tv_delete).performClick();
        await(() -> goods.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", toast());
        // After the delete, the lookup for 922 answers with a msg of 数据不存在 instead of a post.
        assertEquals("数据不存在", post("/app_api/goodsExchange/queryGoodsExchangeById", "id=922").getString("msg"));
    }
}
