/*
 * Loads a fine amount when the view model is constructed and publishes it as formatted text on
 * warning, which ScooterDialog observes. loadFineAmount needs getFineAmountUseCase to be non-null
 * and throws otherwise; ScooterViewModelInjector is the code that assigns that field.
 */
package scooter.dialog;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fentetix.bolt.R;

import app.ui.base.BaseViewModel;
import app.ui.ext.CurrencyKt;
import app.ui.ext.RxKt;
import app.usecase.renting.GeofenceAmountUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScooterViewModel extends BaseViewModel {
    private final MutableLiveData<String> warning = new MutableLiveData<>();
    /**
     * The field is public so that ScooterViewModelInjector can write it.
     */
    public GeofenceAmountUseCase getFineAmountUseCase;

    public ScooterViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        loadFineAmount();
    }

    private final void loadFineAmount() {
        GeofenceAmountUseCase useCase = this.getFineAmountUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getFineAmountUseCase");
        }
        // The use case's Single is run through subscribeSingleAsync. The base helper receives
        // error_loading_device_info as the message resource for a failure.
        BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(useCase.execute()), R.string.error_loading_device_info, new Function1<Float, Unit>() {
            @Override
            public Unit invoke(Float amount) {
                onFineAmount(amount.floatValue());
                return Unit.INSTANCE;
            }

            public final void onFineAmount(float fineAmount) {
                // An exact zero posts an empty string, so the dialog's template is filled with no
                // amount; any other value is posted formatted by formatFloatAmount.
                ScooterViewModel.this.getWarning().setValue(fineAmount != 0.0f ? CurrencyKt.formatFloatAmount$default(fineAmount, null, 1, null) : "");
            }
        }, null, 4, null);
    }

    public final MutableLiveData<String> getWarning() {
        return this.warning;
    }
}
