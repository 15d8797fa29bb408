/*
 * Wraps one MediaPlayer with chained setters. setSoundName, and useRawResource if wanted, must
 * come before prepare, which loads either res/raw/<name> or assets/sounds/<name>.mp3
 * synchronously. play then starts it, and on completion the callback runs before the player is
 * released.
 */
package ns.com.chick.helper;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.IOException;

public class SoundPlayer {
    private Context context;
    private MediaPlayer player;
    private String soundName;
    private PlaybackCallback listener;
    /**
     * False by default, which selects the assets folder.
     */
    private boolean useRaw;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public static SoundPlayer create(Context context) {
        return new SoundPlayer(context);
    }

    /**
     * Loads the sound synchronously. On any failure it releases what it opened, logs and shows a
     * toast, and still returns this; play() then does nothing.
     */
    public SoundPlayer prepare() {
        AssetFileDescriptor descriptor = null;
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The listener is read when playback ends, so setCompletionListener works
                    // before or after prepare.
                    if (listener != null) {
                        listener.onFinished();
                    }
                    mp.release();
                }
            });
            if (useRaw) {
                String soundFileName = "raw/" + soundName;
                Resources res = context.getResources();
                // An unknown name gives id 0, which makes openRawResourceFd throw; the catch below
                // handles that.
                int soundResId = res.getIdentifier(soundFileName, null, context.getPackageName());
                descriptor = context.getResources().openRawResourceFd(soundResId);
            }
            else {
                String soundFileName = "sounds/" + soundName + ".mp3";
                descriptor = context.getAssets().openFd(soundFileName);
            }

            // Offset and length are needed because the descriptor can point into the larger packed
            // APK file.
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getDeclaredLength());
            player.prepare();
            // MediaPlayer allows the caller to close the descriptor once setDataSource has
            // returned.
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            player = null;
            try {
                if (descriptor != null)
                    descriptor.close();
            } catch (IOException ignored) {
            }
            Toast.makeText(context, "Couldn't load the music, please check your data " +
                    "folder.", Toast.LENGTH_SHORT).show();
        }
        return this;
    }

    public SoundPlayer setSoundName(String soundName) {
        this.soundName = soundName;
        return this;
    }

    public SoundPlayer setCompletionListener(PlaybackCallback listener){
        this.listener = listener;
        return this;
    }

    public SoundPlayer play(){
        // After a failed prepare, or with none at all, player is null and nothing plays.
        if(player != null){
            player.start();
        }
        return this;
    }

    public SoundPlayer useRawResource() {
        this.useRaw = true;
        return this;
    }

    public void release(){
        if(player != null){
            player.release();
        }
    }
}
