/*
 * Binds a layout that has a FrameLayout container and a floating action button, either from an
 * existing view through bind or by inflating webViewLayout first. Both paths end in bind, which
 * throws a NullPointerException naming the first missing view.
 */
package e.c.resources.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import e.c.resources.IdRes;
import e.c.resources.LayoutIds;

public final class WebViewBinding implements ViewBinding {

	private final ConstraintLayout rootView;
	public final FrameLayout container;
	public final FloatingActionButton fab;

	private WebViewBinding(ConstraintLayout rootView, FrameLayout container, FloatingActionButton fab) {
		this.rootView = rootView;
		this.container = container;
		this.fab = fab;
	}

	public static WebViewBinding bind(View view) {
		int id = IdRes.container;
		FrameLayout container = (FrameLayout) view.findViewById(id);
		if (container != null) {
			id = IdRes.fab;
			FloatingActionButton fab = (FloatingActionButton) view.findViewById(id);
			if (fab != null) {
				return new WebViewBinding((ConstraintLayout) view, container, fab);
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public static WebViewBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent, and the root stays detached.
		return inflate(inflater, null, false);
	}

	public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here and the view is added by hand afterwards, so parent
		// must be non-null whenever attachToParent is true.
		View root = inflater.inflate(LayoutIds.webViewLayout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
