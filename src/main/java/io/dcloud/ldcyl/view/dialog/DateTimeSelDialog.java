/*
 * A bottom-anchored dialog for picking a visit date and time slot from two side-by-side lists.
 * onCreate binds the views and handlers, then initAdapter fills the left list with the next five
 * days and the right list with fixed slots. Each tap stores that list's label in selText or
 * selText2. OK only closes the dialog once both are set, and it reports them to the callback in
 * two joined forms.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeSelDialog extends AppCompatDialog {
    TextView tvOk;
    ImageView ivClose;
    ListView lvList;
    ListView lvList2;

    /**
     * Both stay empty until the user taps a row in the matching list, and the OK handler checks
     * for that.
     */
    String selText = "";
    String selText2 = "";


    private Context mContext;
    private TheRepairDialogAdapter theRepairDialogAdapter;
    private TheRepairDialogAdapter theRepairDialogAdapter2;

    /**
     * Filled only by initAdapter. Its positions match the left list's rows, so the click handler
     * can index it directly.
     */
    private List<String> datetimeList = new ArrayList<>();

    /**
     * Fixed slots for the right list. A tap there stores the exact string from this array.
     */
    private String[] texts2 = {"08:00-10:00", "10:00-12:00", "14:00-16:00", "16:00-18:00"};


    private DialogCallback mDialogCallBack = null;

    public DateTimeSelDialog(Context context) {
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

        // The window settings come after setContentView, so the dialog sits at the bottom at full
        // width and only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvOk.setOnClickListener(v -> {
            // If either list has no selection, the dialog stays open and a toast is shown.
            if (!TextUtils.isEmpty(selText) && !TextUtils.isEmpty(selText2)) {
                if (mDialogCallBack != null) {
                    // With selText "D（周一）" and selText2 "08:00-10:00", text is "D（周一） 08:00-10:00"
                    // and result is "D（周一）&08:00-10:00". The first joins with a space, the second
                    // with "&".
                    mDialogCallBack.onSelText(selText + " " + selText2, selText + "&" + selText2);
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
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // i starts at 1, so today is skipped and the list covers tomorrow through five days ahead.
        // A fresh Calendar each pass keeps the offsets from piling up.
        for (int i = 1; i <= 5; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, i);
            String format1 = format.format(c.getTime());
            String week = getWeek(format1);
            // Each entry is the yyyy-MM-dd date followed at once by the weekday suffix from
            // getWeek, with no separator.
            datetimeList.add(format1 + week);
        }

        // The adapter gets an array copy of the list, while the click handler below reads from
        // datetimeList itself.
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext, datetimeList.toArray(new String[datetimeList.size()]));
        lvList.setAdapter(theRepairDialogAdapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter.setCurItem(position);
            selText = datetimeList.get(position);

        });

        theRepairDialogAdapter2 = new TheRepairDialogAdapter(mContext, texts2);
        lvList2.setAdapter(theRepairDialogAdapter2);
        lvList2.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter2.setCurItem(position);
            selText2 = texts2[position];

        });
    }


    /**
     * Parses a yyyy-MM-dd string back into a Calendar and maps its weekday to a bracketed Chinese
     * label. Dates built by initAdapter always parse.
     */
    private String getWeek(String pTime) {
        String week = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(pTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, date is null and cal keeps the current time, so the label is today's
        // weekday.
        if (date != null) {
            cal.setTime(new Date(date.getTime()));
        }

        // Calendar numbers the days 1 for Sunday through 7 for Saturday. The cases follow that
        // order, so a date on a Monday gives 2 and the "（周一）" label.
        int dayInt = cal.get(Calendar.DAY_OF_WEEK);
        switch (dayInt) {
            case 1:
                week = "（周日）";
                break;
            case 2:
                week = "（周一）";
                break;
            case 3:
                week = "（周二）";
                break;
            case 4:
                week = "（周三）";
                break;
            case 5:
                week = "（周四）";
                break;
            case 6:
                week = "（周五）";
                break;
            case 7:
                week = "（周六）";
                break;
            default:
                week = "（周周）";
                break;
        }
        return week;
    }


    public void setSelTextCallback(DialogCallback pDialogCallBack) {
        mDialogCallBack = pDialogCallBack;
    }

    /**
     * text is the space-joined form, suitable for display. result is the "&"-joined form, which a
     * caller can split on "&".
     */
    public interface DialogCallback {
        void onSelText(String text, String result);
    }
}
