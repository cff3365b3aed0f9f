/*
 * Singleton screen that opens VerifyIdActivity from a fragment with the ADDITIONAL_RIDER
 * verification type. The private constructor keeps INSTANCE the only object, and launchFragment
 * rejects a null fragment before starting the activity.
 */
package app.verification.screens;

import com.fentetix.idverification.presentation.verifyid.VerifyIdActivity;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class AdditionalRiderScreen extends ScreenLauncher {

    public static final AdditionalRiderScreen INSTANCE = new AdditionalRiderScreen();

    private AdditionalRiderScreen() {
        // No activity class: launchFragment below is overridden.
        super();
    }

    @Override
    public void launchFragment(BaseFragment<?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        VerifyIdActivity.Companion.startFromFragment(fragment, VerifyIdActivity.VerificationType.ADDITIONAL_RIDER);
    }
}
