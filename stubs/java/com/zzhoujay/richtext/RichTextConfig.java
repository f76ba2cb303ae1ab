// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): the options of one
// rendering, built with RichTextConfigBuild.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

public final class RichTextConfig {

    final String source;
    final OnImageClickListener onImageClickListener;
    final OnUrlClickListener onUrlClickListener;

    private RichTextConfig(RichTextConfigBuild build) {
        this.source = build.source;
        this.onImageClickListener = build.onImageClickListener;
        this.onUrlClickListener = build.onUrlClickListener;
    }

    public static final class RichTextConfigBuild {

        private final String source;
        private OnImageClickListener onImageClickListener;
        private OnUrlClickListener onUrlClickListener;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild imageClick(OnImageClickListener listener) {
            this.onImageClickListener = listener;
            return this;
        }

        public RichTextConfigBuild urlClick(OnUrlClickListener listener) {
            this.onUrlClickListener = listener;
            return this;
        }

        /** Renders the HTML into the TextView now and returns the rendering. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this));
            // Rendering happens on the calling thread, and the text is set before this returns;
            // the RichText library by default parses in the background and sets the text later, so
            // code after into() can see the rendered text here but not there.
            richText.render(textView);
            return richText;
        }
    }
}
