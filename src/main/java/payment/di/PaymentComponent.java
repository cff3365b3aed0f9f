/*
 * Member-less interface inheriting ItemProvider, fixed to the PaymentViewModel type.
 */
package payment.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.payment.presentation.PaymentViewModel;

public interface PaymentComponent extends ItemProvider<PaymentViewModel> {
}
