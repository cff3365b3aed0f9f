/*
 * Maps payment data to what the UI shows. A card's brand gives an icon resource id and a display
 * name. A card payment record gives a transaction tag. brandIconId and displayName delegate to
 * fetchBrandIconId and fetchName. transactionTag branches on the payment type and, for rentals and
 * packages, inspects attached details to choose between related tags.
 */
package app.util.mapping;

import android.annotation.SuppressLint;

import app.main.payment.DrawableIds;
import app.model.tag.TransactionTag;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.payment.PaymentType;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.bolt.domain.model.receipt.Product;
import com.fentetix.bolt.domain.model.receipt.Receipt2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public final class TransactionMappingKt {

    // Looks up the brand's icon, falling back to a generic card icon.
    @SuppressLint({"PrivateResource"})
    public static final int fetchBrandIconId(PaymentMethodDto dto) {
        Intrinsics.checkNotNullParameter(dto, "$this$fetchBrandIconId");
        // The brand string is first turned into the card library's brand key, and that key is used
        // to look up the icon. The default drawable covers a null result.
        String key = com.stripe.android.model.Card.asCardBrand(dto.getBrand());
        Integer id = com.stripe.android.model.Card.getBrandIcon(key);
        return id != null ? id : DrawableIds.defaultCardIcon;
    }

    // The names the callers use for fetchBrandIconId and fetchName.
    public static final int brandIconId(PaymentMethodDto dto) {
        return fetchBrandIconId(dto);
    }

    public static final String displayName(PaymentMethodDto dto) {
        return fetchName(dto);
    }

    public static final String fetchName(PaymentMethodDto paymentMethodDto) {
        Intrinsics.checkNotNullParameter(paymentMethodDto, "$this$fetchName");
        // The brand and last four digits are joined with one space. Java string concatenation
        // turns a null part into the text "null".
        return paymentMethodDto.getBrand() + " " + paymentMethodDto.getLast4();
    }

    public static final TransactionTag transactionTag(CardPaymentMethod cardPaymentMethod) {
        Intrinsics.checkNotNullParameter(cardPaymentMethod, "$this$transactionTag");
        PaymentType transactionType = cardPaymentMethod.getType();
        switch (transactionType) {
            case RENTAL:
                Receipt2 billingAddress = cardPaymentMethod.getBillingAddress();
                // A missing receipt or product list counts as zero products. Only two or more
                // products give MULTI_RENTAL, so zero or one product gives SINGLE_RENTAL.
                int size = 0;
                if (billingAddress != null) {
                    List<Product> products = billingAddress.getProducts();
                    if (products != null) {
                        size = products.size();
                    }
                }
                return size > 1 ? TransactionTag.MULTI_RENTAL : TransactionTag.SINGLE_RENTAL;
            case PACKAGE:
                PackageDto pass = cardPaymentMethod.getPass();
                // A null pass or a non-subscription pass gives PASS. A subscription pass gives
                // PACKAGE_RENEWAL when it is a renewal and SUBSCRIPTION otherwise. Because getPass
                // is read a second time, that result is null-checked again.
                if (pass != null && pass.isSubscription()) {
                    PackageDto pass2 = cardPaymentMethod.getPass();
                    return pass2 != null && pass2.isRenewal() ? TransactionTag.PACKAGE_RENEWAL : TransactionTag.SUBSCRIPTION;
                }
                return TransactionTag.PASS;
            case DEPOSIT:
                return TransactionTag.DEPOSIT;
            case PREPAID_TOPUP:
                return TransactionTag.PREPAID_TOP_UP;
            case OTHER:
                return TransactionTag.OTHER;
            default:
                // This is reached for any PaymentType constant not listed above. A null type
                // throws NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
    }

}
