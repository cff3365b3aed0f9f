package onboarding.corporate.di;

import com.fentetix.onboarding.corporate.CorporateAccessFragment;
import f.b.b_2;

/**
 * Injector for CorporateAccessFragment, built through its nested Builder.
 */
public interface CorporateAccessComponent extends b_2<CorporateAccessFragment> {
    interface Builder extends b_2.a<CorporateAccessFragment> {
    }
}
