/*
 * Holds the provider methods that the factories in this package call through
 * RepositoryModule.INSTANCE. Most methods wrap one or two data sources, usually a remote one and a
 * local store, in a new repository object and return it as an app.api interface.
 * provideKeyValueStore and provideBucksCache instead hand back objects already held by
 * AppContainer.AppConfig, and provideLocationProvider wraps a Context. No method keeps state, so
 * the single instance can serve every caller.
 */
package app.di.repository;

import android.content.Context;

import app.api.AccountApi;
import app.api.CatalogApi;
import app.api.DeviceApi;
import app.api.GeofenceApi;
import app.api.ImageApi;
import app.api.LockApi;
import app.api.ParkingApi;
import app.api.ProfileApi;
import app.api.RideHistoryApi;
import app.api.ReportApi;
import app.api.ServerApi;
import app.api.SettingsStore;
import app.api.SubscriptionApi;
import app.api.UserApi;
import app.data.bolt.AccountService;
import app.data.bolt.BoltRepository;
import app.data.bolt.CardService;
import app.data.bolt.DeviceService;
import app.data.bolt.EmailService;
import app.data.bolt.GeofenceRepository;
import app.data.bolt.LeaderBoardRepository;
import app.data.bolt.MarketService;
import app.data.bolt.PaymentRepository;
import app.data.bolt.ProfileService;
import app.data.bolt.ReceiptRepository;
import app.data.bolt.ServerRepository;
import app.data.bolt.SurveyRepository;
import app.data.bolt.UserService;
import app.data.cache.CompanyCache;
import app.data.cache.CouponCache;
import app.data.cache.DeviceCache;
import app.data.cache.GeofenceStore;
import app.data.cache.LoyaltyStore;
import app.data.cache.ServerStore;
import app.data.cache.TopUpStore;
import app.data.cache.UserStateStore;
import app.data.repository.AccountRepository;
import app.data.repository.BucksRepository;
import app.data.repository.ClipperCardRepository;
import app.data.repository.DeviceMarketRepository;
import app.data.repository.DeviceRepository;
import app.data.repository.EmailRepository;
import app.data.repository.RideRepository;
import app.data.repository.SessionRepository;
import app.data.repository.TruckerRepositoryImpl;
import app.data.repository.UserRepositoryImpl;
import app.geofence.GeofenceLocator;
import app.intercom.FusedLocationSource;
import app.network2.ApiHolder;
import app.session.AppContainer;
import bolt.state.BoltState;

public final class RepositoryModule {
   /**
    * Set once in the static initializer. The constructor is private, so this is the only instance.
    */
   public static final RepositoryModule INSTANCE;

   /**
    * Each call creates a new AccountRepository from the remote UserService and the local
    * CompanyCache; nothing is cached here.
    */
   public final AccountApi provideAccountRepository(UserService accountRemoteDataSource, CompanyCache accountLocalDataSource) {
      return (AccountApi)(new AccountRepository(accountRemoteDataSource,accountLocalDataSource));
   }

    public final SettingsStore provideBucksRepository(ProfileService bucksRemoteDataSource, CouponCache bucksLocalDataSource) {
      return new BucksRepository(bucksRemoteDataSource,bucksLocalDataSource);
   }

    public final SubscriptionApi provideClipperCardRepository(CardService clipperCardRemoteDataSource) {
      return new ClipperCardRepository(clipperCardRemoteDataSource);
   }

    public final RideHistoryApi provideDeviceMarketRepository(MarketService deviceMarketRemoteDataSource) {
      return new DeviceMarketRepository(deviceMarketRemoteDataSource);
   }

    public final DeviceApi provideDeviceRepository(DeviceService deviceRemoteDataSource, DeviceCache deviceLocalDataSource) {
      return new DeviceRepository(deviceRemoteDataSource,deviceLocalDataSource);
   }

    public final LockApi provideEmailRepository(EmailService emailRemoteDataSource) {
      return new EmailRepository(emailRemoteDataSource);
   }

    /**
     * The parameter type is app.data.bolt.GeofenceRepository, so the returned class has to be
     * written with its full app.data.repository name to avoid the clash.
     */
    public final GeofenceApi provideGeofenceRepository(GeofenceRepository geofenceRemoteDataSource, GeofenceStore geofenceLocalDataSource) {
      return new app.data.repository.GeofenceRepository(geofenceRemoteDataSource,geofenceLocalDataSource);
   }

    /**
     * Same name clash as above: the full name picks the app.data.repository LeaderBoardRepository.
     */
    public final ImageApi provideLeaderBoardRepository(LeaderBoardRepository leaderBoardRemoteDataSource, UserStateStore leaderBoardLocalDataSource) {
      return new app.data.repository.LeaderBoardRepository(leaderBoardRemoteDataSource,leaderBoardLocalDataSource);
   }

    /**
     * Of the repository builders, only this one also takes a Context, which is passed straight
     * through ahead of the two sources.
     */
    public final ParkingApi providePaymentRepository(Context context, PaymentRepository paymentRemoteDataSource, LoyaltyStore paymentLocalDataSource) {
      return new app.data.repository.PaymentRepository(context, paymentRemoteDataSource, paymentLocalDataSource);
   }

    /**
     * Returns whatever AppContainer.AppConfig.getApiHolder gives. Whether that object is shared or
     * new is decided there, not in this module.
     */
    public final ApiHolder provideKeyValueStore() {
      return AppContainer.AppConfig.getApiHolder();
   }

    /**
     * Same pattern as provideKeyValueStore, here for the BoltState from getAppConfig.
     */
    public final BoltState provideBucksCache() {
      return AppContainer.AppConfig.getAppConfig();
   }

    /**
     * Wraps the given Context in a new FusedLocationSource, returned as a GeofenceLocator.
     */
    public final GeofenceLocator provideLocationProvider(Context context) {
      return (GeofenceLocator)(new FusedLocationSource(context));
   }

    public final CatalogApi provideRideRepository(ReceiptRepository rideRemoteDataSource) {
      return new RideRepository(rideRemoteDataSource);
   }

    public final ServerApi provideSessionRepository(ServerRepository sessionRemoteDataSource, ServerStore sessionLocalDataSource) {
      return new SessionRepository(sessionRemoteDataSource,sessionLocalDataSource);
   }

    /**
     * Another clash: the SurveyRepository parameter is from app.data.bolt, while the returned one
     * is from app.data.repository.
     */
    public final ReportApi provideSurveyRepository(SurveyRepository surveyRemoteDataSource) {
      return new app.data.repository.SurveyRepository(surveyRemoteDataSource);
   }

    public final ProfileApi provideTruckerRepository(BoltRepository truckerRemoteDataSource) {
      return new TruckerRepositoryImpl(truckerRemoteDataSource);
   }

    public final UserApi provideUserRepository(AccountService userRemoteDataSource, TopUpStore userLocalDataSource) {
      return new UserRepositoryImpl(userRemoteDataSource,userLocalDataSource);
   }

   private RepositoryModule() {
   }

   static {
      RepositoryModule module = new RepositoryModule();
      INSTANCE = module;
   }
}
