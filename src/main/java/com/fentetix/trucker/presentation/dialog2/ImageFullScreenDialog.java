/*
 * Shows the scooter's last parking photo full screen. The photo URL comes from the parent
 * fragment, which must be a TruckerScooterInfoDialog. If there is no such parent, no photo, or the
 * load fails to start, a toast is shown and the dialog dismisses itself. Once the view exists, the
 * photo load starts and then a tap on the root layout is wired to close the dialog. The companion
 * hands out new instances and the tag to show them under. The instances carry no arguments,
 * because all their input comes from the parent.
 */
package com.fentetix.trucker.presentation.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.dialog.BaseBindingDialogFragment;
import app.ui.ext.NavigationKt;
import app.ui.ext.ViewKt;
import app.ui.res.LayoutIds;
import app.core.trucker.StringIds;
import app.ui.res.StyleIds;
import app.ui.binding7.ZoomImageBinding;

import com.fentetix.core.presentation.utils.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Displays a full-screen bitmap of the selected image.
 */
public final class ImageFullScreenDialog extends BaseBindingDialogFragment<ZoomImageBinding> {


    /**
     * Tapping the root layout dismisses the dialog.
     */
    private final void bindCloseListener() {
        LinearLayout main = getBinding().getRoot();
        ViewKt.setOnDebouncedClickListener$default(main, 0L, new CloseClick(), 1, null);
    }

    /**
     * Called from onViewCreated, so the binding and the parent fragment are both available here.
     */
    private final void showScooterInfo2() {
        try {
            // The parent is set only when the dialog was shown through the scooter dialog's child
            // fragment manager, as ParkingPhotoClick does. A dialog shown any other way falls into
            // the not-found branch.
            Fragment parent = getParentFragment();
            if (parent instanceof TruckerScooterInfoDialog) {
                String lastParkingPhoto = ((TruckerScooterInfoDialog) parent).getParkingPhoto();
                if (lastParkingPhoto != null) {
                    // The photo is loaded from its URL, as the parent's thumbnail is.
                    ImageLoader.INSTANCE.loadWithPlaceholder(lastParkingPhoto, getBinding().zoomImage, null);
                } else {
                    NavigationKt.toastResource(this, StringIds.scooterInfoNotFound);
                    dismiss();
                }
            } else {
                // A missing or wrong-typed parent is treated the same as a missing photo: the user
                // sees a toast and the dialog closes.
                NavigationKt.toastResource(this, StringIds.scooterInfoNotFound);
                dismiss();
            }

        } catch (Exception e) {
            // Any failure while starting the load is logged, reported with an error toast and
            // closes the dialog rather than leaving it blank.
            timber.log.Timber.e(e, "showScooterInfo()");
            NavigationKt.toastResource(this, StringIds.scooterInfoError);
            dismiss();
        }
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.imageFullScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog if it is called before onCreateDialog, which is why it
        // runs in onCreate.
        setStyle(1, StyleIds.resId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window is null when the dialog has no window yet, so the flag is set only when one
        // exists.
        Window window = dialog.getWindow();
        if (window != null) {
            // Fullscreen: hide the status bar
            window.setFlags(1024, 1024);
        }

        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The photo load starts before the close listener is attached. If the load step dismisses
        // the dialog, the listener is still attached harmlessly to a view that is going away.
        showScooterInfo2();
        bindCloseListener();
    }

    @Override
    public ZoomImageBinding createBinding(View view) {
        ZoomImageBinding binding = ZoomImageBinding.bind(view);
        return binding;
    }


    static {
        // TAG is the class's simple name, and the companion returns it as the fragment-manager tag
        // the scooter dialog uses when showing this dialog.
        String tag = ImageFullScreenDialog.class.getSimpleName();
        TAG = tag;
    }

    /**
     * Adapts the close action to the Kotlin Function1 form that the click helper takes. invoke
     * casts its argument to View and returns Unit.
     */
    final class CloseClick extends Lambda implements Function1 {
        public final void onClick(View it) {
            ImageFullScreenDialog.this.dismiss();
        }

        @Override
        public Object invoke(Object view) {
            onClick((View) view);
            return Unit.INSTANCE;
        }

        CloseClick() {
            super(1);
        }
    }

    /** Factory for creating instances. */
    public static final class Companion {
        public final String getTag() {
            return TAG;
        }

        /**
         * The instance needs no arguments because the photo is read from the parent at view
         * creation.
         */
        public final ImageFullScreenDialog create() {
            return new ImageFullScreenDialog();
        }

        private Companion() {
        }

    }

    private static final String TAG;

    public static final Companion Companion = new Companion();


}
