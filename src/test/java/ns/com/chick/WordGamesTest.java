/*
 * Robolectric tests that start the Listen, Look and Matching activities for the "animals" category
 * and play one round of each through the fragment in gameContainer. Listen and Look share one
 * helper that taps a wrong answer, then the right one while the wrong sounds still play, then the
 * right one again, checking after each step whether the round fragment was replaced. Matching
 * drags between the picture and answer areas read by reflection from the round. Host.prepare runs
 * before every test and Host.idle lets time pass between the steps.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import ns.com.chick.model.GameModel;
import ns.com.chick.model.MatchGame;
import ns.com.englishforkids.R;

/**
 * The Listen, Look and Matching games, each through its activity and fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class WordGamesTest {
    @Before
    public void setUp() {
        Host.prepare();
    }

    /**
     * Builds the activity with setup(), so it is created, started and resumed, then waits 1500 ms
     * so the round's opening sound has ended before any tap.
     */
    static <T extends Activity> T startGame(Class<T> game, String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), game)
                .putExtra("SelectedMenu", category)
                .putExtra("mixEnabled", false);
        T activity = Robolectric.buildActivity(game, intent).setup().get();
        // The round's own sound plays after its delay and ends
        Host.idle(1500);
        return activity;
    }

    static Fragment round(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.gameContainer);
    }

    // The four answers of a Listen or Look round, the right one first
    private static View[] answers(Fragment round, int... ids) {
        // The right view is the one whose tag equals the round's AnswerWord.Keyword, and wrong
        // views fill slots 1 to 3 in id order. For example, tags cat, dog, cow, pig with keyword
        // dog give dog, cat, cow, pig.
        GameModel game = ReflectionHelpers.getField(round, "gameModel");
        View[] views = new View[4];
        int wrong = 1;
        for (int index = 0; index < 4; index++) {
            View view = round.requireView().findViewById(ids[index]);
            if (view.getTag().equals(game.AnswerWord.Keyword))
                views[0] = view;
            else
                views[wrong++] = view;
        }
        return views;
    }

    private void rightAnswerLeadsToTheNextRoundWrongOneDoesNot(GameActivity activity, int... ids) {
        Fragment round = round(activity);
        View[] answers = answers(round, ids);

        // Wrong tap first, then the right tap; waiting only half of SOUND_MILLIS keeps the wrong
        // sound playing, so the right answer's parent must still hold one child.
        answers[1].performClick();
        answers[0].performClick();
        Host.idle(Host.SOUND_MILLIS / 2);
        assertEquals("a tap while the wrong sounds play is ignored", 1, ((ViewGroup) answers[0].getParent()).getChildCount());
        // After the wrong sound ends the same fragment stays, and the wrong answer's parent has
        // faded to alpha 0.
        Host.idle(3000);
        assertSame(round, round(activity));
        assertEquals(0f, ((View) answers[1].getParent()).getAlpha(), 0f);

        // The real right tap adds a second child to the answer's parent, and after 3000 ms a new
        // round fragment replaces this one.
        answers[0].performClick();
        assertEquals(2, ((ViewGroup) answers[0].getParent()).getChildCount());
        Host.idle(3000);
        assertNotSame(round, round(activity));
        assertTrue(activity.gameLoaded);
    }

    @Test
    public void listen() {
        GameListenActivity listen = startGame(GameListenActivity.class, "animals");
        rightAnswerLeadsToTheNextRoundWrongOneDoesNot(listen, R.id.imgAnswer1, R.id.imgAnswer2, R.id.imgAnswer3, R.id.imgAnswer4);
    }

    @Test
    public void look() {
        GameLookActivity look = startGame(GameLookActivity.class, "animals");
        int[] ids = {R.id.txtAnswer1, R.id.txtAnswer2, R.id.txtAnswer3, R.id.txtAnswer4};
        GameModel game = ReflectionHelpers.getField(round(look), "gameModel");
        // In Look the right answer view shows the answer word's Value as its text.
        assertEquals(game.AnswerWord.Value, ((TextView) answers(round(look), ids)[0]).getText().toString());
        rightAnswerLeadsToTheNextRoundWrongOneDoesNot(look, ids);
    }

    /**
     * Down, a move at the midpoint, then up, at event times 0, 10 and 20, all in the line view's
     * own coordinates since they go straight to it.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Centre of an area, e.g. startX 40 and endX 120 give 80.
     */
    private static float middleX(MatchGame.GameDto area) {
        return (area.getStartX() + area.getEndX()) / 2;
    }

    private static float middleY(MatchGame.GameDto area) {
        return (area.getStartY() + area.getEndY()) / 2;
    }

    @Test
    public void matching() {
        GameMatchActivity match = startGame(GameMatchActivity.class, "animals");
        Fragment round = round(match);
        View lines = round.requireView().findViewById(R.id.drawLineView);
        List<MatchGame> rows = ReflectionHelpers.getField(round, "matchGames");
        assertEquals(5, rows.size());

        MatchGame.GameDto question = rows.get(0).getGameQuestion();
        MatchGame.GameDto wrongAnswer = null;
        // Keeps the last answer whose tag differs from the first picture's.
        for (MatchGame row : rows)
            if (!row.getGameAnswer().getTag().equals(question.getTag()))
                wrongAnswer = row.getGameAnswer();
        drag(lines, middleX(question), middleY(question), middleX(wrongAnswer), middleY(wrongAnswer));
        assertFalse("a wrong drop frees the picture", question.isSelected());
        // A drop at the line view's horizontal centre, which this assertion expects to lie outside
        // every answer area.
        drag(lines, middleX(question), middleY(question), lines.getWidth() / 2f, middleY(question));
        assertFalse("a drop outside the answers frees it too", question.isSelected());

        // Each picture is dragged to the answer with its tag; after all five rows are matched and
        // three sounds' time passes, a new round must have replaced this one.
        for (MatchGame row : rows) {
            MatchGame.GameDto picture = row.getGameQuestion();
            for (MatchGame other : rows) {
                MatchGame.GameDto answer = other.getGameAnswer();
                if (answer.getTag().equals(picture.getTag()))
                    drag(lines, middleX(picture), middleY(picture), middleX(answer), middleY(answer));
            }
            assertTrue(picture.isSelected());
        }
        Host.idle(Host.SOUND_MILLIS * 3);
        assertNotSame(round, round(match));
    }
}
