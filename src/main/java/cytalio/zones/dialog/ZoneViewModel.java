/*
 * View model that loads zone info once, as it is constructed, and publishes the result for
 * ZoneDialog to observe. The injected use case returns a Single of ZoneInfoDto, which is mapped
 * into a ZoneInfoModel: the formatter builds the hours info from the dto, and the fine is copied
 * as is. The subscription's success callback stores the model in zoneInfoLiveData.
 */
package cytalio.zones.dialog;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import com.fentetix.bolt.domain.model.geofenceattributes.ZoneInfoDto;
import app.formatting.rental.RentalTextFormatter;
import cytalio.model.ZoneInfoModel;
import app.devices.fetch.GeofenceInfoUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ZoneViewModel extends BaseViewModel {

    /**
     * Public, so the generated members injector can assign it directly.
     */
    public GeofenceInfoUseCase getZoneInfoUseCase;
    private final MutableLiveData<ZoneInfoModel> zoneInfoLiveData = new MutableLiveData<>();

    public ZoneViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        loadZoneInfo();
    }

    /**
     * Static bridge so the anonymous mapper can reach the view model's context.
     */
    public static final Context contextOf(ZoneViewModel viewModel) {
        return viewModel.getContext();
    }

    private final void loadZoneInfo() {
        GeofenceInfoUseCase zoneInfoUseCase = this.getZoneInfoUseCase;
        // A field that is still unset makes this throw UninitializedPropertyAccessException naming
        // the field, instead of failing later inside the Rx chain.
        if (zoneInfoUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getZoneInfoUseCase");
        }
        Single<ZoneInfoModel> singleMap = zoneInfoUseCase.execute().map(new Function<ZoneInfoDto, ZoneInfoModel>() {
            @Override
            public final ZoneInfoModel apply(ZoneInfoDto info) {
                Intrinsics.checkNotNullParameter(info, "info");
                // The formatter needs a context to build the hours text; the fine may be null and
                // stays null in the model.
                return new ZoneInfoModel(RentalTextFormatter.INSTANCE.buildRentalInfoText(ZoneViewModel.contextOf(ZoneViewModel.this), info), info.getFine());
            }
        });
        Intrinsics.checkNotNullExpressionValue(singleMap, "getZoneInfoUseCase()\n   …          )\n            }");
        // Mask 5 leaves the second and fourth arguments to their defaults.
        BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(singleMap), 0, new Function1<ZoneInfoModel, Unit>() {
            @Override
            public Unit invoke(ZoneInfoModel zoneInfoModel) {
                publish(zoneInfoModel);
                return Unit.INSTANCE;
            }

            public final void publish(ZoneInfoModel zoneInfoModel) {
                // Only successful results reach the LiveData, so the dialog's observer sees a
                // model only after a load succeeds.
                ZoneViewModel.this.getZoneInfoLiveData().setValue(zoneInfoModel);
            }
        }, null, 5, null);
    }

    public final MutableLiveData<ZoneInfoModel> getZoneInfoLiveData() {
        // Exposed as MutableLiveData; the dialog only observes it.
        return this.zoneInfoLiveData;
    }
}
