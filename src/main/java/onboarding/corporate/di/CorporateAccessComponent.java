/*
 * Injector for CorporateAccessFragment; its nested Builder extends AndroidInjector.Factory for the
 * same fragment type.
 */
package onboarding.corporate.di;

import com.fentetix.onboarding.corporate.CorporateAccessFragment;
import dagger.android.AndroidInjector;

public interface CorporateAccessComponent extends AndroidInjector<CorporateAccessFragment> {
    interface Builder extends AndroidInjector.Factory<CorporateAccessFragment> {
    }
}
