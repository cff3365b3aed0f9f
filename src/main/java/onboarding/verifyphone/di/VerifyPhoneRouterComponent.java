/*
 * Declares nothing itself; it extends ItemProvider with VerifyPhoneViewModel as the type.
 */
package onboarding.verifyphone.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.onboarding.verifyphone.VerifyPhoneViewModel;

public interface VerifyPhoneRouterComponent extends ItemProvider<VerifyPhoneViewModel> {
}
