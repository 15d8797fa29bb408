/*
 * Runs a rising-balloons animation over a RelativeLayout, with all state held in static fields.
 * init reads the container's current width, so the container must already be laid out; it splits
 * that width into column positions and fills the pools of spawn delays and rise durations. start
 * sets running and begins a chain in which each posted spawn adds one balloon at the container's
 * bottom and schedules the next. Every finished rise increments finishedCount, and when that
 * reaches totalBalloons the finish callback fires. reset stops pending spawns and removes the
 * views.
 */
package ns.com.chick.helper;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;

import ns.com.chick.data.GameFactory;

public class BalloonGame {
    private static Context context;
    private static RelativeLayout container;

    private static ResultCallback startListener;
    private static ResultCallback finishListener;


    /**
     * Every spawned view is kept here so reset can remove it from the container.
     */
    public static ArrayList<ImageView> balloons = new ArrayList<>();
    /**
     * Set by start and cleared by checkFinished and reset; both scheduleSpawn and a pending spawn
     * check it before doing anything.
     */
    public static Boolean running;

    private static ArrayList<Integer> xPositions = new ArrayList<>();
    private static ArrayList<Integer> delays = new ArrayList<>();
    private static ArrayList<Integer> durations = new ArrayList<>();
    /**
     * Counts balloons whose rise animation has ended; the game is over when it equals
     * totalBalloons.
     */
    private static int finishedCount;

    private static int totalBalloons = 20;
    private static int columns = 5;

    private static int balloonWidth = 0;

    private static int margin = 15;

    public static void start() {
        running = true;
        scheduleSpawn(0, 0);
    }

    public static void spawnBalloon(float startX, float startY) {
        int ballonIndex = GameFactory.randomInt(4);
        Resources resources = context.getResources();
        // Builds a drawable name from the random index plus one and resolves it by name at
        // runtime; getIdentifier returns 0 when no such drawable exists.
        int resourceId = resources.getIdentifier("drawable/balon_" + String.valueOf(ballonIndex + 1), null, context.getPackageName());
        ImageView balloon = new ImageView(context);
        // The view is twice as tall as it is wide, and animateBalloon relies on that height to
        // move it out of view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(balloonWidth, balloonWidth * 2);
        params.setMargins(margin, margin, margin, margin);
        balloon.setAdjustViewBounds(true);
        balloon.setBackgroundResource(resourceId);
        balloon.setLayoutParams(params);
        balloon.setX(startX);
        balloon.setY(startY);
        container.addView(balloon);
        balloons.add(balloon);
        animateBalloon(balloon);
    }

    /**
     * Each call posts at most one spawn, and that spawn's Runnable calls back here with count + 1,
     * so balloons appear one at a time until count reaches totalBalloons (20).
     */
    public static void scheduleSpawn(int positionIndex, int count) {
        if (!running)
            return;
        int delayRandom = delays.get(GameFactory.randomInt(delays.size() - 1));
        int delay = 0;
        // The first balloon (count 0) is posted with no delay; later ones wait for a delay drawn
        // from the pool.
        if (count != 0) {
            delay = delayRandom;
        }
        // Used as the start Y, so each balloon begins at the container's bottom edge.
        final float height = container.getHeight();
        if (count < totalBalloons) {
            // One-element array so the anonymous Runnable can advance the index it captured.
            final int[] indexHolder = {positionIndex};
            // Reshuffle the column order every five balloons
            if (positionIndex % 5 == 0) {
                // The literal 5 matches columns, so indexes 0 to 4 use each shuffled column once
                // before index 5 triggers a reshuffle back to 0.
                Collections.shuffle(xPositions);
                indexHolder[0] = 0;
            }
            final int x = xPositions.get(indexHolder[0]);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // reset may have stopped the game while this spawn waited
                    if (!running)
                        return;
                    spawnBalloon(x, height);
                    indexHolder[0]++;
                    scheduleSpawn(indexHolder[0], count + 1);
                }
            }, delay);
        }
    }

    public static void init(Context context, RelativeLayout container, ResultCallback startListener, ResultCallback finishListener) {
        BalloonGame.context = context;
        BalloonGame.container = container;
        BalloonGame.startListener = startListener;
        BalloonGame.finishListener = finishListener;
        // The counter is zeroed here and not in reset, so a new game needs init again.
        BalloonGame.finishedCount = 0;
        // A second game starts from empty lists, so no column of an earlier width is kept
        xPositions.clear();
        delays.clear();
        durations.clear();
        // With a container width of 1000: (1000 - 15 * 10) / 5 = 170 pixels per balloon.
        balloonWidth = ( BalloonGame.container.getWidth() - (margin * (columns * 2))) / columns;
        for (int i = 1; i <= columns; i++) {
            // Columns step by width plus margin from 30: 30, 215, 400, 585, 770, so the last one
            // ends at 940.
            int startX = margin * 2 + (balloonWidth + margin) * (i - 1);
            xPositions.add(startX);
        }
        delays.add(500);
        delays.add(550);
        delays.add(600);
        delays.add(650);
        delays.add(700);
        durations.add(4000);
        durations.add(4500);
        durations.add(5000);
        durations.add(5500);
        durations.add(6000);
    }

    public static void animateBalloon(ImageView balloon) {
        // Fires once for every balloon, not once per game.
        if (startListener != null) {
            startListener.onResult(true, "Okdir");
        }
        // Minus the balloon's height, so the balloon rises from the bottom until it sits one
        // height above its layout position.
        float endY = -balloonWidth*2;
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishedCount++;
                checkFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        // The duration is drawn for each balloon, so balloons rise at different speeds.
        int durationRandom = durations.get(GameFactory.randomInt(durations.size() - 1));
        balloon.animate().translationY(endY).setDuration(durationRandom).setListener(listener);
    }

    public static void checkFinished() {
        Log.d("TAG finishedIndex", String.valueOf(finishedCount));
        // An exact match on totalBalloons, so the callback fires once, when the twentieth rise
        // ends.
        if (finishedCount == totalBalloons) {
            Log.d("TAG finishedIndex", "bitti");
            if (finishListener != null) {
                finishListener.onResult(true, "Okdir");
            }
            running = false;
        }
    }

    /**
     * Stops further spawns, removes the balloon views from the container and forgets them.
     */
    public static void reset() {
        // Pending Runnables see false and return, so the spawn chain stops.
        running = false;
        for (int i = 0; i < balloons.size(); i++) {
            container.removeView(balloons.get(i));
        }
        balloons.clear();
    }
}
