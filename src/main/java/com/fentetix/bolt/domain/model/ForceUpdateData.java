/*
 * Immutable, serializable value holding the texts and target URL for a forced-update prompt. The
 * URL is the only field the constructor checks for null, so title, message and button text may
 * each be null. Equality and hashing cover all four fields, so two instances built from the same
 * values compare equal and behave alike as map keys.
 */
package com.fentetix.bolt.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ForceUpdateData implements Serializable {
    private final String title;

    private final String message;

    private final String buttonText;

    private final String forceUpdateUrl;

    public ForceUpdateData(String title, String message, String buttonText, String forceUpdateUrl) {
        // Throws before any field is assigned when the URL is null, so an instance built through
        // this constructor always carries a URL.
        Intrinsics.checkNotNullParameter(forceUpdateUrl, "forceUpdateUrl");
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.forceUpdateUrl = forceUpdateUrl;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getForceUpdateUrl() {
        return this.forceUpdateUrl;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ForceUpdateData)) {
                return false;
            }
            ForceUpdateData forceUpdateData = (ForceUpdateData) o;
            // Intrinsics.areEqual treats two nulls as equal, so a missing title, message or button
            // text on both sides still counts as a match.
            if (!Intrinsics.areEqual(this.title, forceUpdateData.title) || !Intrinsics.areEqual(this.message, forceUpdateData.message) || !Intrinsics.areEqual(this.buttonText, forceUpdateData.buttonText) || !Intrinsics.areEqual(this.forceUpdateUrl, forceUpdateData.forceUpdateUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Each field's hash, or 0 for null, is added to the running total, which is multiplied by
        // 31 before the next field; overflow simply wraps around.
        int hash = (title != null ? title.hashCode() : 0) * 31;
        String message = this.message;
        int hashWithMessage = (hash + (message != null ? message.hashCode() : 0)) * 31;
        String buttonText = this.buttonText;
        int hashWithButtonText = (hashWithMessage + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
        String forceUpdateUrl = this.forceUpdateUrl;
        return hashWithButtonText + (forceUpdateUrl != null ? forceUpdateUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Log output starts with ForceUpdateDataDto, so that is the text to search for when
        // tracing these values.
        return "ForceUpdateDataDto(title=" + this.title + ", message=" + this.message + ", buttonText=" + this.buttonText + ", forceUpdateUrl=" + this.forceUpdateUrl + ")";
    }
}
