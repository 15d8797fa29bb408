/*
 * Runs a matching round of five rows: the child draws a line from each picture on the left to the
 * word naming it on the right. onCreateView gives DrawLineView a LineBuilder with three callbacks:
 * one starts a line on an unmatched picture, one clamps it while dragging, and one settles it on
 * an answer. It also registers MatchLayoutListener to build the rows once the panel has a size.
 * matchGames, filled by that listener, holds the hit rectangles both sides use. selectedCount is
 * shared with the listener to count finished matches.
 */
package ns.com.chick.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import ns.com.chick.GameMatchActivity;
import ns.com.chick.controls.DrawLineView;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.LineBuilder;
import ns.com.chick.helper.PlaybackCallback;
import ns.com.chick.model.LineDto;
import ns.com.chick.model.MatchGame;
import ns.com.chick.model.WrongModel;
import ns.com.englishforkids.R;

public class GameMatchFragment extends HelperFragment {
    /**
     * One entry per row, added by MatchLayoutListener. It stays empty until the first layout pass,
     * so createLine returns null before then.
     */
    ArrayList<MatchGame> matchGames;

    /**
     * Read in onCreateView; when it is true, MatchLayoutListener builds the game from an empty
     * section key.
     */
    Boolean delayMixEnabled;

    GameMatchActivity activity;

    public static GameMatchFragment newInstance(String section, int delay, Boolean delayMixEnabled) {
        GameMatchFragment f = new GameMatchFragment();

        Bundle b = new Bundle();
        b.putString("gameSectionKey", delayMixEnabled ? "" : section);
        b.putInt("gameSectionDelay", delay);
        b.putBoolean("gameDelayMixEnabled", delayMixEnabled);

        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view =  inflater.inflate(R.layout.fragment_game_match, container, false);

        final String section = getArguments().getString("gameSectionKey");
        delayMixEnabled = getArguments().getBoolean("gameDelayMixEnabled");

        // One-element arrays, so the anonymous LineBuilder can change them. lineActive allows one
        // line at a time, and selectedCount, handed to MatchLayoutListener, counts correct
        // matches.
        final boolean[] lineActive = {false};
        final int[] selectedCount = {0};

        DrawLineView drawLineView = view.findViewById(R.id.drawLineView);
        drawLineView.setListener(new LineBuilder() {
            @Override
            public LineDto createLine(float x, float y) {
                // A line starts only when none is active and the touch lies inside an unmatched
                // picture's rectangle. It begins 5 left of the picture's right edge at mid-height:
                // a row spanning x 0..200 and y 50..150 gives (195, 100).
                if (!lineActive[0]) {
                    for (int i=0; i < matchGames.size(); i++) {
                        MatchGame mg = matchGames.get(i);
                        MatchGame.GameDto dto = mg.getGameQuestion();

                        if (x >= dto.getStartX() && x <= dto.getEndX()) {
                            if (y >= dto.getStartY() && y <= dto.getEndY()) {
                                if (!dto.isSelected()) {
                                    LineDto lineDto = new LineDto(dto.getEndX() - 5, (dto.getEndY() + dto.getStartY()) / 2);
                                    lineDto.setQuestionTag(dto.getTag());
                                    // Marking the picture selected stops a second line from
                                    // starting on it until a miss in moveLine resets it.
                                    dto.setSelected(true);
                                    lineActive[0] = true;

                                    return lineDto;
                                }
                            }
                        }
                    }
                }

                return null;
            }

            @Override
            public LineDto extendLine(LineDto line, float x, float y) {
                line.setStopX(x);
                line.setStopY(y);

                // The vertical clamp uses the first and fifth rows' picture rectangles, so at
                // least five rows must exist. With rows spanning y 50 to 630, a drag to y 700
                // stops at 630.
                MatchGame.GameDto g1 = matchGames.get(0).getGameQuestion();
                MatchGame.GameDto g5 = matchGames.get(4).getGameQuestion();

                if (y < g1.getStartY()) {
                    line.setStopY(g1.getStartY());
                } else if (y > g5.getEndY()) {
                    line.setStopY(g5.getEndY());
                }

                // The first answer whose left edge x has reached caps the end there. Every answer
                // starts at 0.7 of the width, so on a panel 1000 wide a drag to x 850 stops at
                // 700.
                for (int i = 0; i < matchGames.size(); i++) {
                    MatchGame.GameDto gt = matchGames.get(i).getGameAnswer();

                    if (x >= gt.getStartX()) {
                        line.setStopX(gt.getStartX());
                        break;
                    }
                }

                return line;
            }

            @Override
            public LineDto moveLine(LineDto line, float x, float y) {
                // Finds the answer rectangle under the point and snaps the line's end to its left
                // edge at mid-height before testing the match.
                for (int i=0; i < matchGames.size(); i++) {
                    MatchGame mg = matchGames.get(i);
                    MatchGame.GameDto dto = mg.getGameAnswer();

                    if (x >= dto.getStartX() && x <= dto.getEndX()) {
                        if (y >= dto.getStartY() && y <= dto.getEndY()) {
                            line.setStopX(dto.getStartX());
                            line.setStopY((dto.getEndY() + dto.getStartY()) / 2);

                            if (line.getQuestionTag() != null) {
                                // Looks up the answer carrying the line's question keyword. If the
                                // answer under the point has that keyword, it is marked selected
                                // and its panel is clicked to play the word. The line is kept, and
                                // the count rises.
                                MatchGame.GameDto questionDto = findAnswerByTag(line.getQuestionTag());

                                if (questionDto != null) {
                                    if (dto.getTag().equals(line.getQuestionTag())) {
                                        questionDto.setSelected(true);
                                        questionDto.getPanel().callOnClick();
                                        line.setCompleted(true);
                                        selectedCount[0] += 1;
                                        lineActive[0] = false;

                                        return line;
                                    }
                                }
                            }
                        }
                    }
                }

                // make question selectable again
                if (line.getQuestionTag() != null) {
                    // After a miss, the starting picture becomes selectable again and the wrong
                    // sound plays; its callback does nothing.
                    MatchGame.GameDto questionDto = findQuestionByTag(line.getQuestionTag());
                    if (questionDto != null) {
                        questionDto.setSelected(false);

                        WrongModel wrongModel = AppHelper.getWrongModel();
                        startHelper(wrongModel.Sound, new PlaybackCallback() {
                            @Override
                            public void onFinished() {

                            }
                        });
                    }
                }

                // Cleared on every path that drops the line, so createLine can start a new one.
                lineActive[0] = false;

                return null;
            }
        });

        matchGames = new ArrayList<>();

        RelativeLayout relativeLayout = view.findViewById(R.id.panel);

        ViewTreeObserver observer = relativeLayout.getViewTreeObserver();
        // Row placement needs the panel's measured size, so it is deferred to a global layout
        // listener instead of being done here.
        observer.addOnGlobalLayoutListener(new MatchLayoutListener(this, relativeLayout, section, selectedCount));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity){
            this.activity = (GameMatchActivity) context;
        }
    }

    /**
     * Both lookups scan the rows in order and return the first side whose tag equals the keyword,
     * or null when none does.
     */
    private MatchGame.GameDto findAnswerByTag(String tag) {
        for (int i=0; i < matchGames.size(); i++) {
            MatchGame mg = matchGames.get(i);
            if (mg.getGameAnswer().getTag().equals(tag)) {
                return mg.getGameAnswer();
            }
        }

        return null;
    }

    private MatchGame.GameDto findQuestionByTag(String tag) {
        for (int i=0; i < matchGames.size(); i++) {
            MatchGame mg = matchGames.get(i);
            if (mg.getGameQuestion().getTag().equals(tag)) {
                return mg.getGameQuestion();
            }
        }

        return null;
    }
}
