/*
 * Serializable page of safety content made of a title, body text and image URL. The constructor
 * rejects null for all three, and the class has no setters, so the values stay as given after
 * construction. Equality and hashing use all three fields in the order title, text, image URL.
 */
package com.fentetix.bolt.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SafetyPage implements Serializable {

    private String imageUrl;
    private String text;
    private final String title;

    public SafetyPage(String title, String text, String imageUrl) {
        // Each check throws before any field is assigned, so a failed call never leaves a partly
        // built object behind.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.title = title;
        this.text = text;
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof SafetyPage)) {
                return false;
            }
            SafetyPage safetyPage = (SafetyPage) o;
            if (!Intrinsics.areEqual(this.title, safetyPage.title) || !Intrinsics.areEqual(this.text, safetyPage.text) || !Intrinsics.areEqual(this.imageUrl, safetyPage.imageUrl)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String title = this.title;
        // The fold order is title, then text, then image URL, and reordering these lines changes
        // the hash of every instance.
        int hash = (title != null ? title.hashCode() : 0) * 31;
        String text = this.text;
        int hashWithText = (hash + (text != null ? text.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        return hashWithText + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SafetyPageDto(title=" + this.title + ", text=" + this.text + ", imageUrl=" + this.imageUrl + ")";
    }
}
