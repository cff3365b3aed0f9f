/*
 * Error codes carried in server message text of the form "CODE|details"; the only constant is
 * NOTHING. Companion.fromString returns the matching constant, or null when nothing matches.
 */
package com.fentetix.bolt.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum ServerErrorCode {
    NOTHING;
    
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Matches the text before the first '|' against the constant names.
        public final ServerErrorCode fromString(String message) {
            Object match;
            // A message with no '|' returns null at once, even if it equals a constant name.
            if (!StringsKt.contains(message, "|", false)) {
                return null;
            }
            // Split with limit 0 keeps every piece; element 0 is the text before the first bar.
            // For example, "NOTHING|x|y" gives "NOTHING", and "|x" gives "", which matches
            // nothing.
            String codeName = (String) StringsKt.split(message, new String[]{"|"}, false, 0).get(0);
            ServerErrorCode[] values = ServerErrorCode.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    match = values[i];
                    // toString is not overridden, so it yields the constant name and the match is
                    // case-sensitive; "nothing|x" returns null.
                    if (!Intrinsics.areEqual(((ServerErrorCode) match).toString(), codeName)) {
                        i++;
                    } else {
                        break;
                    }
                } else {
                    match = null;
                    break;
                }
            }
            return (ServerErrorCode) match;
        }
    }
}
