/*
 * A screen where the user types a code and it is passed to the host QrCodeActivity through
 * returnResult. When the view is created, the injected Stateful delegate chooses between two
 * modes. In one, a text field submits automatically once it holds eight characters. In the other,
 * an edit field is submitted with the confirm button. onViewCreated runs updateVisibility and then
 * setupListeners, both of which need the binding. If the host is any other activity, the entered
 * codes go nowhere.
 */
package com.fentetix.qrcode.presentation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import app.ui.base.BaseFragment;
import app.ui.ext.ActivityExtKt;
import app.ui.ext.ViewKt;
import analytics.AppScreen;
import app.pin.res.PinResDrawable;
import app.pin.res.PinResLayout;
import app.pin.res.StringRes;
import app.pin.binding.PinBinding;
import app.ui.state.Stateful;
import dagger.android.support.AndroidSupportInjection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class EnterQrCodeFragment extends BaseFragment<PinBinding> {
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach Companion.newInstance under this static name. */
    public static EnterQrCodeFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Injected by EnterQrCodeFragment_MembersInjector when onCreate calls AndroidSupportInjection.
     * isQrCodeMode throws while it is null.
     */
    public Stateful qrCodeDelegate;

    /**
     * Reads the delegate's isActive flag on each call. updateVisibility is its only caller, so a
     * later change to the flag does not change the layout until the view is created again.
     */
    private final boolean isQrCodeMode()
    {
        Stateful stateful = this.qrCodeDelegate;
        if (stateful == null) {
            Intrinsics.throwUninitializedPropertyAccessException("qrCodeDelegate");
        }
        return stateful.isActive();
    }

    private final void setupListeners()
    {
        // The back button is wired to ScanButtonClickListener, which leaves this screen rather
        // than scanning anything.
        ViewKt.setOnDebouncedClickListener((View) ((PinBinding) getBinding()).backButton, 0L, (Function1) new ScanButtonClickListener(), 1, (Object) null);
        TextView textView = ((PinBinding) getBinding()).pinView;
        Intrinsics.checkNotNullExpressionValue(textView, "b.qrCodeView");
        // A new watcher is added on every call, so calling setupListeners twice on one view would
        // make each eight-character entry be returned twice.
        textView.addTextChangedListener(new QrCodeTextWatcher(this));
        ViewKt.setOnDebouncedClickListener((View) ((PinBinding) getBinding()).confirmButton, 0L, (Function1) new ContinueButtonClickListener(), 1, (Object) null);
    }

    private final void updateVisibility()
    {
        // In code mode the pinView field is shown while the input layout and the confirm button
        // are hidden. Otherwise this is reversed, focus moves to pinInput, and the keyboard opens.
        // The values 0 and 8 are View.VISIBLE and View.GONE.
        boolean isQrCodeMode = isQrCodeMode();
        TextView textView = ((PinBinding) getBinding()).pinView;
        Intrinsics.checkNotNullExpressionValue(textView, "b.qrCodeView");
        int i2 = 0;
        textView.setVisibility(isQrCodeMode ? 0 : 8);
        View view = ((PinBinding) getBinding()).pinLayoutField;
        Intrinsics.checkNotNullExpressionValue(view, "b.qrCodeInputLayout");
        view.setVisibility(isQrCodeMode ^ true ? 0 : 8);
        MaterialButton materialButton = ((PinBinding) getBinding()).confirmButton;
        Intrinsics.checkNotNullExpressionValue(materialButton, "b.continueBtn");
        if (isQrCodeMode) {
            i2 = 8;
        }
        materialButton.setVisibility(i2);
        if (isQrCodeMode) {
            ((PinBinding) getBinding()).pinView.requestFocus();
        } else {
            ((PinBinding) getBinding()).pinInput.requestFocus();
        }
        // The keyboard is requested only in manual mode, and only while the fragment is attached
        // to an activity.
        if (!isQrCodeMode) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ActivityExtKt.showKeyboard(activity);
            }
        }
    }

public EnterQrCodeFragment() {
    super(PinResLayout.pinKeypadLayout);
}

@Override
public PinBinding inflateBinding(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    PinBinding bind = PinBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(bind, "FragmentEnterQrCodeBinding.bind(view)");

    return bind;
}

@Override
public int getIconRes() {
    return PinResDrawable.iconPinDrawable;
}

@Override
public String getTitle()
{
        return getString(StringRes.enterQrCodeTitle);
}

/**
 * Reports ENTER_QR_MANUALLY from inputMode. The field initializer runs in the constructor, so the
 * value is set before any lifecycle callback can read it.
 */
@Override
protected AppScreen getPendingMessage()
{
    return this.inputMode;
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate, before onViewCreated, so qrCodeDelegate is already set when
    // updateVisibility reads it.
    AndroidSupportInjection.inject(this);
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    updateVisibility();
    setupListeners();
}

private final AppScreen inputMode = AppScreen.ENTER_QR_MANUALLY;

/**
 * A static nested class that holds the fragment explicitly, so it can reach getActivity from
 * afterTextChanged.
 */
static final class QrCodeTextWatcher implements TextWatcher {
    final EnterQrCodeFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        String valueOf = String.valueOf(s);
        // Case mapping follows the default locale, so the same input can upper-case differently on
        // devices with different locales.
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        String upperCase = valueOf.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
        // Eight-character codes are sent on as "XXXX-XXXX"
        if (upperCase.length() == 8) {
            String substring = upperCase.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            String substring2 = upperCase.substring(4, upperCase.length());
            Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");

            // For example, "ab12cd34" upper-cases to "AB12CD34" and is sent as "AB12-CD34".
            // Nothing here clears the field, so editing it back to eight characters sends a code
            // again.
            String str2 = substring + '-' + substring2;
            FragmentActivity activity = this.fragment.getActivity();
            // With any host other than QrCodeActivity, the formatted code is dropped.
            if (!(activity instanceof QrCodeActivity)) {
                activity = null;
            }
            QrCodeActivity qrCodeActivity = (QrCodeActivity) activity;
            if (qrCodeActivity != null) {
                qrCodeActivity.returnResult(str2);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    QrCodeTextWatcher(EnterQrCodeFragment enterQrCodeFragment) {
        this.fragment = enterQrCodeFragment;
    }
}

/**
 * Submits the trimmed text with its case unchanged and without adding a dash, unlike the text
 * watcher. Blank or whitespace-only input does nothing. For example, " ab12cd34 " is sent as
 * "ab12cd34".
 */
final class ContinueButtonClickListener
        extends Lambda implements Function1 {
    ContinueButtonClickListener() {
        super(1);
    }

    public void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppCompatEditText editText = ((PinBinding) EnterQrCodeFragment.this.getBinding()).pinInput;
        Intrinsics.checkNotNullExpressionValue(editText, "b.qrCodeEditText");
        String obj = StringsKt.trim(String.valueOf(editText.getText())).toString();

        if (obj.length() > 0) {
            FragmentActivity activity = EnterQrCodeFragment.this.getActivity();
            if (!(activity instanceof QrCodeActivity)) {
                activity = null;
            }
            QrCodeActivity qrCodeActivity = (QrCodeActivity) activity;
            if (qrCodeActivity != null) {
                qrCodeActivity.returnResult(obj);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }
}

/**
 * Bound to the back button. It calls the activity's onBackPressed, and does nothing when the
 * fragment is detached.
 */
final class ScanButtonClickListener
        extends Lambda implements Function1 {
    ScanButtonClickListener() {
        super(1);
    }

    public void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentActivity activity = EnterQrCodeFragment.this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }
}

/**
 * Builds new fragment instances with no arguments. The static EnterQrCodeFragment.newInstance
 * forwards to this.
 */
public final static class Companion
{

    public final EnterQrCodeFragment newInstance() {
        return new EnterQrCodeFragment();
    }

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
        this();
    }
}
}
