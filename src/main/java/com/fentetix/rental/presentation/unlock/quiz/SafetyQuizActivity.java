/*
 * Hosts the safety quiz. Launcher.start puts the quiz URL under KEY_URL and starts this activity
 * for a result with request code 12901. onCreate reads the URL back and opens a SafetyQuizFragment
 * for it.
 */
package com.fentetix.rental.presentation.unlock.quiz;

import android.content.Intent;
import android.os.Bundle;

import app.core.rental.R;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SafetyQuizActivity extends BaseActivity {

    /**
     * A shared Launcher, so callers start the quiz through SafetyQuizActivity.Companion.start.
     */
    public static final Launcher Companion = new Launcher(null);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_safety_quiz);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        String string = extras != null ? extras.getString("KEY_URL") : null;
        // Falls back to an empty string when the extras or the key are missing, because
        // newInstance rejects a null url.
        if (string == null) {
            string = "";
        }
        openFragment(SafetyQuizFragment.Companion.newInstance(string), false, null, null);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(BaseActivity activity, String str) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(str, "url");
            Intent intent = new Intent(activity, SafetyQuizActivity.class);
            intent.putExtra("KEY_URL", str);
            // Callers match request code 12901 when the result arrives; the fragment sets -1
            // (RESULT_OK) after a pass.
            activity.startActivityForResult(intent, 12901);
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
