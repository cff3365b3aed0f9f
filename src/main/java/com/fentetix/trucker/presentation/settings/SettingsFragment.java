package com.fentetix.trucker.presentation.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.intercom.FeatureFlags;
import app.ui.res.ColorRes;
import app.ui.res.LayoutIds;
import app.ui.res.StringIds2;
import app.ui.binding7.SpinnerBinding;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.EnterValueDialog;
import app.ui.dialog.InfoDialog;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lets the trucker choose the number of no action days and switch gm mode on or off.
 * Changes are reported to the calling activity as result flags.
 * @see TruckerSettingsViewModel
 * @see TruckerSettingsActivity
 */
public final class SettingsFragment extends ViewModelFragment<TruckerSettingsViewModel, SpinnerBinding>{

//###################################       CONSTRUCTORS       ###################################

	public static final Companion companion = new Companion(null);
	private final AppScreen settingsType = AppScreen.TRUCK_SETTINGS;

	/**
	 * Selectable numbers of days, 1 to 10
	 */
	private final List<Integer> dayOptions;

	/**
	 * Result sent to the hosting activity, holding every flag set so far
	 */
	private final Intent resultIntent = new Intent();

	/**
	 * Creates a fragment. Use {@link Companion#newInstance()}
	 * @see Companion#newInstance()
	 */
	public SettingsFragment(){
		super(LayoutIds.l);

		// Both ends are included, so the list holds ten values, 1 through 10.
		Iterable<Integer> dayRange = new IntRange(1, 10);
		// The range size is used as the initial capacity, with 10 as the fallback.
		ArrayList<Integer> days = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dayRange, 10));
		Iterator<Integer> iterator = dayRange.iterator();
		while (iterator.hasNext()) {
			// Reads primitive ints to avoid boxing through the generic iterator.
			days.add(((IntIterator) iterator).nextInt());
		}
		dayOptions = days;
	}




//###################################            MVVM          ###################################

	/**
	 * Called when fragment is created
	 * @param savedInstanceState saved state
	 */
	@Override 
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState); 

		// Scoped to this fragment, so the view model survives configuration changes but not
		// leaving the screen.
		ViewModel viewModel = new ViewModelProvider(this)
			.get(TruckerSettingsViewModel.class);
		setViewModel(((TruckerSettingsViewModel) viewModel));
	}

	/**
	 * Called when view is created
	 * @param view fragment view
	 * @param savedInstanceState saved state
	 */
	@Override 
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);

		// The label text reflects the current gm mode, and clicking it toggles that mode.
		int modeResId = FeatureFlags.INSTANCE.isGmModeEnabled()
			? StringIds2.q
			: StringIds2.r;
		getBinding().labelView.setText(modeResId);
		// mask 1: the debounce interval uses its default
		ViewKt.setOnDebouncedClickListener(getBinding().labelView, 0, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View view) {
				Intrinsics.checkNotNullParameter(view, "it");
				SettingsFragment.this.onGmModeClicked();
				return Unit.INSTANCE;
			}
		}, 1, null);

		setupDaysSpinner();
	}

	/**
	 * Observes {@link TruckerSettingsViewModel#getGmModeResult()}
	 */
	@Override
	protected void observeViewModel(){
		super.observeViewModel();

		// A single live event delivers each result once, so the dialog is not shown again after
		// rotation.
		getViewModel().getGmModeResult().observe(this, new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean enabled) {
				Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
				SettingsFragment.this.showGmModeChangeDialog(enabled);
			}
		});
	}




//###################################        BINDINGS          ###################################

	/**
	 * Inflates binding
	 * @param view inflated layout
	 * @return binding
	 */
	@Override
	public SpinnerBinding inflateBinding(View view) {
		Intrinsics.checkNotNullParameter(view, "view");
		SpinnerBinding binding = SpinnerBinding.bind(view);
		// The message text is only a label for the null check and has no effect on behavior.
		Intrinsics.checkNotNullExpressionValue(binding, "FragmentTruckSettingsBinding.bind(view)");
		return binding;
	}




//###################################           INFO           ###################################

	/**
	 * Gets color resource
	 * @return color resource
	 */
	public int getColorRes(){
		return ColorRes.c;
	}

	/**
	 * Gets title
	 * @return title
	 */
	@Override
	public String getTitle() {
		return getString(StringIds2.d0);
	}

	/**
	 * Gets screen of this fragment
	 * @return screen
	 */
	@Override
	protected AppScreen getPendingMessage(){
		return settingsType;
	}




//###################################         DAYS SPINNER        ###################################

	/**
	 * Initializes days spinner
	 */
	private final void setupDaysSpinner(){
		final SpinnerBinding b = getBinding();

		// The spinner is checked for null before an adapter is attached to it.
		AppCompatSpinner daysSpinner = b.spinner;
		Intrinsics.checkNotNullExpressionValue(daysSpinner, "daysSpinner");
		ArrayAdapter adapter = new ArrayAdapter(requireContext(), LayoutIds.r, dayOptions);
		adapter.setDropDownViewResource(LayoutIds.q);
		Unit unit = Unit.INSTANCE;
		daysSpinner.setAdapter(adapter);

		// If the stored count is not between 1 and 10, indexOf returns -1 and the selection is not
		// a valid position.
		b.spinner.setSelection(dayOptions.indexOf(getFeatureService().getNoActionDays()));
		Spinner daysSpinner1 = b.spinner;
		Intrinsics.checkNotNullExpressionValue(daysSpinner1, "daysSpinner");
		// The listener is attached after the initial selection. The spinner may still report that
		// first selection once layout finishes, which would set the result flag without a user
		// change.
		AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes dayOptions, so position 0 stores 1 day and position 9 stores
				// 10.
				getFeatureService().setNoActionDays(dayOptions.get(position));
				putResultFlag("KEY_NO_ACTION_DAYS_CHANGED");
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		};
		daysSpinner1.setOnItemSelectedListener(listener);
	}




//###################################        GM MODE          ###################################

	private final void onGmModeClicked() {
		// Chooses the dialog from the mode that is currently active, so the click always toggles
		// it.
		if(FeatureFlags.INSTANCE.isGmModeEnabled()){
			showDisableGmDialog();
		}else{
			showEnableGmDialog();
		}
	}

	/**
	 * Shows a dialog to enter the gm code to enable gm mode
	 */
	private final void showEnableGmDialog() {
		EnterValueDialog.Companion companion = EnterValueDialog.Companion;
		String title = getString(StringIds2.s);
		String hint = getString(StringIds2.G);
		// Both strings are checked before the dialog is built. The title is null-checked after the
		// hint, but this order has no effect.
		Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.gm_code)");
		Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.enter_gm_code)");
		EnterValueDialog dialog = companion.newInstance(title, (String) null, hint, "");
		dialog.setOnValueEntered(new Function2<DialogFragment, String, Unit>() {
			public Unit invoke(DialogFragment dlg, String code) {
				this.onCodeEntered(dlg, code);
				return Unit.INSTANCE;
			}

			public final void onCodeEntered(final DialogFragment dlg, final String code) {
				Intrinsics.checkNotNullParameter(dlg, "dlg");
				Intrinsics.checkNotNullParameter(code, "code");
				// The dialog is dismissed before the request starts, so a failure is reported on
				// the screen underneath.
				dlg.dismiss();
				SettingsFragment.this.getViewModel().enableGmMode(code);
			}
		});
		// A tag shared by all dialogs of this type lets the base class find the dialog again.
		showDialogFragment(dialog, companion.getDialogTag());
	}

	/**
	 * Shows a dialog confirming whether to disable gm mode or not
	 */
	private final void showDisableGmDialog(){
		ConfirmationDialog.Factory companion = ConfirmationDialog.FACTORY;
		String title = getString(StringIds2.b);
		String message = getString(StringIds2.h0);
		Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_c…ble_gm_mode_if_know_code)");
		// mask 12: the two int arguments use their defaults
		ConfirmationDialog dialog = ConfirmationDialog.Factory.newInstance$default(companion, title, message, 0, 0, 12, (Object) null);

		dialog.setConfirmAction(new Function0<Unit>() {
			public Unit invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
				SettingsFragment.this.getViewModel().disableGmMode();
			}
		});
		showDialogFragment(dialog, companion.getTag());
	}

	/**
	 * @see TruckerSettingsViewModel#getGmModeResult()
	 * @param enabled enabled state
	 */
	private final void showGmModeChangeDialog(boolean enabled) {
		int stringRes = enabled ? StringIds2.I : StringIds2.H;
		String message = getString(stringRes);
		Intrinsics.checkNotNullExpressionValue(message, "getString(if (enabled) R….string.gm_mode_disabled)");
		InfoDialog.Companion companion = InfoDialog.Companion;
		InfoDialog dialog = companion.newInstance(getString(StringIds2.a0), message);

		dialog.setOnConfirm(new Function0<Unit>() {
			public Unit invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
				// The flag is set before finish, so the caller receives the result along with the
				// finished activity.
				SettingsFragment.this.putResultFlag("KEY_GM_MODE_CHANGED");
				Activity activity = SettingsFragment.this.getActivity();
				// The activity is null if the fragment was detached while the dialog was open. In
				// that case nothing is set or finished.
				if (activity != null) {
					activity.finish();
				}

			}
		});
		showDialogFragment(dialog, companion.getDialogTag());
	}




//###################################        ACTIVITY          ###################################

	/**
	 * Sets the given result flag on the hosting activity
	 */
	private final void putResultFlag(String key){
		// Flags collect in one result, so a days change and a gm change are both reported.
		Intent intent = resultIntent;
		intent.putExtra(key, true);

		Activity activity = getActivity();
		if (activity != null) {
			// -1 is Activity.RESULT_OK.
			activity.setResult(-1, intent);
		}
	}




//###################################        COMPANION          ###################################

	/**
	 * @see #newInstance()
	 */
	public static final class Companion {
		private Companion(){}

		public Companion(DefaultConstructorMarker marker){
			this();
		}

		public final SettingsFragment newInstance(){
			return new SettingsFragment();
		}

	}
}
