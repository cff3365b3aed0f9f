/*
 * Types ItemProvider to LoggedInUserPhoneVerificationViewModel; the interface declares no methods
 * or fields of its own.
 */
package app.injection.modules.codeverification.request;

import app.viewmodel.source.ItemProvider;

import com.fentetix.codeverification.presentation.phone.LoggedInUserPhoneVerificationViewModel;

public interface CodeRequestInjector extends ItemProvider<LoggedInUserPhoneVerificationViewModel> {

}
