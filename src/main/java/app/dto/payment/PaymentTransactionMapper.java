/*
 * Builds a CardPaymentMethod from a server PaymentTransaction by copying its fields one by one,
 * with defaults for absent values. The type and currency enums are converted by constant name.
 * Timestamps go from OffsetDateTime through ModelMappersKt.toDate into a Joda DateTime. A nested
 * package is handed to SubscriptionMapper.mapModelPackage.
 */
package app.dto.payment;

import com.fentetix.bolt.boltserver.model.ModelPackage;
import com.fentetix.bolt.boltserver.model.PaymentTransaction;
import com.fentetix.bolt.boltserver.model.Receipt;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.payment.PaymentType;
import com.fentetix.bolt.domain.model.payment2.Currency;

import app.dto.subscription.SubscriptionMapper;
import app.core.util.ModelMappersKt;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.OffsetDateTime;

import org.joda.time.DateTime;

public final class PaymentTransactionMapper {
    public static final CardPaymentMethod mapPaymentTransaction(PaymentTransaction $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        String stripeId = $this$toDto.getStripeId();
        // stripeId, brand and last4 fall back to an empty string when absent. stripeSource is
        // passed through as it is and may stay null.
        if (stripeId == null) {
            stripeId = "";
        }
        OffsetDateTime createdAt = $this$toDto.getCreatedAt();
        // createdAt, type and currency are required: a null in any of them makes the Intrinsics
        // check throw instead of being replaced by a default.
        Intrinsics.checkNotNullExpressionValue(createdAt, "createdAt");
        DateTime createdAtTime = new DateTime(ModelMappersKt.toDate(createdAt).getTime());
        PaymentTransaction.TypeEnum type = $this$toDto.getType();
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // Name-based conversion: a transaction type whose constant name has no match in
        // PaymentType makes valueOf throw IllegalArgumentException.
        PaymentType paymentType = PaymentType.valueOf(type.name());
        String stripeSource = $this$toDto.getStripeSource();
        Integer amount = $this$toDto.getAmount();
        int amountValue = amount != null ? amount.intValue() : 0;
        Integer amountRefunded = $this$toDto.getAmountRefunded();
        int amountRefundedValue = amountRefunded != null ? amountRefunded.intValue() : 0;
        PaymentTransaction.CurrencyEnum currencyEnum = $this$toDto.getCurrency();
        Intrinsics.checkNotNullExpressionValue(currencyEnum, "currency");
        Currency currency = Currency.valueOf(currencyEnum.name());
        String brand = $this$toDto.getBrand();
        if (brand == null) {
            brand = "";
        }
        String last4 = $this$toDto.getLast4();
        Receipt receipt = $this$toDto.getReceipt();
        ModelPackage modelPackage = $this$toDto.getModelPackage();
        // Receipt and package are optional, and an absent one becomes null in the DTO instead of
        // being mapped.
        CardPaymentMethod cardPaymentMethod = new CardPaymentMethod(stripeId, createdAtTime, paymentType, stripeSource, amountValue, amountRefundedValue, currency, brand, last4 != null ? last4 : "", receipt != null ? ModelMappersKt.toReceiptDto(receipt) : null, modelPackage != null ? SubscriptionMapper.mapModelPackage(modelPackage) : null);
        return cardPaymentMethod;
    }
}
