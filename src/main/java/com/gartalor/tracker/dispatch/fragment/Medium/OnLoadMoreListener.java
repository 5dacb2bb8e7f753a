/*
 * Declares a single no-argument callback, onLoadMore, that implementers provide.
 */
package com.gartalor.tracker.dispatch.fragment.Medium;

public interface OnLoadMoreListener {
    void onLoadMore();
}
