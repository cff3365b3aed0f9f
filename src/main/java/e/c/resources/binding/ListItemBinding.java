/*
 * Binds a list item view tree to typed fields. bind looks up four required child views by id and
 * casts the root to ConstraintLayout. The lookups are nested, so the first missing view stops the
 * search and its id is reported in a NullPointerException.
 */
package e.c.resources.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import e.c.resources.IdRes;

public final class ListItemBinding implements ViewBinding {

	private final ConstraintLayout rootView;
	public final TextView title;
	public final ImageView icon;
	public final TextView subtitle;
	public final MaterialButton actionButton;

	private ListItemBinding(ConstraintLayout rootView, TextView title, ImageView icon, TextView subtitle, MaterialButton actionButton) {
		this.rootView = rootView;
		this.title = title;
		this.icon = icon;
		this.subtitle = subtitle;
		this.actionButton = actionButton;
	}

	/**
	 * id always holds the last id looked up, so the error names exactly the view that was not
	 * found. For example, a missing subtitle reports IdRes.subtitle even though title and icon
	 * were found.
	 */
	public static ListItemBinding bind(View view) {
		int id = IdRes.title;
		TextView title = (TextView) view.findViewById(id);
		if (title != null) {
			id = IdRes.icon;
			ImageView icon = (ImageView) view.findViewById(id);
			if (icon != null) {
				id = IdRes.subtitle;
				TextView subtitle = (TextView) view.findViewById(id);
				if (subtitle != null) {
					id = IdRes.actionButton;
					MaterialButton actionButton = (MaterialButton) view.findViewById(id);
					if (actionButton != null) {
						return new ListItemBinding((ConstraintLayout) view, title, icon, subtitle, actionButton);
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
