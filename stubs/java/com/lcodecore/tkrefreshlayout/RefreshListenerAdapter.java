/* Stand-in for RefreshListenerAdapter (com.lcodecore.tkrefreshlayout): the listener that
 * TwinklingRefreshLayout calls when a refresh starts. Only what this project calls. */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Called on the main thread when a refresh starts; the layout stays refreshing until finishRefreshing(). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
