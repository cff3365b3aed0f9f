/*
 * Builds the app's object graph from one Context. The constructor chains memoized providers, so
 * each remote service, cache and repository is created once, on first use, and then shared.
 * getViewModelFactories maps view-model classes to injectors that build new use cases over those
 * shared repositories on every injection. androidInjectorFactories maps fragments and the
 * messaging service to injectors fed by static presenter providers. Callers get the component from
 * factory().create(context) and then call inject(MainApplication), which installs a dispatching
 * injector over the fragment map and a common injector built from the same context.
 */
package app.shared.core.di;

import android.content.Context;

import app.api.AccountApi;
import app.api.CatalogApi;
import app.api.DeviceApi;
import app.api.GeofenceApi;
import app.api.ImageApi;
import app.api.LockApi;
import app.api.ParkingApi;
import app.api.ProfileApi;
import app.api.ReportApi;
import app.api.RideHistoryApi;
import app.api.ServerApi;
import app.api.SettingsStore;
import app.api.SubscriptionApi;
import app.api.UserApi;
import app.injection.modules.leaderboardlist.LeaderboardListModule;
import bolt.splash.di.SplashPresenterProvider;
import onboarding.di.OnboardingPresenterProvider;
import settings.di.SettingsPresenterProvider;
import app.bucks.usecase.ApplyPromoCodeUseCase;
import app.bucks.usecase.GetBucksUseCase;
import app.core.common.domain.usecase.verification.SendEmailVerificationCodeUseCase;
import app.core.feature.domain.usecase.session.VerifyServerSessionUseCase;
import app.deeplink.usecase.DeepLinkUseCase;
import app.deeplink.usecase.InstallReferrerUseCase;
import app.deeplink.usecase.SessionCorporateUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.usecase.GetLoyaltyStatsUseCase;
import app.usecase.renting.IsDefaultRentingEnabledUseCase;
import app.usecase.renting.IsGotchaBikeRentingEnabledUseCase;
import app.usecase.renting.RentingStateUseCase;
import app.usecase.renting.WelcomeMessageUseCase;
import com.fentetix.bolt.splash.presentation.SplashFragment;
import com.fentetix.bolt.splash.presentation.SplashFragmentInjector;
import com.fentetix.bolt.splash.presentation.SplashViewModel;
import com.fentetix.bolt.splash.presentation.SplashViewModelInjector;
import com.fentetix.codeverification.presentation.phone.LoggedInUserPhoneVerificationViewModel;
import com.fentetix.codeverification.presentation.phone.LoggedInUserPhoneVerificationViewModelInjector;
import com.fentetix.codeverification.presentation.verify.CodeVerificationViewModel;
import com.fentetix.codeverification.presentation.verify.CodeVerificationViewModelInjector;
import com.fentetix.core.presentation.settings.testuser.TestUserViewModel;
import com.fentetix.leaderboard.presentation.LeaderBoardSharedViewModel;
import com.fentetix.leaderboard.presentation.LeaderBoardViewModel;
import com.fentetix.leaderboard.presentation.LeaderBoardViewModelInjector;
import com.fentetix.leaderboard.presentation.profile.LeaderBoardSettingsFragment;
import com.fentetix.leaderboard.presentation.profile.MyLeaderBoardProfileViewModel;
import com.fentetix.leaderboard.presentation.profile.MyLeaderBoardProfileViewModelInjector;
import com.fentetix.leaderboard.presentation.profile.PictureSourceDialogInjector;
import com.fentetix.onboarding.corporate.CorporateAccessFragment;
import com.fentetix.onboarding.corporate.CorporateAccessFragmentInjector;
import com.fentetix.onboarding.createprofile.CreateProfileFragment;
import com.fentetix.onboarding.createprofile.CreateProfileFragmentInjector;
import com.fentetix.onboarding.createprofile.CreateProfileViewModel;
import com.fentetix.onboarding.createprofile.CreateProfileViewModelInjector;
import com.fentetix.onboarding.initial.OnboardingInitialFragment;
import com.fentetix.onboarding.initial.OnboardingInitialFragmentMembersInjector;
import com.fentetix.onboarding.initial.OnboardingInitialViewModel;
import com.fentetix.onboarding.initial.OnboardingInitialViewModelMembersInjector;
import com.fentetix.onboarding.usecase.CreateProfileUseCase;
import com.fentetix.onboarding.verifyphone.VerifyPhoneNumberFragment;
import com.fentetix.onboarding.verifyphone.VerifyPhoneNumberFragmentInjector;
import com.fentetix.promocode.presentation.PromoCodeViewModel;
import com.fentetix.promocode.presentation.PromoCodeViewModel_MembersInjector;
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoViewModel;
import com.fentetix.rental.presentation.loyalty.info.LoyaltyInfoViewModelMembersInjector;
import com.fentetix.rental.presentation.loyalty.reward.LoyaltyRewardViewModel;
import com.fentetix.rental.presentation.loyalty.reward.LoyaltyRewardViewModelMembersInjector;
import com.fentetix.settings.SettingsFragment;
import com.fentetix.settings.SettingsFragmentMembersInjector;
import com.fentetix.settings.SettingsViewModel;
import com.fentetix.settings.SettingsViewModelMembersInjector;
import com.fentetix.settings.legal.LegalViewModel;
import com.fentetix.settings.legal.LegalViewModelMembersInjector;
import com.fentetix.settings.legal.terms.TermsViewModel;
import com.fentetix.settings.legal.terms.TermsViewModelInjector;
import com.fentetix.settings.usecases.FetchCurrentUserUseCase;
import com.fentetix.settings.usecases.LegalUrlUseCase;
import leaderboard.usecase.CheckLeaderBoardEnabledUseCase;
import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.ForceRefreshLeaderBoardUseCase;
import leaderboard.usecase.GetCachedLeaderBoardUseCase;
import leaderboard.usecase.SearchLeaderBoardUseCase;
import leaderboard.usecase.UpdateOptInStatusUseCase;
import leaderboard.usecase.UploadAvatarUseCase;
import settings.di.SettingsRouterInstaller;
import verification.usecase.UpdatePhoneNumberUseCase;
import verification.usecase.VerifyEmailCodeUseCase;
import verification.usecase.VerifyPhoneCodeUseCase;
import app.addrider.AddRiderViewModel;
import app.addrider.AddRiderViewModelInjector;
import app.di.AnalyticsTrackerFactory;
import app.di.BillingClientFactory;
import app.di.FeatureLoaderFactory;
import app.di.MapSettingsFactory;
import app.di.NavigationHelperFactory;
import app.di.NotificationHelperFactory;
import app.di.SettingsNavigatorFactory;
import app.domain.usecase.legal.AcceptTermsUseCase;
import app.domain.usecase.legal.GetLegalDocsVersionUseCase;
import app.domain.usecase.state.GetUserStateUseCase;
import app.domain.usecase.state.RefreshThenGetUserStateUseCase;
import app.domain.usecase.user.UpdateSeenMessagesUseCase;
import app.domain.usecase.user.UpdateTokenUseCase;
import app.common.rider.domain.usecase.truck.DisableTruckModeUseCase;
import app.geofence.GeofenceLocator;
import app.geofence.selection.GeofenceSelectionUseCase;
import app.geofence.selection.GetGeofencesUseCase;
import app.geofence.selection.GetSubGeofencesUseCase;
import app.geofence.selection.SelectGeofenceUseCase;
import app.geofence.selection.UpdateCityGeofenceUseCase;
import app.injection.modules.main.MainDetailInjector;
import app.injection.modules.main.MainTabInjector;
import app.injection.modules.payment.UpdateCardInjector;
import app.injection.modules.payment.clipper.ClipperLinkInjector;
import app.injection.modules.payment.history.HistoryPresenterInjector;
import app.intercom.FusedLocationSource;
import app.payment.usecase.AddClipperCardUseCase;
import app.payment.usecase.RefreshUserUseCase;
import app.shared.rider.domain.usecase.user.MapLocationUrlUseCase;
import app.shared.rider.domain.usecase.user.MigrationCompletedUseCase;
import app.update.InAppUpdaterFactory;
import app.usecase.AddFrequentUserUseCase;
import app.usecase.IsAgeVerificationRequired;
import app.usecase.bucks.ClaimBucksUseCase;
import app.usecase.bucks.FetchBucksUseCase;
import app.usecase.bucks.RefreshBucksUseCase;
import app.usecase.device.DeviceActionUseCase;
import app.usecase.device.GetDeviceByIdUseCase;
import app.usecase.device.GetDeviceByQrCodeUseCase;
import app.usecase.device.PairDeviceUseCase;
import app.usecase.device.PayFineUseCase;
import app.usecase.device.ScanQrCodeUseCase;
import app.usecase.leaderboard.LeaderBoardProfileUseCase;
import app.usecase.market.MarketUseCase;
import app.usecase.payment.PaymentSourceUseCase;
import app.usecase.payment.stripe.AttachStripeSourceUseCase;
import app.usecase.payment.stripe.reset.ResetPaymentUseCase;
import app.usecase.renting.GeofenceAreaUseCase;
import app.usecase.renting.GeofenceCurrentUseCase;
import app.usecase.renting.RentingAttributesUseCase;
import app.usecase.renting.SafetyPagesUseCase;
import app.usecase.session.SessionUserFetchUseCase;
import app.usecase.session.VehicleRentingUpdateUseCase;
import com.fentetix.bolt.presentation.main.MainViewModel;
import com.fentetix.bolt.presentation.main.MainViewModelInjector;
import com.fentetix.bolt.presentation.main.home.CustomerMapViewModel;
import com.fentetix.bolt.presentation.main.home.ListMembersInjector;
import com.fentetix.bolt.presentation.main.map.ChooseAreaMembersInjector;
import com.fentetix.bolt.presentation.main.map.MainMapViewModel;
import com.fentetix.bolt.presentation.main.trucker.map.DeviceMapViewModel;
import com.fentetix.bolt.presentation.main.trucker.map.DeviceMapViewModelInjector;
import com.fentetix.bolt.safety.presentation.SafetyViewModel;
import com.fentetix.bolt.safety.presentation.SafetyViewModelInjector;
import com.fentetix.payment.presentation.clipper.link.LinkClipperCardViewModel;
import com.fentetix.payment.presentation.history.PaymentHistoryViewModel;
import com.fentetix.payment.presentation.history.PaymentMethodCheckViewModel;
import com.fentetix.payment.presentation.updatecard.UpdateCardViewModel;
import app.data.bolt.AccountServiceFactory;
import app.data.bolt.BoltRepositoryFactory;
import app.data.bolt.CardServiceFactory;
import app.data.bolt.DeviceServiceFactory;
import app.data.bolt.EmailServiceFactory;
import app.data.bolt.GeofenceRepositoryFactory;
import app.data.bolt.LeaderBoardRepositoryFactory;
import app.data.bolt.MarketServiceFactory;
import app.data.bolt.PaymentRepositoryFactory;
import app.data.bolt.ProfileServiceFactory;
import app.data.bolt.ReceiptRepositoryFactory;
import app.data.bolt.ServerRepositoryFactory;
import app.data.bolt.SurveyRepositoryFactory;
import app.data.bolt.UserServiceFactory;
import app.data.cache.CompanyCacheFactory;
import app.data.cache.CouponCacheFactory;
import app.data.cache.DeviceCacheFactory;
import app.data.cache.GeofenceStoreProvider;
import app.data.cache.LoyaltyStoreProvider;
import app.data.cache.ServerStoreProvider;
import app.data.cache.TopUpStoreProvider;
import app.data.cache.UserStateStoreProvider;
import app.di.AppComponent;
import app.di.repository.AccountRepositoryFactory;
import app.di.repository.BucksCacheFactory;
import app.di.repository.BucksRepositoryFactory;
import app.di.repository.ClipperCardRepositoryFactory;
import app.di.repository.ConfigFactory;
import app.di.repository.DeviceMarketRepositoryFactory;
import app.di.repository.DeviceRepositoryFactory;
import app.di.repository.EmailRepositoryFactory;
import app.di.repository.KeyValueStoreFactory;
import app.di.repository.RepositoryFactory;
import app.di.repository.RideRepositoryFactory;
import app.di.repository.SessionRepositoryFactory;
import app.di.repository.SettingsFactory;
import app.injection.AppMembersInjector;
import app.network2.ApiHolder;
import app.payment.usecase.AddPaymentCardUseCase;
import app.usecase.device.CheckInDeviceUseCase;
import app.usecase.trucker.GetScooterByQrUseCase;
import app.usecase.trucker.ReleaseScooterUseCase;
import app.usecase.trucker.ReportScooterUseCase;
import app.viewmodel.source.ItemProvider;
import bolt.state.BoltState;
import com.fentetix.bolt.app.MainApplication;
import com.fentetix.bolt.app.MainApplicationMembersInjector;
import com.fentetix.onboarding.corporate.CorporateAccessViewModel;
import com.fentetix.onboarding.corporate.CorporateAccessViewModelInjector;
import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;
import com.fentetix.onboarding.usecase.VerifyCodeUseCase;
import com.fentetix.onboarding.usecase.VerifyPhoneNumberUseCase;
import com.fentetix.onboarding.verifyphone.VerifyPhoneViewModel;
import com.fentetix.onboarding.verifyphone.VerifyPhoneViewModelMembersInjector;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodViewModel;
import com.fentetix.payment.presentation.addcard.AddPaymentMethodViewModel_MembersInjector;
import com.fentetix.settings.updateaccount.UpdateAccountViewModel;
import com.fentetix.settings.updateaccount.UpdateAccountViewModelInjector;
import com.fentetix.settings.usecases.UpdateAccountUseCase;
import com.fentetix.trucker.presentation.category.AddScooterToCategoryViewModel;
import com.fentetix.trucker.presentation.category.AddScooterToCategoryViewModelInjector;
import com.fentetix.trucker.presentation.dialog2.ScooterViewModel;
import com.fentetix.trucker.presentation.dialog2.ScooterViewModelInjector;
import app.di.CacheProviderFactory;
import app.di.LocationProviderFactory;
import app.devices.fetch.DevicesByIdsUseCase;
import app.devices.fetch.GeofenceInfoUseCase;
import app.domain.usecase.user.UpdateAdditionalRiderUseCase;
import app.injection.modules.CoreProvider;
import app.injection.modules.cytalio.ZonesProvider;
import app.injection.modules.qrcode.QrCodeProvider;
import app.modules.payment.usecase.UpdateClipperCardUseCase;
import app.modules.verification.usecase.UpdateHasAgeVerifiedUseCase;
import app.payment.usecase.AddPaymentMethodUseCase;
import app.payment.usecase.AttachPaymentSourceUseCase;
import app.payment.usecase.CancelPaymentUseCase;
import app.payment.usecase.ClipperCardUseCase;
import app.payment.usecase.CurrentPaymentMethodUseCase;
import app.payment.usecase.DefaultPaymentMethodUseCase;
import app.payment.usecase.DeleteClipperCardUseCase;
import app.payment.usecase.DepositUseCase;
import app.payment.usecase.GetPaymentMethods;
import app.payment.usecase.HasPaymentSourceUseCase;
import app.payment.usecase.PaymentMethodByIdUseCase;
import app.payment.usecase.PaymentMethodHistoryUseCase;
import app.payment.usecase.PaymentMethodsUseCase;
import app.payment.usecase.RegisterPaymentMethodUseCase;
import app.payment.usecase.SubscriptionUrlUseCase;
import app.payment.usecase.UpdateAutoRefillUseCase;
import app.payment.usecase.UpdateWalletUseCase;
import app.payment.usecase.UserPlansUseCase;
import app.ride.details.RideDetailsLoader;
import app.ride.details.RideHistoryUseCase;
import app.usecase.CheckPaymentMethod;
import app.usecase.GetGeofenceDetails;
import app.usecase.GetGeofenceName;
import app.usecase.GetRideEligibility;
import app.usecase.GetSurveyByQrCode;
import app.usecase.GetUnlockState;
import app.usecase.GetUserGeofenceInfo;
import app.usecase.HasFreeRides;
import app.usecase.RefreshUserProfile;
import app.usecase.SubmitSurvey;
import app.usecase.UserSyncTask;
import app.usecase.device.RentDeviceUseCase;
import app.usecase.renting.GeofenceAmountUseCase;
import app.usecase.trucker.ApplyVoucherUseCase;
import app.usecase.trucker.GetGeofenceUseCase;
import app.usecase.trucker.GetTruckerStatusUseCase;
import app.usecase.trucker.SaveCurrentUserUseCase;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryFragment;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryFragmentInjector;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryViewModel;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryViewModelInjector;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsFragment;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsFragmentInjector;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsViewModel;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsViewModelInjector;
import com.fentetix.cytalio.presentation.devices.DevicesFragment;
import com.fentetix.cytalio.presentation.devices.DevicesFragmentMembersInjector;
import com.fentetix.cytalio.presentation.devices.DevicesViewModel;
import com.fentetix.cytalio.presentation.devices.DevicesViewModelMembersInjector;
import com.fentetix.cytalio.presentation.zones.ParkingZonesFragment;
import com.fentetix.cytalio.presentation.zones.ParkingZonesFragmentMembersInjector;
import com.fentetix.cytalio.presentation.zones.ParkingZonesViewModel;
import com.fentetix.cytalio.presentation.zones.ParkingZonesViewModelMembersInjector;
import com.fentetix.idverification.presentation.recognizer.IdRecognizerViewModel;
import com.fentetix.idverification.presentation.verifyid.VerifyIdViewModel;
import com.fentetix.idverification.presentation.verifyid.VerifyIdViewModelInjector;
import com.fentetix.notifications.service.BoltFcmService;
import com.fentetix.notifications.service.BoltFcmServiceMembersInjector;
import com.fentetix.payment.presentation.PaymentViewModel;
import com.fentetix.payment.presentation.PaymentViewModel_MembersInjector;
import com.fentetix.payment.presentation.clipper.account.ClipperCardAccountViewModel;
import com.fentetix.payment.presentation.clipper.account.ClipperCardAccountViewModel_MembersInjector;
import com.fentetix.payment.presentation.clipper.info.ClipperCardInfoViewModel;
import com.fentetix.payment.presentation.details.PaymentDetailsViewModel;
import com.fentetix.payment.presentation.methods.PaymentMethodsViewModel;
import com.fentetix.payment.presentation.methods.PaymentMethodsViewModel_MembersInjector;
import com.fentetix.payment.presentation.packages.PackagesViewModel;
import com.fentetix.payment.presentation.packages.PackagesViewModel_MembersInjector;
import com.fentetix.payment.presentation.packages.details.PackageViewModel;
import com.fentetix.payment.presentation.packages.details.PaymentMembersInjector;
import com.fentetix.payment.presentation.paymentmethods.PaymentMethodViewModel;
import com.fentetix.payment.presentation.paymentmethods.PaymentMethodViewModelInjector;
import com.fentetix.payment.presentation.prepaid.PrepaidViewModel;
import com.fentetix.payment.presentation.prepaid.autoreload.TopUpMembersInjector;
import com.fentetix.payment.presentation.prepaid.autoreload.TopUpViewModel;
import com.fentetix.qrcode.presentation.EnterQrCodeFragment;
import com.fentetix.qrcode.presentation.EnterQrCodeFragment_MembersInjector;
import com.fentetix.qrcode.presentation.QrCodeScannerFragment_MembersInjector;
import com.fentetix.qrcode.presentation.ScanQrCodeFragment;
import com.fentetix.rental.presentation.lock.LockViewModel;
import com.fentetix.rental.presentation.lock.LockViewModelMembersInjector;
import com.fentetix.rental.presentation.unlock.UnlockViewModel;
import com.fentetix.rental.presentation.unlock.UnlockViewModel_MembersInjector;
import com.fentetix.rental.presentation.unlock.loading.LoadingViewModel;
import com.fentetix.rental.presentation.unlock.loading.LoadingViewModelMembersInjector;
import com.fentetix.rental.presentation.unlock.quiz.SafetyQuizViewModel;
import com.fentetix.rental.presentation.unlock.quiz.SafetyQuizViewModelMembersInjector;
import com.fentetix.trucker.presentation.TruckerViewModel;
import com.fentetix.trucker.presentation.TruckerViewModelInjector;
import com.fentetix.trucker.presentation.history.TruckerHistoryViewModel;
import com.fentetix.trucker.presentation.history.TruckerHistoryViewModelInjector;
import com.fentetix.trucker.presentation.radar.RadarViewModel;
import com.fentetix.trucker.presentation.radar.RadarViewModelInjector;
import com.fentetix.trucker.presentation.settings.TruckerSettingsViewModel;
import com.fentetix.trucker.presentation.settings.TruckerSettingsViewModelMembersInjector;
import cytalio.zones.dialog.ZoneViewModel;
import cytalio.zones.dialog.ZoneViewModel_MembersInjector;
import ride.history.presentation.RideHistoryPresenterProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The application graph, written by hand in the shape Dagger generates: singletons for the
 * remote sources, caches and repositories; use cases newed from them for each injection.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * The raw context is kept beside its provider for the objects built per call that take a
     * Context directly: the in-app updater, the fused location source and the application's common
     * injector.
     */
    private final Context context;
    /**
     * Wraps the same context so provider-based factories can receive it; only the payment
     * repository does. InstanceFactory returns that one context on every get().
     */
    private final Provider<Context> contextProvider;
    /**
     * Root of every remote data source below. DoubleCheck makes the KeyValueStoreFactory result a
     * lazily created singleton for this component, so every service that takes this provider gets
     * one ApiHolder.
     */
    private final Provider<ApiHolder> apiHolderProvider;
    /**
     * Shared BoltState that services, caches and use cases read; every appStateProvider.get() in
     * this class returns the same memoized object.
     */
    private final Provider<BoltState> appStateProvider;

    // Repositories, bound to the app.api interfaces by RepositoryModule.
    private final Provider<AccountApi> accountApiProvider;
    /**
     * Each repository provider is the outer DoubleCheck of a chain built once in the constructor.
     * The fields are named after the app.api interface they are typed as, not after the factory
     * that fills them; for example, settingsStoreProvider is filled by BucksRepositoryFactory.
     */
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<SubscriptionApi> subscriptionApiProvider;
    private final Provider<RideHistoryApi> rideHistoryApiProvider;
    private final Provider<DeviceApi> deviceApiProvider;
    private final Provider<LockApi> lockApiProvider;
    /**
     * The most widely read repository: the map, unlock, packages, zones, safety and add-rider
     * screens all go through this one memoized instance.
     */
    private final Provider<GeofenceApi> geofenceApiProvider;
    private final Provider<ImageApi> imageApiProvider;
    private final Provider<ParkingApi> parkingApiProvider;
    private final Provider<CatalogApi> catalogApiProvider;
    private final Provider<ServerApi> serverApiProvider;
    private final Provider<ReportApi> reportApiProvider;
    private final Provider<ProfileApi> profileApiProvider;
    /**
     * Pulled by more use cases than any other provider; it wraps the account service together with
     * the top-up store.
     */
    private final Provider<UserApi> userApiProvider;

    /**
     * Private, so creation goes through Factory, which checks the context first. Nothing here
     * touches the network or storage: every field is a provider, and each factory runs only on the
     * first get() of its DoubleCheck, with later calls reusing that result.
     */
    private DaggerAppComponent(Context context) {
        this.context = context;
        this.contextProvider = InstanceFactory.create(context);
        // These two final fields must be assigned before the locals below read them; the compiler
        // enforces that order, and every repository chain captures them.
        this.apiHolderProvider = DoubleCheck.provider(KeyValueStoreFactory.create());
        // BoltState comes from BucksCacheFactory. It is memoized like the holder above, so the
        // services and caches built below all see one state.
        this.appStateProvider = DoubleCheck.provider(BucksCacheFactory.create());

        // Short local aliases for the two root providers. They hold the same provider objects, so
        // passing them is the same as passing the fields.
        Provider<BoltState> state = appStateProvider;
        Provider<ApiHolder> api = apiHolderProvider;
        // Each repository takes memoized inner providers: here the user service, over the API
        // holder and the state, and the company cache, over the state. With DoubleCheck at both
        // levels, the inner service and the repository are each created at most once.
        this.accountApiProvider = DoubleCheck.provider(AccountRepositoryFactory.create(
                DoubleCheck.provider(UserServiceFactory.create(api, state)),
                DoubleCheck.provider(CompanyCacheFactory.create(state))));
        // The bucks repository wraps the profile service and the coupon cache; the cache's
        // getInstance() provider is memoized like the rest.
        this.settingsStoreProvider = DoubleCheck.provider(BucksRepositoryFactory.create(
                DoubleCheck.provider(ProfileServiceFactory.create(api)),
                DoubleCheck.provider(CouponCacheFactory.getInstance())));
        // Clipper card repository over the card service. The Clipper account screen and the link
        // screen reach it through subscriptionApiProvider.
        this.subscriptionApiProvider = DoubleCheck.provider(ClipperCardRepositoryFactory.create(
                DoubleCheck.provider(CardServiceFactory.create(api))));
        // Typed as RideHistoryApi but built from the market service; in this class only
        // MarketUseCase on the rider map pulls it.
        this.rideHistoryApiProvider = DoubleCheck.provider(DeviceMarketRepositoryFactory.create(
                DoubleCheck.provider(MarketServiceFactory.create(api))));
        // Device repository pairing the device service with a memoized device cache. The scan,
        // ring, rent, pair and fine use cases share it.
        this.deviceApiProvider = DoubleCheck.provider(DeviceRepositoryFactory.create(
                DoubleCheck.provider(DeviceServiceFactory.create(api)),
                DoubleCheck.provider(DeviceCacheFactory.getInstance())));
        // Built over the email service. The email verification use cases and PackageViewModel's
        // injectRepository draw on it.
        this.lockApiProvider = DoubleCheck.provider(EmailRepositoryFactory.create(
                DoubleCheck.provider(EmailServiceFactory.create(api))));
        // One memoized geofence store is handed both to the data source and to the repository that
        // wraps it, so both layers hold the same store object.
        Provider<app.data.cache.GeofenceStore> geofenceStore = DoubleCheck.provider(GeofenceStoreProvider.create(state));
        // The qualified app.di.repository factory builds the outer repository. The imported
        // app.data.bolt factory with the same simple name builds the inner source it wraps.
        this.geofenceApiProvider = DoubleCheck.provider(app.di.repository.GeofenceRepositoryFactory.create(
                DoubleCheck.provider(GeofenceRepositoryFactory.create(api, state, geofenceStore)),
                geofenceStore));
        // Same sharing as the geofence store: one user-state store reaches both the leaderboard
        // data source and its repository.
        Provider<app.data.cache.UserStateStore> userStateStore = DoubleCheck.provider(UserStateStoreProvider.create(state));
        // As with geofences, the qualified app.di.repository factory wraps the source built by the
        // imported app.data.bolt LeaderBoardRepositoryFactory.
        this.imageApiProvider = DoubleCheck.provider(app.di.repository.LeaderBoardRepositoryFactory.create(
                DoubleCheck.provider(LeaderBoardRepositoryFactory.create(api, userStateStore)),
                userStateStore));
        // The only repository that takes the context, through contextProvider, alongside the
        // payment source and the loyalty store.
        this.parkingApiProvider = DoubleCheck.provider(app.di.repository.PaymentRepositoryFactory.create(
                contextProvider,
                DoubleCheck.provider(PaymentRepositoryFactory.create(api, state)),
                DoubleCheck.provider(LoyaltyStoreProvider.getInstance())));
        // Filled from the receipt source; only the ride-history list and details use cases read
        // catalogApiProvider.
        this.catalogApiProvider = DoubleCheck.provider(RideRepositoryFactory.create(
                DoubleCheck.provider(ReceiptRepositoryFactory.create(api))));
        // Server session repository. The server source and the server store both take the shared
        // state; the splash, onboarding, settings and main-screen use cases pull it.
        this.serverApiProvider = DoubleCheck.provider(SessionRepositoryFactory.create(
                DoubleCheck.provider(ServerRepositoryFactory.create(api, state)),
                DoubleCheck.provider(ServerStoreProvider.create(state))));
        // Survey source behind reportApiProvider; only the unlock flow's survey lookup and the
        // loading screen's survey submission use it.
        this.reportApiProvider = DoubleCheck.provider(ConfigFactory.create(
                DoubleCheck.provider(SurveyRepositoryFactory.create(api))));
        // Trucker use cases pull profileApiProvider. Its inner BoltRepositoryFactory provider is
        // memoized here, and it is a different provider object from the one MainViewModel's entry
        // builds.
        this.profileApiProvider = DoubleCheck.provider(SettingsFactory.create(
                DoubleCheck.provider(BoltRepositoryFactory.create(api))));
        // Account service plus top-up store; as userApiProvider, this is the repository most use
        // cases below receive.
        this.userApiProvider = DoubleCheck.provider(RepositoryFactory.create(
                DoubleCheck.provider(AccountServiceFactory.create(api)),
                DoubleCheck.provider(TopUpStoreProvider.getInstance())));
    }

    /**
     * Each call returns a new stateless Factory, so any instance builds an equivalent, independent
     * component.
     */
    public static AppComponent.Factory factory() {
        return new Factory();
    }

    /**
     * One entry per view model / presenter that BaseViewModel injects through the common injector,
     * keyed by its runtime class. Each factory hands back the target's existing MembersInjector.
     */
    @Override
    public Map<Class<?>, ItemProvider.Factory> getViewModelFactories() {
        // A fresh HashMap on every call. Each value is a factory of ItemProvider lambdas, and
        // nothing is built until an injector runs. At that point the use cases are newly created,
        // while the repositories come from the memoized fields, so two view models of one class
        // get separate use cases over the same repositories. A key put twice keeps only the later
        // entry.
        Map<Class<?>, ItemProvider.Factory> map = new HashMap<>();
        // onboarding
        map.put(CorporateAccessViewModel.class, () -> (ItemProvider<CorporateAccessViewModel>) vm ->
                CorporateAccessViewModelInjector.injectRedeemUseCase(vm, new VerifyCodeUseCase(userApiProvider.get())));
        // Three injections over one AccountApi: every accountApiProvider.get() returns the same
        // memoized repository, while each use case object is new.
        map.put(VerifyPhoneViewModel.class, () -> (ItemProvider<VerifyPhoneViewModel>) vm -> {
            VerifyPhoneViewModelMembersInjector.injectGetAccountCompanyUseCase(vm, new GetCompanyUseCase(accountApiProvider.get()));
            VerifyPhoneViewModelMembersInjector.injectSignInWithPhoneNumberUseCase(vm, new SendPhoneCodeUseCase(accountApiProvider.get()));
            VerifyPhoneViewModelMembersInjector.injectVerifyPhoneNumberUseCase(vm, new VerifyPhoneNumberUseCase(accountApiProvider.get(), userApiProvider.get(), serverApiProvider.get()));
        });
        // Uses the same use-case types as VerifyPhoneViewModel but not the same instances; this
        // injection builds its own SendPhoneCodeUseCase and GetCompanyUseCase.
        map.put(OnboardingInitialViewModel.class, () -> (ItemProvider<OnboardingInitialViewModel>) vm -> {
            OnboardingInitialViewModelMembersInjector.injectSignInWithPhoneNumberUseCase(vm, new SendPhoneCodeUseCase(accountApiProvider.get()));
            OnboardingInitialViewModelMembersInjector.injectGetAccountCompanyUseCase(vm, new GetCompanyUseCase(accountApiProvider.get()));
        });
        map.put(CreateProfileViewModel.class, () -> (ItemProvider<CreateProfileViewModel>) vm ->
                CreateProfileViewModelInjector.injectCreateProfileUseCase(vm, new CreateProfileUseCase(accountApiProvider.get(), serverApiProvider.get(), userApiProvider.get())));
        // Phone updates and phone codes go through UserApi, while the two email steps go through
        // lockApiProvider, the repository backed by the email service.
        map.put(CodeVerificationViewModel.class, () -> (ItemProvider<CodeVerificationViewModel>) vm -> {
            CodeVerificationViewModelInjector.injectLoggedInUserSendVerificationSmsUseCase(vm, new UpdatePhoneNumberUseCase(userApiProvider.get()));
            CodeVerificationViewModelInjector.injectLoggedInUserVerifyNumberUseCase(vm, new VerifyPhoneCodeUseCase(userApiProvider.get()));
            CodeVerificationViewModelInjector.injectSendEmailVerificationCodeUseCase(vm, new SendEmailVerificationCodeUseCase(lockApiProvider.get()));
            CodeVerificationViewModelInjector.injectVerifyEmailUseCase(vm, new VerifyEmailCodeUseCase(lockApiProvider.get()));
        });
        map.put(LoggedInUserPhoneVerificationViewModel.class, () -> (ItemProvider<LoggedInUserPhoneVerificationViewModel>) vm ->
                LoggedInUserPhoneVerificationViewModelInjector.injectLoggedInUserSendVerificationSmsUseCase(vm, new UpdatePhoneNumberUseCase(userApiProvider.get())));
        // Registered with an injector that does nothing, so TestUserViewModel has an entry but
        // receives no members from here.
        map.put(TestUserViewModel.class, () -> (ItemProvider<TestUserViewModel>) vm -> { });
        // splash
        map.put(SplashViewModel.class, () -> (ItemProvider<SplashViewModel>) vm -> {
            // One DeepLinkUseCase is built first and handed both to the view model and to
            // InstallReferrerUseCase, so deep-link parsing and the referrer check use the same
            // object; building it twice would give them separate ones.
            DeepLinkUseCase deepLinkUseCase = new DeepLinkUseCase(appStateProvider.get());
            SplashViewModelInjector.injectVerifyServerSessionUseCase(vm, new VerifyServerSessionUseCase(serverApiProvider.get(), appStateProvider.get()));
            SplashViewModelInjector.injectIsCurrentServerCorporateUseCase(vm, new SessionCorporateUseCase(serverApiProvider.get()));
            SplashViewModelInjector.injectParseDeepLinkUseCase(vm, deepLinkUseCase);
            SplashViewModelInjector.injectCheckInstallReferrerUseCase(vm, new InstallReferrerUseCase(appStateProvider.get(), deepLinkUseCase));
        });
        // payment
        map.put(AddPaymentMethodViewModel.class, () -> (ItemProvider<AddPaymentMethodViewModel>) vm ->
                AddPaymentMethodViewModel_MembersInjector.injectAddPaymentMethodUseCase(vm, new AddPaymentCardUseCase(parkingApiProvider.get())));
        // DepositUseCase and both attach use cases take the payment repository first and then the
        // user repository.
        map.put(PaymentViewModel.class, () -> (ItemProvider<PaymentViewModel>) vm -> {
            PaymentViewModel_MembersInjector.injectDepositUseCase(vm, new DepositUseCase(parkingApiProvider.get(), userApiProvider.get()));
            PaymentViewModel_MembersInjector.injectPayUseCase(vm, new AttachStripeSourceUseCase(parkingApiProvider.get(), userApiProvider.get()));
            PaymentViewModel_MembersInjector.injectResolveUnpaidBalanceUseCase(vm, new AttachPaymentSourceUseCase(parkingApiProvider.get(), userApiProvider.get()));
            PaymentViewModel_MembersInjector.injectFetchDefaultPaymentMethodUseCase(vm, new DefaultPaymentMethodUseCase(parkingApiProvider.get()));
        });
        map.put(PaymentMethodsViewModel.class, () -> (ItemProvider<PaymentMethodsViewModel>) vm -> {
            PaymentMethodsViewModel_MembersInjector.injectDeletePaymentMethodUseCase(vm, new HasPaymentSourceUseCase(parkingApiProvider.get()));
            PaymentMethodsViewModel_MembersInjector.injectLoadPaymentMethodsUseCase(vm, new PaymentMethodsUseCase(parkingApiProvider.get()));
            PaymentMethodsViewModel_MembersInjector.injectUpdateDefaultPaymentMethodUseCase(vm, new GetPaymentMethods(parkingApiProvider.get()));
        });
        // provideNavigationHelper() is called on every injection, so whether screens share one
        // helper is decided by that factory, not by this component.
        map.put(PaymentMethodViewModel.class, () -> (ItemProvider<PaymentMethodViewModel>) vm -> {
            PaymentMethodViewModelInjector.injectFeatureBucksAction(vm, NavigationHelperFactory.provideNavigationHelper());
            PaymentMethodViewModelInjector.injectLoadPaymentMethodsUseCase(vm, new PaymentMethodsUseCase(parkingApiProvider.get()));
        });
        // Packages draw on two repositories: the payment one for history and reset, and the
        // geofence one for the subscription URL.
        map.put(PackagesViewModel.class, () -> (ItemProvider<PackagesViewModel>) vm -> {
            PackagesViewModel_MembersInjector.injectObserveAvailablePackagesUseCase(vm, new PaymentMethodHistoryUseCase(parkingApiProvider.get()));
            PackagesViewModel_MembersInjector.injectRefreshPackagesUseCase(vm, new ResetPaymentUseCase(parkingApiProvider.get()));
            PackagesViewModel_MembersInjector.injectGetPackagesSubscriptionUrlUseCase(vm, new SubscriptionUrlUseCase(geofenceApiProvider.get()));
            PackagesViewModel_MembersInjector.injectFeatureSettingsAction(vm, SettingsNavigatorFactory.provideSettingsNavigator());
        });
        // PackageViewModel takes ten members: eight use cases over the payment, lock and user
        // repositories, plus two objects from static app.di factories.
        map.put(PackageViewModel.class, () -> (ItemProvider<PackageViewModel>) vm -> {
            PaymentMembersInjector.injectCallback(vm, new RegisterPaymentMethodUseCase(parkingApiProvider.get()));
            PaymentMembersInjector.injectSession(vm, new AddPaymentMethodUseCase(parkingApiProvider.get()));
            PaymentMembersInjector.injectRepository(vm, new SendEmailVerificationCodeUseCase(lockApiProvider.get()));
            PaymentMembersInjector.injectReloadMonitor(vm, new ResetPaymentUseCase(parkingApiProvider.get()));
            // CancelPaymentUseCase is the only use case in this entry that also needs UserApi.
            PaymentMembersInjector.injectStore(vm, new CancelPaymentUseCase(parkingApiProvider.get(), userApiProvider.get()));
            PaymentMembersInjector.injectLimits(vm, new PaymentMethodsUseCase(parkingApiProvider.get()));
            PaymentMembersInjector.injectFormat(vm, new PaymentMethodByIdUseCase(parkingApiProvider.get()));
            PaymentMembersInjector.injectOptions(vm, new CurrentPaymentMethodUseCase(parkingApiProvider.get()));
            PaymentMembersInjector.injectNavigator(vm, CacheProviderFactory.provideCacheProvider());
            PaymentMembersInjector.injectAction(vm, SettingsNavigatorFactory.provideSettingsNavigator());
        });
        // Top-up reads wallet, auto-refill and plans through UserApi, bucks through the settings
        // store and payment methods through the payment repository.
        map.put(TopUpViewModel.class, () -> (ItemProvider<TopUpViewModel>) vm -> {
            TopUpMembersInjector.injectUpdateUserStateUseCase(vm, new UpdateAutoRefillUseCase(userApiProvider.get()));
            TopUpMembersInjector.injectTopUpUseCase(vm, new UpdateWalletUseCase(userApiProvider.get()));
            TopUpMembersInjector.injectRefreshRideBucksUseCase(vm, new RefreshBucksUseCase(settingsStoreProvider.get()));
            TopUpMembersInjector.injectLoadPaymentMethodsUseCase(vm, new PaymentMethodsUseCase(parkingApiProvider.get()));
            TopUpMembersInjector.injectGetTopUpAmountsUseCase(vm, new UserPlansUseCase(userApiProvider.get()));
            TopUpMembersInjector.injectFeatureBucksAction(vm, NavigationHelperFactory.provideNavigationHelper());
        });
        // Deleting and updating the card take the Clipper card repository and UserApi; reading it
        // needs UserApi alone.
        map.put(ClipperCardAccountViewModel.class, () -> (ItemProvider<ClipperCardAccountViewModel>) vm -> {
            ClipperCardAccountViewModel_MembersInjector.injectFeaturePaymentAction(vm, BillingClientFactory.provideBillingClient());
            ClipperCardAccountViewModel_MembersInjector.injectDeleteClipperCardUseCase(vm, new DeleteClipperCardUseCase(subscriptionApiProvider.get(), userApiProvider.get()));
            ClipperCardAccountViewModel_MembersInjector.injectGetClipperCardUseCase(vm, new ClipperCardUseCase(userApiProvider.get()));
            ClipperCardAccountViewModel_MembersInjector.injectUpdateClipperCardUseCase(vm, new UpdateClipperCardUseCase(subscriptionApiProvider.get(), userApiProvider.get()));
        });
        // Like the other empty entries, these two classes are registered but get nothing injected
        // here.
        map.put(PaymentDetailsViewModel.class, () -> (ItemProvider<PaymentDetailsViewModel>) vm -> { });
        map.put(ClipperCardInfoViewModel.class, () -> (ItemProvider<ClipperCardInfoViewModel>) vm -> { });
        // Reuses the factory object registered for TopUpViewModel, so a PrepaidViewModel is
        // injected by the TopUp injector. map.get runs right here, so this line must stay after
        // the TopUpViewModel put; placed earlier, it would store null as the Prepaid entry.
        map.put(PrepaidViewModel.class, map.get(TopUpViewModel.class));
        // settings
        map.put(UpdateAccountViewModel.class, () -> (ItemProvider<UpdateAccountViewModel>) vm ->
                UpdateAccountViewModelInjector.injectUpdateAccountUseCase(vm, new UpdateAccountUseCase(userApiProvider.get())));
        // Settings gets a new SettingsRouterInstaller each time and a WelcomeMessageUseCase from
        // welcomeMessageUseCase(), which also builds its own RentingStateUseCase.
        map.put(SettingsViewModel.class, () -> (ItemProvider<SettingsViewModel>) vm -> {
            SettingsViewModelMembersInjector.injectFeatureKeySettingsAction(vm, new SettingsRouterInstaller());
            SettingsViewModelMembersInjector.injectGetWelcomeMessageUseCase(vm, welcomeMessageUseCase());
            SettingsViewModelMembersInjector.injectLogOutUseCase(vm, new FetchCurrentUserUseCase(serverApiProvider.get(), userApiProvider.get()));
            // Built from UserApi and the shared BoltState, the same way injectMainMapViewModel
            // builds it for the map.
            SettingsViewModelMembersInjector.injectUpdateCurrentAreaGeofenceUseCase(vm, new UpdateCurrentAreaGeofenceUseCase(userApiProvider.get(), appStateProvider.get()));
        });
        // The legal and terms screens each get their own LegalUrlUseCase over the same UserApi.
        map.put(LegalViewModel.class, () -> (ItemProvider<LegalViewModel>) vm ->
                LegalViewModelMembersInjector.injectLegalUrlUseCase(vm, new LegalUrlUseCase(userApiProvider.get())));
        map.put(TermsViewModel.class, () -> (ItemProvider<TermsViewModel>) vm ->
                TermsViewModelInjector.injectLegalUrlUseCase(vm, new LegalUrlUseCase(userApiProvider.get())));
        // bucks, leaderboard, loyalty
        map.put(PromoCodeViewModel.class, () -> (ItemProvider<PromoCodeViewModel>) vm -> {
            // Both promo-code use cases run over settingsStoreProvider, the bucks repository built
            // from the profile service and the coupon cache.
            PromoCodeViewModel_MembersInjector.injectRedeemPromoCodeUseCase(vm, new ApplyPromoCodeUseCase(settingsStoreProvider.get()));
            PromoCodeViewModel_MembersInjector.injectGetReferralCouponUseCase(vm, new GetBucksUseCase(settingsStoreProvider.get()));
        });
        // Leaderboard use cases all go through imageApiProvider, the leaderboard repository that
        // shares the user-state store.
        map.put(LeaderBoardViewModel.class, () -> (ItemProvider<LeaderBoardViewModel>) vm -> {
            LeaderBoardViewModelInjector.injectGetLeaderBoardUseCase(vm, new ForceRefreshLeaderBoardUseCase(imageApiProvider.get()));
            LeaderBoardViewModelInjector.injectFollowUserUseCase(vm, new FollowUserUseCase(imageApiProvider.get()));
        });
        // Six injections over one memoized leaderboard repository. FollowUserUseCase is also built
        // for LeaderBoardViewModel, and each build is a separate instance.
        map.put(MyLeaderBoardProfileViewModel.class, () -> (ItemProvider<MyLeaderBoardProfileViewModel>) vm -> {
            MyLeaderBoardProfileViewModelInjector.injectIsOptedInUseCase(vm, new CheckLeaderBoardEnabledUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectGetMyLeaderBoardProfileUseCase(vm, new GetCachedLeaderBoardUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectUpdateAvatarUseCase(vm, new UploadAvatarUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectUpdateNameUseCase(vm, new SearchLeaderBoardUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectUpdateOptedInUseCase(vm, new UpdateOptInStatusUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectClearProfileCacheUseCase(vm, new FollowUserUseCase(imageApiProvider.get()));
        });
        map.put(LeaderBoardSharedViewModel.class, () -> (ItemProvider<LeaderBoardSharedViewModel>) vm -> { });
        // Both loyalty screens, MainViewModel and HasFreeRides use GetLoyaltyStatsUseCase over
        // UserApi, each with its own instance.
        map.put(LoyaltyInfoViewModel.class, () -> (ItemProvider<LoyaltyInfoViewModel>) vm ->
                LoyaltyInfoViewModelMembersInjector.injectGetLoyaltyStatsUseCase(vm, new GetLoyaltyStatsUseCase(userApiProvider.get())));
        map.put(LoyaltyRewardViewModel.class, () -> (ItemProvider<LoyaltyRewardViewModel>) vm ->
                LoyaltyRewardViewModelMembersInjector.injectGetLoyaltyStatsUseCase(vm, new GetLoyaltyStatsUseCase(userApiProvider.get())));
        // trucker
        map.put(AddScooterToCategoryViewModel.class, () -> (ItemProvider<AddScooterToCategoryViewModel>) vm ->
                AddScooterToCategoryViewModelInjector.injectUseCase(vm, new ReportScooterUseCase(profileApiProvider.get())));
        // This ScooterViewModel is the imported trucker dialog2 class. The scooter.dialog class
        // with the same simple name has its own entry further down, written fully qualified.
        map.put(ScooterViewModel.class, () -> (ItemProvider<ScooterViewModel>) vm -> {
            ScooterViewModelInjector.setScooterInfoUseCase(vm, new GetScooterByQrUseCase(profileApiProvider.get()));
            ScooterViewModelInjector.setRefreshScooterUseCase(vm, new ReleaseScooterUseCase(profileApiProvider.get()));
            ScooterViewModelInjector.setRingDeviceUseCase(vm, new CheckInDeviceUseCase(deviceApiProvider.get(), userApiProvider.get()));
        });
        // The qualified app.usecase.trucker.ApplyPromoCodeUseCase is a different class from the
        // imported app.bucks.usecase one used by PromoCodeViewModel; this one takes the profile
        // repository and UserApi.
        map.put(TruckerViewModel.class, () -> (ItemProvider<TruckerViewModel>) vm ->
                TruckerViewModelInjector.injectUseCase(vm, new app.usecase.trucker.ApplyPromoCodeUseCase(profileApiProvider.get(), userApiProvider.get())));
        // Both trucker-settings use cases take the profile repository first and then UserApi.
        map.put(TruckerSettingsViewModel.class, () -> (ItemProvider<TruckerSettingsViewModel>) vm -> {
            TruckerSettingsViewModelMembersInjector.injectDisableGmModeUseCase(vm, new SaveCurrentUserUseCase(profileApiProvider.get(), userApiProvider.get()));
            TruckerSettingsViewModelMembersInjector.injectEnableGmModeUseCase(vm, new ApplyVoucherUseCase(profileApiProvider.get(), userApiProvider.get()));
        });
        map.put(RadarViewModel.class, () -> (ItemProvider<RadarViewModel>) vm ->
                RadarViewModelInjector.injectRadarDataUseCase(vm, new GetGeofenceUseCase(profileApiProvider.get())));
        map.put(TruckerHistoryViewModel.class, () -> (ItemProvider<TruckerHistoryViewModel>) vm ->
                TruckerHistoryViewModelInjector.setTruckerHistoryUseCase(vm, new GetTruckerStatusUseCase(profileApiProvider.get())));
        // The parking zones screen and the zone dialog use the same use-case type, each with a new
        // GeofenceInfoUseCase over the geofence repository.
        map.put(ParkingZonesViewModel.class, () -> (ItemProvider<ParkingZonesViewModel>) vm ->
                ParkingZonesViewModelMembersInjector.injectZoneInfoUseCase(vm, new GeofenceInfoUseCase(geofenceApiProvider.get())));
        map.put(ZoneViewModel.class, () -> (ItemProvider<ZoneViewModel>) vm ->
                ZoneViewModel_MembersInjector.injectGetZoneInfoUseCase(vm, new GeofenceInfoUseCase(geofenceApiProvider.get())));
        // CheckInDeviceUseCase, wired as the ring use case here and in ScooterViewModel, takes the
        // device repository and UserApi.
        map.put(DevicesViewModel.class, () -> (ItemProvider<DevicesViewModel>) vm -> {
            DevicesViewModelMembersInjector.injectDevicesPositionsUseCase(vm, new DevicesByIdsUseCase(deviceApiProvider.get()));
            DevicesViewModelMembersInjector.injectRingDeviceUseCase(vm, new CheckInDeviceUseCase(deviceApiProvider.get(), userApiProvider.get()));
        });
        map.put(VerifyIdViewModel.class, () -> (ItemProvider<VerifyIdViewModel>) vm ->
                VerifyIdViewModelInjector.injectUpdateHasAgeVerifiedUseCase(vm, new UpdateHasAgeVerifiedUseCase(userApiProvider.get())));
        map.put(IdRecognizerViewModel.class, () -> (ItemProvider<IdRecognizerViewModel>) vm -> { });
        // ride
        map.put(RideHistoryViewModel.class, () -> (ItemProvider<RideHistoryViewModel>) vm ->
                RideHistoryViewModelInjector.injectGetRidesHistoryUseCase(vm, new RideHistoryUseCase(catalogApiProvider.get())));
        map.put(RideHistoryDetailsViewModel.class, () -> (ItemProvider<RideHistoryDetailsViewModel>) vm ->
                RideHistoryDetailsViewModelInjector.injectGetRideDetailsUseCase(vm, new RideDetailsLoader(catalogApiProvider.get())));
        // Lock gets the billing object from BillingClientFactory, a payment-method check over the
        // payment repository and a user sync task over UserApi.
        map.put(LockViewModel.class, () -> (ItemProvider<LockViewModel>) vm -> {
            LockViewModelMembersInjector.injectFeaturePaymentAction(vm, BillingClientFactory.provideBillingClient());
            LockViewModelMembersInjector.injectArePackagesAvailableOnLockUseCase(vm, new CheckPaymentMethod(parkingApiProvider.get()));
            LockViewModelMembersInjector.injectUpdateHasRatedUseCase(vm, new UserSyncTask(userApiProvider.get()));
        });
        map.put(LoadingViewModel.class, () -> (ItemProvider<LoadingViewModel>) vm -> {
            // RentDeviceUseCase is given its own UpdateAdditionalRiderUseCase built inline, and
            // both receive the same memoized UserApi.
            LoadingViewModelMembersInjector.injectRentDeviceUseCase(vm, new RentDeviceUseCase(deviceApiProvider.get(), userApiProvider.get(),
                    new UpdateAdditionalRiderUseCase(userApiProvider.get())));
            LoadingViewModelMembersInjector.injectSendSurveyResultsUseCase(vm, new SubmitSurvey(reportApiProvider.get()));
        });
        map.put(SafetyQuizViewModel.class, () -> (ItemProvider<SafetyQuizViewModel>) vm ->
                SafetyQuizViewModelMembersInjector.injectSaveSafetyQuizPassedUseCase(vm, new RefreshUserProfile(userApiProvider.get())));
        // Unlock is the largest view-model entry: four objects from static app.di factories, then
        // seven use cases, mostly over the geofence and user repositories. HasFreeRides wraps a
        // new GetLoyaltyStatsUseCase that is not shared with any other screen.
        map.put(UnlockViewModel.class, () -> (ItemProvider<UnlockViewModel>) vm -> {
            UnlockViewModel_MembersInjector.injectFeatureIdVerificationAction(vm, AnalyticsTrackerFactory.provideAnalyticsTracker());
            UnlockViewModel_MembersInjector.injectFeatureCytaLioAction(vm, LocationProviderFactory.provideLocationProvider());
            UnlockViewModel_MembersInjector.injectFeaturePaymentAction(vm, BillingClientFactory.provideBillingClient());
            UnlockViewModel_MembersInjector.injectFeatureVerificationAction(vm, CacheProviderFactory.provideCacheProvider());
            UnlockViewModel_MembersInjector.injectGetSafetyQuizUrlUseCase(vm, new GetGeofenceName(geofenceApiProvider.get()));
            UnlockViewModel_MembersInjector.injectGetSlowRidesDataUseCase(vm, new GetUserGeofenceInfo(geofenceApiProvider.get(), userApiProvider.get()));
            UnlockViewModel_MembersInjector.injectGetSponsorDataUseCase(vm, new GetGeofenceDetails(geofenceApiProvider.get()));
            UnlockViewModel_MembersInjector.injectGetSurveyUseCase(vm, new GetSurveyByQrCode(reportApiProvider.get()));
            // GetRideEligibility and GetUnlockState take the user repository first and the
            // geofence one second, the reverse of GetUserGeofenceInfo's order above.
            UnlockViewModel_MembersInjector.injectGetUnlockGeofenceDataUseCase(vm, new GetRideEligibility(userApiProvider.get(), geofenceApiProvider.get()));
            UnlockViewModel_MembersInjector.injectGetUnlockStateUseCase(vm, new GetUnlockState(userApiProvider.get(), geofenceApiProvider.get()));
            UnlockViewModel_MembersInjector.injectHasLoyaltyFreeRidesUseCase(vm, new HasFreeRides(new GetLoyaltyStatsUseCase(userApiProvider.get())));
        });
        // The fully qualified name keeps this key apart from the trucker ScooterViewModel above;
        // as a different class, it needs its own key.
        map.put(scooter.dialog.ScooterViewModel.class, () -> (ItemProvider<scooter.dialog.ScooterViewModel>) vm ->
                scooter.dialog.ScooterViewModelInjector.injectFineAmountUseCase(vm, new GeofenceAmountUseCase(geofenceApiProvider.get())));
        // main screen and map
        map.put(MainViewModel.class, () -> (ItemProvider<MainViewModel>) vm -> {
            // The session fetch uses the server and user repositories; the token, legal and
            // loyalty use cases need UserApi only.
            MainViewModelInjector.injectGetSessionUseCase(vm, new SessionUserFetchUseCase(serverApiProvider.get(), userApiProvider.get()));
            MainViewModelInjector.injectUpdateTokenUseCase(vm, new UpdateTokenUseCase(userApiProvider.get()));
            MainViewModelInjector.injectGetLegalDocsVersionUseCase(vm, new GetLegalDocsVersionUseCase(userApiProvider.get()));
            MainViewModelInjector.injectAcceptTermsUseCase(vm, new AcceptTermsUseCase(userApiProvider.get()));
            MainViewModelInjector.injectGetLoyaltyStatsUseCase(vm, new GetLoyaltyStatsUseCase(userApiProvider.get()));
            // Builds a new BoltRepositoryFactory over apiHolderProvider and calls get() directly,
            // with no DoubleCheck, so it does not go through the memoized provider the constructor
            // built for profileApiProvider; the ApiHolder underneath is still the shared one.
            MainViewModelInjector.injectBoltRepository(vm, BoltRepositoryFactory.create(apiHolderProvider).get());
            // Needs the raw context, which is one reason the component keeps it as a field.
            MainViewModelInjector.injectInAppUpdater(vm, InAppUpdaterFactory.provide(context));
            MainViewModelInjector.injectSettingsNavigator(vm, SettingsNavigatorFactory.provideSettingsNavigator());
            MainViewModelInjector.injectSafetyRouter(vm, MapSettingsFactory.provideMapSettings());
            MainViewModelInjector.injectPaymentRouter(vm, BillingClientFactory.provideBillingClient());
        });
        map.put(SafetyViewModel.class, () -> (ItemProvider<SafetyViewModel>) vm ->
                SafetyViewModelInjector.injectSafetyPagesUseCase(vm, new SafetyPagesUseCase(geofenceApiProvider.get())));
        // The cast makes this entry's injector a MainTabInjector. Because the lambda passes the
        // view model to injectMainMapViewModel, the target must be a MainMapViewModel. The base
        // map members are injected first, then the list members below.
        map.put(CustomerMapViewModel.class, () -> (MainTabInjector) vm -> {
            injectMainMapViewModel(vm);
            // Fetched once into a local for the two geofence use cases below; every get() returns
            // the same memoized object, so this only saves calls.
            GeofenceApi geofences = geofenceApiProvider.get();
            ListMembersInjector.injectRideController(vm, FeatureLoaderFactory.provideFeatureLoader());
            ListMembersInjector.injectRideState(vm, NotificationHelperFactory.provideNotificationHelper());
            ListMembersInjector.injectLockController(vm, BillingClientFactory.provideBillingClient());
            // The qualified app.di.RideRepositoryFactory is not the imported
            // app.di.repository.RideRepositoryFactory that builds catalogApiProvider; this one is
            // a static provider method.
            ListMembersInjector.injectUnlockController(vm, app.di.RideRepositoryFactory.provideRideRepository());
            ListMembersInjector.injectPaymentStore(vm, new PaymentSourceUseCase(parkingApiProvider.get()));
            ListMembersInjector.injectBatteryStore(vm, new GetDeviceByQrCodeUseCase(deviceApiProvider.get()));
            ListMembersInjector.injectLocationStore(vm, new MarketUseCase(rideHistoryApiProvider.get()));
            ListMembersInjector.injectMapStore(vm, new GeofenceAreaUseCase(geofences));
            ListMembersInjector.injectMarkerStore(vm, new GeofenceCurrentUseCase(geofences));
            // rentingStateUseCase() builds a new RentingStateUseCase here, separate from the ones
            // inside injectMainMapViewModel's RentingAttributesUseCase and
            // welcomeMessageUseCase().
            ListMembersInjector.injectPolygonStore(vm, rentingStateUseCase());
            ListMembersInjector.injectAreaStore(vm, new SessionUserFetchUseCase(serverApiProvider.get(), userApiProvider.get()));
            // Composes a ResetPaymentUseCase over the payment repository with a
            // GetUserStateUseCase over UserApi; both are new and are held only by this wrapper.
            ListMembersInjector.injectGeofenceStore(vm, new RefreshThenGetUserStateUseCase(new ResetPaymentUseCase(parkingApiProvider.get()), new GetUserStateUseCase(userApiProvider.get())));
            ListMembersInjector.injectFenceStore(vm, new MigrationCompletedUseCase(userApiProvider.get()));
            ListMembersInjector.injectNetworkStore(vm, new LeaderBoardProfileUseCase(imageApiProvider.get()));
            ListMembersInjector.injectCacheStore(vm, new ScanQrCodeUseCase(deviceApiProvider.get(), userApiProvider.get()));
            ListMembersInjector.injectSyncStore(vm, new AttachStripeSourceUseCase(parkingApiProvider.get(), userApiProvider.get()));
            ListMembersInjector.injectErrorStore(vm, new PayFineUseCase(deviceApiProvider.get(), userApiProvider.get()));
            ListMembersInjector.injectStatusStore(vm, new PairDeviceUseCase(deviceApiProvider.get(), userApiProvider.get()));
        });
        // Same base injection as the rider map, then three trucker members. MainDetailInjector,
        // like MainTabInjector, must accept a MainMapViewModel subtype for the shared helper call
        // to compile.
        map.put(DeviceMapViewModel.class, () -> (MainDetailInjector) vm -> {
            injectMainMapViewModel(vm);
            DeviceMapViewModelInjector.injectDisableTruckModeUseCase(vm, new DisableTruckModeUseCase(profileApiProvider.get(), userApiProvider.get()));
            DeviceMapViewModelInjector.injectGetDeviceUseCase(vm, new GetDeviceByIdUseCase(deviceApiProvider.get()));
            DeviceMapViewModelInjector.injectMakeDeviceActionUseCase(vm, new DeviceActionUseCase(deviceApiProvider.get()));
        });
        // payments: the screens written for update card, Clipper link and history
        map.put(UpdateCardViewModel.class, () -> (UpdateCardInjector) vm -> vm.refreshUserUseCase = new RefreshUserUseCase(userApiProvider.get()));
        // This entry and the UpdateCardViewModel one before it set public fields on the view model
        // directly instead of calling static inject methods.
        map.put(LinkClipperCardViewModel.class, () -> (ClipperLinkInjector) vm -> vm.addClipperCardUseCase = new AddClipperCardUseCase(subscriptionApiProvider.get(), userApiProvider.get()));
        // The history screen gets the payment repository itself rather than a use case; it is the
        // memoized instance that every payment use case wraps.
        map.put(PaymentHistoryViewModel.class, () -> (HistoryPresenterInjector) vm -> vm.paymentRepository = parkingApiProvider.get());
        map.put(PaymentMethodCheckViewModel.class, () -> (ItemProvider<PaymentMethodCheckViewModel>) vm -> { });
        // Adding a rider uses UserApi, while the age-verification check runs over the geofence
        // repository.
        map.put(AddRiderViewModel.class, () -> (ItemProvider<AddRiderViewModel>) vm -> {
            AddRiderViewModelInjector.injectAddFrequentRiderUseCase(vm, new AddFrequentUserUseCase(userApiProvider.get()));
            AddRiderViewModelInjector.injectIdVerificationAction(vm, AnalyticsTrackerFactory.provideAnalyticsTracker());
            AddRiderViewModelInjector.injectFeatureSettingsAction(vm, SettingsNavigatorFactory.provideSettingsNavigator());
            AddRiderViewModelInjector.injectAgeVerificationUseCase(vm, new IsAgeVerificationRequired(geofenceApiProvider.get()));
        });
        // other areas: one group per area below, each entry newing the use cases from the
        // providers above (navigators: the app.di *Factory providers over AppModule)
        return map;
    }

    /**
     * Both renting checks take the same GeofenceApi. Each call returns a new composite, so no two
     * callers share a RentingStateUseCase.
     */
    private RentingStateUseCase rentingStateUseCase() {
        GeofenceApi geofences = geofenceApiProvider.get();
        return new RentingStateUseCase(new IsDefaultRentingEnabledUseCase(geofences), new IsGotchaBikeRentingEnabledUseCase(geofences));
    }

    /** The members every map view model has (MainMapViewModel's), shared by the rider's and the trucker's. */
    private void injectMainMapViewModel(MainMapViewModel vm) {
        // Pulls each shared repository once into locals; because they are memoized, these are the
        // same objects the other entries see.
        BoltState state = appStateProvider.get();
        GeofenceApi geofences = geofenceApiProvider.get();
        UserApi users = userApiProvider.get();
        // A new FusedLocationSource for each injected map view model, built on the component's
        // context; GeofenceSelectionUseCase and SelectGeofenceUseCase share it.
        GeofenceLocator locator = new FusedLocationSource(context);
        // One UpdateCityGeofenceUseCase is shared: SelectGeofenceUseCase receives it, and it is
        // also injected as the view model's api client at the end.
        UpdateCityGeofenceUseCase updateCity = new UpdateCityGeofenceUseCase(geofences);
        // Combines the state, an area updater, a sub-geofence lookup, the city updater, the
        // geofence repository and the locator. The same instance is wrapped by
        // GeofenceSelectionUseCase and injected below as the alarm scheduler, so both paths act
        // through one object.
        SelectGeofenceUseCase selectGeofence = new SelectGeofenceUseCase(state, new UpdateCurrentAreaGeofenceUseCase(users, state),
                new GetSubGeofencesUseCase(state, geofences), updateCity, geofences, locator);
        ChooseAreaMembersInjector.injectSessionStore(vm, new GeofenceSelectionUseCase(state, new GetGeofencesUseCase(geofences), selectGeofence, locator));
        ChooseAreaMembersInjector.injectLocationTracker(vm, NavigationHelperFactory.provideNavigationHelper());
        ChooseAreaMembersInjector.injectBleClient(vm, MapSettingsFactory.provideMapSettings());
        ChooseAreaMembersInjector.injectDeviceRepository(vm, new MapLocationUrlUseCase());
        // RentingAttributesUseCase gets its own RentingStateUseCase from rentingStateUseCase().
        ChooseAreaMembersInjector.injectMapConfig(vm, new RentingAttributesUseCase(rentingStateUseCase(), geofences, users));
        ChooseAreaMembersInjector.injectGeoService(vm, new SafetyPagesUseCase(geofences));
        ChooseAreaMembersInjector.injectSettings(vm, new GetUserStateUseCase(users));
        // welcomeMessageUseCase() creates yet another RentingStateUseCase, so nothing built here
        // is shared with the Settings entry.
        ChooseAreaMembersInjector.injectRideTimer(vm, welcomeMessageUseCase());
        // Takes the two renting checks directly rather than a RentingStateUseCase, newly created
        // over the same geofence repository, alongside the server, user and device repositories.
        ChooseAreaMembersInjector.injectPrefs(vm, new VehicleRentingUpdateUseCase(new IsDefaultRentingEnabledUseCase(geofences),
                new IsGotchaBikeRentingEnabledUseCase(geofences), serverApiProvider.get(), users, deviceApiProvider.get()));
        ChooseAreaMembersInjector.injectAlarmScheduler(vm, selectGeofence);
        // ClaimBucksUseCase is handed its own RefreshBucksUseCase; both, and the FetchBucksUseCase
        // below, run over the same settingsStoreProvider repository.
        ChooseAreaMembersInjector.injectRentalStore(vm, new ClaimBucksUseCase(settingsStoreProvider.get(), new RefreshBucksUseCase(settingsStoreProvider.get())));
        ChooseAreaMembersInjector.injectCredentials(vm, new FetchBucksUseCase(settingsStoreProvider.get()));
        ChooseAreaMembersInjector.injectTokenCache(vm, new CheckInDeviceUseCase(deviceApiProvider.get(), users));
        ChooseAreaMembersInjector.injectApiClient(vm, updateCity);
        ChooseAreaMembersInjector.injectAppState(vm, new UpdateSeenMessagesUseCase(users));
    }

    /**
     * A new WelcomeMessageUseCase on every call, each with a new RentingStateUseCase, over the
     * shared user and geofence repositories.
     */
    private WelcomeMessageUseCase welcomeMessageUseCase() {
        return new WelcomeMessageUseCase(rentingStateUseCase(), userApiProvider.get(), geofenceApiProvider.get());
    }

    /**
     * The fragments and services that call AndroidInjection / AndroidSupportInjection, keyed by
     * class; each factory's injector calls the target's existing static inject methods.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        // Built only from inject(MainApplication) in this class. Each value is a provider of an
        // AndroidInjector.Factory whose create returns an injector. The instance given to create
        // is not used; members are set on the instance passed to inject, and presenters come from
        // static provider methods on every injection.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        // splash and onboarding
        map.put(SplashFragment.class, () -> (AndroidInjector.Factory<SplashFragment>) f -> x ->
                SplashFragmentInjector.injectSplashDelegate(x, SplashPresenterProvider.provideSplashPresenter()));
        // The four onboarding fragments each call provideOnboardingPresenter() separately, so
        // whether they share a presenter is up to that provider.
        map.put(OnboardingInitialFragment.class, () -> (AndroidInjector.Factory<OnboardingInitialFragment>) f -> x ->
                OnboardingInitialFragmentMembersInjector.injectViewModel(x, OnboardingPresenterProvider.provideOnboardingPresenter()));
        map.put(VerifyPhoneNumberFragment.class, () -> (AndroidInjector.Factory<VerifyPhoneNumberFragment>) f -> x ->
                VerifyPhoneNumberFragmentInjector.injectOnboardingDelegate(x, OnboardingPresenterProvider.provideOnboardingPresenter()));
        map.put(CreateProfileFragment.class, () -> (AndroidInjector.Factory<CreateProfileFragment>) f -> x ->
                CreateProfileFragmentInjector.injectOnboardingDelegate(x, OnboardingPresenterProvider.provideOnboardingPresenter()));
        map.put(CorporateAccessFragment.class, () -> (AndroidInjector.Factory<CorporateAccessFragment>) f -> x ->
                CorporateAccessFragmentInjector.injectOnboardingDelegate(x, OnboardingPresenterProvider.provideOnboardingPresenter()));
        // settings and leaderboard
        map.put(SettingsFragment.class, () -> (AndroidInjector.Factory<SettingsFragment>) f -> x ->
                SettingsFragmentMembersInjector.injectSettingsDelegate(x, SettingsPresenterProvider.provideSettingsPresenter()));
        // LeaderBoardSettingsFragment is injected through PictureSourceDialogInjector with the
        // object provided by LeaderboardListModule's INSTANCE.
        map.put(LeaderBoardSettingsFragment.class, () -> (AndroidInjector.Factory<LeaderBoardSettingsFragment>) f -> x ->
                PictureSourceDialogInjector.injectDependency(x, LeaderboardListModule.INSTANCE.provide()));
        // qr code, ride history, parking zones
        map.put(EnterQrCodeFragment.class, () -> (AndroidInjector.Factory<EnterQrCodeFragment>) f -> x ->
                EnterQrCodeFragment_MembersInjector.injectQrCodeDelegate(x, QrCodeProvider.provide()));
        // ScanQrCodeFragment goes through QrCodeScannerFragment_MembersInjector, while
        // EnterQrCodeFragment uses its own injector; both get a delegate from QrCodeProvider.
        map.put(ScanQrCodeFragment.class, () -> (AndroidInjector.Factory<ScanQrCodeFragment>) f -> x ->
                QrCodeScannerFragment_MembersInjector.injectQrCodeDelegate(x, QrCodeProvider.provide()));
        // The ride-history list and details fragments take their delegates from the same presenter
        // provider method.
        map.put(RideHistoryFragment.class, () -> (AndroidInjector.Factory<RideHistoryFragment>) f -> x ->
                RideHistoryFragmentInjector.injectRideHistoryDelegate(x, RideHistoryPresenterProvider.provideRideHistoryPresenter()));
        map.put(RideHistoryDetailsFragment.class, () -> (AndroidInjector.Factory<RideHistoryDetailsFragment>) f -> x ->
                RideHistoryDetailsFragmentInjector.injectRideHistoryDelegate(x, RideHistoryPresenterProvider.provideRideHistoryPresenter()));
        map.put(ParkingZonesFragment.class, () -> (AndroidInjector.Factory<ParkingZonesFragment>) f -> x ->
                ParkingZonesFragmentMembersInjector.injectParkingZonesDelegate(x, ZonesProvider.provide()));
        // DevicesFragment reuses ZonesProvider and an inject method named for parking zones, like
        // ParkingZonesFragment above.
        map.put(DevicesFragment.class, () -> (AndroidInjector.Factory<DevicesFragment>) f -> x ->
                DevicesFragmentMembersInjector.injectParkingZonesDelegate(x, ZonesProvider.provide()));
        // push notifications
        map.put(BoltFcmService.class, () -> (AndroidInjector.Factory<BoltFcmService>) f -> x ->
                BoltFcmServiceMembersInjector.injectNotificationsDelegate(x, CoreProvider.provide()));
        // Keys are classes only; the string-keyed table is supplied separately as empty.
        return map;
    }

    @Override
    public void inject(MainApplication application) {
        // Dagger's DispatchingAndroidInjector takes a class-keyed map and a string-keyed map. With
        // the string map empty, only classes listed in androidInjectorFactories find an injector,
        // and the fragment map is rebuilt on each inject call.
        DispatchingAndroidInjector<Object> androidInjector =
                DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        MainApplicationMembersInjector.injectAndroidInjector(application, androidInjector);
        // A new AppMembersInjector over the same context, separate from the dispatching injector
        // above.
        MainApplicationMembersInjector.injectCommonInjector(application, new AppMembersInjector(context));
    }

    /**
     * The only route to the constructor, reached through factory().
     */
    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context) {
            // Fails fast on a null context, before any provider captures it.
            Preconditions.checkNotNull(context);
            return new DaggerAppComponent(context);
        }
    }
}
