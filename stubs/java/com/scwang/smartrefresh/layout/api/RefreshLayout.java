// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh, not served by any registry): the
// part of the RefreshLayout interface that the app calls from its listeners.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    /** The layout view itself (the app posts delayed work on it). */
    ViewGroup getLayout();

    /** Ends the running refresh and closes the header. */
    RefreshLayout finishRefresh();

    /** Ends the running load-more and closes the footer. */
    RefreshLayout finishLoadMore();
}
