/*
 * Strips a phone number down by deleting every '+', '-' and space; other characters, such as
 * parentheses or dots, are kept.
 */
package app.phone.format;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneNumberKt {

    /**
     * Removes '+', '-' and spaces from the number
     */
    public static final String removeExtraCharactersFromNumber(String $this$removeExtraCharactersFromNumber) {
        Intrinsics.checkNotNullParameter($this$removeExtraCharactersFromNumber, "$this$removeExtraCharactersFromNumber");
        // Three nested replace calls run innermost first: "+1 555-0100" loses the plus, then the
        // hyphen, then the space, giving "15550100".
        String stripExtraChars = StringsKt.replace(
                StringsKt.replace(StringsKt.replace(
                        $this$removeExtraCharactersFromNumber,
                        "+", "",
                        false
                ), "-", "",
                false
                ), " ", "",
                false);
        return stripExtraChars;
    }
}
