/*
 * Drives the settings screen. It binds ten rows to one click handler and turns each click into a
 * dialog, a system settings screen, or a call on SettingsViewModel. It reacts to the view model's
 * one-shot events by showing a dialog, finishing the host activity with a result, or initialising
 * the injected SettingsBridge again. Area selection has two paths: a manual pick goes straight to
 * the view model, while the current-location entry needs location permission, then the last known
 * location, then the nearest geofence polygon. settingsDelegate must be injected in onCreate
 * before onViewCreated or any click reads it, and awaitingLocationSettings keeps a pending
 * location request alive until onResume.
 */
package com.fentetix.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.WelcomeMessage;
import com.fentetix.core.presentation.settings.testuser.TestUserSettingsActivity;
import com.fentetix.settings.databinding.FragmentProfileBinding;
import com.fentetix.settings.api.SettingsBridge;

import app.extensions.LiveDataExtensionsKt;
import app.intercom.FeatureFlags;
import app.core.util.PolygonUtils;
import analytics.AppScreen;
import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.dialog.ConfirmationDialog;
import app.ui.dialog.InfoImageBorderedDialog;
import app.ui.geofence.SelectGeofenceDialog;
import app.ui.ext.ContextExtKt;
import app.ui.ext.ActivityExtKt;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so the single onClick below receives the clicks of every
 * row registered in onViewCreated and dispatches them by view id.
 */
public final class SettingsFragment extends ViewModelFragment<SettingsViewModel, FragmentProfileBinding> implements View.OnClickListener {
    public static final SettingsFragment.Companion Companion = new SettingsFragment.Companion((DefaultConstructorMarker) null);
    /**
     * Filled by SettingsFragmentMembersInjector when AndroidSupportInjection.inject runs in
     * onCreate; until then it is null, and every read in this class throws
     * UninitializedPropertyAccessException.
     */
    public SettingsBridge settingsDelegate;
    /**
     * Set when the user picks the current-location entry without location permission; onResume
     * clears it and retries the location lookup once, after the user comes back from the app
     * settings page.
     */
    private boolean awaitingLocationSettings;
    /**
     * Counts taps on the version row for the life of this fragment instance and is never reset, so
     * the reveal check runs again on every fifth tap: 5, 10, 15 and so on.
     */
    private int testUserTapCount;
    /**
     * Returned by getPendingMessage as this screen's identifier.
     */
    private final AppScreen screen = AppScreen.SETTINGS;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    /**
     * Offers to open the app's system settings page so the user can grant location permission;
     * only the confirm action is wired here.
     */
    private final void showLocationPermissionDialog() {
        ConfirmationDialog.Factory companion = ConfirmationDialog.FACTORY;
        String title = this.getString(R.string.location_permission_needed);
        String message = this.getString(R.string.allow_location_from_settings);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.allow_location_from_settings)");
        ConfirmationDialog dialog = companion.newInstance(title, message, R.string.go_to_settings, R.string.action_no);
        dialog.setConfirmAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FragmentActivity activity = SettingsFragment.this.getActivity();
                // Opening the settings page needs a BaseActivity host, so in any other host, or
                // once detached, confirming does nothing.
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    ActivityExtKt.openAppSettingsDetails(baseActivity);
                }
                return Unit.INSTANCE;
            }
        });
        this.showDialogFragment(dialog, companion.getTag());
    }

    /**
     * Picks the geofence whose area polygon is nearest to the given fix and passes it to
     * selectGeofence. The area strings are collected in list order, so the index from PolygonUtils
     * maps straight back into geofences: with three geofences and a result of 1, the second is
     * selected. A result of -1 only logs, and a null geofence list does nothing at all.
     */
    private final void autoSelectGeofence(Location location) {
        List<GeofenceDto> geofences = this.getFeatureService().getGeofences();
        if (geofences != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();
            // Capacity comes from the list size, with 10 used only when the source is not a
            // Collection.
            ArrayList<String> areas = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(geofences, 10));
            Iterator<GeofenceDto> iterator = geofences.iterator();

            while (iterator.hasNext()) {
                areas.add(iterator.next().getArea());
            }

            int index = PolygonUtils.findNearestPolygon(longitude, latitude, areas);
            if (index != -1) {
                GeofenceDto geofence = geofences.get(index);
                timber.log.Timber.i("Auto selected geofence id: " + geofence.getId());
                this.selectGeofence(geofence);
            } else {
                timber.log.Timber.i("Cannot automatically select location");
            }
        }

    }

    /**
     * Reveals the hidden test-user row on every fifth tap of the version row, but only while the
     * feature service reports tracking as active; the count rises on every tap regardless.
     * Example: taps 1 to 4 do nothing, tap 5 reveals the row if tracking is active, and if it is
     * not, the next chance is tap 10.
     */
    private final void revealTestUserSettings() {
        ++this.testUserTapCount;
        if (this.testUserTapCount % 5 == 0 && this.getFeatureService().isTrackingActive()) {
            TextView testUserSettings = ((FragmentProfileBinding) this.getBinding()).testUserSettings;
            Intrinsics.checkNotNullExpressionValue(testUserSettings, "b.testUserSettings");
            ViewKt.makeVisible(testUserSettings);
        }

    }

    /**
     * Opens the system notification settings for this app. The package name goes under both
     * app_package and android.provider.extra.APP_PACKAGE, and the uid goes under app_uid, so the
     * intent carries the keys that both older and newer Android releases read. Each context lookup
     * is null-guarded, but startActivity itself still needs the fragment to be attached.
     */
    private final void openNotificationSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        String extraAppPackage = "android.provider.extra.APP_PACKAGE";
        String appUidKey = "app_uid";
        String appPackageKey = "app_package";
        String packageName;
        Integer uid;
        Context context = this.getContext();
        if (context != null) {
            packageName = context.getPackageName();
        } else {
            packageName = null;
        }

        intent.putExtra(appPackageKey, packageName);
        Context uidContext = this.getContext();
        ApplicationInfo applicationInfo;
        if (uidContext != null) {
            applicationInfo = uidContext.getApplicationInfo();
        } else {
            applicationInfo = null;
        }

        if (applicationInfo != null) {
            uid = applicationInfo.uid;
        } else {
            uid = null;
        }

        intent.putExtra(appUidKey, uid);
        Context packageContext = this.getContext();
        if (packageContext != null) {
            packageName = packageContext.getPackageName();
        } else {
            packageName = null;
        }

        intent.putExtra(extraAppPackage, packageName);
        this.startActivity(intent);
    }

    /**
     * Single route for both manual and automatic picks; a successful update fires
     * geofenceUpdatedEvent, which finishes the host activity with a result.
     */
    private final void selectGeofence(GeofenceDto geofence) {
        this.getViewModel().updateCurrentAreaGeofence(geofence);
    }

    /**
     * Logs out only from the dialog's confirm action; the view model's completion event then
     * initialises settingsDelegate again in observeViewModel.
     */
    private final void confirmLogOut() {
        ConfirmationDialog.Factory companion = ConfirmationDialog.FACTORY;
        String title = this.getString(R.string.log_out);
        String message = this.getString(R.string.are_you_sure_want_log_out);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.are_you_sure_want_log_out)");
        // The mask 12 leaves the last two parameters, the button labels passed explicitly in
        // showLocationPermissionDialog, at their defaults, so the two zeros here are placeholders.
        ConfirmationDialog dialog = ConfirmationDialog.Factory.newInstance$default(companion, title, message, 0, 0, 12, null);
        dialog.setConfirmAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SettingsFragment.this.getViewModel().logOut();
                return Unit.INSTANCE;
            }
        });
        this.showDialogFragment(dialog, companion.getTag());
    }

    /**
     * Lists the available geofences for a manual pick, and only shows a generic error toast when
     * there is no list. The lint suppression covers requestLastLocation, whose permission is
     * checked just before it is called inside the selection callback.
     */
    @SuppressLint({"CallNeedsPermission"})
    private final void showGeofencePicker() {
        List<GeofenceDto> geofences = this.getFeatureService().getGeofences();
        if (geofences != null) {
            SelectGeofenceDialog.Companion companion = SelectGeofenceDialog.Companion;
            String title = this.getString(R.string.choose_your_area);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.choose_your_area)");
            SelectGeofenceDialog dialog = companion.newInstance(title, geofences, true, true);
            dialog.setOnGeofenceSelected(new Function1<GeofenceDto, Unit>() {
                @Override
                public Unit invoke(GeofenceDto geofence) {
                    Intrinsics.checkNotNullParameter(geofence, "geofence");
                    timber.log.Timber.i("Manually selected geofence id: " + geofence.getId());
                    // -100 marks the "use my current location" entry
                    if (geofence.getId() != -100) {
                        SettingsFragment.this.selectGeofence(geofence);
                    } else {
                        Context context = SettingsFragment.this.getContext();
                        // With permission, the nearest geofence is chosen from the last known
                        // location. Without it, or when detached, the flag is set before the
                        // dialog so that onResume can retry once the user returns.
                        if (context != null && ContextExtKt.isLocationPermissionGranted(context)) {
                            SettingsFragment.this.requestLastLocation();
                        } else {
                            SettingsFragment.this.awaitingLocationSettings = true;
                            SettingsFragment.this.showLocationPermissionDialog();
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
            this.showDialogFragment(dialog, companion.getTag());
        } else {
            NavigationKt.toastResource(this, R.string.something_went_wrong);
        }

    }

    /**
     * Shows the welcome dialog only when both title and text are non-null; a message missing
     * either one is dropped without any feedback. The local drawable and the message's icon URL
     * are both handed to the builder.
     */
    private final void showWelcomeMessage(WelcomeMessage message) {
        if (message.getTitle() != null && message.getText() != null) {
            InfoImageBorderedDialog.Builder builder = new InfoImageBorderedDialog.Builder();
            builder.setType(AppScreen.WELCOME_MESSAGE);
            builder.setTitle(message.getTitle());
            builder.setIconId(R.drawable.ic_welcome_message);
            builder.setIconUrl(message.getIconUrl());
            builder.setText(message.getText());
            builder.setPositiveButtonText(this.getString(R.string.ok_text));
            this.showDialogFragment(builder.build(), InfoImageBorderedDialog.Companion.getDialogTag());
        }

    }

    /**
     * Wires the three one-shot view model events, each observed with this fragment as lifecycle
     * owner. The geofence event's Boolean payload is ignored: any emission finishes the host with
     * RESULT_OK (-1) and KEY_GEOFENCE_SELECTED set to true.
     */
    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        this.getViewModel().getGeofenceUpdatedEvent().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean updated) {
                Intent result = new Intent();
                result.putExtra("KEY_GEOFENCE_SELECTED", true);
                Activity activity = SettingsFragment.this.getActivity();
                if (activity != null) {
                    // setResult has to come before finish so the caller receives this intent as
                    // the result.
                    activity.setResult(-1, result);
                }

                activity = SettingsFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
        LiveDataExtensionsKt.safeObserve(this.getViewModel().getWelcomeMessageEvent(), this, new Function1<WelcomeMessage, Unit>() {
            @Override
            public Unit invoke(WelcomeMessage message) {
                // The message is asserted non-null here before showWelcomeMessage reads its
                // fields.
                Intrinsics.checkNotNullExpressionValue(message, "it");
                SettingsFragment.this.showWelcomeMessage(message);
                return Unit.INSTANCE;
            }
        });
        this.getViewModel().getLogOutCompletedEvent().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean completed) {
                // After logout completes, the bridge is initialised again with this fragment's
                // context; requireContext throws if the fragment is detached by then.
                SettingsBridge delegate = SettingsFragment.this.getSettingsDelegate();
                Context context = SettingsFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                delegate.initialize(context);
            }
        });
    }

    /**
     * Asks the fused location provider for its cached last fix. A null location, which the
     * provider returns when it has no cached fix, ends the flow without a selection. Both callers
     * in this class check location permission first.
     */
    public final void requestLastLocation() {
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(this.requireActivity());
        Intrinsics.checkNotNullExpressionValue(locationClient, "LocationServices.getFuse\u2026Client(requireActivity())");
        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public final void onSuccess(Location location) {
                if (location != null) {
                    SettingsFragment.this.autoSelectGeofence(location);
                }

            }
        });
    }

    /**
     * Throws UninitializedPropertyAccessException when called before injection in onCreate.
     */
    public final SettingsBridge getSettingsDelegate() {
        SettingsBridge delegate = this.settingsDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsDelegate");
        }

        return delegate;
    }

    @Override
    public FragmentProfileBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentProfileBinding binding = FragmentProfileBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentProfileBinding.bind(view)");
        return binding;
    }

    @Override
    public int getIconRes() {
        return R.drawable.menu_info;
    }

    @Override
    public String getTitle() {
        return this.getString(R.string.profile_title);
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.screen;
    }

    /**
     * Acts only on RESULT_OK (-1). Request code 10901 finishes the host with
     * KEY_TRUCKER_SETTINGS_CHANGED and 12001 finishes it with KEY_LEASE_DEVICES_CHANGED; in both
     * cases the returned extras are merged into the forwarded intent. Any other request code, or
     * any other result, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            Intent result;
            Activity activity;
            if (requestCode != 10901) {
                if (requestCode == 12001) {
                    result = new Intent();
                    result.putExtra("KEY_LEASE_DEVICES_CHANGED", true);
                    // Extras from data are copied after the flag is put, so a key of the same name
                    // in data replaces it.
                    if (data != null) {
                        result.putExtras(data);
                    }

                    activity = this.getActivity();
                    if (activity != null) {
                        activity.setResult(-1, result);
                    }

                    activity = this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } else {
                result = new Intent();
                result.putExtra("KEY_TRUCKER_SETTINGS_CHANGED", true);
                if (data != null) {
                    result.putExtras(data);
                }

                activity = this.getActivity();
                if (activity != null) {
                    activity.setResult(-1, result);
                }

                activity = this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }

    }

    /**
     * Dispatches on the clicked view's id. A null view, or an id that matches none of the rows,
     * does nothing. Ids are compared one after another, but because they differ, at most one
     * branch runs.
     */
    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        int targetId = R.id.welcomeMessage;
        if (viewId != null && viewId == targetId) {
            this.getViewModel().loadWelcomeMessage();
        } else {
            targetId = R.id.updateAccount;
            if (viewId != null && viewId == targetId) {
                this.getViewModel().navigateToLocationSettings();
            } else {
                targetId = R.id.truckSettings;
                if (viewId != null && viewId == targetId) {
                    // Reads the field directly rather than through getSettingsDelegate, with the
                    // same throw when injection has not happened.
                    SettingsBridge delegate = this.settingsDelegate;
                    if (delegate == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settingsDelegate");
                    }

                    delegate.register(this);
                } else {
                    targetId = R.id.notifications;
                    if (viewId != null && viewId == targetId) {
                        this.openNotificationSettings();
                    } else {
                        targetId = R.id.area;
                        if (viewId != null && viewId == targetId) {
                            this.showGeofencePicker();
                        } else {
                            targetId = R.id.key;
                            if (viewId != null && viewId == targetId) {
                                this.getViewModel().openFeatureKeySettings();
                            } else {
                                targetId = R.id.legal;
                                if (viewId != null && viewId == targetId) {
                                    this.getViewModel().navigateToLegalActivity();
                                } else {
                                    targetId = R.id.logOut;
                                    if (viewId != null && viewId == targetId) {
                                        // Confirmation is asked only while the fragment has a
                                        // context, because the dialog text comes from getString.
                                        if (this.getContext() != null) {
                                            this.confirmLogOut();
                                        }
                                    } else {
                                        targetId = R.id.testUserSettings;
                                        if (viewId != null && viewId == targetId) {
                                            NavigationKt.start(this, TestUserSettingsActivity.class);
                                        } else {
                                            targetId = R.id.version;
                                            if (viewId != null && viewId == targetId) {
                                                this.revealTestUserSettings();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Injection has to run here, before onViewCreated reads settingsDelegate; moving it later
     * would make building the view throw. ViewModelProvider(this) scopes the view model to this
     * fragment, so it survives configuration changes of the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dagger.android.support.AndroidSupportInjection.inject(this);
        ViewModel viewModel = (new ViewModelProvider(this)).get(SettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026ngsViewModel::class.java)");
        this.setViewModel((SettingsViewModel) viewModel);
    }

    /**
     * Completes a pending current-location pick after the user returns from the app settings page.
     * The flag is cleared before the permission check, so if permission is still missing there is
     * no further retry until the user picks the entry again.
     */
    @Override
    @SuppressLint({"CallNeedsPermission"})
    public void onResume() {
        super.onResume();
        if (this.awaitingLocationSettings) {
            this.awaitingLocationSettings = false;
            Context context = this.getContext();
            if (context != null && ContextExtKt.isLocationPermissionGranted(context)) {
                this.requestLastLocation();
            }
        }

    }

    /**
     * Fills the version row from the bridge's key and sets row visibility, where 0 is View.VISIBLE
     * and 8 is View.GONE. The truck row shows only for users whose attributes mark them as a
     * truck, and both the key row and findMyScooterLayout follow the bridge's isEnabled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TextView versionView = ((FragmentProfileBinding) this.getBinding()).version;
        Intrinsics.checkNotNullExpressionValue(versionView, "b.version");
        SettingsBridge delegate = this.settingsDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsDelegate");
        }

        versionView.setText(delegate.getKey());
        View settingView = ((FragmentProfileBinding) this.getBinding()).truckSettings;
        Intrinsics.checkNotNullExpressionValue(settingView, "b.truckSettings");
        boolean truckerEnabled = FeatureFlags.INSTANCE.getUser().getAttributes().isTruck();
        int visibility;
        if (truckerEnabled) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        settingView.setVisibility(visibility);
        settingView = ((FragmentProfileBinding) this.getBinding()).key;
        Intrinsics.checkNotNullExpressionValue(settingView, "b.key");
        delegate = this.settingsDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsDelegate");
        }

        if (delegate.isEnabled()) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        settingView.setVisibility(visibility);
        settingView = ((FragmentProfileBinding) this.getBinding()).findMyScooterLayout;
        Intrinsics.checkNotNullExpressionValue(settingView, "b.findMyScooterLayout");
        delegate = this.settingsDelegate;
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsDelegate");
        }

        if (delegate.isEnabled()) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        settingView.setVisibility(visibility);
        // The array holds ten rows and the loop bound is the literal 10, so adding or removing a
        // row means changing both. findMyScooterLayout is not in the array and gets no listener
        // here.
        TextView[] clickableViews = new TextView[]{((FragmentProfileBinding) this.getBinding()).welcomeMessage, ((FragmentProfileBinding) this.getBinding()).updateAccount, ((FragmentProfileBinding) this.getBinding()).truckSettings, ((FragmentProfileBinding) this.getBinding()).notifications, ((FragmentProfileBinding) this.getBinding()).area, ((FragmentProfileBinding) this.getBinding()).legal, ((FragmentProfileBinding) this.getBinding()).logOut, ((FragmentProfileBinding) this.getBinding()).testUserSettings, ((FragmentProfileBinding) this.getBinding()).version, ((FragmentProfileBinding) this.getBinding()).key};
        for (int index = 0; index < 10; ++index) {
            clickableViews[index].setOnClickListener(this);
        }
    }

    /**
     * Static-style factory holder; newInstance builds a fragment with no arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }
    }
}
