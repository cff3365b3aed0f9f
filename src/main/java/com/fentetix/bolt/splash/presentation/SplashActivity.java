package com.fentetix.bolt.splash.presentation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.ViewModelActivity;
import app.databinding.FrameContainerBinding;
import app.resources.extra.ToolbarIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Splash screen host: verifies the session through its fragment, forwards deep links and clipboard
 * referrers to the shared view model, then hands off to the next screen.
 */
public final class SplashActivity extends ViewModelActivity<SplashViewModel, FrameContainerBinding> {

    public static final Launcher Companion = new Launcher(null);

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs only once the window has focus, since the clipboard is read here rather than in
            // onCreate.
            getViewModel().checkClipboardReferrer();
        }
    }

    /**
     * Keep Splash Activity active.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ToolbarIds.title);
        setViewModel(new ViewModelProvider(this).get(SplashViewModel.class));
        // Runs before the fragment is added, so the deep link is passed to the view model before
        // verification starts.
        handleDeepLink();
        // The fragment takes the same view model from this activity, so setViewModel above must
        // come first.
        openFragment(new SplashFragment(), false, null, null);
    }

    @Override
    public FrameContainerBinding createBinding() {
        FrameContainerBinding binding = FrameContainerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "ActivityContainerBinding.inflate(layoutInflater)");
        return binding;
    }

    private void handleDeepLink() {
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Uri deepLink = intent.getData();
        if (deepLink != null) {
            getViewModel().parseDeepLink(deepLink);
        }
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, SplashActivity.class);
            // Clearing the task makes the splash screen the only activity, so any earlier back
            // stack is dropped on restart.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A null context is ignored and nothing is started.
            if (context != null) {
                context.startActivity(intent);
            }
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
