/*
 * Lists a notice's attachments by name and opens the tapped one in a viewer screen. The URL list
 * and the name list arrive as JSON strings in the intent extras, written by
 * NotificationInfoActivity.toAttachment, and are decoded with Gson.
 */
package io.dcloud.ldcyl.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.activity.base.BaseActivity;
import io.dcloud.ldcyl.adapter.OfficeFileListAdapter;

import java.util.List;

public class OfficeFileListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;//菜单栏
    @BindView(R.id.tvTitle)
    TextView tvTitle;//toolbar名

    @BindView(R.id.activity_office_file_list_lv_file_list)
    ListView lvFileList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_file_list;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "附件列表");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        Bundle bundle = this.getIntent().getExtras();
        String adjunctListJson = bundle.getString("adjunctList");
        String adjunctNameListJson = bundle.getString("adjunctNameList");
        // The TypeToken keeps the List<String> element type, which a plain class literal would
        // lose to erasure.
        List<String> adjunctList = new Gson().fromJson(adjunctListJson, new TypeToken<List<String>>() {
        }.getType());
        List<String> adjunctNameList = new Gson().fromJson(adjunctNameListJson, new TypeToken<List<String>>() {
        }.getType());
        // Only the names are shown. The URL list is read by the same position, so each shown row
        // needs a matching entry in both lists.
        lvFileList.setAdapter(new OfficeFileListAdapter(this, adjunctNameList));
        lvFileList.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle1 = new Bundle();
            // The tapped name becomes the viewer's title, and the URL at the same position becomes
            // its file address.
            bundle1.putString("title", adjunctNameList.get(position));
            bundle1.putString("fileUrl", adjunctList.get(position));
            forward(TencentX5OfficeActivity.class, bundle1);
        });
    }
}
