package app.audio;

import android.content.Context;
import android.media.MediaPlayer;

public final class SoundPlayer {
    public static final SoundPlayer instance = new SoundPlayer();

    private SoundPlayer() {
    }

    /**
     * Each call creates a new player for the resource and starts it; an IllegalStateException is
     * swallowed so the sound is simply skipped.
     */
    public final void playSound(Context context, int soundResId) {
        try {
            // MediaPlayer.create returns null when the resource cannot be prepared, in which
            // case the sound is skipped.
            MediaPlayer mp = MediaPlayer.create(context, soundResId);
            if (mp == null) {
                return;
            }
            mp.setOnCompletionListener(player -> player.release());
            mp.start();
        } catch (IllegalStateException illegalStateException) {
            // a player in the wrong state just stays silent
        }
    }
}
