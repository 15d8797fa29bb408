package ns.com.chick;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.helper.SoundPlayer;
import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

/**
 * A game screen: it reads the category and the mix switch the game chooser sent, keeps the menu
 * music off, and shows each round's fragment or plays the screen's own sounds.
 */
public abstract class GameActivity extends BaseActivity {
    public boolean gameLoaded;
    protected String selectedMenu;
    protected boolean mixEnabled;
    private SoundPlayer player;

    @Override
    public boolean shouldPlayMusic() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        selectedMenu = getIntent().getStringExtra("SelectedMenu");
        mixEnabled = getIntent().getBooleanExtra("mixEnabled", false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts a new round in place of the last one.
     */
    protected void showGame(Fragment fragment) {
        gameLoaded = false;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gameContainer, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Plays a word from the assets, or a raw sound, in place of the one playing.
     */
    protected void playSound(String sound, boolean raw, PlaybackCallback completionListener) {
        if (player != null)
            player.release();
        player = SoundPlayer.create(this);
        if (raw)
            player.useRawResource();
        player.setSoundName(sound).setCompletionListener(completionListener).prepare().play();
    }

    protected int imageOf(Word word) {
        return getResources().getIdentifier("drawable/" + word.Image, null, getPackageName());
    }

    @Override
    protected void onDestroy() {
        if (player != null)
            player.release();
        super.onDestroy();
    }
}
