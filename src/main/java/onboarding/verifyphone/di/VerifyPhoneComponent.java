package onboarding.verifyphone.di;

import com.fentetix.onboarding.verifyphone.VerifyPhoneNumberFragment;
import f.b.b_2;

/**
 * Injector for VerifyPhoneNumberFragment, built through its nested Builder.
 */
public interface VerifyPhoneComponent extends b_2<VerifyPhoneNumberFragment> {
    interface Builder extends b_2.a<VerifyPhoneNumberFragment> {
    }
}
