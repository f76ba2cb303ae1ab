// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): link click callback.
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    /** Returns true if the click was handled; false lets the link open as usual. */
    boolean urlClicked(String url);
}
