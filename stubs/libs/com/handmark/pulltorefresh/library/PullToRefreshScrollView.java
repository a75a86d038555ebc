/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library): a ScrollView that,
 * in PULL_FROM_END mode, calls its listener once when scrolled to the end, until onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends ScrollView implements PullToRefreshBase<ScrollView> {
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<ScrollView> listener;
    private boolean refreshing;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener<ScrollView> listener) {
        this.listener = listener;
    }

    @Override
    public void onRefreshComplete() {
        refreshing = false;
    }

    /** Scrolls to y; the duration is left to the ScrollView. */
    public void smoothScrollTo(int y, long duration) {
        smoothScrollTo(0, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean atEnd = getChildCount() > 0 && t > oldt && t + getHeight() >= getChildAt(0).getBottom();
        if (atEnd && !refreshing && listener != null && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
            refreshing = true;
            listener.onRefresh(this);
        }
    }
}
