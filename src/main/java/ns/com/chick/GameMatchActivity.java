/*
 * Match game screen. It shows a GameMatchFragment for the chosen category, the first with a 1000
 * delay.
 */
package ns.com.chick;

import android.os.Bundle;

import ns.com.chick.fragment.GameMatchFragment;

public class GameMatchActivity extends GameActivity {

    @Override
    public String getScreenName() {
        return "Eşleştirme Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNextGame(1000);
    }

    /**
     * Unlike the listen and look screens, this takes no mix switch and always passes the one read
     * from the intent.
     */
    public void loadNextGame(int delay) {
        showGame(GameMatchFragment.newInstance(selectedMenu, delay, mixEnabled));
    }
}
