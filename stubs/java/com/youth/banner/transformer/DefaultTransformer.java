// Stand-in for youth Banner 1.4 (com.youth.banner, not served by any registry).
package com.youth.banner.transformer;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/** The plain slide: each page stays where the pager puts it, fully opaque. */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(0f);
        page.setAlpha(1f);
    }
}
