/*
 * Wraps a form layout in a holder whose final fields give typed access to its LinearLayout root
 * and eight required children. The inflate method builds the view tree from LayoutIds.form and
 * hands the new root to bind. The bind method can also be called on a tree inflated elsewhere. It
 * resolves every child before constructing the holder, so any returned instance has no null field.
 * A layout lacking a child fails at bind time, and the exception names the missing id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FormBinding implements ViewBinding {

  /**
   * Returned by getRoot. The bind method casts the passed view to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final ImageView imageView;

  public final MaterialTextView detailView;

  public final MaterialTextView valueView;

  public final MaterialButton primaryButton;

  public final LinearLayout actionRow;

  public final MaterialButton secondaryButton;

  private FormBinding(LinearLayout linearLayout, MaterialTextView materialTextView, MaterialTextView subtitleView, ImageView imageView, MaterialTextView detailView, MaterialTextView valueView, MaterialButton materialButton, LinearLayout actionRow, MaterialButton secondaryButton) {
    this.rootView = linearLayout;
    this.titleView = materialTextView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.primaryButton = materialButton;
    this.actionRow = actionRow;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Binds Android views from {@code view} into a generated view-binding holder.
   *
   * @param view Android {@code View}
   * @return built {@code app.ui.binding4.FormBinding} ready for display
   */
  public static FormBinding bind(View view) {
    // The variable ok always holds the id being looked up, so when a lookup returns null it still
    // names that view. For example, if title, subtitle and image are found but detail_view is not,
    // ok is ViewIds.detail_view when control falls out of the nesting.
    int ok = ViewIds.title_view;
    MaterialTextView materialTextView = view.findViewById(ok);
    if (materialTextView != null) {
      ok = ViewIds.form_subtitle_view;
      MaterialTextView subtitleView = view.findViewById(ok);
      if (subtitleView != null) {
        ok = ViewIds.image_view;
        ImageView imageView = view.findViewById(ok);
        if (imageView != null) {
          ok = ViewIds.detail_view;
          MaterialTextView detailView = view.findViewById(ok);
          if (detailView != null) {
            ok = ViewIds.form_value_view;
            MaterialTextView valueView = view.findViewById(ok);
            if (valueView != null) {
              ok = ViewIds.primary_button;
              MaterialButton materialButton = view.findViewById(ok);
              if (materialButton != null) {
                ok = ViewIds.action_row;
                LinearLayout linearLayout = view.findViewById(ok);
                if (linearLayout != null) {
                  ok = ViewIds.secondary_button;
                  MaterialButton secondaryButton = view.findViewById(ok);
                  if (secondaryButton != null) {
                    return new FormBinding((LinearLayout) view, materialTextView, subtitleView, imageView, detailView, valueView, materialButton, linearLayout, secondaryButton);
                  }
                }
              }
            }
          }
        }
      }
    }
    // ok holds the id of the first view that was not found
    String missing = view.getResources().getResourceName(ok);
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Inflates the layout and binds it, adding it to {@code viewGroup} when {@code hasParent} is set.
   */
  public static FormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean hasParent) {
    // Passing viewGroup while attachToRoot is false lets the inflater derive layout params from
    // the parent without attaching, and the view is added explicitly below instead.
    View inflate = layoutInflater.inflate(LayoutIds.form, viewGroup, false);
    if (hasParent) {
      // With hasParent true, viewGroup must be non-null or addView throws. The child is attached
      // before bind runs, and bind searches only the inflated subtree.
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
