/*
 * Types ItemProvider to PromoCodeViewModel; the interface adds no members itself.
 */
package app.injection.modules.promocode;

import app.viewmodel.source.ItemProvider;

import com.fentetix.promocode.presentation.PromoCodeViewModel;

public interface PromoCodeInjector extends ItemProvider<PromoCodeViewModel> {

}
