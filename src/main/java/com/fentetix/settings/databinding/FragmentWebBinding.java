/*
 * Binds the web screen's LinearLayout root to typed references for its check box, button, content
 * layout, refresh layout and web view. bind looks up five views by id and takes the container
 * directly from the root. The constructor also publishes the check box and the button under a
 * second name each, so both names refer to one object.
 */
package com.fentetix.settings.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentetix.settings.IdResources;

public final class FragmentWebBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final Button actionButton;
    public final Button continueBtn;
    public final CheckBox checkBox;
    public final CheckBox agreeCheckBox;
    public final LinearLayout contentLayout;
    public final LinearLayout container;
    public final SwipeRefreshLayout refreshLayout;
    public final WebView webView;

    /**
     * There is no parameter for the two alias fields. agreeCheckBox is set to the checkBox
     * argument and continueBtn to the actionButton argument.
     */
    private FragmentWebBinding(LinearLayout rootView,
            CheckBox checkBox,
            LinearLayout contentLayout,
            Button actionButton,
            LinearLayout container,
            SwipeRefreshLayout refreshLayout,
            WebView webView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.agreeCheckBox = checkBox;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.continueBtn = actionButton;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWebBinding bind(View rootView) {
        int id;
        missingId: {
            // The content layout is found by IdResources.webContentLayout, not contentLayout. The
            // lookup order is checkBox, webContentLayout, actionButton, refreshLayout, webView.
            id = IdResources.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = IdResources.webContentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = IdResources.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            // The container is the root itself, so it can never be reported missing. Because this
            // cast runs before the refreshLayout lookup, a non-LinearLayout root throws
            // ClassCastException before the remaining views are searched.
            LinearLayout container = (LinearLayout) rootView;
            id = IdResources.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = IdResources.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }
            // The root appears twice in the binding, as rootView and as container.
            return new FragmentWebBinding((LinearLayout) rootView,
                    checkBox,
                    contentLayout,
                    actionButton,
                    container,
                    refreshLayout,
                    webView);
        }
        // Reached only when a view lookup failed; id holds the missing view's id
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
