/*
 * Passes the given code to the user repository's fetchUserByEmail, caches the user that comes back
 * and reports only success or failure. It records no analytics events and attaches no error
 * handler, so repository errors reach the subscriber untouched.
 */
package com.fentetix.onboarding.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeUseCase extends ParamCompletableUseCase<VerifyCodeUseCase.Params> {
    private final UserApi userRepository;

    public VerifyCodeUseCase(UserApi userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // Caching happens in doOnSuccess, before ignoreElement drops the value, so the user is
        // already stored by the time the Completable completes. If cacheUser throws, the
        // Completable errors instead.
        Completable ignoreElement = this.userRepository.fetchUserByEmail(params.getCode()).doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto userDto) {
                UserApi access$getUserRepository$p = VerifyCodeUseCase.getUserRepository(VerifyCodeUseCase.this);
                Intrinsics.checkNotNullExpressionValue(userDto, "user");
                access$getUserRepository$p.cacheUser(userDto);
            }
        }).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "userRepository\n         \u2026        }.ignoreElement()");
        return ignoreElement;
    }

    /**
     * Static accessor the success callback uses to reach the private user repository.
     */
    public static final UserApi getUserRepository(VerifyCodeUseCase verifyCodeUseCase) {
        return verifyCodeUseCase.userRepository;
    }

    /**
     * Wraps a single non-null code string. equals and hashCode depend only on it, with null mapped
     * to hash 0.
     */
    public static final class Params {
        private final String code;

        public Params(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        public final String getCode() {
            return this.code;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    if (Intrinsics.areEqual(this.code, ((Params) obj).code)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.code;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "Params(code=" + this.code + ")";
        }
    }
}
