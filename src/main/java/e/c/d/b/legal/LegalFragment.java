/*
 * Shows a web page whose URL comes from the fragment arguments, inside a pull-to-refresh layout.
 * Factory.newInstance stores the URL under KEY_URL, and onViewCreated sets up the refresh layout
 * and WebView before loading that URL. A shared loadFailed flag is cleared when a page starts and
 * set on a load error. It is read once the page becomes visible, to decide whether pull-to-refresh
 * stays enabled.
 */
package e.c.d.b.legal;

import android.annotation.SuppressLint;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AppScreen;
import app.common.core.ui.CoreLayoutIds;
import app.resources2.DrawableIds;
import app.resources2.StringRes;
import app.resources2.ValueIds;
import app.ui.base.BaseFragment;
import app.databinding.WebRefreshBinding;
import app.ui.ext.ContextExtKt;

import java.util.concurrent.atomic.AtomicBoolean;

public class LegalFragment extends BaseFragment<WebRefreshBinding> {

	public static final Factory factory = new Factory();

	private static final String KEY_URL = "KEY_URL";

	private final AppScreen screen = AppScreen.LEGAL_DOCUMENT;
	/**
	 * Written by the WebViewClient callbacks and read in onPageCommitVisible; false means the
	 * current load has reported no error so far.
	 */
	private AtomicBoolean loadFailed = new AtomicBoolean(false);

	public LegalFragment() {
		super(CoreLayoutIds.webViewLayout);
	}

	@Override
	public int getIconRes() {
		return DrawableIds.legalIcon;
	}

	@Override
	public String getTitle() {
		return getString(StringRes.legal);
	}

	@Override
	protected AppScreen getPendingMessage() {
		return screen;
	}

	@Override
	public WebRefreshBinding inflateBinding(View view) {
		return WebRefreshBinding.bind(view);
	}

	@Override
	public void onDestroyView() {
		// Stops any load in progress and destroys the WebView before the base class's
		// onDestroyView runs.
		WebView webView = getBinding().webView;
		webView.stopLoading();
		webView.destroy();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupSwipeRefresh();
		// The client has to be installed before the load below, or its start, error and commit
		// callbacks would miss that first load.
		setupWebView();
		loadUrlFromArguments();
		// loadUrl only starts the load, so the spinner shown here is hidden later by
		// onPageCommitVisible.
		setRefreshState(true, true);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		WebView webView = getBinding().webView;
		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				LegalFragment.this.markPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				// Marks the current load as failed until the next page start clears the flag.
				loadFailed.set(true);
			}

			@Override
			public void onPageCommitVisible(WebView view, String url) {
				// Pull-to-refresh stays available only after a failed load
				setRefreshState(false, loadFailed.get());
			}
		});
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// LOAD_NO_CACHE makes the first load and every pull-to-refresh reload fetch from the
		// network rather than the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setLoadWithOverviewMode(true);
		settings.setAllowFileAccess(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setSupportMultipleWindows(true);
	}

	/**
	 * Clears the failure flag for the load that is starting.
	 */
	public void markPageStarted(WebView view, String url, Bitmap favicon) {
		loadFailed.set(false);
	}

	private void loadUrlFromArguments() {
		Bundle arguments = getArguments();
		// With no arguments or no KEY_URL entry, url is null and no load is started.
		String url = arguments != null ? arguments.getString(KEY_URL) : null;
		timber.log.Timber.d("Url: " + url);
		if (url != null) {
			getBinding().webView.loadUrl(url);
		}
	}

	private void setupSwipeRefresh() {
		SwipeRefreshLayout refreshLayout = getBinding().refreshLayout;
		Context context = requireContext();
		refreshLayout.setColorSchemeColors(ContextExtKt.getThemeColor(context, ValueIds.refreshIndicatorColor));
		// A pull reloads the current page, which fires onPageStarted again and so clears
		// loadFailed.
		refreshLayout.setOnRefreshListener(() -> getBinding().webView.reload());
	}

	private void setRefreshState(boolean refreshing, boolean enabled) {
		SwipeRefreshLayout refreshLayout = getBinding().refreshLayout;
		refreshLayout.setRefreshing(refreshing);
		refreshLayout.setEnabled(enabled);
	}

	public static final class Factory {

		private Factory() {
		}

		/**
		 * Puts url into the arguments bundle under KEY_URL, where loadUrlFromArguments reads it
		 * back in onViewCreated.
		 */
		public final LegalFragment newInstance(String url) {
			LegalFragment fragment = new LegalFragment();
			Bundle bundle = new Bundle();
			bundle.putString(KEY_URL, url);
			fragment.setArguments(bundle);
			return fragment;
		}
	}
}
