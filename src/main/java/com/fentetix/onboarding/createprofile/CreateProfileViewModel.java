/*
 * Runs the create-profile request for the fragment. createProfile runs CreateProfileUseCase as a
 * Completable with loading handling. On success it refreshes the Intercom user and posts true to
 * finishEvent, which the fragment observes to end onboarding. CreateProfileViewModelInjector puts
 * the use case into the public field, and this must happen before createProfile is called.
 */
package com.fentetix.onboarding.createprofile;

import android.app.Application;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import app.intercom.IntercomHelper;

import com.fentetix.onboarding.R;
import com.fentetix.onboarding.usecase.CreateProfileUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class CreateProfileViewModel extends BaseViewModel {
    public CreateProfileUseCase createProfileUseCase;
    /**
     * Fires once per successful creation; the payload is always true, and only the event itself
     * matters to the observer.
     */
    private final SingleLiveEvent<Boolean> finishEvent = new SingleLiveEvent<>();

    public final SingleLiveEvent<Boolean> getFinishEvent() {
        return this.finishEvent;
    }

    public final void createProfile(String name, String email, String password) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");

        CreateProfileUseCase createProfileUseCase = this.createProfileUseCase;
        if (createProfileUseCase == null) {
            // Throws UninitializedPropertyAccessException if injection has not set the use case.
            Intrinsics.throwUninitializedPropertyAccessException("createProfileUseCase");
        }
        // Params takes the three values in the order name, email, password.
        Completable withLoadingCompletable = withLoadingCompletable(createProfileUseCase.execute(new CreateProfileUseCase.Params(name, email, password)));
        // The error_unexpected string resource is passed to the subscription helper together with
        // the success callback below.
        subscribeCompletable$default(this, withLoadingCompletable, R.string.error_unexpected, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                handleCreated();
                return Unit.INSTANCE;
            }

            public final void handleCreated() {
                IntercomHelper intercomHelper = IntercomHelper.INSTANCE;
                intercomHelper.refreshUser();
                // Runs after refreshUser, so the Intercom refresh has already started before the
                // fragment reacts by finishing the activities.
                CreateProfileViewModel.this.getFinishEvent().setValue(true);
            }
        }, null, 4, null);
    }

    public CreateProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
