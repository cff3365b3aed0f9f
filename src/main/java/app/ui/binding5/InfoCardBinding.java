/*
 * Gives typed references to a card rooted in a ConstraintLayout that holds an icon, a barrier, a
 * styled text view and seven plain text views. inflate creates the card layout without attaching
 * it, optionally adds it to the parent, and passes it to bind. bind resolves each child by id and
 * builds the binding only once all of them are found. contentLayout is not looked up; it is the
 * root itself, so getRoot and contentLayout return the same object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.LayoutIds;
import app.resources.ids3.ViewIds;

import com.fentetix.core.presentation.widget.BoltTextView;

public final class InfoCardBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which other views are positioned against according to the edges of
   * the views it references, rather than a visible view.
   */
  @NonNull public final Barrier  endBarrier;

  @NonNull public final TextView  bottomText;

  @NonNull public final BoltTextView  styledText;

  @NonNull public final ConstraintLayout  contentLayout;

  @NonNull public final TextView  footnoteText;

  @NonNull public final ImageView  iconImage;

  @NonNull public final TextView  leftText;

  @NonNull public final TextView  priceText;

  @NonNull public final TextView  rightText;

  @NonNull public final TextView  subtitleText;

  @NonNull public final TextView  titleText;

  /**
   * The parameter order differs from both the field order and the lookup order in bind. A new
   * child must be placed in the same slot both here and in the call inside bind.
   */
  private InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView  bottomText,
      @NonNull BoltTextView  styledText, @NonNull ConstraintLayout  contentLayout,
      @NonNull TextView  footnoteText, @NonNull ImageView  iconImage,
      @NonNull Barrier  endBarrier, @NonNull TextView  leftText, @NonNull TextView  priceText,
      @NonNull TextView  rightText, @NonNull TextView  subtitleText,
      @NonNull TextView  titleText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.styledText = styledText;
    this.contentLayout = contentLayout;
    this.footnoteText = footnoteText;
    this.iconImage = iconImage;
    this.endBarrier = endBarrier;
    this.leftText = leftText;
    this.priceText = priceText;
    this.rightText = rightText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so parent only supplies layout
    // params; attaching is left to the flag.
    View root = inflater.inflate(LayoutIds.card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.card_icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.card_end_barrier;
      Barrier endBarrier = rootView.findViewById(id);
      if (endBarrier == null) {
        break missingId;
      }

      id = ViewIds.card_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.card_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // This comes from the root rather than a lookup, so it cannot fail as a missing view. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining six
      // lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.card_styled_text;
      // The result is cast to the custom text view class on assignment. A view with this id but a
      // different type throws ClassCastException instead of reaching the missing-id path.
      BoltTextView styledText = rootView.findViewById(id);
      if (styledText == null) {
        break missingId;
      }

      id = ViewIds.card_left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = ViewIds.card_right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = ViewIds.card_bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = ViewIds.card_price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.card_footnote_text;
      TextView footnoteText = rootView.findViewById(id);
      if (footnoteText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above.
      return new InfoCardBinding((ConstraintLayout) rootView, bottomText, styledText, contentLayout, footnoteText, iconImage, endBarrier, leftText, priceText, rightText, subtitleText, titleText);
    }
    // id is the one that failed. For example, if iconImage and endBarrier are found but titleText
    // is missing, the message carries the resource name of card_title_text, and later ids are
    // never queried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
