// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh, not served by any registry): it
// hands the work on to the served kernel io.github.scwang90:refresh-layout-kernel:2.0.5. The
// kernel is wrapped, not extended, so that the app's lambda listeners are not ambiguous.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh / pull-to-load-more container. Its single XML child is the scrolling content;
 * after inflation it is moved into the inner kernel layout, which handles the gestures.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mKernel;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mKernel = new com.scwang.smart.refresh.layout.SmartRefreshLayout(context);
        mKernel.setRefreshHeader(new StateTextComponent.Header(context));
        mKernel.setRefreshFooter(new StateTextComponent.Footer(context));
        addView(mKernel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the kernel is child 0; the first XML child becomes its content
        if (getChildCount() > 1) {
            View content = getChildAt(1);
            removeViewAt(1);
            mKernel.setRefreshContent(content);
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        mKernel.finishRefresh();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        mKernel.finishLoadMore();
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mKernel.setEnableRefresh(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mKernel.setEnableLoadMore(enabled);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mKernel.setOnRefreshListener(listener == null ? null : kernel -> listener.onRefresh(this));
        return this;
    }

    /** Setting a listener turns load-more on, unless setEnableLoadMore was called before. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mKernel.setOnLoadMoreListener(listener == null ? null : kernel -> listener.onLoadMore(this));
        return this;
    }
}
