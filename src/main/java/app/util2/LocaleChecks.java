/*
 * Checks the JVM default locale's language against fr or es; the region is ignored, so fr_CA and
 * fr_FR both count as French, and the locale is read again on each call.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleChecks {

    public static final boolean isFrench() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        return Intrinsics.areEqual(locale.getLanguage(), "fr");
    }

    public static final boolean isSpanish() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        return Intrinsics.areEqual(locale.getLanguage(), "es");
    }
}
