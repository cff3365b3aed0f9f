package com.fentetix.bolt.splash.presentation;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;

import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import analytics.Analytics;
import app.livedata.SingleLiveEvent;
import bolt.state.BoltState;
import app.usecase.base.ParamCompletableUseCase;
import app.usecase.base.SingleUseCase;
import app.core.feature.domain.usecase.session.VerifyServerSessionUseCase;
import app.resources.extra.ErrorIds;
import app.deeplink.usecase.DeepLinkUseCase;
import app.deeplink.usecase.InstallReferrerUseCase;
import app.deeplink.usecase.SessionCorporateUseCase;

import com.fentetix.bolt.domain.enums.AppType;
import com.fentetix.bolt.domain.exceptions.ResponseException;
import com.fentetix.bolt.domain.model.UserDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Runs the startup checks: server session verification, the corporate check, deep link parsing and
 * clipboard referrer lookup.
 */
public final class SplashViewModel extends BaseViewModel {
    private final SingleLiveEvent<Boolean> loggedIn = new SingleLiveEvent<>();

    public VerifyServerSessionUseCase verifyServerSessionUseCase;

    public SessionCorporateUseCase isCurrentServerCorporateUseCase;

    public DeepLinkUseCase parseDeepLinkUseCase;

    public InstallReferrerUseCase checkInstallReferrerUseCase;

    public final SingleLiveEvent<Boolean> getLoggedIn() {
        return loggedIn;
    }

    public SplashViewModel(Application application) {
        super(application);
    }

    // Accessors used by the callbacks in verifyServerSession.
    public static final BoltState getUserSession(SplashViewModel viewModel) {
        return viewModel.getUiService();
    }

    public static final ResponseException toResponseException(SplashViewModel viewModel, int messageId) {
        return viewModel.createResponseException(messageId);
    }

    public final void startVerification(String appVersion, AppType appType, boolean isSAAS) {
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(appType, "appType");

        verifyServerSession(appVersion, appType, isSAAS);
    }

    private void verifyServerSession(String appVersion, AppType appType, boolean isSAAS) {
        final Ref.BooleanRef isCorporate = new Ref.BooleanRef();
        // Starts true so that when the corporate check is skipped, the login result depends only
        // on the connection state.
        isCorporate.element = true;

        // The null with mask 4 leaves the third parameter at its default.
        VerifyServerSessionUseCase.Params params = new VerifyServerSessionUseCase.Params(appVersion, appType, null, 4, null);
        // The corporate check runs only after verification completes; a failure in either step
        // goes to ErrorAction and skips the flag update.
        Completable singleCompletable = verifyServerSessionUseCase.execute(params)
                .andThen(checkIfCorporate(isSAAS).map(new CorporateFlagSetter<>(isCorporate)).ignoreElement());
        Intrinsics.checkNotNullExpressionValue(singleCompletable, "verifyServerSessionUseCa\u2026reElement()\n            )");

        final class SuccessAction extends Lambda implements Function0 {
            @Override
            public Unit invoke() {
                handleSuccess();
                return Unit.INSTANCE;
            }

            public final void handleSuccess() {
                UserDto user = getUserSession(SplashViewModel.this).getUser();
                if (user != null) {
                    Analytics.INSTANCE.setUserId(user.getId());
                    Analytics.INSTANCE.setUserEmail(user.getEmail());
                }

                // Example: a connected session on a server that is not corporate still gives false
                // and takes the open path.
                Boolean loggedIn = isCorporate.element && getUserSession(SplashViewModel.this).isConnected();
                getLoggedIn().setValue(loggedIn);
            }

            SuccessAction() {
                super(0);
            }
        }

        final class ErrorAction extends Lambda implements Function1 {
            public final void invoke(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // Errors that are not ResponseException are wrapped in a generic one, so showError
                // always gets a ResponseException.
                getErrorLiveData().setValue(e instanceof ResponseException
                        ? (ResponseException) e
                        : toResponseException(SplashViewModel.this, ErrorIds.errorTitle));
            }

            @Override
            public Object invoke(Object p1) {
                invoke((Throwable) p1);
                return Unit.INSTANCE;
            }

            ErrorAction() {
                super(1);
            }
        }

        BaseViewModel.subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(singleCompletable), 0, new SuccessAction(), new ErrorAction(), 1, null);
    }

    /**
     * Non-SaaS builds skip the server call and count as corporate.
     */
    private Single<Boolean> checkIfCorporate(boolean isSAAS) {
        Single<Boolean> checkIfCorporate;
        if (!isSAAS) {
            Single<Boolean> single = Single.just(Boolean.TRUE);
            Intrinsics.checkNotNullExpressionValue(single, "Single.just(true)");
            checkIfCorporate = single;
        } else {
            SingleUseCase<Boolean> singleUseCase = isCurrentServerCorporateUseCase;
            if (singleUseCase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("isCurrentServerCorporateUseCase");
            }
            checkIfCorporate = singleUseCase.execute();
        }
        return checkIfCorporate;
    }

    public final void parseDeepLink(Uri deepLink) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Set<String> queryNames = deepLink.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryNames, "deepLink.queryParameterNames");
        Iterable names = queryNames;
        // The size hint of 10 is only used when the names are not a Collection.
        Collection pairs = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10)));

        for (Object item : names) {
            String name = (String) item;
            String value = deepLink.getQueryParameter(name);
            Pair pair = TuplesKt.to(name, value);
            pairs.add(pair);
        }
        // A parameter with no value maps to null; names come from a Set, so there are no duplicate
        // keys.
        Map<String, String> params = MapsKt.toMap((List<? extends Pair<? extends String, ? extends String>>) pairs);
        ParamCompletableUseCase<DeepLinkUseCase.Params> completableUseCase = parseDeepLinkUseCase;
        if (completableUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parseDeepLinkUseCase");
        }
        BaseViewModel.subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(completableUseCase.execute(new DeepLinkUseCase.Params(params))), 0, null, null, 7, null);
    }

    public final void checkClipboardReferrer() {
        Object systemService = getContext().getSystemService("clipboard");
        String referrer = null;
        ClipboardManager manager = (ClipboardManager) (systemService instanceof ClipboardManager ? systemService : null);

        if (manager == null) {
            timber.log.Timber.e("Clipboard manager is null");
            return;
        }

        ClipData primaryClip = manager.getPrimaryClip();
        // Returns early when there is no clip or the clip is empty.
        if ((primaryClip != null ? primaryClip.getItemCount() : 0) <= 0) {
            return;
        }

        // Reads the primary clip again; it may have changed since the check above, so it is
        // null-checked again.
        ClipData clip = manager.getPrimaryClip();
        if (clip != null) {
            // Only the first item's text is used; non-text clips give no referrer.
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                CharSequence text = item.getText();
                if (text != null) {
                    referrer = text.toString();
                }
            }
        }

        // Any non-null clipboard text is sent as a referrer, including empty text, on every focus
        // gain.
        if (referrer != null) {
            ParamCompletableUseCase<InstallReferrerUseCase.Params> completableUseCase = checkInstallReferrerUseCase;
            if (completableUseCase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("checkInstallReferrerUseCase");
            }
            BaseViewModel.subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(completableUseCase.execute(new InstallReferrerUseCase.Params(referrer))), 0, null, null, 7, null);
        }
    }
}
