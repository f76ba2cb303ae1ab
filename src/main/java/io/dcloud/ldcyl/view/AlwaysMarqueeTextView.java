package io.dcloud.ldcyl.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Marquee text: always reports that it has focus, so it keeps scrolling without really getting focus.
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
        // Every constructor calls initMarquee, so views made in code and views inflated from XML
        // behave the same.
        initMarquee();
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    /**
     * A marquee only runs on a single line with MARQUEE ellipsizing, so both are set here and the
     * layout need not repeat them. -1 repeats forever.
     */
    private void initMarquee() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // The marquee only scrolls while the view counts as focused. Returning true keeps it
        // running while real focus is elsewhere, and every instance reports itself as focused.
        return true;
    }
}
