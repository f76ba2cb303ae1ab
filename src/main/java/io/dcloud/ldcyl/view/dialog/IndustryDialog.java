/*
 * A bottom dialog with one list of industry labels. A tap stores the label, and OK converts it to
 * a 1-based index before passing both to the callback. The index comes from matching the label
 * text, not from the row position. That means the switch and the texts array must list the labels
 * in the same order.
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

public class IndustryDialog extends AppCompatDialog {
    TextView tvOk;
    ImageView ivClose;
    ListView lvList;

    String selText = "";

    private Context mContext;
    private TheRepairDialogAdapter theRepairDialogAdapter;

    /**
     * The order sets the reported index: an entry at array position p maps to p + 1 in the OK
     * handler's switch.
     */
    private String[] texts = {"精品钢材", "工程机械", "节能环保", "储能材料", "现代文印", "食品及医药",
            "现代农机", "陶瓷材料", "装配建筑", "互联网", "总链"};


    private DialogCallback mDialogCallBack = null;

    public IndustryDialog(Context context) {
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
            // Without a selection, the dialog shows a toast and stays open.
            if (TextUtils.isEmpty(selText)) {
                Toast.makeText(mContext, "请选择报修类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mDialogCallBack != null) {
                // 1-based industry index; unknown entries fall back to 1
                int i = 1;
                // A switch on a String compares with equals. The labels here must match the texts
                // entries exactly, or the index falls back to 1.
                switch (selText) {
                    case "工程机械":
                        i = 2;
                        break;
                    case "节能环保":
                        i = 3;
                        break;
                    case "储能材料":
                        i = 4;
                        break;
                    case "现代文印":
                        i = 5;
                        break;
                    case "食品及医药":
                        i = 6;
                        break;
                    case "现代农机":
                        i = 7;
                        break;
                    case "陶瓷材料":
                        i = 8;
                        break;
                    case "装配建筑":
                        i = 9;
                        break;
                    case "互联网":
                        i = 10;
                        break;
                    case "总链":
                        i = 11;
                        break;
                }
                mDialogCallBack.onSelText(selText, i);
            }
            // Dismisses even with no callback registered, once a label is chosen.
            dismiss();
        });

        ivClose.setOnClickListener(v -> dismiss());


        initAdapter();
    }

    private void initAdapter() {
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext, texts);
        lvList.setAdapter(theRepairDialogAdapter);

        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // Moves the adapter's highlight to the tapped row. The stored label is what OK acts
            // on.
            theRepairDialogAdapter.setCurItem(position);
            selText = texts[position];

        });
    }


    public void setSelTextCallback(DialogCallback pDialogCallBack) {
        mDialogCallBack = pDialogCallBack;
    }

    public interface DialogCallback {
        /**
         * s is the label as shown, and i is its 1-based index from the OK handler.
         */
        void onSelText(String s, int i);
    }
}
