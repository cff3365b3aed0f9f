/*
 * Interface with no members of its own, extending ItemProvider for LoyaltyInfoViewModel.
 */
package rental.loyalty.info.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoViewModel;

public interface LoyaltyInfoComponent extends ItemProvider<LoyaltyInfoViewModel> {
}
