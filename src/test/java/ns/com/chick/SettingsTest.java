/*
 * Tests the settings screen, the font, the music switch and the music players. A language saved
 * through the spinner restarts MainActivity in a cleared task, and the new screen uses that
 * language. The players are checked through their ShadowMediaPlayer state, and Host.prepare makes
 * every sound report a length of 300 ms.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import ns.com.chick.helper.BackgroundMusic;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.englishforkids.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        Host.prepare();
    }

    @Test
    public void savedLanguageRestartsTheMainScreenInIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Spinner spinner = settings.findViewById(R.id.spinnerLanguage);
        // Position 1 is Turkish. Idling the main looper delivers the spinner's selection callback
        // before Save is pressed.
        spinner.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btnSave).performClick();

        assertEquals("tr", PreferenceHelper.getString(settings, "Settings_Language", "en"));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent sets FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The settings button now shows its Turkish label.
        assertEquals("Ayarlar", ((Button) main.findViewById(R.id.btnSettings)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainScreenTextDrawsInTheFontAsset() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button button = main.findViewById(R.id.btnSettings);
        Paint asset = new Paint(button.getPaint());
        asset.setTypeface(Typeface.createFromAsset(main.getAssets(), "fonts/DejaVuSans.ttf"));
        assertEquals(asset.measureText("Settings"), button.getPaint().measureText("Settings"), 0.01f);
    }

    @Test
    public void musicSwitchStoresItsKeyAndStopsTheMusic() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Opening the settings screen starts the menu music.
        Host.idle(10);
        assertTrue(BackgroundMusic.playing);

        ((SwitchCompat) settings.findViewById(R.id.musicSwitch)).setChecked(false);

        // Turning the switch off stores false under BackMusicEnabled and leaves the player null.
        assertFalse(PreferenceHelper.getBoolean(settings, "BackMusicEnabled", true));
        assertNull(BackgroundMusic.player);
    }

    @Test
    public void menuMusicPlayedAgainBeforeItStartsReleasesTheEarlierTrack() {
        // A second call, made before the looper runs, must end the first player and leave only the
        // new player started.
        BackgroundMusic.playMenuMusicIfEnabled();
        MediaPlayer first = BackgroundMusic.player;
        BackgroundMusic.playMenuMusicIfEnabled();
        Host.idle(10);

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(BackgroundMusic.player).getState());
    }

    @Test
    public void alphabetSongPlaysAgainAndAgainUntilBack() {
        ActivityController<SongAlphabetActivity> controller = Robolectric.buildActivity(SongAlphabetActivity.class).setup();
        SongAlphabetActivity song = controller.get();
        // song.player is a wrapper object whose own player field holds the MediaPlayer.
        Object firstPlayer = song.player;
        assertEquals(ShadowMediaPlayer.State.STARTED, stateOf(song));

        // When the 300 ms track ends, a new wrapper replaces the old one and plays again.
        Host.idle(Host.SOUND_MILLIS + 50);
        assertNotSame(firstPlayer, song.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, stateOf(song));

        // Home: the song stops while the screen is away and starts again on return
        controller.pause().stop();
        // Pausing and stopping the screen ends the track.
        assertEquals(ShadowMediaPlayer.State.END, stateOf(song));
        controller.restart().start().resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, stateOf(song));

        // Back ends the song for good.
        song.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, stateOf(song));
    }

    private static ShadowMediaPlayer.State stateOf(SongAlphabetActivity song) {
        // Reads the MediaPlayer held inside the wrapper.
        MediaPlayer player = ReflectionHelpers.getField(song.player, "player");
        return shadowOf(player).getState();
    }
}
