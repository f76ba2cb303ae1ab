/*
 * A two-level bottom dialog for choosing an indoor repair category and then a sub-item. texts1
 * holds the categories, and the row of texts2 at the same index holds that category's sub-items. A
 * tap on the left list swaps the right list's data and picks that category's first sub-item by
 * default. A tap on the right list picks within whichever category position2 points at. OK sends
 * "category-subitem" to the callback.
 */
package io.dcloud.ldcyl.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.ldcyl.R;
import io.dcloud.ldcyl.adapter.TheRepairDialogAdapter;

public class IndoorTheRepairDialog extends AppCompatDialog {
    TextView tvOk;
    ImageView ivClose;
    ListView lvList;
    ListView lvList2;

    String selText = "";
    String selText2 = "";
    /**
     * Index of the category whose sub-items the right list is showing. It starts at 0, so the
     * right list first shows texts2[0] before any category is tapped.
     */
    int position2 = 0;

    private Context mContext;
    private TheRepairDialogAdapter theRepairDialogAdapter;
    private TheRepairDialogAdapter theRepairDialogAdapter2;

    private String[] texts1 = {"灯具电路", "家用电器", "供暖制冷", "水管阀门", "卫浴器具", "门窗家具",
            "墙面地面", "疏通打孔", "其他维修"};
    /**
     * Each row pairs with the texts1 entry at the same index, so both arrays must keep the same
     * length and order. Every row ends with a generic "其他" entry.
     */
    private String[][] texts2 = {{"灯具安装或维修", "开关安装或维修", "插座安装或维修",
            "电话安装或维修", "电表更换或安装", "其他"},
            {"电脑维修", "电视维修", "电话维修", "可视对讲门禁系统维修",
                    "抽油烟机拆装", "排气扇拆装", "热水器拆装", "吊扇", "壁扇拆装", "其他"},
            {"供暖设备维修", "制冷设备维修", "其他"},
            {"水笼头维修", "水管维修", "水表更换或维修", "阀门维修", "渗漏水维修", "其他"},
            {"马桶更换或维修", "盛水器具维修", "出水器具维修", "卫浴挂件维修", "其他"},
            {"门窗五金维修", "开锁换锁", "橱柜/厨房维修", "家具维修", "升降衣架安装", "门铃、门吸及猫眼安装", "其他"},
            {"瓷砖维修", "地面维修", "地板安装", "地板养护", "墙面维修", "天花维修", "墙面/顶棚刷漆", "卫生间防水", "屋面防水", "其他"},
            {"管道疏通", "管道维修", "墙体打孔", "其他"},
            {"卫生间返臭", "水压过小", "厨房返烟", "烧焊", "其他"}};


    private DialogCallback mDialogCallBack = null;
    public IndoorTheRepairDialog(Context context) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_indoor_the_repair);
        tvOk = (TextView) findViewById(R.id.dialog_indoor_the_repair_tv_ok);
        ivClose = (ImageView) findViewById(R.id.dialog_indoor_the_repair_iv_close);
        lvList = (ListView) findViewById(R.id.dialog_indoor_the_repair_lv_list);
        lvList2 = (ListView) findViewById(R.id.dialog_indoor_the_repair_lv_list2);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvOk.setOnClickListener(v -> {
            // Both fields fill together on any tap in either list, so one tap is enough to pass
            // this check.
            if (!TextUtils.isEmpty(selText) && !TextUtils.isEmpty(selText2)) {
                if (mDialogCallBack != null) {
                    // Example: tapping "电梯"-style pairs gives "灯具电路-开关安装或维修" when the first
                    // category and its second sub-item are chosen.
                    mDialogCallBack.onSelText(selText + "-" + selText2);
                }
                dismiss();
            } else {
                Toast.makeText(mContext, "请选择报修类型", Toast.LENGTH_SHORT).show();
            }
        });

        ivClose.setOnClickListener(v -> dismiss());


        initAdapter();
    }

    private void initAdapter() {
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext, texts1);
        lvList.setAdapter(theRepairDialogAdapter);

        lvList.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter.setCurItem(position);

            selText = texts1[position];
            // Picking a category preselects its first sub-item, so OK works without a second tap.
            selText2 = texts2[position][0];
            position2 = position;
            // theRepairDialogAdapter2 is created further down in initAdapter. It is already set by
            // the time any click can fire this.
            theRepairDialogAdapter2.setData(texts2[position]);

        });

        // Built from texts2[0], since position2 is still 0 at this point.
        theRepairDialogAdapter2 = new TheRepairDialogAdapter(mContext, texts2[position2]);
        lvList2.setAdapter(theRepairDialogAdapter2);

        lvList2.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter2.setCurItem(position);
            // Highlights the category the sub-items belong to. This matters when the user taps a
            // sub-item before any category, because the first category then gets highlighted.
            theRepairDialogAdapter.setCurItem(position2);

            selText = texts1[position2];
            // position indexes the row chosen by position2, which always matches what the right
            // list is showing.
            selText2 = texts2[position2][position];



        });
    }


    public void setSelTextCallback(DialogCallback pDialogCallBack) {
        mDialogCallBack = pDialogCallBack;
    }

    public interface DialogCallback {
        void onSelText(String text);
    }
}
