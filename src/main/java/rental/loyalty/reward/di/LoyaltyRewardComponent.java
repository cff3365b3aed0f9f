/*
 * Empty beyond its supertype: ItemProvider, fixed to the LoyaltyRewardViewModel type.
 */
package rental.loyalty.reward.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.rental.presentation.loyalty.reward.LoyaltyRewardViewModel;

public interface LoyaltyRewardComponent extends ItemProvider<LoyaltyRewardViewModel> {
}
