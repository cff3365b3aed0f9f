/*
 * Types ItemProvider to AddPaymentMethodViewModel; the interface adds no further members itself.
 */
package app.injection.modules.payment.addcard;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.addcard.AddPaymentMethodViewModel;

public interface AddCardInjector extends ItemProvider<AddPaymentMethodViewModel> {

}
