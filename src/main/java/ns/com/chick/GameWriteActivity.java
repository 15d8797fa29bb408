/*
 * Shows one drawn word as a picture and plays its sound while the child types it. checkAnswer
 * compares the text: a right answer plays a success sound that leads to the next word, and a wrong
 * one plays a wrong sound with a message. The word field is shared by the picture tap, the check
 * and nextWord.
 */
package ns.com.chick;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ns.com.chick.data.GameFactory;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

/**
 * A picture and its sound; the child writes the word and checks it.
 */
public class GameWriteActivity extends GameActivity {
    private Word word;
    private ImageView imgWord;
    private EditText txtWrite;
    private TextView txtResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_write;
    }

    @Override
    public String getScreenName() {
        return "Yazma Oyunu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgWord = findViewById(R.id.imgWord);
        txtWrite = findViewById(R.id.txtWrite);
        txtResult = findViewById(R.id.txtResult);
        imgWord.setOnClickListener(v -> playSound(word.Sound, false, null));
        findViewById(R.id.btnCheck).setOnClickListener(v -> checkAnswer());
        nextWord();
    }

    private void nextWord() {
        // A draw of one makes that word the answer: randomInt(0) returns 0, so AnswerWord is
        // Words.get(0). An empty category mixes all unlocked categories.
        word = GameFactory.createGame(mixEnabled ? "" : selectedMenu, 1, "write").AnswerWord;
        imgWord.setImageResource(imageOf(word));
        txtWrite.setText("");
        txtResult.setText("");
        playSound(word.Sound, false, null);
        gameLoaded = true;
    }

    // Case is ignored; a right answer moves on once the success sound ends
    private void checkAnswer() {
        // The answer is trimmed, so spaces around the word don't count against it; " Cat " matches
        // "cat".
        String answer = txtWrite.getText().toString().trim();
        if (answer.equalsIgnoreCase(word.Value)) {
            txtResult.setText(R.string.write_correct);
            playSound(AppHelper.getSuccessModel().Sound, true, this::nextWord);
        } else {
            // An empty box gets its own message but still plays the wrong sound.
            txtResult.setText(answer.isEmpty() ? R.string.write_empty : R.string.write_wrong);
            playSound(AppHelper.getWrongModel().Sound, true, null);
        }
    }
}
