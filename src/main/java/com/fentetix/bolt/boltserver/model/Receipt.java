/*
 * Gson fills a receipt from JSON keys of the same name: its Product lines, a tax list and the
 * totals. The totals and bucks counts are taken as sent; nothing here sums the products or taxes.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A receipt of a rental. Amounts are in cents.
 */
public class Receipt {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("products")
    private List<Product> products = null;
    @SerializedName("totalBeforeTax")
    private Integer totalBeforeTax = null;
    /**
     * Two separate counters, each null when its key is absent.
     */
    @SerializedName("boltBucksUsed")
    private Integer boltBucksUsed = null;
    @SerializedName("boltBucksGained")
    private Integer boltBucksGained = null;
    @SerializedName("taxes")
    private List<Tax> taxes = null;
    @SerializedName("totalAfterTax")
    private Integer totalAfterTax = null;

    public Integer getId() {
        return id;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Integer getTotalBeforeTax() {
        return totalBeforeTax;
    }

    public Integer getBoltBucksUsed() {
        return boltBucksUsed;
    }

    public Integer getBoltBucksGained() {
        return boltBucksGained;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public Integer getTotalAfterTax() {
        return totalAfterTax;
    }
}
