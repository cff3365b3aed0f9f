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

import f.MembersInjector;

/**
 * Static setters that write one dependency each straight into a MainScreenPresenter field.
 * Identify each method by the field it writes and its parameter type, not by its method name.
 */
public final class ListMembersInjector implements MembersInjector<MainScreenPresenter> {

  /**
   * There is no null check, so the passed value, null included, replaces the field.
   */
  public static void injectRideController(MainScreenPresenter instance, OnStateAction featureLeaderBoardAction) {
    instance.featureLeaderBoardAction = featureLeaderBoardAction;
  }

  public static void injectRideState(MainScreenPresenter instance, OnShareIntent featureNotificationAction) {
    instance.featureNotificationAction = featureNotificationAction;
  }

  /**
   * Writes featurePaymentAction, an OnRideActionListener callback.
   */
  public static void injectLockController(MainScreenPresenter instance, OnRideActionListener featurePaymentAction) {
    instance.featurePaymentAction = featurePaymentAction;
  }

  public static void injectUnlockController(MainScreenPresenter instance, OnItemSelected featureRentalAction) {
    instance.featureRentalAction = featureRentalAction;
  }

  public static void injectPaymentStore(MainScreenPresenter instance, PaymentSourceUseCase fetchDefaultPaymentMethodIdUseCase) {
    instance.fetchDefaultPaymentMethodIdUseCase = fetchDefaultPaymentMethodIdUseCase;
  }

  /**
   * Writes fetchDevicePositionUseCase with a GetDeviceByQrCodeUseCase.
   */
  public static void injectBatteryStore(MainScreenPresenter instance, GetDeviceByQrCodeUseCase fetchDevicePositionUseCase) {
    instance.fetchDevicePositionUseCase = fetchDevicePositionUseCase;
  }

  public static void injectLocationStore(MainScreenPresenter instance, MarketUseCase getDeviceMarketsUseCase) {
    instance.getDeviceMarketsUseCase = getDeviceMarketsUseCase;
  }

  /**
   * Writes getInRideEndPushDataUseCase with a GeofenceAreaUseCase.
   */
  public static void injectMapStore(MainScreenPresenter instance, GeofenceAreaUseCase getInRideEndPushDataUseCase) {
    instance.getInRideEndPushDataUseCase = getInRideEndPushDataUseCase;
  }

  /**
   * Writes getInRideStartPushDataUseCase with a GeofenceCurrentUseCase.
   */
  public static void injectMarkerStore(MainScreenPresenter instance, GeofenceCurrentUseCase getInRideStartPushDataUseCase) {
    instance.getInRideStartPushDataUseCase = getInRideStartPushDataUseCase;
  }

  public static void injectPolygonStore(MainScreenPresenter instance, RentingStateUseCase getRentingStateUseCase) {
    instance.getRentingStateUseCase = getRentingStateUseCase;
  }

  public static void injectAreaStore(MainScreenPresenter instance, SessionUserFetchUseCase getSessionUseCase) {
    instance.getSessionUseCase = getSessionUseCase;
  }

  public static void injectGeofenceStore(MainScreenPresenter instance,
      RefreshThenGetUserStateUseCase getUserStateWithPackagesUseCase) {
    instance.getUserStateWithPackagesUseCase = getUserStateWithPackagesUseCase;
  }

  public static void injectFenceStore(MainScreenPresenter instance, MigrationCompletedUseCase isMigrationCompletedUseCase) {
    instance.isMigrationCompletedUseCase = isMigrationCompletedUseCase;
  }

  public static void injectNetworkStore(MainScreenPresenter instance, LeaderBoardProfileUseCase isLeaderBoardActiveUseCase) {
    instance.isLeaderBoardActiveUseCase = isLeaderBoardActiveUseCase;
  }

  /**
   * Writes lockDeviceUseCase with a ScanQrCodeUseCase.
   */
  public static void injectCacheStore(MainScreenPresenter instance, ScanQrCodeUseCase lockDeviceUseCase) {
    instance.lockDeviceUseCase = lockDeviceUseCase;
  }

  /**
   * Writes payUseCase with an AttachStripeSourceUseCase.
   */
  public static void injectSyncStore(MainScreenPresenter instance, AttachStripeSourceUseCase payUseCase) {
    instance.payUseCase = payUseCase;
  }

  /**
   * Writes returnDeviceUseCase with a PayFineUseCase.
   */
  public static void injectErrorStore(MainScreenPresenter instance, PayFineUseCase returnDeviceUseCase) {
    instance.returnDeviceUseCase = returnDeviceUseCase;
  }

  /**
   * Writes unlockDeviceUseCase with a PairDeviceUseCase.
   */
  public static void injectStatusStore(MainScreenPresenter instance, PairDeviceUseCase unlockDeviceUseCase) {
    instance.unlockDeviceUseCase = unlockDeviceUseCase;
  }
}
