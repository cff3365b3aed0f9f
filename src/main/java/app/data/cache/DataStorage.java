/*
 * Keeps an in-memory store for the whole process, holding devices, positions, the current user
 * state, available packages and legal locations in static fields behind INSTANCE. Savers and
 * loaders in this package write and read the two ConcurrentHashMaps, which are keyed by device id.
 * Package changes are pushed through a lazily created BehaviorSubject, so observers get the latest
 * list. The clear and lookup methods synchronize on INSTANCE, but the plain getters and setters do
 * not.
 */
package app.data.cache;

import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.fentetix.bolt.domain.model.plan.PackageDto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DataStorage {
    public static final DataStorage INSTANCE = new DataStorage();
    /**
     * Created on first access through SubjectFactory, and because Kotlin's default lazy is
     * synchronized, only one subject is built.
     */
    private static final Lazy availablePackagesSubject = LazyKt.lazy(SubjectFactory.INSTANCE);
    /**
     * May be null, but the subject never sees null because setAvailablePackages maps it to an
     * empty list.
     */
    private static List<PackageDto> availablePackages;
    private static UserState2 currentDevice;
    private static final ConcurrentHashMap<Long, Device> devices = new ConcurrentHashMap<>();
    private static final List<?> emptyList = new ArrayList();
    private static List<LeaderBoardProfileDto> legalLocations = new ArrayList();
    private static final ConcurrentHashMap<Long, DeviceLocation> positions = new ConcurrentHashMap<>();

    private DataStorage() {
    }

    public final boolean hasAvailablePackages() {
        Collection collection = (Collection) availablePackages;
        return !(collection == null || collection.isEmpty());
    }

    public final UserState2 getCurrentUserState() {
        return currentDevice;
    }

    public final void setCurrentUserState(UserState2 userState) {
        currentDevice = userState;
    }

    /**
     * Falls back from the active package to the limit-exceeded one, and returns null when no user
     * state is held or neither package is set.
     */
    public final PackageDto getCurrentPackage() {
        UserState2 userState = currentDevice;
        PackageDto packageDto;
        if (userState != null) {
            packageDto = userState.getActivePackage();
            if (packageDto != null) {
                return packageDto;
            }
        }
        UserState2 state = currentDevice;
        if (state != null) {
            packageDto = state.getLimitExceededPackage();
        } else {
            packageDto = null;
        }
        return packageDto;
    }

    /**
     * Example: with no active package and a limit-exceeded package whose daily-limit flag is true,
     * getCurrentPackage returns that package but this method returns null.
     */
    public final PackageDto getActivePackage() {
        PackageDto it = INSTANCE.getCurrentPackage();
        return (it == null || !it.isDailyLimitExceeded()) ? it : null;
    }

    /**
     * Does nothing without a user state, and with a user state but no unpaid balance it writes
     * null back.
     */
    public final void resetPackageState() {
        UserState2 userState = currentDevice;
        if (userState != null) {
            UnpaidBalanceDto unpaidBalance;
            UnpaidBalanceDto resetBalance;
            if (userState != null && (unpaidBalance = userState.getUnpaidBalance()) != null) {
                // copy keeping the first three values, with the flag cleared
                resetBalance = UnpaidBalanceDto.copy$default(unpaidBalance, 0, 0, 0, false, 7, null);
            } else {
                resetBalance = null;
            }
            userState.setUnpaidBalance(resetBalance);
        }
    }

    public final List<PackageDto> getAvailablePackages() {
        return availablePackages;
    }

    /**
     * The raw list, null included, is stored for the getters. RxJava subjects reject null, so
     * observers get an empty list in that case.
     */
    public final void setAvailablePackages(List<PackageDto> packages) {
        availablePackages = packages;
        BehaviorSubject<List<PackageDto>> subject = getAvailablePackagesSubject();
        List<PackageDto> list = packages;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        subject.onNext(list);
    }

    /**
     * BehaviorSubject replays the latest list to new subscribers, but before the first
     * setAvailablePackages call they receive nothing.
     */
    public final Observable<List<PackageDto>> observeAvailablePackages() {
        BehaviorSubject<List<PackageDto>> subject = getAvailablePackagesSubject();
        Intrinsics.checkNotNullExpressionValue(subject, "availablePackagesObserver");
        return subject;
    }

    public final ConcurrentHashMap<Long, Device> getDevices() {
        return devices;
    }

    public final ConcurrentHashMap<Long, DeviceLocation> getPositions() {
        return positions;
    }

    public final List<LeaderBoardProfileDto> getLegalLocations() {
        return legalLocations;
    }

    /**
     * Keeps the same list instance, so references already taken from getLegalLocations see the new
     * contents.
     */
    public final void setLegalLocations(List<LeaderBoardProfileDto> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        legalLocations.clear();
        legalLocations.addAll(data);
    }

    private final BehaviorSubject<List<PackageDto>> getAvailablePackagesSubject() {
        return (BehaviorSubject) availablePackagesSubject.getValue();
    }

    /**
     * Holds the monitor so that, to other synchronized methods, both maps are emptied together.
     */
    public final synchronized void clearDevices() {
        devices.clear();
        positions.clear();
    }

    /**
     * Also emits an empty list to package observers through setAvailablePackages.
     */
    public final synchronized void clearPackages() {
        currentDevice = null;
        setAvailablePackages(null);
    }

    /**
     * Scans linearly, comparing qr with each device's model value. ConcurrentHashMap iteration
     * order is unspecified, so when several devices match, any one of them may be returned.
     * Exceptions are logged via Timber and turned into null, the same result as no match.
     */
    public final synchronized Device findDeviceByQr(String qr) {
        Intrinsics.checkNotNullParameter(qr, "qr");
        try {
            Iterable<Device> values = devices.values();
            Intrinsics.checkNotNullExpressionValue(values, "devices.values");
            for (Device it : values) {
                if (it.getModel() != null && Intrinsics.areEqual(qr, it.getModel())) {
                    return it;
                }
            }
            return null;
        } catch (Exception e) {
            timber.log.Timber.e(e);
            return null;
        }
    }
}
