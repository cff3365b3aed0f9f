/*
 * Shows CytaLioDevice items in a RecyclerView list and hands each row's two actions back to its
 * owner as callbacks. submitList from the owner starts a diff pass that matches rows by QR code
 * and redraws rows whose equality or selected flag changed. Each DeviceViewHolder fills its views
 * from one device. When the device is flagged selected, the holder plays a pulse on the ring icon
 * once and clears the flag. It also wires debounced clicks on the scan and ring views to the two
 * callbacks.
 */
package com.fentetix.cytalio.presentation.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.mobility.cytalio.databinding.ItemCytaLioDeviceBinding;
import cytalio.model.CytaLioDevice;
import app.ui.base.BindingViewHolder;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CytaLioDevicesAdapter
extends ListAdapter<CytaLioDevice, CytaLioDevicesAdapter.DeviceViewHolder> {
    /**
     * Called with the QR code of the row whose ring icon was clicked.
     */
    private final Function1<String, Unit> onRingClicked;
    /**
     * Called with no argument when any row's scan label is clicked, so it cannot tell rows apart.
     */
    private final Function0<Unit> onScanClicked;

    public CytaLioDevicesAdapter(Function1<? super String, Unit> onRingClicked, Function0<Unit> onScanClicked) {
        super(new DeviceDiffCallback());
        Intrinsics.checkNotNullParameter(onRingClicked, "onRingClicked");
        Intrinsics.checkNotNullParameter(onScanClicked, "onScanClicked");
        // The cast only narrows the declared wildcard, because a function that accepts a supertype
        // of String can always be called with a String.
        this.onRingClicked = (Function1<String, Unit>)onRingClicked;
        this.onScanClicked = onScanClicked;
    }

    public final Function1<String, Unit> getOnRingClicked() {
        return this.onRingClicked;
    }

    public final Function0<Unit> getOnScanClicked() {
        return this.onScanClicked;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder deviceViewHolder, int position) {
        Intrinsics.checkNotNullParameter(deviceViewHolder, "holder");
        // getItem reads from the list last applied by submitList, at the adapter position being
        // bound.
        CytaLioDevice cytaLioDevice = (CytaLioDevice)this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(cytaLioDevice, "getItem(position)");
        deviceViewHolder.bind(cytaLioDevice);
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = ViewKt.getLayoutInflater(viewGroup);
        // attachToParent is false because the RecyclerView adds the row view to itself.
        ItemCytaLioDeviceBinding itemBinding = ItemCytaLioDeviceBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemCytaLioDeviceBind\u2026tInflater, parent, false)");
        return new DeviceViewHolder(itemBinding);
    }

    private static final class DeviceDiffCallback
    extends DiffUtil.ItemCallback<CytaLioDevice> {
        public DeviceDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(CytaLioDevice cytaLioDevice, CytaLioDevice cytaLioDevice2) {
            Intrinsics.checkNotNullParameter(cytaLioDevice, "oldItem");
            Intrinsics.checkNotNullParameter(cytaLioDevice2, "newItem");
            // A row is redrawn when the two items are not equal or their selected flags differ.
            // This is why a replacement item with selected set to true triggers a rebind that
            // plays the pulse.
            return Intrinsics.areEqual(cytaLioDevice, cytaLioDevice2) && cytaLioDevice.getSelected() == cytaLioDevice2.getSelected();
        }

        @Override
        public boolean areItemsTheSame(CytaLioDevice cytaLioDevice, CytaLioDevice cytaLioDevice2) {
            Intrinsics.checkNotNullParameter(cytaLioDevice, "oldItem");
            Intrinsics.checkNotNullParameter(cytaLioDevice2, "newItem");
            // Rows are identified by QR code alone. A new object with the same code counts as the
            // same row and is rebound in place rather than removed and inserted.
            return Intrinsics.areEqual(cytaLioDevice.getQrCode(), cytaLioDevice2.getQrCode());
        }
    }

    public final class DeviceViewHolder
    extends BindingViewHolder<CytaLioDevice> {
        private final ItemCytaLioDeviceBinding binding;

        public DeviceViewHolder(ItemCytaLioDeviceBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "b");
            this.binding = binding;
        }

        public void bind(CytaLioDevice cytaLioDevice) {
            Intrinsics.checkNotNullParameter(cytaLioDevice, "item");
            ItemCytaLioDeviceBinding itemBinding = this.binding;
            // The icons and the footer text come from resource ids the view model already resolved
            // into the item, so this method does no lookups of its own.
            itemBinding.iconEnd.setImageResource(cytaLioDevice.getDeviceIconId());
            itemBinding.iconStart.setImageResource(cytaLioDevice.getBatteryIconId());
            itemBinding.footerView.setText(cytaLioDevice.getVehicleNameId());
            TextView textView = itemBinding.qrCodeTv;
            Intrinsics.checkNotNullExpressionValue(textView, "qrCodeTv");
            textView.setText(cytaLioDevice.getMaskedQrCode());
            textView = itemBinding.minuteRateTv;
            Intrinsics.checkNotNullExpressionValue(textView, "minuteRateTv");
            textView.setText(cytaLioDevice.getMinutePrice());
            // The selected flag works as a one-shot trigger. The pulse plays on this bind and the
            // flag is cleared on the item itself, so a later rebind of the same object does not
            // pulse again.
            if (cytaLioDevice.getSelected()) {
                ImageView ringView = itemBinding.ringTv;
                Intrinsics.checkNotNullExpressionValue(ringView, "ringTv");
                // NoOpAction is passed as the function argument, and its invoke does nothing.
                ViewKt.animateRepeatPulse(ringView, NoOpAction.INSTANCE);
                cytaLioDevice.setSelected(false);
            }
            // Listeners are set again on every bind because holders are reused. The ring listener
            // captures this bind's item, so keeping an older listener would report the wrong QR
            // code.
            MaterialTextView materialTextView = this.binding.scanTv;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "b.scanTv");
            ViewKt.setOnDebouncedClickListener$default(materialTextView, 0L, new ScanClickListener(), 1, null);
            ImageView imageView = this.binding.ringTv;
            Intrinsics.checkNotNullExpressionValue(imageView, "b.ringTv");
            ViewKt.setOnDebouncedClickListener$default(imageView, 0L, new RingClickListener(cytaLioDevice), 1, null);
        }

        /**
         * Click handler bound to one device. invoke receives the clicked view and forwards only
         * that item's QR code to onRingClicked.
         */
        private final class RingClickListener
        extends Lambda
        implements Function1 {
            private final CytaLioDevice item;

            RingClickListener(CytaLioDevice item) {
                super(1);
                this.item = item;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                CytaLioDevicesAdapter.this.getOnRingClicked().invoke(this.item.getQrCode());
            }

            @Override
            public Object invoke(Object object) {
                this.onClick((View)object);
                return Unit.INSTANCE;
            }
        }

        /**
         * Click handler for the scan label. It ignores which row was clicked and calls
         * onScanClicked.
         */
        private final class ScanClickListener
        extends Lambda
        implements Function1 {

            ScanClickListener() {
                super(1);
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                CytaLioDevicesAdapter.this.getOnScanClicked().invoke();
            }

            @Override
            public Object invoke(Object object) {
                this.onClick((View)object);
                return Unit.INSTANCE;
            }
        }

    }

}
