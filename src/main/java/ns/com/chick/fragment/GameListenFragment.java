/*
 * Runs one listening round: four pictures are shown, the answer word's sound plays, and the child
 * taps the matching picture. onCreateView asks GameFactory for a four-word "listen" game, tags
 * each picture with its word's keyword and schedules the sound. checkAnswer compares the tapped
 * tag with AnswerWord. A right tap overlays a check mark, plays the success sound and fades the
 * view, and then ListenAnimationListener asks the host activity for the next round. A wrong tap
 * fades that picture and plays two sounds while busy blocks further taps.
 */
package ns.com.chick.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ns.com.chick.Application;
import ns.com.chick.GameListenActivity;
import ns.com.chick.controls.SquareLayout;
import ns.com.chick.data.GameFactory;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.SuccessModel;
import ns.com.chick.model.Word;
import ns.com.chick.model.WordModel;
import ns.com.chick.model.WrongModel;
import ns.com.englishforkids.R;

public class GameListenFragment extends HelperFragment {
    private ImageView answerImage1;
    private ImageView answerImage2;
    private ImageView answerImage3;
    private ImageView answerImage4;

    private GameModel gameModel;
    /**
     * Read from the arguments in onCreateView. When true, the game is built from an empty section
     * key, and ListenAnimationListener passes the flag on to loadNextGame.
     */
    Boolean delayMixEnabled;
    /**
     * Host activity, stored by onAttach. onCreateView sets its gameLoaded flag, and
     * ListenAnimationListener calls loadNextGame on it.
     */
    GameListenActivity activity;
    private View rootView;
    private ImageView soundImage;
    /**
     * True while a wrong tap's two sounds play. checkAnswer ignores taps until soundDoneListener
     * clears it.
     */
    private boolean busy;

    /**
     * Shared by the wrong-answer sequence, the replay button and the delayed auto-play; it sets
     * the speaker icon back to off and clears busy.
     */
    private PlaybackCallback soundDoneListener = new PlaybackCallback() {
        @Override
        public void onFinished() {
            soundImage.setImageResource(R.drawable.icon_sound_off);
            busy = false;
        }
    };

    /**
     * Stores the round settings as fragment arguments, with the section blanked when mixing is on:
     * ("fruit", 800, true) stores "", 800, true.
     */
    public static GameListenFragment newInstance(String section, int delay, Boolean delayMixEnabled) {
        GameListenFragment f = new GameListenFragment();

        Bundle b = new Bundle();
        b.putString("gameSectionKey", delayMixEnabled ? "" : section);
        b.putInt("gameSectionDelay", delay);
        b.putBoolean("gameDelayMixEnabled", delayMixEnabled);

        f.setArguments(b);

        return f;
    }

    /**
     * The tapped picture stops taking taps at once, so it cannot be scored twice, and its tag is
     * then compared with AnswerWord's keyword.
     */
    private void checkAnswer(final ImageView iv) {
        if (busy) return;

        String keyword = String.valueOf(iv.getTag());
        Word word = WordModel.getWord(keyword, gameModel.Words);
        SquareLayout panel = (SquareLayout) iv.getParent();
        iv.setClickable(false);

        if (gameModel.AnswerWord.Keyword.equals(keyword)) {
            // The three other pictures become puzzle icons and stop taking taps, so no second
            // answer can be chosen while the success sound plays.
            disableOtherAnswers(keyword);

            ImageView imv = new ImageView(Application.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            imv.setLayoutParams(params);
            imv.setAdjustViewBounds(true);
            imv.setImageResource(R.drawable.icon_correct);
            // The check mark fills the panel at half opacity, so the chosen picture stays visible
            // beneath it.
            imv.setAlpha(0.5f);

            panel.addView(imv);

            final SuccessModel successModel = AppHelper.getSuccessModel();

            // When the success sound's callback runs, the whole view fades over 600 ms and
            // ListenAnimationListener moves on.
            startHelper(successModel.Sound, () -> rootView.animate().alpha(0).setDuration(600).setListener(new ListenAnimationListener(this)));
        } else {
            final WrongModel wrongModel = AppHelper.getWrongModel();

            // Only the wrong picture fades, over 500 ms, and it stays unclickable, so each wrong
            // choice can be made once per round.
            panel.animate().alpha(0).setDuration(500);
            iv.setClickable(false);


            soundImage.setImageResource(R.drawable.icon_sound_on);
            busy = true;

            // The tapped word's own sound plays first, then the wrong sound, whose callback is
            // soundDoneListener.
            startHelperWithoutCache(word.Sound, () -> startHelper(wrongModel.Sound, soundDoneListener));
        }
    }

    /**
     * Each of the four image fields whose tag differs from keyword gets the puzzle icon and stops
     * taking taps. The matching one is left as is.
     */
    private void disableOtherAnswers(String keyword) {
        if (!String.valueOf(answerImage1.getTag()).equals(keyword)) {
            answerImage1.setImageResource(R.drawable.icon_puzzle);
            answerImage1.setClickable(false);
        }
        if (!String.valueOf(answerImage2.getTag()).equals(keyword)) {
            answerImage2.setImageResource(R.drawable.icon_puzzle);
            answerImage2.setClickable(false);
        }
        if (!String.valueOf(answerImage3.getTag()).equals(keyword)) {
            answerImage3.setImageResource(R.drawable.icon_puzzle);
            answerImage3.setClickable(false);
        }
        if (!String.valueOf(answerImage4.getTag()).equals(keyword)) {
            answerImage4.setImageResource(R.drawable.icon_puzzle);
            answerImage4.setClickable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_game_listen, container, false);
        Log.d("TAG", "onCreateView");

        String section = getArguments().getString("gameSectionKey");
        int delay = getArguments().getInt("gameSectionDelay");
        delayMixEnabled = getArguments().getBoolean("gameDelayMixEnabled");

        // Words 0 to 3 feed the four pictures below, and AnswerWord is the one to be heard.
        gameModel = GameFactory.createGame(delayMixEnabled ? "" : section, 4, "listen");
        Word word = gameModel.Words.get(0);
        // The drawable is looked up by the word's Image name; getIdentifier returns 0 when no such
        // drawable exists.
        int imgId = getResources().getIdentifier("drawable/" + word.Image, null, Application.getContext().getPackageName());

        answerImage1 = rootView.findViewById(R.id.imgAnswer1);
        answerImage1.setTag(word.Keyword);
        answerImage1.setImageResource(imgId);
        answerImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerImage1);
            }
        });

        word = gameModel.Words.get(1);
        imgId = getResources().getIdentifier("drawable/" + word.Image, null, Application.getContext().getPackageName());
        answerImage2 = rootView.findViewById(R.id.imgAnswer2);
        answerImage2.setTag(word.Keyword);
        answerImage2.setImageResource(imgId);
        answerImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerImage2);
            }
        });

        word = gameModel.Words.get(2);
        imgId = getResources().getIdentifier("drawable/" + word.Image, null, Application.getContext().getPackageName());
        answerImage3 = rootView.findViewById(R.id.imgAnswer3);
        answerImage3.setTag(word.Keyword);
        answerImage3.setImageResource(imgId);
        answerImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerImage3);
            }
        });

        word = gameModel.Words.get(3);
        imgId = getResources().getIdentifier("drawable/" + word.Image, null, Application.getContext().getPackageName());
        answerImage4 = rootView.findViewById(R.id.imgAnswer4);
        answerImage4.setTag(word.Keyword);
        answerImage4.setImageResource(imgId);
        answerImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(answerImage4);
            }
        });

        TextView answerText = rootView.findViewById(R.id.txtAnswerText);
        // The text shows only for values longer than one character: "cat" is shown, while a single
        // letter such as "b" hides the view.
        if (gameModel.AnswerWord.Value.length() > 1) {
            answerText.setText(gameModel.AnswerWord.Value);
        } else {
            answerText.setVisibility(View.GONE);
        }

        soundImage = rootView.findViewById(R.id.imgSound);
        soundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundImage.setImageResource(R.drawable.icon_sound_on);
                startHelperWithoutCache(gameModel.AnswerWord.Sound, soundDoneListener);
            }
        });

        // The answer sound plays on its own after the delay argument, in milliseconds, unless the
        // round has been destroyed by then. The replay button above does not set busy.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!active)
                    return;
                soundImage.setImageResource(R.drawable.icon_sound_on);
                startHelperWithoutCache(gameModel.AnswerWord.Sound, soundDoneListener);
            }
        }, delay);

        // Relies on activity already having been set by onAttach, which the fragment lifecycle
        // runs before onCreateView.
        activity.gameLoaded = true;

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 this Activity overload stores the host. The cast throws ClassCastException
        // if the host is not a GameListenActivity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = (GameListenActivity) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d("TAG", "onAttach");
        if (context instanceof Activity){
            this.activity = (GameListenActivity) context;
        }
    }
}
