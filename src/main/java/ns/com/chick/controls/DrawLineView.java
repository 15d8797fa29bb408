/*
 * Touch events go to a LineBuilder, which returns the line in progress or null. Lines accepted on
 * release are kept in a list and redrawn each frame, together with the one still being dragged.
 * currentLine is the only in-progress state, and all lines share one orange, round-capped paint.
 */
package ns.com.chick.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import ns.com.chick.helper.LineBuilder;
import ns.com.chick.model.LineDto;

/**
 * Turns a touch into a line through its LineBuilder: down starts one, a move stretches it, and on
 * lifting the finger the builder keeps it (returns it) or drops it (returns null).
 */
public class DrawLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<LineDto> lines = new ArrayList<>();
    private LineBuilder listener;
    private LineDto currentLine;

    public DrawLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 111, 0));
        // The stroke width is 12 pixels.
        paint.setStrokeWidth(12);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setListener(LineBuilder listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // setListener must be called before the first touch, or this call fails on a null
                // builder.
                currentLine = listener.createLine(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A down that the builder refused (null) leaves nothing to stretch.
                if (currentLine != null)
                    currentLine = listener.extendLine(currentLine, x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (currentLine != null) {
                    LineDto line = listener.moveLine(currentLine, x, y);
                    if (line != null)
                        lines.add(line);
                    // Cleared whether the line was kept or dropped, so the next down starts fresh.
                    currentLine = null;
                }
                break;
        }
        // Redrawing after every event makes the dragged line follow the finger.
        invalidate();
        // Returning true claims the gesture; without it no move or up events would arrive after
        // the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (LineDto line : lines)
            drawLine(canvas, line);
        if (currentLine != null)
            drawLine(canvas, currentLine);
    }

    private void drawLine(Canvas canvas, LineDto line) {
        canvas.drawLine(line.getStartX(), line.getStartY(), line.getStopX(), line.getStopY(), paint);
    }
}
