package app.phone.format;

import i.b0.d.Intrinsics;
import i.i0.h_2;

public final class PhoneNumberKt {

    /**
     * Removes '+', '-' and spaces from the number
     */
    public static final String removeExtraCharactersFromNumber(String $this$removeExtraCharactersFromNumber) {
        // Fails fast on a null receiver before any replacement runs.
        Intrinsics.e($this$removeExtraCharactersFromNumber, "$this$removeExtraCharactersFromNumber");
        // Each pass replaces every match with nothing, case-sensitively. For example "+1 555-0100"
        // becomes "15550100". Other characters, such as parentheses, are kept.
        String stripExtraChars = h_2.w(
                h_2.w(h_2.w(
                        $this$removeExtraCharactersFromNumber,
                        "+", "",
                        false,
                        4, null
                ), "-", "",
                false,
                4, null
                ), " ", "",
                false,
                4, null);
        return stripExtraChars;
    }
}
