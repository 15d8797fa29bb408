package ns.com.chick;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The host's part: a device that decodes the sounds, and no Play Store to ask for a review.
 */
public final class Host {
    public static final int SOUND_MILLIS = 300;

    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
    }

    /** Lets the main looper's clock run on, so sounds end and animations finish. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
