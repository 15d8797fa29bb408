/*
 * Plays the learn, memory and writing screens for the animals category. The test reads the
 * soundName field of the activity's player by reflection to see which sound was started last. The
 * tests tap views and then idle the looper by multiples of Host.SOUND_MILLIS, because each screen
 * accepts further taps, or moves on, only after its sound has ended.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

@RunWith(RobolectricTestRunner.class)
public class LearnMemoryWriteTest {
    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * This makes two reflective reads: first the activity's player field, then that object's
     * soundName.
     */
    private static String playing(GameActivity activity) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "player"), "soundName");
    }

    private static String text(GameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void learnShowsEachWordWithItsSound() {
        LearnActivity learn = WordGamesTest.startGame(LearnActivity.class, "animals");
        // The first word shown is Ant, together with its drawable.
        assertEquals("Ant", text(learn, R.id.txtWord));
        assertEquals(R.drawable.ant, shadowOf(((ImageView) learn.findViewById(R.id.imgWord)).getDrawable()).getCreatedFromResId());

        learn.findViewById(R.id.btnNext).performClick();
        assertEquals("Bee", text(learn, R.id.txtWord));
        // Moving to a word also plays that word's sound.
        assertEquals("bee", playing(learn));

        // Two steps back from Bee go through Ant and wrap around to the last word, Monkey.
        learn.findViewById(R.id.btnPrevious).performClick();
        learn.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Monkey", text(learn, R.id.txtWord));
    }

    /**
     * Flattens the memoryPanel's rows into one list in row order. Each card's tag is the Word
     * object it hides, so tags are compared by reference.
     */
    private static List<ImageView> cards(GameMemoryActivity memory) {
        List<ImageView> cards = new ArrayList<>();
        ViewGroup panel = memory.findViewById(R.id.memoryPanel);
        for (int row = 0; row < panel.getChildCount(); row++)
            for (int column = 0; column < ((ViewGroup) panel.getChildAt(row)).getChildCount(); column++)
                cards.add((ImageView) ((ViewGroup) panel.getChildAt(row)).getChildAt(column));
        return cards;
    }

    private static int shown(ImageView card) {
        return shadowOf(card.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void memoryRoundKeepsPairsTurnsMissesBackAndEndsWithACheer() {
        GameMemoryActivity memory = WordGamesTest.startGame(GameMemoryActivity.class, "animals");
        List<ImageView> cards = cards(memory);
        // The 12 cards make 6 pairs.
        assertEquals(12, cards.size());
        ImageView first = cards.get(0);
        ImageView other = null;
        ImageView third = null;
        // other ends up as the last card whose word differs from first's, and third as the last
        // card whose word differs from both, so the three taps cover three different words.
        for (ImageView card : cards)
            if (card.getTag() != first.getTag())
                other = card;
        for (ImageView card : cards)
            if (card.getTag() != first.getTag() && card.getTag() != other.getTag())
                third = card;

        first.performClick();
        // A face-up card shows the drawable named by its word's Image.
        assertEquals(((Word) first.getTag()).Image, memory.getResources().getResourceEntryName(shown(first)));
        other.performClick();
        // The third tap comes while two unmatched cards are face up, so it is ignored and the card
        // stays face down.
        third.performClick();
        assertEquals("taps wait while a miss is shown", R.drawable.icon_puzzle, shown(third));
        // After three sound lengths, both unmatched cards are turned face down again.
        Host.idle(Host.SOUND_MILLIS * 3);
        assertEquals(R.drawable.icon_puzzle, shown(first));
        assertEquals(R.drawable.icon_puzzle, shown(other));

        // Each face-down card is tapped and then its twin, and the twin must stay face up. When
        // the loop later reaches that twin, it is already face up and is skipped.
        for (int index = 0; index < cards.size(); index++) {
            ImageView card = cards.get(index);
            if (shown(card) != R.drawable.icon_puzzle)
                continue;
            for (ImageView twin : cards)
                if (twin != card && twin.getTag() == card.getTag()) {
                    card.performClick();
                    twin.performClick();
                    assertTrue(shown(twin) != R.drawable.icon_puzzle);
                }
        }
        // Finding the last pair plays the kids_cheery sound.
        Host.idle(Host.SOUND_MILLIS + 50);
        assertEquals("kids_cheery", playing(memory));
        // After the cheer the panel is rebuilt, so the first card is a new view that is face down.
        Host.idle(Host.SOUND_MILLIS * 3);
        assertNotSame(cards.get(0), cards(memory).get(0));
        assertEquals(R.drawable.icon_puzzle, shown(cards(memory).get(0)));
    }

    @Test
    public void writingChecksTheWordWhateverItsCase() {
        GameWriteActivity write = WordGamesTest.startGame(GameWriteActivity.class, "animals");
        // The current word is read by reflection to know the expected answer.
        Word word = ReflectionHelpers.getField(write, "word");
        EditText answer = write.findViewById(R.id.txtWrite);
        View check = write.findViewById(R.id.btnCheck);

        // Checking an empty field shows the empty message and plays a sound whose name starts with
        // wrong_.
        check.performClick();
        assertEquals(write.getString(R.string.write_empty), text(write, R.id.txtResult));
        assertTrue(playing(write).startsWith("wrong_"));

        // One extra letter is marked wrong, and the same word is still asked after the sound ends.
        answer.setText(word.Value + "x");
        check.performClick();
        assertEquals(write.getString(R.string.write_wrong), text(write, R.id.txtResult));
        Host.idle(Host.SOUND_MILLIS * 2);
        assertSame(word, ReflectionHelpers.getField(write, "word"));

        // Surrounding spaces and upper case are still accepted as correct.
        answer.setText(" " + word.Value.toUpperCase() + " ");
        check.performClick();
        assertEquals(write.getString(R.string.write_correct), text(write, R.id.txtResult));
        assertTrue(playing(write).startsWith("success_"));
        // After the success sound the field is cleared and the next word's sound plays.
        Host.idle(Host.SOUND_MILLIS + 50);
        assertEquals("", answer.getText().toString());
        assertEquals(((Word) ReflectionHelpers.getField(write, "word")).Sound, playing(write));
    }
}
