/*
 * Lists three currencies, each with a lowercase code and a display symbol, plus a shared lookup
 * object that maps a symbol back to its constant.
 */
package com.fentetix.bolt.domain.model.payment2;

import kotlin.jvm.internal.Intrinsics;

public enum Currency {
    USD("usd", "$"),
    EUR("eur", "€"),
    JPY("jpy", "¥");

    /**
     * The only CurrencyLookup, since that class's constructor is private.
     */
    public static final CurrencyLookup lookup = new CurrencyLookup();

    public static final class CurrencyLookup {
        private CurrencyLookup() {
        }

        // Falls back to USD when no currency has the given symbol.
        public final Currency fromSymbol(String symbol) {
            Currency match;
            Intrinsics.checkNotNullParameter(symbol, "symbol");
            // Scans the constants in declaration order and stops at the first exact symbol match,
            // so the comparison is case- and whitespace-sensitive; for example "¥" gives JPY and
            // "£" leaves match null.
            Currency[] values = Currency.values();
            int index = 0;
            int length = values.length;
            while (true) {
                if (index < length) {
                    match = values[index];
                    if (Intrinsics.areEqual(match.getSymbol(), symbol)) {
                        break;
                    }
                    index++;
                } else {
                    match = null;
                    break;
                }
            }
            Currency found = match;
            return found == null ? Currency.USD : found;
        }
    }

    private final String code;
    private final String symbol;

    Currency(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getSymbol() {
        return this.symbol;
    }
}
