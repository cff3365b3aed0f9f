/*
 * Callback for sharing, given the Context and Intent to use plus subject and content strings.
 */
package app.state.view.callback;

import android.content.Context;
import android.content.Intent;

public interface OnShareIntent {

    void onShareIntent(
            final Context context,
            final Intent intent,
            final String subject,
            final String content
    );
}
