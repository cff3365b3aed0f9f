package app.core.util;

import bolt.state.BoltPreferences;
import kotlin.text.StringsKt;

public final class ApiIdentity {

    // A device-based identity is used unless a remembered test user with a non-production email is configured.
    public static final String resolveIdentity(String androidId, BoltPreferences testUserConfig, String prodUrl) {
        String password = testUserConfig.getPassword();
        String email = testUserConfig.getEmail();

        boolean forceNewUser = StringsKt.isBlank(email) || email.equals(prodUrl) ||
                !testUserConfig.isRemember() || StringsKt.isBlank(password);
        return forceNewUser ? "BoltV3" + androidId : password;
    }

}
