/*
 * Plays one answer word when its panel is clicked, by a tap or by the callOnClick of a completed
 * line, then hands over to MatchSoundCallback.
 */
package ns.com.chick.fragment;

import android.view.View;

import ns.com.chick.model.Word;

class MatchItemClickListener implements View.OnClickListener {
    final MatchLayoutListener layoutListener;
    final Word word;

    MatchItemClickListener(MatchLayoutListener layoutListener, Word word) {
        this.layoutListener = layoutListener;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        layoutListener.fragment.startHelperWithoutCache(word.Sound, new MatchSoundCallback(this));
    }
}
