/*
 * Member-less interface extending ItemProvider with UnlockViewModel as the type.
 */
package rental.unlock.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.rental.presentation.unlock.UnlockViewModel;

public interface UnlockComponent extends ItemProvider<UnlockViewModel> {
}
