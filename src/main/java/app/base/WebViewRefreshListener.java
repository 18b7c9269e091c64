/*
 * Handles a pull on the refresh layout by stopping its spinner at once and then running the
 * fragment's onRefreshCallback, if one is set.
 */
package app.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class WebViewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout refreshLayout;
    public final WebViewFragment fragment;

    public WebViewRefreshListener(SwipeRefreshLayout swipeRefreshLayout, WebViewFragment webViewFragment) {
        this.refreshLayout = swipeRefreshLayout;
        this.fragment = webViewFragment;
    }

    @Override
    public final void onRefresh() {
        // Stopped first so the spinner is cleared even when no callback is set.
        this.refreshLayout.setRefreshing(false);
        kotlin.jvm.functions.Function0 callback = this.fragment.onRefreshCallback;
        if (callback != null) {
            kotlin.Unit result = (kotlin.Unit) callback.invoke();
        }
    }
}
