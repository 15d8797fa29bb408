/*
 * Covers the main screen: the category list, the game chooser for a category, the lock that sends
 * locked games to the purchase screen, the review prompt counter and the background music. Each
 * test opens MainActivity through openMain, which stores it in main for the choose helper.
 * Preferences are changed through PreferenceHelper before the screen is opened again, and the new
 * screen reflects them.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import b.a.a.a.a.i;
import ns.com.chick.fragment.ChooseGameDialog;
import ns.com.chick.helper.BackgroundMusic;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.englishforkids.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * The activity is kept in the main field because choose and the assertions read it.
     */
    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    // Taps the category at this index on the main screen and returns the chooser's game items
    private LinearLayout choose(int categoryIndex) {
        LinearLayout categories = main.findViewById(R.id.categoryPanel);
        // Tapping a category shows ChooseGameDialog. The short idle lets the fragment transaction
        // run, so the dialog is the first fragment in the manager.
        categories.getChildAt(categoryIndex).performClick();
        Host.idle(10);
        ChooseGameDialog dialog = (ChooseGameDialog) main.getSupportFragmentManager().getFragments().get(0);
        return dialog.requireView().findViewById(R.id.gamePanel);
    }

    private static List<String> names(LinearLayout games) {
        List<String> names = new ArrayList<>();
        for (int index = 0; index < games.getChildCount(); index++)
            names.add(((TextView) games.getChildAt(index).findViewById(R.id.txtMenu)).getText().toString());
        return names;
    }

    @Test
    public void categoryOpensTheChooserAndAGameWithItsExtras() {
        openMain();
        // The category at index 1 is Animals, and the main screen starts the background music.
        TextView animals = ((LinearLayout) main.findViewById(R.id.categoryPanel)).getChildAt(1).findViewById(R.id.txtCategory);
        assertEquals("Animals", animals.getText().toString());
        assertTrue(BackgroundMusic.playing);

        LinearLayout games = choose(1);
        // Animals offers seven games in this order, so index 1 is Listen.
        assertEquals(List.of("Learn", "Listen", "Look", "Matching", "Find the same", "Memory", "Writing"), names(games));
        games.getChildAt(1).performClick();

        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListenActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("animals", game.getStringExtra("SelectedMenu"));
        // The game intent carries the category tag under SelectedMenu, and mixEnabled is false.
        assertFalse(game.getBooleanExtra("mixEnabled", true));
    }

    @Test
    public void alphabetAndTheLockSwitchesLeaveGamesOut() {
        openMain();
        // The alphabet category lists four games.
        assertEquals(List.of("Learn", "Listen", "Find the same", "Memory"), names(choose(0)));

        // With MemoryGameLockEnabled stored as false, Memory drops out of the alphabet list on the
        // next opening.
        PreferenceHelper.putBoolean(main, "MemoryGameLockEnabled", false);
        openMain();
        assertEquals(List.of("Learn", "Listen", "Find the same"), names(choose(0)));
    }

    @Test
    public void lockedCategoryAsksAGrownUpThenOffersThePurchase() {
        openMain();
        // In category 2, Listen shows the sale lock while Learn keeps its own icon.
        LinearLayout games = choose(2);
        ImageView lock = games.getChildAt(1).findViewById(R.id.imgMenu);
        assertEquals(R.drawable.icon_sale_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        ImageView learn = games.getChildAt(0).findViewById(R.id.imgMenu);
        assertEquals(R.drawable.icon_learn, shadowOf(learn.getDrawable()).getCreatedFromResId());

        games.getChildAt(1).performClick();
        // Tapping a locked game starts nothing at first. It shows a confirm dialog, and that
        // dialog's positive button leads to RemoveAdActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(10);
        assertEquals(RemoveAdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // With ChildLockKid false, no confirm dialog appears and the locked game goes straight to
        // the purchase screen.
        PreferenceHelper.putBoolean(main, "ChildLockKid", false);
        games.getChildAt(2).performClick();
        assertEquals(RemoveAdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyBillingsPaidAnswerOpensTheLockAndStopsTheAds() {
        RemoveAdActivity offer = Robolectric.buildActivity(RemoveAdActivity.class).setup().get();
        offer.findViewById(R.id.btnBuy).performClick();
        Host.idle(10);
        // The first Buy ends with the unpaid message, and the ad view stays visible with Listen
        // still locked.
        assertEquals(main(R.string.remove_ads_unpaid), ((TextView) offer.findViewById(R.id.txtStatus)).getText().toString());
        openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        ImageView locked = choose(2).getChildAt(1).findViewById(R.id.imgMenu);
        assertEquals(R.drawable.icon_sale_lock, shadowOf(locked.getDrawable()).getCreatedFromResId());

        i.setPaidForTest(true);
        offer.findViewById(R.id.btnBuy).performClick();
        Host.idle(10);
        // After the paid answer, AdsRemoved is stored as true, the ad view becomes invisible and
        // Listen shows its own icon.
        assertEquals(main(R.string.remove_ads_paid), ((TextView) offer.findViewById(R.id.txtStatus)).getText().toString());
        assertTrue(PreferenceHelper.getBoolean(offer, "AdsRemoved", false));
        openMain();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.adView).getVisibility());
        ImageView open = choose(2).getChildAt(1).findViewById(R.id.imgMenu);
        assertEquals(R.drawable.icon_listen, shadowOf(open.getDrawable()).getCreatedFromResId());
    }

    /**
     * Looks up a string through the application context.
     */
    private static String main(int id) {
        return Application.getContext().getString(id);
    }

    @Test
    public void everyNinthScreenAsksForAReviewAndFallsBackToTheFeedbackDialog() {
        // With the counter starting at 8, the first opening shows no dialog and the second shows
        // the feedback dialog.
        PreferenceHelper.putInt(Application.getContext(), "Settings_ShowFeedBackCount", 8);
        openMain();
        Host.idle(100);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        openMain();
        Host.idle(100);
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        feedback.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(10);
        // Declining leaves the stored counter at 11.
        assertEquals(11, PreferenceHelper.getInt(main, "Settings_ShowFeedBackCount", 1));

        // With the counter set to 18, the dialog shows on the next opening. Accepting stores the
        // decision and starts an ACTION_VIEW intent.
        PreferenceHelper.putInt(main, "Settings_ShowFeedBackCount", 18);
        openMain();
        Host.idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(10);
        assertTrue(PreferenceHelper.getBoolean(main, "Settings_ShowFeedBackDecision", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void gamesStopTheMusicAndTheScreensTakeTheVolumeKeys() {
        openMain();
        assertTrue(BackgroundMusic.playing);
        // onKeyDown returns true for volume up, so the screen handles the key itself.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        main.findViewById(R.id.btnCounting).performClick();
        Intent counting = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(GameCountingActivity.class, counting).setup();
        // Opening a game leaves the menu music player null.
        assertNull(BackgroundMusic.player);
    }
}
