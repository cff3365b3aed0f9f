/*
 * Binds an inflated ConstraintLayout containing a SwipeRefreshLayout and a WebView, each found by
 * ID in bind and stored once in a final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.IdResources;

/**
 * ViewBinding class for web content with swipe refresh.
 */
public final class WebRefreshBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private WebRefreshBinding(ConstraintLayout rootView, SwipeRefreshLayout refreshLayout, WebView webView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up refreshLayout before webView, and a missing one throws NullPointerException
     * carrying its resource name. A WebView absent from the layout is therefore reported only
     * after the refresh layout is found. The root must be a ConstraintLayout, or the final cast
     * throws ClassCastException.
     */
    public static WebRefreshBinding bind(View view) {
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) view.findViewById(IdResources.refreshLayout);
        if (refresh == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.refreshLayout));
        }
        WebView web = (WebView) view.findViewById(IdResources.webView);
        if (web == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(IdResources.webView));
        }
        return new WebRefreshBinding((ConstraintLayout) view, refresh, web);
    }

    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;
}
