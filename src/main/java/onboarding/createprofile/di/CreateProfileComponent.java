package onboarding.createprofile.di;

import com.fentetix.onboarding.createprofile.CreateProfileFragment;
import f.b.b_2;

/**
 * Injector for CreateProfileFragment, built through its nested Builder.
 */
public interface CreateProfileComponent extends b_2<CreateProfileFragment> {
    interface Builder extends b_2.a<CreateProfileFragment> {
    }
}
