/*
 * Holds an immutable row model made of an optional title, an icon id, required text and an
 * optional value. Equality, hashing and toString cover all four fields, so two rows built from the
 * same data are interchangeable.
 */
package app.ui.rowdata;

import kotlin.jvm.internal.Intrinsics;

public final class RowData {
    private final int iconId;
    private final String text;
    private final String title;
    private final String value;

    public RowData(String title, int iconId, String text, String value) {
        // Only text is checked, so title and value may be null while text never is.
        Intrinsics.checkNotNullParameter(text, "text");
        this.title = title;
        this.iconId = iconId;
        this.text = text;
        this.value = value;
    }

    public final int getIconId() {
        return this.iconId;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RowData)) {
            return false;
        }
        RowData otherRowData = (RowData) o;
        // All four fields take part, and areEqual treats two null titles or two null values as
        // equal.
        return Intrinsics.areEqual(this.title, otherRowData.title) && this.iconId == otherRowData.iconId && Intrinsics.areEqual(this.text, otherRowData.text) && Intrinsics.areEqual(this.value, otherRowData.value);
    }

    public int hashCode() {
        String titleValue = this.title;
        int titleHash = titleValue != null ? titleValue.hashCode() : 0;
        // Fields are folded in the order title, iconId, text, value, multiplying by 31 at each
        // step and counting null as 0. For example, a null title, iconId 5, text hash h and null
        // value give (31*5 + h)*31.
        int hash = titleHash * 31;
        int hash2 = hash + this.iconId;
        String textValue = this.text;
        int textHash = textValue != null ? textValue.hashCode() : 0;
        int textUpdate = hash2 * 31;
        int textHash2 = textUpdate + textHash;
        String valueValue = this.value;
        int valueHash = valueValue != null ? valueValue.hashCode() : 0;
        return textHash2 * 31 + valueHash;
    }

    public String toString() {
        return "RowData(title=" + this.title + ", iconId=" + this.iconId + ", text=" + this.text + ", value=" + this.value + ")";
    }
}
