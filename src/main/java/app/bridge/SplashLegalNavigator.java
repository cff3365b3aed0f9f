/*
 * Maps two onboarding callbacks onto screens: completing onboarding starts the splash activity
 * from the context, and the fragment hook opens the legal activity in SHOW_ALL mode. Neither
 * method keeps state; each only null-checks its argument before handing it on.
 */
package app.bridge;

import android.content.Context;

import app.ui.base.BaseFragment;
import com.fentetix.bolt.splash.presentation.SplashActivity;
import com.fentetix.onboarding.delegate.OnboardingDelegate;
import com.fentetix.settings.legal.LegalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashLegalNavigator implements OnboardingDelegate {
    @Override
    public void completeOnboarding(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SplashActivity.Companion.start(context);
    }

    @Override
    public void attachViewModel(BaseFragment<?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The URL is left at its default, null.
        LegalActivity.companion.startFromFragment(fragment, LegalActivity.Mode.SHOW_ALL, null);
    }
}
