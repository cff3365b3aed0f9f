/*
 * Route that starts SafetyQuizActivity from an activity with the quiz URL given at construction.
 * The URL is checked for null when the route is built, so a null fails at construction rather than
 * at launch.
 */
package app.route;

import app.ui.base.BaseActivity;
import e.c.d.b.navigation.ScreenLauncher;

import com.fentetix.rental.presentation.unlock.quiz.SafetyQuizActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SafetyQuizRoute extends ScreenLauncher {
    private final String quizUrl;

    public SafetyQuizRoute(@NotNull String url) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.quizUrl = url;
    }

    @Override
    public void launch(@NotNull BaseActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        SafetyQuizActivity.Launcher companion = SafetyQuizActivity.Companion;
        String str = this.quizUrl;

        companion.start(activity, str);
    }
}
