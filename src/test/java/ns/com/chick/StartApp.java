package ns.com.chick;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ns.com.englishforkids.R;

/**
 * Starts the app from its launcher under Robolectric and writes a picture of each screen it
 * reaches to target/screens. Run it with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.prepare();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("Wrote " + Host.screenshot(splash.get(), "1-splash"));

        // The host's part: the video plays to its end
        VideoView video = splash.get().findViewById(R.id.myvideoview);
        shadowOf(video).getOnCompletionListener().onCompletion(null);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.idle(500);
        System.out.println("Wrote " + Host.screenshot(main, "2-main"));
    }
}
