/*
 * Interface with no members of its own, extending ItemProvider for LegalViewModel.
 */
package settings.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.settings.legal.LegalViewModel;

public interface LegalComponent extends ItemProvider<LegalViewModel> {
}
