package com.fentetix.payment.presentation.methods;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ids3.LayoutIds;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

/**
 * Hosts PaymentMethodsFragment and is started for a result, so the chosen default method can be
 * returned to the calling fragment.
 */
public final class PaymentMethodsActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    /**
     * The calling fragment gets this code back in its onActivityResult.
     */
    private static final int REQUEST_PAYMENT_METHODS_CODE = 11301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.layoutPaymentMethods);
        // Remaining openFragment arguments keep their default values (mask 14)
        openFragment(new PaymentMethodsFragment(), false, null, null);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Start the activity using the provided {@code fragment} for start activity for result call
         */
        public final void start(BaseFragment<?> fragment) {
            // Starting through the fragment, not its activity, sends the result to that fragment's
            // onActivityResult.
            fragment.startActivityForResult(
                new Intent(fragment.getContext(), PaymentMethodsActivity.class),
                REQUEST_PAYMENT_METHODS_CODE
            );
        }
    }
}
