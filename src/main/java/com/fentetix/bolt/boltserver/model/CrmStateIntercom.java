/*
 * Groups the configuration and user-info objects that Gson reads from the nested JSON. Each is
 * null when its key is absent, so code walking from CrmState down to either part needs a null
 * check at every step.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Intercom part of CrmState: client configuration and user info.
 */
public class CrmStateIntercom {
    @SerializedName("configuration")
    private CrmStateIntercomConfiguration configuration = null;
    @SerializedName("userInfo")
    private CrmStateIntercomUserInfo userInfo = null;

    public CrmStateIntercomConfiguration getConfiguration() {
        return configuration;
    }

    public CrmStateIntercomUserInfo getUserInfo() {
        return userInfo;
    }
}
