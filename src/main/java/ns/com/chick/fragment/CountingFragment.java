/*
 * Builds a counting screen of four rows, each a white box filled with one or two lines of
 * identical animal pictures, where each row's picture count is a distinct random number.
 * onCreateView creates a four-word game from the category in the arguments and marks the host
 * activity as loaded. The pictures are added only after the first layout pass, when the panel's
 * width and height are known. All row and picture sizes are derived from those two measurements.
 * The host activity is captured in onAttach and must be a GameCountingActivity.
 */
package ns.com.chick.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.util.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ns.com.chick.GameCountingActivity;
import ns.com.chick.data.GameFactory;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.Word;
import ns.com.englishforkids.R;

public class CountingFragment extends HelperFragment {
    /**
     * Stores the category and a delay in the arguments; onCreateView reads the category back under
     * gameSectionKey.
     */
    public static CountingFragment newInstance(String category,int gameSectionDelay) {
        CountingFragment fragment = new CountingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameSectionKey", category);
        bundle.putInt("gameSectionDelay", gameSectionDelay);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GameCountingActivity activity;
    private GameModel game;

    private LinearLayout panel;
    private View rootView;

    /**
     * Returns a new array one element longer and leaves arr unchanged, so each recursive step of
     * pickNumbers works on a fresh array.
     */
    private static Integer[] appendNumber(Integer[] arr, int element) {
        List<Integer> list = new ArrayList<>(Arrays.asList(arr));
        list.add(element);
        return list.toArray(new Integer[0]);
    }

    private boolean containsNumber(Integer[] arr, int element){
        return ArrayUtils.contains(arr, element);
    }

    // Collects distinct random numbers from 2 to 9; on a duplicate it retries with 4 as the target size
    private Integer[] pickNumbers(Integer[] initList,int amount) {
        // Recursion ends only when the array reaches the target size, and only numbers not already
        // present are appended, so the result holds no duplicates; every call, including one that
        // hits a duplicate, adds one level of stack depth.
        int random = GameFactory.randomInt(2, 9);
        if (initList.length == amount)
            return initList;
        else if(containsNumber(initList,random))
            return pickNumbers(initList,4);
        else
            return pickNumbers(appendNumber(initList,random),amount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_game_counting, container, false);

        panel = rootView.findViewById(R.id.panel);

        // Asks for four words; the four get calls below throw if the game holds fewer.
        game = GameFactory.createGame(requireArguments().getString("gameSectionKey"),4,"look");
        Word firstWord = game.Words.get(0);
        Word secondWord = game.Words.get(1);
        Word thirdWord = game.Words.get(2);
        Word fourthWord = game.Words.get(3);
        // Set here, before any pictures exist, because the pictures are added only later in the
        // layout callback.
        activity.gameLoaded = true;

        panel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the callback builds the rows once; later layout passes,
                // including those caused by adding these rows, would otherwise add them again.
                panel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int itemWidth = panel.getWidth();
                int itemHeight = panel.getHeight();

                // Four counts, one per row, matching the four pictures chosen below by index.
                Integer[] numbers=pickNumbers(new Integer[0],4);

                for (int i = 0; i < numbers.length; i++) {
                    // The row index picks the picture: 0 is ant, 1 is bee, 2 is lion and 3 is
                    // chicken, and the ant default covers any other index.
                    int itemImage=R.drawable.ant;
                    if(i==0)
                        itemImage=R.drawable.ant;
                    else if(i==1)
                        itemImage=R.drawable.bee;
                    else if(i==2)
                        itemImage=R.drawable.lion;
                    else if(i==3)
                        itemImage=R.drawable.chicken;

                    int counter=numbers[i];

                    Log.d("panel","numbers : "+counter);

                    RelativeLayout itemRow=new RelativeLayout(activity);
                    LinearLayout.LayoutParams itemRowParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Each row takes a sixth of the panel height with 10 px above and below, and
                    // its box takes a third of the panel width.
                    itemRowParams.height=itemHeight/6;
                    itemRowParams.setMargins(0,10,0,10);
                    itemRow.setLayoutParams(itemRowParams);

                    LinearLayout itemBox=new LinearLayout(activity);
                    itemBox.setPadding(10,10,10,10);
                    itemBox.setBackgroundResource(R.drawable.main_button_white_style);
                    itemBox.setOrientation(LinearLayout.VERTICAL);
                    itemBox.setGravity(Gravity.CENTER);
                    itemBox.setLayoutParams(new LinearLayout.LayoutParams(itemWidth/ 3,LinearLayout.LayoutParams.MATCH_PARENT));

                    // Counts above 2 split the pictures into two lines, and for an odd count the
                    // first line takes the extra picture.
                    int rows=1;
                    if(counter>2)
                        rows=2;
                    else
                        rows=1;

                    // Subtracts the box's 10 px left and right padding from the panel width.
                    int innerWidth = itemWidth - 20; //padding

                    // Each picture gets a third of its share of the width. For a single line this
                    // value is used as is; for two lines it is recomputed from the first line's
                    // count and reused for the second.
                    int imageWidth=innerWidth/(counter*3);
                    int eachRow=counter;
                    for(int j=0;j<rows;j++){
                        if(rows>1) {
                            if (j == 0) {
                                eachRow = counter/2 + counter % 2; //odd rows
                                imageWidth = innerWidth / (eachRow * 3);
                            } else {
                                eachRow = counter/2;
                            }
                        }

                        // Line height is the smaller of the row's share, (itemHeight/6)/rows, and
                        // the picture width. Example: counter 5, itemWidth 1000 and itemHeight
                        // 1200 give rows 2 and innerWidth 980, a first line of 3 pictures at 980/9
                        // = 108 px, a second line of 2 at 108 px, and a line height of min(100,
                        // 108) = 100.
                        int rowHeight = (itemHeight / 6) / rows > imageWidth ? imageWidth : (itemHeight / 6) / rows;

                        LinearLayout imageRow = new LinearLayout(activity);
                        imageRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                        imageRow.setGravity(Gravity.CENTER);

                        for (int k = 0; k < eachRow; k++) {
                            ImageView image = new ImageView(activity);
                            // Pictures are square with 2 px padding, and the image is set as the
                            // background so it stretches to fill the square.
                            image.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageWidth));
                            image.setPadding(2, 2, 2, 2);
                            image.setBackgroundResource(itemImage);
                            imageRow.addView(image);
                        }

                        itemBox.addView(imageRow);
                    }

                    itemRow.addView(itemBox);
                    panel.addView(itemRow);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            // Only Activity contexts are kept, and the cast requires the host to be a
            // GameCountingActivity; onCreateView dereferences this field.
            this.activity = (GameCountingActivity) context;
        }
    }
}
