/*
 * Copies eighteen dependencies from their providers into fields of CustomerMapViewModel. The
 * constructor only stores the providers, and nothing is fetched until injectMembers runs. That
 * method calls get() once on each provider and passes the value to a public static setter that
 * assigns one field. CustomerMapViewModel is used without an import and its fields are assigned
 * directly, so those fields must be visible to this package. Fields the setters do not name are
 * left untouched. Each injectMembers call fetches new values, so whether two view models share an
 * instance depends on how each provider is bound.
 */
package com.fentetix.bolt.presentation.main.home;

import app.usecase.payment.stripe.AttachStripeSourceUseCase;
import app.usecase.device.GetDeviceByQrCodeUseCase;
import app.usecase.device.PairDeviceUseCase;
import app.usecase.device.PayFineUseCase;
import app.usecase.device.ScanQrCodeUseCase;
import app.usecase.leaderboard.LeaderBoardProfileUseCase;
import app.usecase.market.MarketUseCase;
import app.usecase.payment.PaymentSourceUseCase;
import app.usecase.renting.GeofenceAreaUseCase;
import app.usecase.renting.GeofenceCurrentUseCase;
import app.usecase.renting.RentingStateUseCase;
import app.usecase.session.SessionUserFetchUseCase;
import app.shared.rider.domain.usecase.user.MigrationCompletedUseCase;
import app.domain.usecase.state.RefreshThenGetUserStateUseCase;
import app.state.view.callback.OnItemSelected;
import app.state.view.callback.OnRideActionListener;
import app.state.view.callback.OnShareIntent;
import app.state.view.callback.OnStateAction;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters that write one dependency each straight into a CustomerMapViewModel field.
 * Identify each method by the field it writes and its parameter type, not by its method name.
 */
public final class ListMembersInjector implements MembersInjector<CustomerMapViewModel> {

  /**
   * The providers are kept instead of their values so that every injectMembers call gets its own
   * get() result. Each provider field is named after the view model field its value ends up in,
   * not after its type.
   */
  private final Provider<OnStateAction> featureLeaderBoardActionProvider;
  private final Provider<OnShareIntent> featureNotificationActionProvider;
  private final Provider<OnRideActionListener> featurePaymentActionProvider;
  private final Provider<OnItemSelected> featureRentalActionProvider;
  private final Provider<PaymentSourceUseCase> fetchDefaultPaymentMethodIdUseCaseProvider;
  private final Provider<GetDeviceByQrCodeUseCase> fetchDevicePositionUseCaseProvider;
  private final Provider<MarketUseCase> getDeviceMarketsUseCaseProvider;
  private final Provider<GeofenceAreaUseCase> getInRideEndPushDataUseCaseProvider;
  private final Provider<GeofenceCurrentUseCase> getInRideStartPushDataUseCaseProvider;
  private final Provider<RentingStateUseCase> getRentingStateUseCaseProvider;
  private final Provider<SessionUserFetchUseCase> getSessionUseCaseProvider;
  private final Provider<RefreshThenGetUserStateUseCase> getUserStateWithPackagesUseCaseProvider;
  private final Provider<MigrationCompletedUseCase> isMigrationCompletedUseCaseProvider;
  private final Provider<LeaderBoardProfileUseCase> isLeaderBoardActiveUseCaseProvider;
  private final Provider<ScanQrCodeUseCase> lockDeviceUseCaseProvider;
  private final Provider<AttachStripeSourceUseCase> payUseCaseProvider;
  private final Provider<PayFineUseCase> returnDeviceUseCaseProvider;
  private final Provider<PairDeviceUseCase> unlockDeviceUseCaseProvider;

  /**
   * Provider is invariant in its type parameter and all eighteen types differ, so passing
   * providers in the wrong order fails to compile instead of silently swapping dependencies.
   */
  public ListMembersInjector(
      Provider<OnStateAction> featureLeaderBoardActionProvider,
      Provider<OnShareIntent> featureNotificationActionProvider,
      Provider<OnRideActionListener> featurePaymentActionProvider,
      Provider<OnItemSelected> featureRentalActionProvider,
      Provider<PaymentSourceUseCase> fetchDefaultPaymentMethodIdUseCaseProvider,
      Provider<GetDeviceByQrCodeUseCase> fetchDevicePositionUseCaseProvider,
      Provider<MarketUseCase> getDeviceMarketsUseCaseProvider,
      Provider<GeofenceAreaUseCase> getInRideEndPushDataUseCaseProvider,
      Provider<GeofenceCurrentUseCase> getInRideStartPushDataUseCaseProvider,
      Provider<RentingStateUseCase> getRentingStateUseCaseProvider,
      Provider<SessionUserFetchUseCase> getSessionUseCaseProvider,
      Provider<RefreshThenGetUserStateUseCase> getUserStateWithPackagesUseCaseProvider,
      Provider<MigrationCompletedUseCase> isMigrationCompletedUseCaseProvider,
      Provider<LeaderBoardProfileUseCase> isLeaderBoardActiveUseCaseProvider,
      Provider<ScanQrCodeUseCase> lockDeviceUseCaseProvider,
      Provider<AttachStripeSourceUseCase> payUseCaseProvider,
      Provider<PayFineUseCase> returnDeviceUseCaseProvider,
      Provider<PairDeviceUseCase> unlockDeviceUseCaseProvider) {
    // A null provider is stored as it is and only fails, with a NullPointerException, when
    // injectMembers calls get() on it.
    this.featureLeaderBoardActionProvider = featureLeaderBoardActionProvider;
    this.featureNotificationActionProvider = featureNotificationActionProvider;
    this.featurePaymentActionProvider = featurePaymentActionProvider;
    this.featureRentalActionProvider = featureRentalActionProvider;
    this.fetchDefaultPaymentMethodIdUseCaseProvider = fetchDefaultPaymentMethodIdUseCaseProvider;
    this.fetchDevicePositionUseCaseProvider = fetchDevicePositionUseCaseProvider;
    this.getDeviceMarketsUseCaseProvider = getDeviceMarketsUseCaseProvider;
    this.getInRideEndPushDataUseCaseProvider = getInRideEndPushDataUseCaseProvider;
    this.getInRideStartPushDataUseCaseProvider = getInRideStartPushDataUseCaseProvider;
    this.getRentingStateUseCaseProvider = getRentingStateUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.getUserStateWithPackagesUseCaseProvider = getUserStateWithPackagesUseCaseProvider;
    this.isMigrationCompletedUseCaseProvider = isMigrationCompletedUseCaseProvider;
    this.isLeaderBoardActiveUseCaseProvider = isLeaderBoardActiveUseCaseProvider;
    this.lockDeviceUseCaseProvider = lockDeviceUseCaseProvider;
    this.payUseCaseProvider = payUseCaseProvider;
    this.returnDeviceUseCaseProvider = returnDeviceUseCaseProvider;
    this.unlockDeviceUseCaseProvider = unlockDeviceUseCaseProvider;
  }

  @Override
  public void injectMembers(CustomerMapViewModel instance) {
    injectRideController(instance, this.featureLeaderBoardActionProvider.get());
    injectRideState(instance, this.featureNotificationActionProvider.get());
    injectLockController(instance, this.featurePaymentActionProvider.get());
    injectUnlockController(instance, this.featureRentalActionProvider.get());
    injectPaymentStore(instance, this.fetchDefaultPaymentMethodIdUseCaseProvider.get());
    injectBatteryStore(instance, this.fetchDevicePositionUseCaseProvider.get());
    injectLocationStore(instance, this.getDeviceMarketsUseCaseProvider.get());
    injectMapStore(instance, this.getInRideEndPushDataUseCaseProvider.get());
    injectMarkerStore(instance, this.getInRideStartPushDataUseCaseProvider.get());
    injectPolygonStore(instance, this.getRentingStateUseCaseProvider.get());
    injectAreaStore(instance, this.getSessionUseCaseProvider.get());
    injectGeofenceStore(instance, this.getUserStateWithPackagesUseCaseProvider.get());
    injectFenceStore(instance, this.isMigrationCompletedUseCaseProvider.get());
    injectNetworkStore(instance, this.isLeaderBoardActiveUseCaseProvider.get());
    injectCacheStore(instance, this.lockDeviceUseCaseProvider.get());
    injectSyncStore(instance, this.payUseCaseProvider.get());
    injectErrorStore(instance, this.returnDeviceUseCaseProvider.get());
    injectStatusStore(instance, this.unlockDeviceUseCaseProvider.get());
  }

  /**
   * Public and static, so this one field can be set without building the injector and all eighteen
   * providers. It overwrites any earlier featureLeaderBoardAction.
   */
  public static void injectRideController(CustomerMapViewModel instance, OnStateAction featureLeaderBoardAction) {
    instance.featureLeaderBoardAction = featureLeaderBoardAction;
  }

  /**
   * Called by injectMembers with the value of featureNotificationActionProvider. A null argument
   * is stored without a check.
   */
  public static void injectRideState(CustomerMapViewModel instance, OnShareIntent featureNotificationAction) {
    instance.featureNotificationAction = featureNotificationAction;
  }

  /**
   * The OnRideActionListener from featurePaymentActionProvider ends up in featurePaymentAction.
   */
  public static void injectLockController(CustomerMapViewModel instance, OnRideActionListener featurePaymentAction) {
    instance.featurePaymentAction = featurePaymentAction;
  }

  /**
   * The OnItemSelected callback from featureRentalActionProvider ends up in featureRentalAction.
   */
  public static void injectUnlockController(CustomerMapViewModel instance, OnItemSelected featureRentalAction) {
    instance.featureRentalAction = featureRentalAction;
  }

  /**
   * The PaymentSourceUseCase is stored in fetchDefaultPaymentMethodIdUseCase, the field the view
   * model reads it from.
   */
  public static void injectPaymentStore(CustomerMapViewModel instance, PaymentSourceUseCase fetchDefaultPaymentMethodIdUseCase) {
    instance.fetchDefaultPaymentMethodIdUseCase = fetchDefaultPaymentMethodIdUseCase;
  }

  /**
   * The GetDeviceByQrCodeUseCase goes into fetchDevicePositionUseCase.
   */
  public static void injectBatteryStore(CustomerMapViewModel instance, GetDeviceByQrCodeUseCase fetchDevicePositionUseCase) {
    instance.fetchDevicePositionUseCase = fetchDevicePositionUseCase;
  }

  /**
   * The MarketUseCase goes into getDeviceMarketsUseCase.
   */
  public static void injectLocationStore(CustomerMapViewModel instance, MarketUseCase getDeviceMarketsUseCase) {
    instance.getDeviceMarketsUseCase = getDeviceMarketsUseCase;
  }

  /**
   * The GeofenceAreaUseCase goes into getInRideEndPushDataUseCase.
   */
  public static void injectMapStore(CustomerMapViewModel instance, GeofenceAreaUseCase getInRideEndPushDataUseCase) {
    instance.getInRideEndPushDataUseCase = getInRideEndPushDataUseCase;
  }

  /**
   * The GeofenceCurrentUseCase goes into getInRideStartPushDataUseCase.
   */
  public static void injectMarkerStore(CustomerMapViewModel instance, GeofenceCurrentUseCase getInRideStartPushDataUseCase) {
    instance.getInRideStartPushDataUseCase = getInRideStartPushDataUseCase;
  }

  /**
   * The RentingStateUseCase from getRentingStateUseCaseProvider goes into the field of the same
   * name.
   */
  public static void injectPolygonStore(CustomerMapViewModel instance, RentingStateUseCase getRentingStateUseCase) {
    instance.getRentingStateUseCase = getRentingStateUseCase;
  }

  /**
   * The SessionUserFetchUseCase goes into getSessionUseCase.
   */
  public static void injectAreaStore(CustomerMapViewModel instance, SessionUserFetchUseCase getSessionUseCase) {
    instance.getSessionUseCase = getSessionUseCase;
  }

  /**
   * The RefreshThenGetUserStateUseCase goes into getUserStateWithPackagesUseCase.
   */
  public static void injectGeofenceStore(CustomerMapViewModel instance,
      RefreshThenGetUserStateUseCase getUserStateWithPackagesUseCase) {
    instance.getUserStateWithPackagesUseCase = getUserStateWithPackagesUseCase;
  }

  /**
   * The MigrationCompletedUseCase goes into isMigrationCompletedUseCase.
   */
  public static void injectFenceStore(CustomerMapViewModel instance, MigrationCompletedUseCase isMigrationCompletedUseCase) {
    instance.isMigrationCompletedUseCase = isMigrationCompletedUseCase;
  }

  /**
   * The LeaderBoardProfileUseCase goes into isLeaderBoardActiveUseCase.
   */
  public static void injectNetworkStore(CustomerMapViewModel instance, LeaderBoardProfileUseCase isLeaderBoardActiveUseCase) {
    instance.isLeaderBoardActiveUseCase = isLeaderBoardActiveUseCase;
  }

  /**
   * The ScanQrCodeUseCase goes into lockDeviceUseCase.
   */
  public static void injectCacheStore(CustomerMapViewModel instance, ScanQrCodeUseCase lockDeviceUseCase) {
    instance.lockDeviceUseCase = lockDeviceUseCase;
  }

  /**
   * The AttachStripeSourceUseCase goes into payUseCase.
   */
  public static void injectSyncStore(CustomerMapViewModel instance, AttachStripeSourceUseCase payUseCase) {
    instance.payUseCase = payUseCase;
  }

  /**
   * The PayFineUseCase goes into returnDeviceUseCase.
   */
  public static void injectErrorStore(CustomerMapViewModel instance, PayFineUseCase returnDeviceUseCase) {
    instance.returnDeviceUseCase = returnDeviceUseCase;
  }

  /**
   * Last of the eighteen setters: it stores the PairDeviceUseCase in unlockDeviceUseCase. Like the
   * others, it overwrites any earlier value without reading it.
   */
  public static void injectStatusStore(CustomerMapViewModel instance, PairDeviceUseCase unlockDeviceUseCase) {
    instance.unlockDeviceUseCase = unlockDeviceUseCase;
  }
}
