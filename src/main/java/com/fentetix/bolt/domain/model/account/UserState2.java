/*
 * Carries an account's payment and profile state: balances, deposit and top-up flags, payment
 * plan, auto-refill settings, packages, loyalty stats, leaderboard data and a card string. The
 * constructor takes all nineteen values, and the class exposes setters for just three of them:
 * boltBucksBalance, unpaidBalance and waivedUnlocksAmount. copy builds a new instance from a full
 * argument list, while copy$default first fills masked arguments from an existing instance and
 * then delegates to copy. equals and hashCode cover all nineteen fields, so calling any of the
 * three setters changes both results.
 */
package com.fentetix.bolt.domain.model.account;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import com.fentetix.bolt.domain.model.payment2.Currency;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UserState2 implements Serializable {
   /**
    * This field and the next fourteen are non-final, but only boltBucksBalance, unpaidBalance and
    * waivedUnlocksAmount have setters in this class; the rest are assigned once in the
    * constructor.
    */
   private Currency currency;
   private int prepaidBalance;
   private int prepaidMinimumBalance;
   private boolean isPrepaidTopUpRequired;
   private int depositAmount;
   private boolean isDepositRequired;
   private UnpaidBalanceDto unpaidBalance;
   private int boltBucksBalance;
   private int waivedUnlocksAmount;
   private PaymentPlan2 paymentPlan;
   private boolean isPrepaidAutoRefillEnabled;
   private int prepaidAutoRefillAmount;
   private TopUpResult autoTopUpResult;
   private PackageDto activePackage;
   private PackageDto limitExceededPackage;
   /**
    * This field and the three after it are final, so their values change only by building a new
    * instance through copy.
    */
   private final LoyaltyStats loyaltyStats;
   private final boolean leaderBoardOptedIn;
   private final LeaderBoardProfileDto leaderBoardProfile;
   private final String clipperCard;

   /**
    * Assigns every argument as given, with no null or range checks. Nullable object fields such as
    * currency, the packages or loyaltyStats are treated as 0 by hashCode and compared null-safely
    * by equals.
    */
   public UserState2(Currency currency, int prepaidBalance, int prepaidMinimumBalance, boolean isPrepaidTopUpRequired, int depositAmount, boolean isDepositRequired, UnpaidBalanceDto unpaidBalance, int boltBucksBalance, int waivedUnlocksAmount, PaymentPlan2 paymentPlan, boolean isPrepaidAutoRefillEnabled, int prepaidAutoRefillAmount, TopUpResult autoTopUpResult, PackageDto activePackage, PackageDto limitExceededPackage, LoyaltyStats loyaltyStats, boolean leaderBoardOptedIn, LeaderBoardProfileDto leaderBoardProfile, String clipperCard) {
      this.currency = currency;
      this.prepaidBalance = prepaidBalance;
      this.prepaidMinimumBalance = prepaidMinimumBalance;
      this.isPrepaidTopUpRequired = isPrepaidTopUpRequired;
      this.depositAmount = depositAmount;
      this.isDepositRequired = isDepositRequired;
      this.unpaidBalance = unpaidBalance;
      this.boltBucksBalance = boltBucksBalance;
      this.waivedUnlocksAmount = waivedUnlocksAmount;
      this.paymentPlan = paymentPlan;
      this.isPrepaidAutoRefillEnabled = isPrepaidAutoRefillEnabled;
      this.prepaidAutoRefillAmount = prepaidAutoRefillAmount;
      this.autoTopUpResult = autoTopUpResult;
      this.activePackage = activePackage;
      this.limitExceededPackage = limitExceededPackage;
      this.loyaltyStats = loyaltyStats;
      this.leaderBoardOptedIn = leaderBoardOptedIn;
      this.leaderBoardProfile = leaderBoardProfile;
      this.clipperCard = clipperCard;
   }

   public final PackageDto getActivePackage() {
      return this.activePackage;
   }

   public final TopUpResult getAutoTopUpResult() {
      return this.autoTopUpResult;
   }

   public final int getBoltBucksBalance() {
      return this.boltBucksBalance;
   }

   public final String getClipperCard() {
      return this.clipperCard;
   }

   public final Currency getCurrency() {
      return this.currency;
   }

   public final int getDepositAmount() {
      return this.depositAmount;
   }

   public final boolean isLeaderBoardOptedIn() {
      return this.leaderBoardOptedIn;
   }

   public final LeaderBoardProfileDto getLeaderBoardProfile() {
      return this.leaderBoardProfile;
   }

   public final PackageDto getLimitExceededPackage() {
      return this.limitExceededPackage;
   }

   public final LoyaltyStats getLoyaltyStats() {
      return this.loyaltyStats;
   }

   public final PaymentPlan2 getPaymentPlan() {
      return this.paymentPlan;
   }

   public final int getPrepaidAutoRefillAmount() {
      return this.prepaidAutoRefillAmount;
   }

   public final int getPrepaidBalance() {
      return this.prepaidBalance;
   }

   public final int getPrepaidMinimumBalance() {
      return this.prepaidMinimumBalance;
   }

   public final UnpaidBalanceDto getUnpaidBalance() {
      return this.unpaidBalance;
   }

   public final int getWaivedUnlocksAmount() {
      return this.waivedUnlocksAmount;
   }

   public final boolean isDepositRequired() {
      return this.isDepositRequired;
   }

   public final boolean isPrepaidAutoRefillEnabled() {
      return this.isPrepaidAutoRefillEnabled;
   }

   public final boolean isPrepaidTopUpRequired() {
      return this.isPrepaidTopUpRequired;
   }

   /**
    * Setters mutate this instance in place. Because these fields feed hashCode and equals, an
    * instance held as a hash key or set element must be removed before a setter runs and added
    * back afterwards.
    */
   public final void setBoltBucksBalance(int boltBucksBalance) {
      this.boltBucksBalance = boltBucksBalance;
   }

   public final void setUnpaidBalance(UnpaidBalanceDto unpaidBalance) {
      this.unpaidBalance = unpaidBalance;
   }

   public final void setWaivedUnlocksAmount(int waivedUnlocksAmount) {
      this.waivedUnlocksAmount = waivedUnlocksAmount;
   }

   /**
    * Passes each reference straight to the constructor, so the new instance shares the same
    * Currency, UnpaidBalanceDto, package, loyalty and leaderboard objects. A later
    * setUnpaidBalance on one instance leaves the other untouched, because it replaces the field's
    * reference rather than the shared object.
    */
   public final UserState2 copy(Currency currency, int prepaidBalance, int prepaidMinimumBalance, boolean isPrepaidTopUpRequired, int depositAmount, boolean isDepositRequired, UnpaidBalanceDto unpaidBalance, int boltBucksBalance, int waivedUnlocksAmount, PaymentPlan2 paymentPlan, boolean isPrepaidAutoRefillEnabled, int prepaidAutoRefillAmount, TopUpResult autoTopUpResult, PackageDto activePackage, PackageDto limitExceededPackage, LoyaltyStats loyaltyStats, boolean leaderBoardOptedIn, LeaderBoardProfileDto leaderBoardProfile, String clipperCard) {
      return new UserState2(currency, prepaidBalance, prepaidMinimumBalance, isPrepaidTopUpRequired, depositAmount, isDepositRequired, unpaidBalance, boltBucksBalance, waivedUnlocksAmount, paymentPlan, isPrepaidAutoRefillEnabled, prepaidAutoRefillAmount, autoTopUpResult, activePackage, limitExceededPackage, loyaltyStats, leaderBoardOptedIn, leaderBoardProfile, clipperCard);
   }

   // Each set bit in mask keeps the source's value for the matching argument.
   public static UserState2 copy$default(UserState2 source, Currency currency, int prepaidBalance, int prepaidMinimumBalance, boolean isPrepaidTopUpRequired, int depositAmount, boolean isDepositRequired, UnpaidBalanceDto unpaidBalance, int boltBucksBalance, int waivedUnlocksAmount, PaymentPlan2 paymentPlan, boolean isPrepaidAutoRefillEnabled, int prepaidAutoRefillAmount, TopUpResult autoTopUpResult, PackageDto activePackage, PackageDto limitExceededPackage, LoyaltyStats loyaltyStats, boolean leaderBoardOptedIn, LeaderBoardProfileDto leaderBoardProfile, String clipperCard, int mask, Object marker) {
      // Bits follow parameter order, from 0x1 for currency up to 0x40000 for clipperCard, nineteen
      // in all, so 0x7FFFF keeps every field and yields a copy equal to source. To change only
      // boltBucksBalance, clear its 0x80 bit: mask 0x7FF7F takes the passed balance and everything
      // else from source. Bits above 0x40000 are not tested.
      if ((mask & 0x1) != 0) {
         currency = source.currency;
      }

      if ((mask & 0x2) != 0) {
         prepaidBalance = source.prepaidBalance;
      }

      if ((mask & 0x4) != 0) {
         prepaidMinimumBalance = source.prepaidMinimumBalance;
      }

      if ((mask & 0x8) != 0) {
         isPrepaidTopUpRequired = source.isPrepaidTopUpRequired;
      }

      if ((mask & 0x10) != 0) {
         depositAmount = source.depositAmount;
      }

      if ((mask & 0x20) != 0) {
         isDepositRequired = source.isDepositRequired;
      }

      if ((mask & 0x40) != 0) {
         unpaidBalance = source.unpaidBalance;
      }

      if ((mask & 0x80) != 0) {
         boltBucksBalance = source.boltBucksBalance;
      }

      if ((mask & 0x100) != 0) {
         waivedUnlocksAmount = source.waivedUnlocksAmount;
      }

      if ((mask & 0x200) != 0) {
         paymentPlan = source.paymentPlan;
      }

      if ((mask & 0x400) != 0) {
         isPrepaidAutoRefillEnabled = source.isPrepaidAutoRefillEnabled;
      }

      if ((mask & 0x800) != 0) {
         prepaidAutoRefillAmount = source.prepaidAutoRefillAmount;
      }

      if ((mask & 0x1000) != 0) {
         autoTopUpResult = source.autoTopUpResult;
      }

      if ((mask & 0x2000) != 0) {
         activePackage = source.activePackage;
      }

      if ((mask & 0x4000) != 0) {
         limitExceededPackage = source.limitExceededPackage;
      }

      if ((mask & 0x8000) != 0) {
         loyaltyStats = source.loyaltyStats;
      }

      if ((mask & 0x10000) != 0) {
         leaderBoardOptedIn = source.leaderBoardOptedIn;
      }

      if ((mask & 0x20000) != 0) {
         leaderBoardProfile = source.leaderBoardProfile;
      }

      if ((mask & 0x40000) != 0) {
         clipperCard = source.clipperCard;
      }

      // Delegates to copy on source, so the result is always a new instance, even when every bit
      // is set.
      return source.copy(currency, prepaidBalance, prepaidMinimumBalance, isPrepaidTopUpRequired, depositAmount, isDepositRequired, unpaidBalance, boltBucksBalance, waivedUnlocksAmount, paymentPlan, isPrepaidAutoRefillEnabled, prepaidAutoRefillAmount, autoTopUpResult, activePackage, limitExceededPackage, loyaltyStats, leaderBoardOptedIn, leaderBoardProfile, clipperCard);
   }

   public String toString() {
      // Nested objects are rendered through their own toString, and null fields print as null.
      return "UserStateDto(currency=" + this.currency + ", prepaidBalance=" + this.prepaidBalance + ", prepaidMinimumBalance=" + this.prepaidMinimumBalance + ", isPrepaidTopUpRequired=" + this.isPrepaidTopUpRequired + ", depositAmount=" + this.depositAmount + ", isDepositRequired=" + this.isDepositRequired + ", unpaidBalance=" + this.unpaidBalance + ", boltBucksBalance=" + this.boltBucksBalance + ", waivedUnlocksAmount=" + this.waivedUnlocksAmount + ", paymentPlan=" + this.paymentPlan + ", isPrepaidAutoRefillEnabled=" + this.isPrepaidAutoRefillEnabled + ", prepaidAutoRefillAmount=" + this.prepaidAutoRefillAmount + ", autoTopUpResult=" + this.autoTopUpResult + ", activePackage=" + this.activePackage + ", limitExceededPackage=" + this.limitExceededPackage + ", loyaltyStats=" + this.loyaltyStats + ", leaderBoardOptedIn=" + this.leaderBoardOptedIn + ", leaderBoardProfile=" + this.leaderBoardProfile + ", clipperCard=" + this.clipperCard + ")";
   }

   /**
    * Accumulates all nineteen fields in declaration order with multiplier 31; booleans add 1 or 0,
    * null references add 0, and int overflow wraps. An instance whose fields are all null, zero or
    * false hashes to 0. Setting only leaderBoardOptedIn to true gives 1 * 31 at its own step, then
    * * 31 again at the leaderBoardProfile step, and clipperCard adds 0, so the total is 961.
    */
   public int hashCode() {
      Currency currency = this.currency;
      int result = (((currency != null ? currency.hashCode() : 0) * 31 + this.prepaidBalance) * 31 + this.prepaidMinimumBalance) * 31;
      result = ((result + (this.isPrepaidTopUpRequired ? 1 : 0)) * 31 + this.depositAmount) * 31;
      result = (result + (this.isDepositRequired ? 1 : 0)) * 31;
      UnpaidBalanceDto unpaidBalance = this.unpaidBalance;
      result = (((result + (unpaidBalance != null ? unpaidBalance.hashCode() : 0)) * 31 + this.boltBucksBalance) * 31 + this.waivedUnlocksAmount) * 31;
      PaymentPlan2 paymentPlan = this.paymentPlan;
      result = (result + (paymentPlan != null ? paymentPlan.hashCode() : 0)) * 31;
      result = ((result + (this.isPrepaidAutoRefillEnabled ? 1 : 0)) * 31 + this.prepaidAutoRefillAmount) * 31;
      TopUpResult autoTopUpResult = this.autoTopUpResult;
      result = (result + (autoTopUpResult != null ? autoTopUpResult.hashCode() : 0)) * 31;
      PackageDto activePackage = this.activePackage;
      result = (result + (activePackage != null ? activePackage.hashCode() : 0)) * 31;
      PackageDto limitExceededPackage = this.limitExceededPackage;
      result = (result + (limitExceededPackage != null ? limitExceededPackage.hashCode() : 0)) * 31;
      LoyaltyStats loyaltyStats = this.loyaltyStats;
      result = (result + (loyaltyStats != null ? loyaltyStats.hashCode() : 0)) * 31;
      result = (result + (this.leaderBoardOptedIn ? 1 : 0)) * 31;
      LeaderBoardProfileDto leaderBoardProfile = this.leaderBoardProfile;
      result = (result + (leaderBoardProfile != null ? leaderBoardProfile.hashCode() : 0)) * 31;
      String clipperCard = this.clipperCard;
      return result + (clipperCard != null ? clipperCard.hashCode() : 0);
   }

   public boolean equals(Object other) {
      // Returns true at once for the same reference, and false for null or another type. Otherwise
      // it compares primitives with != and object fields null-safely, stopping at the first
      // mismatch. It uses the same field set as hashCode, so equal instances hash alike.
      if (this != other) {
         if (other instanceof UserState2) {
            UserState2 that = (UserState2)other;
            // paymentPlan is an enum, so for non-null values areEqual reduces to an identity
            // check.
            if (!Intrinsics.areEqual(this.currency, that.currency) || this.prepaidBalance != that.prepaidBalance || this.prepaidMinimumBalance != that.prepaidMinimumBalance || this.isPrepaidTopUpRequired != that.isPrepaidTopUpRequired || this.depositAmount != that.depositAmount || this.isDepositRequired != that.isDepositRequired || !Intrinsics.areEqual(this.unpaidBalance, that.unpaidBalance) || this.boltBucksBalance != that.boltBucksBalance || this.waivedUnlocksAmount != that.waivedUnlocksAmount || !Intrinsics.areEqual(this.paymentPlan, that.paymentPlan) || this.isPrepaidAutoRefillEnabled != that.isPrepaidAutoRefillEnabled || this.prepaidAutoRefillAmount != that.prepaidAutoRefillAmount || !Intrinsics.areEqual(this.autoTopUpResult, that.autoTopUpResult) || !Intrinsics.areEqual(this.activePackage, that.activePackage) || !Intrinsics.areEqual(this.limitExceededPackage, that.limitExceededPackage) || !Intrinsics.areEqual(this.loyaltyStats, that.loyaltyStats) || this.leaderBoardOptedIn != that.leaderBoardOptedIn || !Intrinsics.areEqual(this.leaderBoardProfile, that.leaderBoardProfile) || !Intrinsics.areEqual(this.clipperCard, that.clipperCard)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
