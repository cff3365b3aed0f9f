/*
 * Turns one receipt into two lists of summary lines during construction: per-ride rows, and
 * receipt-level fine, discount, tax and total rows. The constructor creates both lists empty and
 * then calls buildRows, which fills them once; the getters return those same list objects. Each
 * product's rows end with a ride total, and buildRows drops that total when the receipt has
 * exactly one product. Amounts are cents, formatted to strings as each row is built.
 */
package app.rental.feature.receipt.ui.builder;

import app.ui.ext.CurrencyKt;
import app.model.VehicleModel;
import app.rental.feature.receipt.StringIds;
import app.ride.summary.RideSummaryLine;

import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.receipt.Product;
import com.fentetix.bolt.domain.model.receipt.Receipt2;
import com.fentetix.bolt.domain.model.receipt.Tax2;
import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReceiptRowBuilder implements Serializable 
{

    private final Receipt2 receipt;

    private List<RideSummaryLine> rideRows;

    private List<RideSummaryLine> taxRows;

    public ReceiptRowBuilder(Receipt2 receipt) {
        this.receipt = receipt;
        this.rideRows = new ArrayList();
        this.taxRows = new ArrayList();
        buildRows();
    }


        private final void addRideRows() {
        for (Product p : receipt.getProducts()) {
            // The title row is built directly rather than through createRow so it can carry the
            // product. Its label is the brand looked up from the ride's vehicle type name, and its
            // value is the bike QR.
            this.rideRows.add(new RideSummaryLine(Integer.valueOf(VehicleModel.FACTORY.fromName(p.getRide().getVehicleType()).getBrand()), p.getRide().getBikeQr(), RideSummaryLine.LineType.RIDE_TITLE, p, null));
            // A product with start price 0, no taxes and no reward yields four rows: title, minute
            // price, ride time and ride total. A ride time of 12 is shown as "12:00".
            if (p.getStartPrice() > 0) {
                this.rideRows.add(createRow(Integer.valueOf(StringIds.startPrice), CurrencyKt.formatIntCentsAsAmount$default(p.getStartPrice(), null, 1, null), RideSummaryLine.LineType.RIDE_RATE, null));
            }
            this.rideRows.add(createRow(Integer.valueOf(StringIds.minutePrice), CurrencyKt.formatIntCentsAsAmount$default(p.getMinutePrice(), null, 1, null), RideSummaryLine.LineType.RIDE_RATE, null));
            this.rideRows.add(createRow(Integer.valueOf(StringIds.rideTime), p.getRideTime() + ":00", RideSummaryLine.LineType.RIDE_TIME, null));
            List<Tax2> taxes = p.getTaxes();
            if (!taxes.isEmpty()) {
                this.rideRows.add(createRow(Integer.valueOf(StringIds.subtotal), CurrencyKt.formatIntCentsAsAmount$default(p.getTotalBeforeTax(), null, 1, null), RideSummaryLine.LineType.RIDE_SUB_TOTAL, null));
                for (Tax2 t : taxes) {
                    this.rideRows.add(createRow(t.getName(), CurrencyKt.formatIntCentsAsAmount$default(t.getTaxAmount(), null, 1, null), RideSummaryLine.LineType.RIDE_TAX, null));
                }
            }
            addRewardRow(p);
            this.rideRows.add(createRow(Integer.valueOf(StringIds.rideTotal), CurrencyKt.formatIntCentsAsAmount$default(p.getTotalAfterTax(), null, 1, null), RideSummaryLine.LineType.RIDE_TOTAL, null));
        }
    }

        /**
         * label is an Object, so it takes either an Integer string resource id or a plain tax
         * name. Rows made here never carry a product.
         */
        private RideSummaryLine createRow(Object label, String value, RideSummaryLine.LineType type, String extraInfo) {
        return new RideSummaryLine(label, value, type, null, extraInfo);
    }

    private final void addRewardRow(Product p) {
        // All three conditions must hold. For example, on the loyalty plan a minutes adjustment of
        // -10 and a price adjustment of -150 give "-" plus the formatted 150 cents, with "10"
        // passed as the extra info. A positive adjustment is also shown with the minus sign.
        if (p.getMinutesAdjustment() != 0 && p.getMinutesPriceAdjustment() != 0 && p.getPaymentPlan() == PaymentPlan2.LOYALTY) {
            String money = CurrencyKt.formatIntCentsAsAmount$default(Math.abs(p.getMinutesPriceAdjustment()), null, 1, null);
            this.rideRows.add(createRow(Integer.valueOf(StringIds.reward), "-" + money, RideSummaryLine.LineType.RIDE_REWARD, String.valueOf(Math.abs(p.getMinutesAdjustment()))));
        }
    }

        public final List<RideSummaryLine> getRideRows() {
        return this.rideRows;
    }

        public final List<RideSummaryLine> getTaxRows() {
        return this.taxRows;
    }

        private final void buildRows() {
        addRideRows();
        // With a single ride, its own total row is dropped
        if (1 == this.receipt.getProducts().size()) {
            // Index size - 1 is the ride total, because addRideRows appends that total last for
            // each product.
            this.rideRows.remove(this.rideRows.size() - 1);
        }
        // Fines are summed as a double and use the double-based formatter. Fines of 200 and 0 give
        // 200.0 and one taxTotal row, while fines that are all zero add no row.
        double totalFees = 0.0d;
        for (Product f : this.receipt.getProducts()) {
            totalFees += (double) f.getFine();
        }
        if (totalFees > ((double) 0)) {
            this.taxRows.add(createRow(Integer.valueOf(StringIds.taxTotal), CurrencyKt.formatCentsAsAmount$default(totalFees, null, 1, null), RideSummaryLine.LineType.TAX, null));
        }
        if (this.receipt.getDiscount() != 0) {
            // The discount is negated so a receipt discount of 500 (cents) is shown as -5.00.
            this.taxRows.add(createRow(Integer.valueOf(StringIds.boltBucks), CurrencyKt.formatCentsAsAmount$default(((double) this.receipt.getDiscount()) * -1.0d, null, 1, null), RideSummaryLine.LineType.BOLT_BUCKS, null));
        }
        Iterable<Tax2> receiptTaxes = this.receipt.getTaxes();
        // The collected add results are never read
        Collection<Boolean> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receiptTaxes, 10));
        for (Tax2 t : receiptTaxes) {
            added.add(this.taxRows.add(new RideSummaryLine(t.getName(), CurrencyKt.formatIntCentsAsAmount$default(t.getTaxAmount(), null, 1, null), RideSummaryLine.LineType.TAX, null, null)));
        }
        // The total row is appended unconditionally and last. buildRows leaves the fine, discount,
        // per-tax and total rows in that order.
        this.taxRows.add(createRow(Integer.valueOf(StringIds.total), CurrencyKt.formatIntCentsAsAmount$default(this.receipt.getTotalAmount(), null, 1, null), RideSummaryLine.LineType.TOTAL, null));
    }
}
