/*
 * Declares nothing itself; it extends ItemProvider for the unlock LoadingViewModel type.
 */
package rental.unlock.loading.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.rental.presentation.unlock.loading.LoadingViewModel;

public interface UnlockLoadingComponent extends ItemProvider<LoadingViewModel> {
}
