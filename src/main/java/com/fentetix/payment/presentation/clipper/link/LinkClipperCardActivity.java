/*
 * Reads the card number the rider typed, asks LinkClipperCardViewModel to link it, and finishes
 * with RESULT_OK when the view model's cardLinkedEvent fires. The binding comes from createBinding
 * and the view model is set in onCreate. observeViewModel wires the one event the screen reacts
 * to.
 */
package com.fentetix.payment.presentation.clipper.link;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.ViewModelActivity;
import app.ui.ext.ViewKt;

import com.fentetix.payment.databinding.ActivityLinkClipperCardBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Takes a Clipper card number and links it to the account; closes with RESULT_OK once linked.
 */
public final class LinkClipperCardActivity extends ViewModelActivity<LinkClipperCardViewModel, ActivityLinkClipperCardBinding> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void start(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, LinkClipperCardActivity.class));
        }
    }

    @Override
    public ActivityLinkClipperCardBinding createBinding() {
        return ActivityLinkClipperCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new ViewModelProvider(this).get(LinkClipperCardViewModel.class));
        ViewKt.setOnDebouncedClickListener$default(b.linkClipperCardButton, 0L, it -> {
            // Surrounding whitespace is trimmed first, so an entry of only spaces becomes empty
            // and sends nothing; no other check on the number is made here.
            String cardNumber = StringsKt.trim(String.valueOf(b.clipperCardNumberInput.getText())).toString();
            if (cardNumber.length() > 0) {
                getViewModel().linkCard(cardNumber);
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        getViewModel().getCardLinkedEvent().observe(this, cardNumber -> {
            // The linked number passed with the event is not used; any emission closes the screen.
            setResult(RESULT_OK);
            finish();
        });
    }
}
