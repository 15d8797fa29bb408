/*
 * Ends a listening round: when the fade-out finishes and the fragment is still active, it asks the
 * host activity for the next round with 250 and the mix flag.
 */
package ns.com.chick.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ListenAnimationListener extends AnimatorListenerAdapter {
    final GameListenFragment fragment;

    ListenAnimationListener(GameListenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (fragment.active)
            fragment.activity.loadNextGame(250, fragment.delayMixEnabled);
    }
}
