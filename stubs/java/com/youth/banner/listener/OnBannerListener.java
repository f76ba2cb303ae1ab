// Stand-in for youth Banner 1.4 (com.youth.banner, not served by any registry).
package com.youth.banner.listener;

/** Called when an image of the banner is clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
