/*
 * Keeps radar state for a geofence as LiveData and loads the radar for the selected geofence code.
 * The active geofence id is read from the UI service at construction and again on
 * reloadGeofenceId. A screen calls selectGeofence to set the code, then startRadar or
 * refreshRadarData; both run the same fetch through the injected use case and publish a successful
 * result into radarResult.
 */
package com.fentetix.trucker.presentation.radar;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.geofence.Radar;

import app.usecase.base.ParamSingleUseCase;
import app.ui.base.BaseViewModel;
import app.ui.res.StringIds2;
import app.usecase.trucker.GetGeofenceUseCase;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds radar state for the chosen geofence code. The results come from GetGeofenceUseCase, which
 * BaseViewModel's constructor injects.
 */
public final class RadarViewModel extends BaseViewModel {
    private final MutableLiveData<Integer> geofenceId = new MutableLiveData<>();
    /**
     * Set from outside by RadarViewModelInjector; it must be set before any fetch.
     */
    public GetGeofenceUseCase radarDataUseCase;
    private final MutableLiveData<Radar> radarResult = new MutableLiveData<>();
    private final MutableLiveData<String> radarGeofenceCode = new MutableLiveData<>();

    public RadarViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        GeofenceDto selectedGeofence = getUiService().getActiveGeofence();
        // Null when no geofence is active.
        this.geofenceId.setValue(selectedGeofence != null ? Integer.valueOf(selectedGeofence.getId()) : null);
    }

    private final void fetchRadarData() {
        ParamSingleUseCase useCase = this.radarDataUseCase;
        // Throws UninitializedPropertyAccessException if no use case has been injected yet.
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getRadarDataUseCase");
        }
        String value = this.radarGeofenceCode.getValue();
        // If no code has been selected, the request is sent with an empty code.
        if (value == null) {
            value = "";
        }
        Intrinsics.checkNotNullExpressionValue(value, "radarGeofenceCode.value ?: \"\"");
        // The request is wrapped by withLoadingSingle, and a failure is handed to BaseViewModel
        // with the radar_error message. Only a success writes to radarResult.
        BaseViewModel.subscribeSingle$default(this, withLoadingSingle(useCase.execute(new GetGeofenceUseCase.Params(value))), StringIds2.radar_error, new Function1<Radar, Unit>() {
            @Override
            public Unit invoke(Radar radar) {
                getRadarResult().setValue(radar);
                return Unit.INSTANCE;
            }
        }, (Function1) null, 4, (Object) null);
    }

    public final MutableLiveData<Integer> getGeofenceId() {
        return this.geofenceId;
    }

    public final MutableLiveData<Radar> getRadarResult() {
        return this.radarResult;
    }

    public final MutableLiveData<String> getRadarGeofenceCode() {
        return this.radarGeofenceCode;
    }

    public final void reloadGeofenceId() {
        MutableLiveData<Integer> mutableLiveData = this.geofenceId;
        GeofenceDto selectedGeofence = getUiService().getActiveGeofence();
        mutableLiveData.setValue(selectedGeofence != null ? Integer.valueOf(selectedGeofence.getId()) : null);
    }

    public final void selectGeofence(String str) {
        // The old result is cleared first so observers never show one geofence's radar under
        // another code.
        this.radarResult.setValue(null);
        this.radarGeofenceCode.setValue(str);
    }

    public final void startRadar() {
        fetchRadarData();
    }

    public final void refreshRadarData() {
        fetchRadarData();
    }
}
