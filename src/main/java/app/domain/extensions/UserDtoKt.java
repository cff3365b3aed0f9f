/*
 * Two user checks: hasAttributeFlag reads the hasEmail flag from a UserDto's attributes, and
 * isTestEmail detects strings with a test prefix.
 */
package app.domain.extensions;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Locale;

public final class UserDtoKt {
    public static final boolean hasAttributeFlag(UserDto hasAttributeFlag) {
        UserAttributesDto attributes;
        // A null user and null attributes both give false, so callers may pass either.
        if (hasAttributeFlag == null || (attributes = hasAttributeFlag.getAttributes()) == null) {
            return false;
        }
        return attributes.getHasEmail();
    }

    public static final boolean isTestEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        String lowerCase = email.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        // Matches only at the start after lowercasing in the default locale, e.g. "TEST+abc" is
        // true and "mytest_abc" false.
        return StringsKt.startsWith(lowerCase, "test_", false) || StringsKt.startsWith(lowerCase, "test+", false);
    }
}
