/*
 * Assembles top-up choices, legal links and user data from shared singletons. getTopUpItems pairs
 * each top-up amount from GeofenceConfig with the bonus value and badge at the same index, which
 * pickPrice and pickBadge take from the bonus list. getLegalUrl picks a BlogLinks URL by its type
 * and a user attribute flag. The user and user state are read from and written to FeatureFlags and
 * DataStorage, and both setters are synchronized on this store.
 */
package app.data.cache;

import app.core.util.BlogLinks;
import app.domain.extensions.UserDtoKt;
import app.intercom.FeatureFlags;
import app.intercom.GeofenceConfig;
import com.fentetix.bolt.domain.enums.LegalUrlType;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.account.TopUpItem;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class TopUpStore {

    public TopUpStore() {
    }

    /**
     * Badges depend only on position: index 1 gets MOST_POPULAR, index 2 gets BEST_VALUE, and any
     * other index gets none. Example: bonuses [0, 5, 10, 15] give null, MOST_POPULAR, BEST_VALUE
     * and null.
     */
    private final String pickBadge(List<Integer> list, int i) {
        String str = null;
        if (list != null) {
            // An empty or all-zero list yields no badge
            boolean allZero = true;
            for (Integer value : list) {
                if (value.intValue() != 0) {
                    allZero = false;
                    break;
                }
            }
            if (!allZero) {
                // An index past the end of the bonus list gives no badge, even at positions 1 or
                // 2.
                if (i >= list.size()) {
                    return null;
                }
                if (i != 1) {
                    if (i == 2) {
                        str = "BEST_VALUE";
                    }
                } else {
                    str = "MOST_POPULAR";
                }
            }
        }
        return str;
    }

    /**
     * Returns the bonus entry at the same index, zero entries included, once any entry is
     * non-zero. Example: [0, 5] gives 0 at index 0, 5 at index 1 and null at index 2.
     */
    private final Integer pickPrice(List<Integer> list, int i) {
        if (list != null) {
            // An empty or all-zero list yields no price
            boolean allZero = true;
            for (Integer value : list) {
                if (value.intValue() != 0) {
                    allZero = false;
                    break;
                }
            }
            if (!allZero) {
                if (i >= list.size()) {
                    return null;
                }
                return list.get(i);
            }
        }
        return null;
    }

    public final UserState2 getUserState() {
        return DataStorage.INSTANCE.getCurrentUserState();
    }

    /**
     * The feature-flag bit is read each time the Single is subscribed. The rental agreement is the
     * terms URL; any type other than the two listed (the charger agreement) takes the help URL.
     */
    public final Single<String> getLegalUrl(final LegalUrlType legalUrlType) {
        Intrinsics.checkNotNullParameter(legalUrlType, "urlType");
        Single<String> fromCallable = Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                boolean attributeFlag = UserDtoKt.hasAttributeFlag(FeatureFlags.INSTANCE.getUser());
                LegalUrlType type = legalUrlType;
                String url;
                // Every branch passes the same flag, so between types only the kind of link
                // differs.
                switch (type) {
                    case PRIVACY_POLICY_AND_TERMS:
                        url = BlogLinks.INSTANCE.getPrivacyUrl(attributeFlag);
                        break;
                    case RENTAL_AGREEMENT:
                        url = BlogLinks.INSTANCE.getTermsUrl(attributeFlag);
                        break;
                    default:
                        url = BlogLinks.INSTANCE.getHelpUrl(attributeFlag);
                        break;
                }

                return url;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026LoggedIn)\n        }\n    }");
        return fromCallable;
    }

    public final Single<List<TopUpItem>> getTopUpItems() {
        Single<List<TopUpItem>> fromCallable = Single.fromCallable(new Callable<List<TopUpItem>>() {
            @Override
            public List<TopUpItem> call() {
                GeofenceConfig geofenceConfig = GeofenceConfig.instance;
                List<Integer> stepThresholds = geofenceConfig.getTopUpAmounts();
                List<Integer> optionalThresholds = geofenceConfig.getTopUpBonusPercentages();
                Iterable<Integer> iterable = stepThresholds;
                // Sizes the list to the number of amounts when the source is a collection, and
                // otherwise starts with capacity 10; the result holds exactly one item per amount.
                ArrayList<TopUpItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator<Integer> it = iterable.iterator();

                for(int index = 0; it.hasNext(); ++index) {
                    Object item = it.next();
                    // Guards the running index against int overflow, throwing instead of letting
                    // it wrap negative.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    int n = ((Number)item).intValue();
                    // Example: amounts [10, 20, 50] with bonuses [0, 5, 10] yield (10, 0, no
                    // badge), (20, 5, MOST_POPULAR) and (50, 10, BEST_VALUE). With all bonuses
                    // zero, every item has a null bonus and no badge.
                    TopUpItem dto = new TopUpItem(n, pickPrice(optionalThresholds, index), pickBadge(optionalThresholds, index));
                    arrayList.add(dto);
                }

                return arrayList;
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …\n        topUpItems\n    }");
        return fromCallable;
    }

    public final UserDto getUser() {
        return FeatureFlags.INSTANCE.getUser();
    }

    /**
     * Deferred, so the attributes come from whichever user FeatureFlags holds at subscription.
     */
    public final Single<UserAttributesDto> getUserAttributes() {
        Single<UserAttributesDto> fromCallable = Single.fromCallable(new Callable<UserAttributesDto>() {
            @Override
            public UserAttributesDto call() {
                return FeatureFlags.INSTANCE.getUser().getAttributes();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026ger.user.attributes\n    }");
        return fromCallable;
    }

    /**
     * The synchronized keyword serializes this with setUserState on the same store instance; it
     * does not lock the singletons themselves.
     */
    public final synchronized void setUser(UserDto userDto) {
        Intrinsics.checkNotNullParameter(userDto, "user");
        FeatureFlags.INSTANCE.setUser(userDto, true);
    }

    public final synchronized void setUserState(UserState2 userState2) {
        Intrinsics.checkNotNullParameter(userState2, "userState");
        DataStorage.INSTANCE.setCurrentUserState(userState2);
    }
}
