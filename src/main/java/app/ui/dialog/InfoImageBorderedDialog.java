/*
 * Shows a dialog that can combine a close icon, a title, an image loaded from a URL or a drawable
 * resource, two texts and up to three buttons, each part driven by one key of the argument bundle.
 * Builder collects the settings and hands them through Factory.create to buildInstance, which
 * writes every key. When the view is created, bindArguments applies the parts whose keys are set,
 * and setupButtons wires each button to its optional callback followed by dismissal.
 * getAnalyticsEvent returns the KEY_TYPE screen value.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.AppScreen;
import app.resources2.LayoutIds2;
import app.databinding.MainContentBinding;
import app.ui.ext.ContextExtKt;
import app.ui.ext.ViewKt;

import com.google.android.material.button.MaterialButton;

import com.fentetix.core.presentation.utils.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;

/**
 * Dialog which displays an image with optional
 * texts and buttons.
 */
public final class InfoImageBorderedDialog extends BaseBindingDialogFragment<MainContentBinding> {

    /**
     * Single Factory instance, exposed under the name Companion; Builder.build reaches the factory
     * through this field.
     */
    public static final Factory Companion = new Factory(null);
    /**
     * Simple class name set in the static block, returned by Factory.getDialogTag.
     */
    private static final String TAG;
    /**
     * The four callbacks are plain fields, not arguments, so a recreated dialog has them all null
     * and its buttons then only dismiss.
     */
    private Function0<Unit> onPositive;
    private Function0<Unit> onNegative;
    private Function0<Unit> onNeutral;
    private Function0<Unit> onClose;

    public static final class Factory {
        private Factory() {
        }

        public final String getDialogTag() {
            return TAG;
        }

        /**
         * Writes every setting into a new Bundle, including null strings and zero ids.
         * bindArguments treats null text and id 0 as absent, so unset settings leave their views
         * untouched. type is stored as a Serializable and read back by getAnalyticsEvent.
         */
        private final InfoImageBorderedDialog buildInstance(AppScreen type, boolean showCloseIcon, String title, int iconId, String iconUrl, CharSequence text, CharSequence text2, int positiveButtonIconId, String positiveButtonText, String negativeButtonText, int neutralButtonIconId, String neutralButtonText) {
            InfoImageBorderedDialog dialog = new InfoImageBorderedDialog();
            Bundle args = new Bundle();
            args.putSerializable("KEY_TYPE", type);
            args.putBoolean("KEY_SHOW_CLOSE_ICON", showCloseIcon);
            args.putString("KEY_TITLE", title);
            args.putInt("KEY_ICON_ID", iconId);
            args.putString("KEY_ICON_URL", iconUrl);
            args.putCharSequence("KEY_TEXT", text);
            args.putCharSequence("KEY_TEXT_2", text2);
            args.putInt("KEY_POS_BUTTON_DRAWABLE_ID", positiveButtonIconId);
            args.putString("KEY_POS_BUTTON_TEXT", positiveButtonText);
            args.putString("KEY_NEG_BUTTON_TEXT", negativeButtonText);
            args.putInt("KEY_NEU_BUTTON_DRAWABLE_ID", neutralButtonIconId);
            args.putString("KEY_NEU_BUTTON_TEXT", neutralButtonText);
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Static entry point that forwards to buildInstance on the given factory; this is how
         * Builder.build reaches the private method.
         */
        public static final InfoImageBorderedDialog create(Factory factory, AppScreen type, boolean showCloseIcon, String title, int iconId, String iconUrl, CharSequence text, CharSequence text2, int positiveButtonIconId, String positiveButtonText, String negativeButtonText, int neutralButtonIconId, String neutralButtonText) {
            return factory.buildInstance(type, showCloseIcon, title, iconId, iconUrl, text, text2, positiveButtonIconId, positiveButtonText, negativeButtonText, neutralButtonIconId, neutralButtonText);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Mutable holder for the dialog settings, one setter per value. Unset values stay null, false
     * or 0, which bindArguments treats as not set, so their parts of the layout are not applied.
     * Setters return void, so calls cannot be chained, and build can be called again to get
     * another dialog with the same settings.
     */
    public static final class Builder {

        private AppScreen type;
        private boolean showCloseIcon;
        private String title;
        private int iconId;
        private String iconUrl;
        private CharSequence text;
        private CharSequence text2;
        private int positiveButtonIconId;
        private String positiveButtonText;
        private String negativeButtonText;
        private int neutralButtonIconId;
        private String neutralButtonText;

        public final void setType(AppScreen type) {
            this.type = type;
        }

        public final void setShowCloseIcon(boolean showCloseIcon) {
            this.showCloseIcon = showCloseIcon;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public final void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public final void setText(CharSequence text) {
            this.text = text;
        }

        public final void setText2(CharSequence text2) {
            this.text2 = text2;
        }

        public final void setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
        }

        public final void setNeutralButtonIconId(int neutralButtonIconId) {
            this.neutralButtonIconId = neutralButtonIconId;
        }

        public final void setNeutralButtonText(String neutralButtonText) {
            this.neutralButtonText = neutralButtonText;
        }

        /**
         * Passes the fields in buildInstance's parameter order. Keep the two in step when adding a
         * setting, because neighbouring ints or strings, such as iconId and positiveButtonIconId,
         * would swap without a compile error.
         */
        public final InfoImageBorderedDialog build() {
            return Factory.create(Companion, type, showCloseIcon, title, iconId, iconUrl, text, text2, positiveButtonIconId, positiveButtonText, negativeButtonText, neutralButtonIconId, neutralButtonText);
        }

        public final void setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
        }
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds2.infoImageBorderedDialog;
    }

    /**
     * Returns the KEY_TYPE value when it is an AppScreen, or null when there are no arguments,
     * when the key is missing, or when it holds another Serializable.
     */
    @Override
    protected AppScreen getAnalyticsEvent() {
        Bundle arguments = this.getArguments();
        Serializable type = arguments != null ? arguments.getSerializable("KEY_TYPE") : null;

        return type instanceof AppScreen ? (AppScreen) type : null;
    }

    /**
     * Called when the user presses the positive button.
     *
     * @return the function or null.
     */
    public final Function0<Unit> getOnPositive() {
        return this.onPositive;
    }

    public final void setOnPositive(Function0<Unit> onPositive) {
        this.onPositive = onPositive;
    }

    /**
     * Called when the user presses the negative button.
     *
     * @return the function or null.
     */
    public final Function0<Unit> getOnNegative() {
        return this.onNegative;
    }

    public final void setOnNegative(Function0<Unit> onNegative) {
        this.onNegative = onNegative;
    }

    /**
     * Called when the user presses the neutral button.
     *
     * @return the function or null.
     */
    public final Function0<Unit> getOnNeutral() {
        return this.onNeutral;
    }

    public final void setOnNeutral(Function0<Unit> onNeutral) {
        this.onNeutral = onNeutral;
    }

    /**
     * Called when the user presses the close button.
     *
     * @return the function or null.
     */
    public final Function0<Unit> getOnClose() {
        return this.onClose;
    }

    public final void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    /**
     * Arguments are bound before the listeners are set, and the window background is made
     * transparent (color 0). Unlike EnterValueDialog, neither the window size nor the outside-tap
     * behaviour is changed here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.bindArguments();
        this.setupButtons();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

    }

    /**
     * Each handler reads its callback at click time, so a callback set after the view is created
     * still takes effect. The callback runs before dismiss, while the dialog is still attached.
     * Buttons that bindArguments left hidden still get listeners.
     */
    public final void setupButtons() {
        MainContentBinding binding = this.getBinding();

        MaterialButton positiveButton = binding.dialogPositiveBtn;
        // invokes onPositive, then dismisses the dialog
        ViewKt.setOnSafeClickListener$default(positiveButton, 0L, it -> {
            Function0<Unit> callback = this.getOnPositive();
            if (callback != null) {
                callback.invoke();
            }
            this.dismiss();
            return Unit.INSTANCE;
        }, 1, null);

        MaterialButton negativeButton = binding.dialogNegativeBtn;
        // invokes onNegative, then dismisses the dialog
        ViewKt.setOnSafeClickListener$default(negativeButton, 0L, it -> {
            Function0<Unit> callback = this.getOnNegative();
            if (callback != null) {
                callback.invoke();
            }
            this.dismiss();
            return Unit.INSTANCE;
        }, 1, null);

        MaterialButton neutralButton = binding.dialogNeutralBtn;
        // invokes onNeutral, then dismisses the dialog
        ViewKt.setOnSafeClickListener$default(neutralButton, 0L, it -> {
            Function0<Unit> callback = this.getOnNeutral();
            if (callback != null) {
                callback.invoke();
            }
            this.dismiss();
            return Unit.INSTANCE;
        }, 1, null);

        ImageButton closeButton = binding.dialogClose;
        // invokes onClose, then dismisses the dialog
        ViewKt.setOnSafeClickListener$default(closeButton, 0L, it -> {
            Function0<Unit> callback = this.getOnClose();
            if (callback != null) {
                callback.invoke();
            }
            this.dismiss();
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Applies each argument to its view and returns the bundle; with no arguments it returns null
     * without touching any view, and callers here ignore the result. The close icon is set to
     * VISIBLE (0) or GONE (8) either way. A missing value never hides any other part: that view
     * keeps the visibility the layout gives it.
     */
    public final Bundle bindArguments() {
        MainContentBinding binding = this.getBinding();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            View closeView = binding.dialogClose;
            boolean showCloseIcon = arguments.getBoolean("KEY_SHOW_CLOSE_ICON");
            closeView.setVisibility(showCloseIcon ? 0 : 8);

            String title = arguments.getString("KEY_TITLE");
            if (title != null) {
                TextView titleView = binding.dialogTitle;
                titleView.setText(title);
                titleView = binding.dialogTitle;
                ViewKt.makeVisible(titleView);
            }

            // A missing KEY_ICON_ID reads as 0, the same as no icon.
            int iconId = arguments.getInt("KEY_ICON_ID", 0);
            String iconUrl = arguments.getString("KEY_ICON_URL");
            // a non-blank icon URL is loaded with the icon id as placeholder
            if (iconUrl != null && !StringsKt.isBlank(iconUrl)) {
                ImageView iconView = binding.dialogIcon;
                ViewKt.makeVisible(iconView);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                iconView = binding.dialogIcon;
                imageLoader.loadWithPlaceholder(iconUrl, iconView, iconId);
            } else if (iconId != 0) {
                binding.dialogIcon.setImageResource(iconId);
                ImageView iconView = binding.dialogIcon;
                ViewKt.makeVisible(iconView);
            }

            CharSequence text = arguments.getCharSequence("KEY_TEXT");
            if (text != null) {
                TextView textView = binding.dialogText;
                textView.setText(text);
                textView = binding.dialogText;
                ViewKt.makeVisible(textView);
            }

            CharSequence text2 = arguments.getCharSequence("KEY_TEXT_2");
            if (text2 != null) {
                TextView text2View = binding.dialogText2;
                text2View.setText(text2);
                text2View = binding.dialogText2;
                ViewKt.makeVisible(text2View);
            }

            // An icon id of 0 keeps the button's own icon. A nonzero id with no attached context
            // passes null to setIcon, which clears the icon.
            int positiveIconId = arguments.getInt("KEY_POS_BUTTON_DRAWABLE_ID");
            if (positiveIconId != 0) {
                MaterialButton positiveButton = binding.dialogPositiveBtn;
                Context context = this.getContext();
                positiveButton.setIcon(context != null ? ContextExtKt.getDrawable(context, positiveIconId) : null);
            }

            // The button becomes visible only when it has text; an icon alone does not show it.
            String positiveText = arguments.getString("KEY_POS_BUTTON_TEXT");
            if (positiveText != null) {
                MaterialButton positiveButton = binding.dialogPositiveBtn;
                positiveButton.setText(positiveText);
                positiveButton = binding.dialogPositiveBtn;
                ViewKt.makeVisible(positiveButton);
            }

            // The same rule applies to the negative button, which has no icon setting.
            String negativeText = arguments.getString("KEY_NEG_BUTTON_TEXT");
            if (negativeText != null) {
                MaterialButton negativeButton = binding.dialogNegativeBtn;
                negativeButton.setText(negativeText);
                negativeButton = binding.dialogNegativeBtn;
                ViewKt.makeVisible(negativeButton);
            }

            int neutralIconId = arguments.getInt("KEY_NEU_BUTTON_DRAWABLE_ID");
            if (neutralIconId != 0) {
                MaterialButton neutralButton = binding.dialogNeutralBtn;
                Context context = this.getContext();
                neutralButton.setIcon(context != null ? ContextExtKt.getDrawable(context, neutralIconId) : null);
            }

            String neutralText = arguments.getString("KEY_NEU_BUTTON_TEXT");
            if (neutralText != null) {
                MaterialButton neutralButton = binding.dialogNeutralBtn;
                neutralButton.setText(neutralText);
                neutralButton = binding.dialogNeutralBtn;
                ViewKt.makeVisible(neutralButton);
            }
        } else {
            arguments = null;
        }

        return arguments;
    }

    @Override
    public MainContentBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MainContentBinding binding = MainContentBinding.bind(view);
        // Binds the inflated view and throws at once if bind yields null.
        Intrinsics.checkNotNullExpressionValue(binding, "DialogInfoImageBorderedBinding.bind(view)");

        return binding;
    }

    static {
        // TAG is set once, when the class is initialized, to the simple class name.
        String simpleName = InfoImageBorderedDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "InfoImageBorderedDialog::class.java.simpleName");
        TAG = simpleName;
    }
}
