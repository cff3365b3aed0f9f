/*
 * Stand-in for PaymentDataRequest of play-services-wallet
 * (com.google.android.gms:play-services-wallet), which no registry here serves (Google Pay:
 * billing). A Google Pay request; the builder keeps what is set.
 */
package com.google.android.gms.wallet;

import java.util.ArrayList;

public final class PaymentDataRequest {
    private TransactionInfo transactionInfo;
    private final ArrayList<Integer> allowedPaymentMethods = new ArrayList<>();
    private CardRequirements cardRequirements;
    private PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;

    private PaymentDataRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

    public ArrayList<Integer> getAllowedPaymentMethods() {
        return allowedPaymentMethods;
    }

    public CardRequirements getCardRequirements() {
        return cardRequirements;
    }

    public PaymentMethodTokenizationParameters getPaymentMethodTokenizationParameters() {
        return paymentMethodTokenizationParameters;
    }

    /**
     * Only these four setters exist, and build() checks nothing. The library's builder also has
     * email, phone and shipping-address options, and the library offers
     * PaymentDataRequest.fromJson as well.
     */
    public static final class Builder {
        private final PaymentDataRequest request = new PaymentDataRequest();

        private Builder() {
        }

        public Builder setTransactionInfo(TransactionInfo transactionInfo) {
            request.transactionInfo = transactionInfo;
            return this;
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            request.allowedPaymentMethods.add(paymentMethod);
            return this;
        }

        public Builder setCardRequirements(CardRequirements cardRequirements) {
            request.cardRequirements = cardRequirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            request.paymentMethodTokenizationParameters = parameters;
            return this;
        }

        public PaymentDataRequest build() {
            return request;
        }
    }
}
