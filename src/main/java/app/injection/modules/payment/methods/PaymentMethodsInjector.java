/*
 * Types ItemProvider to PaymentMethodsViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.methods;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.methods.PaymentMethodsViewModel;

public interface PaymentMethodsInjector extends ItemProvider<PaymentMethodsViewModel> {

}
