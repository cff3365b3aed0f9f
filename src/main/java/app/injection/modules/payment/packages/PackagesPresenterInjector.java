/*
 * Types ItemProvider to PackagesViewModel; the interface adds no further members itself.
 */
package app.injection.modules.payment.packages;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.packages.PackagesViewModel;

public interface PackagesPresenterInjector extends ItemProvider<PackagesViewModel> {

}
