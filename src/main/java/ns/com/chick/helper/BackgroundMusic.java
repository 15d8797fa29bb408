package ns.com.chick.helper;

import android.media.MediaPlayer;

import ns.com.chick.Application;
import ns.com.englishforkids.R;

public class BackgroundMusic {
    public static MediaPlayer player;
    public static boolean playing = false;


    /**
     * Stops the player, releases it and clears it, so the next play() builds a fresh one.
     */
    public static void stop(){
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            playing = false;
        }
    }

    /**
     * With no completion listener the track loops; with one, it plays once and the listener
     * handles the end. A player from an earlier call is stopped and released first.
     */
    public static void play(int resourceId, MediaPlayer.OnCompletionListener listener){
        stop();
        player = MediaPlayer.create(Application.getContext(), resourceId);
        if (listener != null)
            player.setOnCompletionListener(listener);
        else
            player.setLooping(true);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playing = true;
            }
        });
    }

    /**
     * Music is on unless the preference has been set to false. It does nothing while a track is
     * already playing.
     */
    public static void playMenuMusicIfEnabled(){
        boolean backMusicEnabled = PreferenceHelper.getBoolean(Application.getContext(), "BackMusicEnabled", true);
        boolean playMusic = backMusicEnabled;
        if (backMusicEnabled && player != null && playing)
            playMusic = false;
        if (playMusic)
            play(R.raw.menu_background , null);
    }
}
