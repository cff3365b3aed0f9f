/*
 * Holds the promo code screen's state as LiveData. On construction it loads the referral coupon
 * into coupon. redeemPromoCode sends a code, sets loading to true while the request is pending and
 * then to false, and publishes the returned balance to either errorCode or discount. Both requests
 * go through RxKt.subscribeSingleAsync and BaseViewModel.subscribeSingle$default, and their
 * callbacks only write LiveData. PromoCodeViewModel_MembersInjector assigns the two use case
 * fields.
 */
package com.fentetix.promocode.presentation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.common.bucks.ResString;
import app.bucks.usecase.ApplyPromoCodeUseCase;
import app.bucks.usecase.GetBucksUseCase;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.livedata.SingleLiveEvent;
import com.fentetix.bolt.domain.model.promocode.PromoCodeBalance;
import com.fentetix.bolt.domain.model.rewards.CouponDto;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PromoCodeViewModel extends BaseViewModel {
    /**
     * redeemPromoCode throws an uninitialized-property exception while this is null. It is set by
     * PromoCodeViewModel_MembersInjector.
     */
    public ApplyPromoCodeUseCase redeemPromoCodeUseCase;
    public GetBucksUseCase getReferralCouponUseCase;

    /**
     * Set to true when a redeem request is subscribed, and back to false once it terminates with
     * either success or error.
     */
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    /**
     * Receives the balance's bucks amount in cents whenever that amount is non-zero. See the
     * branch in RedeemObserver.
     */
    private final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * Receives the waived unlocks amount, but only when the bucks amount is zero.
     */
    private final MutableLiveData<Integer> discount = new MutableLiveData<>();

    private final MutableLiveData<CouponDto> coupon = new MutableLiveData<>();

    public PromoCodeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        fetchReferralCoupon();
    }

    /**
     * Reads the use case and throws if it is still unset. It then runs the use case asynchronously
     * and stores the single emitted CouponDto in coupon, overwriting any earlier value.
     */
    private final void fetchReferralCoupon() {
        final GetBucksUseCase useCase = this.getReferralCouponUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getReferralCouponUseCase");
        }
        class CouponObserver extends Lambda implements Function1 {
            public void invoke(CouponDto invoke) {
                Intrinsics.checkNotNullParameter(invoke, "coupon");
                PromoCodeViewModel.this.getCoupon().setValue(invoke);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((CouponDto) obj);
                return Unit.INSTANCE;
            }

            CouponObserver() {
                super(1);
            }
        }

        BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(useCase.execute()), 0, new CouponObserver(), null, 5, null);
    }

    public final MutableLiveData<Integer> getErrorCode() {
        return this.errorCode;
    }

    public final SingleLiveEvent<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<CouponDto> getCoupon() {
        return this.coupon;
    }

    public final MutableLiveData<Integer> getDiscount() {
        return this.discount;
    }

    public final void redeemPromoCode(String referralCode) {
        Intrinsics.checkNotNullParameter(referralCode, "referralCode");
        final ApplyPromoCodeUseCase useCase = this.redeemPromoCodeUseCase;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("redeemPromoCodeUseCase");
        }
        // doOnSubscribe raises loading as the request starts. doAfterTerminate clears it only
        // after the downstream has received the success or error, so loading falls after the
        // result LiveData has been updated.
        Single<PromoCodeBalance> subscribeSingleAsync = RxKt.subscribeSingleAsync(useCase.execute(new ApplyPromoCodeUseCase.Params(referralCode))).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                getLoading().setValue(true);
            }
        }).doAfterTerminate(new Action() {
            @Override
            public final void run() {
                getLoading().setValue(false);
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribeSingleAsync, "redeemPromoCodeUseCase(R\u2026ksLoading.value = false }");
        class RedeemObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                invoke((PromoCodeBalance) obj);
                return Unit.INSTANCE;
            }

            public void invoke(PromoCodeBalance it) {
                // A non-zero cents value goes to errorCode and leaves discount untouched. Only
                // zero leads to discount. For example, cents 500 sets errorCode to 500, while
                // cents 0 with a waived amount of 3 sets discount to 3.
                if (it.getBucksAmountCents() != 0) {
                    getErrorCode().setValue(it.getBucksAmountCents());
                } else {
                    getDiscount().setValue(it.getWaivedUnlocksAmount());
                }
            }

            RedeemObserver() {
                super(1);
            }
        }

        // Unlike fetchReferralCoupon, which passes 0 in this slot, this call passes
        // ResString.promoCodeMessage.
        BaseViewModel.subscribeSingle$default(this, subscribeSingleAsync, ResString.promoCodeMessage, new RedeemObserver(), null, 4, null);
    }
}
