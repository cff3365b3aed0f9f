/*
 * Records the outcome of a top-up as an int amount, a Currency and an int bonus. Only the amount
 * has a getter, and equals and hashCode compare by content.
 */
package com.fentetix.bolt.domain.model.account;

import com.fentetix.bolt.domain.model.payment2.Currency;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TopUpResult implements Serializable {
   private final int amount;
   private final Currency currency;
   private final int boltBucksBonus;

   public TopUpResult(int amount, Currency currency, int boltBucksBonus) {
      this.amount = amount;
      this.currency = currency;
      this.boltBucksBonus = boltBucksBonus;
   }

   public final int getAmount() {
      return this.amount;
   }

   public String toString() {
      return "TopUpResultDto(amount=" + this.amount + ", currency=" + this.currency + ", boltBucksBonus=" + this.boltBucksBonus + ")";
   }

   public int hashCode() {
      // Hashes amount, currency and boltBucksBonus in that order with multiplier 31, with a null
      // currency counting as 0. Amount 5, null currency and bonus 2 give 155 * 31 + 2 = 4807.
      int result = this.amount * 31;
      Currency currency = this.currency;
      int currencyHash = 0;
      if (currency != null) {
         currencyHash = currency.hashCode();
      }

      return (result + currencyHash) * 31 + this.boltBucksBonus;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TopUpResult) {
            TopUpResult that = (TopUpResult)other;
            // Any one of the three fields differing returns false; currency is compared
            // null-safely.
            if (this.amount != that.amount || !Intrinsics.areEqual(this.currency, that.currency) || this.boltBucksBonus != that.boltBucksBonus) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
