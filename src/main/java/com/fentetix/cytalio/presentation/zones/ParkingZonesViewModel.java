/*
 * Loads zone info once, as soon as the ViewModel is built. The use case result is mapped to a
 * ZoneInfoModel holding formatted rental text and the fine, run asynchronously through RxKt and
 * subscribed through BaseViewModel. The loaded value is then put into the LiveData that the
 * fragment observes.
 */
package com.fentetix.cytalio.presentation.zones;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.usecase.base.SingleUseCase;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.formatting.rental.RentalTextFormatter;
import cytalio.model.ZoneInfoModel;
import app.devices.fetch.GeofenceInfoUseCase;

import com.fentetix.bolt.domain.model.geofenceattributes.ZoneInfoDto;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingZonesViewModel extends BaseViewModel {
    /**
     * Set by ParkingZonesViewModelMembersInjector and read once by loadZoneInfo.
     */
    public GeofenceInfoUseCase zoneInfoUseCase;

    /**
     * Holds no value until the load succeeds, so observers render nothing before then.
     */
    private final MutableLiveData<ZoneInfoModel> zoneInfoLiveData;

    private void loadZoneInfo() {
        SingleUseCase useCase = this.zoneInfoUseCase;
        // Throws if the use case has not been set by the time the constructor starts loading.
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getZoneInfoUseCase");
        }
        // Called from the constructor, after BaseViewModel's constructor injected the use case.
        Single zoneInfoSingle = useCase.execute().map(new Function<ZoneInfoDto, ZoneInfoModel>() {
            @Override
            public final ZoneInfoModel apply(ZoneInfoDto info) {
                Intrinsics.checkNotNullParameter(info, "info");
                // Each DTO becomes one model: its text is built with this ViewModel's context and
                // its fine is carried over unchanged, possibly null, for the fragment to check.
                return new ZoneInfoModel(RentalTextFormatter.INSTANCE
                        .buildRentalInfoText(ParkingZonesViewModel.this.getContext(), info), info.getFine());
            }
        });
        Intrinsics.checkNotNullExpressionValue(zoneInfoSingle, "getZoneInfoUseCase()\n   …          )\n            }");
        Single asyncZoneInfo = RxKt.subscribeSingleAsync(zoneInfoSingle);
        BaseViewModel.subscribeSingle$default(this, asyncZoneInfo, 0, new Function1() {

            public Unit invoke(Object obj) {
                ZoneInfoModel zoneInfo = (ZoneInfoModel) obj;
                this.onZoneInfoLoaded(zoneInfo);
                return Unit.INSTANCE;
            }

            public final void onZoneInfoLoaded(ZoneInfoModel zoneInfo) {
                ParkingZonesViewModel.this.getZoneInfoLiveData().setValue(zoneInfo);
            }

        }, null, 5, null);
    }

    public final MutableLiveData<ZoneInfoModel> getZoneInfoLiveData() {
        return this.zoneInfoLiveData;
    }

    public ParkingZonesViewModel(Application application) {
        super(application);
        // Must be created before loadZoneInfo, because the load's success callback writes into
        // this LiveData.
        this.zoneInfoLiveData = new MutableLiveData<>();
        this.loadZoneInfo();
    }
}
