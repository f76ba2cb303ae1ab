// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh, not served by any registry): the
// header and footer that the stand-in gives its kernel. The kernel ends a refresh or load-more
// only when it has a header or footer, as the real 1.1 layout always has.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** A one-line text that tells the state of the pull. */
abstract class StateTextComponent extends SimpleComponent {

    final TextView mText;

    StateTextComponent(Context context) {
        super(context, null, 0);
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mText.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(0, padding, 0, padding);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mText, lp);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        String text = textFor(newState);
        if (text != null) {
            mText.setText(text);
        }
    }

    /** The text for a state, or null to keep the current one. */
    abstract String textFor(RefreshState state);

    static class Header extends StateTextComponent implements RefreshHeader {
        Header(Context context) {
            super(context);
            mText.setText("下拉可以刷新");
        }

        @Override
        String textFor(RefreshState state) {
            switch (state) {
                case None:
                case PullDownToRefresh:
                    return "下拉可以刷新";
                case ReleaseToRefresh:
                    return "释放立即刷新";
                case RefreshReleased:
                case Refreshing:
                    return "正在刷新...";
                case RefreshFinish:
                    return "刷新完成";
                default:
                    return null;
            }
        }
    }

    static class Footer extends StateTextComponent implements RefreshFooter {
        Footer(Context context) {
            super(context);
            mText.setText("上拉加载更多");
        }

        @Override
        String textFor(RefreshState state) {
            switch (state) {
                case None:
                case PullUpToLoad:
                    return "上拉加载更多";
                case ReleaseToLoad:
                    return "释放立即加载";
                case LoadReleased:
                case Loading:
                    return "正在加载...";
                case LoadFinish:
                    return "加载完成";
                default:
                    return null;
            }
        }
    }
}
