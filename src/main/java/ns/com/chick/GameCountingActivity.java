/*
 * Counting game screen. A fresh CountingFragment replaces the current round when the screen opens
 * and again on each tap of the next button.
 */
package ns.com.chick;

import android.os.Bundle;

import ns.com.chick.fragment.CountingFragment;
import ns.com.englishforkids.R;

public class GameCountingActivity extends GameActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_counting;
    }

    @Override
    public String getScreenName() {
        return "Sayma Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap starts a new round through showGame, which also clears gameLoaded.
        findViewById(R.id.btnNext).setOnClickListener(v -> loadCounting());
        loadCounting();
    }

    // The boxes show the animals of this category
    private void loadCounting() {
        // This is always the animals category with 0; the category and mix switch read from the
        // intent are not used here.
        showGame(CountingFragment.newInstance("animals", 0));
    }
}
