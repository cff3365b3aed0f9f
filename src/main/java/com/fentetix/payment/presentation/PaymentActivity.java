/*
 * Hosts the payment screen. Launcher puts the bike QR, the payment type and an optional price into
 * Intent extras, which onCreate hands to PaymentFragment as its arguments. Two launch paths start
 * it in a new task with no result, while the result paths use request code 10501. Results
 * delivered to this activity are forwarded to its current fragment.
 */
package com.fentetix.payment.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.resources.ids3.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentActivity extends BaseActivity {
    public static final PaymentActivity.Launcher launcher = new PaymentActivity.Launcher(null);

    /**
     * Forwards every result to the current fragment whatever the request code, so the fragment
     * sees results that Android delivers to the activity; with no current fragment the result is
     * dropped.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = this.getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.paymentLayout);
        PaymentFragment fragment = PaymentFragment.Companion.newInstance();
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        fragment.setArguments(intent.getExtras());
        openFragment(fragment, false, null, null);
    }

    public static final class Launcher {

        /**
         * The price extra is only written when a price is given, stored as a primitive float. A
         * reader can therefore tell a missing price from zero by checking for the key.
         */
        private Intent createIntent(Context context, String bikeQr, PaymentType type, Float price) {
            Intent intent = new Intent(context, PaymentActivity.class);
            intent.putExtra("KEY_BIKE_QR", bikeQr);
            intent.putExtra("KEY_PAYMENT_TYPE", type);
            if (price != null) {
                intent.putExtra("KEY_PRICE", price.floatValue());
            }

            return intent;
        }

        public final void start(Context context, String bikeQr, PaymentType type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = this.createIntent(context, bikeQr, type, (Float)null);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
            // context that is not an activity; setFlags replaces any flags already on the Intent.
            intent.setFlags(268435456);
            context.startActivity(intent);
        }

        public final void startFromFragment(BaseFragment<?> fragment, String bikeQr, PaymentType type) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = this.createIntent(fragment.getContext(), bikeQr, type, (Float)null);
            intent.setFlags(268435456);
            fragment.startActivity(intent);
        }

        public final void startForResultFromActivity(BaseActivity activity, String bikeQr, PaymentType type, Float price) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = this.createIntent((Context)activity, bikeQr, type, price);
            // Callers match request code 10501 in onActivityResult; the result path passes the
            // price through, while start and startFromFragment never set one.
            activity.startActivityForResult(intent, 10501);
        }

        public final void startForResultFromFragment(BaseFragment<?> fragment, String bikeQr, PaymentType type, Float price) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = this.createIntent(fragment.getContext(), bikeQr, type, price);
            fragment.startActivityForResult(intent, 10501);
        }

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Passed as a Serializable extra under KEY_PAYMENT_TYPE.
     */
    public static enum PaymentType {
        DEPOSIT, PAY, RESOLVE;

        private PaymentType() {
        }
    }
}
