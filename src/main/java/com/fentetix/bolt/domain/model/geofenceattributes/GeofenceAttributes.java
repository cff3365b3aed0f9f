/*
 * Gathers a fixed set of settings into one object with final fields, filled from the
 * String-to-String attribute maps of two geofence DTOs, an area and a city. The nested Factory's
 * create builds six lookup helpers over that pair with the city consulted first, and reads every
 * key through them, with a hard-coded default or null as the last resort. It parses the renting
 * hours in the resolved time zone and hands every result positionally to the constructor. The
 * constructor rejects null for fourteen parameters, and equals, hashCode and toString walk all
 * fields in declaration order.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import static app.domain.extensions.DateTimeKt.parseDateTime;
import static app.domain.extensions.DateTimeKt.toTimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTimeZone;

public final class GeofenceAttributes implements Serializable {

    /**
     * Shared Factory instance; Companion.create(area, city) is the shown path that fills every
     * field from geofence attributes.
     */
    public static final Factory Companion = new Factory(null);
    private static final DateTimeZone defaultZone = toTimeZone("");
    private static final Date defaultRentingStartTime = parseDateTime("00:00", "HH:mm", defaultZone);
    private static final Date defaultRentingEndTime = parseDateTime("00:00", "HH:mm", defaultZone);

    /**
     * Id of the area geofence given to create, or 0 when none was given; equals and hashCode begin
     * with it.
     */
    private final int areaId;
    /**
     * Id of the city geofence, or 0 when create got none.
     */
    private final int cityId;
    /**
     * Read from key initialPayAmount with a default of 1.0, city before area. It is also the
     * fallback for every per-vehicle amount declared after it.
     */
    private final double initialPayAmount;
    /**
     * Each per-vehicle amount up to initialPayAmountGotchaClassic uses key initialPayAmount plus
     * its suffix, such as initialPayAmountOne. It takes initialPayAmount when its key is missing
     * or does not parse in both geofences.
     */
    private final double initialPayAmountOne;
    private final double initialPayAmountChariot;
    private final double initialPayAmountBike;
    private final double initialPayAmountTwo;
    private final double initialPayAmountBoltCruiser;
    private final double initialPayAmountEbike;
    private final double initialPayAmountGotchaCruiser;
    private final double initialPayAmountGotchaScooter;
    private final double initialPayAmountGotchaBike;
    private final double initialPayAmountGotchaClassic;
    /**
     * Read from key priceMinRate, not priceMinuteRate, with a default of 0.15.
     */
    private final double priceMinuteRate;
    /**
     * Each per-vehicle rate uses key priceMinRate plus its suffix, such as priceMinRateOne. It
     * falls back to priceMinuteRate, so with city priceMinRate 0.2 and no priceMinRateBike
     * anywhere, the bike rate is 0.2.
     */
    private final double priceMinuteRateOne;
    private final double priceMinuteRateChariot;
    private final double priceMinuteRateBike;
    private final double priceMinuteRateTwo;
    private final double priceMinuteRateBoltCruiser;
    private final double priceMinuteRateEbike;
    private final double priceMinuteRateGotchaCruiser;
    private final double priceMinuteRateGotchaScooter;
    private final double priceMinuteRateGotchaBike;
    private final double priceMinuteRateGotchaClassic;
    /**
     * Keys country and abbreviation both default to USA in create; displayName has its own
     * fallback, so none of the three can be null.
     */
    private final String country;
    private final String abbreviation;
    private final String displayName;
    /**
     * Key deposit, an int defaulting to 5; text such as 5.0 does not parse as an int and falls
     * back.
     */
    private final int deposit;
    /**
     * Key rentDisableTreshold, spelled that way in create, with a default of 15.
     */
    private final int rentDisableThreshold;
    /**
     * Key sleepyTreshold with a default of 6.
     */
    private final int sleepyThreshold;
    /**
     * Key batteryWarningTreshold with a default of 60.
     */
    private final int batteryWarningThreshold;
    /**
     * Key maxScooterRentalCount with a default of 1.
     */
    private final int maxScooterRentalCount;
    /**
     * Key showWelcomeMessage with a default of false. A non-blank value other than true gives
     * false even when the area says true.
     */
    private final boolean showWelcomeMessage;
    /**
     * Key welcomeImageURL, with upper-case URL; there is no default, so it is null when neither
     * geofence has it.
     */
    private final String welcomeImageUrl;
    private final String welcomeMessage;
    /**
     * Keys welcomeMessage_spanish and welcomeMessage_french, read like welcomeMessage with no
     * default.
     */
    private final String welcomeMessageSpanish;
    private final String welcomeMessageFrench;
    /**
     * Keys noRentalMessage, noRentalMessage_spanish and noRentalMessage_french all share one
     * default sentence in create, so each is non-null.
     */
    private final String noRentalMessage;
    private final String noRentalMessageSpanish;
    private final String noRentalMessageFrench;
    /**
     * Key inRidePush with a default of false; the four push texts after it are read without
     * defaults.
     */
    private final boolean inRidePush;
    private final String inRidePushStartTitle;
    private final String inRidePushStartBody;
    private final String inRidePushEndTitle;
    private final String inRidePushEndBody;
    /**
     * Key currency with a default of $.
     */
    private final String currency;
    /**
     * Keys pickupPriceRate and couponAmount each default to 5 when missing or not an int.
     */
    private final int pickupPriceRate;
    private final int couponAmount;
    /**
     * Key code, read through the lookup with a default, so it is non-null.
     */
    private final String code;
    /**
     * Read only from the area geofence's fillRGBA key; a city value for that key is never
     * consulted.
     */
    private final String fillRgba;
    /**
     * Read only from the area geofence's borderRGBAT key, with its own literal fallback.
     */
    private final String borderRgbat;
    /**
     * Key fineAmount through the float lookup; null when no usable text exists.
     */
    private final Float fineAmount;
    private final boolean chargeFines;
    /**
     * Key requiresParkingVerification with a default of false, as are chargeFines and showRange.
     */
    private final boolean requiresParkingVerification;
    private final boolean showRange;
    /**
     * Key unitOfMeasure with a default of imperial.
     */
    private final String unitOfMeasure;
    private final boolean disableThrottle;
    /**
     * Zone built from the timeZone key; all four renting times are parsed in it.
     */
    private final DateTimeZone timeZone;
    /**
     * Parsed from key rentingStartTime with the pattern HH:mm, for example 22:30. It is null when
     * neither geofence has the key.
     */
    private final Date rentingStartTime;
    private final Date rentingEndTime;
    /**
     * Keys rentingStartTimeGotchaBike and rentingEndTimeGotchaBike, which fall back to the general
     * renting times.
     */
    private final Date rentingStartTimeGotchaBike;
    private final Date rentingEndTimeGotchaBike;
    private final boolean isAgeVerificationRequired;
    /**
     * Key noParkingZone, without the is prefix, with a default of false.
     */
    private final boolean isNoParkingZone;
    /**
     * Key customInitialPayAmountText with no default, so it may be null.
     */
    private final String customInitialPayAmountText;
    private final boolean isPrepaidEnabled;
    /**
     * Key topupAmounts, with lower-case up, defaulting to the text 1000,2000,3000. It is kept as
     * unparsed text.
     */
    private final String topUpAmountsInCents;
    /**
     * Key topupBonusPercentages, raw text that may be null.
     */
    private final String topUpBonusPercentagesString;
    /**
     * Parsed from key defaultCityGeofenceId; null when the key is absent or the text is not a
     * plain int.
     */
    private final Integer defaultCityGeofenceId;
    /**
     * Keys privacyURL, rentalURL and chargerURL, with no defaults.
     */
    private final String privacyUrl;
    private final String rentalUrl;
    private final String chargerUrl;
    /**
     * Key subscriptionURL, which has a fixed default address and so is non-null.
     */
    private final String subscriptionUrl;
    /**
     * Key boltAllowed, the only boolean whose default in create is true.
     */
    private final boolean boltAllowed;
    /**
     * Key parkingRewardPercentage with a default of 0.15; parkingRewardMinRidePrice defaults to 0.
     */
    private final double parkingRewardPercentage;
    private final int parkingRewardMinRidePrice;
    private final boolean requiresSafetyAndRulesPresentation;
    private final boolean isLoyaltyProgramEnabled;
    /**
     * Key cytaLioFineAmount through the float lookup, which has no default.
     */
    private final Float cytaLioFineAmount;
    private final boolean isClipperCardEnabled;
    /**
     * Key slowRidesTreshold, defaulting to 0 like safetyQuizRidesInterval.
     */
    private final int slowRidesThreshold;
    private final int safetyQuizRidesInterval;
    /**
     * Keys safetyQuizURL, sponsorText, sponsorLightLogoURL and sponsorDarkLogoURL are read with no
     * defaults.
     */
    private final String safetyQuizUrl;
    private final String sponsorText;
    private final String sponsorLightLogoUrl;
    private final String sponsorDarkLogoUrl;

    /**
     * Takes every field positionally, so create must keep its argument order in step with this
     * list. Long runs share one type, such as the 22 doubles, so a swapped pair still compiles.
     */
    public GeofenceAttributes(final int areaId,
                              final int cityId,
                              final double initialPayAmount,
                              final double initialPayAmountOne,
                              final double initialPayAmountChariot,
                              final double initialPayAmountBike,
                              final double initialPayAmountTwo,
                              final double initialPayAmountBoltCruiser,
                              final double initialPayAmountEbike,
                              final double initialPayAmountGotchaCruiser,
                              final double initialPayAmountGotchaScooter,
                              final double initialPayAmountGotchaBike,
                              final double initialPayAmountGotchaClassic,
                              final double priceMinuteRate,
                              final double priceMinuteRateOne,
                              final double priceMinuteRateChariot,
                              final double priceMinuteRateBike,
                              final double priceMinuteRateTwo,
                              final double priceMinuteRateBoltCruiser,
                              final double priceMinuteRateEbike,
                              final double priceMinuteRateGotchaCruiser,
                              final double priceMinuteRateGotchaScooter,
                              final double priceMinuteRateGotchaBike,
                              final double priceMinuteRateGotchaClassic,
                              String country,
                              String abbreviation,
                              String displayName,
                              final int deposit,
                              final int rentDisableThreshold,
                              final int sleepyThreshold,
                              final int batteryWarningThreshold,
                              final int maxScooterRentalCount,
                              final boolean showWelcomeMessage,
                              final String welcomeImageUrl,
                              final String welcomeMessage,
                              final String welcomeMessageSpanish,
                              final String welcomeMessageFrench,
                              String noRentalMessage,
                              String noRentalMessageSpanish,
                              String noRentalMessageFrench,
                              final boolean inRidePush,
                              final String inRidePushStartTitle,
                              final String inRidePushStartBody,
                              final String inRidePushEndTitle,
                              final String inRidePushEndBody,
                              String currency,
                              final int pickupPriceRate,
                              final int couponAmount,
                              String code,
                              String fillRgba,
                              String borderRgbat,
                              final Float fineAmount,
                              final boolean chargeFines,
                              final boolean requiresParkingVerification,
                              final boolean showRange,
                              String unitOfMeasure,
                              final boolean disableThrottle,
                              DateTimeZone timeZone,
                              final Date rentingStartTime,
                              final Date rentingEndTime,
                              final Date rentingStartTimeGotchaBike,
                              final Date rentingEndTimeGotchaBike,
                              final boolean isAgeVerificationRequired,
                              final boolean isNoParkingZone,
                              final String customInitialPayAmountText,
                              final boolean isPrepaidEnabled,
                              String topUpAmountsInCents,
                              final String topUpBonusPercentagesString,
                              final Integer defaultCityGeofenceId,
                              String privacyUrl,
                              String rentalUrl,
                              String chargerUrl,
                              String subscriptionUrl,
                              final boolean boltAllowed,
                              final double parkingRewardPercentage,
                              final int parkingRewardMinRidePrice,
                              final boolean requiresSafetyAndRulesPresentation,
                              final boolean isLoyaltyProgramEnabled,
                              final Float cytaLioFineAmount,
                              final boolean isClipperCardEnabled,
                              final int slowRidesThreshold,
                              final int safetyQuizRidesInterval,
                              final String safetyQuizUrl,
                              final String sponsorText,
                              final String sponsorLightLogoUrl,
                              final String sponsorDarkLogoUrl
    ) {
        // Only these fourteen parameters are checked, and each check throws before any field is
        // set. Create supplies a non-null value for every one of them except timeZone, whose value
        // comes from toTimeZone.
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(abbreviation, "abbreviation");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(noRentalMessage, "noRentalMessage");
        Intrinsics.checkNotNullParameter(noRentalMessageSpanish, "noRentalMessageSpanish");
        Intrinsics.checkNotNullParameter(noRentalMessageFrench, "noRentalMessageFrench");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(fillRgba, "fillRgba");
        Intrinsics.checkNotNullParameter(borderRgbat, "borderRgbat");
        Intrinsics.checkNotNullParameter(unitOfMeasure, "unitOfMeasure");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(topUpAmountsInCents, "topUpAmountsInCents");
        Intrinsics.checkNotNullParameter(subscriptionUrl, "subscriptionUrl");
        // Values are stored as given, so the Date fields hold the caller's own mutable instances.
        this.areaId = areaId;
        this.cityId = cityId;
        this.initialPayAmount = initialPayAmount;
        this.initialPayAmountOne = initialPayAmountOne;
        this.initialPayAmountChariot = initialPayAmountChariot;
        this.initialPayAmountBike = initialPayAmountBike;
        this.initialPayAmountTwo = initialPayAmountTwo;
        this.initialPayAmountBoltCruiser = initialPayAmountBoltCruiser;
        this.initialPayAmountEbike = initialPayAmountEbike;
        this.initialPayAmountGotchaCruiser = initialPayAmountGotchaCruiser;
        this.initialPayAmountGotchaScooter = initialPayAmountGotchaScooter;
        this.initialPayAmountGotchaBike = initialPayAmountGotchaBike;
        this.initialPayAmountGotchaClassic = initialPayAmountGotchaClassic;
        this.priceMinuteRate = priceMinuteRate;
        this.priceMinuteRateOne = priceMinuteRateOne;
        this.priceMinuteRateChariot = priceMinuteRateChariot;
        this.priceMinuteRateBike = priceMinuteRateBike;
        this.priceMinuteRateTwo = priceMinuteRateTwo;
        this.priceMinuteRateBoltCruiser = priceMinuteRateBoltCruiser;
        this.priceMinuteRateEbike = priceMinuteRateEbike;
        this.priceMinuteRateGotchaCruiser = priceMinuteRateGotchaCruiser;
        this.priceMinuteRateGotchaScooter = priceMinuteRateGotchaScooter;
        this.priceMinuteRateGotchaBike = priceMinuteRateGotchaBike;
        this.priceMinuteRateGotchaClassic = priceMinuteRateGotchaClassic;
        this.country = country;
        this.abbreviation = abbreviation;
        this.displayName = displayName;
        this.deposit = deposit;
        this.rentDisableThreshold = rentDisableThreshold;
        this.sleepyThreshold = sleepyThreshold;
        this.batteryWarningThreshold = batteryWarningThreshold;
        this.maxScooterRentalCount = maxScooterRentalCount;
        this.showWelcomeMessage = showWelcomeMessage;
        this.welcomeImageUrl = welcomeImageUrl;
        this.welcomeMessage = welcomeMessage;
        this.welcomeMessageSpanish = welcomeMessageSpanish;
        this.welcomeMessageFrench = welcomeMessageFrench;
        this.noRentalMessage = noRentalMessage;
        this.noRentalMessageSpanish = noRentalMessageSpanish;
        this.noRentalMessageFrench = noRentalMessageFrench;
        this.inRidePush = inRidePush;
        this.inRidePushStartTitle = inRidePushStartTitle;
        this.inRidePushStartBody = inRidePushStartBody;
        this.inRidePushEndTitle = inRidePushEndTitle;
        this.inRidePushEndBody = inRidePushEndBody;
        this.currency = currency;
        this.pickupPriceRate = pickupPriceRate;
        this.couponAmount = couponAmount;
        this.code = code;
        this.fillRgba = fillRgba;
        this.borderRgbat = borderRgbat;
        this.fineAmount = fineAmount;
        this.chargeFines = chargeFines;
        this.requiresParkingVerification = requiresParkingVerification;
        this.showRange = showRange;
        this.unitOfMeasure = unitOfMeasure;
        this.disableThrottle = disableThrottle;
        this.timeZone = timeZone;
        this.rentingStartTime = rentingStartTime;
        this.rentingEndTime = rentingEndTime;
        this.rentingStartTimeGotchaBike = rentingStartTimeGotchaBike;
        this.rentingEndTimeGotchaBike = rentingEndTimeGotchaBike;
        this.isAgeVerificationRequired = isAgeVerificationRequired;
        this.isNoParkingZone = isNoParkingZone;
        this.customInitialPayAmountText = customInitialPayAmountText;
        this.isPrepaidEnabled = isPrepaidEnabled;
        this.topUpAmountsInCents = topUpAmountsInCents;
        this.topUpBonusPercentagesString = topUpBonusPercentagesString;
        this.defaultCityGeofenceId = defaultCityGeofenceId;
        this.privacyUrl = privacyUrl;
        this.rentalUrl = rentalUrl;
        this.chargerUrl = chargerUrl;
        this.subscriptionUrl = subscriptionUrl;
        this.boltAllowed = boltAllowed;
        this.parkingRewardPercentage = parkingRewardPercentage;
        this.parkingRewardMinRidePrice = parkingRewardMinRidePrice;
        this.requiresSafetyAndRulesPresentation = requiresSafetyAndRulesPresentation;
        this.isLoyaltyProgramEnabled = isLoyaltyProgramEnabled;
        this.cytaLioFineAmount = cytaLioFineAmount;
        this.isClipperCardEnabled = isClipperCardEnabled;
        this.slowRidesThreshold = slowRidesThreshold;
        this.safetyQuizRidesInterval = safetyQuizRidesInterval;
        this.safetyQuizUrl = safetyQuizUrl;
        this.sponsorText = sponsorText;
        this.sponsorLightLogoUrl = sponsorLightLogoUrl;
        this.sponsorDarkLogoUrl = sponsorDarkLogoUrl;
    }

    public final double getInitialPayAmount() {
        return this.initialPayAmount;
    }

    public final double getInitialPayAmountOne() {
        return this.initialPayAmountOne;
    }

    public final double getInitialPayAmountTwo() {
        return this.initialPayAmountTwo;
    }

    public final double getInitialPayAmountChariot() {
        return this.initialPayAmountChariot;
    }

    public final double getInitialPayAmountBike() {
        return this.initialPayAmountBike;
    }

    public final double getInitialPayAmountBoltCruiser() {
        return this.initialPayAmountBoltCruiser;
    }

    public final double getInitialPayAmountEbike() {
        return this.initialPayAmountEbike;
    }

    public final double getInitialPayAmountGotchaCruiser() {
        return this.initialPayAmountGotchaCruiser;
    }

    public final double getInitialPayAmountGotchaBike() {
        return this.initialPayAmountGotchaBike;
    }

    public final double getInitialPayAmountGotchaClassic() {
        return this.initialPayAmountGotchaClassic;
    }

    public final double getInitialPayAmountGotchaScooter() {
        return this.initialPayAmountGotchaScooter;
    }

    // Minutely rates
    public final double getPriceMinuteRate() {
        return this.priceMinuteRate;
    }

    public final double getPriceMinuteRateOne() {
        return this.priceMinuteRateOne;
    }

    public final double getPriceMinuteRateTwo() {
        return this.priceMinuteRateTwo;
    }

    public final double getPriceMinuteRateChariot() {
        return this.priceMinuteRateChariot;
    }

    public final double getPriceMinuteRateBike() {
        return this.priceMinuteRateBike;
    }

    public final double getPriceMinuteRateBoltCruiser() {
        return this.priceMinuteRateBoltCruiser;
    }

    public final double getPriceMinuteRateEbike() {
        return this.priceMinuteRateEbike;
    }

    public final double getPriceMinuteRateGotchaCruiser() {
        return this.priceMinuteRateGotchaCruiser;
    }

    public final double getPriceMinuteRateGotchaBike() {
        return this.priceMinuteRateGotchaBike;
    }

    public final double getPriceMinuteRateGotchaClassic() {
        return this.priceMinuteRateGotchaClassic;
    }

    public final double getPriceMinuteRateGotchaScooter() {
        return this.priceMinuteRateGotchaScooter;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getDeposit() {
        return this.deposit;
    }

    public final int getRentDisableThreshold() {
        return this.rentDisableThreshold;
    }

    public final int getMaxScooterRentalCount() {
        return this.maxScooterRentalCount;
    }

    /**
     * Defaults to false when built by create.
     */
    public final boolean isShowWelcomeMessage() {
        return this.showWelcomeMessage;
    }

    /**
     * May be null; create passes the raw lookup result.
     */
    public final String getWelcomeImageUrl() {
        return this.welcomeImageUrl;
    }

    /**
     * Never null, since the constructor checks it; this holds for the Spanish and French variants
     * too.
     */
    public final String getNoRentalMessage() {
        return this.noRentalMessage;
    }

    public final String getNoRentalMessageSpanish() {
        return this.noRentalMessageSpanish;
    }

    public final String getNoRentalMessageFrench() {
        return this.noRentalMessageFrench;
    }

    public final boolean isInRidePush() {
        return this.inRidePush;
    }

    /**
     * The four in-ride push texts may each be null.
     */
    public final String getInRidePushStartTitle() {
        return this.inRidePushStartTitle;
    }

    public final String getInRidePushStartBody() {
        return this.inRidePushStartBody;
    }

    public final String getInRidePushEndTitle() {
        return this.inRidePushEndTitle;
    }

    public final String getInRidePushEndBody() {
        return this.inRidePushEndBody;
    }

    /**
     * Never null, since the constructor checks it.
     */
    public final String getCurrency() {
        return this.currency;
    }

    public final int getPickupPriceRate() {
        return this.pickupPriceRate;
    }

    public final int getCouponAmount() {
        return this.couponAmount;
    }

    /**
     * Never null, since the constructor checks it.
     */
    public final String getUnitOfMeasure() {
        return this.unitOfMeasure;
    }

    /**
     * Returns 0 when create received no area geofence.
     */
    public final int getAreaId() {
        return this.areaId;
    }

    public final int getSleepyThreshold() {
        return this.sleepyThreshold;
    }

    public final int getBatteryWarningThreshold() {
        return this.batteryWarningThreshold;
    }

    public final boolean isRequiresSafetyAndRulesPresentation() {
        return this.requiresSafetyAndRulesPresentation;
    }

    /**
     * May be null, as may getRentalUrl.
     */
    public final String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public final String getRentalUrl() {
        return this.rentalUrl;
    }

    public final boolean isAgeVerificationRequired() {
        return this.isAgeVerificationRequired;
    }

    public final boolean isNoParkingZone() {
        return this.isNoParkingZone;
    }

    /**
     * Null when create found no rentingStartTime key; a Date otherwise.
     */
    public final Date getRentingStartTime() {
        return this.rentingStartTime;
    }

    /**
     * Null when create found no rentingEndTime key.
     */
    public final Date getRentingEndTime() {
        return this.rentingEndTime;
    }

    /**
     * When create fell back, this is the very Date object returned by getRentingStartTime, so
     * changing one changes the other.
     */
    public final Date getRentingStartTimeGotchaBike() {
        return this.rentingStartTimeGotchaBike;
    }

    /**
     * When create fell back, this is the very Date object returned by getRentingEndTime.
     */
    public final Date getRentingEndTimeGotchaBike() {
        return this.rentingEndTimeGotchaBike;
    }

    public final String getWelcomeMessageSpanish() {
        return this.welcomeMessageSpanish;
    }

    public final String getWelcomeMessageFrench() {
        return this.welcomeMessageFrench;
    }

    /**
     * Never null: the area value or a literal fallback.
     */
    public final String getFillRgba() {
        return this.fillRgba;
    }

    public final String getBorderRgbat() {
        return this.borderRgbat;
    }

    /**
     * Compares every field in declaration order and stops at the first mismatch. A field added to
     * the class must also be added here, in hashCode, in toString and in create's argument list.
     */
    public boolean equals(final Object other) {
        // Same reference returns true at once without reading fields.
        if(this != other) {
            if(other instanceof GeofenceAttributes) {
                GeofenceAttributes that = (GeofenceAttributes) other;
                // Doubles go through Double.compare, so two NaN values match and 0.0 differs from
                // -0.0, in step with the bit-based hashing. Intrinsics.areEqual treats two nulls
                // as equal.
                return this.areaId == that.areaId &&
                        this.cityId == that.cityId &&
                        Double.compare(this.initialPayAmount, that.initialPayAmount) == 0 &&
                        Double.compare(this.initialPayAmountOne, that.initialPayAmountOne) == 0 &&
                        Double.compare(this.initialPayAmountChariot, that.initialPayAmountChariot) == 0 &&
                        Double.compare(this.initialPayAmountBike, that.initialPayAmountBike) == 0 &&
                        Double.compare(this.initialPayAmountTwo, that.initialPayAmountTwo) == 0 &&
                        Double.compare(this.initialPayAmountBoltCruiser, that.initialPayAmountBoltCruiser) == 0 &&
                        Double.compare(this.initialPayAmountEbike, that.initialPayAmountEbike) == 0 &&
                        Double.compare(this.initialPayAmountGotchaCruiser, that.initialPayAmountGotchaCruiser) == 0 &&
                        Double.compare(this.initialPayAmountGotchaScooter, that.initialPayAmountGotchaScooter) == 0 &&
                        Double.compare(this.initialPayAmountGotchaBike, that.initialPayAmountGotchaBike) == 0 &&
                        Double.compare(this.initialPayAmountGotchaClassic, that.initialPayAmountGotchaClassic) == 0 &&
                        Double.compare(this.priceMinuteRate, that.priceMinuteRate) == 0 &&
                        Double.compare(this.priceMinuteRateOne, that.priceMinuteRateOne) == 0 &&
                        Double.compare(this.priceMinuteRateChariot, that.priceMinuteRateChariot) == 0 &&
                        Double.compare(this.priceMinuteRateBike, that.priceMinuteRateBike) == 0 &&
                        Double.compare(this.priceMinuteRateTwo, that.priceMinuteRateTwo) == 0 &&
                        Double.compare(this.priceMinuteRateBoltCruiser, that.priceMinuteRateBoltCruiser) == 0 &&
                        Double.compare(this.priceMinuteRateEbike, that.priceMinuteRateEbike) == 0 &&
                        Double.compare(this.priceMinuteRateGotchaCruiser, that.priceMinuteRateGotchaCruiser) == 0 &&
                        Double.compare(this.priceMinuteRateGotchaScooter, that.priceMinuteRateGotchaScooter) == 0 &&
                        Double.compare(this.priceMinuteRateGotchaBike, that.priceMinuteRateGotchaBike) == 0 &&
                        Double.compare(this.priceMinuteRateGotchaClassic, that.priceMinuteRateGotchaClassic) == 0 &&
                        Intrinsics.areEqual(this.country, that.country) &&
                        Intrinsics.areEqual(this.abbreviation, that.abbreviation) &&
                        Intrinsics.areEqual(this.displayName, that.displayName) &&
                        this.deposit == that.deposit &&
                        this.rentDisableThreshold == that.rentDisableThreshold &&
                        this.sleepyThreshold == that.sleepyThreshold &&
                        this.batteryWarningThreshold == that.batteryWarningThreshold &&
                        this.maxScooterRentalCount == that.maxScooterRentalCount &&
                        this.showWelcomeMessage == that.showWelcomeMessage &&
                        Intrinsics.areEqual(this.welcomeImageUrl, that.welcomeImageUrl) &&
                        Intrinsics.areEqual(this.welcomeMessage, that.welcomeMessage) &&
                        Intrinsics.areEqual(this.welcomeMessageSpanish, that.welcomeMessageSpanish) &&
                        Intrinsics.areEqual(this.welcomeMessageFrench, that.welcomeMessageFrench) &&
                        Intrinsics.areEqual(this.noRentalMessage, that.noRentalMessage) &&
                        Intrinsics.areEqual(this.noRentalMessageSpanish, that.noRentalMessageSpanish) &&
                        Intrinsics.areEqual(this.noRentalMessageFrench, that.noRentalMessageFrench) &&
                        this.inRidePush == that.inRidePush &&
                        Intrinsics.areEqual(this.inRidePushStartTitle, that.inRidePushStartTitle) &&
                        Intrinsics.areEqual(this.inRidePushStartBody, that.inRidePushStartBody) &&
                        Intrinsics.areEqual(this.inRidePushEndTitle, that.inRidePushEndTitle) &&
                        Intrinsics.areEqual(this.inRidePushEndBody, that.inRidePushEndBody) &&
                        Intrinsics.areEqual(this.currency, that.currency) &&
                        this.pickupPriceRate == that.pickupPriceRate &&
                        this.couponAmount == that.couponAmount &&
                        Intrinsics.areEqual(this.code, that.code) &&
                        Intrinsics.areEqual(this.fillRgba, that.fillRgba) &&
                        Intrinsics.areEqual(this.borderRgbat, that.borderRgbat) &&
                        Intrinsics.areEqual(this.fineAmount, that.fineAmount) &&
                        this.chargeFines == that.chargeFines &&
                        this.requiresParkingVerification == that.requiresParkingVerification &&
                        this.showRange == that.showRange &&
                        Intrinsics.areEqual(this.unitOfMeasure, that.unitOfMeasure) &&
                        this.disableThrottle == that.disableThrottle &&
                        Intrinsics.areEqual(this.timeZone, that.timeZone) &&
                        Intrinsics.areEqual(this.rentingStartTime, that.rentingStartTime) &&
                        Intrinsics.areEqual(this.rentingEndTime, that.rentingEndTime) &&
                        Intrinsics.areEqual(this.rentingStartTimeGotchaBike, that.rentingStartTimeGotchaBike) &&
                        Intrinsics.areEqual(this.rentingEndTimeGotchaBike, that.rentingEndTimeGotchaBike) &&
                        this.isAgeVerificationRequired == that.isAgeVerificationRequired &&
                        this.isNoParkingZone == that.isNoParkingZone &&
                        Intrinsics.areEqual(this.customInitialPayAmountText, that.customInitialPayAmountText) &&
                        this.isPrepaidEnabled == that.isPrepaidEnabled &&
                        Intrinsics.areEqual(this.topUpAmountsInCents, that.topUpAmountsInCents) &&
                        Intrinsics.areEqual(this.topUpBonusPercentagesString, that.topUpBonusPercentagesString) &&
                        Intrinsics.areEqual(this.defaultCityGeofenceId, that.defaultCityGeofenceId) &&
                        Intrinsics.areEqual(this.privacyUrl, that.privacyUrl) &&
                        Intrinsics.areEqual(this.rentalUrl, that.rentalUrl) &&
                        Intrinsics.areEqual(this.chargerUrl, that.chargerUrl) &&
                        Intrinsics.areEqual(this.subscriptionUrl, that.subscriptionUrl) &&
                        this.boltAllowed == that.boltAllowed &&
                        Double.compare(this.parkingRewardPercentage, that.parkingRewardPercentage) == 0 &&
                        this.parkingRewardMinRidePrice == that.parkingRewardMinRidePrice &&
                        this.requiresSafetyAndRulesPresentation == that.requiresSafetyAndRulesPresentation &&
                        this.isLoyaltyProgramEnabled == that.isLoyaltyProgramEnabled &&
                        Intrinsics.areEqual(this.cytaLioFineAmount, that.cytaLioFineAmount) &&
                        this.isClipperCardEnabled == that.isClipperCardEnabled &&
                        this.slowRidesThreshold == that.slowRidesThreshold &&
                        this.safetyQuizRidesInterval == that.safetyQuizRidesInterval &&
                        Intrinsics.areEqual(this.safetyQuizUrl, that.safetyQuizUrl) &&
                        Intrinsics.areEqual(this.sponsorText, that.sponsorText) &&
                        Intrinsics.areEqual(this.sponsorLightLogoUrl, that.sponsorLightLogoUrl) &&
                        Intrinsics.areEqual(this.sponsorDarkLogoUrl, that.sponsorDarkLogoUrl);
            } else {
                // Null or any other type is unequal.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the same fields as equals, in the same order, with the usual multiply-by-31 step, so
     * equal objects hash alike. Int overflow just wraps.
     */
    public int hashCode() {
        int result = this.areaId;
        result = result * 31 + this.cityId;

        // Since >>> binds tighter than ^, each double hashes as its bits XOR the bits shifted
        // right by 32, cast to int, the same mix Double.hashCode uses.
        long temp = Double.doubleToLongBits(this.initialPayAmount);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountOne);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountChariot);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountBike);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountTwo);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountBoltCruiser);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountEbike);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountGotchaCruiser);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountGotchaScooter);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountGotchaBike);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.initialPayAmountGotchaClassic);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRate);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateOne);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateChariot);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateBike);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateTwo);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateBoltCruiser);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateEbike);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateGotchaCruiser);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateGotchaScooter);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateGotchaBike);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.priceMinuteRateGotchaClassic);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        // Null-guarded even for fields the constructor forbids to be null; a null adds 0.
        result = result * 31 + (this.country != null ? this.country.hashCode() : 0);
        result = result * 31 + (this.abbreviation != null ? this.abbreviation.hashCode() : 0);
        result = result * 31 + (this.displayName != null ? this.displayName.hashCode() : 0);
        result = result * 31 + this.deposit;
        result = result * 31 + this.rentDisableThreshold;
        result = result * 31 + this.sleepyThreshold;
        result = result * 31 + this.batteryWarningThreshold;
        result = result * 31 + this.maxScooterRentalCount;
        // Each boolean adds 1 for true and 0 for false.
        result = result * 31 + (this.showWelcomeMessage ? 1 : 0);
        result = result * 31 + (this.welcomeImageUrl != null ? this.welcomeImageUrl.hashCode() : 0);
        result = result * 31 + (this.welcomeMessage != null ? this.welcomeMessage.hashCode() : 0);
        result = result * 31 + (this.welcomeMessageSpanish != null ? this.welcomeMessageSpanish.hashCode() : 0);
        result = result * 31 + (this.welcomeMessageFrench != null ? this.welcomeMessageFrench.hashCode() : 0);
        result = result * 31 + (this.noRentalMessage != null ? this.noRentalMessage.hashCode() : 0);
        result = result * 31 + (this.noRentalMessageSpanish != null ? this.noRentalMessageSpanish.hashCode() : 0);
        result = result * 31 + (this.noRentalMessageFrench != null ? this.noRentalMessageFrench.hashCode() : 0);
        result = result * 31 + (this.inRidePush ? 1 : 0);
        result = result * 31 + (this.inRidePushStartTitle != null ? this.inRidePushStartTitle.hashCode() : 0);
        result = result * 31 + (this.inRidePushStartBody != null ? this.inRidePushStartBody.hashCode() : 0);
        result = result * 31 + (this.inRidePushEndTitle != null ? this.inRidePushEndTitle.hashCode() : 0);
        result = result * 31 + (this.inRidePushEndBody != null ? this.inRidePushEndBody.hashCode() : 0);
        result = result * 31 + (this.currency != null ? this.currency.hashCode() : 0);
        result = result * 31 + this.pickupPriceRate;
        result = result * 31 + this.couponAmount;
        result = result * 31 + (this.code != null ? this.code.hashCode() : 0);
        result = result * 31 + (this.fillRgba != null ? this.fillRgba.hashCode() : 0);
        result = result * 31 + (this.borderRgbat != null ? this.borderRgbat.hashCode() : 0);
        result = result * 31 + (this.fineAmount != null ? this.fineAmount.hashCode() : 0);
        result = result * 31 + (this.chargeFines ? 1 : 0);
        result = result * 31 + (this.requiresParkingVerification ? 1 : 0);
        result = result * 31 + (this.showRange ? 1 : 0);
        result = result * 31 + (this.unitOfMeasure != null ? this.unitOfMeasure.hashCode() : 0);
        result = result * 31 + (this.disableThrottle ? 1 : 0);
        result = result * 31 + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        result = result * 31 + (this.rentingStartTime != null ? this.rentingStartTime.hashCode() : 0);
        result = result * 31 + (this.rentingEndTime != null ? this.rentingEndTime.hashCode() : 0);
        result = result * 31 + (this.rentingStartTimeGotchaBike != null ? this.rentingStartTimeGotchaBike.hashCode() : 0);
        result = result * 31 + (this.rentingEndTimeGotchaBike != null ? this.rentingEndTimeGotchaBike.hashCode() : 0);
        result = result * 31 + (this.isAgeVerificationRequired ? 1 : 0);
        result = result * 31 + (this.isNoParkingZone ? 1 : 0);
        result = result * 31 + (this.customInitialPayAmountText != null ? this.customInitialPayAmountText.hashCode() : 0);
        result = result * 31 + (this.isPrepaidEnabled ? 1 : 0);
        result = result * 31 + (this.topUpAmountsInCents != null ? this.topUpAmountsInCents.hashCode() : 0);
        result = result * 31 + (this.topUpBonusPercentagesString != null ? this.topUpBonusPercentagesString.hashCode() : 0);
        result = result * 31 + (this.defaultCityGeofenceId != null ? this.defaultCityGeofenceId.hashCode() : 0);
        result = result * 31 + (this.privacyUrl != null ? this.privacyUrl.hashCode() : 0);
        result = result * 31 + (this.rentalUrl != null ? this.rentalUrl.hashCode() : 0);
        result = result * 31 + (this.chargerUrl != null ? this.chargerUrl.hashCode() : 0);
        result = result * 31 + (this.subscriptionUrl != null ? this.subscriptionUrl.hashCode() : 0);
        result = result * 31 + (this.boltAllowed ? 1 : 0);
        // parkingRewardPercentage sits late in the order, so it gets the same double fold here
        // rather than among the earlier doubles.
        temp = Double.doubleToLongBits(this.parkingRewardPercentage);
        result = result * 31 + (int)(temp ^ temp >>> 32);
        result = result * 31 + this.parkingRewardMinRidePrice;
        result = result * 31 + (this.requiresSafetyAndRulesPresentation ? 1 : 0);
        result = result * 31 + (this.isLoyaltyProgramEnabled ? 1 : 0);
        result = result * 31 + (this.cytaLioFineAmount != null ? this.cytaLioFineAmount.hashCode() : 0);
        result = result * 31 + (this.isClipperCardEnabled ? 1 : 0);
        result = result * 31 + this.slowRidesThreshold;
        result = result * 31 + this.safetyQuizRidesInterval;
        result = result * 31 + (this.safetyQuizUrl != null ? this.safetyQuizUrl.hashCode() : 0);
        result = result * 31 + (this.sponsorText != null ? this.sponsorText.hashCode() : 0);
        result = result * 31 + (this.sponsorLightLogoUrl != null ? this.sponsorLightLogoUrl.hashCode() : 0);
        result = result * 31 + (this.sponsorDarkLogoUrl != null ? this.sponsorDarkLogoUrl.hashCode() : 0);
        return result;
    }

    /**
     * Null when neither geofence gave a parseable float.
     */
    public final Float getFineAmount() {
        return this.fineAmount;
    }

    public final boolean isShowRange() {
        return this.showRange;
    }

    /**
     * May be null; create has no default for it.
     */
    public final String getCustomInitialPayAmountText() {
        return this.customInitialPayAmountText;
    }

    public final boolean getRequiresParkingVerification() {
        return requiresParkingVerification;
    }

    public final String getWelcomeMessage() {
        return this.welcomeMessage;
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean isChargeFines() {
        return this.chargeFines;
    }

    public final boolean isPrepaidEnabled() {
        return this.isPrepaidEnabled;
    }

    /**
     * Never null, since the constructor checks it; the comma-separated text is not split here.
     */
    public final String getTopUpAmountsInCents() {
        return this.topUpAmountsInCents;
    }

    public final String getTopUpBonusPercentagesString() {
        return this.topUpBonusPercentagesString;
    }

    /**
     * Null when the key is absent or not a plain int.
     */
    public final Integer getDefaultCityGeofenceId() {
        return this.defaultCityGeofenceId;
    }

    public final String getChargerUrl() {
        return this.chargerUrl;
    }

    /**
     * Never null, since the constructor checks it.
     */
    public final String getSubscriptionUrl() {
        return this.subscriptionUrl;
    }

    public final boolean isBoltAllowed() {
        return this.boltAllowed;
    }

    public final double getParkingRewardPercentage() {
        return this.parkingRewardPercentage;
    }

    public final int getParkingRewardMinRidePrice() {
        return this.parkingRewardMinRidePrice;
    }

    public final boolean isLoyaltyProgramEnabled() {
        return this.isLoyaltyProgramEnabled;
    }

    /**
     * Null when neither geofence gave a parseable float.
     */
    public final Float getCytaLioFineAmount() {
        return this.cytaLioFineAmount;
    }

    public final boolean isClipperCardEnabled() {
        return this.isClipperCardEnabled;
    }

    /**
     * Zero when the key is missing or not an int.
     */
    public final int getSlowRidesThreshold() {
        return this.slowRidesThreshold;
    }

    public final int getSafetyQuizRidesInterval() {
        return this.safetyQuizRidesInterval;
    }

    /**
     * May be null, as may the three sponsor getters after it.
     */
    public final String getSafetyQuizUrl() {
        return this.safetyQuizUrl;
    }

    public final String getSponsorText() {
        return this.sponsorText;
    }

    public final String getSponsorLightLogoUrl() {
        return this.sponsorLightLogoUrl;
    }

    public final String getSponsorDarkLogoUrl() {
        return this.sponsorDarkLogoUrl;
    }

    /**
     * Lists every field as name=value; Dates and the zone print through their own toString, and
     * nulls print as null.
     */
    @Override
    public String toString() {
        return "GeofenceAttributesDto(areaId=" + this.areaId + ", cityId=" + this.cityId + ", initialPayAmount=" + this.initialPayAmount + ", initialPayAmountOne=" + this.initialPayAmountOne + ", initialPayAmountChariot=" + this.initialPayAmountChariot + ", initialPayAmountBike=" + this.initialPayAmountBike + ", initialPayAmountTwo=" + this.initialPayAmountTwo + ", initialPayAmountBoltCruiser=" + this.initialPayAmountBoltCruiser + ", initialPayAmountEbike=" + this.initialPayAmountEbike + ", initialPayAmountGotchaCruiser=" + this.initialPayAmountGotchaCruiser + ", initialPayAmountGotchaScooter=" + this.initialPayAmountGotchaScooter + ", initialPayAmountGotchaBike=" + this.initialPayAmountGotchaBike + ", initialPayAmountGotchaClassic=" + this.initialPayAmountGotchaClassic + ", priceMinuteRate=" + this.priceMinuteRate + ", priceMinuteRateOne=" + this.priceMinuteRateOne + ", priceMinuteRateChariot=" + this.priceMinuteRateChariot + ", priceMinuteRateBike=" + this.priceMinuteRateBike + ", priceMinuteRateTwo=" + this.priceMinuteRateTwo + ", priceMinuteRateBoltCruiser=" + this.priceMinuteRateBoltCruiser + ", priceMinuteRateEbike=" + this.priceMinuteRateEbike + ", priceMinuteRateGotchaCruiser=" + this.priceMinuteRateGotchaCruiser + ", priceMinuteRateGotchaScooter=" + this.priceMinuteRateGotchaScooter + ", priceMinuteRateGotchaBike=" + this.priceMinuteRateGotchaBike + ", priceMinuteRateGotchaClassic=" + this.priceMinuteRateGotchaClassic + ", country=" + this.country + ", abbreviation=" + this.abbreviation + ", displayName=" + this.displayName + ", deposit=" + this.deposit + ", rentDisableThreshold=" + this.rentDisableThreshold + ", sleepyThreshold=" + this.sleepyThreshold + ", batteryWarningTreshold=" + this.batteryWarningThreshold + ", maxScooterRentalCount=" + this.maxScooterRentalCount + ", showWelcomeMessage=" + this.showWelcomeMessage + ", welcomeImageUrl=" + this.welcomeImageUrl + ", welcomeMessage=" + this.welcomeMessage + ", welcomeMessageSpanish=" + this.welcomeMessageSpanish + ", welcomeMessageFrench=" + this.welcomeMessageFrench + ", noRentalMessage=" + this.noRentalMessage + ", noRentalMessageSpanish=" + this.noRentalMessageSpanish + ", noRentalMessageFrench=" + this.noRentalMessageFrench + ", inRidePush=" + this.inRidePush + ", inRidePushStartTitle=" + this.inRidePushStartTitle + ", inRidePushStartBody=" + this.inRidePushStartBody + ", inRidePushEndTitle=" + this.inRidePushEndTitle + ", inRidePushEndBody=" + this.inRidePushEndBody + ", currency=" + this.currency + ", pickupPriceRate=" + this.pickupPriceRate + ", couponAmount=" + this.couponAmount + ", code=" + this.code + ", fillRgba=" + this.fillRgba + ", borderRgbat=" + this.borderRgbat + ", fineAmount=" + this.fineAmount + ", chargeFines=" + this.chargeFines + ", requiresParkingVerification=" + this.requiresParkingVerification + ", showRange=" + this.showRange + ", unitOfMeasure=" + this.unitOfMeasure + ", disableThrottle=" + this.disableThrottle + ", timeZone=" + this.timeZone + ", rentingStartTime=" + this.rentingStartTime + ", rentingEndTime=" + this.rentingEndTime + ", rentingStartTimeGotchaBike=" + this.rentingStartTimeGotchaBike + ", rentingEndTimeGotchaBike=" + this.rentingEndTimeGotchaBike + ", isAgeVerificationRequired=" + this.isAgeVerificationRequired + ", isNoParkingZone=" + this.isNoParkingZone + ", customInitialPayAmountText=" + this.customInitialPayAmountText + ", isPrepaidEnabled=" + this.isPrepaidEnabled + ", topUpAmountsInCents=" + this.topUpAmountsInCents + ", topUpBonusPercentagesString=" + this.topUpBonusPercentagesString + ", defaultCityGeofenceId=" + this.defaultCityGeofenceId + ", privacyUrl=" + this.privacyUrl + ", rentalUrl=" + this.rentalUrl + ", chargerUrl=" + this.chargerUrl + ", subscriptionUrl=" + this.subscriptionUrl + ", boltAllowed=" + this.boltAllowed + ", parkingRewardPercentage=" + this.parkingRewardPercentage + ", parkingRewardMinRidePrice=" + this.parkingRewardMinRidePrice + ", requiresSafetyAndRulesPresentation=" + this.requiresSafetyAndRulesPresentation + ", isLoyaltyProgramEnabled=" + this.isLoyaltyProgramEnabled + ", cytaLioFineAmount=" + this.cytaLioFineAmount + ", isClipperCardEnabled=" + this.isClipperCardEnabled + ", slowRidesThreshold=" + this.slowRidesThreshold + ", safetyQuizRidesInterval=" + this.safetyQuizRidesInterval + ", safetyQuizUrl=" + this.safetyQuizUrl + ", sponsorText=" + this.sponsorText + ", sponsorLightLogoUrl=" + this.sponsorLightLogoUrl + ", sponsorDarkLogoUrl=" + this.sponsorDarkLogoUrl + ")";
    }

    /**
     * Holds the construction path from geofence DTOs; its no-argument constructor is private and
     * reached through the marker overload used by Companion.
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * Either geofence may be null. With both null, ids are 0, every value that has a fallback
         * takes it, and every other text, Float, Date and the city id default is null.
         */
        public final GeofenceAttributes create(final GeofenceDto area, final GeofenceDto city) {
            // Lookups check the city's attributes before the area's
            DoubleAttributeLookup lookupDouble = new DoubleAttributeLookup(city, area);
            // The six lookups share the same two geofences and differ only in parsing and in
            // whether a miss gives a default or null.
            StringAttributeLookupWithDefault lookupStringWithDefault = new StringAttributeLookupWithDefault(city, area);
            // Feeds every optional text field and the raw time and id strings; its null passes
            // straight into the constructor.
            StringAttributeLookup lookupString = new StringAttributeLookup(city, area);
            IntAttributeLookup lookupInt = new IntAttributeLookup(city, area);
            // Only fineAmount and cytaLioFineAmount use the float lookup, the one typed lookup
            // that has no default.
            FloatAttributeLookup lookupFloat = new FloatAttributeLookup(city, area);
            // Every boolean key defaults to false except boltAllowed.
            BooleanAttributeLookup lookupBoolean = new BooleanAttributeLookup(city, area);
            // For example, city text abc and area text 2 gives 2.0, since the city value fails to
            // parse; with neither present the result is 1.0.
            final double INITIAL_PAY_AMOUNT = lookupDouble.lookupDouble("initialPayAmount", 1.0);
            final double PRICE_MINIUTE_RATE = lookupDouble.lookupDouble("priceMinRate", 0.15);
            // Read before any time, since all four renting times are parsed in this zone.
            final String timeZoneId = lookupStringWithDefault.invoke("timeZone", "");
            final DateTimeZone dateTimeZone = toTimeZone(timeZoneId);
            // A present value is handed to parseDateTime with the pattern HH:mm; whatever that
            // returns, null included, is stored.
            final String rentingStartTimeString = lookupString.invoke("rentingStartTime");
            Date rentingStartTime;
            if (rentingStartTimeString != null) {
                rentingStartTime = parseDateTime(rentingStartTimeString, "HH:mm", dateTimeZone);
            } else {
                rentingStartTime = null;
            }

            // Same rule as the start time, for key rentingEndTime.
            final String rentingEndTimeString = lookupString.invoke("rentingEndTime");
            Date rentingEndTime;
            if (rentingEndTimeString != null) {
                rentingEndTime = parseDateTime(rentingEndTimeString, "HH:mm", dateTimeZone);
            } else {
                rentingEndTime = null;
            }

            // Reads the area map directly, skipping the lookups, so a city fillRGBA is ignored. A
            // null area, a null map or a missing key each select the literal fallback.
            Map<String, String> areaAttributes;
            String fillRgba;
            if (area == null || (areaAttributes = area.getAttributes()) == null
                    || (fillRgba = areaAttributes.get("fillRGBA")) == null) {
                fillRgba = "200,0,0,0.2";
            }

            // Same rule for borderRGBAT, again read from the area only.
            Map<String, String> areaAttributesForBorder;
            String borderRgbat;
            if (area == null || (areaAttributesForBorder = area.getAttributes()) == null
                    || (borderRgbat = areaAttributesForBorder.get("borderRGBAT")) == null) {
                borderRgbat = "150,0,0,0.3,0.5";
            }

            // Gotcha bike hours fall back to the general renting hours
            final String rentingStartTimeGotchaBikeString = lookupString.invoke("rentingStartTimeGotchaBike");
            // Also falls back when parseDateTime returns null, which the general times do not.
            Date rentingStartTimeGotchaBike;
            if (rentingStartTimeGotchaBikeString == null
                    || (rentingStartTimeGotchaBike = parseDateTime(rentingStartTimeGotchaBikeString, "HH:mm", dateTimeZone)) == null) {
                rentingStartTimeGotchaBike = rentingStartTime;
            }

            // Falls back to rentingEndTime when the key is absent or its parse gives null.
            final String rentingEndTimeGotchaBikeString = lookupString.invoke("rentingEndTimeGotchaBike");
            Date rentingEndTimeGotchaBike;
            if (rentingEndTimeGotchaBikeString == null
                    || (rentingEndTimeGotchaBike = parseDateTime(rentingEndTimeGotchaBikeString, "HH:mm", dateTimeZone)) == null) {
                rentingEndTimeGotchaBike = rentingEndTime;
            }

            // Read as text and converted below. A value that is not an integer gives null.
            final String defaultCityGeofenceIdString = lookupString.invoke("defaultCityGeofenceId");

            // Arguments follow the constructor's order one for one. Each call re-reads the maps,
            // and ids come from getId, or 0 when a geofence is null.
            return new GeofenceAttributes(
                    area != null ? area.getId() : 0, // areaId
                    city != null ? city.getId() : 0, // cityId
                    INITIAL_PAY_AMOUNT,
                    lookupDouble.lookupDouble("initialPayAmountOne", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountChariot", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountBike", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountTwo", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountBoltCruiser", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountEbike", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountGotchaCruiser", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountGotchaScooter", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountGotchaBike", INITIAL_PAY_AMOUNT),
                    lookupDouble.lookupDouble("initialPayAmountGotchaClassic", INITIAL_PAY_AMOUNT),
                    PRICE_MINIUTE_RATE,
                    lookupDouble.lookupDouble("priceMinRateOne", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateChariot", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateBike", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateTwo", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateBoltCruiser", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateEbike", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateGotchaCruiser", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateGotchaScooter", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateGotchaBike", PRICE_MINIUTE_RATE),
                    lookupDouble.lookupDouble("priceMinRateGotchaClassic", PRICE_MINIUTE_RATE),
                    lookupStringWithDefault.invoke("country", "USA"),
                    lookupStringWithDefault.invoke("abbreviation", "USA"),
                    lookupStringWithDefault.invoke("displayName", ""),
                    lookupInt.lookupInt("deposit", 5),
                    lookupInt.lookupInt("rentDisableTreshold", 15),
                    lookupInt.lookupInt("sleepyTreshold", 6),
                    lookupInt.lookupInt("batteryWarningTreshold", 60),
                    lookupInt.lookupInt("maxScooterRentalCount", 1),
                    lookupBoolean.lookupBoolean("showWelcomeMessage", false),
                    lookupString.invoke("welcomeImageURL"),
                    lookupString.invoke("welcomeMessage"),
                    lookupString.invoke("welcomeMessage_spanish"),
                    lookupString.invoke("welcomeMessage_french"),
                    lookupStringWithDefault.invoke("noRentalMessage", "Thank you for choosing ScooterCo, please check back in the morning during our normal operating hours."),
                    lookupStringWithDefault.invoke("noRentalMessage_spanish", "Thank you for choosing ScooterCo, please check back in the morning during our normal operating hours."),
                    lookupStringWithDefault.invoke("noRentalMessage_french", "Thank you for choosing ScooterCo, please check back in the morning during our normal operating hours."),
                    lookupBoolean.lookupBoolean("inRidePush", false),
                    lookupString.invoke("inRidePushStartTitle"),
                    lookupString.invoke("inRidePushStartBody"),
                    lookupString.invoke("inRidePushEndTitle"),
                    lookupString.invoke("inRidePushEndBody"),
                    lookupStringWithDefault.invoke("currency", "$"),
                    lookupInt.lookupInt("pickupPriceRate", 5),
                    lookupInt.lookupInt("couponAmount", 5),
                    lookupStringWithDefault.invoke("code", ""),
                    fillRgba,
                    borderRgbat,
                    lookupFloat.invoke("fineAmount"),
                    lookupBoolean.lookupBoolean("chargeFines", false),
                    lookupBoolean.lookupBoolean("requiresParkingVerification", false),
                    lookupBoolean.lookupBoolean("showRange", false),
                    lookupStringWithDefault.invoke("unitOfMeasure", "imperial"),
                    lookupBoolean.lookupBoolean("disableThrottle", false),
                    dateTimeZone,
                    rentingStartTime,
                    rentingEndTime,
                    rentingStartTimeGotchaBike,
                    rentingEndTimeGotchaBike,
                    lookupBoolean.lookupBoolean("isAgeVerificationRequired", false),
                    lookupBoolean.lookupBoolean("noParkingZone", false),
                    lookupString.invoke("customInitialPayAmountText"),
                    lookupBoolean.lookupBoolean("isPrepaidEnabled", false),
                    lookupStringWithDefault.invoke("topupAmounts", "1000,2000,3000"),
                    lookupString.invoke("topupBonusPercentages"),
                    defaultCityGeofenceIdString != null
                            ? parseIntOrNull(defaultCityGeofenceIdString) : null,
                    lookupString.invoke("privacyURL"),
                    lookupString.invoke("rentalURL"),
                    lookupString.invoke("chargerURL"),
                    lookupStringWithDefault.invoke("subscriptionURL", "https://www.scooterco.example/subscriptions"),
                    lookupBoolean.lookupBoolean("boltAllowed", true),
                    lookupDouble.lookupDouble("parkingRewardPercentage", 0.15),
                    lookupInt.lookupInt("parkingRewardMinRidePrice", 0),
                    lookupBoolean.lookupBoolean("requiresSafetyAndRulesPresentation", false),
                    lookupBoolean.lookupBoolean("isLoyaltyProgramEnabled", false),
                    lookupFloat.invoke("cytaLioFineAmount"),
                    lookupBoolean.lookupBoolean("isClipperCardEnabled", false),
                    lookupInt.lookupInt("slowRidesTreshold", 0),
                    lookupInt.lookupInt("safetyQuizRidesInterval", 0),
                    lookupString.invoke("safetyQuizURL"),
                    lookupString.invoke("sponsorText"),
                    lookupString.invoke("sponsorLightLogoURL"),
                    lookupString.invoke("sponsorDarkLogoURL")
            );
        }

        /**
         * Turns text into an Integer, or null instead of an exception.
         */
        private static Integer parseIntOrNull(final String text) {
            try {
                // For example, 12 gives 12 and +12 gives 12, while 12.0 or text with spaces makes
                // parseInt throw and so gives null.
                return Integer.valueOf(Integer.parseInt(text));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * Public overload that only delegates to the private constructor; Companion calls it with
         * null as the marker.
         */
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
