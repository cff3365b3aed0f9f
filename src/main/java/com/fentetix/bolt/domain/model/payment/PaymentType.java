/*
 * Lists the kinds of payment, each carrying a lowercase label with underscores between words.
 */
package com.fentetix.bolt.domain.model.payment;

public enum PaymentType {
    RENTAL("rental"),
    DEPOSIT("deposit"),
    PACKAGE("package"),
    PREPAID_TOPUP("prepaid_topup"),
    OTHER("other");

    private final String label;

    PaymentType(String label) {
        this.label = label;
    }
}
