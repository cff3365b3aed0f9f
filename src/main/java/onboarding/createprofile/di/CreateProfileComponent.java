/*
 * Injector for CreateProfileFragment, with a nested Builder that extends AndroidInjector.Factory
 * for that fragment.
 */
package onboarding.createprofile.di;

import com.fentetix.onboarding.createprofile.CreateProfileFragment;
import dagger.android.AndroidInjector;

public interface CreateProfileComponent extends AndroidInjector<CreateProfileFragment> {
    interface Builder extends AndroidInjector.Factory<CreateProfileFragment> {
    }
}
