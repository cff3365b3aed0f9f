/*
 * Hosts the add-card screen. The companion starts it for a result, from an activity or a fragment,
 * both with request code 11401, and onCreate opens AddPaymentMethodFragment in this activity's
 * layout.
 */
package com.fentetix.payment.presentation.addcard;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import com.app.payment.R;

public final class AddPaymentMethodActivity extends BaseActivity {
	public static final Companion Companion = new Companion();

	public static final class Companion {
		private Companion() {
		}

		public final void start(BaseActivity activity) {
			activity.startActivityForResult(new Intent(activity, AddPaymentMethodActivity.class), 11401);
		}

		/**
		 * Starting from the fragment routes the result to that fragment, so the caller must check
		 * code 11401 there.
		 */
		public final void startFromFragment(BaseFragment<?> fragment) {
			fragment.startActivityForResult(new Intent(fragment.getContext(), AddPaymentMethodActivity.class), 11401);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_payment_method);
		openFragment(new AddPaymentMethodFragment(), false, null, null);
	}
}
