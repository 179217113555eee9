/*
 * Callback asking for a numbered page of further search results.
 */
package com.talneria.videosongs.adapters;

public interface AdapterSearch$OnLoadMoreListener {
    void onLoadMore(int page);
}
