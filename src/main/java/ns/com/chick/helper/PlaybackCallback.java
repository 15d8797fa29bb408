/*
 * Single callback that SoundPlayer invokes when a sound finishes playing.
 */
package ns.com.chick.helper;

public interface PlaybackCallback {
    void onFinished();
}
