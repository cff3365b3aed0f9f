/*
 * Holds an immutable, serializable set of CRM settings: an API key, an app id, a Platform value, a
 * user id and an optional email. Equality covers all five fields. The constructor rejects null for
 * every field except email, so email is the only one that can be null afterwards. Getters expose
 * four of the fields; the Platform value shows up only through equals, hashCode and toString.
 */
package com.fentetix.bolt.domain.model.crm;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CrmStateDto implements Serializable {
    private final String apiKey;
    private final String appId;
    private final Platform convert;
    private final String email;
    private final String userId;

    /**
     * Each constant carries a fixed label string, which its constructor sets once.
     */
    public enum Platform {
        ANDROID("Android"),
        IOS("iOS");

        private final String label;

        Platform(String label) {
            this.label = label;
        }
    }

    public CrmStateDto(String apiKey, String appId, Platform convert, String userId, String email) {
        // checkNotNullParameter throws as soon as one of these four arguments is null, so no
        // half-built object can exist; email is not checked.
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(convert, "convert");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.apiKey = apiKey;
        this.appId = appId;
        this.convert = convert;
        this.userId = userId;
        this.email = email;
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity gives true at once; otherwise only another CrmStateDto with all five fields
        // equal matches, and areEqual treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof CrmStateDto) {
                CrmStateDto other = (CrmStateDto) obj;
                if (Intrinsics.areEqual(this.apiKey, other.apiKey) && Intrinsics.areEqual(this.appId, other.appId) && Intrinsics.areEqual(this.convert, other.convert) && Intrinsics.areEqual(this.userId, other.userId) && Intrinsics.areEqual(this.email, other.email)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Adds the field hashes in the order apiKey, appId, platform, userId, email, multiplying the
     * running total by 31 before each addition; a null field adds 0, and int overflow simply
     * wraps.
     */
    public int hashCode() {
        String apiKey = this.apiKey;
        int i = 0;
        int hashCode = (apiKey != null ? apiKey.hashCode() : 0) * 31;
        String appId = this.appId;
        int hashCode2 = (hashCode + (appId != null ? appId.hashCode() : 0)) * 31;
        Platform platform = this.convert;
        int hashCode3 = (hashCode2 + (platform != null ? platform.hashCode() : 0)) * 31;
        String userId = this.userId;
        int hashCode4 = (hashCode3 + (userId != null ? userId.hashCode() : 0)) * 31;
        String email = this.email;
        if (email != null) {
            i = email.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "CrmStateDto(apiKey=" + this.apiKey + ", appId=" + this.appId + ", convert=" + this.convert + ", userId=" + this.userId + ", email=" + this.email + ")";
    }
}
