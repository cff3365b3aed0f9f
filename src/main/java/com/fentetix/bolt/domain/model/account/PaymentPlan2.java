/*
 * Enumerates five payment plans, each carrying a lowercase text code fixed at construction.
 */
package com.fentetix.bolt.domain.model.account;

public enum PaymentPlan2 {
    NO_PAYMENT("no_payment"),
    PREPAID("prepaid"),
    PAY_AS_YOU_GO("pay_as_you_go"),
    PACKAGE("package"),
    LOYALTY("loyalty");

    private final String code;

    PaymentPlan2(String str) {
        this.code = str;
    }
}
