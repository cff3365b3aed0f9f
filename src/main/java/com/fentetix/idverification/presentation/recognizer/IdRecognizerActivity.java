/*
 * Runs a camera ID scan with the Microblink SDK and returns the recognized data to the caller.
 * onCreate builds a RecognizerBundle of five recognizers and a BlinkID overlay bound to
 * scanResultListener. It then places a RecognizerRunnerFragment, which gets that overlay back
 * through getScanningOverlay. A successful scan pauses the camera and hands the bundle to
 * IdRecognizerViewModel, and once the view model publishes an IdData it is returned as RESULT_OK
 * under "KEY_ID_DATA". An unrecoverable SDK error shows a toast and finishes without setting a
 * result.
 */
package com.fentetix.idverification.presentation.recognizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.microblink.MicroblinkSDK;
import com.microblink.entities.recognizers.blinkbarcode.usdl.UsdlRecognizer;
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer;
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer;
import com.microblink.entities.recognizers.blinkid.passport.PassportRecognizer;
import com.microblink.entities.recognizers.blinkid.visa.VisaRecognizer;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.RecognizerRunnerFragment;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.fragment.overlay.blinkid.BlinkIdOverlayController;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.BlinkIdUISettings;
import com.microblink.view.recognition.ScanResultListener;

import app.ui.base.BaseFragment;
import app.ui.base.ViewModelActivity;
import app.ui.ext.ContextExtKt;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;
import e.c.resources.IdRes;
import app.modules.verification.StringIds;
import app.modules.verification.databinding.ActivityIdRecognizerBinding;
import app.verification.model.IdData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * [IdRecognizerActivity] allows user to [IdRecognizerActivity.Launcher.start] ID scan from [BaseFragment]
 * view.
 */
public final class IdRecognizerActivity
		extends ViewModelActivity<IdRecognizerViewModel, ActivityIdRecognizerBinding>
		implements RecognizerRunnerFragment.ScanningOverlayBinder {

	/**
	 * Single Launcher instance; callers start the scan through Companion.start.
	 */
	public static final Launcher Companion = new Launcher(null);

	/**
	 * Created in createScanOverlay and handed to the scan fragment by getScanningOverlay; null
	 * until showScanFragment has run.
	 */
	private BlinkIdOverlayController scanOverlay;

	private RecognizerRunnerFragment scanFragment;

	/**
	 * Filled by createScanOverlay and read by onScanningDone, which passes it to the view model so
	 * the results are read from the same recognizer objects that did the scanning.
	 */
	private RecognizerBundle recognizerBundle;

	/**
	 * Receives the SDK callbacks through the overlay controller built in createScanOverlay.
	 */
	private final ScanResultListener scanResultListener = new ScanResultListener() {
		// Ends the screen after logging and a toast; setResult is never called on this path, so
		// the caller gets RESULT_CANCELED.
		@Override
		public void onUnrecoverableError(Throwable throwable) {
			timber.log.Timber.e(throwable);

			ContextExtKt.toastResource(
					IdRecognizerActivity.this,
					StringIds.genericError
			);

			finish();
		}

		// Ignores unsuccessful passes; otherwise it pauses scanning so no further frames are
		// recognized while the view model reads the results, then forwards the bundle.
		@Override
		public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
			if (recognitionSuccessType == RecognitionSuccessType.UNSUCCESSFUL) {
				return;
			}

			// The fragment and its view may each be null; in either case the pause is skipped and
			// the bundle is still forwarded.
			RecognizerRunnerFragment fragment = scanFragment;
			if (fragment != null) {

				RecognizerRunnerView recognizerView = fragment.getRecognizerRunnerView();
				if (recognizerView != null) {
					recognizerView.pauseScanning();
				}

			}

			getViewModel().onRecognitionFinished(recognizerBundle);
		}
	};

	/**
	 * Called by RecognizerRunnerFragment, which needs its host activity to supply the overlay it
	 * draws and drives.
	 */
	@Override
	public ScanningOverlay getScanningOverlay() {
		return scanOverlay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setViewModel(new ViewModelProvider(this).get(IdRecognizerViewModel.class));

		// Must run before anything asks for the overlay, since getScanningOverlay() returns the field this call
		// sets.
		showScanFragment();
		setupHelpButton();
	}

	@Override
	protected void observeViewModel() {
		super.observeViewModel();

		getViewModel()
				.getResultData()
				.observe(this, new Observer<IdData>() {

					// The IdData goes into the result intent under "KEY_ID_DATA", so the launching
					// fragment reads that key in onActivityResult for request code 12501.
					@Override
					public final void onChanged(IdData idScanResult) {
						Intent intent = new Intent();
						intent.putExtra("KEY_ID_DATA", idScanResult);

						setResult(Activity.RESULT_OK, intent);
						finish();

					}
				});
	}

	@Override
	public ActivityIdRecognizerBinding createBinding() {
		ActivityIdRecognizerBinding binding = ActivityIdRecognizerBinding.inflate(getLayoutInflater());

		return binding;
	}

	private void setupHelpButton() {
		FloatingActionButton helpBtn = getBinding().helpBtn;

		// Adapts the Kotlin click callback so that a click opens the help chat with the preset
		// help message; invoke casts its argument to View.
		final class HelpClickHandler extends Lambda implements Function1 {
			public final void onHelpClick(View it) {
				NavigationKt.openHelpChatWithMessage(IdRecognizerActivity.this, StringIds.helpMessage);
			}

			@Override
			public Object invoke(Object view) {
				onHelpClick((View) view);
				return Unit.INSTANCE;
			}

			HelpClickHandler() {
				super(1);
			}
		}

		// Mask 1 keeps the default debounce delay.
		ViewKt.doOnClick$default(helpBtn, 0L, new HelpClickHandler(), 1, null);
	}

	/**
	 * Sets the SDK license from a string resource and turns off the trial warning before any
	 * recognizer is built. It then groups the passport, MRTD, visa, USDL and generic BlinkID
	 * recognizers into one bundle.
	 */
	private BlinkIdOverlayController createScanOverlay() {
		MicroblinkSDK.setLicenseKey(getString(StringIds.licenseKey), getApplicationContext());
		MicroblinkSDK.setShowTrialLicenseWarning(false);
		PassportRecognizer passportRecognizer = new PassportRecognizer();
		MrtdRecognizer mrtdRecognizer = new MrtdRecognizer();
		VisaRecognizer visaRecognizer = new VisaRecognizer();
		UsdlRecognizer usdlRecognizer = new UsdlRecognizer();
		BlinkIdRecognizer blinkIdRecognizer = new BlinkIdRecognizer();

		recognizerBundle = new RecognizerBundle(passportRecognizer, mrtdRecognizer, visaRecognizer, usdlRecognizer, blinkIdRecognizer);
		// The overlay controller reports scan outcomes to scanResultListener, which ties the UI
		// callbacks to the bundle stored above.
		BlinkIdOverlayController overlay = (new BlinkIdUISettings(recognizerBundle)).createOverlayController(this, scanResultListener);
		return overlay;
	}

	/**
	 * Builds the overlay first, then replaces whatever is in the fragment container with a new
	 * scanning fragment in one committed transaction.
	 */
	private void showScanFragment() {
		scanOverlay = createScanOverlay();

		scanFragment = new RecognizerRunnerFragment();

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		int idInt = IdRes.fragmentContainer;

		RecognizerRunnerFragment fragment = scanFragment;
		if (fragment == null) {
			throw new IllegalArgumentException("Required value was null.".toString());
		}

		transaction.replace(idInt, fragment).commit();
	}

	public static final class Launcher {

		private Launcher() {
		}

		/**
		 * Starts for result with request code 12501, so the result arrives in the given fragment's
		 * onActivityResult rather than the activity's.
		 */
		public final void start(BaseFragment<?> fragment) {
			Intent intent = new Intent(fragment.getContext(), IdRecognizerActivity.class);
			fragment.startActivityForResult(intent, 12501);
		}

		/**
		 * The marker argument is unused; this constructor just forwards to the private one.
		 */
		public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
