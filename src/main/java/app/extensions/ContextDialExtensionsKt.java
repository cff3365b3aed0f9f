/*
 * Opens the dialer prefilled with a phone number using an ACTION_DIAL intent built from a tel:
 * URI; the call itself is left to the user.
 */
package app.extensions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ContextDialExtensionsKt {

    public static final void dialNumber(Context receiver, String phone) {
        Intrinsics.checkNotNullParameter(receiver, "$this$dialNumber");
        Intrinsics.checkNotNullParameter(phone, "phone");
        // The number is appended as given, e.g. 5551234 becomes tel:5551234.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        receiver.startActivity(intent);
    }
}
