/*
 * Drives the find-the-same and counting screens under Robolectric, reading each round fragment's
 * private level, game and cards fields by reflection so the taps land on the cards a player would
 * choose. Host.prepare resets the app's static state before each test. Host.idle advances the main
 * looper so sounds end and animations run, and the tests idle after each tap that starts a sound
 * before they look for the next round or the balloons.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import ns.com.chick.helper.BalloonGame;
import ns.com.chick.model.GameModel;
import ns.com.englishforkids.R;

@RunWith(RobolectricTestRunner.class)
public class FindSameCountingTest {
    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * The level lives in a private field of the round fragment, so it is read by reflection rather
     * than from the screen.
     */
    private static int level(Fragment round) {
        return ReflectionHelpers.getField(round, "level");
    }

    // Taps every copy of the answer
    private static void findAll(Fragment round) {
        GameModel game = ReflectionHelpers.getField(round, "game");
        ArrayList<ImageView> cards = ReflectionHelpers.getField(round, "cards");
        // A round at level n holds n*(n-1) cards, so level 2 shows 2 cards, level 3 shows 6 and
        // level 4 shows 12. Any other count means the grid was built for another level.
        assertEquals(level(round) * (level(round) - 1), cards.size());
        // Comparing each tag with the answer's keyword picks out every copy of the answer, so the
        // taps end the round without a miss.
        for (ImageView card : cards)
            if (card.getTag().equals(game.AnswerWord.Keyword))
                card.performClick();
    }

    @Test
    public void levelsTwoToFourThenBalloonsThenLevelTwoAgain() {
        GameFindSameActivity findSame = WordGamesTest.startGame(GameFindSameActivity.class, "animals");
        Fragment round = WordGamesTest.round(findSame);
        assertEquals(2, level(round));

        GameModel game = ReflectionHelpers.getField(round, "game");
        ArrayList<ImageView> cards = ReflectionHelpers.getField(round, "cards");
        // Window coordinates of the grid and of the last card's holder check that the bottom-right
        // card is square and lies wholly inside the grid panel's height.
        int[] grid = new int[2];
        View panel = round.requireView().findViewById(R.id.gamePanelLinear);
        panel.getLocationInWindow(grid);
        int[] card = new int[2];
        View lastCard = (View) cards.get(cards.size() - 1).getParent();
        lastCard.getLocationInWindow(card);
        assertEquals("square", lastCard.getWidth(), lastCard.getHeight());
        assertTrue("whole inside the grid", card[1] + lastCard.getHeight() <= grid[1] + panel.getHeight());
        // At level 2 there are only two cards, so whichever of the first two does not carry the
        // answer's keyword is the wrong card to tap.
        ImageView wrong = cards.get(0).getTag().equals(game.AnswerWord.Keyword) ? cards.get(1) : cards.get(0);
        wrong.performClick();
        // The wrong card still shows the puzzle back image after the tap.
        assertEquals(R.drawable.icon_puzzle, shadowOf(wrong.getDrawable()).getCreatedFromResId());
        findAll(round);
        // The index XOR 1 gives the other card of the pair (0 gives 1, 1 gives 0). Its holder
        // still having a single child shows that the taps findAll made while the wrong sound
        // played changed nothing.
        assertEquals("taps wait for the wrong word to end", 1, ((ViewGroup) cards.get(cards.indexOf(wrong) ^ 1).getParent()).getChildCount());
        // Idling past the 300 ms sound, plus a margin, lets the wrong sound end, so the level 2
        // round takes taps again.
        Host.idle(Host.SOUND_MILLIS + 50);

        ViewGroup balloonPanel = findSame.findViewById(R.id.balloonPanel);
        // A one-element array lets the anonymous listener count the balloons that are added.
        int[] balloons = {0};
        balloonPanel.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                balloons[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // Finishing levels 2, 3 and 4 in turn, with 2 s of idling after each, must not release any
        // balloon before the last level is done.
        for (int level = 2; level <= 4; level++) {
            round = WordGamesTest.round(findSame);
            assertEquals(level, level(round));
            assertEquals(0, balloons[0]);
            findAll(round);
            Host.idle(2000);
        }
        // The host runs each animation to its end, so the balloons have risen and gone
        Host.idle(30000);
        // Once level 4 is done, 20 balloons are added. After they finish, BalloonGame.running is
        // false, the panel is empty and play starts over at level 2.
        assertEquals(20, balloons[0]);
        assertFalse(BalloonGame.running);
        assertEquals(0, balloonPanel.getChildCount());
        assertEquals(2, level(WordGamesTest.round(findSame)));
    }

    @Test
    public void countingShowsFourBoxesOfDistinctCountsAndNextLoadsANewSet() {
        // The counting screen is built directly, with no category extra.
        GameCountingActivity counting = Robolectric.buildActivity(GameCountingActivity.class).setup().get();
        Host.idle(10);
        Fragment set = WordGamesTest.round(counting);
        LinearLayout panel = set.requireView().findViewById(R.id.panel);
        assertEquals(4, panel.getChildCount());
        Set<Integer> counts = new HashSet<>();
        for (int box = 0; box < 4; box++) {
            // The first child of each box holds rows of animal views, so summing the row sizes
            // gives the count shown in that box.
            ViewGroup rows = (ViewGroup) ((ViewGroup) panel.getChildAt(box)).getChildAt(0);
            int animals = 0;
            for (int row = 0; row < rows.getChildCount(); row++)
                animals += ((ViewGroup) rows.getChildAt(row)).getChildCount();
            // Each box shows between 2 and 9 animals, both ends included.
            assertTrue(animals >= 2 && animals <= 9);
            counts.add(animals);
        }
        // Four distinct values from four boxes means no two boxes show the same count.
        assertEquals(4, counts.size());

        counting.findViewById(R.id.btnNext).performClick();
        Host.idle(10);
        // Tapping Next replaces the round fragment with a new instance.
        assertNotSame(set, WordGamesTest.round(counting));
    }
}
