/*
 * Serializable welcome message carrying a title, text, icon URL and seen-messages string, plus a
 * mutable dismissed flag. All four content fields may be null. The no-argument constructor passes
 * mask 15 to the masked constructor, which produces an instance with every content field null.
 */
package com.fentetix.bolt.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class WelcomeMessage implements Serializable {

    private final String title;
    private final String text;

    private final String iconUrl;

    private final String seenMessages;
    /**
     * Starts false under every constructor, and only setDismissed changes it.
     */
    private boolean dismissed;

    public WelcomeMessage() {
        // 15 is binary 1111, which sets all four mask bits, so every argument is replaced by null
        // whatever is passed.
        this(null, null, null, null, 15, null);
    }

    public WelcomeMessage(String title, String text, String iconUrl, String seenMessages) {
        this.title = title;
        this.text = text;
        this.iconUrl = iconUrl;
        this.seenMessages = seenMessages;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getSeenMessages() {
        return this.seenMessages;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public final void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof WelcomeMessage)) {
                return false;
            }
            WelcomeMessage welcomeMessage = (WelcomeMessage) o;
            // The dismissed flag is not compared here or hashed below, so a dismissed and an
            // undismissed message with the same content are equal, and toggling the flag does not
            // move an instance within a hashed collection.
            if (!Intrinsics.areEqual(this.title, welcomeMessage.title) || !Intrinsics.areEqual(this.text, welcomeMessage.text) || !Intrinsics.areEqual(this.iconUrl, welcomeMessage.iconUrl) || !Intrinsics.areEqual(this.seenMessages, welcomeMessage.seenMessages)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        String title = this.title;
        int hash = (title != null ? title.hashCode() : 0) * 31;
        String text = this.text;
        int hashWithText = (hash + (text != null ? text.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        int hashWithIconUrl = (hashWithText + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String seenMessages = this.seenMessages;
        return hashWithIconUrl + (seenMessages != null ? seenMessages.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WelcomeMessageDto(title=" + this.title + ", text=" + this.text + ", iconUrl=" + this.iconUrl + ", seenMessages=" + this.seenMessages + ")";
    }

    // Bits of mask mark the arguments that fall back to null
    public WelcomeMessage(String title, String text, String iconUrl, String seenMessages, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) nulls title and iconUrl, while text and seenMessages pass
        // through unchanged.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : iconUrl, (mask & 8) != 0 ? null : seenMessages);
    }
}
