package ns.com.chick.helper;

/**
 * Callback carrying a Boolean state and a String; BalloonGame sends true.
 */
public interface ResultCallback {
    void onResult(Boolean state, String data);
}
