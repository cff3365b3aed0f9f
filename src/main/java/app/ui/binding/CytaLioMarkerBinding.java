/*
 * Wraps the marker layout's FrameLayout root with its icon, background icon, message and title
 * views. inflate creates the layout, attaches it if asked, and passes it to bind. bind checks the
 * four children in a fixed order and throws on the first absent one. That order therefore decides
 * which ID is reported when several views are missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.intercom.android.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CytaLioMarkerBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private CytaLioMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconBg, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconBg = iconBg;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CytaLioMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that the root gets layout params from it. With false, the call returns
    // the inflated root itself rather than parent.
    View root = inflater.inflate(com.fentetix.bolt.R.layout.view_marker_parking_hub, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CytaLioMarkerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The icon, message and title IDs come from the imported R class, while iconBg comes from
      // the fully qualified R class. All four are searched under the same rootView.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = com.fentetix.bolt.R.id.iconBg;
      ImageView iconBg = rootView.findViewById(id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all four lookups succeed. A root of another type
      // therefore fails with a ClassCastException rather than the missing-view message.
      return new CytaLioMarkerBinding((FrameLayout) rootView, icon, iconBg, message, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing title yields a message ending in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
