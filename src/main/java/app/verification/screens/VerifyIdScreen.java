/*
 * Singleton screen that starts VerifyIdActivity from an activity through launch, using the
 * launcher's default entry point. INSTANCE is the only object, since the constructor is private,
 * and a null activity is rejected before anything starts.
 */
package app.verification.screens;

import com.fentetix.idverification.presentation.verifyid.VerifyIdActivity;

import app.ui.base.BaseActivity;
import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyIdScreen extends ScreenLauncher {

    public static final VerifyIdScreen INSTANCE = new VerifyIdScreen();

    private VerifyIdScreen() {
        super();
    }

    @Override
    public void launch(BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Starts the activity with the default verification type
        VerifyIdActivity.Launcher.startDefault(VerifyIdActivity.Companion, activity, null, 2, null);
    }
}
