/*
 * Lists the transaction kinds shown as tags, each with three color ids, an optional extra color id
 * and a label string resource. TransactionMappingKt.transactionTag picks a constant from a payment
 * record. Callers then read the colors and label through the getters.
 */
package app.model.tag;

import app.main.payment.ColorIds;
import app.resources.ids3.StringIds;

public enum TransactionTag {
    MULTI_RENTAL(ColorIds.tagSecondary, null, ColorIds.tagPrimary, StringIds.multiRental),
    SINGLE_RENTAL(ColorIds.tagPrimary, null, ColorIds.tagSecondary, StringIds.singleRental),
    DEPOSIT(ColorIds.tagPrimary, null, ColorIds.tagSecondary, StringIds.deposit),
    PACKAGE_RENEWAL(ColorIds.tagPrimary, ColorIds.tagSecondary, ColorIds.tagSecondary, StringIds.packageRenewal),
    PASS(ColorIds.tagAccent, null, ColorIds.tagPrimary, StringIds.pass),
    SUBSCRIPTION(ColorIds.tagAccent, null, ColorIds.tagPrimary, StringIds.subscription),
    PREPAID_TOP_UP(ColorIds.tagPrimary, ColorIds.tagSecondary, ColorIds.tagSecondary, StringIds.prepaidTopUp),
    OTHER(ColorIds.tagNeutral, null, ColorIds.tagSecondary, StringIds.other);

    private final int category;
    /**
     * Nullable, and set only for PACKAGE_RENEWAL and PREPAID_TOP_UP. Every other constant passes
     * null, so callers must handle a missing value.
     */
    private final Integer extra;
    private final int group;
    private final int labelRes;

    /**
     * Arguments go in the order category, extra, group, label, matching the constant lists above.
     */
    TransactionTag(int tagCategory, Integer tagExtra, int tagGroup, int tagLabelRes) {
        this.category = tagCategory;
        this.extra = tagExtra;
        this.group = tagGroup;
        this.labelRes = tagLabelRes;
    }

    public final int getCategory() {
        return this.category;
    }

    public final Integer getExtra() {
        return this.extra;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getGroup() {
        return this.group;
    }
}
