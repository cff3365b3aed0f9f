/*
 * Types ItemProvider to AddScooterToCategoryViewModel; the interface declares no members of its
 * own.
 */
package app.injection.modules.category;

import app.viewmodel.source.ItemProvider;

import com.fentetix.trucker.presentation.category.AddScooterToCategoryViewModel;

public interface CategoryPresenterInjector extends ItemProvider<AddScooterToCategoryViewModel> {

}
