/*
 * Shows two legal documents one after the other in a WebView, and the user must tick a box before
 * moving past each one. When the view is created, the document type is reset to the privacy
 * policy, the continue button is disabled and the view model is asked for that URL. Each URL the
 * view model emits is loaded into the WebView. Continue on the first document switches to the
 * rental agreement and loads it; continue on the second finishes the host activity with an OK
 * result. The document type lives in a static field, so it is shared by every instance and
 * outlives any one view.
 */
package com.fentetix.settings.legal.terms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.extensions.LiveDataExtensionsKt;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.ContextExtKt;
import app.ui.ext.ViewKt;

import com.fentetix.settings.AttrIds;
import com.fentetix.settings.LayoutRes;
import com.fentetix.settings.ResourceIds;
import com.fentetix.settings.databinding.FragmentWebBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TermsFragment extends ViewModelFragment<TermsViewModel, FragmentWebBinding> {

    public static final Companion companion = new Companion(null);

    // Document currently shown; privacy policy first, then the rental agreement.
    private static Companion.DocumentType currentType = Companion.DocumentType.PRIVACY_POLICY_AND_TERMS;

    /**
     * Cleared in onPageStarted and set by onReceivedError; onPageCommitVisible then passes it as
     * the pull-to-refresh enabled flag, so the refresh gesture stays available only after a load
     * that reported an error.
     */
    private AtomicBoolean hasError = new AtomicBoolean(false);

    public int getScreenResId() {
        return ResourceIds.terms;
    }

    public TermsFragment() {
        super(LayoutRes.fragment_terms);
    }

    /**
     * These static helpers, down to setRefreshState, only forward to instance members or the
     * static field; the anonymous callbacks below call them.
     */
    public static final FragmentWebBinding getBinding(TermsFragment fragment) {
        return fragment.getBinding();
    }

    public static final Companion.DocumentType getCurrentType() {
        return currentType;
    }

    public static final TermsViewModel getViewModel(TermsFragment fragment) {
        return fragment.getViewModel();
    }

    public static final AtomicBoolean getHasError(TermsFragment fragment) {
        return fragment.hasError;
    }

    public static final void loadUrlFrom(TermsFragment fragment, String url) {
        fragment.loadUrl(url);
    }

    public static final void setCurrentType(Companion.DocumentType type) {
        currentType = type;
    }

    public static final void setRefreshState(TermsFragment fragment, boolean refreshing, boolean enabled) {
        fragment.updateRefreshState(refreshing, enabled);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        // Each URL delivered by the view model's event is loaded straight into the WebView, which
        // starts the page callbacks set up in setupWebView.
        LiveDataExtensionsKt.safeObserve(getViewModel().getUrlLiveData(), this, new Function1<String, Unit>() {
            public Unit invoke(String url) {
                Intrinsics.checkNotNullExpressionValue(url, "url");
                loadUrlFrom(TermsFragment.this, url);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public FragmentWebBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentWebBinding bind = FragmentWebBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "FragmentTermsBinding.bind(view)");
        return bind;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so ViewModelProvider gives back the same TermsViewModel across
        // configuration changes instead of a fresh one.
        ViewModel viewModel = new ViewModelProvider(this).get(TermsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026rmsViewModel::class.java)");
        setViewModel((TermsViewModel) viewModel);
    }

    @Override
    public void onDestroyView() {
        ((FragmentWebBinding) getBinding()).webView.stopLoading();
        // The WebView load is stopped first, while getBinding still refers to this view, and only
        // then does the base teardown run.
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Listeners and WebView clients are wired before the first load below, so the first page
        // already reports its progress and the first tick already updates the button.
        setupSwipeRefresh();
        setupWebView();
        bindListeners();

        // Reset on every new view because the static field may still hold RENTAL_AGREEMENT from an
        // earlier instance that was left halfway through.
        currentType = Companion.DocumentType.PRIVACY_POLICY_AND_TERMS;
        Button button = ((FragmentWebBinding) getBinding()).continueBtn;
        Intrinsics.checkNotNullExpressionValue(button, "b.continueBtn");
        // Continue stays disabled until the agree box is ticked for the document now shown.
        button.setEnabled(false);
        // Asynchronous: the URL comes back later through the urlLiveData observer set in
        // observeViewModel.
        getViewModel().loadPrivacyPolicy();
    }

    /**
     * The checkbox gets both a debounced click listener and a checked-change listener that keep
     * the continue button matching the tick. The continue button itself moves through the
     * two-document flow.
     */
    private final void bindListeners() {
        final FragmentWebBinding binding = getBinding();
        CheckBox checkBox = binding.agreeCheckBox;
        Intrinsics.checkNotNullExpressionValue(checkBox, "agreeCheckBox");
        // Mask 1 keeps the default debounce interval.
        ViewKt.setOnDebouncedClickListener$default(checkBox, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Button actionButton = binding.continueBtn;
                Intrinsics.checkNotNullExpressionValue(actionButton, "continueBtn");
                CheckBox checkBox = binding.agreeCheckBox;
                Intrinsics.checkNotNullExpressionValue(checkBox, "agreeCheckBox");
                // By the time the click callback runs the box has already toggled, so isChecked is
                // the new state.
                actionButton.setEnabled(checkBox.isChecked());
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Every tick change, including taps inside the debounce interval, keeps the button in sync.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.continueBtn.setEnabled(isChecked);
            }
        });
        // Continue drives the flow from currentType: PRIVACY_POLICY_AND_TERMS moves on to
        // RENTAL_AGREEMENT, and any other value ends the flow.
        Button button = binding.continueBtn;
        Intrinsics.checkNotNullExpressionValue(button, "continueBtn");
        ViewKt.setOnDebouncedClickListener$default(button, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                Companion companion = TermsFragment.companion;
                Companion.DocumentType type = companion.getCurrentType();
                Companion.DocumentType privacyType = Companion.DocumentType.PRIVACY_POLICY_AND_TERMS;
                if (type == privacyType) {
                    companion.setCurrentType(Companion.DocumentType.RENTAL_AGREEMENT);
                    Button actionButton = binding.continueBtn;
                    Intrinsics.checkNotNullExpressionValue(actionButton, "continueBtn");
                    // Disabling and unticking make the second document need its own agreement;
                    // setChecked(false) also fires the checked-change listener, which disables the
                    // button again to the same effect.
                    actionButton.setEnabled(false);
                    CheckBox checkBox = binding.agreeCheckBox;
                    Intrinsics.checkNotNullExpressionValue(checkBox, "agreeCheckBox");
                    checkBox.setChecked(false);
                    // Loads the second document through the same URL event path as the first.
                    getViewModel(TermsFragment.this).loadRentalAgreement();
                } else {
                    // Put back to the first document so the next time the flow opens it starts
                    // from the privacy policy.
                    companion.setCurrentType(privacyType);
                    Activity activity = getActivity();
                    // getActivity can return null once the fragment is detached, so each activity
                    // call is guarded.
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, which tells the caller that both documents
                        // were accepted.
                        activity.setResult(-1);
                    }
                    Activity finishingActivity = getActivity();
                    if (finishingActivity != null) {
                        finishingActivity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * The spinner takes the theme's accent colour, and a pull reloads the page now in the WebView
     * rather than asking the view model again.
     */
    private final void setupSwipeRefresh() {
        SwipeRefreshLayout refreshLayout = ((FragmentWebBinding) getBinding()).refreshLayout;
        int[] colors = new int[1];
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        colors[0] = ContextExtKt.getColor(context, AttrIds.accent);
        refreshLayout.setColorSchemeColors(colors);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                getBinding(TermsFragment.this).webView.reload();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private final void setupWebView() {
        WebView webView = ((FragmentWebBinding) getBinding()).webView;
        // Layer type 2 is View.LAYER_TYPE_HARDWARE, so the WebView is drawn into a hardware layer.
        webView.setLayerType(2, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                TermsFragment fragment = TermsFragment.this;
                setRefreshState(fragment, false, getHasError(fragment).get());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A new load clears any earlier error and shows the spinner with refresh enabled
                // until the page is visible.
                getHasError(TermsFragment.this).set(false);
                setRefreshState(TermsFragment.this, true, true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This override fires for any failed resource, subresources included, so one
                // failed image or script is enough to keep refresh enabled.
                getHasError(TermsFragment.this).set(true);
            }
        });
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage, automatic window opening and multiple windows are switched on
        // for the documents shown.
        settings.setJavaScriptEnabled(true);
        // Cache mode 2 is WebSettings.LOAD_NO_CACHE, so each load and each pull-to-refresh fetches
        // from the network.
        settings.setCacheMode(2);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
    }

    private final void loadUrl(String url) {
        ((FragmentWebBinding) getBinding()).webView.loadUrl(url);
    }

    /**
     * refreshing shows or hides the spinner; enabled turns the pull gesture on or off.
     */
    private final void updateRefreshState(boolean refreshing, boolean enabled) {
        SwipeRefreshLayout swipeRefreshLayout = ((FragmentWebBinding) getBinding()).refreshLayout;
        swipeRefreshLayout.setRefreshing(refreshing);
        swipeRefreshLayout.setEnabled(enabled);
    }

    /**
     * Companion-style holder whose currentType accessors read and write the outer static field, so
     * changes made through it are seen by every TermsFragment.
     */
    public static final class Companion {

        public enum DocumentType {
            RENTAL_AGREEMENT,
            PRIVACY_POLICY_AND_TERMS
        }

        private Companion() {
        }

        public final DocumentType getCurrentType() {
            return TermsFragment.getCurrentType();
        }

        /**
         * Takes no arguments; the flow always starts from the privacy policy set in onViewCreated.
         */
        public final TermsFragment newInstance() {
            return new TermsFragment();
        }

        public final void setCurrentType(DocumentType documentType) {
            // A null document type is rejected before it reaches the shared static field.
            Intrinsics.checkNotNullParameter(documentType, "<set-?>");
            TermsFragment.setCurrentType(documentType);
        }

        /**
         * Marker constructor used to build the outer static companion field; it only delegates to
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
