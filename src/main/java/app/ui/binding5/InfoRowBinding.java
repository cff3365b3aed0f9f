/*
 * Gives typed references to a LinearLayout row with leading and trailing icons and three text
 * views, and exposes each text view under two field names. inflate creates the info_row layout
 * without attaching it, optionally adds it to parent, and passes it to bind. bind resolves the
 * five children by id and throws with the resource name of the first one that is missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.LayoutIds;
import app.resources.ids3.ViewIds;

public final class InfoRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView detailText;

  /**
   * historyDate is the same TextView as detailText. In the same way, historyType and historyPrice
   * refer to titleText and valueText, so either name reaches the same view.
   */
  @NonNull public final TextView historyDate;
  @NonNull public final ImageView leadingIcon;

  @NonNull public final TextView titleText;

  @NonNull public final TextView historyType;
  @NonNull public final ImageView trailingIcon;

  @NonNull public final TextView valueText;

  @NonNull public final TextView historyPrice;
  /**
   * Only five child views are passed in; the three alias fields are filled from them here.
   */
  private InfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText,
      @NonNull ImageView leadingIcon, @NonNull TextView titleText, @NonNull ImageView trailingIcon,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.historyDate = detailText;
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.historyType = titleText;
    this.trailingIcon = trailingIcon;
    this.valueText = valueText;
    this.historyPrice = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.info_row, parent, false);
    if (attachToParent) {
      // addView on a null parent throws NullPointerException, so attachToParent set to true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.info_row_leading_icon;
      ImageView leadingIcon = rootView.findViewById(id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.info_row_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.info_row_trailing_icon;
      ImageView trailingIcon = rootView.findViewById(id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.info_row_value_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // detailText is looked up last, although it is the constructor's first child argument. When
      // several children are missing, only the first one in this lookup order is reported.
      id = ViewIds.info_row_detail_text;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new InfoRowBinding((LinearLayout) rootView, detailText, leadingIcon, titleText, trailingIcon, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
