/*
 * Sends a promo code to ProfileApi.updateProfile and, once that call yields a UserDto, stores the
 * user with UserApi.cacheUser before the use case completes. Params wraps the one required code
 * and compares by value. The result is a Completable, so callers learn only whether the whole
 * chain finished or which error stopped it. The returned user is not handed to the caller and can
 * be read only from wherever cacheUser keeps it.
 */
package app.usecase.trucker;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.ProfileApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

public final class ApplyPromoCodeUseCase extends ParamCompletableUseCase<ApplyPromoCodeUseCase.Params> {
    private final ProfileApi truckerRepository;
    private final UserApi userRepository;

    public static final class Params {
        private final String code;

        public Params(String code) {
            // A null code throws here, so every Params instance holds a non-null code and the null
            // branch in hashCode is never taken for these objects.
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
                    // Equality depends on the code alone, compared with a null-tolerant check, so
                    // two Params built from the same string are equal and hash alike.
                    if (Intrinsics.areEqual(this.code, ((Params) obj).code)) {
                        return true;
                    }
                    return false;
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

    public ApplyPromoCodeUseCase(ProfileApi truckerRepository, UserApi userRepository) {
        Intrinsics.checkNotNullParameter(truckerRepository, "truckerRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.truckerRepository = truckerRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // doOnSuccess caches the user before success reaches subscribers. If cacheUser throws, the
        // Completable ends in error instead of completing. ignoreElement then drops the user and
        // keeps only completion or error.
        Completable ignoreElement = this.truckerRepository.updateProfile(params.getCode()).doOnSuccess(new Consumer<UserDto>() {
            @Override
            public final void accept(UserDto user) {
                Intrinsics.checkNotNullExpressionValue(user, "user");
                userRepository.cacheUser(user);
            }
        }).ignoreElement();
        // Throws if the built chain is null; the string argument is only the text of that error.
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "truckerRepository\n      \u2026         .ignoreElement()");
        return ignoreElement;
    }
}
