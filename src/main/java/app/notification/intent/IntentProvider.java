/*
 * Declares one factory method that builds an Intent from a Context.
 */
package app.notification.intent;

import android.content.Context;
import android.content.Intent;

public interface IntentProvider {
    Intent createIntent(Context context);
}
