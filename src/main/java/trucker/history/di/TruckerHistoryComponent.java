/*
 * Declares nothing itself; it only extends ItemProvider, typed to TruckerHistoryViewModel.
 */
package trucker.history.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.trucker.presentation.history.TruckerHistoryViewModel;

public interface TruckerHistoryComponent extends ItemProvider<TruckerHistoryViewModel> {
}
