/*
 * Backs a scooter dialog with three actions keyed by a QR code string. fetchScooterInfo loads a
 * ScooterInfoDto through GetScooterByQrUseCase and publishes it on scooterInfo. refreshScooter
 * runs ReleaseScooterUseCase and ringDevice runs CheckInDeviceUseCase, and these two share one
 * pattern: their clickable event goes false when the request is subscribed and true once it ends,
 * and their done event gets true on completion. The three use-case fields are public and are
 * filled from outside by ScooterViewModelInjector, and each action dereferences its field, so
 * injection has to happen before any action is called.
 */
package com.fentetix.trucker.presentation.dialog2;

import android.app.Application;

import app.usecase.device.CheckInDeviceUseCase;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.ui.res.StringIds2;
import app.usecase.trucker.GetScooterByQrUseCase;
import app.usecase.trucker.ReleaseScooterUseCase;

import com.fentetix.bolt.domain.model.scooter.ScooterInfoDto;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScooterViewModel extends BaseViewModel {
    /**
     * One-shot outputs observed by the view; each one is written only from the Rx callbacks in the
     * methods below.
     */
    private final SingleLiveEvent<ScooterInfoDto> scooterInfo = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> ringDone = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> ringClickable = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> refreshDone = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> refreshClickable = new SingleLiveEvent<>();

    public GetScooterByQrUseCase getScooterInfoUseCase;

    public ReleaseScooterUseCase refreshScooterUseCase;

    public CheckInDeviceUseCase ringDeviceUseCase;

    public ScooterViewModel(Application application) {
        super(application);
    }

    public final SingleLiveEvent<Boolean> getRefreshDone() {
        return refreshDone;
    }

    public final SingleLiveEvent<Boolean> getRefreshClickable() {
        return refreshClickable;
    }

    public final SingleLiveEvent<Boolean> getRingDone() {
        return ringDone;
    }

    public final SingleLiveEvent<Boolean> getRingClickable() {
        return ringClickable;
    }

    public final SingleLiveEvent<ScooterInfoDto> getScooterInfo() {
        return scooterInfo;
    }

    public final void fetchScooterInfo(final String qrCode) {
        Single<ScooterInfoDto> single;
        // The lookup is passed through BaseViewModel's withLoadingSingle before it is handed to
        // the subscription helper.
        single = withLoadingSingle(getScooterInfoUseCase.execute(new GetScooterByQrUseCase.Params(qrCode)));
        Function1<ScooterInfoDto, Unit> handler = new Function1<ScooterInfoDto, Unit>() {
            @Override
            public Unit invoke(ScooterInfoDto scooterInfoDto) {
                scooterInfo.setValue(scooterInfoDto);
                return Unit.INSTANCE;
            }
        };
        // Hands the wrapped Single, an error string id and the success handler to BaseViewModel's
        // helper; the handler receives the loaded ScooterInfoDto and stores it in scooterInfo.
        BaseViewModel.subscribeSingle$default(this, single, StringIds2.scooterInfoErrorMessage, handler, null, 4, null);
    }

    public final void refreshScooter(final String qrCode) {
        Completable subscribed = RxKt.subscribeCompletableAsync(refreshScooterUseCase.execute(new ReleaseScooterUseCase.Params(qrCode)));
        // Sets refreshClickable to false as soon as the request is subscribed, so the view can
        // block a second tap while this release is in flight.
        Completable completable = subscribed.doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                    refreshClickable.setValue(false);
                }
            }).doAfterTerminate(new Action() {
                // doAfterTerminate runs after either completion or error and after the downstream
                // terminal callback, so refreshDone is set before the control becomes clickable
                // again.
                @Override
                public void run() {
                    refreshClickable.setValue(true);
                }
            });

        // Completion callback adapted to Kotlin's Function0 through Kotlin2JavaFunction; it
        // publishes true on refreshDone.
        Kotlin2JavaFunction refreshFunction = new Kotlin2JavaFunction() {
            @Override
            public void onComplete() {
                refreshDone.setValue(true);
            }
        };

        // Failures go to the helper together with refreshScooterErrorMessage; the clickable flag
        // is restored by doAfterTerminate in both outcomes.
        BaseViewModel.subscribeCompletable$default(this, completable, StringIds2.refreshScooterErrorMessage,
                refreshFunction, null, 4, null);
    }

    public final void ringDevice(final String qrCode) {
        Completable subscribed = RxKt.subscribeCompletableAsync(ringDeviceUseCase.execute(new CheckInDeviceUseCase.CheckInDeviceParams(qrCode)));
        // Same guard as in refreshScooter, applied to the ring control through ringClickable.
        Completable completable = subscribed.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                ringClickable.setValue(false);
            }
        }).doAfterTerminate(new Action() {
            @Override
            public void run() {
                ringClickable.setValue(true);
            }
        });

        // Publishes true on ringDone when the ring request completes.
        Kotlin2JavaFunction ringFunction = new Kotlin2JavaFunction() {
            @Override
            public void onComplete() {
                ringDone.setValue(true);
            }
        };

        BaseViewModel.subscribeCompletable$default(this, completable, StringIds2.ringDeviceErrorMessage, ringFunction, null, 4, null);
    }

    // Adapts a plain Java callback to Kotlin's Function0.
    private abstract static class Kotlin2JavaFunction implements Function0<Unit> {
        /**
         * Forwards Kotlin's call to the Java callback and returns Unit.INSTANCE, the value that
         * Function0<Unit> requires.
         */
        @Override
        public Unit invoke() {
            onComplete();
            return Unit.INSTANCE;
        }

        public abstract void onComplete();
    }
}
