/*
 * Runs after an answer word's sound. Once more than four matches are counted, meaning all five
 * rows, it plays "kids_cheery" and then MatchNextCallback.
 */
package ns.com.chick.fragment;

import ns.com.chick.helper.PlaybackCallback;

class MatchSoundCallback implements PlaybackCallback {
    final MatchItemClickListener itemListener;

    MatchSoundCallback(MatchItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onFinished() {
        if (itemListener.layoutListener.matchedCount[0] > 4) {
            itemListener.layoutListener.fragment.startHelper("kids_cheery", new MatchNextCallback(this));
        }
    }
}
