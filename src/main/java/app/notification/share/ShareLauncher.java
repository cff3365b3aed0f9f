package app.notification.share;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a chooser that shares a subject and a text through the given intent.
 */
public final class ShareLauncher {

    private ShareLauncher() {
    }

    /**
     * Puts the subject and content into the intent as a plain-text ACTION_SEND and lets the user
     * pick the app, with the subject as the chooser title.
     */
    public static void launch(Context context, Intent intent, String subject, String content) {
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(intent, subject));
    }
}
