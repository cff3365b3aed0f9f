/*
 * Copies fifteen dependencies from their providers into fields of MainMapViewModel, whose fields
 * are assigned directly from this package. The constructor only keeps the providers. injectMembers
 * calls get() on each provider once per call and passes the value to a public static setter that
 * makes one assignment. Several setters write a field whose name differs from their parameter, for
 * example mapLocationUrlUseCase goes into getMapLocationUrlUseCase, so trace a value by the field
 * it lands in.
 */
package com.fentetix.bolt.presentation.main.map;

import app.geofence.selection.GeofenceSelectionUseCase;
import app.geofence.selection.SelectGeofenceUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.usecase.bucks.ClaimBucksUseCase;
import app.usecase.bucks.FetchBucksUseCase;
import app.usecase.device.CheckInDeviceUseCase;
import app.usecase.renting.SafetyPagesUseCase;
import app.usecase.renting.RentingAttributesUseCase;
import app.usecase.renting.WelcomeMessageUseCase;
import app.usecase.session.VehicleRentingUpdateUseCase;
import app.shared.rider.domain.usecase.user.MapLocationUrlUseCase;
import app.domain.usecase.user.UpdateSeenMessagesUseCase;
import app.domain.usecase.state.GetUserStateUseCase;
import app.state.view.callback.OnStateChanged;
import app.state.view.callback.OnStateCompleted;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAreaMembersInjector implements MembersInjector<MainMapViewModel> {

  /**
   * Providers are held instead of values, so every injectMembers call takes a fresh get() from
   * each one.
   */
  private final Provider<GeofenceSelectionUseCase> chooseGeofencesUseCaseProvider;
  private final Provider<OnStateChanged> featureBucksActionProvider;
  private final Provider<OnStateCompleted> featureSafetyActionProvider;
  private final Provider<MapLocationUrlUseCase> mapLocationUrlUseCaseProvider;
  private final Provider<RentingAttributesUseCase> rentingMapDataUseCaseProvider;
  private final Provider<SafetyPagesUseCase> safetyPagesUseCaseProvider;
  private final Provider<GetUserStateUseCase> userStateUseCaseProvider;
  private final Provider<WelcomeMessageUseCase> welcomeMessageUseCaseProvider;
  private final Provider<VehicleRentingUpdateUseCase> observeScootersUseCaseProvider;
  private final Provider<SelectGeofenceUseCase> onAreaGeofenceSelectedUseCaseProvider;
  private final Provider<ClaimBucksUseCase> redeemPromoCodeUseCaseProvider;
  private final Provider<FetchBucksUseCase> refreshPromoCodeBalanceUseCaseProvider;
  private final Provider<CheckInDeviceUseCase> ringDeviceUseCaseProvider;
  private final Provider<UpdateCityGeofenceUseCase> updateCurrentCityGeofenceUseCaseProvider;
  private final Provider<UpdateSeenMessagesUseCase> updateSeenWelcomeMessagesUseCaseProvider;

  /**
   * The fifteen provider types all differ and Provider is invariant, so a misordered argument
   * fails to compile.
   */
  public ChooseAreaMembersInjector(
      Provider<GeofenceSelectionUseCase> chooseGeofencesUseCaseProvider,
      Provider<OnStateChanged> featureBucksActionProvider,
      Provider<OnStateCompleted> featureSafetyActionProvider,
      Provider<MapLocationUrlUseCase> mapLocationUrlUseCaseProvider,
      Provider<RentingAttributesUseCase> rentingMapDataUseCaseProvider,
      Provider<SafetyPagesUseCase> safetyPagesUseCaseProvider,
      Provider<GetUserStateUseCase> userStateUseCaseProvider,
      Provider<WelcomeMessageUseCase> welcomeMessageUseCaseProvider,
      Provider<VehicleRentingUpdateUseCase> observeScootersUseCaseProvider,
      Provider<SelectGeofenceUseCase> onAreaGeofenceSelectedUseCaseProvider,
      Provider<ClaimBucksUseCase> redeemPromoCodeUseCaseProvider,
      Provider<FetchBucksUseCase> refreshPromoCodeBalanceUseCaseProvider,
      Provider<CheckInDeviceUseCase> ringDeviceUseCaseProvider,
      Provider<UpdateCityGeofenceUseCase> updateCurrentCityGeofenceUseCaseProvider,
      Provider<UpdateSeenMessagesUseCase> updateSeenWelcomeMessagesUseCaseProvider) {
    // No null checks are made here. A null provider only fails with a NullPointerException when
    // injectMembers calls get() on it.
    this.chooseGeofencesUseCaseProvider = chooseGeofencesUseCaseProvider;
    this.featureBucksActionProvider = featureBucksActionProvider;
    this.featureSafetyActionProvider = featureSafetyActionProvider;
    this.mapLocationUrlUseCaseProvider = mapLocationUrlUseCaseProvider;
    this.rentingMapDataUseCaseProvider = rentingMapDataUseCaseProvider;
    this.safetyPagesUseCaseProvider = safetyPagesUseCaseProvider;
    this.userStateUseCaseProvider = userStateUseCaseProvider;
    this.welcomeMessageUseCaseProvider = welcomeMessageUseCaseProvider;
    this.observeScootersUseCaseProvider = observeScootersUseCaseProvider;
    this.onAreaGeofenceSelectedUseCaseProvider = onAreaGeofenceSelectedUseCaseProvider;
    this.redeemPromoCodeUseCaseProvider = redeemPromoCodeUseCaseProvider;
    this.refreshPromoCodeBalanceUseCaseProvider = refreshPromoCodeBalanceUseCaseProvider;
    this.ringDeviceUseCaseProvider = ringDeviceUseCaseProvider;
    this.updateCurrentCityGeofenceUseCaseProvider = updateCurrentCityGeofenceUseCaseProvider;
    this.updateSeenWelcomeMessagesUseCaseProvider = updateSeenWelcomeMessagesUseCaseProvider;
  }

  @Override
  public void injectMembers(MainMapViewModel instance) {
    injectSessionStore(instance, this.chooseGeofencesUseCaseProvider.get());
    injectLocationTracker(instance, this.featureBucksActionProvider.get());
    injectBleClient(instance, this.featureSafetyActionProvider.get());
    injectDeviceRepository(instance, this.mapLocationUrlUseCaseProvider.get());
    injectMapConfig(instance, this.rentingMapDataUseCaseProvider.get());
    injectGeoService(instance, this.safetyPagesUseCaseProvider.get());
    injectSettings(instance, this.userStateUseCaseProvider.get());
    injectRideTimer(instance, this.welcomeMessageUseCaseProvider.get());
    injectPrefs(instance, this.observeScootersUseCaseProvider.get());
    injectAlarmScheduler(instance, this.onAreaGeofenceSelectedUseCaseProvider.get());
    injectRentalStore(instance, this.redeemPromoCodeUseCaseProvider.get());
    injectCredentials(instance, this.refreshPromoCodeBalanceUseCaseProvider.get());
    injectTokenCache(instance, this.ringDeviceUseCaseProvider.get());
    injectApiClient(instance, this.updateCurrentCityGeofenceUseCaseProvider.get());
    injectAppState(instance, this.updateSeenWelcomeMessagesUseCaseProvider.get());
  }

  /**
   * Public and static, so one field can be set without the whole injector. It overwrites
   * chooseGeofencesUseCase.
   */
  public static void injectSessionStore(MainMapViewModel instance, GeofenceSelectionUseCase chooseGeofencesUseCase) {
    instance.chooseGeofencesUseCase = chooseGeofencesUseCase;
  }

  /**
   * The OnStateChanged callback from featureBucksActionProvider ends up in featureBucksAction.
   */
  public static void injectLocationTracker(MainMapViewModel instance, OnStateChanged featureBucksAction) {
    instance.featureBucksAction = featureBucksAction;
  }

  /**
   * The OnStateCompleted callback from featureSafetyActionProvider ends up in featureSafetyAction.
   */
  public static void injectBleClient(MainMapViewModel instance, OnStateCompleted featureSafetyAction) {
    instance.featureSafetyAction = featureSafetyAction;
  }

  /**
   * The value lands in getMapLocationUrlUseCase, whose name has a get prefix that the parameter
   * lacks.
   */
  public static void injectDeviceRepository(MainMapViewModel instance, MapLocationUrlUseCase mapLocationUrlUseCase) {
    instance.getMapLocationUrlUseCase = mapLocationUrlUseCase;
  }

  /**
   * The RentingAttributesUseCase lands in getRentingMapDataUseCase.
   */
  public static void injectMapConfig(MainMapViewModel instance, RentingAttributesUseCase rentingMapDataUseCase) {
    instance.getRentingMapDataUseCase = rentingMapDataUseCase;
  }

  /**
   * Writes safetyPagesUseCase with a SafetyPagesUseCase.
   */
  public static void injectGeoService(MainMapViewModel instance, SafetyPagesUseCase safetyPagesUseCase) {
    // The field actually assigned is getSafetyPagesUseCase.
    instance.getSafetyPagesUseCase = safetyPagesUseCase;
  }

  public static void injectSettings(MainMapViewModel instance, GetUserStateUseCase userStateUseCase) {
    // The GetUserStateUseCase from userStateUseCaseProvider lands in getUserStateUseCase.
    instance.getUserStateUseCase = userStateUseCase;
  }

  public static void injectRideTimer(MainMapViewModel instance, WelcomeMessageUseCase welcomeMessageUseCase) {
    // The WelcomeMessageUseCase lands in getWelcomeMessageUseCase.
    instance.getWelcomeMessageUseCase = welcomeMessageUseCase;
  }

  public static void injectPrefs(MainMapViewModel instance, VehicleRentingUpdateUseCase observeScootersUseCase) {
    // The VehicleRentingUpdateUseCase lands in observeScootersUseCase.
    instance.observeScootersUseCase = observeScootersUseCase;
  }

  public static void injectAlarmScheduler(MainMapViewModel instance, SelectGeofenceUseCase onAreaGeofenceSelectedUseCase) {
    // The SelectGeofenceUseCase lands in onAreaGeofenceSelectedUseCase.
    instance.onAreaGeofenceSelectedUseCase = onAreaGeofenceSelectedUseCase;
  }

  public static void injectRentalStore(MainMapViewModel instance, ClaimBucksUseCase redeemPromoCodeUseCase) {
    // The ClaimBucksUseCase lands in redeemPromoCodeAndGetBoltBucksUseCase, which is longer than
    // the parameter name.
    instance.redeemPromoCodeAndGetBoltBucksUseCase = redeemPromoCodeUseCase;
  }

  public static void injectCredentials(MainMapViewModel instance, FetchBucksUseCase refreshPromoCodeBalanceUseCase) {
    // The FetchBucksUseCase lands in refreshPromoCodeBalanceUseCase.
    instance.refreshPromoCodeBalanceUseCase = refreshPromoCodeBalanceUseCase;
  }

  public static void injectTokenCache(MainMapViewModel instance, CheckInDeviceUseCase ringDeviceUseCase) {
    // The CheckInDeviceUseCase lands in ringDeviceUseCase.
    instance.ringDeviceUseCase = ringDeviceUseCase;
  }

  public static void injectApiClient(MainMapViewModel instance, UpdateCityGeofenceUseCase updateCurrentCityGeofenceUseCase) {
    // The UpdateCityGeofenceUseCase lands in updateCurrentCityGeofenceUseCase.
    instance.updateCurrentCityGeofenceUseCase = updateCurrentCityGeofenceUseCase;
  }

  public static void injectAppState(MainMapViewModel instance, UpdateSeenMessagesUseCase updateSeenWelcomeMessagesUseCase) {
    // Last of the fifteen setters: it stores the UpdateSeenMessagesUseCase and replaces any
    // earlier value.
    instance.updateSeenWelcomeMessagesUseCase = updateSeenWelcomeMessagesUseCase;
  }
}
