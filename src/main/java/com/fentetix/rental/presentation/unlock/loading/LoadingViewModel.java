/*
 * Runs two background Completable jobs through injected use cases: submitting survey results, and
 * renting a device by QR code. Each job is wrapped by subscribeCompletableAsync and handed to
 * BaseViewModel's subscribeCompletable helper. Survey failures go to ErrorIgnorer and are dropped.
 * A rental passes the rent_device_failed string resource and posts TRUE to rentSucceeded on
 * completion. Both use-case fields must be injected before either method is called.
 */
package com.fentetix.rental.presentation.unlock.loading;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.usecase.device.RentDeviceUseCase;
import app.core.rental.R;
import app.usecase.SubmitSurvey;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import com.fentetix.bolt.domain.model.rental.ContactInfo;
import com.fentetix.bolt.domain.model.survey.SurveyResults;

import javax.inject.Inject;

import io.reactivex.Completable;

import kotlin.Unit;

public final class LoadingViewModel extends BaseViewModel {

    @Inject
    public SubmitSurvey sendSurveyResultsUseCase;
    @Inject
    public RentDeviceUseCase rentDeviceUseCase;

    /**
     * This class only ever sets this to TRUE, so observers get no value until a rental completes.
     */
    private final MutableLiveData<Boolean> rentSucceeded = new MutableLiveData<>();

    public LoadingViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Boolean> getRentSucceeded() {
        return rentSucceeded;
    }

    public final void sendSurveyResults(SurveyResults surveyResultsDto) {
        final SubmitSurvey.Params params = new SubmitSurvey.Params(surveyResultsDto);
        final Completable completable = RxKt.subscribeCompletableAsync(sendSurveyResultsUseCase.execute(params));
        // Gives ErrorIgnorer as the error callback, so a failed survey submit has no visible
        // effect.
        BaseViewModel.subscribeCompletable$default(this, completable, 0, null, ErrorIgnorer.INSTANCE, 3, null);
    }

    public final void rentDevice(final String qrCode, @Nullable final ContactInfo additionalRider, boolean shouldUseLoyaltyCredit) {
        RentDeviceUseCase.RentDeviceParams params = new RentDeviceUseCase.RentDeviceParams(qrCode, additionalRider, shouldUseLoyaltyCredit);
        final Completable completable = RxKt.subscribeCompletableAsync(rentDeviceUseCase.execute(params));
        // Supplies the failure message resource and a completion callback that marks the rental as
        // succeeded.
        BaseViewModel.subscribeCompletable$default(this, completable, R.string.rent_device_failed, () -> {
            getRentSucceeded().setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, null, 4, null);
    }

}
