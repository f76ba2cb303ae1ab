/*
 * Opens the first notice on the home page without logging in, waits for its attachment link to
 * show, and follows it to the list of attached files. Tapping the first file downloads it into
 * officeFile on external storage and hands it to the X5 reader screen, which reports that it
 * cannot open the file. The test checks that outcome and the downloaded bytes on disk.
 */
package io.dcloud.ldcyl.home;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.ldcyl.AppTest;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.MainActivity;
import io.dcloud.ldcyl.activity.NotificationInfoActivity;
import io.dcloud.ldcyl.activity.OfficeFileListActivity;
import io.dcloud.ldcyl.activity.TencentX5OfficeActivity;

/** A notice's attachments, one downloaded from the stand-in. */
public class AttachmentTest extends AppTest {

    @Test
    public void openANoticeAttachment() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView notices = main.findViewById(R.id.fragment_home_tab_lv_notification);
        await(() -> notices.getAdapter() != null);
        clickRow(notices, 0);
        NotificationInfoActivity notice = next(main, NotificationInfoActivity.class);
        View attachments = notice.findViewById(R.id.attachment_tv_view);
        // The click waits until the link is visible; this notice has attachments, so the link does
        // appear.
        await(() -> attachments.getVisibility() == View.VISIBLE);
        click(attachments);

        OfficeFileListActivity files = next(notice, OfficeFileListActivity.class);
        ListView list = files.findViewById(R.id.activity_office_file_list_lv_file_list);
        // There are two files with the .docx second, so row 0 is the PDF whose download is checked
        // at the end.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("申报表.docx", list.getAdapter().getItem(1));
        clickRow(list, 0);

        // downloaded, then handed to the X5 reader, which this TBS SDK no longer provides
        TencentX5OfficeActivity reader = next(files, TencentX5OfficeActivity.class);
        // The toast is the reader's failure message, and the hidden progress bar shows that the
        // reader stopped loading.
        await(() -> "文档阅读器不可用，无法打开附件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, reader.findViewById(R.id.activity_tencent_x5_office_progress_bar).getVisibility());
        // The saved path mirrors the server path upload/notice24.pdf under officeFile, and its
        // content must match what the server returned.
        File file = new File(Environment.getExternalStorageDirectory(), "officeFile/upload/notice24.pdf");
        assertEquals("stand-in file upload/notice24.pdf", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
