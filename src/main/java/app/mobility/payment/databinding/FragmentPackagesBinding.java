/*
 * View binding for the packages fragment. bind resolves the info icon, the package RecyclerView,
 * an included empty-state layout and the pay-per-ride button under a LinearLayout root, then
 * builds the binding through the private constructor. The included layout is looked up as a plain
 * View and then wrapped by TextViewBinding.bind, so its own children are checked by that binding
 * rather than here.
 */
package app.mobility.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.TextViewBinding;
import com.fentetix.bolt.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_packages: the package list, its empty label, the info icon and the pay-per-ride button.
 */
public final class FragmentPackagesBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView packagesInfo;

  @NonNull
  public final RecyclerView packages;

  @NonNull
  public final TextViewBinding emptyLayout;

  @NonNull
  public final MaterialButton payPerRide;

  private FragmentPackagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView packagesInfo,
      @NonNull RecyclerView packages, @NonNull TextViewBinding emptyLayout,
      @NonNull MaterialButton payPerRide) {
    this.rootView = rootView;
    this.packagesInfo = packagesInfo;
    this.packages = packages;
    this.emptyLayout = emptyLayout;
    this.payPerRide = payPerRide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackagesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.packagesInfo;
      ImageView packagesInfo = rootView.findViewById(id);
      if (packagesInfo == null) {
        break missingId;
      }

      id = R.id.packages;
      RecyclerView packages = rootView.findViewById(id);
      if (packages == null) {
        break missingId;
      }

      // If the include itself is missing, the break names emptyLayout; a missing child inside it
      // fails within TextViewBinding.bind instead, after packagesInfo and packages were found.
      id = R.id.emptyLayout;
      View emptyLayoutView = rootView.findViewById(id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      TextViewBinding emptyLayout = TextViewBinding.bind(emptyLayoutView);

      id = R.id.payPerRide;
      MaterialButton payPerRide = rootView.findViewById(id);
      if (payPerRide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the fragment layout's root is not a LinearLayout,
      // and the RecyclerView gets no adapter from this class.
      return new FragmentPackagesBinding((LinearLayout) rootView, packagesInfo, packages, emptyLayout, payPerRide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
