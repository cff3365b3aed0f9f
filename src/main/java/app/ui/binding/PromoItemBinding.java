/*
 * Binds a promo card: a ConstraintLayout root with description, image and title views and a "more"
 * TextView. Only bind exists. DrawerBinding calls it on its packages banner, so an exception
 * thrown here surfaces from DrawerBinding.bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.intercom.android.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PromoItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView title;

  private PromoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView moreBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.moreBtn = moreBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // moreBtn is looked up by the ID named more from the fully qualified R class, while the
      // other three IDs come from the imported R. The field name does not match the ID name.
      id = com.fentetix.bolt.R.id.more;
      TextView moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order above: description, image, moreBtn,
      // title.
      return new PromoItemBinding((ConstraintLayout) rootView, description, image, moreBtn, title);
    }
    // A missing more view yields a message ending in :id/more, not moreBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
