/*
 * Declares nothing itself; it only inherits ItemProvider, typed to TermsViewModel.
 */
package settings.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.settings.legal.terms.TermsViewModel;

public interface LegalDetailComponent extends ItemProvider<TermsViewModel> {
}
