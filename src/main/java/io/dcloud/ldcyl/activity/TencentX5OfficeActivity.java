/*
 * Shows an attached office document, named by the "fileUrl" extra, inside a TbsReaderView.
 * initView styles the screen and starts downloadFile. downloadFile opens a copy already present
 * under officeFile on external storage; if there is none, it shows the progress bar and downloads
 * the file through DownloadUtil. After a successful download the UI thread hides the bar, and
 * x5Load adds a reader view to llView, checks the extension with preOpen and opens the file.
 * onDestroy stops the reader if one was built.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.TbsReaderView;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.tools.DownloadUtil;

import java.io.File;
import butterknife.BindView;

public class TencentX5OfficeActivity extends BaseActivity {

    /**
     * Relative file name from the extras, used both as the path under officeFile and as the suffix
     * of the download URL.
     */
    private String fileUrl;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_tencent_x5_office_ll_view)
    LinearLayout llView;
    @BindView(R.id.activity_tencent_x5_office_progress_bar)
    ProgressBar progressBar;


    private TbsReaderView mTbsReaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tencent_x5_office;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "附件文档");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        Bundle bundle = getIntent().getExtras();
        bundle.getString("title");
        fileUrl = bundle.getString("fileUrl");
        downloadFile();
    }

    /**
     * Path reported by DownloadUtil after a successful download.
     */
    private String downloadFilePath;

    private void downloadFile() {
        String localPath = fileUrl;
        // For example, fileUrl "doc/a.pdf" is looked up as officeFile/doc/a.pdf under external
        // storage; when that file exists, no download happens.
        File localFile = new File(Environment.getExternalStorageDirectory() + "/" + "officeFile/" + localPath);
        if (localFile.exists()) {
            progressBar.setVisibility(View.GONE);
            String pathStr = localFile.getPath();
            x5Load(pathStr);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            officeFileDownload();
        }
    }

    private void officeFileDownload() {
        String fileAddress = "https://static.assets.example/" + fileUrl;
        // The second argument names the target folder; success, progress and failure come back
        // through the listener below.
        DownloadUtil.get().download(fileAddress, "officeFile", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String filePath) {
                Log.i("注意", "下载成功");
                // Switches to the main thread before touching the progress bar and adding the
                // reader view.
                runOnUiThread(() -> {
                    downloadFilePath = filePath;
                    new File(downloadFilePath);
                    progressBar.setVisibility(View.GONE);
                    x5Load(downloadFilePath);
                });
            }

            @Override
            public void onDownloading(int progress) {
                Log.i("注意", progress + "%");
                progressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.i("注意", "下载失败");
            }
        });
    }

    private void x5Load(String officeFilePath) {
        String tbsReaderTemp = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
        try {
            mTbsReaderView = new TbsReaderView(TencentX5OfficeActivity.this, (integer, o, o1) -> {

            });
        } catch (IllegalAccessError e) {
            // Tencent's document reader is a closed service: this TBS SDK refuses to build it.
            showToast("文档阅读器不可用，无法打开附件");
            return;
        }
        llView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // The text after the last dot is the type handed to preOpen: "a.docx" gives "docx", while
        // a path with no dot yields the whole path because lastIndexOf returns -1.
        String fileSuffix = officeFilePath.substring(officeFilePath.lastIndexOf(".") + 1);
        //判断是否支持该文件类型，支持则打开文件
        boolean fileSuffixResult = mTbsReaderView.preOpen(fileSuffix, false);
        // When preOpen rejects the type, the empty reader view stays in llView and nothing is
        // opened.
        if (fileSuffixResult) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", officeFilePath);
            // tempPath gives the reader its own working folder on external storage.
            bundle.putString("tempPath", tbsReaderTemp);
            mTbsReaderView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // mTbsReaderView stays null when x5Load never ran or the reader could not be built, hence
        // the check.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
