package ns.com.chick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import b.a.a.a.a.i;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.BackgroundMusic;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The host's part: a device that decodes the sounds, and no Play Store to ask for a review.
 * Also pictures of the screens.
 */
public final class Host {
    public static final int SOUND_MILLIS = 300;

    public static void prepare() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MILLIS, 0));
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE");
        // The app's static state outlives a test: each starts as a new launch
        BackgroundMusic.player = null;
        BackgroundMusic.playing = false;
        i.setPaidForTest(false);
        AppHelper.resetOnLaunch();
        AppHelper.updateActivityState();
    }

    /** Lets the main looper's clock run on, so sounds end and animations finish. */
    public static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Draws what the activity's window shows into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    public static File screenshot(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
