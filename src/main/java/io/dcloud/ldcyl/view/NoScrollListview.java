package io.dcloud.ldcyl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Non-scrolling ListView: measures the height of all items so it can be put inside a ScrollView.
 */
public class NoScrollListview extends ListView {

    public NoScrollListview(Context context) {
        super(context);
    }

    public NoScrollListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest AT_MOST size the spec can hold, so every row is measured.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Only the height spec is replaced. The top two bits of a spec hold the mode, which caps
        // the size at 536,870,911 px. The list never scrolls itself, and the enclosing ScrollView
        // does the scrolling.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
