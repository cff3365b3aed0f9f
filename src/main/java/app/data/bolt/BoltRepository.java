/*
 * Wraps the remote API reached through ApiHolder in RxJava Singles and Completables for user
 * profiles, ride history, device lists, city radar and scooter actions. Each call takes only the
 * first emission of the API stream with firstOrError, so a stream that completes without emitting
 * fails with NoSuchElementException. It then converts server models to domain models with the
 * singleton mapper classes in this package. Ride history is also grouped by calendar day, device
 * lists are written to DataStorage as a side effect, and radar loading joins two requests into one
 * result.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.geofence.Radar;
import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;
import com.fentetix.bolt.domain.model.trucker.TruckerDaysHistory;
import com.fentetix.bolt.domain.model.trucker.TruckerHistory;
import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry;

import app.network2.ApiHolder;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class BoltRepository {
    /**
     * The only dependency; getBoltApi is fetched again on every call instead of being kept in a
     * field.
     */
    private final ApiHolder apiHolder;

    public BoltRepository(ApiHolder apiHolder) {
        Intrinsics.checkNotNullParameter(apiHolder, "apiHolder");
        this.apiHolder = apiHolder;
    }

    /**
     * Compares only the calendar date in each value's own time zone, so 00:05 and 23:55 on the
     * same date match.
     */
    private final boolean isSameDay(DateTime first, DateTime second) {
        return first.toLocalDate().isEqual(second.toLocalDate());
    }

    // Groups the entries by calendar day; the day keys are listed newest first.
    private final TruckerDaysHistory groupHistoryByDay(TruckerHistory rideHistory) {
        // Insertion order is kept, so days appear in the order their first entry is met; the
        // sorted order is held separately in orderDates.
        Map<DateTime, List<TruckerHistoryEntry>> history = new LinkedHashMap<>();
        List<DateTime> orderDates = new ArrayList<>();
        Iterator<TruckerHistoryEntry> it = rideHistory.getBoosterEntries().iterator();
        while (it.hasNext()) {
            TruckerHistoryEntry event = it.next();
            Date date = event.getTime();
            // Entries with no time are left out of the grouping, but they stay in the full entry
            // list passed on at the end.
            if (date != null) {
                long millis = date.getTime();
                // The key is the full timestamp of the first entry seen for that day, not
                // midnight, and it uses the default time zone.
                DateTime dateHistory = new DateTime(millis);
                Iterator<Map.Entry<DateTime, List<TruckerHistoryEntry>>> historyIterator = history.entrySet().iterator();
                Map.Entry<DateTime, List<TruckerHistoryEntry>> next;
                // Linear search through the days found so far for one matching this entry, so the
                // cost grows with entries times distinct days.
                while (true) {
                    if (!historyIterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = historyIterator.next();
                    Map.Entry historyItem = (Map.Entry) next;
                    if ((isSameDay((DateTime) historyItem.getKey(), dateHistory))) {
                        break;
                    }
                }
                // Null here means no existing day matched and a new group must be started.
                Map.Entry<DateTime, List<TruckerHistoryEntry>> existingItem = (Map.Entry) next;
                boolean orderItemFound = false;
                if (existingItem != null) {
                    existingItem.getValue().add(event);
                    orderItemFound = true;
                }
                if (!orderItemFound) {
                    history.put(dateHistory, CollectionsKt.mutableListOf(event));
                }
            }
        }
        Iterator<Map.Entry<DateTime, List<TruckerHistoryEntry>>> it2 = history.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry<DateTime, List<TruckerHistoryEntry>> item = it2.next();
            orderDates.add(item.getKey());
        }
        // Sorting is skipped for zero or one key, since the order is already final.
        if (orderDates.size() > 1) {
            CollectionsKt.sortWith(orderDates, new DateTimeDescComparator());
        }
        // Example: entries at 18:00 and 09:00 on one day, then 10:00 on the next, give two groups,
        // keyed by 18:00 (holding both entries) and by the next day's 10:00; orderDates then lists
        // the 10:00 key first.
        return new TruckerDaysHistory(rideHistory.getPayoutAmountInProgress(), rideHistory.getPayoutAmountToDate(), rideHistory.getBoosterEntries(), history, orderDates);
    }

    /**
     * The text argument is not null-checked and is passed on as given. The Completable completes
     * on the first response, which is discarded, and fails if the stream errors or ends empty.
     */
    public final Completable submitQrComment(String qrCode, String text, String comment) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Completable ignoreElement = this.apiHolder.getBoltApi().postQrComment(qrCode, text, comment).firstOrError().ignoreElement();
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "apiHolder.boltApi\n      …         .ignoreElement()");
        return ignoreElement;
    }

    public final Single<UserDto> fetchProfile() {
        // Passes the fixed string as it stands as the getUser argument instead of a
        // caller-supplied code.
        Single<UserDto> single = this.apiHolder.getBoltApi().getUser("nothingToLose").firstOrError().map(UserDtoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      …      .map { it.toDto() }");
        return single;
    }

    public final Single<UserDto> fetchProfileKasutaja() {
        // Same request shape as fetchProfile, with a different fixed string and a separate mapper
        // class that performs the same toUserDto conversion.
        Single<UserDto> single = this.apiHolder.getBoltApi().getUser("kasutaja").firstOrError().map(KasutajaUserDtoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      …      .map { it.toDto() }");
        return single;
    }

    public final Single<UserDto> fetchUserByCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        // fetchUserByCode and fetchUserByToken send the same request and differ only in the mapper
        // class, and both mappers call the same toUserDto.
        Single<UserDto> single = this.apiHolder.getBoltApi().getUser(code).firstOrError().map(UserByCodeDtoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      …      .map { it.toDto() }");
        return single;
    }

    public final Single<UserDto> fetchUserByToken(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Single<UserDto> single = this.apiHolder.getBoltApi().getUser(code).firstOrError().map(UserByTokenDtoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      …      .map { it.toDto() }");
        return single;
    }

    public final Single<TruckerDaysHistory> loadRideHistory() {
        // Two mapping steps: the server history becomes a TruckerHistory, and that result is then
        // grouped by day.
        Single map = this.apiHolder.getBoltApi().getBoosterHistory().firstOrError().map(RideHistoryMapper.INSTANCE).map(new Function<TruckerHistory, TruckerDaysHistory>() {
            @Override // io.reactivex.functions.Function
            public final TruckerDaysHistory apply(TruckerHistory history) {
                Intrinsics.checkNotNullParameter(history, "history");
                return BoltRepository.this.groupHistoryByDay(history);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "apiHolder.boltApi\n      …ry(history)\n            }");
        return map;
    }

    public final Single<List<DevicePosition>> loadDevices(int districtId) {
        // The second getDevices argument is always null here. doOnSuccess runs the cache writes
        // before subscribers receive the list, and the items it changes are the same objects they
        // get.
        Single<List<DevicePosition>> doOnSuccess = this.apiHolder.getBoltApi().getDevices(districtId, null).firstOrError().map(DevicesResponseExtractor.INSTANCE).map(DeviceListMapper.INSTANCE).doOnSuccess(DeviceCacheConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(doOnSuccess, "apiHolder.boltApi\n      …          }\n            }");
        return doOnSuccess;
    }

    public final Single<Radar> loadCityRadar(String city) {
        Intrinsics.checkNotNullParameter(city, "city");
        // zip subscribes to both stat requests and combines them only if both succeed; any failure
        // from either one, or from the combiner, is replaced by a LoadRadarException carrying the
        // message from ErrorUtils.
        Single<Radar> onErrorResumeNext = Single.zip(this.apiHolder.getBoltApi().getCityStats("vaatamemidagi", city).map(CityStatsMapper.INSTANCE).firstOrError(), this.apiHolder.getBoltApi().getCityDeviceStats("vaatamemidagi", city).map(StatsDevicesMapper.INSTANCE).firstOrError(), RadarCombiner.INSTANCE).onErrorResumeNext(RadarErrorMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(onErrorResumeNext, "Single.zip(\n            …eption(e.errorMessage)) }");
        return onErrorResumeNext;
    }

    public final Single<ScooterInfoDto> loadScooterInfo(String qrCode) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Single<ScooterInfoDto> single = this.apiHolder.getBoltApi().getScooterInfo(qrCode).firstOrError().map(ScooterInfoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "apiHolder.boltApi\n      …      .map { it.toDto() }");
        return single;
    }

    public final Completable releaseScooter(String qrCode) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        // Like submitQrComment, only completion or failure of the first response is reported.
        Completable ignoreElement = this.apiHolder.getBoltApi().releaseScooter(qrCode).firstOrError().ignoreElement();
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "apiHolder.boltApi\n      …         .ignoreElement()");
        return ignoreElement;
    }
}
