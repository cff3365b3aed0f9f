/*
 * Interface with no members of its own, inheriting ItemProvider for TruckerViewModel.
 */
package trucker.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.trucker.presentation.TruckerViewModel;

public interface TruckerComponent extends ItemProvider<TruckerViewModel> {
}
