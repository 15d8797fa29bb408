/*
 * Checks the launch path from the splash video to the main screen, both when the video completes
 * and when the splash is paused and resumed before the video ends. The completion listener is
 * called by hand because the host does not play the video.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ns.com.chick.helper.PreferenceHelper;
import ns.com.englishforkids.R;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashVideoEndsOnTheMainScreenWithTheCategories() {
        Host.prepare();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        VideoView video = splash.get().findViewById(R.id.myvideoview);
        // The video URI points at the splash raw resource inside the app's own package.
        assertEquals("android.resource://ns.com.englishforkids/" + R.raw.splash, shadowOf(video).getVideoURIString());

        // Calling the completion listener with a null player runs what the end of the video does.
        shadowOf(video).getOnCompletionListener().onCompletion(null);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        LinearLayout categories = main.findViewById(R.id.categoryPanel);
        // Three categories are shown on the main screen.
        assertEquals(3, categories.getChildCount());
        // The splash resets the interstitial counter to 2, and each screen created counts one
        assertEquals(3, PreferenceHelper.getInt(main, "ShowAdsCount", 0));
    }

    @Test
    public void splashInterruptedGoesToTheMainScreenOnReturn() {
        Host.prepare();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // While the video is still running, no activity has been started.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // A pause followed by a resume is enough to send the splash on to the main screen.
        splash.pause().resume();

        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
