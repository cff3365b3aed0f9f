/*
 * Decides which step, if any, blocks the user from unlocking the given number of scooters. At
 * subscription it fetches the active package, the user attributes and the geofence settings in
 * parallel. It then resolves one UnlockState by fixed priority: phone check, age check, payment
 * migration, unpaid balance, prepaid top-up, deposit tier, safety quiz, and finally ALLOWED. The
 * deposit check converts the user's deposit amount into a tier of how many scooters it covers.
 */
package app.usecase;

import com.fentetix.bolt.domain.enums.UnlockState;
import com.fentetix.bolt.domain.model.account.PaymentPlan2;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import app.api.GeofenceApi;
import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function3;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns a state that the user is at at the moment.
 */
public final class GetUnlockState extends ParamSingleUseCase<GetUnlockState.Params, UnlockState> {
    
    private final UserApi userRepository;
    private final GeofenceApi geofenceRepository;
    
    /**
     * Include the scooters quantity parameter necessary to complete the use case.
     *
     * @param scootersQuantity mandatory parameter.
     */
    public static final class Params {
    	
        private final int scootersQuantity;
        
		public Params(int scootersQuantity) {
            super();
            this.scootersQuantity = scootersQuantity;
        }
        
        public final int getScootersQuantity() {
			return scootersQuantity;
		}
		
        @Override
		public boolean equals(Object o) {
			if (this != o) {
				// instanceof handles nullcheck
				if (o instanceof Params) {
					Params other = (Params)o;
					if (scootersQuantity == other.scootersQuantity) {
						return true;
					}
				}
				return false;
			} else {
				return true;
			}
		}
			

		@Override
		public int hashCode() {
			return scootersQuantity;
		} 
		

		@Override
		public String toString() {
			return "Params(scootersQuantity=" + scootersQuantity + ")";
		}
    }

	public GetUnlockState(UserApi userRepository, GeofenceApi geofenceRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.userRepository = userRepository;
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<UnlockState> buildSingle(final GetUnlockState.Params params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // defer makes the three fetch calls when each subscriber subscribes, not when buildSingle
        // runs, so every subscription fetches fresh data.
        Single<UnlockState> single = Single.defer(new Callable<SingleSource<? extends UnlockState>>() {
            @Override
            public final SingleSource<? extends UnlockState> call() {
            	// zip waits for all three sources; if any one errors, the whole result errors and
            	// no state is resolved.
            	return Single.zip(userRepository.fetchActivePackage(), userRepository.fetchUserAttributes(), geofenceRepository.fetchGeofenceSettings(),
						new Function3<UserState2, UserAttributesDto, GeofenceAttributes, UnlockState>() {
							@Override
							public final UnlockState apply(UserState2 userState, UserAttributesDto userAttributes, GeofenceAttributes geofenceAttributes) {
								Intrinsics.checkNotNullParameter(userState, "userState");
								Intrinsics.checkNotNullParameter(userAttributes, "userAttributes");
								Intrinsics.checkNotNullParameter(geofenceAttributes, "geofenceAttributes");
								// The scooter quantity comes from the params captured when the
								// Single was built.
								return resolveUnlockState(userState, userAttributes, geofenceAttributes, params.getScootersQuantity());
							}
						});
			}
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.defer {\n        S\u2026Quantity)\n        }\n    }");
        return single;
    }

    /**
     * To determine the unlock state according to priority.
     */
    private final UnlockState resolveUnlockState(UserState2 userState, UserAttributesDto userAttributes, GeofenceAttributes geofenceAttributes, int scootersQuantity) {
		UnlockState state;
    	// The checks run in strict priority and the first match wins; for example, a user missing
    	// phone verification gets PHONE_VERIFICATION_REQUIRED even with an unpaid balance.
    	if (!userAttributes.getHasPhoneVerified()) {
			state = UnlockState.PHONE_VERIFICATION_REQUIRED;
		} else if (geofenceAttributes.isAgeVerificationRequired() && !userAttributes.getHasAgeVerified()) {
			state = UnlockState.AGE_VERIFICATION_REQUIRED;
		} else if (Intrinsics.areEqual(userAttributes.isGotchaMigrationCompleted(), false) && userState.getActivePackage() != null) {
			// Only an explicit false migration flag triggers this: areEqual treats null as
			// different from false, so a null flag falls through. An active package must also be
			// present.
			state = UnlockState.PAYMENT_METHOD_UPDATE_REQUIRED;
		} else {
    		UnpaidBalanceDto unpaidBalance = userState.getUnpaidBalance();
			// Within this chain, unpaid balance is checked first and needs both a balance object
			// and its payment-required flag; prepaid top-up, deposit and safety quiz follow in
			// that order.
			state = unpaidBalance != null && unpaidBalance.isPaymentRequired() ? UnlockState.RESOLVE_UNPAID_BALANCE :
					isPrepaidTopUpRequired(userState) ? UnlockState.PREPAID_TOP_UP_REQUIRED :
					isDepositRequired(userState, scootersQuantity, geofenceAttributes.getDeposit()) ? UnlockState.DEPOSIT_REQUIRED :
					isSafetyQuizRequired(userAttributes, geofenceAttributes) ? UnlockState.SAFETY_QUIZ_REQUIRED : UnlockState.ALLOWED;
		}
		return state;
	}

	/**
	 * To determine the deposit tier
	 */
	private final int getDepositTier(UserState2 userState, int deposit) {
    	// Each tier is one whole multiple of unit = deposit * 100, capped at 4. With deposit 10,
    	// unit is 1000: an amount of 999 gives tier 0, 1000 to 1999 gives 1, 2500 gives 2 and 4000
    	// or more gives 4.
    	int unit = deposit * 100;
    	int depositAmount = userState.getDepositAmount();
    	int tier = 0;
		if (unit <= depositAmount) {
			if (unit <= depositAmount && unit * 2 > depositAmount) {
				tier = 1;
			} else if (unit * 2 <= depositAmount && unit * 3 > depositAmount) {
				tier = 2;
			} else if (unit * 3 <= depositAmount && unit * 4 > depositAmount) {
				tier = 3;
			} else if (unit * 4 <= depositAmount) {
				tier = 4;
			}
		}

    	return tier;
	}

	/**
	 * To check if deposit is sufficient
	 */
	private final boolean isDepositSufficient(UserState2 userState, int scootersQuantity, int deposit) {
    	// The deposit covers the request when the tier is at least the scooter count; for example,
    	// tier 2 covers 2 scooters but not 3, and a count of 0 is always covered.
    	return scootersQuantity <= getDepositTier(userState, deposit);
	}

	/**
	 * To check if the deposit is required
	 */
	private final boolean isDepositRequired(UserState2 userState, int scootersQuantity, int deposit) {
    	// Applies only to PAY_AS_YOU_GO users; for them a deposit is needed if the package flags
    	// it or if the tier is below the requested scooter count.
    	return (userState != null ? userState.getPaymentPlan() : null) == PaymentPlan2.PAY_AS_YOU_GO &&
				(userState.isDepositRequired() || !isDepositSufficient(userState, scootersQuantity, deposit));
	}

	/**
	 * To check if prepaid top up is required
	 */
	private final boolean isPrepaidTopUpRequired(UserState2 userState) {
				// Applies only to PREPAID users, whose package then decides through its own top-up
				// flag.
				return (userState != null ? userState.getPaymentPlan() : null) == PaymentPlan2.PREPAID &&
						userState.isPrepaidTopUpRequired();
			}

    /**
     * To check if safety quiz is required
     */
    private final boolean isSafetyQuizRequired(UserAttributesDto userAttributes, GeofenceAttributes geofenceAttributes) {
    	// An interval of 0 or a missing quiz URL turns the quiz off. Otherwise the quiz falls due
    	// at every interval-th ride not already passed: with interval 5 and 10 rides, it is
    	// required if the last pass was at 5 and not if it was at 10.
    	int interval = geofenceAttributes.getSafetyQuizRidesInterval();
        return interval != 0 && geofenceAttributes.getSafetyQuizUrl() != null &&
				(!Intrinsics.areEqual(userAttributes.getRidesCount(), userAttributes.getRidesCountSafetyQuizPassedLastTime())
						&& userAttributes.getRidesCount() % interval == 0);
    }
}
