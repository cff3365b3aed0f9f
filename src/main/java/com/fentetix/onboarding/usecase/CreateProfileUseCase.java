/*
 * Registers an account from a name, email and password and reports only whether that worked. On
 * success the session repository's clearServer runs, the returned user is cached and a
 * profile-created event is recorded. Any failure records a profile-creation-failed event through a
 * shared handler and is then passed on. The user value is dropped at the end, so callers get a
 * Completable that either completes or errors.
 */
package com.fentetix.onboarding.usecase;

import app.api.AccountApi;
import app.api.ServerApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;
import analytics.Analytics;
import analytics.AnalyticsEvent2;

import com.fentetix.bolt.domain.model.UserDto;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CreateProfileUseCase extends ParamCompletableUseCase<CreateProfileUseCase.Params> {
    /**
     * Performs the registration call that starts the chain.
     */
    private final AccountApi accountRepository;
    /**
     * Only clearServer is called on it, once registration succeeds.
     */
    private final ServerApi sessionRepository;
    /**
     * Stores the newly registered user.
     */
    private final UserApi userRepository;

    /**
     * All three collaborators are required, so a null one fails at construction rather than when
     * the Completable runs.
     */
    public CreateProfileUseCase(AccountApi accountRepository, ServerApi sessionRepository, UserApi userRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.accountRepository = accountRepository;
        this.sessionRepository = sessionRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The steps inside doOnSuccess run in order: clearServer, then cacheUser, then the
        // analytics event. If either repository call throws, RxJava turns it into an error
        // downstream, and the Completable fails even though the account was created.
        Completable ignoreElement = this.accountRepository.registerUser(params.getName(), params.getEmail(), params.getPassword()).doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto userDto) {
                CreateProfileUseCase.getSessionRepository(CreateProfileUseCase.this).clearServer();
                UserApi access$getUserRepository$p = CreateProfileUseCase.getUserRepository(CreateProfileUseCase.this);
                Intrinsics.checkNotNullExpressionValue(userDto, "user");
                access$getUserRepository$p.cacheUser(userDto);
                Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PROFILE_CREATED, null, 2, null);
            }
        }).doOnError(ProfileErrorHandler.INSTANCE).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "accountRepository\n      \u2026         .ignoreElement()");
        return ignoreElement;
    }

    /**
     * Immutable input for one registration; the constructor rejects a null value for any of the
     * three fields.
     */
    public static final class Params {
        private final String email;
        private final String name;
        private final String password;

        public Params(String name, String email, String password) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(password, "password");
            this.name = name;
            this.email = email;
            this.password = password;
        }

        public final String getEmail() {
            return this.email;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPassword() {
            return this.password;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    Params params = (Params) obj;
                    if (Intrinsics.areEqual(this.name, params.name) && Intrinsics.areEqual(this.email, params.email) && Intrinsics.areEqual(this.password, params.password)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.name;
            int i2 = 0;
            int hashCode = (str != null ? str.hashCode() : 0) * 31;
            String str2 = this.email;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.password;
            if (str3 != null) {
                i2 = str3.hashCode();
            }
            return hashCode2 + i2;
        }

        @Override
        public String toString() {
            return "Params(name=" + this.name + ", email=" + this.email + ", password=" + this.password + ")";
        }
    }

    /**
     * Static accessor the success callback uses to reach the private session repository.
     */
    public static final ServerApi getSessionRepository(CreateProfileUseCase createProfileUseCase) {
        return createProfileUseCase.sessionRepository;
    }

    /**
     * Static accessor the success callback uses to reach the private user repository.
     */
    public static final UserApi getUserRepository(CreateProfileUseCase createProfileUseCase) {
        return createProfileUseCase.userRepository;
    }
}
