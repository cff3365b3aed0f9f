/*
 * Declares parking operations as RxJava sources of payment, package, subscription, deposit and
 * user DTOs. Commands return Completable, one-shot reads return Single, reads whose result may be
 * absent return Maybe, and observeParking returns an Observable that can emit successive
 * PackageDto lists. Several methods take boxed Integer amounts and durations, whose types admit
 * null.
 */
package app.api;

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

public interface ParkingApi {
    Completable startParking(String startParking, Integer amount, Integer duration, String parkingFlow);
    Completable clearParking();
    /**
     * Mixes String and primitive int parameters; the ints cannot be null, unlike the boxed
     * Integers in startParking.
     */
    Single<PaymentMethodDto> reserveParking(String reserveParking, int observeParking, int observeParking2, String observeParking3, String getParkingById);
    Single<PackageDto> fetchParkingSession(String parkingSession, Integer amount, Integer duration, String parkingFlow);
    Single<SubscriptionDto> fetchParkingReward(String parkingRewards, Integer amount, Integer duration);
    Single<DepositDto> fetchParkingPrice(String isParkingAvailable, int observeParking, String observeParking2, int observeParking3);
    Single<List<CardPaymentMethod>> fetchParkingSpots(String zoneId, int page);
    Single<UserDto> fetchParkingUser(String callback);
    Single<UserDto> fetchParkingOwner(String id);
    Single<Boolean> isParkingAvailable(String zoneId);
    Maybe<PackageDto> getParkingById(int parkingId);
    Single<Boolean> hasActiveParking();
    Single<List<PaymentMethodDto>> fetchAllParkingZones();
    Single<List<PaymentMethodDto>> fetchParkingZones(PaymentMethodDto pageRange);
    /**
     * Unlike the Single reads, this Observable may emit more than once, so subscribers should
     * dispose it when done.
     */
    Observable<List<PackageDto>> observeParking();
    /**
     * Both this and getActiveParking return Maybe, so an empty completion rather than a null value
     * signals that no package is found.
     */
    Maybe<PackageDto> getLastParking();
    Maybe<PackageDto> getActiveParking();
}
