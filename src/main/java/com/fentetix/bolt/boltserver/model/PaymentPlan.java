package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rider's payment plan; the constants have the names of the domain PaymentPlan2.
 */
public enum PaymentPlan {
    @SerializedName("no_payment")
    NO_PAYMENT("no_payment"),

    @SerializedName("prepaid")
    PREPAID("prepaid"),

    @SerializedName("pay_as_you_go")
    PAY_AS_YOU_GO("pay_as_you_go"),

    @SerializedName("package")
    PACKAGE("package"),

    @SerializedName("loyalty")
    LOYALTY("loyalty");

    private final String value;

    PaymentPlan(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
