package app.injection.modules.prepaid;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.prepaid.autoreload.TopUpViewModel;

/**
 * Binds TopUpViewModel (the auto-reload screens' view model) to the ItemProvider contract; declares no members itself.
 */
public interface PrepaidDetailInjector extends ItemProvider<TopUpViewModel> {

}
