/*
 * Types ItemProvider to PrepaidViewModel; the interface adds no members itself.
 */
package app.injection.modules.prepaid;

import app.viewmodel.source.ItemProvider;

import com.fentetix.payment.presentation.prepaid.PrepaidViewModel;

public interface PrepaidInjector extends ItemProvider<PrepaidViewModel> {

}
