/*
 * Gives typed references to a swipeable list item whose root is a SwipeItemLayout containing a
 * background layout, a content layout, two icons and three text views. inflate creates swipe_item
 * without attaching it, optionally adds it to parent, and passes the root to bind. bind resolves
 * the children by id and treats the root itself as swipeLayout. Four views are exposed under two
 * field names each, so each pair of fields points to the same view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.LayoutIds;
import app.resources.ids3.ViewIds;

import com.fentetix.payment.presentation.widget.recyclerviewswipe.SwipeItemLayout;

public final class SwipeItemBinding implements ViewBinding {
  @NonNull private final SwipeItemLayout rootView;

  @NonNull public final FrameLayout backgroundLayout;

  /**
   * This is the same FrameLayout as backgroundLayout. In the same way, defaultIcon,
   * silSwipeContainer and text refer to rightIcon, swipeLayout and titleText.
   */
  @NonNull public final FrameLayout silSwipeContainerRightButton;
  @NonNull public final TextView captionText;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ImageView leftIcon;

  @NonNull public final ImageView rightIcon;

  @NonNull public final ImageView defaultIcon;
  @NonNull public final TextView subtitleText;

  /**
   * This is not a child lookup: bind sets it to the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull public final SwipeItemLayout swipeLayout;

  @NonNull public final SwipeItemLayout silSwipeContainer;
  @NonNull public final TextView titleText;

  @NonNull public final TextView text;
  private SwipeItemBinding(@NonNull SwipeItemLayout rootView,
      @NonNull FrameLayout backgroundLayout, @NonNull ImageView leftIcon,
      @NonNull LinearLayout contentLayout, @NonNull ImageView rightIcon,
      @NonNull SwipeItemLayout swipeLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.silSwipeContainerRightButton = backgroundLayout;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.defaultIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.swipeLayout = swipeLayout;
    this.silSwipeContainer = swipeLayout;
    this.titleText = titleText;
    this.text = titleText;
  }

  @Override
  @NonNull
  public SwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only so that parent supplies layout params. The flag
    // decides whether it is attached, and a true flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.swipe_item_background_layout;
      FrameLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = ViewIds.swipe_item_left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.swipe_item_content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.swipe_item_right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root is cast after four lookups, so a root of the wrong type throws ClassCastException
      // before the three text lookups run.
      SwipeItemLayout swipeLayout = (SwipeItemLayout) rootView;

      id = ViewIds.swipe_item_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.swipe_item_subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.swipe_item_caption_text;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and swipeLayout end up as
      // the same instance.
      return new SwipeItemBinding((SwipeItemLayout) rootView, backgroundLayout, leftIcon,
          contentLayout, rightIcon, swipeLayout, titleText, subtitleText, captionText);
    }
    // Example: if the background layout, both icons and the content layout are found but
    // subtitleText is missing, id is swipe_item_subtitle_text, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
