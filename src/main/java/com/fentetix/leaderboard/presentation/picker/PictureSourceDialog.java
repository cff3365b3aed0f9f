/*
 * Shows a cancelable two-option dialog that lets the user pick a picture source and reports the
 * choice through a callback the caller sets. Callers get an instance from Companion.newInstance
 * and assign setSourceListener. Companion.getTag returns the class's simple name. Once the view
 * exists, debounced clicks are wired on the binding's two text views: the secondary one reports
 * CAMERA and the primary one reports GALLERY, and either click then dismisses the dialog.
 */
package com.fentetix.leaderboard.presentation.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.leaderboard.Layouts;
import app.ui.binding3.TwoTextBinding;
import app.ui.dialog.BaseDialogFragment;
import app.ui.ext.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PictureSourceDialog extends BaseDialogFragment<TwoTextBinding> {

    /**
     * These are the only two values the callback can receive. Each one is tied to one of the two
     * text views in bindClickListeners.
     */
    public enum PictureSource {
        CAMERA, GALLERY
    }

    public static final Factory Companion = new Factory(null);

    /**
     * Computed once in the static block at the bottom of the class and read through
     * Factory.getTag.
     */
    private static final String TAG;
    /**
     * Held only by this instance and null until setSourceListener is called. While it is null, a
     * click only dismisses the dialog.
     */
    private Function1<? super PictureSource, Unit> sourceListener;

    @Override
    public int getLayoutRes() {
        return Layouts.selectPictureSourceDialog;
    }

    @Override
    public TwoTextBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TwoTextBinding twoTextBinding = TwoTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(twoTextBinding, "DialogSelectPictureSourceBinding.bind(view)");
        return twoTextBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back press and outside taps can close the dialog, but those paths never reach the click
        // handlers, so no source is reported.
        setCancelable(true);

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindClickListeners();
    }

    /**
     * Both options follow the same flow. The listener is read at click time, passed the matching
     * source if set, and then the dialog is dismissed. Because the read happens at click time, a
     * listener assigned after the view is created is still used.
     */
    private final void bindClickListeners() {
        TextView cameraText = requireBinding().secondaryText;
        Intrinsics.checkNotNullExpressionValue(cameraText, "b.takePhoto");
        ViewKt.setOnDebouncedClickListener(cameraText, 0L, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                Function1<PictureSource, Unit> sourceListener = PictureSourceDialog.this.getSourceListener();
                if (sourceListener != null) {
                    Unit result = sourceListener.invoke(PictureSource.CAMERA);
                }
                // Runs whether or not a listener was set, and only after the callback has
                // returned.
                PictureSourceDialog.this.dismiss();
            }
        }, 1, null);

        TextView galleryText = requireBinding().primaryText;
        Intrinsics.checkNotNullExpressionValue(galleryText, "b.chooseFromGallery");
        ViewKt.setOnDebouncedClickListener(galleryText, 0L, new Function1<View, Unit>() {

            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                Function1<PictureSource, Unit> sourceListener = PictureSourceDialog.this.getSourceListener();
                if (sourceListener != null) {
                    Unit result = sourceListener.invoke(PictureSource.GALLERY);
                }
                PictureSourceDialog.this.dismiss();
            }
        }, 1, null);
    }

    public final Function1<PictureSource, Unit> getSourceListener() {
        return (Function1<PictureSource, Unit>) this.sourceListener;
    }

    public final void setSourceListener(Function1<? super PictureSource, Unit> listener) {
        this.sourceListener = listener;
    }


    public static final class Factory {

        private Factory() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor. Companion is built
         * through this path with null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }


        public final String getTag() {
            return PictureSourceDialog.TAG;
        }

        public final PictureSourceDialog newInstance() {
            return new PictureSourceDialog();
        }


    }

    static {
        String simpleName = PictureSourceDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "SelectPictureSourceDialog::class.java.simpleName");
        TAG = simpleName;
    }
}
