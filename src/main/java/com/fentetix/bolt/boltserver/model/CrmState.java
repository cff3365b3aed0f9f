/*
 * Wraps the single intercom object of the reply. Gson leaves it null when the reply lacks that
 * key.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The CRM state, answer of GET crm/state.
 */
public class CrmState {
    @SerializedName("intercom")
    private CrmStateIntercom intercom = null;

    public CrmStateIntercom getIntercom() {
        return intercom;
    }
}
