/*
 * Holds the settings for the current geofence as static state behind one instance. reInit reads
 * the city and active geofences from the BoltState repository, combines them into a
 * GeofenceAttributes object and copies its scalar values into static fields. The simple getters
 * return those copies, while the fine, pricing and top-up methods read geofenceAttributes on every
 * call. The static initializer runs reInit once when the class loads. Later changes to the
 * repository's geofences are picked up only when reInit is called again.
 */
package app.intercom;

import com.fentetix.bolt.domain.enums.DomainVehicleType;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import bolt.state.BoltState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class GeofenceConfig {
   /**
    * primaryGeofence holds the repository's city geofence and secondaryGeofence its active
    * geofence. Both are replaced on every reInit.
    */
   private static GeofenceDto primaryGeofence;
   private static GeofenceDto secondaryGeofence;
   /**
    * Every reader here throws UninitializedPropertyAccessException while this field is null.
    * Because it is public, assigning it directly changes the fine, pricing and top-up results at
    * once, but not the copied scalar fields until reInit runs again.
    */
   public static GeofenceAttributes geofenceAttributes;
   private static boolean requiresParkingVerification;
   private static boolean showRange;
   private static boolean requiresSafetyAndRulesPresentation;
   private static boolean loyaltyProgramEnabled;
   /**
    * The instance is created first, but reInit runs only from the static block, which follows
    * every field initializer. By then repositoryHolder and the defaults below are set. If that
    * block were moved above them, the defaults would overwrite the loaded values.
    */
   public static final GeofenceConfig instance = new GeofenceConfig();
   /**
    * Kotlin's default lazy is synchronized, so Initializer.invoke runs once and every reInit
    * reuses the same repository.
    */
   private static final Lazy repositoryHolder = LazyKt.lazy(Initializer.INSTANCE);
   /**
    * These defaults last only until reInit succeeds. A successful reInit overwrites all nine of
    * them from geofenceAttributes.
    */
   private static int deposit = 5;
   private static int rentDisableThreshold = 15;
   private static int batteryWarningThreshold = 60;
   private static int maxScooterRentalCount = 1;
   private static String currency = "$";
   private static int couponAmount = 5;
   private static String code = "";
   private static String unitOfMeasure = "imperial";
   private static boolean rideAllowed = true;

   static {
      // If this call throws, for example because create returns null, class initialization fails
      // and later uses of GeofenceConfig fail as well.
      instance.reInit();
   }

   private GeofenceConfig() {
   }

   /**
    * Returns null whenever isChargeFines is false, even if a fine amount is set. Only when fines
    * are charged is the attribute's amount returned.
    */
   public final Float getFineAmount() {
      GeofenceAttributes atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      Float fineAmount;
      if (atts.isChargeFines()) {
         atts = geofenceAttributes;
         if (atts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
         }

         fineAmount = atts.getFineAmount();
      } else {
         fineAmount = null;
      }

      return fineAmount;
   }

   /**
    * Looks up the enum ordinal in GeofenceConfigSwitchMap. Cases 1 to 10 pick a type-specific
    * initial amount, and any other mapped value falls back to the generic getInitialPayAmount. A
    * new vehicle type without a case is therefore charged the generic amount.
    */
   public final double getInitialPayAmount(DomainVehicleType vehicleType) {
      Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
      GeofenceAttributes atts;
      double amount;
      switch (GeofenceConfigSwitchMap.$SwitchMap$com$fentetix$bolt$domain$enums$DomainVehicleType[vehicleType.ordinal()]) {
         case 1:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountOne();
            break;
         case 2:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountChariot();
            break;
         case 3:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountBike();
            break;
         case 4:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountTwo();
            break;
         case 5:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountBoltCruiser();
            break;
         case 6:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountEbike();
            break;
         case 7:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountGotchaScooter();
            break;
         case 8:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountGotchaCruiser();
            break;
         case 9:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountGotchaBike();
            break;
         case 10:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmountGotchaClassic();
            break;
         default:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            amount = atts.getInitialPayAmount();
      }

      return amount;
   }

   /**
    * Works like getInitialPayAmount, but with per-minute rate attributes. Any vehicle type given a
    * case there needs a matching case here, or it gets the generic rate.
    */
   public final double getPriceMinuteRate(DomainVehicleType vehicleType) {
      Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
      GeofenceAttributes atts;
      double rate;
      switch (GeofenceConfigSwitchMap.$SwitchMap$com$fentetix$bolt$domain$enums$DomainVehicleType$[vehicleType.ordinal()]) {
         case 1:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateOne();
            break;
         case 2:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateChariot();
            break;
         case 3:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateBike();
            break;
         case 4:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateTwo();
            break;
         case 5:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateBoltCruiser();
            break;
         case 6:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateEbike();
            break;
         case 7:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateGotchaScooter();
            break;
         case 8:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateGotchaCruiser();
            break;
         case 9:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateGotchaBike();
            break;
         case 10:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRateGotchaClassic();
            break;
         default:
            atts = geofenceAttributes;
            if (atts == null) {
               Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
            }

            rate = atts.getPriceMinuteRate();
      }

      return rate;
   }

   public final GeofenceDto getSecondaryGeofence() {
      return secondaryGeofence;
   }

   /**
    * Like the other scalar getters below, this returns the copy made by the last reInit, not a
    * live read of the repository.
    */
   public final int getBatteryWarningThreshold() {
      return batteryWarningThreshold;
   }

   public final boolean isRideAllowed() {
      return rideAllowed;
   }

   public final GeofenceDto getPrimaryGeofence() {
      return primaryGeofence;
   }

   public final String getCode() {
      return code;
   }

   public final int getCouponAmount() {
      return couponAmount;
   }

   public final String getCurrencySymbol() {
      return currency;
   }

   public final int getDeposit() {
      return deposit;
   }

   /**
    * Unlike the scalar getters, this returns the live object, so it also reflects a direct
    * assignment to the public field.
    */
   public final GeofenceAttributes getGeofenceAttributes() {
      GeofenceAttributes atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      return atts;
   }

   public final int getMaxScooterRentalCount() {
      return maxScooterRentalCount;
   }

   public final int getRentDisableThreshold() {
      return rentDisableThreshold;
   }

   public final boolean isRequiresParkingVerification() {
      return requiresParkingVerification;
   }

   public final boolean isRequiresSafetyAndRulesPresentation() {
      return requiresSafetyAndRulesPresentation;
   }

   public final boolean isShowRange() {
      return showRange;
   }

   // Falls back to the default amounts when the configured list is malformed.
   public final List<Integer> getTopUpAmounts() {
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         GeofenceAttributes atts = geofenceAttributes;
         if (atts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
         }

         // Kotlin's split of an empty string returns one empty part, so an empty setting fails the
         // size check and uses the default list.
         List parts = StringsKt.split(atts.getTopUpAmountsInCents(), new String[]{","}, false, 0);
         // Exactly three parts are required. For example, "500,1000" gives two parts and is
         // replaced by the defaults, while "500,1000,2000" parses to [500, 1000, 2000].
         if (parts.size() != 3) {
            parts = StringsKt.split("1000,2000,3000", new String[]{","}, false, 0);
         }

         Collection amounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
         Iterator iterator = parts.iterator();
         while (iterator.hasNext()) {
            // parseInt rejects spaces and decimals, so "500, 1000, 2000" throws on " 1000", and
            // the catch below turns that into the default list.
            amounts.add(Integer.parseInt((String) iterator.next()));
         }

         result = amounts;
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         result = ResultKt.createFailure(e);
      }

      // Built on every call, whether or not it is returned; it always parses to [1000, 2000,
      // 3000].
      Iterable defaultParts = StringsKt.split("1000,2000,3000", new String[]{","}, false, 0);
      Collection defaultAmounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defaultParts, 10));

      for (String part : (Iterable<String>) defaultParts) {
         defaultAmounts.add(Integer.parseInt(part));
      }

      // A Result.Failure marks a failure; only then are the defaults returned.
      return (List) (result instanceof Result.Failure ? defaultAmounts : result);
   }

   // Returns null when the configured list is missing or malformed.
   public final List<Integer> getTopUpBonusPercentages() {
      // Never reassigned, so every failure path returns null.
      Object fallback = null;
      Object result;
      try {
         Result.Companion companion = Result.Companion;
         GeofenceAttributes atts = geofenceAttributes;
         if (atts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
         }

         String percentages = atts.getTopUpBonusPercentagesString();
         List parts;
         // A null setting gives null parts, which leads to a null result without any exception.
         if (percentages != null) {
            parts = StringsKt.split(percentages, new String[]{","}, false, 0);
         } else {
            parts = null;
         }

         Collection values;
         // There is no default list here. "5,10" yields null, "5,10,15" yields [5, 10, 15], and
         // "5,x,15" throws in the loop and also ends as null.
         if (parts != null && parts.size() == 3) {
            values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator iterator = parts.iterator();
            while (iterator.hasNext()) {
               values.add(Integer.parseInt((String) iterator.next()));
            }
         } else {
            values = null;
         }

         result = values;
      } catch (Throwable e) {
         // An unset geofenceAttributes also lands here and produces null rather than an exception.
         Result.Companion companion = Result.Companion;
         result = ResultKt.createFailure(e);
      }

      return (List) (!(result instanceof Result.Failure) ? result : fallback);
   }

   public final String getUnitOfMeasure() {
      return unitOfMeasure;
   }

   public final boolean isLoyaltyProgramEnabled() {
      return loyaltyProgramEnabled;
   }

   /**
    * Synchronized on the singleton, so two refreshes cannot interleave their writes. The getters
    * take no lock.
    */
   public final synchronized void reInit() {
      Timber.i("reInit() start");
      primaryGeofence = getRepository().getCityGeofence();
      secondaryGeofence = getRepository().getActiveGeofence();
      // The active geofence is passed first and the city geofence second, so create receives
      // secondaryGeofence and primaryGeofence in that position.
      GeofenceAttributes atts = GeofenceAttributes.Companion.create(secondaryGeofence, primaryGeofence);
      geofenceAttributes = atts;
      // If create returns null, this throws after both geofence fields are updated but before any
      // scalar below changes, so the scalars keep their earlier values.
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      // Each value is copied out once, so the simple getters never touch geofenceAttributes. The
      // checks between copies re-read the public field.
      deposit = atts.getDeposit();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      rentDisableThreshold = atts.getRentDisableThreshold();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      batteryWarningThreshold = atts.getBatteryWarningThreshold();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      maxScooterRentalCount = atts.getMaxScooterRentalCount();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      currency = atts.getCurrency();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      couponAmount = atts.getCouponAmount();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      code = atts.getCode();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      requiresParkingVerification = atts.getRequiresParkingVerification();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      showRange = atts.isShowRange();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      unitOfMeasure = atts.getUnitOfMeasure();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      // rideAllowed takes its value from the attributes' isBoltAllowed flag.
      rideAllowed = atts.isBoltAllowed();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      requiresSafetyAndRulesPresentation = atts.isRequiresSafetyAndRulesPresentation();
      atts = geofenceAttributes;
      if (atts == null) {
         Intrinsics.throwUninitializedPropertyAccessException("geofenceAttributes");
      }

      loyaltyProgramEnabled = atts.isLoyaltyProgramEnabled();
      Timber.i("reInit() finish");
   }

   /**
    * The first call, from the static block's reInit, resolves the repository through Initializer.
    * Later calls return the cached object.
    */
   private final BoltState getRepository() {
      return (BoltState)repositoryHolder.getValue();
   }
}
