/*
 * Gives typed access to a card layout with a ConstraintLayout root and seven required children:
 * three images and four text views. The inflate method creates the tree from LayoutIds.item_card
 * and passes it to bind. The bind method looks up each child by id and builds the holder only
 * after all seven are found. A missing child throws NullPointerException naming its resource id,
 * so a returned instance has no null field.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ItemCardBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final ImageView iconStart;

  /**
   * Found under ViewIds.icon_view, the id that ItemTextBinding also uses for its iconView.
   */
  public final ImageView iconEnd;

  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final ImageView badgeImage;

  public final MaterialTextView captionView;

  public final MaterialTextView footerView;

  private ItemCardBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView iconEnd, MaterialTextView materialTextView, MaterialTextView subtitleView, ImageView badgeImage, MaterialTextView captionView, MaterialTextView footerView) {
    this.rootView = constraintLayout;
    this.iconStart = imageView;
    this.iconEnd = iconEnd;
    this.titleView = materialTextView;
    this.subtitleView = subtitleView;
    this.badgeImage = badgeImage;
    this.captionView = captionView;
    this.footerView = footerView;
  }

  /**
   * Binds Android views from {@code view} into a generated view-binding holder.
   *
   * @param view Android {@code View}
   * @return built {@code app.ui.binding4.ItemCardBinding} ready for display
   */
  public static ItemCardBinding bind(View view) {
    // Each step stores the next id in ok before the lookup. If, say, badge_image is absent, ok is
    // still ViewIds.badge_image when the nesting exits, and the message names it.
    int ok = ViewIds.icon_start;
    ImageView imageView = view.findViewById(ok);
    if (imageView != null) {
      ok = ViewIds.icon_view;
      ImageView iconEnd = view.findViewById(ok);
      if (iconEnd != null) {
        ok = ViewIds.card_title_view;
        MaterialTextView materialTextView = view.findViewById(ok);
        if (materialTextView != null) {
          ok = ViewIds.card_subtitle_view;
          MaterialTextView subtitleView = view.findViewById(ok);
          if (subtitleView != null) {
            ok = ViewIds.badge_image;
            ImageView badgeImage = view.findViewById(ok);
            if (badgeImage != null) {
              ok = ViewIds.caption_view;
              MaterialTextView captionView = view.findViewById(ok);
              if (captionView != null) {
                ok = ViewIds.card_footer_view;
                MaterialTextView footerView = view.findViewById(ok);
                if (footerView != null) {
                  // The root is cast to ConstraintLayout, so binding a tree with another root type
                  // throws ClassCastException here.
                  return new ItemCardBinding((ConstraintLayout) view, imageView, iconEnd, materialTextView, subtitleView, badgeImage, captionView, footerView);
                }
              }
            }
          }
        }
      }
    }
    // ok holds the id of the first view that was not found
    String missing = view.getResources().getResourceName(ok);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Inflates the layout and binds it, adding it to {@code viewGroup} when {@code hasParent} is set.
   */
  public static ItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean hasParent) {
    // viewGroup supplies layout params for the root while attachToRoot stays false. Attachment,
    // when asked for, happens on the next lines before binding.
    View inflate = layoutInflater.inflate(LayoutIds.item_card, viewGroup, false);
    if (hasParent) {
      // Requires a non-null viewGroup whenever hasParent is true.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
