package io.dcloud.ldcyl.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * Rotating hot-topic text: switches upward through the given strings in turn, staying on each for
 * the set time, in a loop.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private String[] resources;
    /** Index of the string now shown. */
    private int curIndex = 0;
    /** How long each string stays, in ms; 0 means not started. */
    private long stillTime = 0;

    /**
     * The task reposts itself, so only removeCallbacks stops it. It is posted only when
     * startSwitch finds two or more strings and a positive stillTime.
     */
    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // Wraps after the last string. With three strings the index runs 0, 1, 2, 0.
            curIndex = (curIndex + 1) % resources.length;
            setText(resources[curIndex]);
            postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        super(context);
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFactory(this);
        // The new line slides in from below while the old one leaves upwards.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        // Both animations last 500 ms and start at setText, so they use up part of each still
        // time.
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        // Both children fill the switcher, so the incoming and outgoing lines share one box.
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    /**
     * Shows the first string at once (no animation) and restarts the cycle from it.
     */
    public void setResources(String[] res) {
        this.resources = res;
        curIndex = 0;
        if (res != null && res.length > 0) {
            // setCurrentText skips the in and out animations. A null or empty array leaves the old
            // text shown.
            setCurrentText(res[0]);
        }
        startSwitch();
    }

    /**
     * Sets how long each string stays before the next slides in, and (re)starts the timer.
     */
    public void setTextStillTime(long time) {
        this.stillTime = time;
        startSwitch();
    }

    public int getCurIndex() {
        return curIndex;
    }

    /**
     * Only one switch is ever pending; a single string never switches.
     */
    private void startSwitch() {
        // Removing first keeps at most one post pending, however often this is called.
        removeCallbacks(switchTask);
        if (stillTime > 0 && resources != null && resources.length > 1) {
            postDelayed(switchTask, stillTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSwitch();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached. onAttachedToWindow restarts it from the current index.
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }
}
