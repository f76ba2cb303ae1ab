// Stand-in for youth Banner 1.4 (com.youth.banner, not served by any registry): the page
// animations the app uses.
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    /** The plain side-by-side slide. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
