/*
 * Steps through every word of the selected category in load order. The next and previous buttons
 * wrap around, and tapping the picture replays the sound. index is the only position state, and
 * show keeps it within range.
 */
package ns.com.chick;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ns.com.chick.helper.DataLoader;
import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

/**
 * The category's words one at a time: picture, word and its sound.
 */
public class LearnActivity extends GameActivity {
    private ArrayList<Word> words;
    private int index;
    private ImageView imgWord;
    private TextView txtWord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn;
    }

    @Override
    public String getScreenName() {
        return "Öğren";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This loads the selected category directly, without the mix switch. It must not be empty,
        // or the modulo in show(0) divides by zero.
        words = DataLoader.loadWords(selectedMenu);
        imgWord = findViewById(R.id.imgWord);
        txtWord = findViewById(R.id.txtWord);
        imgWord.setOnClickListener(v -> playSound(words.get(index).Sound, false, null));
        findViewById(R.id.btnNext).setOnClickListener(v -> show(index + 1));
        // Size is added before subtracting so the value stays non-negative for the modulo: with 5
        // words at index 0, 0-1+5 = 4, the last word.
        findViewById(R.id.btnPrevious).setOnClickListener(v -> show(index - 1 + words.size()));
        show(0);
    }

    // Goes round from the last word to the first and back
    private void show(int position) {
        index = position % words.size();
        Word word = words.get(index);
        imgWord.setImageResource(imageOf(word));
        txtWord.setText(word.Value);
        playSound(word.Sound, false, null);
    }
}
