/*
 * Persists login data in the SharedPreferences file "SPREF_BOLT_TEST_USER" for BoltPreferences.
 * Each setter writes one key through apply(), and each getter reads it back, returning "" or false
 * when unset. The email is stored under SPREF_ALTERNATIVE_MAIN_URL and the remember flag under
 * SPREF_USE_CUSTOM_TOKEN. setToken and getPassword share SPREF_CUSTOM_TOKEN, so getPassword
 * returns the last token saved.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import bolt.state.BoltPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences implements BoltPreferences {
    private final SharedPreferences prefs;
    public static final Companion Companion = new Companion(null);

    public AppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SPREF_BOLT_TEST_USER", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ER, Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    private final void saveString(String key, String value) {
        // Each save opens its own editor. apply() updates the in-memory values at once and writes
        // to disk in the background, so a following get already sees the new value.
        this.prefs.edit().putString(key, value).apply();
    }

    private final void saveBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    @Override // bolt.state.BoltPreferences
    public void setToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveString("SPREF_CUSTOM_TOKEN", value);
    }

    @Override // bolt.state.BoltPreferences
    public String getEmail() {
        String email = this.prefs.getString("SPREF_ALTERNATIVE_MAIN_URL", "");
        // Falls back to "" if getString yields null, so callers always get a string.
        return email != null ? email : "";
    }

    @Override // bolt.state.BoltPreferences
    public void setRemember(boolean value) {
        saveBoolean("SPREF_USE_CUSTOM_TOKEN", value);
    }

    @Override // bolt.state.BoltPreferences
    public String getPassword() {
        String string = this.prefs.getString("SPREF_CUSTOM_TOKEN", "");
        return string != null ? string : "";
    }

    @Override // bolt.state.BoltPreferences
    public void setEmail(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveString("SPREF_ALTERNATIVE_MAIN_URL", value);
    }

    @Override // bolt.state.BoltPreferences
    public boolean isRemember() {
        // Returns false when the flag was never saved.
        return this.prefs.getBoolean("SPREF_USE_CUSTOM_TOKEN", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
