/*
 * Hosts a single legal-screen fragment chosen from the launch Intent's mode and url extras. Its
 * Companion builds that Intent and starts the activity for a result, from either an activity or a
 * fragment. The extra names KEY_MODE and KEY_URL are shared by the starters and onCreate, so they
 * must change together.
 */
package com.fentetix.settings.legal;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import com.fentetix.settings.LayoutRes;
import com.fentetix.settings.legal.terms.TermsFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class LegalActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    // The same instance under the name the splash legal navigator passes.
    public static final Companion Companion = companion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Serializable serializableExtra;
        String stringExtra;
        BaseFragment termsFragment;

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activityLegal);
        // The mode arrives as a Serializable. Java enum deserialization returns the existing
        // constant, so the == comparisons below match by identity.
        serializableExtra = getIntent().getSerializableExtra("KEY_MODE");
        stringExtra = getIntent().getStringExtra("KEY_URL");
        // A missing url becomes an empty string, so launching in SHOW_URL mode without a url hands
        // "" to the url fragment.
        if (stringExtra == null) {
            stringExtra = "";
        }
        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(KEY_URL) ?: \"\"");
        // Any other value falls through to the local LegalFragment with its three agreement links.
        // That includes SHOW_ALL, an absent extra that reads as null, and a non-Mode object.
        if (serializableExtra == Mode.SIGN) {
            termsFragment = TermsFragment.companion.newInstance();
        } else if (serializableExtra == Mode.SHOW_URL) {
            // This fully qualified name refers to a different class from this package's
            // LegalFragment.
            termsFragment = e.c.d.b.legal.LegalFragment.factory.newInstance(stringExtra);
        } else {
            termsFragment = new LegalFragment();
        }
        openFragment(termsFragment, false, null, null);
    }

    public enum Mode {
        SHOW_ALL,
        SIGN,
        SHOW_URL
    }

    public static final class Companion {
        private Companion() {
        }

        // Bit 2 of the mask selects the default mode, bit 4 the default (null) url
        public static void startFromActivity$default(Companion companion, BaseActivity activity, Mode mode,
                String url, int mask, Object marker) {
            // Example: mask 6 starts with SHOW_ALL and a null url whatever the caller passed; mask
            // 4 keeps the caller's mode but drops the url.
            companion.startFromActivity(activity, (mask & 2) != 0 ? Mode.SHOW_ALL : mode, (mask & 4) != 0 ? null : url);
        }

        // Bit 2 of the mask selects the default mode, bit 4 the default (null) url
        public static void startFromFragment$default(Companion companion, BaseFragment fragment, Mode mode,
                String url, int mask, Object marker) {
            companion.startFromFragment(fragment, (mask & 2) != 0 ? Mode.SHOW_ALL : mode, (mask & 4) != 0 ? null : url);
        }

        public final void startFromFragment(BaseFragment<?> fragment, Mode mode, String url) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(mode, "mode");
            // The url may be null; onCreate then treats it as an empty string.
            Intent intent = new Intent(fragment.getContext(), LegalActivity.class);
            intent.putExtra("KEY_MODE", mode);
            intent.putExtra("KEY_URL", url);
            // Both starters use request code 10041, so a result callback cannot tell from the code
            // alone which starter launched the activity.
            fragment.startActivityForResult(intent, 10041);
        }

        public final void startFromActivity(BaseActivity activity, Mode mode, String url) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intent intent = new Intent(activity, LegalActivity.class);
            intent.putExtra("KEY_MODE", mode);
            intent.putExtra("KEY_URL", url);
            activity.startActivityForResult(intent, 10041);
        }

        /**
         * Delegates to the private constructor and ignores the marker argument.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
