/*
 * Gives typed access to the views of one package row: inflate builds the row from item_package and
 * bind looks up ten required children by id, throwing if any is absent. The binding holds only
 * view references and no data; callers fill the text fields and use contentLayout for the row
 * body. Because bind stops at the first missing id, a layout lacking several views reports only
 * the first in lookup order, starting with packagePriceView.
 */
package app.core.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetix.bolt.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_package: the header, title, prices and discount of one package.
 */
public final class ItemPackageBinding implements ViewBinding {

  /**
   * Handed out through getRoot; bind casts the given view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ConstraintLayout but found by R.id.packagePriceView, not by an id named contentLayout;
   * if that id sits on another view type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView packageHeader;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView packageSubTitle;

  @NonNull
  public final TextView packageVerification;

  @NonNull
  public final TextView packageOriginalPrice;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final TextView packageDiscount;

  @NonNull
  public final ImageView packageArrowNext;

  /**
   * Held as a plain View, so the layout may use any view type for packageTax without breaking
   * bind.
   */
  @NonNull
  public final View packageTax;

  /**
   * Private, so every instance comes from bind with all ten views non-null.
   */
  private ItemPackageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView packageHeader,
      @NonNull TextView packageTitle, @NonNull TextView packageSubTitle,
      @NonNull TextView packageVerification, @NonNull TextView packageOriginalPrice,
      @NonNull TextView packagePrice, @NonNull TextView packageDiscount,
      @NonNull ImageView packageArrowNext, @NonNull View packageTax) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.packageHeader = packageHeader;
    this.packageTitle = packageTitle;
    this.packageSubTitle = packageSubTitle;
    this.packageVerification = packageVerification;
    this.packageOriginalPrice = packageOriginalPrice;
    this.packagePrice = packagePrice;
    this.packageDiscount = packageDiscount;
    this.packageArrowNext = packageArrowNext;
    this.packageTax = packageTax;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build the row's
    // LayoutParams without adding it; the row is added only when attachToParent is true, and bind
    // runs either way.
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The row's content carries the id PackagesFragment reads its transition name from.
      id = R.id.packagePriceView;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Each later lookup runs only if every earlier one succeeded, since a miss breaks out of the
      // block.
      id = R.id.packageHeader;
      TextView packageHeader = rootView.findViewById(id);
      if (packageHeader == null) {
        break missingId;
      }

      id = R.id.packageTitle;
      TextView packageTitle = rootView.findViewById(id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.packageSubTitle;
      TextView packageSubTitle = rootView.findViewById(id);
      if (packageSubTitle == null) {
        break missingId;
      }

      id = R.id.packageVerification;
      TextView packageVerification = rootView.findViewById(id);
      if (packageVerification == null) {
        break missingId;
      }

      id = R.id.packageOriginalPrice;
      TextView packageOriginalPrice = rootView.findViewById(id);
      if (packageOriginalPrice == null) {
        break missingId;
      }

      id = R.id.packagePrice;
      TextView packagePrice = rootView.findViewById(id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.packageDiscount;
      TextView packageDiscount = rootView.findViewById(id);
      if (packageDiscount == null) {
        break missingId;
      }

      id = R.id.packageArrowNext;
      ImageView packageArrowNext = rootView.findViewById(id);
      if (packageArrowNext == null) {
        break missingId;
      }

      id = R.id.packageTax;
      // Unlike the others, this lookup accepts any View subtype.
      View packageTax = rootView.findViewById(id);
      if (packageTax == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a view of any other type fails this cast.
      return new ItemPackageBinding((FrameLayout) rootView, contentLayout, packageHeader, packageTitle, packageSubTitle, packageVerification, packageOriginalPrice, packagePrice, packageDiscount, packageArrowNext, packageTax);
    }
    // The reported id is the one from the last lookup tried, that is, the first view found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
