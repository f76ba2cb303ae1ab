// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): image click callback.
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {
    /** imageUrls: every image source in the text, in order; position: the clicked one. */
    void imageClicked(List<String> imageUrls, int position);
}
