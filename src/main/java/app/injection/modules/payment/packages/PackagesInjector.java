/*
 * Types ItemProvider to PackageViewModel; the interface adds no further members itself.
 */
package app.injection.modules.payment.packages;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.packages.details.PackageViewModel;

public interface PackagesInjector extends ItemProvider<PackageViewModel> {

}
