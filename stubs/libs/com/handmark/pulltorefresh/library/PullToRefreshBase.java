/*
 * Stand-in for the PullToRefresh library (com.handmark.pulltorefresh.library), which no registry
 * serves: the members the app calls on a pull-to-refresh view.
 */
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface PullToRefreshBase<T extends View> {
    enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    void setMode(Mode mode);

    void setOnRefreshListener(OnRefreshListener<T> listener);

    void onRefreshComplete();
}
