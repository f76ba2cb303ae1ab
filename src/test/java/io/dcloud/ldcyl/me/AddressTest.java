/*
 * Starts the sign-up form with a seeded entry whose form list has one address field, and opens the
 * address list from that field. It then adds, edits, deletes and picks an address, checking each
 * change against the server's stored list. The list activity is kept open through its controller
 * for the whole test. This lets the test cycle its lifecycle after the add, and later tap rows and
 * read its result. Toasts and the server list confirm every step.
 */
package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.ApplyActivity;
import io.dcloud.ldcyl.activity.ApplyAddAddressActivity;
import io.dcloud.ldcyl.activity.ApplySelAddressActivity;

/**
 * Delivery addresses: list, add, edit, delete. The list opens from a sign-up form's address
 * field (ApplyActivity, started with the extras ActivityInfoActivity sends).
 */
public class AddressTest extends MeTest {

    @Override
    protected String seed() throws IOException {
        // formList and detailList are JSON arrays carried as strings inside the seed JSON, hence
        // the double escaping. The form's only field, of type 3, is the one whose address row the
        // test then waits for.
        return seedWith("{\"entryInfo\":[{\"id\":205,\"title\":\"订单确认\",\"type\":2,"
                + "\"formList\":\"[{\\\"type\\\":3,\\\"name\\\":\\\"收货地址\\\",\\\"code\\\":\\\"address\\\"}]\","
                + "\"detailList\":\"[{\\\"id\\\":1,\\\"standardName\\\":\\\"标准\\\",\\\"price\\\":10,\\\"stock\\\":5}]\"}]}");
    }

    private JSONArray addresses() throws IOException {
        // Reads the logged-in user's stored addresses straight from the server, so assertions
        // check what was saved rather than what the list shows.
        return list("/app_api/address/queryMyAddress", "");
    }

    @Test
    public void listAddEditDeleteAndPick() throws Exception {
        logIn();
        Intent form = new Intent().putExtra("id", "205").putExtra("title", "订单确认");
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class,
                form.setClass(RuntimeEnvironment.getApplication(), ApplyActivity.class)).setup().get();
        // The form's rows are built after the entry is fetched, so the address row may not exist
        // right after setup. Waiting keeps the click from hitting null.
        await(() -> apply.findViewById(R.id.view_apply_item6_cl_sel_address) != null);
        click(apply, R.id.view_apply_item6_cl_sel_address);
        ActivityController<ApplySelAddressActivity> selCtl = open(apply, ApplySelAddressActivity.class);
        ApplySelAddressActivity sel = selCtl.get();
        assertEquals("收货地址", ((TextView) sel.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = sel.findViewById(R.id.activity_apply_sel_address_rv);
        // The single row at the start is the address already in the seed.
        await(() -> rows.getAdapter().getItemCount() == 1);

        // add: the wheel's preset (index 17, 湖南 in the national list) is out of the sample
        // address.json's three provinces, so it stays on the first
        click(sel, R.id.activity_apply_sel_address_tv_add);
        ApplyAddAddressActivity add = next(sel, ApplyAddAddressActivity.class);
        type(add, R.id.activity_apply_add_address_et_name, "李四");
        type(add, R.id.activity_apply_add_address_et_tel, "13900000000");
        click(add, R.id.activity_apply_add_address_cl_sel_address);
        // Moves the scheduler clock on so the wheel dialog opened by the tap exists before
        // getLatestDialog reads it.
        advance(Duration.ofMillis(600));
        Dialog wheel = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.tv_sure_region_wheel_dialog).performClick();
        assertEquals("湖北省,武汉市,江岸区", ((TextView) add.findViewById(R.id.activity_apply_add_address_tv_address)).getText().toString());
        click(add, R.id.activity_apply_add_address_tv_save);
        // Saving with the detail line still empty is refused with this toast, so that field counts
        // as required consignee info.
        assertEquals("收货人信息不能为空", toast());
        type(add, R.id.activity_apply_add_address_et_info, "五一大道2号");
        click(add, R.id.activity_apply_add_address_tv_save);
        await(add::isFinishing);
        assertEquals("保存成功", toast());
        // The new address comes first in the server list, with its province stored as the code of
        // the province the wheel stayed on.
        assertEquals("420000", addresses().getJSONObject(0).getString("provinceCode"));

        // Cycling the list activity through stop, restart and resume is what makes it show the
        // address added in the other screen. The count goes from 1 to 2.
        selCtl.pause().stop().restart().start().resume();
        await(() -> rows.getAdapter().getItemCount() == 2);

        // edit the new one and make it the default: the seed one is no longer the default
        row(rows, 0).findViewById(R.id.adapter_my_address_item_tv_edit).performClick();
        ApplyAddAddressActivity edit = next(sel, ApplyAddAddressActivity.class);
        assertEquals("湖北省,武汉市,江岸区", ((TextView) edit.findViewById(R.id.activity_apply_add_address_tv_address)).getText().toString());
        type(edit, R.id.activity_apply_add_address_et_name, "王五");
        click(edit, R.id.activity_apply_add_address_cl_def);
        click(edit, R.id.activity_apply_add_address_tv_save);
        await(edit::isFinishing);
        assertEquals("地址修改成功", toast());
        assertEquals("王五", addresses().getJSONObject(0).getString("consignee"));
        // Making the edited address the default sets its isDefault to 1, and the seeded one drops
        // to 0.
        assertEquals("1", addresses().getJSONObject(0).getString("isDefault"));
        assertEquals("0", addresses().getJSONObject(1).getString("isDefault"));

        // delete the seed one
        row(rows, 1).findViewById(R.id.adapter_my_address_item_tv_del).performClick();
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("成功删除地址", toast());
        assertEquals(1, addresses().size());

        // pick: the address goes back to the form
        row(rows, 0).performClick();
        // Tapping a row finishes the list with result code 2002. The address is joined by commas,
        // from province down to the detail line.
        assertEquals(2002, shadowOf(sel).getResultCode());
        assertEquals("湖北省,武汉市,江岸区,五一大道2号", shadowOf(sel).getResultIntent().getStringExtra("address"));
    }
}
