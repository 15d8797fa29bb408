/*
 * Base fragment for the game screens that keeps one SoundPlayer reference and releases it when the
 * fragment is destroyed. Each start call releases the previous player before creating, preparing
 * and playing a new one with the given completion callback, so a new sound replaces the previous
 * one. Creating a view also stops background music, and onDestroy clears the public active flag
 * that subclasses check in deferred callbacks.
 */
package ns.com.chick.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ns.com.chick.Application;
import ns.com.chick.helper.BackgroundMusic;
import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.helper.SoundPlayer;

public class HelperFragment extends Fragment {
    private SoundPlayer player;

    public boolean active = true;

    private void stopHelper() {
        if (player != null)
            player.release();
    }

    /**
     * After onDestroy runs, active is false, so deferred subclass callbacks that check it stop acting, and
     * any playing sound is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
        stopHelper();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses call this from their own onCreateView, so opening any game screen stops
        // background music.
        BackgroundMusic.stop();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Differs from startHelperWithoutCache only by calling useRawResource before the sound name is
     * set; the field is updated only after play has been called.
     */
    void startHelper(String sound, PlaybackCallback completionListener) {
        stopHelper();

        SoundPlayer newPlayer = SoundPlayer.create(Application.getContext());
        newPlayer.useRawResource();
        newPlayer.setSoundName(sound);
        newPlayer.setCompletionListener(completionListener);
        newPlayer.prepare();
        newPlayer.play();
        player = newPlayer;
    }

    void startHelperWithoutCache(String sound, PlaybackCallback completionListener) {
        stopHelper();

        SoundPlayer newPlayer = SoundPlayer.create(Application.getContext());
        newPlayer.setSoundName(sound);
        newPlayer.setCompletionListener(completionListener);
        newPlayer.prepare();
        newPlayer.play();
        player = newPlayer;
    }
}
