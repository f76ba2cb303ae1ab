/*
 * A bottom dialog with one list of public repair categories. Tapping a row highlights it and
 * stores its label. OK passes that label to the registered callback and closes, but if nothing has
 * been chosen it shows a toast and stays open.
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

public class PublicTheRepairDialog extends AppCompatDialog {
    TextView tvOk;
    ImageView ivClose;
    ListView lvList;

    /**
     * Empty until a row is tapped, which is the state the OK handler rejects.
     */
    String selText = "";

    private Context mContext;
    private TheRepairDialogAdapter theRepairDialogAdapter;
    /**
     * The labels are shown in this order, and a tap returns the array entry at that row's
     * position.
     */
    private String[] texts = {"供电照明", "房屋主体", "电梯", "给排水设施", "空调设备", "游乐设备",
            "消防设备", "门禁及道闸", "路面维修", "其他公共维修"};

    private DialogCallback mDialogCallBack = null;

    public PublicTheRepairDialog(Context context) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_public_the_repair);
        tvOk = (TextView) findViewById(R.id.dialog_the_repair_tv_ok);
        ivClose = (ImageView) findViewById(R.id.dialog_the_repair_iv_close);
        lvList = (ListView) findViewById(R.id.dialog_the_repair_lv_list);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvOk.setOnClickListener(v -> {
            if (TextUtils.isEmpty(selText)) {
                Toast.makeText(mContext, "请选择报修类型", Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback is optional. Without one, a valid OK still closes the dialog.
            if (mDialogCallBack != null) {
                mDialogCallBack.onSelText(selText);
            }
            dismiss();
        });

        ivClose.setOnClickListener(v -> dismiss());


        initAdapter();
    }

    private void initAdapter() {
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext, texts);
        lvList.setAdapter(theRepairDialogAdapter);

        lvList.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter.setCurItem(position);
            selText = texts[position];

        });
    }


    /**
     * Set this before the user taps OK, because the handler reads the field at click time.
     */
    public void setSelTextCallback(DialogCallback pDialogCallBack) {
        mDialogCallBack = pDialogCallBack;
    }

    public interface DialogCallback {
        void onSelText(String s);
    }
}
