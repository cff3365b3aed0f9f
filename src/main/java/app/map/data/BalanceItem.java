/*
 * Immutable pair of strings, a value and its display text, with field-wise equality so items built
 * from equal strings compare and hash alike.
 */
package app.map.data;

import java.util.Objects;

public final class BalanceItem {
    private final String value;
    private final String text;

    public BalanceItem(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BalanceItem) {
                BalanceItem other = (BalanceItem) o;
                if (Objects.equals(value, other.value) && Objects.equals(text, other.text)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nulls hash as 0, matching Objects.equals, which treats two nulls as equal; for example,
        // value null and text "a" give 0 * 31 + "a".hashCode().
        int result = (value != null ? value.hashCode() : 0) * 31;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BalanceItem(value=" + value + ", text=" + text + ")";
    }
}
