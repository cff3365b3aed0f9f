/*
 * Converts the server UserState and its nested parts into the domain UserState2. mapUserState
 * reads each field, turning absent numbers into 0 and absent flags into false. It delegates the
 * optional nested objects: the unpaid balance to UnpaidBalanceMapper, packages to
 * SubscriptionMapper.mapModelPackage, the auto top-up result to mapTopupResult, loyalty counters
 * to mapCounters and the leaderboard profile to InfoMapperKt.toItemInfo. Each absent nested object
 * becomes null, not a default object.
 */
package app.dto.userstate;

import com.fentetix.bolt.boltserver.model.LeaderboardProfile;
import com.fentetix.bolt.boltserver.model.LoyaltyStats;
import com.fentetix.bolt.boltserver.model.ModelPackage;
import com.fentetix.bolt.boltserver.model.PaymentPlan;
import com.fentetix.bolt.boltserver.model.TopupResult;
import com.fentetix.bolt.boltserver.model.UnpaidBalance;
import com.fentetix.bolt.boltserver.model.UserState;
import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.account.TopUpResult;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import com.fentetix.bolt.domain.model.payment2.Currency;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;

import app.mapping.InfoMapperKt;
import app.dto.balance.UnpaidBalanceMapper;
import app.dto.subscription.SubscriptionMapper;

import kotlin.jvm.internal.Intrinsics;

public final class UserStateMapper {
    /**
     * Maps a top-up result. Currency is required and converted by name, while amount and bonus
     * default to 0 when absent.
     */
    public static final TopUpResult mapTopupResult(TopupResult $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        Integer amount = $this$toDto.getAmount();
        int amountValue = amount != null ? amount.intValue() : 0;
        TopupResult.CurrencyEnum currencyEnum = $this$toDto.getCurrency();
        Intrinsics.checkNotNullExpressionValue(currencyEnum, "currency");
        // Name-based conversion: an unmatched currency constant throws IllegalArgumentException.
        Currency currency = Currency.valueOf(currencyEnum.name());
        Integer boltBucksBonus = $this$toDto.getBoltBucksBonus();
        int boltBucksBonusValue = boltBucksBonus != null ? boltBucksBonus.intValue() : 0;
        TopUpResult topUpResult = new TopUpResult(amountValue, currency, boltBucksBonusValue);
        return topUpResult;
    }

    /**
     * Copies the six loyalty counters into the domain LoyaltyStats and replaces each absent value
     * with 0. No check relates current points to target points.
     */
    public static final com.fentetix.bolt.domain.model.account.LoyaltyStats mapCounters(LoyaltyStats $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        Integer freeRidesAvailable = $this$toDto.getFreeRidesAvailable();
        int freeRidesAvailableValue = freeRidesAvailable != null ? freeRidesAvailable.intValue() : 0;
        Integer currentPoints = $this$toDto.getCurrentPoints();
        int currentPointsValue = currentPoints != null ? currentPoints.intValue() : 0;
        Integer targetPoints = $this$toDto.getTargetPoints();
        int targetPointsValue = targetPoints != null ? targetPoints.intValue() : 0;
        Integer minRideDurationMinutesRequired = $this$toDto.getMinRideDurationMinutesRequired();
        int minRideDurationMinutesRequiredValue = minRideDurationMinutesRequired != null ? minRideDurationMinutesRequired.intValue() : 0;
        Integer pointsPerRide = $this$toDto.getPointsPerRide();
        int pointsPerRideValue = pointsPerRide != null ? pointsPerRide.intValue() : 0;
        Integer freeRideDurationMinutes = $this$toDto.getFreeRideDurationMinutes();
        int freeRideDurationMinutesValue = freeRideDurationMinutes != null ? freeRideDurationMinutes.intValue() : 0;
        // The argument order must match the parameters of the domain LoyaltyStats. All six are
        // ints, so a swap would still compile.
        com.fentetix.bolt.domain.model.account.LoyaltyStats loyaltyStats = new com.fentetix.bolt.domain.model.account.LoyaltyStats(freeRidesAvailableValue, currentPointsValue, targetPointsValue, minRideDurationMinutesRequiredValue, pointsPerRideValue, freeRideDurationMinutesValue);
        return loyaltyStats;
    }

    /**
     * Maps the full user state. The argument, currency, paymentPlan and isLeaderboardOptedIn must
     * be non-null, or an Intrinsics check throws.
     */
    public static final UserState2 mapUserState(UserState $this$toDto) {
        Intrinsics.checkNotNullParameter($this$toDto, "$this$toDto");
        UserState.CurrencyEnum currencyEnum = $this$toDto.getCurrency();
        Intrinsics.checkNotNullExpressionValue(currencyEnum, "currency");
        // As in mapTopupResult, an unmatched currency name throws IllegalArgumentException.
        Currency currency = Currency.valueOf(currencyEnum.name());
        Integer prepaidBalance = $this$toDto.getPrepaidBalance();
        int prepaidBalanceValue = prepaidBalance != null ? prepaidBalance.intValue() : 0;
        Integer prepaidMinimumBalance = $this$toDto.getPrepaidMinimumBalance();
        int prepaidMinimumBalanceValue = prepaidMinimumBalance != null ? prepaidMinimumBalance.intValue() : 0;
        Boolean isPrepaidTopupRequired = $this$toDto.isPrepaidTopupRequired();
        boolean prepaidTopupRequired = isPrepaidTopupRequired != null ? isPrepaidTopupRequired.booleanValue() : false;
        Integer depositAmount = $this$toDto.getDepositAmount();
        // The deposit amount and the required flag are defaulted separately, so a true flag can
        // come with an amount of 0.
        int depositAmountValue = depositAmount != null ? depositAmount.intValue() : 0;
        Boolean isDepositRequired = $this$toDto.isDepositRequired();
        boolean depositRequired = isDepositRequired != null ? isDepositRequired.booleanValue() : false;
        UnpaidBalance unpaidBalance = $this$toDto.getUnpaidBalance();
        // A missing unpaid balance gives null, not a DTO of zeros.
        UnpaidBalanceDto unpaidBalanceDto = unpaidBalance != null ? UnpaidBalanceMapper.mapUnpaidBalance(unpaidBalance) : null;
        Integer boltBucksBalance = $this$toDto.getBoltBucksBalance();
        int boltBucksBalanceValue = boltBucksBalance != null ? boltBucksBalance.intValue() : 0;
        Integer waivedUnlocksAmount = $this$toDto.getWaivedUnlocksAmount();
        int waivedUnlocksAmountValue = waivedUnlocksAmount != null ? waivedUnlocksAmount.intValue() : 0;
        PaymentPlan paymentPlan = $this$toDto.getPaymentPlan();
        // Unlike most fields here, the payment plan has no default, and a null stops the mapping.
        Intrinsics.checkNotNullExpressionValue(paymentPlan, "paymentPlan");
        // Name-based conversion: a server payment plan with no matching PaymentPlan2 constant
        // throws IllegalArgumentException.
        PaymentPlan2 paymentPlanDto = PaymentPlan2.valueOf(paymentPlan.name());
        Boolean isPrepaidAutoRefillEnabled = $this$toDto.isPrepaidAutoRefillEnabled();
        // The auto-refill amount defaults to 0 separately from the enabled flag, so auto-refill
        // can be enabled with an amount of 0.
        boolean prepaidAutoRefillEnabled = isPrepaidAutoRefillEnabled != null ? isPrepaidAutoRefillEnabled.booleanValue() : false;
        Integer prepaidAutoRefillAmount = $this$toDto.getPrepaidAutoRefillAmount();
        int prepaidAutoRefillAmountValue = prepaidAutoRefillAmount != null ? prepaidAutoRefillAmount.intValue() : 0;
        TopupResult autoTopupResult = $this$toDto.getAutoTopupResult();
        // The nested mapper runs only when an auto top-up result is present.
        TopUpResult topupResult = autoTopupResult != null ? mapTopupResult(autoTopupResult) : null;
        ModelPackage activePackage = $this$toDto.getActivePackage();
        // This starts as null and is set only when a leaderboard profile exists further below.
        LeaderBoardProfileDto leaderboardProfileDto = null;
        // The active and limit-exceeded packages both go through the same package mapper, so each
        // must meet its required currency, start and end checks.
        PackageDto activePackageDto = activePackage != null ? SubscriptionMapper.mapModelPackage(activePackage) : null;
        ModelPackage limitExceededPackage = $this$toDto.getLimitExceededPackage();
        PackageDto limitExceededPackageDto = limitExceededPackage != null ? SubscriptionMapper.mapModelPackage(limitExceededPackage) : null;
        LoyaltyStats loyaltyStats = $this$toDto.getLoyaltyStats();
        com.fentetix.bolt.domain.model.account.LoyaltyStats loyaltyStatsDto = loyaltyStats != null ? mapCounters(loyaltyStats) : null;
        Boolean isLeaderboardOptedIn = $this$toDto.isLeaderboardOptedIn();
        // Opt-in is the only flag in this method with no false default, so a null throws instead.
        Intrinsics.checkNotNullExpressionValue(isLeaderboardOptedIn, "isLeaderboardOptedIn");
        boolean leaderboardOptedIn = isLeaderboardOptedIn.booleanValue();
        LeaderboardProfile leaderboardProfile = $this$toDto.getLeaderboardProfile();
        if (leaderboardProfile != null) {
            // Opt-in and profile are read separately, so an opted-in user can still end up with a
            // null profile.
            leaderboardProfileDto = InfoMapperKt.toItemInfo(leaderboardProfile);
        }
        // The arguments are positional, with several adjacent ints and booleans, so their order
        // must match the parameters of UserState2. getClipperCard is passed through with no
        // default.
        UserState2 userStateDto = new UserState2(currency, prepaidBalanceValue, prepaidMinimumBalanceValue, prepaidTopupRequired, depositAmountValue, depositRequired, unpaidBalanceDto, boltBucksBalanceValue, waivedUnlocksAmountValue, paymentPlanDto, prepaidAutoRefillEnabled, prepaidAutoRefillAmountValue, topupResult, activePackageDto, limitExceededPackageDto, loyaltyStatsDto, leaderboardOptedIn, leaderboardProfileDto, $this$toDto.getClipperCard());
        return userStateDto;
    }
}
