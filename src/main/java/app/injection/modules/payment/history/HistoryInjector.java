/*
 * Types ItemProvider to PaymentMethodCheckViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.history;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.history.PaymentMethodCheckViewModel;

public interface HistoryInjector extends ItemProvider<PaymentMethodCheckViewModel> {

}
