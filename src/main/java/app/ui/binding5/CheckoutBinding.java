/*
 * Holds typed references to the checkout screen's views under a LinearLayout root; bind sets them
 * once and they are never reassigned. bind walks fourteen required ids in a fixed order. For three
 * of them (summaryRow, taxRow, discountRow) the child view it finds goes to that child's own
 * binding class, so those fields hold nested bindings rather than raw views. The first id that
 * cannot be found ends the walk and is reported in a NullPointerException. Otherwise every result
 * goes to the private constructor.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.core.payment.databinding.ItemPackageBinding;
import app.resources.ids3.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.fentetix.core.presentation.widget.BoltTextView;
import com.fentetix.payment.presentation.widget.TitledHorizontalRow;

public final class CheckoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView balanceView;

    @NonNull
    public final ItemPackageBinding discountRow;

    @NonNull
    public final TitledHorizontalRow deliveryRow;

    @NonNull
    public final TextView couponView;

    @NonNull
    public final InputFormBinding summaryRow;

    @NonNull
    public final Group promoGroup;

    @NonNull
    public final TextView promoView;

    @NonNull
    public final MaterialButton applyButton;

    @NonNull
    public final InputWithFabBinding taxRow;

    @NonNull
    public final TitledHorizontalRow shippingRow;

    @NonNull
    public final TitledHorizontalRow tipRow;

    @NonNull
    public final BoltTextView totalView;

    @NonNull
    public final MaterialButton payButton;

    /**
     * Parameters follow the lookup order in bind rather than the field order, so a new view must
     * take the same position in this list and in the constructor call.
     */
    private CheckoutBinding(@NonNull LinearLayout root, @NonNull InputFormBinding summaryRow,
            @NonNull MaterialButton payButton, @NonNull TitledHorizontalRow shippingRow,
            @NonNull InputWithFabBinding taxRow, @NonNull MaterialButton applyButton,
            @NonNull TextView promoView, @NonNull Group promoGroup,
            @NonNull BoltTextView totalView, @NonNull ItemPackageBinding discountRow,
            @NonNull Barrier barrier, @NonNull TextView couponView,
            @NonNull TextView balanceView, @NonNull TitledHorizontalRow deliveryRow,
            @NonNull TitledHorizontalRow tipRow) {
        this.root = root;
        this.summaryRow = summaryRow;
        this.payButton = payButton;
        this.shippingRow = shippingRow;
        this.taxRow = taxRow;
        this.applyButton = applyButton;
        this.promoView = promoView;
        this.promoGroup = promoGroup;
        this.totalView = totalView;
        this.discountRow = discountRow;
        this.barrier = barrier;
        this.couponView = couponView;
        this.balanceView = balanceView;
        this.deliveryRow = deliveryRow;
        this.tipRow = tipRow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckoutBinding bind(@NonNull View view) {
        int id;

        // Leaving this block means a required view is missing; id holds its resource id.
        missingId: {
            // Lookups run in this order and the first failure stops them; if both payButton and
            // tipRow were absent, only payButton's id would be reported.
            id = ViewIds.checkoutSummary;
            // The child is fetched as a plain View and only then wrapped by InputFormBinding.bind.
            // The null check here covers only the child's presence, and whatever the wrapper needs
            // inside it is left to that class.
            View viewSummaryRow = view.findViewById(id);
            if (viewSummaryRow == null) break missingId;
            InputFormBinding summaryRow = InputFormBinding.bind(viewSummaryRow);

            id = ViewIds.payButton;
            // findViewById is generic, so this assignment casts the result to MaterialButton; a
            // view of another type under this id throws ClassCastException instead of taking the
            // missing-view path.
            MaterialButton payButton = view.findViewById(id);
            if (payButton == null) break missingId;

            id = ViewIds.shippingRow;
            TitledHorizontalRow shippingRow = view.findViewById(id);
            if (shippingRow == null) break missingId;

            id = ViewIds.taxRow;
            View viewTaxRow = view.findViewById(id);
            if (viewTaxRow == null) break missingId;
            InputWithFabBinding taxRow = InputWithFabBinding.bind(viewTaxRow);

            id = ViewIds.applyButton;
            MaterialButton applyButton = view.findViewById(id);
            if (applyButton == null) break missingId;

            id = ViewIds.promoText;
            TextView promoView = view.findViewById(id);
            if (promoView == null) break missingId;

            id = ViewIds.promoGroup;
            Group promoGroup = view.findViewById(id);
            if (promoGroup == null) break missingId;

            id = ViewIds.totalText;
            BoltTextView totalView = view.findViewById(id);
            if (totalView == null) break missingId;

            id = ViewIds.discountRow;
            View viewDiscountRow = view.findViewById(id);
            if (viewDiscountRow == null) break missingId;
            ItemPackageBinding discountRow = ItemPackageBinding.bind(viewDiscountRow);

            id = ViewIds.checkoutBarrier;
            Barrier barrier = view.findViewById(id);
            if (barrier == null) break missingId;

            id = ViewIds.couponText;
            TextView couponView = view.findViewById(id);
            if (couponView == null) break missingId;

            id = ViewIds.balanceText;
            TextView balanceView = view.findViewById(id);
            if (balanceView == null) break missingId;

            id = ViewIds.deliveryRow;
            TitledHorizontalRow deliveryRow = view.findViewById(id);
            if (deliveryRow == null) break missingId;

            id = ViewIds.tipRow;
            TitledHorizontalRow tipRow = view.findViewById(id);
            if (tipRow == null) break missingId;

            // Casting the root to LinearLayout throws ClassCastException if bind was given a root
            // of another type; getRoot later returns this same object.
            return new CheckoutBinding((LinearLayout) view, summaryRow, payButton,
                    shippingRow, taxRow, applyButton, promoView, promoGroup, totalView, discountRow,
                    barrier, couponView, balanceView, deliveryRow, tipRow);
        }

        // getResourceName turns the failed id into a name of the form package:type/entry. For
        // example, a missing pay button yields the fixed prefix followed by that button's resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
