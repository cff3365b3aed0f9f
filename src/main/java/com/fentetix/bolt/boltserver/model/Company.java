/*
 * Carries a company record that Gson fills field by field from JSON keys of the same name. Any key
 * the reply omits leaves its field null, including the Integer id, so unboxing the id needs a
 * check.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A corporate company, answer of PUT users/useCompanyAccessCode.
 */
public class Company {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("companyName")
    private String companyName = null;
    @SerializedName("logoUrl")
    private String logoUrl = null;
    /**
     * Kept as a raw string; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("configServerUrl")
    private String configServerUrl = null;

    public Integer getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getConfigServerUrl() {
        return configServerUrl;
    }
}
