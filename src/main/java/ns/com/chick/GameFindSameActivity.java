/*
 * Runs the game as a chain of FindSameFragment rounds. onLevelFinished moves up one level at a
 * time. From level 4 it hands the screen to BalloonGame, whose callback resets it and starts over
 * at level 2.
 */
package ns.com.chick;

import android.os.Bundle;
import android.widget.RelativeLayout;

import ns.com.chick.fragment.FindSameFragment;
import ns.com.chick.helper.BalloonGame;
import ns.com.englishforkids.R;

/**
 * Levels 2, 3 and 4 of the find-same game; after level 4 balloons rise over the screen, then play
 * starts again at level 2.
 */
public class GameFindSameActivity extends GameActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_find_same;
    }

    @Override
    public String getScreenName() {
        return "Aynısını Bul Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first round is level 2 with a 1000 delay, and that delay passes unchanged to every
        // later level.
        showLevel(2, 1000);
    }

    private void showLevel(int level, int delay) {
        showGame(FindSameFragment.newInstance(selectedMenu, mixEnabled, level, delay));
    }

    public void onLevelFinished(int level, int delay) {
        // For example, finishing level 2 shows level 3 and finishing level 3 shows level 4; level
        // 4 or above goes to the balloons.
        if (level < 4) {
            showLevel(level + 1, delay);
            return;
        }
        RelativeLayout balloonPanel = findViewById(R.id.balloonPanel);
        BalloonGame.init(this, balloonPanel, null, (state, data) -> {
            BalloonGame.reset();
            // The balloons can finish after the screen has closed, so the restart is skipped once
            // it is destroyed.
            if (!destroyed)
                showLevel(2, delay);
        });
        BalloonGame.start();
    }
}
