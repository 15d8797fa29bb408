/*
 * Song screen that loops the alphabet song while a heartbeat animation runs on its picture, with
 * menu music kept off through shouldPlayMusic. The song is released when the screen is left and
 * started again from the beginning when it comes back.
 */
package ns.com.chick;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.helper.SoundPlayer;
import ns.com.englishforkids.R;

public class SongAlphabetActivity extends BaseActivity {

    @Override
    public boolean shouldPlayMusic() {
        return false;
    }

    /**
     * Holds the most recent player, replaced on each repeat; both release calls act on this one.
     */
    SoundPlayer player;
    @Override
    public void onBackPressed() {
        player.release();
        super.onBackPressed();
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
    }

    @Override
    protected void onStop() {
        // Leaving the screen without back (home, or on the way to destroy) releases the song too
        player.release();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop released the song, so returning starts a fresh loop from the beginning.
        playSong();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_song_alphabet;
    }

    @Override
    public String getScreenName() {
        return "Alfabe Şarkı";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView imgSong = findViewById(R.id.imgSong);
        Animation heartbeat_animation = AnimationUtils.loadAnimation(this, R.anim.heartbeat_animation);
        imgSong.startAnimation(heartbeat_animation);

        playSong();
    }

    // Plays the alphabet song and starts it again each time it finishes
    public void playSong() {
        // A new player is created for each play rather than rewinding the old one, and the field
        // is updated last so release reaches the one now playing.
        SoundPlayer player = SoundPlayer.create(Application.getInstance());
        player.setSoundName("alphabet_song");
        player.setCompletionListener(new PlaybackCallback() {
            @Override
            public void onFinished() {
                playSong();
            }
        });
        player.prepare();
        player.play();

        this.player = player;
    }
}
