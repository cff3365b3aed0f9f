/*
 * Immutable, serializable sponsor text with light and dark logo URL strings; no field is checked
 * for null, and equality and hashing cover all three.
 */
package com.fentetix.bolt.domain.model.rental;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Sponsor implements Serializable {
    private final String darkLogoUrl;
    private final String lightLogoUrl;
    private final String text;

    /**
     * Any argument may be null; equals then treats two nulls as equal through Intrinsics.areEqual.
     */
    public Sponsor(String text, String lightLogoUrl, String darkLogoUrl) {
        this.text = text;
        this.lightLogoUrl = lightLogoUrl;
        this.darkLogoUrl = darkLogoUrl;
    }

    public final String getDarkLogoUrl() {
        return darkLogoUrl;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Sponsor) {
                Sponsor sponsor = (Sponsor) obj;
                return Intrinsics.areEqual(text, sponsor.text) && Intrinsics.areEqual(lightLogoUrl, sponsor.lightLogoUrl) && Intrinsics.areEqual(darkLogoUrl, sponsor.darkLogoUrl);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String text = this.text;
        int darkLogoUrlHash = 0;
        // Null fields add 0, so a sponsor with all three fields null hashes to 0, and one with
        // only text set hashes to text.hashCode() * 961.
        int hashCode = (text != null ? text.hashCode() : 0) * 31;
        String lightLogoUrl = this.lightLogoUrl;
        int hashCode2 = (hashCode + (lightLogoUrl != null ? lightLogoUrl.hashCode() : 0)) * 31;
        String darkLogoUrl = this.darkLogoUrl;
        if (darkLogoUrl != null) {
            darkLogoUrlHash = darkLogoUrl.hashCode();
        }
        return hashCode2 + darkLogoUrlHash;
    }

    @Override
    public String toString() {
        // Null fields are printed as the text null by string concatenation.
        return "SponsorDto(text=" + text + ", lightLogoUrl=" + lightLogoUrl + ", darkLogoUrl=" + darkLogoUrl + ")";
    }
}
