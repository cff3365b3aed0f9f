/*
 * Holds an immutable snapshot of six loyalty counters as plain ints, with getters, a full-argument
 * copy, a mask-driven partial copy, and equals and hashCode that compare by content. The
 * constructor checks nothing, so negative values, or currentPoints above targetPoints, are stored
 * as given. Because equality and hashing depend only on the six values, UserState2 can fold an
 * instance into its own equals and hashCode.
 */
package com.fentetix.bolt.domain.model.account;

import java.io.Serializable;

public final class LoyaltyStats implements Serializable {
   private final int freeRidesAvailable;
   private final int currentPoints;
   private final int targetPoints;
   private final int minRideDurationMinutesRequired;
   private final int pointsPerRide;
   private final int freeRideDurationMinutes;

   /**
    * Stores each argument unchanged. Callers own any range rules, since zero and negative counts
    * pass straight through.
    */
   public LoyaltyStats(int freeRidesAvailable, int currentPoints, int targetPoints, int minRideDurationMinutesRequired, int pointsPerRide, int freeRideDurationMinutes) {
      this.freeRidesAvailable = freeRidesAvailable;
      this.currentPoints = currentPoints;
      this.targetPoints = targetPoints;
      this.minRideDurationMinutesRequired = minRideDurationMinutesRequired;
      this.pointsPerRide = pointsPerRide;
      this.freeRideDurationMinutes = freeRideDurationMinutes;
   }

   public final int getCurrentPoints() {
      return this.currentPoints;
   }

   public final int getFreeRideDurationMinutes() {
      return this.freeRideDurationMinutes;
   }

   public final int getFreeRidesAvailable() {
      return this.freeRidesAvailable;
   }

   public final int getMinRideDurationMinutesRequired() {
      return this.minRideDurationMinutesRequired;
   }

   public final int getPointsPerRide() {
      return this.pointsPerRide;
   }

   public final int getTargetPoints() {
      return this.targetPoints;
   }

   /**
    * Always builds a fresh instance from the six arguments alone and never reads the receiver's
    * fields, so copy$default is the route for changing only some fields.
    */
   public final LoyaltyStats copy(int freeRidesAvailable, int currentPoints, int targetPoints, int minRideDurationMinutesRequired, int pointsPerRide, int freeRideDurationMinutes) {
      return new LoyaltyStats(freeRidesAvailable, currentPoints, targetPoints, minRideDurationMinutesRequired, pointsPerRide, freeRideDurationMinutes);
   }

   // Each set bit in mask keeps the source's value for the matching argument.
   public static LoyaltyStats copy$default(LoyaltyStats source, int freeRidesAvailable, int currentPoints, int targetPoints, int minRideDurationMinutesRequired, int pointsPerRide, int freeRideDurationMinutes, int mask, Object marker) {
      // Bits map to parameters in declaration order, from 1 for freeRidesAvailable to 32 for
      // freeRideDurationMinutes. To replace only currentPoints, pass mask 63 minus 2, which is 61:
      // the other five values then come from source. An unset bit means the caller's argument is
      // used, even when it is zero.
      if ((mask & 1) != 0) {
         freeRidesAvailable = source.freeRidesAvailable;
      }

      if ((mask & 2) != 0) {
         currentPoints = source.currentPoints;
      }

      if ((mask & 4) != 0) {
         targetPoints = source.targetPoints;
      }

      if ((mask & 8) != 0) {
         minRideDurationMinutesRequired = source.minRideDurationMinutesRequired;
      }

      if ((mask & 16) != 0) {
         pointsPerRide = source.pointsPerRide;
      }

      if ((mask & 32) != 0) {
         freeRideDurationMinutes = source.freeRideDurationMinutes;
      }

      return source.copy(freeRidesAvailable, currentPoints, targetPoints, minRideDurationMinutesRequired, pointsPerRide, freeRideDurationMinutes);
   }

   public String toString() {
      return "LoyaltyStatsDto(freeRidesAvailable=" + this.freeRidesAvailable + ", currentPoints=" + this.currentPoints + ", targetPoints=" + this.targetPoints + ", minRideDurationMinutesRequired=" + this.minRideDurationMinutesRequired + ", pointsPerRide=" + this.pointsPerRide + ", freeRideDurationMinutes=" + this.freeRideDurationMinutes + ")";
   }

   public int hashCode() {
      // Folds the fields left to right with multiplier 31, so field order matters and int overflow
      // wraps silently. For example, freeRidesAvailable 1 with all others 0 gives 31 to the fifth
      // power, 28629151. Keep the field set identical to the one equals compares.
      return ((((this.freeRidesAvailable * 31 + this.currentPoints) * 31 + this.targetPoints) * 31 + this.minRideDurationMinutesRequired) * 31 + this.pointsPerRide) * 31 + this.freeRideDurationMinutes;
   }

   public boolean equals(Object other) {
      // The same reference returns true at once. Null or a non-LoyaltyStats argument fails
      // instanceof and returns false. Otherwise all six ints must match.
      if (this != other) {
         if (other instanceof LoyaltyStats) {
            LoyaltyStats that = (LoyaltyStats)other;
            if (this.freeRidesAvailable == that.freeRidesAvailable && this.currentPoints == that.currentPoints && this.targetPoints == that.targetPoints && this.minRideDurationMinutesRequired == that.minRideDurationMinutesRequired && this.pointsPerRide == that.pointsPerRide && this.freeRideDurationMinutes == that.freeRideDurationMinutes) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
