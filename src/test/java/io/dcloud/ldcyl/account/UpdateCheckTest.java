/*
 * Raises the seed's first version record to 2, above the installed versionCode 1, and checks that
 * opening the Me tab brings up an update dialog with the expected message.
 */
package io.dcloud.ldcyl.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateCheckTest extends AccountTest {

    /** The sample seed with a version newer than the installed one (versionCode 1). */
    @Override
    protected String seed() throws IOException {
        // Parses the inherited seed, edits only the first version record, and writes it back as
        // JSON.
        JSONObject seed = JSON.parseObject(super.seed());
        seed.getJSONArray("versions").getJSONObject(0).put("version", 2);
        return seed.toJSONString();
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        meTab();
        // The version check answers asynchronously, so wait for any dialog before reading its
        // message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("修复已知问题", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
    }
}
