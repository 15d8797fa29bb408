/*
 * Listen game screen. It shows a GameListenFragment for the chosen category, the first with a 1000
 * delay; later rounds come through the public loadNextGame with their own delay and mix switch.
 */
package ns.com.chick;

import android.os.Bundle;

import ns.com.chick.fragment.GameListenFragment;

public class GameListenActivity extends GameActivity {

    @Override
    public String getScreenName() {
        return "Dinle Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNextGame(1000, mixEnabled);
    }

    public void loadNextGame(int delay, Boolean mixEnabled) {
        showGame(GameListenFragment.newInstance(selectedMenu, delay, mixEnabled));
    }
}
