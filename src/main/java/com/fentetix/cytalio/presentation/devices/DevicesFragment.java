/*
 * Shows the devices whose ids arrive in the fragment arguments under "KEY_DEVICE_IDS" and lets the
 * user ring one or go on to scanning. onCreate injects dependencies, obtains the DevicesViewModel
 * and asks it to load the ids. observeViewModel pushes each resulting list into the adapter and
 * toggles the empty label, and onViewCreated attaches the adapter to the RecyclerView. Ring clicks
 * go to the view model with the device's QR code, and scan clicks go to the injected
 * ZoneUpdateListener. A successful result for request code 10100 finishes the host activity with
 * that result's intent.
 */
package com.fentetix.cytalio.presentation.devices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.extensions.LiveDataExtensionsKt;
import app.ids.ButtonIds;
import app.mobility.cytalio.LayoutIds;
import app.mobility.cytalio.StringIds;
import app.ui.binding4.RecyclerItemBinding;
import cytalio.callback.ZoneUpdateListener;
import cytalio.model.CytaLioDevice;
import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.databinding.TextViewBinding;

import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;
import java.util.List;

public final class DevicesFragment
extends ViewModelFragment<DevicesViewModel, RecyclerItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created once in the constructor and kept for the fragment's whole life, so its list outlives
     * view recreation; setupRecyclerView attaches it to each new RecyclerView.
     */
    private final CytaLioDevicesAdapter adapter;
    private final AppScreen screenType = AppScreen.PARKING_HUB_SCOOTERS;
    /**
     * Set by DevicesFragmentMembersInjector during AndroidSupportInjection.inject in onCreate.
     */
    public ZoneUpdateListener parkingZonesDelegate;

    public DevicesFragment() {
        super(LayoutIds.fragment_parking_hub_devices);
        // The callbacks are inner classes of this fragment, so the adapter built here holds the
        // fragment through them.
        RingCallback ringCallback = new RingCallback();
        ScanCallback scanCallback = new ScanCallback();
        this.adapter = new CytaLioDevicesAdapter(ringCallback, scanCallback);
    }

    /**
     * These static accessors let the inner callback classes reach the adapter, binding and view
     * model of their enclosing fragment.
     */
    public static final CytaLioDevicesAdapter access$getAdapter$p(DevicesFragment devicesFragment) {
        return devicesFragment.adapter;
    }

    public static final RecyclerItemBinding access$getBinding$p(DevicesFragment devicesFragment) {
        return (RecyclerItemBinding)devicesFragment.getBinding();
    }

    public static final DevicesViewModel access$getViewModel$p(DevicesFragment devicesFragment) {
        return (DevicesViewModel)devicesFragment.getViewModel();
    }

    /**
     * Does nothing when the fragment is no longer attached, because getActivity then returns null.
     */
    private final void finishWithResult(Intent intent) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // -1 is Activity.RESULT_OK, so whoever started the host activity for a result sees success
        // along with the intent received here.
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Reads the view binding, so it is called from onViewCreated.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = ((RecyclerItemBinding)this.getBinding()).devices;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.devices");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView = ((RecyclerItemBinding)this.getBinding()).devices;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "b.devices");
        recyclerView.setAdapter(this.adapter);
        TextView textView = ((RecyclerItemBinding)this.getBinding()).emptyLayout.emptyViewLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "b.emptyLayout.emptyViewLabel");
        // Only the label text is set here; EmptyCallback controls whether the empty layout is
        // visible.
        textView.setText(this.getString(StringIds.devices_empty_label));
    }

    @Override
    public RecyclerItemBinding inflateBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerItemBinding fragmentBinding = RecyclerItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(fragmentBinding, "FragmentCytaLioDevicesBinding.bind(view)");
        return fragmentBinding;
    }

    @Override
    public int getIconRes() {
        return ButtonIds.buttonId;
    }

    @Override
    protected AppScreen getPendingMessage() {
        return this.screenType;
    }

    /**
     * Throws UninitializedPropertyAccessException when injection has not yet set the field, for
     * example before onCreate.
     */
    public final ZoneUpdateListener getParkingZonesDelegate() {
        ZoneUpdateListener zoneUpdateListener = this.parkingZonesDelegate;
        if (zoneUpdateListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parkingZonesDelegate");
        }
        return zoneUpdateListener;
    }

    @Override
    public String getTitle() {
        String title = this.getString(StringIds.available);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.available)");
        return title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for request code 10100 is handled. Any other result, including
        // a cancel for 10100, leaves this screen open.
        if (resultCode == -1 && requestCode == 10100) {
            this.finishWithResult(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs right after super.onCreate, so parkingZonesDelegate is set before any scan click
        // can read it.
        AndroidSupportInjection.inject(this);
        Bundle arguments = this.getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("KEY_DEVICE_IDS") : null;
        // A missing bundle, a missing key or a value that is not a List all become null, and
        // loadDevices turns null into the empty state.
        if (!(serializable instanceof List)) {
            serializable = null;
        }
        List list = (List)serializable;
        // The provider is scoped to this fragment, so the same view model is returned across
        // configuration changes. loadDevices below still runs on every onCreate.
        ViewModel viewModel = new ViewModelProvider(this).get(DevicesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026cesViewModel::class.java)");
        this.setViewModel((DevicesViewModel)viewModel);
        ((DevicesViewModel)this.getViewModel()).loadDevices((List<Long>)list);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // Both observers are registered with this fragment as the owner. The first replaces the
        // adapter's list, and the second shows or hides the empty layout.
        LiveDataExtensionsKt.safeObserve(((DevicesViewModel)this.getViewModel()).getDevicesLiveData(), this, new DevicesCallback());
        LiveDataExtensionsKt.safeObserve(((DevicesViewModel)this.getViewModel()).getEmptyLiveData(), this, new EmptyCallback());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.setupRecyclerView();
    }

    public static final class Companion {
        private Companion() {
        }

        public final DevicesFragment newInstance() {
            return new DevicesFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Observer for devicesLiveData. submitList hands each new list to the adapter's diff pass, so
     * only changed rows are rebound.
     */
    private final class DevicesCallback
    extends Lambda
    implements Function1 {

        DevicesCallback() {
            super(1);
        }

        public final void onDevices(List<CytaLioDevice> list) {
            DevicesFragment.access$getAdapter$p(DevicesFragment.this).submitList(list);
        }

        @Override
        public Object invoke(Object object) {
            this.onDevices((List)object);
            return Unit.INSTANCE;
        }
    }

    private final class EmptyCallback
    extends Lambda
    implements Function1 {

        EmptyCallback() {
            super(1);
        }

        public final void onEmptyVisible(Boolean visible) {
            TextViewBinding emptyLayout = DevicesFragment.access$getBinding$p(DevicesFragment.this).emptyLayout;
            Intrinsics.checkNotNullExpressionValue(emptyLayout, "b.emptyLayout");
            View root = emptyLayout.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "b.emptyLayout.root");
            Intrinsics.checkNotNullExpressionValue(visible, "visible");
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty layout takes no space while
            // devices are listed.
            int visibility = visible.booleanValue() ? 0 : 8;
            root.setVisibility(visibility);
        }

        @Override
        public Object invoke(Object object) {
            this.onEmptyVisible((Boolean)object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Ring callback given to the adapter. It forwards the tapped row's QR code to
     * DevicesViewModel.ringDevice.
     */
    private final class RingCallback
    extends Lambda
    implements Function1 {

        RingCallback() {
            super(1);
        }

        public final void onRing(String qrCode) {
            Intrinsics.checkNotNullParameter(qrCode, "qrCode");
            DevicesFragment.access$getViewModel$p(DevicesFragment.this).ringDevice(qrCode);
        }

        @Override
        public Object invoke(Object object) {
            this.onRing((String)object);
            return Unit.INSTANCE;
        }
    }

    /**
     * Scan callback given to the adapter. It passes this fragment to onZoneUpdated on the injected
     * ZoneUpdateListener.
     */
    private final class ScanCallback
    extends Lambda
    implements Function0 {

        ScanCallback() {
            super(0);
        }

        public final void openZones() {
            DevicesFragment.this.getParkingZonesDelegate().onZoneUpdated(DevicesFragment.this);
        }

        @Override
        public Object invoke() {
            this.openZones();
            return Unit.INSTANCE;
        }
    }

}
