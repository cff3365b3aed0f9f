/*
 * Registers a user from a name, email and phone number through the user API, and caches the
 * returned user when the call succeeds. Params holds the three required strings and compares by
 * value. buildCompletable passes them to registerUserDetails, adds the caching step and drops the
 * emitted user. Callers therefore see only completion or the error.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.UserDto;

import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a frequent user and caches the returned user.
 */
public final class AddFrequentUserUseCase extends ParamCompletableUseCase<AddFrequentUserUseCase.Params> {

	/**
	 * Include the parameters necessary to complete the use case.
	 *
	 * @param name mandatory parameter.
	 * @param email mandatory parameter.
	 * @param phoneNumber mandatory parameter.
	 */
	public static final class Params {

		private final String name;
		private final String email;
		private final String phoneNumber;

		/**
		 * Each argument is checked before assignment, so a Params can never hold a null field;
		 * passing null throws at construction.
		 */
		public Params(String name, String email, String phoneNumber) {
			super();
			Intrinsics.checkNotNullParameter(name, "name");
			Intrinsics.checkNotNullParameter(email, "email");
			Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
			this.name = name;
			this.email = email;
			this.phoneNumber = phoneNumber;
		}

		public final String getEmail() {
			return email;
		}

		public final String getName() {
			return name;
		}

		public final String getPhoneNumber() {
			return phoneNumber;
		}

		/**
		 * Two Params are equal when all three strings match, so equal requests compare and hash
		 * the same.
		 */
		@Override
		public boolean equals(Object o) {
			if (this != o) {
				// instanceof handles nullcheck
				if (o instanceof Params) {
					Params other = (Params)o;
					if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(email, other.email) && Intrinsics.areEqual(phoneNumber, other.phoneNumber)) {
						return true;
					}
				}
				return false;
			} else {
				return true;
			}
		}
			

		/**
		 * Uses the usual 31-multiplier fold: ((h(name) * 31) + h(email)) * 31 + h(phoneNumber);
		 * with hashes 1, 2 and 3 this gives (31 + 2) * 31 + 3 = 1026.
		 */
		@Override
		public int hashCode() {
			String name2 = name;
			int result = (name2 != null ? name2.hashCode() : 0) * 31;
			String email2 = email;
			result = (result + (email2 != null ? email2.hashCode() : 0)) * 31;
			String phoneNumber2 = phoneNumber;
			result = result + (phoneNumber2 != null ? phoneNumber2.hashCode() : 0);
			return result;
		}
			
		@Override
		public String toString() {
			return "Params(name=" + name + ", email=" + email + ", phoneNumber=" + phoneNumber + ")";
		}
	}

	private final UserApi userRepository;

	public AddFrequentUserUseCase(UserApi userRepository) {
		super();
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
	}

	/**
	 * Caching happens only on a successful registration; if registerUserDetails errors,
	 * doOnSuccess is skipped, nothing is cached and the error reaches the subscriber.
	 */
	@Override
	protected Completable buildCompletable(final Params params) {
		Intrinsics.checkNotNullParameter(params, "params");
		Completable completable = userRepository.registerUserDetails(params.getName(), params.getEmail(), params.getPhoneNumber())
				.doOnSuccess(new Consumer<UserDto>() {
				@Override
				public final void accept(UserDto dto) {
					// Caches the user object the server returned rather than the submitted Params,
					// so the cache holds whatever the API sent back.
					UserApi repository = AddFrequentUserUseCase.this.userRepository;
					Intrinsics.checkNotNullExpressionValue(dto, "user");
					repository.cacheUser(dto);
				}
			})
				.ignoreElement();
		// Fails immediately if the built chain were null; the string is only the failure message.
		Intrinsics.checkNotNullExpressionValue(completable, "userRepository.addFreque\u2026         .ignoreElement()");
        return completable;
	}
}
