/*
 * Types ItemProvider to CodeVerificationViewModel; the interface declares no members of its own.
 */
package app.injection.modules.codeverification.verify;

import app.viewmodel.source.ItemProvider;

import com.fentetix.codeverification.presentation.verify.CodeVerificationViewModel;

public interface CodeVerifyInjector extends ItemProvider<CodeVerificationViewModel> {

}
