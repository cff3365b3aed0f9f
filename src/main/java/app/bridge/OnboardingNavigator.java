/*
 * Routes AppLauncher requests to the main activity or the onboarding activity, and answers type,
 * label and enabled queries. It keeps no state: each start method null-checks the context and
 * calls a companion starter, and each query returns a value computed on that call.
 */
package app.bridge;

import android.content.Context;

import com.fentetix.bolt.presentation.main.MainActivity;
import com.fentetix.onboarding.OnboardingActivity;
import app.launch.config.AppLauncher;
import app.mapsupport.MapDebugUtils;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingNavigator implements AppLauncher {
    @Override
    public void launch(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        MainActivity.Companion.start(context);
    }

    @Override
    public void open(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The 2 is the Kotlin default-argument mask; its value marks the second argument after the
        // companion as omitted, so that parameter's default replaces the null passed here.
        OnboardingActivity.Companion.start$default(OnboardingActivity.Companion, context, null, 2, null);
    }

    @Override
    public com.fentetix.bolt.domain.enums.AppType getType() {
        // Checked on every call, so the type can change if the result of isAlternateBrand changes.
        return MapDebugUtils.isAlternateBrand()
                ? com.fentetix.bolt.domain.enums.AppType.Gotcha
                : com.fentetix.bolt.domain.enums.AppType.Bolt;
    }

    @Override
    public String getLabel() {
        return "1.21.9";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
