/*
 * Runs one reading round: a picture of the answer word is shown with four written words, and the
 * child taps the word that names it. onCreateView asks GameFactory for a four-word "look" game,
 * puts each word's Value on a text view tagged with its keyword, and shows AnswerWord's image. In
 * checkAnswer the tapped word's sound always plays first. A right tap then plays the success
 * sound, fades the view and asks the host for the next round. A wrong tap fades that word and
 * holds busy until the wrong sound ends.
 */
package ns.com.chick.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ns.com.chick.Application;
import ns.com.chick.GameLookActivity;
import ns.com.chick.data.GameFactory;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.SuccessModel;
import ns.com.chick.model.Word;
import ns.com.chick.model.WordModel;
import ns.com.chick.model.WrongModel;
import ns.com.englishforkids.R;

public class GameLookFragment extends HelperFragment {
    private TextView answerText1;
    private TextView answerText2;
    private TextView answerText3;
    private TextView answerText4;
    private View rootView;
    private Boolean delayMixEnabled;
    /**
     * Set in onAttach only when the context is an Activity. The fade-out listener checks it for
     * null before loading the next round.
     */
    private GameLookActivity activity;

    private GameModel gameModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity){
            this.activity = (GameLookActivity) context;
        }
    }
    /**
     * Raised for a wrong answer's two sounds. checkAnswer drops taps until the last callback
     * lowers it.
     */
    boolean busy;
    /**
     * Stores the round settings as fragment arguments, with the section replaced by "" when
     * delayMixEnabled is true.
     */
    public static GameLookFragment newInstance(String section, int delay, Boolean delayMixEnabled) {
        GameLookFragment f = new GameLookFragment();

        Bundle b = new Bundle();
        b.putString("gameSectionKey", delayMixEnabled ? "" : section);
        b.putInt("gameSectionDelay", delay);
        b.putBoolean("gameDelayMixEnabled", delayMixEnabled);

        f.setArguments(b);

        return f;
    }

    /**
     * Returns early while busy, or when the tag matches none of the game's words. Otherwise the
     * tapped text stops taking taps before its keyword is compared with AnswerWord.
     */
    private void checkAnswer(final TextView tv) {
        if (busy) return;

        String keyword = String.valueOf(tv.getTag());
        Word word = WordModel.getWord(keyword, gameModel.Words);
        if (word == null) return;

        // The cast requires each answer text to sit directly inside a RelativeLayout, which also
        // receives the check mark.
        RelativeLayout panel = (RelativeLayout) tv.getParent();
        tv.setClickable(false);

        if (gameModel.AnswerWord.Keyword.equals(keyword)) {
            // Only makes the other three words unclickable; their text stays shown.
            disableOtherAnswers(keyword);

            ImageView imv = new ImageView(Application.getContext());
            // The check mark is as tall as the tapped text.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tv.getHeight());
            // Centring puts the mark over the tapped word, and the half opacity below lets the
            // word show through.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            imv.setLayoutParams(params);
            imv.setAdjustViewBounds(true);
            imv.setImageResource(R.drawable.icon_correct);
            imv.setAlpha(0.5f);

            panel.addView(imv);

            final SuccessModel successModel = AppHelper.getSuccessModel();

            // Sound order: the tapped word, then the success sound, then a 600 ms fade whose end
            // loads the next round with 250 and the mix flag.
            startHelperWithoutCache(word.Sound, new PlaybackCallback() {
                @Override
                public void onFinished() {
                    startHelper(successModel.Sound, new PlaybackCallback() {
                        @Override
                        public void onFinished() {
                            rootView.animate().alpha(0).setDuration(600).setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // If onAttach saw no Activity, the round simply stays faded
                                    // out.
                                    if (activity != null)
                                        activity.loadNextGame(250, delayMixEnabled);
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // busy is raised before either sound, so a second tap during the sequence is ignored;
            // only the wrong sound's callback lowers it.
            busy = true;
            final WrongModel wrongModel = AppHelper.getWrongModel();

            startHelperWithoutCache(word.Sound, new PlaybackCallback() {
                @Override
                public void onFinished() {
                    startHelper(wrongModel.Sound, new PlaybackCallback() {
                        @Override
                        public void onFinished() {
                            busy = false;
                        }
                    });
                }
            });

            // The wrong word fades over 500 ms while the sounds play; it was already made
            // unclickable above.
            panel.animate().alpha(0).setDuration(500);
        }
    }

    /**
     * Each of the four text fields whose tag differs from keyword stops taking taps; the matching
     * field keeps its state.
     */
    private void disableOtherAnswers(String keyword) {
        if (!String.valueOf(answerText1.getTag()).equals(keyword)) {
            answerText1.setClickable(false);
        }
        if (!String.valueOf(answerText2.getTag()).equals(keyword)) {
            answerText2.setClickable(false);
        }
        if (!String.valueOf(answerText3.getTag()).equals(keyword)) {
            answerText3.setClickable(false);
        }
        if (!String.valueOf(answerText4.getTag()).equals(keyword)) {
            answerText4.setClickable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_game_look, container, false);

        String section = getArguments().getString("gameSectionKey");
        delayMixEnabled = getArguments().getBoolean("gameDelayMixEnabled");

        // Words 0 to 3 fill the four text views, and AnswerWord supplies the picture.
        gameModel = GameFactory.createGame(delayMixEnabled ? "" : section, 4, "look");
        Word word = gameModel.Words.get(0);

        answerText1 = rootView.findViewById(R.id.txtAnswer1);
        answerText1.setText(word.Value);
        answerText1.setTag(word.Keyword);
        answerText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerText1);
            }
        });

        word = gameModel.Words.get(1);
        answerText2 = rootView.findViewById(R.id.txtAnswer2);
        answerText2.setText(word.Value);
        answerText2.setTag(word.Keyword);
        answerText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerText2);
            }
        });

        word = gameModel.Words.get(2);
        answerText3 = rootView.findViewById(R.id.txtAnswer3);
        answerText3.setText(word.Value);
        answerText3.setTag(word.Keyword);
        answerText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerText3);
            }
        });

        word = gameModel.Words.get(3);
        answerText4 = rootView.findViewById(R.id.txtAnswer4);
        answerText4.setText(word.Value);
        answerText4.setTag(word.Keyword);
        answerText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerText4);
            }
        });


        // The answer's drawable is resolved by name at runtime; getIdentifier gives 0 when the
        // name has no drawable.
        int imgId = getResources().getIdentifier("drawable/" + gameModel.AnswerWord.Image, null, Application.getContext().getPackageName());
        ImageView img = rootView.findViewById(R.id.imgAnswer);
        img.setImageResource(imgId);

        activity.gameLoaded = true;

        return rootView;
    }

}
