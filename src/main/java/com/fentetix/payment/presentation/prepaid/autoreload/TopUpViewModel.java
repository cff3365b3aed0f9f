/*
 * Keeps the state of the prepaid wallet screen in LiveData: balance, currency symbol, the list of
 * top-up amounts with the selected index, the auto-refill flag, the chosen payment method, the
 * bonus balance and a one-shot event carrying a top-up amount. The constructor starts loading
 * payment methods and top-up amounts and fills the other values from the cached user state. User
 * actions send use-case requests whose callbacks write the returned state back into these fields.
 * The selected index and the amount list are always combined through currentSelectedAmount to get
 * the amount that is sent. Each use-case field must be set before it is used, or the call throws
 * an uninitialized-property exception.
 */
package com.fentetix.payment.presentation.prepaid.autoreload;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.data.cache.DataStorage;
import app.usecase.base.ParamSingleUseCase;
import app.usecase.base.SingleUseCase;
import app.usecase.bucks.RefreshBucksUseCase;
import app.resources.ids3.StringIds;
import app.payment.usecase.PaymentMethodsUseCase;
import app.payment.usecase.UpdateAutoRefillUseCase;
import app.payment.usecase.UpdateAutoRefillUseCase.Params;
import app.payment.usecase.UpdateWalletUseCase;
import app.payment.usecase.UpdateWalletUseCase.UpdateWalletParams;
import app.payment.usecase.UserPlansUseCase;
import app.state.view.callback.OnStateChanged;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import com.fentetix.bolt.domain.model.account.TopUpItem;
import com.fentetix.bolt.domain.model.account.TopUpResult;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import io.reactivex.Single;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class TopUpViewModel extends BaseViewModel {

  private final MutableLiveData<String> methodName = new MutableLiveData<>();
  private final MutableLiveData<Integer> balance = new MutableLiveData<>();
  private final MutableLiveData<List<TopUpItem>> topUpAmounts = new MutableLiveData<>();
  private final MutableLiveData<Boolean> autoRefillEnabled = new MutableLiveData<>();
  private final MutableLiveData<Integer> selectedAmountIndex = new MutableLiveData<>();
  private final MutableLiveData<Integer> topUpAmount = new MutableLiveData<>();
  private final MutableLiveData<PaymentMethodDto> selectedPaymentMethod = new MutableLiveData<>();
  private final MutableLiveData<Integer> bonusBalance = new MutableLiveData<>();
  private final SingleLiveEvent<Integer> pendingTopUpAmount = new SingleLiveEvent<>();
  public OnStateChanged featureBucksAction;
  public UserPlansUseCase getTopUpAmountsUseCase;
  public PaymentMethodsUseCase loadPaymentMethodsUseCase;
  public RefreshBucksUseCase refreshRideBucksUseCase;
  public UpdateWalletUseCase topUpUseCase;
  public UpdateAutoRefillUseCase updateUserStateUseCase;

  public TopUpViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    // BaseViewModel's constructor has injected these use cases by now.
    loadPaymentMethods();
    loadTopUpAmounts();
    // With no cached state, these values stay unset until a request fills them, and the selected
    // index is still set later only when a cached state exists.
    UserState2 currentUserState = DataStorage.INSTANCE.getCurrentUserState();
    if (currentUserState != null) {
      this.balance.setValue(Integer.valueOf(currentUserState.getPrepaidBalance()));
      this.methodName.setValue(currentUserState.getCurrency().getSymbol());
      this.topUpAmount.setValue(currentUserState.getPrepaidMinimumBalance());
      this.autoRefillEnabled.setValue(Boolean.valueOf(currentUserState.isPrepaidAutoRefillEnabled()));
      this.bonusBalance.setValue(Integer.valueOf(currentUserState.getBoltBucksBalance()));
    }
  }

  /**
   * The auto-refill flag is always updated, but balance and the pending amount only when
   * updateBalance is true. For example, setAutoRefill(true) also posts the returned auto top-up
   * amount, while setAutoRefill(false) changes only the flag.
   */
  public void applyUserState(UserState2 userState2, boolean updateBalance) {
    Intrinsics.checkNotNullParameter(userState2, "state");
    this.autoRefillEnabled.setValue(Boolean.valueOf(userState2.isPrepaidAutoRefillEnabled()));
    if (updateBalance) {
      this.balance.setValue(Integer.valueOf(userState2.getPrepaidBalance()));
      TopUpResult autoTopUpResult = userState2.getAutoTopUpResult();
      // Only a state that carries an auto top-up result fires the one-shot amount event; without
      // one, the previous event is left alone.
      if (autoTopUpResult != null) {
        int amount = autoTopUpResult.getAmount();
        this.pendingTopUpAmount.setValue(Integer.valueOf(amount));
      }
    }
  }

  public void reloadUserState() {
    getEventBus().close();
  }

  public final MutableLiveData<Integer> getSelectedAmountIndex() {
    return this.selectedAmountIndex;
  }

  public final MutableLiveData<Boolean> getAutoRefillEnabled() {
    return this.autoRefillEnabled;
  }

  public final MutableLiveData<Integer> getBalance() {
    return this.balance;
  }

  public final MutableLiveData<Integer> getBonusBalance() {
    return this.bonusBalance;
  }

  public final MutableLiveData<String> getMethodName() {
    return this.methodName;
  }

  public final MutableLiveData<PaymentMethodDto> getSelectedPaymentMethod() {
    return this.selectedPaymentMethod;
  }

  public final MutableLiveData<Integer> getTopUpAmount() {
    return this.topUpAmount;
  }

  public final SingleLiveEvent<Integer> getPendingTopUpAmount() {
    return this.pendingTopUpAmount;
  }

  public final MutableLiveData<List<TopUpItem>> getTopUpAmounts() {
    return this.topUpAmounts;
  }

  private final void loadPaymentMethods() {
    SingleUseCase paymentMethodsUseCase = this.loadPaymentMethodsUseCase;
    if (paymentMethodsUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("loadPaymentMethodsUseCase");
    }
    // The request is wrapped by withLoadingSingle and its failures are reported with the
    // payment_error message.
    Single withLoadingSingle = withLoadingSingle(paymentMethodsUseCase.execute());

    // preselects the first payment method flagged as default, or none
    final class OnPaymentMethodsLoaded extends Lambda implements Function1 {
      public final void invoke(List<PaymentMethodDto> paymentMethods) {
        Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
        PaymentMethodDto defaultMethod = null;
        for (PaymentMethodDto paymentMethod : paymentMethods) {
          if (paymentMethod.isDefault()) {
            defaultMethod = paymentMethod;
            break;
          }
        }
        // When no method is marked default, this stores null and clears any earlier selection.
        getSelectedPaymentMethod().setValue(defaultMethod);
      }

      @Override
      public Object invoke(Object o) {
        invoke((List<PaymentMethodDto>) o);
        return Unit.INSTANCE;
      }

      OnPaymentMethodsLoaded() {
        super(1);
      }
    }
    // mask 4: the default error handler is used
    BaseViewModel.subscribeSingle$default(this, withLoadingSingle, StringIds.payment_error, new OnPaymentMethodsLoaded(), null, 4, null);
  }

  /**
   * Unlike the payment methods, the amounts are subscribed through subscribeSingleAsync without
   * the loading wrapper, and errors are only logged by ErrorLogger.
   */
  private final void loadTopUpAmounts() {
    SingleUseCase userPlansUseCase = this.getTopUpAmountsUseCase;
    if (userPlansUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("getTopUpAmountsUseCase");
    }

    final class OnTopUpAmountsLoaded extends Lambda implements Function1 {
      public final void invoke(List<TopUpItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        getTopUpAmounts().setValue(items);
        UserState2 currentUserState = DataStorage.INSTANCE.getCurrentUserState();
        if (currentUserState != null) {
          // The selected index needs the amount list, which the constructor cannot use yet, so it
          // is worked out here from the cached state once the list has arrived.
          applyState(TopUpViewModel.this, currentUserState);
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((List<TopUpItem>) o);
        return Unit.INSTANCE;
      }

      OnTopUpAmountsLoaded() {
        super(1);
      }
    }
    // mask 1: the default message resource is used
    BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(userPlansUseCase.execute()), 0, new OnTopUpAmountsLoaded(), ErrorLogger.INSTANCE, 1, null);
  }

  /**
   * Static entry point used by the result callbacks; it only recomputes the selected index from
   * the given state.
   */
  public static final void applyState(TopUpViewModel topUpViewModel, UserState2 userState2) {
    topUpViewModel.updateSelectedAmountIndex(userState2);
  }

  /**
   * Finds the first item whose amount equals the state's auto-refill amount. For example, with
   * amounts 10, 20, 50 and a refill amount of 20 the index is 1, and a refill amount of 30 gives
   * -1 and then 1. It does nothing while the list is unset, and an empty list also yields 1.
   */
  private final void updateSelectedAmountIndex(UserState2 userState2) {
    List<TopUpItem> value = this.topUpAmounts.getValue();
    if (value != null) {
      Iterator<TopUpItem> it = value.iterator();
      int i = 0;
      while (true) {
        if (!it.hasNext()) {
          i = -1;
          break;
        } else if (it.next().getAmount() == userState2.getPrepaidAutoRefillAmount()) {
          break;
        } else {
          i++;
        }
      }
      // falls back to the second amount when the refill amount is not listed
      if (i == -1) {
        i = 1;
      }
      this.selectedAmountIndex.setValue(Integer.valueOf(i));
    }
  }

  public final void setAutoRefill(boolean enabled) {
    // Sends the current selected amount together with the flag, so a null index sends a null
    // amount.
    Params params = new Params(Boolean.valueOf(enabled), currentSelectedAmount());
    ParamSingleUseCase<Params, UserState2> paramSingleUseCase = this.updateUserStateUseCase;
    if (paramSingleUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("updateUserStateUseCase");
    }
    Single withLoadingSingle = withLoadingSingle(paramSingleUseCase.execute(params));

    final class OnAutoRefillUpdated extends Lambda implements Function1 {
      public final void invoke(UserState2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The captured enabled value becomes updateBalance, which ties balance refresh to turning
        // auto-refill on.
        applyUserState(state, enabled);
      }

      @Override
      public Object invoke(Object o) {
        invoke((UserState2) o);
        return Unit.INSTANCE;
      }

      OnAutoRefillUpdated() {
        super(1);
      }
    }
    BaseViewModel.subscribeSingle$default(this, withLoadingSingle, StringIds.auto_refill_error, new OnAutoRefillUpdated(), null, 4, null);
  }

  /**
   * Turns the selected index into an amount, for example index 2 over 10, 20, 50 gives 50. It
   * returns null when either the index or the list is unset.
   */
  private final Integer currentSelectedAmount() {
    Integer value = this.selectedAmountIndex.getValue();
    if (value == null) {
      return null;
    }
    List<TopUpItem> value2 = this.topUpAmounts.getValue();
    if (value2 != null) {
      TopUpItem topUpItem = value2.get(value.intValue());
      if (topUpItem != null) {
        return Integer.valueOf(topUpItem.getAmount());
      }
    }
    return null;
  }

  public final void refreshRideBucks() {
    SingleUseCase<Integer> singleUseCase = this.refreshRideBucksUseCase;
    if (singleUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("refreshRideBucksUseCase");
    }
    // The bucks count is fetched without the loading wrapper, and failures are reported with the
    // ride_bucks_error message.
    Single subscribeSingleAsync = RxKt.subscribeSingleAsync(singleUseCase.execute());

    final class OnRideBucksRefreshed extends Lambda implements Function1 {
      @Override
      public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(int bucks) {
        getBonusBalance().setValue(bucks);
      }

      OnRideBucksRefreshed() {
        super(1);
      }
    }
    BaseViewModel.subscribeSingle$default(this, subscribeSingleAsync, StringIds.ride_bucks_error, new OnRideBucksRefreshed(), null, 4, null);
  }

  public final void openFeatureBucks() {
    OnStateChanged onStateChanged = this.featureBucksAction;
    if (onStateChanged == null) {
      Intrinsics.throwUninitializedPropertyAccessException("featureBucksAction");
    }
    // Hands the event bus to the injected listener and does nothing else with it here.
    onStateChanged.onStateChanged(getEventBus());
  }

  /**
   * Builds the top-up request from the current screen state: the selected amount (null if none),
   * the auto-refill flag, which is false when unset, and the selected method's source id, which
   * becomes an empty string when no method or id is present.
   */
  public final void submitTopUp() {
    Integer currentSelectedAmount = currentSelectedAmount();
    Boolean value = this.autoRefillEnabled.getValue();
    if (value == null) {
      value = Boolean.FALSE;
    }
    Intrinsics.checkNotNullExpressionValue(value, "autoRefillEnabled.value ?: false");
    boolean booleanValue = value.booleanValue();
    String str = "";
    PaymentMethodDto value2 = this.selectedPaymentMethod.getValue();
    String sourceId = value2 == null ? null : value2.getSourceId();
    if (sourceId != null) {
      str = sourceId;
    }
    ParamSingleUseCase<UpdateWalletParams, UserState2> paramSingleUseCase = this.topUpUseCase;
    if (paramSingleUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("topUpUseCase");
    }
    Single withLoadingSingle = withLoadingSingle(paramSingleUseCase.execute(new UpdateWalletParams(currentSelectedAmount, booleanValue, str)));

    final class OnTopUpCompleted extends Lambda implements Function1 {
      public final void invoke(UserState2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        getBalance().setValue(Integer.valueOf(state.getPrepaidBalance()));
        // The one-shot event carries the amount that was requested, captured before the call, and
        // not one read from the returned state.
        getPendingTopUpAmount().setValue(currentSelectedAmount);
      }

      @Override
      public Object invoke(Object o) {
        invoke((UserState2) o);
        return Unit.INSTANCE;
      }

      OnTopUpCompleted() {
        super(1);
      }
    }
    BaseViewModel.subscribeSingle$default(this, withLoadingSingle, StringIds.payment_error, new OnTopUpCompleted(), null, 4, null);
  }

  /**
   * Only changes the local selection; nothing is sent until submitTopUp.
   */
  public final void selectPaymentMethod(PaymentMethodDto paymentMethodDto) {
    Intrinsics.checkNotNullParameter(paymentMethodDto, "method");
    this.selectedPaymentMethod.setValue(paymentMethodDto);
  }

  public final void onDismiss() {
    reloadUserState();
  }

  /**
   * Sends only the amount at the tapped index with no auto-refill flag, and leaves
   * selectedAmountIndex alone until the response arrives. The index then comes from the returned
   * auto-refill amount, so tapping 50 in 10, 20, 50 shows index 2 only if the state that comes
   * back stores 50. When the list is unset, a null amount is sent.
   */
  public final void selectTopUpAmount(int index) {
    List<TopUpItem> value = this.topUpAmounts.getValue();
    Integer num = null;
    TopUpItem topUpItem = value == null ? null : value.get(index);
    if (topUpItem != null) {
      num = Integer.valueOf(topUpItem.getAmount());
    }
    Params params = new Params(null, num);
    ParamSingleUseCase<Params, UserState2> paramSingleUseCase = this.updateUserStateUseCase;
    if (paramSingleUseCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("updateUserStateUseCase");
    }
    Single subscribeSingleAsync = RxKt.subscribeSingleAsync(paramSingleUseCase.execute(params));

    final class OnTopUpAmountSelected extends Lambda implements Function1 {
      public final void invoke(UserState2 state) {
        Intrinsics.checkNotNullParameter(state, "state");
        applyState(TopUpViewModel.this, state);
      }

      @Override
      public Object invoke(Object o) {
        invoke((UserState2) o);
        return Unit.INSTANCE;
      }

      OnTopUpAmountSelected() {
        super(1);
      }
    }
    BaseViewModel.subscribeSingle$default(this, subscribeSingleAsync, StringIds.top_up_amount_error, new OnTopUpAmountSelected(), null, 4, null);
  }

  /**
   * Same as onDismiss: both end in reloadUserState.
   */
  public final void onDoneClicked() {
    reloadUserState();
  }

  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
