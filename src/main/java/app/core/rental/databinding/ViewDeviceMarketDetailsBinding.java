/*
 * Gives typed access to a details block whose LinearLayout root holds a logo image, a name, an
 * instructions text and an action button. inflate builds it from view_device_market_details and
 * passes the result to bind, which looks up the four children in a fixed order; a returned binding
 * always holds all of them, and the first missing one makes bind throw with its resource name. The
 * binding only holds references, so callers set the logo, texts and button behaviour themselves.
 */
package app.core.rental.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds view_device_market_details: the market logo, name, instructions and action button.
 */
public final class ViewDeviceMarketDetailsBinding implements ViewBinding {

  /**
   * Handed out through getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView marketLogoIv;

  @NonNull
  public final TextView marketNameTv;

  @NonNull
  public final TextView marketInstructionsTv;

  /**
   * A MaterialButton, so if that id sits on a plain view the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton marketActionBtn;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private ViewDeviceMarketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView marketLogoIv, @NonNull TextView marketNameTv,
      @NonNull TextView marketInstructionsTv, @NonNull MaterialButton marketActionBtn) {
    this.rootView = rootView;
    this.marketLogoIv = marketLogoIv;
    this.marketNameTv = marketNameTv;
    this.marketInstructionsTv = marketInstructionsTv;
    this.marketActionBtn = marketActionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceMarketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build the root's
    // LayoutParams from the XML without adding it; the view is added only when attachToParent is
    // true, and bind runs either way.
    View root = inflater.inflate(R.layout.view_device_market_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view and its descendants; the view must be the layout's own root, because
   * it is cast to LinearLayout when the binding is built.
   */
  @NonNull
  public static ViewDeviceMarketDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a miss it still holds the id that was not found and
      // the message below names it.
      id = R.id.marketLogoIv;
      ImageView marketLogoIv = rootView.findViewById(id);
      if (marketLogoIv == null) {
        break missingId;
      }

      id = R.id.marketNameTv;
      TextView marketNameTv = rootView.findViewById(id);
      if (marketNameTv == null) {
        break missingId;
      }

      id = R.id.marketInstructionsTv;
      TextView marketInstructionsTv = rootView.findViewById(id);
      if (marketInstructionsTv == null) {
        break missingId;
      }

      id = R.id.marketActionBtn;
      MaterialButton marketActionBtn = rootView.findViewById(id);
      if (marketActionBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a view of any other type fails this cast.
      return new ViewDeviceMarketDetailsBinding((LinearLayout) rootView, marketLogoIv, marketNameTv, marketInstructionsTv, marketActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name, so a layout missing a view fails on
    // the first bind rather than later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
