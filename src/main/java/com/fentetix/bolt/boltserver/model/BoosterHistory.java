/*
 * Gson fills the two amounts and the list by key. A missing key leaves its field null, so
 * getTransactions can return null rather than an empty list, and callers must check before
 * iterating.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

/**
 * A trucker's history, answer of POST boosterHistory: balance, discount and the entries.
 */
public class BoosterHistory {
    @SerializedName("balance")
    private BigDecimal balance = null;
    @SerializedName("discount")
    private BigDecimal discount = null;
    @SerializedName("transactions")
    private List<BoosterEntry> transactions = null;

    public BigDecimal getBalance() {
        return balance;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public List<BoosterEntry> getTransactions() {
        return transactions;
    }
}
