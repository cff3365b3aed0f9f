/*
 * Converts server package and subscription models into the domain PackageDto and SubscriptionDto.
 * Each mapper reads its source field by field: absent strings become "", absent numbers become 0
 * and absent flags become false, while some geo ids and limits stay nullable. Currency is
 * converted through its constant name. Required timestamps go from OffsetDateTime through
 * ModelMappersKt.toDate into a Joda DateTime. mapSubscription reuses mapModelPackage for its
 * active package, and PaymentTransactionMapper and UserStateMapper also call mapModelPackage.
 */
package app.dto.subscription;

import com.fentetix.bolt.boltserver.model.ModelPackage;
import com.fentetix.bolt.boltserver.model.Subscription;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.bolt.domain.model.plan.SubscriptionDto;
import com.fentetix.bolt.domain.model.payment2.Currency;

import app.core.util.ModelMappersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.threeten.bp.OffsetDateTime;

import org.joda.time.DateTime;

public final class SubscriptionMapper {
    /**
     * Maps one package. The caller must pass a non-null object, and currency, start and end must
     * also be present, or the Intrinsics checks throw. The nullable Integer fields areaGeoId,
     * cityGeoId, dailyLimitMinutes and dailyMinutesUsed reach the DTO unchanged, so consumers must
     * handle null there.
     */
    public static final PackageDto mapModelPackage(ModelPackage $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        Integer packageId = $this$toDto.getPackageId();
        int packageIdValue = packageId != null ? packageId.intValue() : 0;
        Integer areaGeoId = $this$toDto.getAreaGeoId();
        Integer cityGeoId = $this$toDto.getCityGeoId();
        String header = $this$toDto.getHeader();
        // This single empty string is the fallback for every optional text field below, including
        // type, termsUrl and timezone.
        String empty = "";
        if (header == null) {
            header = empty;
        }
        String title = $this$toDto.getTitle();
        if (title == null) {
            title = empty;
        }
        String subtitle = $this$toDto.getSubtitle();
        if (subtitle == null) {
            subtitle = empty;
        }
        String details = $this$toDto.getDetails();
        if (details == null) {
            details = empty;
        }
        String type = $this$toDto.getType();
        if (type == null) {
            type = empty;
        }
        Integer price = $this$toDto.getPrice();
        int priceValue = price != null ? price.intValue() : 0;
        Integer tax = $this$toDto.getTax();
        // tax and originalPrice are kept as boxed Integer, but they are never null after this
        // defaulting; a missing value becomes 0, just as price does.
        Integer taxValue = tax != null ? tax.intValue() : 0;
        Integer originalPrice = $this$toDto.getOriginalPrice();
        Integer originalPriceValue = originalPrice != null ? originalPrice.intValue() : 0;
        Boolean isOriginalPriceDisplayed = $this$toDto.getIsOriginalPriceDisplayed();
        boolean originalPriceDisplayed = isOriginalPriceDisplayed != null ? isOriginalPriceDisplayed.booleanValue() : false;
        Boolean isPromoDiscountDisplayed = $this$toDto.getIsPromoDiscountDisplayed();
        boolean promoDiscountDisplayed = isPromoDiscountDisplayed != null ? isPromoDiscountDisplayed.booleanValue() : false;
        ModelPackage.CurrencyEnum currencyEnum = $this$toDto.getCurrency();
        Intrinsics.checkNotNullExpressionValue(currencyEnum, "currency");
        // Name-based conversion: a server currency with no Currency constant of the same name
        // throws IllegalArgumentException.
        Currency currency = Currency.valueOf(currencyEnum.name());
        OffsetDateTime start = $this$toDto.getStart();
        Intrinsics.checkNotNullExpressionValue(start, "start");
        DateTime startTime = new DateTime(ModelMappersKt.toDate(start).getTime());
        OffsetDateTime end = $this$toDto.getEnd();
        Intrinsics.checkNotNullExpressionValue(end, "end");
        // start and end are both mandatory, and if either is missing the method throws before the
        // DTO is built.
        DateTime endTime = new DateTime(ModelMappersKt.toDate(end).getTime());
        Boolean isSubscription = $this$toDto.getIsSubscription();
        boolean subscription = isSubscription != null ? isSubscription.booleanValue() : false;
        Boolean isRenewal = $this$toDto.getIsRenewal();
        boolean renewal = isRenewal != null ? isRenewal.booleanValue() : false;
        DateTime nextChargeTime = null;
        // nextCharge is optional, unlike start and end, so when it is absent the DTO gets null
        // rather than a default time. The getter is read a second time inside the branch.
        if ($this$toDto.getNextCharge() != null) {
            OffsetDateTime nextCharge = $this$toDto.getNextCharge();
            Intrinsics.checkNotNullExpressionValue(nextCharge, "nextCharge");
            nextChargeTime = new DateTime(ModelMappersKt.toDate(nextCharge).getTime());
        }
        String termsUrl = $this$toDto.getTermsUrl();
        if (termsUrl == null) {
            termsUrl = empty;
        }
        Integer dailyLimitMinutes = $this$toDto.getDailyLimitMinutes();
        Integer dailyMinutesUsed = $this$toDto.getDailyMinutesUsed();
        Boolean isDailyLimitExceeded = $this$toDto.getIsDailyLimitExceeded();
        // dailyLimitExceeded defaults to false even when the limit and usage counts are null.
        boolean dailyLimitExceeded = isDailyLimitExceeded != null ? isDailyLimitExceeded.booleanValue() : false;
        String timezone = $this$toDto.getTimezone();
        if (timezone == null) {
            timezone = empty;
        }
        Boolean requiresUserEmailVerification = $this$toDto.getRequiresUserEmailVerification();
        boolean userEmailVerificationRequired = requiresUserEmailVerification != null ? requiresUserEmailVerification.booleanValue() : false;
        Iterable requiredEmailVerificationDomains = $this$toDto.getRequiredEmailVerificationDomains();
        // A missing domain list is treated as empty, so the loop below produces an empty list
        // instead of passing null on.
        if (requiredEmailVerificationDomains == null) {
            requiredEmailVerificationDomains = CollectionsKt.emptyList();
        }
        Iterable<String> domains = requiredEmailVerificationDomains;
        // CollectionsKt.collectionSizeOrDefault presizes the list to the source size when the
        // source is a Collection, and to 10 otherwise.
        Collection prefixedDomains = new ArrayList(CollectionsKt.collectionSizeOrDefault(domains, 10));
        // Every domain is normalized to start with "@"
        for (String domain : domains) {
            String prefixed;
            // The check is case-sensitive (ignoreCase is false). For example, "foo" becomes "@foo"
            // while "@foo" is kept unchanged, and order and duplicates are preserved.
            if (!StringsKt.startsWith(domain, "@", false)) {
                prefixed = "@" + domain;
            } else {
                prefixed = domain;
            }
            prefixedDomains.add(prefixed);
        }
        // requiresAccessCode is passed exactly as the getter returns it, with no default applied.
        PackageDto packageDto = new PackageDto(packageIdValue, areaGeoId, cityGeoId, header, title, subtitle, details, type, priceValue, taxValue, originalPriceValue, originalPriceDisplayed, promoDiscountDisplayed, currency, startTime, endTime, subscription, renewal, nextChargeTime, termsUrl, dailyLimitMinutes, dailyMinutesUsed, dailyLimitExceeded, timezone, userEmailVerificationRequired, (List) prefixedDomains, $this$toDto.getRequiresAccessCode());
        return packageDto;
    }

    /**
     * Maps a subscription the same way as a package, but with fewer fields: there is no package
     * id, end time or daily-limit data, and the type comes from subscriptionType. The nested
     * active package, if present, is mapped with mapModelPackage. Currency and start are required
     * and checked, while cancelled and termsUrl default to false and "".
     */
    public static final SubscriptionDto mapSubscription(Subscription $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        Integer areaGeoId = $this$toDto.getAreaGeoId();
        Integer cityGeoId = $this$toDto.getCityGeoId();
        String empty = "";
        String header = $this$toDto.getHeader();
        if (header == null) {
            header = empty;
        }
        String title = $this$toDto.getTitle();
        if (title == null) {
            title = empty;
        }
        String subtitle = $this$toDto.getSubtitle();
        if (subtitle == null) {
            subtitle = empty;
        }
        String details = $this$toDto.getDetails();
        if (details == null) {
            details = empty;
        }
        String subscriptionType = $this$toDto.getSubscriptionType();
        if (subscriptionType == null) {
            subscriptionType = empty;
        }
        Integer price = $this$toDto.getPrice();
        int priceValue = price != null ? price.intValue() : 0;
        Integer tax = $this$toDto.getTax();
        Integer taxValue = tax != null ? tax.intValue() : 0;
        Integer originalPrice = $this$toDto.getOriginalPrice();
        Integer originalPriceValue = originalPrice != null ? originalPrice.intValue() : 0;
        Boolean isOriginalPriceDisplayed = $this$toDto.isOriginalPriceDisplayed();
        boolean originalPriceDisplayed = isOriginalPriceDisplayed != null ? isOriginalPriceDisplayed.booleanValue() : false;
        Boolean isPromoDiscountDisplayed = $this$toDto.isPromoDiscountDisplayed();
        boolean promoDiscountDisplayed = isPromoDiscountDisplayed != null ? isPromoDiscountDisplayed.booleanValue() : false;
        Subscription.CurrencyEnum currencyEnum = $this$toDto.getCurrency();
        Intrinsics.checkNotNullExpressionValue(currencyEnum, "currency");
        // This is the same name-based conversion as in mapModelPackage, so an unmatched currency
        // throws IllegalArgumentException.
        Currency currency = Currency.valueOf(currencyEnum.name());
        OffsetDateTime start = $this$toDto.getStart();
        Intrinsics.checkNotNullExpressionValue(start, "start");
        DateTime startTime = new DateTime(ModelMappersKt.toDate(start).getTime());
        DateTime nextChargeTime = null;
        // As in mapModelPackage, an absent next charge leaves nextChargeTime null instead of
        // giving it a default.
        if ($this$toDto.getNextCharge() != null) {
            OffsetDateTime nextCharge = $this$toDto.getNextCharge();
            Intrinsics.checkNotNullExpressionValue(nextCharge, "nextCharge");
            nextChargeTime = new DateTime(ModelMappersKt.toDate(nextCharge).getTime());
        }
        Boolean isCancelled = $this$toDto.isCancelled();
        boolean cancelled = isCancelled != null ? isCancelled.booleanValue() : false;
        ModelPackage activePackage = $this$toDto.getActivePackage();
        PackageDto activePackageDto = activePackage != null ? mapModelPackage(activePackage) : null;
        String termsUrl = $this$toDto.getTermsUrl();
        // termsUrl defaults inline to the same empty string used for the text fields above.
        SubscriptionDto subscriptionDto = new SubscriptionDto(areaGeoId, cityGeoId, header, title, subtitle, details, subscriptionType, priceValue, taxValue, originalPriceValue, originalPriceDisplayed, promoDiscountDisplayed, currency, startTime, nextChargeTime, cancelled, activePackageDto, termsUrl != null ? termsUrl : empty);
        return subscriptionDto;
    }
}
