/*
 * Types ItemProvider to PaymentHistoryViewModel; the interface declares no members of its own.
 */
package app.injection.modules.payment.history;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.history.PaymentHistoryViewModel;

public interface HistoryPresenterInjector extends ItemProvider<PaymentHistoryViewModel> {

}
