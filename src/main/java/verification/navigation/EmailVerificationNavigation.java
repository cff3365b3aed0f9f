/*
 * Opens the code verification screen for email from a fragment, passing the address given at
 * construction. It overrides launchFragment of ScreenLauncher, and the address is checked for null
 * when the launcher is built.
 */
package verification.navigation;

import com.fentetix.codeverification.presentation.verify.CodeVerificationActivity;
import com.fentetix.codeverification.presentation.verify.VerificationType;

import app.ui.base.BaseFragment;

import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class EmailVerificationNavigation extends ScreenLauncher {
    public EmailVerificationNavigation(String email) {
        super();
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    private final String email;

    @Override
    public void launchFragment(BaseFragment<?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The verification type EMAIL is fixed here, so this launcher never starts phone
        // verification.
        CodeVerificationActivity.Companion.start(fragment, email, VerificationType.EMAIL);
    }
}
