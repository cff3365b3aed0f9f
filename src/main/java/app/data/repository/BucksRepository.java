/*
 * Maps a settings-shaped interface onto rewards data. The three reads that return balances and
 * status go to the remote ProfileService, and the coupon amount read and the two writes go to the
 * local CouponCache. Reads return the sources' Singles unchanged, while the two writes are
 * synchronous and return nothing.
 */
package app.data.repository;

import app.api.SettingsStore;
import app.data.bolt.ProfileService;
import app.data.cache.CouponCache;
import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import com.fentetix.bolt.domain.model.rewards.BucksDto;
import com.fentetix.bolt.domain.model.rewards.CouponDto;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class BucksRepository implements SettingsStore {
   private final ProfileService remoteDataSource;
   private final CouponCache localDataSource;

   public BucksRepository(ProfileService bucksRemoteDataSource, CouponCache bucksLocalDataSource) {
      Intrinsics.checkNotNullParameter(bucksRemoteDataSource, "bucksRemoteDataSource");
      Intrinsics.checkNotNullParameter(bucksLocalDataSource, "bucksLocalDataSource");
      this.remoteDataSource = bucksRemoteDataSource;
      this.localDataSource = bucksLocalDataSource;
   }

   @Override
   public Single<PromoCodeBalance> getSettings() {
      return this.remoteDataSource.fetchProfile();
   }

   @Override
   public Single<PromoCodeBalance> getSetting(String referralCode) {
      // A null referral code fails here before any request is made. The code is then sent exactly
      // as given, with no trimming or format check.
      Intrinsics.checkNotNullParameter(referralCode, "referralCode");
      return this.remoteDataSource.fetchReferral(referralCode);
   }

   @Override
   public Single<BucksDto> getDefaultSettings() {
      return this.remoteDataSource.fetchStatus();
   }

   @Override
   public Single<CouponDto> getPreferences() {
      return this.localDataSource.fetchCouponAmount();
   }

   @Override
   public void saveSetting(int defaultValue) {
      this.localDataSource.setCouponValue(defaultValue);
   }

   @Override
   public void clearSetting(int defaultValue) {
      // Writes to the coupon usage slot, whereas saveSetting writes the coupon value slot; each is
      // a separate call on the cache.
      this.localDataSource.setCouponUsage(defaultValue);
   }
}
