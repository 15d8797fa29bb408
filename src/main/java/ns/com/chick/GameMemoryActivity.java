/*
 * Builds a 4 by 3 grid of face-down cards holding each of six drawn words twice, and handles taps
 * as two-card turns. firstCard holds the first open card of a turn, and busy blocks taps while a
 * wrong pair is shown. pairsFound counts matches; the sixth match plays a cheer and then builds a
 * new round.
 */
package ns.com.chick;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;

import ns.com.chick.data.GameFactory;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

/**
 * Face-down pairs of the category's pictures. Two of a kind stay open, two others turn back; all
 * pairs open ends the round.
 */
public class GameMemoryActivity extends GameActivity {
    private static final int ROWS = 4;
    private static final int COLUMNS = 3;
    /**
     * 12 cards make 6 pairs, so ROWS times COLUMNS must stay even. With 5 by 3, PAIRS would be 7,
     * the deck would hold 14 cards and the fifteenth card's deck.get would fail.
     */
    private static final int PAIRS = ROWS * COLUMNS / 2;

    private ImageView firstCard;
    private boolean busy;
    private int pairsFound;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_memory;
    }

    @Override
    public String getScreenName() {
        return "Hafıza Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newRound();
    }

    private void newRound() {
        // An empty category makes GameFactory draw from every unlocked category. The category
        // needs at least PAIRS words, since the draw takes that many distinct ones.
        ArrayList<Word> deck = GameFactory.createGame(mixEnabled ? "" : selectedMenu, PAIRS, "memory").Words;
        // The list is copied before adding, so each Word appears exactly twice, and both twins are
        // the same object.
        deck.addAll(new ArrayList<>(deck));
        Collections.shuffle(deck);

        LinearLayout panel = findViewById(R.id.memoryPanel);
        panel.removeAllViews();
        // These are reset here so a round built after a win starts clean.
        pairsFound = 0;
        firstCard = null;
        for (int row = 0; row < ROWS; row++) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
            for (int column = 0; column < COLUMNS; column++) {
                ImageView card = new ImageView(this);
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                cardParams.setMargins(5, 5, 5, 5);
                card.setLayoutParams(cardParams);
                card.setBackgroundResource(R.drawable.main_category_item_style);
                card.setImageResource(R.drawable.icon_puzzle);
                // Cards are filled row by row: row 1, column 2 takes deck index 1*3+2 = 5.
                card.setTag(deck.get(row * COLUMNS + column));
                card.setOnClickListener(v -> turn((ImageView) v));
                rowLayout.addView(card);
            }
            panel.addView(rowLayout);
        }
        gameLoaded = true;
    }

    // An open card is no longer clickable, and taps wait while a wrong pair is shown
    private void turn(ImageView card) {
        if (busy || !card.isClickable())
            return;
        Word word = (Word) card.getTag();
        card.setImageResource(imageOf(word));
        card.setClickable(false);

        // A final local is needed because firstCard is cleared before the delayed turn-back runs.
        final ImageView other = firstCard;
        if (other == null) {
            firstCard = card;
            playSound(word.Sound, false, null);
        } else if (other.getTag() == word) {
            firstCard = null;
            pairsFound++;
            // On the sixth pair, the word's sound is followed by the cheer, and newRound runs when
            // the cheer ends.
            playSound(word.Sound, false, pairsFound < PAIRS ? null : () -> playSound("kids_cheery", true, this::newRound));
        } else {
            firstCard = null;
            // busy stays on until the wrong sound ends; then both cards turn face down and become
            // tappable again.
            busy = true;
            playSound(word.Sound, false, () -> playSound(AppHelper.getWrongModel().Sound, true, () -> {
                other.setImageResource(R.drawable.icon_puzzle);
                other.setClickable(true);
                card.setImageResource(R.drawable.icon_puzzle);
                card.setClickable(true);
                busy = false;
            }));
        }
    }
}
