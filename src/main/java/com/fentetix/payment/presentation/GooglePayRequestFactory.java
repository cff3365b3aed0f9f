/*
 * Builds a Google Pay PaymentDataRequest for a given amount, priced in USD, with Stripe named as
 * the tokenization gateway. createPaymentDataRequest assembles the transaction info, allowed
 * payment methods and card networks, then attaches the parameters from
 * createTokenizationParameters. That helper reads the publishable key from Stripe's
 * PaymentConfiguration singleton each time it is called.
 */
package com.fentetix.payment.presentation;

import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;

import app.ui.ext.CurrencyKt;

import com.stripe.android.PaymentConfiguration;

import kotlin.collections.CollectionsKt;

public final class GooglePayRequestFactory {
	public static final GooglePayRequestFactory INSTANCE = new GooglePayRequestFactory();

	private GooglePayRequestFactory() {
	}

	/**
	 * The currency code is fixed to USD whatever the caller's locale, and the amount only passes
	 * through CurrencyKt.formatAmount to become the price string.
	 */
	public final PaymentDataRequest createPaymentDataRequest(double amount) {

		PaymentDataRequest.Builder request = PaymentDataRequest.newBuilder()
				.setTransactionInfo(
						TransactionInfo.newBuilder()
								.setTotalPriceStatus(2)
								.setTotalPrice(CurrencyKt.formatAmount(amount, ""))
								.setCurrencyCode("USD")
								.build())
				.addAllowedPaymentMethod(1)
				.addAllowedPaymentMethod(2)
				.setCardRequirements(
						CardRequirements.newBuilder()
								.addAllowedCardNetworks(
										CollectionsKt.listOf(new Integer[]{1, 2, 5, 4})
								)
								.build());

		// Tokenization parameters are rebuilt on every request, so a publishable key changed in
		// PaymentConfiguration is used by the next request.
		request.setPaymentMethodTokenizationParameters(createTokenizationParameters());
		return request.build();
	}

	private PaymentMethodTokenizationParameters createTokenizationParameters() {
		return PaymentMethodTokenizationParameters.newBuilder()
				.setPaymentMethodTokenizationType(1)
				.addParameter("gateway", "stripe")
				.addParameter("stripe:publishableKey", PaymentConfiguration.getInstance().getPublishableKey())
				.addParameter("stripe:version", "2018-11-08")
				.build();
	}
}
