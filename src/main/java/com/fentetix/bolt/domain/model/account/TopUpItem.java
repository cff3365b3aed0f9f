/*
 * Holds one top-up option: an int amount, an optional bonus percentage and an optional label code,
 * compared and hashed by content.
 */
package com.fentetix.bolt.domain.model.account;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpItem {
   private final int amount;
   /**
    * Nullable; null means no bonus is set, and hashCode counts it as 0.
    */
   private final Integer bonusPercent;
   private final String labelCode;

   public TopUpItem(int amount, Integer bonusPercent, String labelCode) {
      this.amount = amount;
      this.bonusPercent = bonusPercent;
      this.labelCode = labelCode;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final Integer getBonusPercent() {
      return this.bonusPercent;
   }

   public final String getLabelCode() {
      return this.labelCode;
   }

   public String toString() {
      return "TopUpItemDto(amount=" + this.amount + ", bonusPercent=" + this.bonusPercent + ", labelCode=" + this.labelCode + ")";
   }

   /**
    * Combines amount, bonus and label with multiplier 31, treating null as 0. Amount 10 with both
    * others null gives 10 * 31 * 31 = 9610.
    */
   public int hashCode() {
      int result = this.amount * 31;
      Integer bonus = this.bonusPercent;
      int labelHash = 0;
      int bonusHash;
      if (bonus != null) {
         bonusHash = bonus.hashCode();
      } else {
         bonusHash = 0;
      }

      result = (result + bonusHash) * 31;
      String label = this.labelCode;
      if (label != null) {
         labelHash = label.hashCode();
      }

      return result + labelHash;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TopUpItem) {
            TopUpItem that = (TopUpItem)other;
            // Intrinsics.areEqual compares null-safely, so two items that both have a null
            // bonusPercent or labelCode still count as equal.
            if (this.amount != that.amount || !Intrinsics.areEqual(this.bonusPercent, that.bonusPercent) || !Intrinsics.areEqual(this.labelCode, that.labelCode)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
