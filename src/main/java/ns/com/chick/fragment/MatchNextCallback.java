/*
 * Runs after the closing cheer: if the fragment still has a host activity, it asks it to load the
 * next round with 250 and no mix flag.
 */
package ns.com.chick.fragment;

import ns.com.chick.helper.PlaybackCallback;

class MatchNextCallback implements PlaybackCallback {
    final MatchSoundCallback soundCallback;

    MatchNextCallback(MatchSoundCallback soundCallback) {
        this.soundCallback = soundCallback;
    }

    @Override
    public void onFinished() {
        if (soundCallback.itemListener.layoutListener.fragment.activity != null)
            soundCallback.itemListener.layoutListener.fragment.activity.loadNextGame(250);
    }
}
