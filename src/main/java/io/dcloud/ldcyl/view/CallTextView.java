/*
 * Shows text that opens the phone dialer with a preset number when tapped. The XML constructor
 * reads a label, a number and an area code from the custom call_styleable attributes and makes the
 * view its own click listener. Built with the one-argument constructor, the number stays empty and
 * no click listener is set.
 */
package io.dcloud.ldcyl.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import io.dcloud.ldcyl.R;

/**
 * 点击拨打文字
 */

public class CallTextView extends AppCompatTextView implements View.OnClickListener{

    private String callNumber = "";
    private Context mContext;
    private static final String TAG = CallTextView.class.getSimpleName();
    public CallTextView(Context context) {
        super(context);
        mContext = context;
    }

    public CallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // 获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.call_styleable);
        String text = ta.getString(R.styleable.call_styleable_text); //在XML 中请使用 app:text="********" 命名空间不一样 上面的命名空间是http://schemas.android.com/apk/res/android
        callNumber = ta.getString(R.styleable.call_styleable_number);
        int areaCode = ta.getInteger(R.styleable.call_styleable_areaCode, -1);
        Log.e(TAG, "text = " + text + " , callNumber = " + callNumber + " , areaCode = " + areaCode);
        // Recycle only after every attribute has been read, because the TypedArray cannot be used
        // afterwards.
        ta.recycle();

        // 点击事件
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + callNumber);
        intent.setData(data);
        mContext.startActivity(intent);
    }

}
