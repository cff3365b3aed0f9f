package app.injection.modules.prepaid;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.prepaid.autoreload.AutoReloadViewModel;

/**
 * Binds AutoReloadViewModel to the ItemProvider contract; declares no members itself.
 */
public interface PrepaidDetailInjector extends ItemProvider<AutoReloadViewModel> {

}
