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
    private final Context context;
    private final Provider<Context> contextProvider;
    private final Provider<ApiHolder> apiHolderProvider;
    private final Provider<BoltState> appStateProvider;

    // Repositories, bound to the app.api interfaces by RepositoryModule.
    private final Provider<AccountApi> accountApiProvider;
    private final Provider<SettingsStore> settingsStoreProvider;
    private final Provider<SubscriptionApi> subscriptionApiProvider;
    private final Provider<RideHistoryApi> rideHistoryApiProvider;
    private final Provider<DeviceApi> deviceApiProvider;
    private final Provider<LockApi> lockApiProvider;
    private final Provider<GeofenceApi> geofenceApiProvider;
    private final Provider<ImageApi> imageApiProvider;
    private final Provider<ParkingApi> parkingApiProvider;
    private final Provider<CatalogApi> catalogApiProvider;
    private final Provider<ServerApi> serverApiProvider;
    private final Provider<ReportApi> reportApiProvider;
    private final Provider<ProfileApi> profileApiProvider;
    private final Provider<UserApi> userApiProvider;

    private DaggerAppComponent(Context context) {
        this.context = context;
        this.contextProvider = InstanceFactory.create(context);
        this.apiHolderProvider = DoubleCheck.provider(KeyValueStoreFactory.create());
        this.appStateProvider = DoubleCheck.provider(BucksCacheFactory.create());

        Provider<BoltState> state = appStateProvider;
        Provider<ApiHolder> api = apiHolderProvider;
        this.accountApiProvider = DoubleCheck.provider(AccountRepositoryFactory.create(
                DoubleCheck.provider(UserServiceFactory.create(api, state)),
                DoubleCheck.provider(CompanyCacheFactory.create(state))));
        this.settingsStoreProvider = DoubleCheck.provider(BucksRepositoryFactory.create(
                DoubleCheck.provider(ProfileServiceFactory.create(api)),
                DoubleCheck.provider(CouponCacheFactory.getInstance())));
        this.subscriptionApiProvider = DoubleCheck.provider(ClipperCardRepositoryFactory.create(
                DoubleCheck.provider(CardServiceFactory.create(api))));
        this.rideHistoryApiProvider = DoubleCheck.provider(DeviceMarketRepositoryFactory.create(
                DoubleCheck.provider(MarketServiceFactory.create(api))));
        this.deviceApiProvider = DoubleCheck.provider(DeviceRepositoryFactory.create(
                DoubleCheck.provider(DeviceServiceFactory.create(api)),
                DoubleCheck.provider(DeviceCacheFactory.getInstance())));
        this.lockApiProvider = DoubleCheck.provider(EmailRepositoryFactory.create(
                DoubleCheck.provider(EmailServiceFactory.create(api))));
        Provider<app.data.cache.GeofenceStore> geofenceStore = DoubleCheck.provider(GeofenceStoreProvider.create(state));
        this.geofenceApiProvider = DoubleCheck.provider(app.di.repository.GeofenceRepositoryFactory.create(
                DoubleCheck.provider(GeofenceRepositoryFactory.create(api, state, geofenceStore)),
                geofenceStore));
        Provider<app.data.cache.UserStateStore> userStateStore = DoubleCheck.provider(UserStateStoreProvider.create(state));
        this.imageApiProvider = DoubleCheck.provider(app.di.repository.LeaderBoardRepositoryFactory.create(
                DoubleCheck.provider(LeaderBoardRepositoryFactory.create(api, userStateStore)),
                userStateStore));
        this.parkingApiProvider = DoubleCheck.provider(app.di.repository.PaymentRepositoryFactory.create(
                contextProvider,
                DoubleCheck.provider(PaymentRepositoryFactory.create(api, state)),
                DoubleCheck.provider(LoyaltyStoreProvider.getInstance())));
        this.catalogApiProvider = DoubleCheck.provider(RideRepositoryFactory.create(
                DoubleCheck.provider(ReceiptRepositoryFactory.create(api))));
        this.serverApiProvider = DoubleCheck.provider(SessionRepositoryFactory.create(
                DoubleCheck.provider(ServerRepositoryFactory.create(api, state)),
                DoubleCheck.provider(ServerStoreProvider.create(state))));
        this.reportApiProvider = DoubleCheck.provider(ConfigFactory.create(
                DoubleCheck.provider(SurveyRepositoryFactory.create(api))));
        this.profileApiProvider = DoubleCheck.provider(SettingsFactory.create(
                DoubleCheck.provider(BoltRepositoryFactory.create(api))));
        this.userApiProvider = DoubleCheck.provider(RepositoryFactory.create(
                DoubleCheck.provider(AccountServiceFactory.create(api)),
                DoubleCheck.provider(TopUpStoreProvider.getInstance())));
    }

    public static AppComponent.Factory factory() {
        return new Factory();
    }

    /**
     * One entry per view model / presenter that BaseViewModel injects through the common injector,
     * keyed by its runtime class. Each factory hands back the target's existing MembersInjector.
     */
    @Override
    public Map<Class<?>, ItemProvider.Factory> getViewModelFactories() {
        Map<Class<?>, ItemProvider.Factory> map = new HashMap<>();
        // onboarding
        map.put(CorporateAccessViewModel.class, () -> (ItemProvider<CorporateAccessViewModel>) vm ->
                CorporateAccessViewModelInjector.injectRedeemUseCase(vm, new VerifyCodeUseCase(userApiProvider.get())));
        map.put(VerifyPhoneViewModel.class, () -> (ItemProvider<VerifyPhoneViewModel>) vm -> {
            VerifyPhoneViewModelMembersInjector.injectGetAccountCompanyUseCase(vm, new GetCompanyUseCase(accountApiProvider.get()));
            VerifyPhoneViewModelMembersInjector.injectSignInWithPhoneNumberUseCase(vm, new SendPhoneCodeUseCase(accountApiProvider.get()));
            VerifyPhoneViewModelMembersInjector.injectVerifyPhoneNumberUseCase(vm, new VerifyPhoneNumberUseCase(accountApiProvider.get(), userApiProvider.get(), serverApiProvider.get()));
        });
        map.put(OnboardingInitialViewModel.class, () -> (ItemProvider<OnboardingInitialViewModel>) vm -> {
            OnboardingInitialViewModelMembersInjector.injectSignInWithPhoneNumberUseCase(vm, new SendPhoneCodeUseCase(accountApiProvider.get()));
            OnboardingInitialViewModelMembersInjector.injectGetAccountCompanyUseCase(vm, new GetCompanyUseCase(accountApiProvider.get()));
        });
        map.put(CreateProfileViewModel.class, () -> (ItemProvider<CreateProfileViewModel>) vm ->
                CreateProfileViewModelInjector.injectCreateProfileUseCase(vm, new CreateProfileUseCase(accountApiProvider.get(), serverApiProvider.get(), userApiProvider.get())));
        map.put(CodeVerificationViewModel.class, () -> (ItemProvider<CodeVerificationViewModel>) vm -> {
            CodeVerificationViewModelInjector.injectLoggedInUserSendVerificationSmsUseCase(vm, new UpdatePhoneNumberUseCase(userApiProvider.get()));
            CodeVerificationViewModelInjector.injectLoggedInUserVerifyNumberUseCase(vm, new VerifyPhoneCodeUseCase(userApiProvider.get()));
            CodeVerificationViewModelInjector.injectSendEmailVerificationCodeUseCase(vm, new SendEmailVerificationCodeUseCase(lockApiProvider.get()));
            CodeVerificationViewModelInjector.injectVerifyEmailUseCase(vm, new VerifyEmailCodeUseCase(lockApiProvider.get()));
        });
        map.put(LoggedInUserPhoneVerificationViewModel.class, () -> (ItemProvider<LoggedInUserPhoneVerificationViewModel>) vm ->
                LoggedInUserPhoneVerificationViewModelInjector.injectLoggedInUserSendVerificationSmsUseCase(vm, new UpdatePhoneNumberUseCase(userApiProvider.get())));
        map.put(TestUserViewModel.class, () -> (ItemProvider<TestUserViewModel>) vm -> { });
        // splash
        map.put(SplashViewModel.class, () -> (ItemProvider<SplashViewModel>) vm -> {
            DeepLinkUseCase deepLinkUseCase = new DeepLinkUseCase(appStateProvider.get());
            SplashViewModelInjector.injectVerifyServerSessionUseCase(vm, new VerifyServerSessionUseCase(serverApiProvider.get(), appStateProvider.get()));
            SplashViewModelInjector.injectIsCurrentServerCorporateUseCase(vm, new SessionCorporateUseCase(serverApiProvider.get()));
            SplashViewModelInjector.injectParseDeepLinkUseCase(vm, deepLinkUseCase);
            SplashViewModelInjector.injectCheckInstallReferrerUseCase(vm, new InstallReferrerUseCase(appStateProvider.get(), deepLinkUseCase));
        });
        // payment
        map.put(AddPaymentMethodViewModel.class, () -> (ItemProvider<AddPaymentMethodViewModel>) vm ->
                AddPaymentMethodViewModel_MembersInjector.injectAddPaymentMethodUseCase(vm, new AddPaymentCardUseCase(parkingApiProvider.get())));
        // settings
        map.put(UpdateAccountViewModel.class, () -> (ItemProvider<UpdateAccountViewModel>) vm ->
                UpdateAccountViewModelInjector.injectUpdateAccountUseCase(vm, new UpdateAccountUseCase(userApiProvider.get())));
        map.put(SettingsViewModel.class, () -> (ItemProvider<SettingsViewModel>) vm -> {
            SettingsViewModelMembersInjector.injectFeatureKeySettingsAction(vm, new SettingsRouterInstaller());
            SettingsViewModelMembersInjector.injectGetWelcomeMessageUseCase(vm, welcomeMessageUseCase());
            SettingsViewModelMembersInjector.injectLogOutUseCase(vm, new FetchCurrentUserUseCase(serverApiProvider.get(), userApiProvider.get()));
            SettingsViewModelMembersInjector.injectUpdateCurrentAreaGeofenceUseCase(vm, new UpdateCurrentAreaGeofenceUseCase(userApiProvider.get(), appStateProvider.get()));
        });
        map.put(LegalViewModel.class, () -> (ItemProvider<LegalViewModel>) vm ->
                LegalViewModelMembersInjector.injectLegalUrlUseCase(vm, new LegalUrlUseCase(userApiProvider.get())));
        map.put(TermsViewModel.class, () -> (ItemProvider<TermsViewModel>) vm ->
                TermsViewModelInjector.injectLegalUrlUseCase(vm, new LegalUrlUseCase(userApiProvider.get())));
        // bucks, leaderboard, loyalty
        map.put(PromoCodeViewModel.class, () -> (ItemProvider<PromoCodeViewModel>) vm -> {
            PromoCodeViewModel_MembersInjector.injectRedeemPromoCodeUseCase(vm, new ApplyPromoCodeUseCase(settingsStoreProvider.get()));
            PromoCodeViewModel_MembersInjector.injectGetReferralCouponUseCase(vm, new GetBucksUseCase(settingsStoreProvider.get()));
        });
        map.put(LeaderBoardViewModel.class, () -> (ItemProvider<LeaderBoardViewModel>) vm -> {
            LeaderBoardViewModelInjector.injectGetLeaderBoardUseCase(vm, new ForceRefreshLeaderBoardUseCase(imageApiProvider.get()));
            LeaderBoardViewModelInjector.injectFollowUserUseCase(vm, new FollowUserUseCase(imageApiProvider.get()));
        });
        map.put(MyLeaderBoardProfileViewModel.class, () -> (ItemProvider<MyLeaderBoardProfileViewModel>) vm -> {
            MyLeaderBoardProfileViewModelInjector.injectIsOptedInUseCase(vm, new CheckLeaderBoardEnabledUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectGetMyLeaderBoardProfileUseCase(vm, new GetCachedLeaderBoardUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectUpdateAvatarUseCase(vm, new UploadAvatarUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectUpdateNameUseCase(vm, new SearchLeaderBoardUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectUpdateOptedInUseCase(vm, new UpdateOptInStatusUseCase(imageApiProvider.get()));
            MyLeaderBoardProfileViewModelInjector.injectClearProfileCacheUseCase(vm, new FollowUserUseCase(imageApiProvider.get()));
        });
        map.put(LeaderBoardSharedViewModel.class, () -> (ItemProvider<LeaderBoardSharedViewModel>) vm -> { });
        map.put(LoyaltyInfoViewModel.class, () -> (ItemProvider<LoyaltyInfoViewModel>) vm ->
                LoyaltyInfoViewModelMembersInjector.injectGetLoyaltyStatsUseCase(vm, new GetLoyaltyStatsUseCase(userApiProvider.get())));
        map.put(LoyaltyRewardViewModel.class, () -> (ItemProvider<LoyaltyRewardViewModel>) vm ->
                LoyaltyRewardViewModelMembersInjector.injectGetLoyaltyStatsUseCase(vm, new GetLoyaltyStatsUseCase(userApiProvider.get())));
        // trucker
        map.put(AddScooterToCategoryViewModel.class, () -> (ItemProvider<AddScooterToCategoryViewModel>) vm ->
                AddScooterToCategoryViewModelInjector.injectUseCase(vm, new ReportScooterUseCase(profileApiProvider.get())));
        map.put(ScooterViewModel.class, () -> (ItemProvider<ScooterViewModel>) vm -> {
            ScooterViewModelInjector.setScooterInfoUseCase(vm, new GetScooterByQrUseCase(profileApiProvider.get()));
            ScooterViewModelInjector.setRefreshScooterUseCase(vm, new ReleaseScooterUseCase(profileApiProvider.get()));
            ScooterViewModelInjector.setRingDeviceUseCase(vm, new CheckInDeviceUseCase(deviceApiProvider.get(), userApiProvider.get()));
        });
        // other areas: one group per area below, each entry newing the use cases from the
        // providers above (navigators: AppModule.INSTANCE.provide*(), see AppModule)
        return map;
    }

    private WelcomeMessageUseCase welcomeMessageUseCase() {
        GeofenceApi geofences = geofenceApiProvider.get();
        return new WelcomeMessageUseCase(new RentingStateUseCase(new IsDefaultRentingEnabledUseCase(geofences),
                new IsGotchaBikeRentingEnabledUseCase(geofences)), userApiProvider.get(), geofences);
    }

    /**
     * The fragments and services that call AndroidInjection / AndroidSupportInjection, keyed by
     * class; each factory's injector calls the target's existing static inject methods.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> androidInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        // splash and onboarding
        map.put(SplashFragment.class, () -> (AndroidInjector.Factory<SplashFragment>) f -> x ->
                SplashFragmentInjector.injectSplashDelegate(x, SplashPresenterProvider.provideSplashPresenter()));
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
        map.put(LeaderBoardSettingsFragment.class, () -> (AndroidInjector.Factory<LeaderBoardSettingsFragment>) f -> x ->
                PictureSourceDialogInjector.injectDependency(x, LeaderboardListModule.INSTANCE.provide()));
        return map;
    }

    @Override
    public void inject(MainApplication application) {
        DispatchingAndroidInjector<Object> androidInjector =
                DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), Collections.emptyMap());
        MainApplicationMembersInjector.injectAndroidInjector(application, androidInjector);
        MainApplicationMembersInjector.injectCommonInjector(application, new AppMembersInjector(context));
    }

    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context) {
            Preconditions.checkNotNull(context);
            return new DaggerAppComponent(context);
        }
    }
}
