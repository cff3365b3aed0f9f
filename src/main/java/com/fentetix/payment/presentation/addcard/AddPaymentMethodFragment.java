/*
 * Shows the card entry form. On the save menu item it checks the card and postal code, then asks
 * AddPaymentMethodViewModel to add the card. When the view model publishes the created payment
 * method, the fragment returns it to the starting activity under KEY_PAYMENT_METHOD with result
 * code -1 (Activity.RESULT_OK) and finishes that activity. observeViewModel relies on the view
 * model that onCreate sets.
 */
package com.fentetix.payment.presentation.addcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.stripe.android.model.Card;
import com.stripe.android.view.CardInputWidget;

import analytics.AppScreen;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelFragment;
import app.ui.ext.NavigationKt;
import com.app.payment.R;
import app.ui.binding5.CardInputBinding;
import app.extensions.LiveDataExtensionsKt;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AddPaymentMethodFragment extends ViewModelFragment<AddPaymentMethodViewModel, CardInputBinding> {
	/**
	 * Constant screen value handed back from getPendingMessage.
	 */
	private final AppScreen screen = AppScreen.ADD_PAYMENT_METHOD;

	public AddPaymentMethodFragment() {
		super(R.layout.fragment_add_payment_method);
	}

	@Override
	protected void observeViewModel() {
		super.observeViewModel();
		MutableLiveData<PaymentMethodDto> paymentMethodLiveData = getViewModel().getPaymentMethod();
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		// Tied to the view lifecycle owner rather than the fragment. Each getActivity call is
		// null-checked for a detached fragment. setResult runs before finish so the caller
		// receives the method.
		LiveDataExtensionsKt.safeObserve(paymentMethodLiveData, viewLifecycleOwner, (PaymentMethodDto method) -> {
			Intent intent = new Intent();
			intent.putExtra("KEY_PAYMENT_METHOD", method);
				Activity activity = getActivity();
				if (activity != null) {
					activity.setResult(-1, intent);
				}
				Activity activity2 = getActivity();
				if (activity2 != null) {
					activity2.finish();
				}
				return Unit.INSTANCE;
			}
		);
	}

	@Override
	public CardInputBinding inflateBinding(View view) {
		CardInputBinding bind = CardInputBinding.bind(view);
		return bind;
	}

	@Override
	public int getIconRes() {
		return R.drawable.ic_close;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public String getTitle() {
		String string = getString(R.string.add_card_label);
		return string;
	}

	@Override
	protected AppScreen getPendingMessage() {
		return this.screen;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without setHasOptionsMenu the save item would never be inflated.
		setHasOptionsMenu(true);
		// The ViewModelProvider scoped to this fragment returns the same view model across
		// configuration changes, so a pending add survives rotation.
		ViewModel viewModel = new ViewModelProvider(this).get(AddPaymentMethodViewModel.class);
		setViewModel((AddPaymentMethodViewModel) viewModel);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.add_payment, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both rejection paths show the same invalid_card toast and still return true, consuming
		// the click. getCard returns null when the widget input is not a complete card. A postal
		// code of only spaces is blank and is rejected.
		if (item.getItemId() == R.id.menu_item_save) {
			CardInputWidget cardInputWidget = ((CardInputBinding) getBinding()).cardWidget;
			Card it = cardInputWidget.getCard();
			if (it == null) {
				NavigationKt.toastResource(this, R.string.invalid_card);
				return true;
			}
			EditText editText = ((CardInputBinding) getBinding()).postalCode;
			String postalCode = editText.getText().toString();
			if (StringsKt.isBlank(postalCode)) {
				NavigationKt.toastResource(this, R.string.invalid_card);
			} else {
				// Card fields go to the view model unchanged; the fragment does no formatting or
				// extra validation.
				String number = it.getNumber();
				Integer expMonth = it.getExpMonth();
				int expMonthValue = expMonth.intValue();
				int expYear = it.getExpYear();
				String cvc = it.getCVC();
				AddPaymentMethodViewModel viewModel = getViewModel();
				viewModel.addPaymentMethod(number, expMonthValue, expYear, cvc, postalCode);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
