/*
 * Builds the common user-property map that Analytics computes once and caches: version name, a
 * shortened track token and the default locale. It reads the private Analytics fields through
 * their static accessors, so its result depends on whether initialize ran before the first read.
 */
package analytics;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Locale;
import java.util.Map;

final class CommonPropertiesInitializer extends Lambda<Map<String, String>> implements Function0<Map<String, String>> {
    public final static CommonPropertiesInitializer instance = new CommonPropertiesInitializer();

    CommonPropertiesInitializer() {
        super(0);
    }

    @Override
    public final Map<String, String> invoke() {
        Pair<String, String>[] pairs = new Pair[3];
        Analytics analytics = Analytics.instance;
        String versionName = Analytics.access$getVersionName$p(analytics);
        // Null values become empty strings, so the map holds no null values.
        String shortToken = "";
        pairs[0] = TuplesKt.to("version_name", versionName == null ? "" : versionName);
        String trackToken = Analytics.access$getTrackToken$p(analytics);
        if (trackToken != null) {
            // Keeps at most the first 11 characters; a shorter token is kept whole, so a
            // 5-character token stays 5 characters.
            String shortened = kotlin.text.StringsKt.take(trackToken, 11);
            if (shortened != null) {
                shortToken = shortened;
            }
        }

        pairs[1] = TuplesKt.to("tractoken", shortToken);
        // Locale.toString form such as en_US, taken when the map is built and not updated later.
        pairs[2] = TuplesKt.to("language_code", Locale.getDefault().toString());
        return MapsKt.mapOf(pairs);
    }
}
