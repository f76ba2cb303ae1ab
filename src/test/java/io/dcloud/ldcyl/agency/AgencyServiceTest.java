/*
 * Drives the agency service screens against a backend seeded with 60 business needs. The first
 * test opens the hub and checks that its grid and its register button lead to the right screens.
 * It then checks that the needs list pages 50 rows and then all 60, files a need with every field
 * and an image, and reads that need back in the list and its detail screen. The second test checks
 * the enterprise-only gate and the form's two refusals, and confirms the store still holds 60
 * needs afterward.
 */
package io.dcloud.ldcyl.agency;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.UnstartedScreensTest;
import io.dcloud.ldcyl.activity.AddAgencyServiceActivity;
import io.dcloud.ldcyl.activity.AddAgencyServiceCommitActivity;
import io.dcloud.ldcyl.activity.AgencyServiceActivity;
import io.dcloud.ldcyl.activity.AgencyServiceInfoActivity;
import io.dcloud.ldcyl.activity.EnterpriseRegisterActivity;
import io.dcloud.ldcyl.activity.SelectAgencyServiceActivity;
import io.dcloud.ldcyl.system.DbUserData;

/** The agency service hub, the business needs list and detail, and filing a need. */
public class AgencyServiceTest extends UnstartedScreensTest {

    @Override
    protected String seed() throws IOException {
        // Builds 60 needs with ids 1001 to 1060. The comma goes only before the second and later
        // items, so the array stays valid; for example, i=1 gives {"id":1001,"title":"需求1",...}.
        StringBuilder needs = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            needs.append(i > 1 ? "," : "").append("{\"id\":").append(1000 + i).append(",\"title\":\"需求").append(i)
                    .append("\",\"entName\":\"企业").append(i).append("\",\"appealpoint\":\"诉求\",\"createTime\":1593475200000}");
        }
        // Every need shares one create time, so nothing in the seed orders one need before
        // another.
        return seedWith("{\"businessNeeds\":[" + needs + "]}");
    }

    @Test
    public void hubListsNeedsAndFilesOne() throws Exception {
        logIn();
        AgencyServiceActivity hub = start(AgencyServiceActivity.class, null);
        GridView grid = hub.findViewById(R.id.activity_agency_service_noGV);
        // a tap reads the service classes the hub loads
        await(() -> ((List<?>) field(hub, "resultData")).size() > 1);
        // Position 1 is the second service class loaded into resultData, so the wait above needs
        // more than one class to be present.
        grid.performItemClick(null, 1, 1);
        assertEquals("金融服务", text(next(hub, SelectAgencyServiceActivity.class), R.id.tvTitle));
        click(hub, R.id.activity_agency_service_iv_register);
        assertEquals("机构注册", text(next(hub, EnterpriseRegisterActivity.class), R.id.tvTitle));

        click(hub, R.id.activity_agency_service_iv_commit);
        AddAgencyServiceActivity needs = next(hub, AddAgencyServiceActivity.class);
        await(() -> rows(needs.findViewById(R.id.recyclerView)) > 0);
        // The first page holds 50 of the 60 seeded needs.
        assertEquals(50, rows(needs.findViewById(R.id.recyclerView)));
        // The load-more gesture fetches the remaining 10, which brings the count to 60.
        loadMore(needs, R.id.refreshLayout);
        await(() -> rows(needs.findViewById(R.id.recyclerView)) > 50);
        assertEquals(60, rows(needs.findViewById(R.id.recyclerView)));

        click(needs, R.id.rl_add_enterprise);
        AddAgencyServiceCommitActivity form = next(needs, AddAgencyServiceCommitActivity.class);
        type(form, R.id.activity_add_agency_service_commit_et_name, "招聘会计");
        click(form, R.id.activity_add_agency_service_commit_et_area);
        // Picking index 2 in the area chooser gives the area name 开福区-3, which is asserted on the
        // stored record below.
        choose(2);
        type(form, R.id.activity_add_agency_service_commit_et_entName, "示例电子科技有限公司");
        type(form, R.id.activity_add_agency_service_commit_et_person, "张三");
        type(form, R.id.activity_add_agency_service_commit_et_tel, "13800000000");
        type(form, R.id.activity_add_agency_service_commit_et_intro, "需要一名会计");
        click(form, R.id.activity_add_agency_service_commit_iv_cover);
        pickPhoto(form);
        // The commit is refused until the picked photo has been uploaded and IMG_PATH holds its
        // path; the second test shows that refusal.
        await(() -> !"".equals(field(form, "IMG_PATH")));
        click(form, R.id.activity_add_agency_service_commit_tv_commit);
        await(form::isFinishing);
        assertEquals("发布成功", toast());
        // The filed need comes first in the held list, ahead of the 60 seeded ones.
        JSONObject filed = held("businessNeeds").get(0);
        assertEquals("开福区-3", filed.getString("areaName"));
        assertEquals("招聘会计", filed.getString("title"));

        // A fresh list is used because its row 0 is the need just filed.
        AddAgencyServiceActivity again = start(AddAgencyServiceActivity.class, null);
        await(() -> rows(again.findViewById(R.id.recyclerView)) > 0);
        clickRow((RecyclerView) again.findViewById(R.id.recyclerView), 0);
        AgencyServiceInfoActivity info = next(again, AgencyServiceInfoActivity.class);
        await(() -> !text(info, R.id.activity_agency_service_info_tv_info).isEmpty());
        assertEquals("需要一名会计", text(info, R.id.activity_agency_service_info_tv_info));
        assertEquals("示例电子科技有限公司", text(info, R.id.activity_agency_service_info_tv_unit));
        assertEquals("开福区-3", text(info, R.id.activity_agency_service_info_tv_area));
    }

    @Test
    public void onlyEnterprisesFileAndTheFormNeedsEveryFieldAndAnImage() throws Exception {
        // No logIn here, so the tap is refused.
        AddAgencyServiceActivity needs = start(AddAgencyServiceActivity.class, null);
        click(needs, R.id.rl_add_enterprise);
        assertEquals("该功能只面向企业级用户开放", toast());
        // Account type 3 is still not treated as an enterprise, so the same refusal follows.
        DbUserData.setT_user("{\"jwtToken\":\"t\",\"accountType\":\"3\"}");
        click(needs, R.id.rl_add_enterprise);
        assertEquals("该功能只面向企业级用户开放", toast());

        AddAgencyServiceCommitActivity form = start(AddAgencyServiceCommitActivity.class, null);
        type(form, R.id.activity_add_agency_service_commit_et_name, "招聘会计");
        click(form, R.id.activity_add_agency_service_commit_tv_commit);
        // With only the name filled, the field check fails before any image check.
        assertEquals("有必填项未填写", toast());
        // Every other text field gets "x", the area included, which is typed rather than picked.
        for (int id : new int[]{R.id.activity_add_agency_service_commit_et_area,
                R.id.activity_add_agency_service_commit_et_entName, R.id.activity_add_agency_service_commit_et_person,
                R.id.activity_add_agency_service_commit_et_tel, R.id.activity_add_agency_service_commit_et_intro}) {
            type(form, id, "x");
        }
        click(form, R.id.activity_add_agency_service_commit_tv_commit);
        // Once the fields are complete, the missing image is the next refusal.
        assertEquals("请先上传图片", toast());
        // Neither refusal stored anything, so the seed's 60 needs remain.
        assertEquals(60, held("businessNeeds").size());
    }
}
