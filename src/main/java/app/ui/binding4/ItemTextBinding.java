package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Holds an icon and a label under a LinearLayout root; both views are required.
 */
public final class ItemTextBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ImageView iconView;

  public final MaterialTextView labelView;

  private ItemTextBinding(LinearLayout linearLayout, ImageView imageView, MaterialTextView materialTextView) {
    this.rootView = linearLayout;
    this.iconView = imageView;
    this.labelView = materialTextView;
  }

  /**
   * Binds Android views from {@code view} into a generated view-binding holder.
   *
   * @param view Android {@code View}
   * @return built {@code app.ui.binding4.ItemTextBinding} ready for display
   */
  public static ItemTextBinding bind(View view) {
    // ok tracks the id being looked up, so the message after a miss names the icon or the label,
    // whichever was absent.
    int ok = ViewIds.icon_view;
    ImageView imageView = view.findViewById(ok);
    if (imageView != null) {
      ok = ViewIds.item_label_view;
      MaterialTextView materialTextView = view.findViewById(ok);
      if (materialTextView != null) {
        // The cast requires the layout root to be a LinearLayout.
        return new ItemTextBinding((LinearLayout) view, imageView, materialTextView);
      }
    }
    // ok holds the id of the first view that was not found
    String missing = view.getResources().getResourceName(ok);
    // Any missing view ends the bind here; callers never see a holder with null views.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Inflates the layout without a parent and binds it.
   */
  public static ItemTextBinding inflate(LayoutInflater layoutInflater) {
    // A null parent means the root gets no parent layout params and is not attached anywhere.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates the layout and binds it, adding it to {@code viewGroup} when {@code hasParent} is set.
   */
  public static ItemTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean hasParent) {
    // The root is never attached by the inflater; it is added below only when hasParent is set, so
    // bind sees the new root, not the parent.
    View inflate = layoutInflater.inflate(LayoutIds.item_text, viewGroup, false);
    // hasParent true with a null viewGroup throws a NullPointerException on addView.
    if (hasParent) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  /**
   * Returns the root Android view owned by this binding.
   *
   * @return Android {@code Root}
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
