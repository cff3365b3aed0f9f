/*
 * Injector for VerifyPhoneNumberFragment, whose nested Builder extends AndroidInjector.Factory for
 * that same fragment.
 */
package onboarding.verifyphone.di;

import com.fentetix.onboarding.verifyphone.VerifyPhoneNumberFragment;
import dagger.android.AndroidInjector;

public interface VerifyPhoneComponent extends AndroidInjector<VerifyPhoneNumberFragment> {
    interface Builder extends AndroidInjector.Factory<VerifyPhoneNumberFragment> {
    }
}
