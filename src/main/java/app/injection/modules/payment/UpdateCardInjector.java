/*
 * Types ItemProvider to UpdateCardViewModel; the interface adds no further members itself.
 */
package app.injection.modules.payment;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.updatecard.UpdateCardViewModel;

public interface UpdateCardInjector extends ItemProvider<UpdateCardViewModel> {

}
