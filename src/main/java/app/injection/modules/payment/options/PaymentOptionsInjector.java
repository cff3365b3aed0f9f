/*
 * Types ItemProvider to PaymentDetailsViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.options;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.details.PaymentDetailsViewModel;

public interface PaymentOptionsInjector extends ItemProvider<PaymentDetailsViewModel> {

}
