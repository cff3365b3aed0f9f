/*
 * Interface with no members of its own, extending ItemProvider for CorporateAccessViewModel.
 */
package onboarding.corporate.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.onboarding.corporate.CorporateAccessViewModel;

public interface CorporateComponent extends ItemProvider<CorporateAccessViewModel> {
}
