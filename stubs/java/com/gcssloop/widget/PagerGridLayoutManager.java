// Stand-in for gcssloop pager-layoutmanager (com.gcssloop.widget, not served by any registry):
// pages of rows x columns laid side by side horizontally, the only orientation the app uses.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out page by page: page p holds items p*rows*columns onwards, filled row by row, each
 * item taking 1/columns of the width and 1/rows of the height. Pages sit side by side and the
 * list scrolls horizontally. Only the item columns on screen are attached.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOnePageSize;
    private final int mOrientation;

    /** How far the pages are scrolled to the left, in pixels. */
    private int mOffsetX;
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOnePageSize = rows * columns;
        mOrientation = orientation;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A wrap_content size takes all the room it may have, since pages fill the list. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        super.onMeasure(recycler, state, fillSpec(widthSpec), fillSpec(heightSpec));
    }

    private static int fillSpec(int spec) {
        int size = View.MeasureSpec.getSize(spec);
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST && size > 0) {
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return spec;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            setPageCount(0);
            return;
        }
        mOffsetX = Math.max(0, Math.min(mOffsetX, maxOffset()));
        fill(recycler);
        setPageCount(pageCount());
        setPageIndex(currentPage());
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(mOffsetX + dx, maxOffset()));
        int consumed = newOffset - mOffsetX;
        if (consumed == 0) {
            return 0;
        }
        mOffsetX = newOffset;
        fill(recycler);
        // views that scrolled off were left in the scrap by fill
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            setPageIndex(currentPage());
        }
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pageCount() * pageWidth();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int target = pageOf(targetPosition) * pageWidth();
        return new PointF(Integer.signum(target - mOffsetX), 0);
    }

    /** Attaches and lays out the item columns that are on screen at the current offset. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        int itemWidth = width / mColumns;
        int itemHeight = height / mRows;
        int firstPage = mOffsetX / width;
        int lastPage = (mOffsetX + width - 1) / width;
        for (int page = firstPage; page <= lastPage; page++) {
            for (int i = 0; i < mOnePageSize; i++) {
                int position = page * mOnePageSize + i;
                if (position >= getItemCount()) {
                    return;
                }
                int left = getPaddingLeft() + page * width + (i % mColumns) * itemWidth - mOffsetX;
                int right = left + itemWidth;
                if (right <= getPaddingLeft() || left >= getPaddingLeft() + width) {
                    continue;
                }
                int top = getPaddingTop() + (i / mColumns) * itemHeight;
                View child = recycler.getViewForPosition(position);
                addView(child);
                measureChildWithMargins(child, width - itemWidth, height - itemHeight);
                layoutDecoratedWithMargins(child, left, top, right, top + itemHeight);
            }
        }
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageWidth());
    }

    int pageOf(int position) {
        return position / mOnePageSize;
    }

    /** The page that covers most of the screen. */
    int currentPage() {
        int width = pageWidth();
        return width <= 0 ? 0 : (mOffsetX + width / 2) / width;
    }

    /** The page a fling ends on: the one after (or before) the page the fling starts from. */
    int flingTargetPage(int velocityX) {
        int width = pageWidth();
        if (width <= 0) {
            return 0;
        }
        int page;
        if (velocityX > 0) {
            page = mOffsetX / width + 1;
        } else if (velocityX < 0) {
            page = (mOffsetX + width - 1) / width - 1;
        } else {
            page = currentPage();
        }
        return Math.max(0, Math.min(page, pageCount() - 1));
    }

    int firstPositionOf(int page) {
        return Math.min(page * mOnePageSize, getItemCount() - 1);
    }

    /** Scroll distance {dx, dy} that brings a page to the screen. */
    int[] distanceToPage(int page) {
        return new int[]{page * pageWidth() - mOffsetX, 0};
    }

    /** An attached item of the current page, or null. */
    View findViewOfCurrentPage() {
        int page = currentPage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (pageOf(getPosition(child)) == page) {
                return child;
            }
        }
        return null;
    }

    private void setPageCount(int pageCount) {
        if (pageCount != mLastPageCount) {
            mLastPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void setPageIndex(int pageIndex) {
        if (pageIndex != mLastPageIndex) {
            mLastPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    public interface PageListener {
        /** The number of pages changed. */
        void onPageSizeChanged(int pageSize);

        /** A page was settled on. */
        void onPageSelect(int pageIndex);
    }
}
