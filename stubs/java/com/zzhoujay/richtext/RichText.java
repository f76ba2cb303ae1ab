// Stand-in for RichText (com.zzhoujay.richtext, not served by any registry): renders HTML into a
// TextView with android.text.Html. Images are not downloaded: each <img> shows a grey placeholder.
// Link clicks go to the OnUrlClickListener (if it returns false the link opens as usual), image
// clicks to the OnImageClickListener.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RichText {

    private static final int PLACEHOLDER_COLOR = 0xFFEEEEEE;
    private static final int PLACEHOLDER_SIZE_DP = 100;

    private static File cacheDir;

    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    /** Records the cache folder (this stand-in downloads no images, so nothing is written there). */
    public static void initCacheDir(Context context) {
        cacheDir = context.getCacheDir();
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    public static RichTextConfig.RichTextConfigBuild fromHtml(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    @SuppressWarnings("deprecation")
    void render(TextView textView) {
        int size = (int) (PLACEHOLDER_SIZE_DP * textView.getResources().getDisplayMetrics().density);
        Html.ImageGetter placeholder = src -> {
            Drawable d = new ColorDrawable(PLACEHOLDER_COLOR);
            d.setBounds(0, 0, size, size);
            return d;
        };
        Spanned html = Html.fromHtml(config.source == null ? "" : config.source, placeholder, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        boolean clickable = false;

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        if (config.onImageClickListener != null && images.length > 0) {
            final List<String> imageUrls = new ArrayList<>();
            for (ImageSpan image : images) {
                imageUrls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        config.onImageClickListener.imageClicked(imageUrls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            clickable = true;
        }

        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new LinkSpan(link.getURL(), config.onUrlClickListener), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
        }

        textView.setText(text);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /** A link whose click is first offered to the OnUrlClickListener. */
    private static final class LinkSpan extends URLSpan {
        private final OnUrlClickListener listener;

        LinkSpan(String url, OnUrlClickListener listener) {
            super(url);
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null && listener.urlClicked(getURL())) {
                return;
            }
            super.onClick(widget);
        }
    }
}
