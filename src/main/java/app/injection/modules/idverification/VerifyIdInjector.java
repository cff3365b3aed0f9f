/*
 * Types ItemProvider to VerifyIdViewModel; the interface adds no further members itself.
 */
package app.injection.modules.idverification;

import app.viewmodel.source.ItemProvider;

import com.fentetix.idverification.presentation.verifyid.VerifyIdViewModel;

public interface VerifyIdInjector extends ItemProvider<VerifyIdViewModel> {

}
