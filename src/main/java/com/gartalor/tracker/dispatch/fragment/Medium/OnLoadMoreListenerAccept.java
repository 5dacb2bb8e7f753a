/*
 * Declares the same no-argument onLoadMore callback as a separate interface type.
 */
package com.gartalor.tracker.dispatch.fragment.Medium;

public interface OnLoadMoreListenerAccept {
    void onLoadMore();
}
