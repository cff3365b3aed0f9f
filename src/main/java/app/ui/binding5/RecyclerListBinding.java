/*
 * Binds a LinearLayout root that holds an included header row, exposed through a nested
 * ButtonRowBinding, and a RecyclerView, and throws with the resource name of the first of the two
 * views not found.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.ids3.ViewIds;

public final class RecyclerListBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ButtonRowBinding headerBinding;

  /**
   * Holds the same ButtonRowBinding object as headerBinding, just as paymentMethods below holds
   * the same RecyclerView as content.
   */
  public final ButtonRowBinding emptyLayout;
  public final RecyclerView content;

  public final RecyclerView paymentMethods;
  private RecyclerListBinding(
      LinearLayout rootView,
      ButtonRowBinding headerBinding,
      RecyclerView content
  ) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.emptyLayout = headerBinding;
    this.content = content;
    this.paymentMethods = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecyclerListBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.header;
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // Runs only once the included view exists; anything ButtonRowBinding.bind throws escapes
      // uncaught before content is checked.
      ButtonRowBinding headerBinding = ButtonRowBinding.bind(headerView);

      id = ViewIds.content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      return new RecyclerListBinding((LinearLayout) rootView, headerBinding, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
