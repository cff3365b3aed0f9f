/*
 * Gives typed access to the five children that view_titled_horizontal_row adds to a host
 * ViewGroup. inflate puts the layout's children into the given parent and then calls bind on that
 * parent, so the binding's root is the host itself rather than a view of its own. bind can also be
 * called directly on a host whose children are already in place.
 */
package com.fentetix.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_titled_horizontal_row: the start icon, title, text, value and end icon merged into a TitledHorizontalRow.
 */
public final class ViewTitledHorizontalRowBinding implements ViewBinding {

  /**
   * This is the host ViewGroup passed to inflate or bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView endIcon;

  private ViewTitledHorizontalRowBinding(@NonNull View rootView,
      @NonNull ImageView startIcon, @NonNull TextView sectionTitle, @NonNull TextView sectionText,
      @NonNull TextView valueText, @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.sectionTitle = sectionTitle;
    this.sectionText = sectionText;
    this.valueText = valueText;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitledHorizontalRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is a merge: its children go straight into the parent, which is the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the children to it directly, so no returned
    // view is kept; bind then finds the children inside parent.
    inflater.inflate(R.layout.view_titled_horizontal_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTitledHorizontalRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // findViewById searches the whole host, so if the host already holds another view with one of
    // these ids, whichever view the search reaches first is bound.
    missingId: {
      id = R.id.startIcon;
      ImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sectionText;
      TextView sectionText = rootView.findViewById(id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      return new ViewTitledHorizontalRowBinding(rootView, startIcon, sectionTitle, sectionText, valueText, endIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
