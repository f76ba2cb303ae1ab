// Stand-in for gcssloop pager-layoutmanager (com.gcssloop.widget, not served by any registry):
// snaps a RecyclerView laid out by PagerGridLayoutManager to whole pages.
package com.gcssloop.widget;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

/** After a drag the nearest page is scrolled into place; a fling moves one page. */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.distanceToPage(manager.pageOf(manager.getPosition(targetView)));
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return ((PagerGridLayoutManager) layoutManager).findViewOfCurrentPage();
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        if (layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        return manager.firstPositionOf(manager.flingTargetPage(velocityX));
    }
}
