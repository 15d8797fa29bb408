/*
 * Builds the five rows of a matching round once the panel has been laid out. It asks GameFactory
 * for a five-word "match" game. Each row gets a word's picture on the left and, on the right, a
 * word picked through a reordered index list. Both sides' rectangles go into the fragment's
 * matchGames for the line callbacks. Each answer panel gets a MatchItemClickListener that plays
 * its word.
 */
package ns.com.chick.fragment;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import ns.com.chick.Application;
import ns.com.chick.controls.AutoResizeTextView;
import ns.com.chick.data.GameFactory;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.MatchGame;
import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

class MatchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GameMatchFragment fragment;
    final RelativeLayout layout;
    final String sectionKey;
    /**
     * The same array as the fragment's selectedCount; MatchSoundCallback reads it through this
     * listener.
     */
    final int[] matchedCount;

    MatchLayoutListener(GameMatchFragment fragment, RelativeLayout layout, String sectionKey, int[] matchedCount) {
        this.fragment = fragment;
        this.layout = layout;
        this.sectionKey = sectionKey;
        this.matchedCount = matchedCount;
    }

    @Override
    public void onGlobalLayout() {
        // Rows are placed once, after the panel knows its size
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int layoutWidth = layout.getWidth();
        int layoutHeight = layout.getHeight();

        GameModel gameModel = GameFactory.createGame(fragment.delayMixEnabled ? "" : sectionKey, 5, "match");

        int controlHeight = layoutHeight / 8;
        // Centres the block of rows: with a panel 800 high, controlHeight is 100 and startTop is
        // (800 - 140 * 5) / 2 = 50.
        int startTop = (layoutHeight - (controlHeight + 40) * gameModel.Words.size()) / 2;

        ArrayList<Integer> positions = new ArrayList<>();
        // positions.get(i) picks the word shown on row i's answer side, so the answer column can
        // be ordered apart from the pictures.
        positions = GameFactory.buildIndexOrder(positions, 5, 5);

        for (int i = 0; i < gameModel.Words.size(); i++) {
            Word questionWord = gameModel.Words.get(i);
            Word answerWord = gameModel.Words.get(positions.get(i));

            int imgId = fragment.getResources().getIdentifier("drawable/" + questionWord.Image, null, Application.getContext().getPackageName());

            // Rows step by controlHeight + 20, so with the numbers above the tops are 50, 170,
            // 290, 410 and 530.
            int top = startTop + (i * (controlHeight + 20));
            LinearLayout item = (LinearLayout) fragment.getLayoutInflater().inflate(R.layout.fragment_game_match_item, null);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, controlHeight);
            item.setLayoutParams(layoutParams);
            // Setting margins after setLayoutParams still takes effect, because the item holds
            // this same params object.
            layoutParams.setMargins(0, top, 0, 20);

            final ImageView imageView = item.findViewById(R.id.imgQuestion);
            imageView.setImageResource(imgId);

            LinearLayout panel = item.findViewById(R.id.panelAnswer);
            panel.setOnClickListener(new MatchItemClickListener(this, answerWord));

            AutoResizeTextView textView = item.findViewById(R.id.txtAnswer);
            textView.setText(answerWord.Value);

            MatchGame matchGame = new MatchGame();
            // Hit rectangles: the picture spans x from 0 to 0.2 of the width and the answer from
            // 0.7 to the full width, both from top to top + controlHeight.
            matchGame.setGameQuestion(imageView, questionWord.Keyword, 0, (float)(layoutWidth * 0.2) + 0, top, top + controlHeight);
            matchGame.setGameAnswer(panel, answerWord.Keyword, (float)(layoutWidth * 0.7), layoutWidth, top, top + controlHeight);

            fragment.matchGames.add(matchGame);

            layout.addView(item);
        }
    }
}
