package io.dcloud.ldcyl.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.FeedBackActivity;

/** Feedback with a photo. */
public class FeedbackTest extends MeTest {

    @Test
    public void sendsTextPhoneAndPhoto() throws Exception {
        logIn();
        // The Me tab's feedback row is hidden (MyTabFragment.initView), so the screen is started with
        // the intent its onFeedBack sends (no extras).
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        // Validation runs in order: content first, then phone. Each failure is a toast and nothing
        // is sent.
        click(feedback, R.id.tv_commit);
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_message)).setText("希望增加夜间模式");
        click(feedback, R.id.tv_commit);
        assertEquals("请输入手机号", toast());
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000000");

        click(feedback, R.id.iv_image);
        pickPhoto(feedback);
        // the uploaded photo is shown (Glide tags the view with its request)
        View photo = feedback.findViewById(R.id.iv_image);
        await(() -> photo.getTag() != null);
        click(feedback, R.id.tv_commit);
        await(feedback::isFinishing);
        assertEquals("提交成功", toast());
        // Exactly one feedback submission reaches the server.
        List<JSONObject> sent = held("feedback");
        assertEquals(1, sent.size());
        assertEquals("希望增加夜间模式", sent.get(0).getString("context"));
        assertEquals("13800000000", sent.get(0).getString("mobile"));
        // imgs holds the path of the one uploaded photo under upload/. On failure the message
        // shows the actual value.
        assertTrue(sent.get(0).getString("imgs"), sent.get(0).getString("imgs").matches("upload/1_photo\\d+\\.jpg"));
    }
}
