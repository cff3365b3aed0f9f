/*
 * Activity that hosts code entry for either a phone number or an email address. Navigator.start
 * packs the target and the VerificationType into the intent and starts it from a fragment for a
 * result under request code 12401. onCreate reads both back and opens VerifyCodeFragment with
 * them.
 */
package com.fentetix.codeverification.presentation.verify;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.resources.LayoutResIds;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CodeVerificationActivity extends BaseActivity {
    public static final Navigator Companion = new Navigator();

    public static final class Navigator {
        private Navigator() {
        }

        public final void start(BaseFragment<?> fragment, String verificationTarget, VerificationType type) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(verificationTarget, "verificationTarget");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = new Intent(fragment.getContext(), CodeVerificationActivity.class);
            intent.putExtra("KEY_VERIFICATION_TARGET", verificationTarget);
            intent.putExtra("KEY_VERIFICATION_TYPE", type);
            fragment.startActivityForResult(intent, 12401);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.layoutPhone);
        String target = getIntent().getStringExtra("KEY_VERIFICATION_TARGET");
        // A missing target extra becomes an empty string, so the fragment factory, which rejects
        // null, can still be called.
        if (target == null) {
            target = "";
        }
        Serializable type = getIntent().getSerializableExtra("KEY_VERIFICATION_TYPE");
        // A missing extra or one that is not a VerificationType falls back to PHONE; e.g. an
        // intent started without the type key yields phone verification.
        VerificationType verificationType = type instanceof VerificationType ? (VerificationType) type : null;
        if (verificationType == null) {
            verificationType = VerificationType.PHONE;
        }
        openFragment(VerifyCodeFragment.Companion.newInstance(target, verificationType), false, null, null);
    }
}
