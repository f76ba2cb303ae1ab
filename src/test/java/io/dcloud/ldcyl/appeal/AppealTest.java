/*
 * Fills two appeal forms and reads what each one stored. The enterprise form starts prefilled from
 * the logged-in company. Its pickers set the area and industry, and it refuses to commit until the
 * et_09 field has text. The stored record carries the picked names and the company's id. The
 * resident form validates its fields first, then sends two photos, which are stored as one joined
 * string.
 */
package io.dcloud.ldcyl.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.AddEnterpriseDemandsActivity;
import io.dcloud.ldcyl.activity.DifficultToAppealActivity;

/** An enterprise appeal by a logged-in company, and a resident appeal with photos. */
public class AppealTest extends UnstartedScreensTest {

    @Test
    public void enterpriseAppealIsRegistered() throws Exception {
        logIn();
        AddEnterpriseDemandsActivity form = start(AddEnterpriseDemandsActivity.class, null);
        // The company and contact fields come from the account that logIn signed into.
        assertEquals("示例电子科技有限公司", text(form, R.id.activity_add_enterprise_demands_et_01));
        assertEquals("张三", text(form, R.id.activity_add_enterprise_demands_et_05));
        click(form, R.id.activity_add_enterprise_demands_et_03);
        // Index 1 in the area chooser yields 岳麓区-2, and index 0 in the industry chooser below
        // yields 汽车产业-1.
        choose(1);
        click(form, R.id.activity_add_enterprise_demands_et_04);
        choose(0);
        type(form, R.id.activity_add_enterprise_demands_et_06, "李四");
        type(form, R.id.activity_add_enterprise_demands_et_07, "13900000000");
        type(form, R.id.activity_add_enterprise_demands_et_08, "示例工业园1号");
        // Everything except et_09 is filled, so the commit is still refused.
        click(form, R.id.activity_add_enterprise_demands_tv_commit);
        assertEquals("有必填项未填写", toast());
        type(form, R.id.activity_add_enterprise_demands_et_09, "用地紧张");
        click(form, R.id.activity_add_enterprise_demands_tv_commit);
        await(form::isFinishing);
        assertEquals("登记成功", toast());
        JSONObject appeal = held("enterpriseDemands").get(0);
        assertEquals("岳麓区-2", appeal.getString("areaName"));
        assertEquals("汽车产业-1", appeal.getString("industryName"));
        // The entId comes from the logged-in company, not from anything typed.
        assertEquals("301", appeal.getString("entId"));
    }

    @Test
    public void residentAppealSendsEveryPhoto() throws Exception {
        DifficultToAppealActivity form = start(DifficultToAppealActivity.class, null);
        click(form, R.id.activity_difficult_to_appeal_tv_commit);
        assertEquals("请将必填项填写完整", toast());
        type(form, R.id.activity_difficult_to_appeal_et_name, "王五");
        type(form, R.id.activity_difficult_to_appeal_et_phone, "13700000000");
        type(form, R.id.activity_difficult_to_appeal_et_address, "3栋2单元");
        type(form, R.id.activity_difficult_to_appeal_et_message, "楼道灯坏了");
        for (int n = 1; n <= 2; n++) {
            click(form, R.id.activity_difficult_to_appeal_iv_upload_image);
            pickPhoto(form);
            // Copies n into count so the lambda captures a final value.
            int count = n;
            await(() -> ((List<?>) field(form, "selectImgList")).size() == count);
        }
        click(form, R.id.activity_difficult_to_appeal_tv_commit);
        await(form::isFinishing);
        assertEquals("发布成功", toast());
        String imgs = held("difficultDemands").get(0).getString("imgs");
        // The two uploads are joined by "-" with the second photo first, so a path ending in
        // 2_photo comes before one ending in 1_photo.
        assertTrue(imgs, imgs.matches("upload/2_photo\\w+\\.jpg-upload/1_photo\\w+\\.jpg"));
    }
}
