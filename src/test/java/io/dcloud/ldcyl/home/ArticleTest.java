/*
 * Opens the first work-news article from the home list as a logged-in user and runs the article's
 * bottom bar in turn: text size, copy link, share to WeChat, and collect. Each action is checked
 * by its visible effect: the web view's text zoom, the toast and clipboard contents, the share
 * popup's buttons, and finally the collection list fetched with post. The collect step polls the
 * collections endpoint until the record appears, then reads its id and title.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.WorkDynamicInfoActivity;

/** Read an article from home with font size, copy link, share and collect. */
public class ArticleTest extends AppTest {

    @Test
    public void readEnlargeCopyShareAndCollect() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView news = main.findViewById(R.id.fragment_home_tab_lv_dynamic);
        // The row tap needs an adapter in place, so it waits for one first.
        await(() -> news.getAdapter() != null);
        clickRow(news, 0);
        WorkDynamicInfoActivity article = next(main, WorkDynamicInfoActivity.class);
        await(() -> text(article, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("全市工业经济运行情况通报", text(article, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("示例市工信局", text(article, R.id.activity_work_dynamic_info_tv_source));
        // this article has no attachments, so there is no link to them
        assertEquals(View.GONE, article.findViewById(R.id.attachment_tv_view).getVisibility());

        WebView body = article.findViewById(R.id.activity_work_dynamic_info_webView);
        click(article.findViewById(R.id.view_bottom_info_function_ll_aa));
        // One tap of the size button sets the body's text zoom to 125.
        assertEquals(125, body.getSettings().getTextZoom());

        click(article.findViewById(R.id.view_bottom_info_function_ll_link));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the article's type and id, here type 1 and id 21.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("type=1&id=21"));

        // share to WeChat: there is no WeChat app here
        click(article.findViewById(R.id.view_bottom_info_function_ll_share));
        // The share button opens a popup rather than an activity, so it is reached through the
        // application's latest popup window.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(share.getContentView().findViewById(R.id.weixinghaoyou));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The popup is opened a second time because the first one was used for WeChat; this time
        // its collect button is tapped.
        click(article.findViewById(R.id.view_bottom_info_function_ll_share));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.myCollect));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // Polls until exactly one company entry is present. Because the condition lambda cannot
        // throw checked exceptions, any exception from post is rethrown as an AssertionError.
        await(() -> {
            try {
                return post("/app_api/collection/findMyCollections", "").getJSONObject("result")
                        .getJSONArray("companies").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject collected = post("/app_api/collection/findMyCollections", "").getJSONObject("result")
                .getJSONArray("companies").getJSONObject(0);
        assertEquals("21", collected.getString("infoId"));
        assertEquals("全市工业经济运行情况通报", collected.getString("title"));
    }
}
