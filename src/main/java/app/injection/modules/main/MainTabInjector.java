package app.injection.modules.main;

import app.viewmodel.source.ItemProvider;

import com.fentetix.bolt.presentation.main.home.CustomerMapViewModel;

/**
 * Binds CustomerMapViewModel to the ItemProvider contract; declares no members itself.
 */
public interface MainTabInjector extends ItemProvider<CustomerMapViewModel> {

}
