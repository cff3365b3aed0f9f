/*
 * Adds no members; it only extends ItemProvider for LockViewModel.
 */
package rental.lock.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.rental.presentation.lock.LockViewModel;

public interface RentalLockComponent extends ItemProvider<LockViewModel> {
}
