/*
 * The update button sends the rider to AddPaymentMethodActivity, and the screen waits for that
 * result in onActivityResult. It then asks UpdateCardViewModel to complete the migration and
 * finishes with RESULT_OK when migrationCompleted fires. Both steps must succeed for the screen to
 * close on its own.
 */
package com.fentetix.payment.presentation.updatecard;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;
import app.ui.base.ViewModelActivity;
import app.ui.ext.ViewKt;

import com.fentetix.payment.databinding.ActivityUpdateYourCardBinding;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks the rider to add the payment card again (card migration). A card added through
 * AddPaymentMethodActivity (request 11401, RESULT_OK) completes the migration and closes the screen.
 */
public final class UpdateYourCardActivity extends ViewModelActivity<UpdateCardViewModel, ActivityUpdateYourCardBinding> {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void start(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, UpdateYourCardActivity.class));
        }
    }

    @Override
    public ActivityUpdateYourCardBinding createBinding() {
        return ActivityUpdateYourCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new ViewModelProvider(this).get(UpdateCardViewModel.class));
        ViewKt.setOnDebouncedClickListener$default(b.updateCardButton, 0L, it -> {
            // Whatever comes back is handled in onActivityResult, which acts only on request code
            // 11401.
            AddPaymentMethodActivity.Companion.start(this);
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        getViewModel().getMigrationCompleted().observe(this, completed -> {
            setResult(RESULT_OK);
            // The Boolean carried by the event is ignored; any emission closes the screen.
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add, or any other request, leaves the screen open so the rider can press the
        // button again.
        if (requestCode == 11401 && resultCode == RESULT_OK) {
            getViewModel().completeMigration();
        }
    }
}
