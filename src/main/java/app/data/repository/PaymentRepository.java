/*
 * Forwards payment, package and subscription calls to a remote payment source and reads package
 * and loyalty state from a local LoyaltyStore, all under parking-named methods. The Android
 * Context given at construction is kept only to pass to the three remote calls that take it:
 * refreshing payment methods, checking gateway readiness and adding a card. Methods return the
 * source's reactive type unchanged, except clearParking, which turns a Single into a Completable.
 */
package app.data.repository;

import android.content.Context;

import app.api.ParkingApi;
import app.data.cache.LoyaltyStore;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.payment3.DepositDto;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.bolt.domain.model.payment.CardPaymentMethod;
import com.fentetix.bolt.domain.model.plan.PackageDto;
import com.fentetix.bolt.domain.model.plan.SubscriptionDto;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentRepository implements ParkingApi {
   private final Context context;
   private final app.data.bolt.PaymentRepository remoteDataSource;
   private final LoyaltyStore localDataSource;

   public PaymentRepository(Context context, app.data.bolt.PaymentRepository paymentRemoteDataSource, LoyaltyStore paymentLocalDataSource) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(paymentRemoteDataSource, "paymentRemoteDataSource");
      Intrinsics.checkNotNullParameter(paymentLocalDataSource, "paymentLocalDataSource");
      this.context = context;
      this.remoteDataSource = paymentRemoteDataSource;
      this.localDataSource = paymentLocalDataSource;
   }

   @Override
   public Single<Boolean> hasActiveParking() {
      return this.localDataSource.isLoyaltyProgramEnabled();
   }

   @Override
   public Observable<List<PackageDto>> observeParking() {
      return this.localDataSource.getPackages();
   }

   @Override
   public Maybe<PackageDto> getActiveParking() {
      // Reads the package the store reports as exceeded. It returns a Maybe, so it can complete
      // without a value.
      return this.localDataSource.getExceededPackage();
   }

   @Override
   public Maybe<PackageDto> getParkingById(int id) {
      return this.localDataSource.getPackageById(id);
   }

   @Override
   public Maybe<PackageDto> getLastParking() {
      return this.localDataSource.getCurrentPackage();
   }

   @Override
   public Single<List<CardPaymentMethod>> fetchParkingSpots(String gatewayToken, int spotId) {
      // Neither argument is null-checked here; the gateway token and spot id go straight to
      // fetchTransactions.
      return this.remoteDataSource.fetchTransactions(gatewayToken, spotId);
   }

   @Override
   public Single<UserDto> fetchParkingUser(String stripeSource) {
      Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
      return this.remoteDataSource.refreshUser(stripeSource);
   }

   @Override
   public Single<UserDto> fetchParkingOwner(String stripeSource) {
      Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
      return this.remoteDataSource.fetchUser(stripeSource);
   }

   @Override
   public Single<List<PaymentMethodDto>> fetchParkingZones(PaymentMethodDto method) {
      Intrinsics.checkNotNullParameter(method, "method");
      return this.remoteDataSource.refreshPaymentMethods(this.context, method);
   }

   @Override
   public Single<List<PaymentMethodDto>> fetchAllParkingZones() {
      return this.remoteDataSource.loadPaymentMethods();
   }

   @Override
   public Single<DepositDto> fetchParkingPrice(String qrCode, int cardId, String stripeSource, int expireYear) {
      // Only the QR code and the source string are null-checked. The card id and expiry year are
      // primitives and are passed with no range check.
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
      return this.remoteDataSource.unlockWithQrCode(qrCode, cardId, stripeSource, expireYear);
   }

   @Override
   public Single<PackageDto> fetchParkingSession(String type, Integer cardId, Integer plateNumber, String stripeSource) {
      // The card id and plateNumber are boxed and may be null, while type and the source string
      // must not be.
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(stripeSource, "stripeSource");
      return this.remoteDataSource.purchasePackage(type, cardId, plateNumber, stripeSource);
   }

   @Override
   public Single<Boolean> isParkingAvailable(String sourceId) {
      Intrinsics.checkNotNullParameter(sourceId, "sourceId");
      return this.remoteDataSource.checkGatewayReady(this.context, sourceId);
   }

   @Override
   public Completable startParking(String type, Integer index, Integer couponId, String unlockCode) {
      // The index and coupon id may be null and are forwarded as such, but type and unlock code
      // are required.
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(unlockCode, "unlockCode");
      return this.remoteDataSource.completeUnlock(type, index, couponId, unlockCode);
   }

   @Override
   public Completable clearParking() {
      // Runs the package fetch only for its outcome. ignoreElement drops the fetched packages, so
      // the Completable completes when the fetch succeeds and errors when it fails.
      return this.remoteDataSource.fetchAvailablePackages().ignoreElement();
   }

   @Override
   public Single<SubscriptionDto> fetchParkingReward(String type, Integer subscriptionId, Integer months) {
      // The subscription id and months are optional boxed values forwarded as given.
      Intrinsics.checkNotNullParameter(type, "type");
      return this.remoteDataSource.fetchSubscription(type, subscriptionId, months);
   }

   @Override
   public Single<PaymentMethodDto> reserveParking(String cardNumber, int expireMonth, int expireYear, String cvc, String postalCode) {
      // The raw card fields, including the CVC, are passed with the Context to the remote addCard
      // call. Only null checks are done here, with no format or range check on month or year.
      Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
      Intrinsics.checkNotNullParameter(cvc, "cvc");
      Intrinsics.checkNotNullParameter(postalCode, "postalCode");
      return this.remoteDataSource.addCard(this.context, cardNumber, expireMonth, expireYear, cvc, postalCode);
   }
}
