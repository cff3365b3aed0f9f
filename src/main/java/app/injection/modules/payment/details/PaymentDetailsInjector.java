/*
 * Types ItemProvider to PaymentMethodViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.details;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.paymentmethods.PaymentMethodViewModel;

public interface PaymentDetailsInjector extends ItemProvider<PaymentMethodViewModel> {

}
