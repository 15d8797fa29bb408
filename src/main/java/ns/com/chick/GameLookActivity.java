/*
 * Look game screen. It shows a GameLookFragment for the chosen category, the first with a 1000
 * delay; later rounds come through the public loadNextGame with their own delay and mix switch.
 */
package ns.com.chick;

import android.os.Bundle;

import ns.com.chick.fragment.GameLookFragment;

public class GameLookActivity extends GameActivity {

    @Override
    public String getScreenName() {
        return "Bak Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNextGame(1000, mixEnabled);
    }

    public void loadNextGame(int delay, Boolean mixEnabled) {
        showGame(GameLookFragment.newInstance(selectedMenu, delay, mixEnabled));
    }
}
