/*
 * Runs one find-the-same round: a grid of picture cards in which the player must tap extraCount+1
 * cards showing the answer word. onCreateView sizes the grid from the level, builds the cards, and
 * auto-plays the answer sound after a delay. onCardClicked then scores taps and plays sounds
 * through HelperFragment, using the shared locked flag to block taps while a wrong-answer sound
 * plays. When enough matches are found, the other cards are covered and a cheer plays.
 * correctCallback then fades the view out and reports the level to the host GameFindSameActivity
 * captured in onAttach.
 */
package ns.com.chick.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;

import ns.com.chick.Application;
import ns.com.chick.GameFindSameActivity;
import ns.com.chick.controls.SquareLayout;
import ns.com.chick.data.GameFactory;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.Word;
import ns.com.chick.model.WordModel;
import ns.com.englishforkids.R;

public class FindSameFragment extends HelperFragment {
    /**
     * When mixing is on, an empty tag is stored in place of the category, and that stored value is
     * what onCreateView passes to GameFactory.createGame.
     */
    public static FindSameFragment newInstance(String category,Boolean mixEnabled,int level,int gameSectionDelay) {
        FindSameFragment fragment = new FindSameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("levelKey", level);
        bundle.putBoolean("mixEnabledKey", mixEnabled);
        bundle.putInt("gameSectionDelay", gameSectionDelay);
        bundle.putString("tagKey", mixEnabled?"":category);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GameFindSameActivity activity;
    private GameModel game;

    /**
     * Set on a wrong tap and cleared by soundDoneListener, so no further tap counts until the
     * wrong-answer sound has finished.
     */
    private boolean locked = false;
    /**
     * extraCount is the number of extra answer copies added to the grid, level-2; matchCount
     * counts correct taps, and the round ends when it reaches extraCount+1.
     */
    private int extraCount = 0;
    private int matchCount = 0;

    private int level;
    private ImageView soundButton;

    private View rootView;

    /**
     * Every card in the grid, in creation order; hideMismatched walks this list at the end of the
     * round.
     */
    private ArrayList<ImageView> cards = new ArrayList<>();

    /**
     * Shared by the answer sound, the success sound and the wrong-answer sound; each time one of
     * them ends, it resets the sound icon and unlocks taps.
     */
    private PlaybackCallback soundDoneListener = new PlaybackCallback() {
        @Override
        public void onFinished() {
            soundButton.setImageResource(R.drawable.icon_sound_off);
            locked = false;
        }
    };

    private void onCardClicked(ImageView card) {
        // True while a wrong-answer sound plays, so taps are ignored until soundDoneListener runs.
        if (locked)
            return;

        String tag=card.getTag().toString();

        // Cards are tagged with their word keyword, so the tapped word is looked up in game.Words
        // by that tag.
        Word choosedWord= WordModel.getWord(tag,game.Words);
        RelativeLayout parent = (SquareLayout) card.getParent();

        // Disabled before any check, so each card is counted at most once and a wrongly tapped
        // card stays inactive.
        card.setClickable(false);

        if(choosedWord==null)
            return;

        if (game.AnswerWord.Keyword.equals(choosedWord.Keyword)) {

            ImageView correctImg = new ImageView(Application.getContext());
            correctImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            correctImg.setAdjustViewBounds(true);								//resize image
            correctImg.setImageResource(R.drawable.icon_correct);

            correctImg.setAlpha(0.5f);

            parent.addView(correctImg);

            matchCount++;
            // startHelper stops any earlier sound, so the success sound cuts off whatever was
            // playing.
            startHelper(AppHelper.getSuccessModel().Sound,soundDoneListener);

            // Example: level 4 gives extraCount 2, so the third correct tap ends the round.
            if(matchCount==extraCount+1) {
                hideMismatched(choosedWord);

                // Replaces the success sound that was just started, so correctCallback, not
                // soundDoneListener, runs when this sound ends.
                startHelper("kids_cheery",correctCallback);
            }
        } else {
            locked = true;
            // Plays the tapped word's own sound, and the card is then covered with the puzzle
            // image.
            startHelperWithoutCache(choosedWord.Sound,soundDoneListener);

            card.setImageResource(R.drawable.icon_puzzle);
        }
    }

    /**
     * Covers and disables every card whose word differs from the chosen one; the found answer
     * cards keep their images and overlays.
     */
    private void hideMismatched(Word choosedWord){
        for(int i=0;i<cards.size();i++) {

            ImageView card=cards.get(i);
            String tag=card.getTag().toString();

            Word word= WordModel.getWord(tag,game.Words);

            if(word!=null&&!word.Keyword.equals(choosedWord.Keyword)) {
                card.setClickable(false);
                card.setImageResource(R.drawable.icon_puzzle);
            }
        }
    }

    private PlaybackCallback correctCallback = new PlaybackCallback() {
        @Override
        public void onFinished() {
            soundButton.setImageResource(R.drawable.icon_sound_off);

            // The fade runs on the whole root view for 600 ms before the level is reported.
            rootView.animate()
                    .alpha(0.0f)
                    .setDuration(600)
                    .setListener(new AnimatorListenerAdapter(){
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Skips reporting once onDestroy has cleared active, so a fade finishing after
                            // teardown does nothing.
                            if (active) {
                                activity.onLevelFinished(level, 500);
                            }
                        }
                    });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate( R.layout.fragment_game_find_same,container,false);

        level = requireArguments().getInt("levelKey");

        int gameSectionDelay = requireArguments().getInt("gameSectionDelay");
        String tag=requireArguments().getString("tagKey");
        // Example: level 4 gives extraCount 2 and asks createGame for 4*3-2 = 10 words; the loop
        // below appends two more answer words, filling the 4 by 3 grid of 12 cards.
        extraCount=level-2;

        game = GameFactory.createGame(tag,((level - 1) * level) - extraCount,"findsame");

        for (int i = 0; i < extraCount; i++) {
            game.Words.add(game.AnswerWord);
        }

        // Shuffled after the extra copies are added, so those copies are spread over the grid.
        Collections.shuffle(game.Words);

        LinearLayout panel = rootView.findViewById(R.id.gamePanelLinear);
        // Height 0 with weight 1 gives every row an equal share of the panel height; the item
        // params do the same for widths within a row, with 5 px margins.
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f);
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                0,LinearLayout.LayoutParams.MATCH_PARENT);
        itemLayoutParams.weight=1; //width of items
        itemLayoutParams.setMargins(5,5,5,5);

        int counter = 0;
        // Builds level rows of level-1 cards each; counter walks game.Words in shuffled order, so
        // Words must hold at least level*(level-1) entries.
        for (int i = 1; i <= level; i++) {
            LinearLayout rowLayout = new LinearLayout(Application.getContext());
            rowLayout.setLayoutParams(rowLayoutParams);
            rowLayout.setGravity(4);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            for (int j = 1; j <= level-1; j++) {
                RelativeLayout itemLayout = new SquareLayout(Application.getContext());

                itemLayout.setBackgroundResource(R.drawable.main_category_item_style);
                itemLayout.setLayoutParams(itemLayoutParams);

                RelativeLayout.LayoutParams cardLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                cardLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                Word word = game.Words.get(counter);
                // Resolves the drawable named by word.Image at runtime.
                int imgId = getResources().getIdentifier("drawable/" + word.Image, null, Application.getContext().getPackageName());

                ImageView card = new ImageView(Application.getContext());
                card.setLayoutParams(cardLayoutParams);
                card.setTag(word.Keyword);
                card.setAdjustViewBounds(true);								//resize image
                card.setImageResource(imgId);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageView card=(ImageView)view;
                        onCardClicked(card);
                    }
                });

                cards.add(card);

                itemLayout.addView(card);
                rowLayout.addView(itemLayout);
                counter++;
            }

            panel.addView(rowLayout);
        }

        // The sound button replays the answer on demand and shows the sound-on icon until the end
        // of playback resets it.
        soundButton = rootView.findViewById(R.id.imgSound);
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundButton.setImageResource(R.drawable.icon_sound_on);

                startHelperWithoutCache(game.AnswerWord.Sound,soundDoneListener);
            }
        });

        // Auto-plays the answer after gameSectionDelay ms through a simulated tap, so the sound
        // icon switches too; a round destroyed by then stays silent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (active)
                    soundButton.callOnClick();
            }
        }, gameSectionDelay);

        // Marked as loaded before the delayed auto-play runs.
        activity.gameLoaded = true;

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            // The cast requires the host to be a GameFindSameActivity; onCreateView and
            // correctCallback both use this field.
            this.activity = (GameFindSameActivity) context;
        }
    }
}
