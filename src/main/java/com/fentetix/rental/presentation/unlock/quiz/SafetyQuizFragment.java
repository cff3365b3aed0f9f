package com.fentetix.rental.presentation.unlock.quiz;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.extensions.LiveDataExtensionsKt;
import app.core.rental.R;
import analytics.AppScreen;
import app.state.view.IdleState;
import app.state.view.ViewState;
import app.databinding.WebRefreshBinding;
import app.ui.ext.ViewKt;
import e.c.d.b.legal.LegalFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SafetyQuizFragment extends LegalFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Set in onCreate. Reading it earlier throws Kotlin's uninitialized-property exception.
     */
    private SafetyQuizViewModel viewModel;
    private final AppScreen screenType = AppScreen.SAFETY_QUIZ;

    public static final void showLoading(SafetyQuizFragment fragment) {
        fragment.showProgressDialog();
    }

    public static final void hideLoading(SafetyQuizFragment fragment) {
        fragment.dismissProgressDialog();
    }

    @Override
    public void markPageStarted(WebView webView, String str, Bitmap bitmap) {
        String str2;
        super.markPageStarted(webView, str, bitmap);
        // Maps a null URL to an empty string. An empty string has no host, so it never matches the
        // callback.
        if (str != null) {
            str2 = str;
        } else {
            str2 = "";
        }
        // Reaching the callback page means the quiz was passed
        if (isQuizCallback(str2)) {
            WebView webView2 = ((WebRefreshBinding) getBinding()).webView;
            Intrinsics.checkNotNullExpressionValue(webView2, "b.webView");
            // Hides the WebView so the callback page is not shown while the pass is being saved.
            ViewKt.makeGone(webView2);
            SafetyQuizViewModel safetyQuizViewModel = this.viewModel;
            if (safetyQuizViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            safetyQuizViewModel.saveSafetyQuizPassed();
        }
    }

    private static boolean isQuizCallback(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "www.rental.example".equalsIgnoreCase(uri.getHost())
                && path != null && path.startsWith("/quiz_callback");
    }

    @Override
    public String getTitle() {
        String string = getString(R.string.safety_quiz);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.safety_quiz)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scopes the view model to this fragment, so the same instance survives configuration
        // changes.
        ViewModel viewModel2 = new ViewModelProvider(this).get(SafetyQuizViewModel.class);
        SafetyQuizViewModel safetyQuizViewModel = (SafetyQuizViewModel) viewModel2;
        this.viewModel = safetyQuizViewModel;
        if (safetyQuizViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        LiveDataExtensionsKt.safeObserve(safetyQuizViewModel.getEventBus(), this, new Function1<ViewState, Unit>() {
            @Override
            public Unit invoke(ViewState viewState) {
                // Only IdleState is acted on; other view states are ignored. getActivity is
                // checked before each use because it is null once the fragment is detached.
                if (viewState instanceof IdleState) {
                    Activity activity = SafetyQuizFragment.this.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, which the launching activity receives for
                        // request code 12901.
                        activity.setResult(-1);
                    }
                    Activity activity2 = SafetyQuizFragment.this.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        SafetyQuizViewModel safetyQuizViewModel2 = this.viewModel;
        if (safetyQuizViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        safetyQuizViewModel2.getProgressLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean bool) {
                // A null value posted to the progress LiveData would throw here.
                Intrinsics.checkNotNullExpressionValue(bool, "showProgressIndicator");
                if (bool.booleanValue()) {
                    showLoading(SafetyQuizFragment.this);
                } else {
                    hideLoading(SafetyQuizFragment.this);
                }
            }
        });
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.screenType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the URL under KEY_URL, the same key SafetyQuizActivity uses for its intent extra.
         */
        public final SafetyQuizFragment newInstance(String str) {
            Intrinsics.checkNotNullParameter(str, "url");
            SafetyQuizFragment safetyQuizFragment = new SafetyQuizFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL", str);
            Unit unit = Unit.INSTANCE;
            safetyQuizFragment.setArguments(bundle);
            return safetyQuizFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
