/*
 * Pairs a push title and body as a serializable value; the constructor checks neither one, so both
 * can be null.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class InRidePushDto implements Serializable {
    private final String body;
    private final String title;

    public InRidePushDto(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InRidePushDto) {
                InRidePushDto other = (InRidePushDto) obj;
                // areEqual treats two null titles, or two null bodies, as equal.
                if (Intrinsics.areEqual((Object) this.title, (Object) other.title) && Intrinsics.areEqual((Object) this.body, (Object) other.body)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * When the title is null the result is just the body's hash, and a null body adds 0.
     */
    public int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String body = this.body;
        if (body != null) {
            i = body.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "InRidePushDto(title=" + this.title + ", body=" + this.body + ")";
    }
}
