/*
 * Turns an install referrer string into a query-parameter map and delegates that map to
 * DeepLinkUseCase. The flag check, the flag write and the parsing run as soon as buildCompletable
 * is called. The delegated promo-code update stays deferred inside the Completable that
 * DeepLinkUseCase returns. Any parse failure is printed and swallowed as an already-completed
 * Completable.
 */
package app.deeplink.usecase;

import android.net.Uri;

import bolt.state.BoltState;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Applies install referrer query parameters once, guarded by the install-referrer-fetched flag.
 */
public final class InstallReferrerUseCase extends ParamCompletableUseCase<InstallReferrerUseCase.Params> {

    private final BoltState appConfig;

    private final DeepLinkUseCase parseDeepLinkUseCase;

    public InstallReferrerUseCase(BoltState appConfig, DeepLinkUseCase parseDeepLinkUseCase) {
        super();
        this.appConfig = appConfig;
        this.parseDeepLinkUseCase = parseDeepLinkUseCase;
    }

    @Override
    protected Completable buildCompletable(InstallReferrerUseCase.Params params) {
        Completable result;
        // Any call after the flag is set returns an already-completed Completable, so callers see
        // success without any parsing.
        if (appConfig.isInstallReferrerFetched()) {
            System.out.println("Install referrer has been already fetched");
            result = Completable.complete();
            return result;
        }
        // The flag is stored before parsing, so a failed parse is not retried
        appConfig.setInstallReferrerFetched(true);
        try {
            Uri deepLink = Uri.parse(params.getText());
            // Each distinct parameter name is paired with its first value; e.g. a query
            // c=A&c=B&x=1 yields {c=A, x=1}. An opaque URI makes getQueryParameterNames throw,
            // which lands in the catch below.
            Iterable names = deepLink.getQueryParameterNames();
            Iterable<String> parameterNames = names;
            // The list is presized to the name count, falling back to 10 when names is not a
            // Collection.
            Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10));
            Iterator iterator = parameterNames.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String it = (String) next;
                pairs.add(TuplesKt.to(it, deepLink.getQueryParameter(it)));
            }
            Map queryMap = MapsKt.toMap(pairs);
            result = parseDeepLinkUseCase.execute(new DeepLinkUseCase.Params(queryMap));
        } catch (Exception e) {
            System.out.println(e.getMessage());
            result = Completable.complete();
        }
        return result;
    }

    public static final class Params {

        private final String text;

        public Params(String text) {
            this.text = text;
        }

        public final String getText() {
            return text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Params) {
                    final Params other = (Params) obj;
                    if (Intrinsics.areEqual(text, other.text)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final String value = text;
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(text=" + text + ")";
        }
    }
}
