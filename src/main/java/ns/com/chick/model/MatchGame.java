/*
 * Holds one row of the matching game as two GameDto records: the question and the answer. Each
 * keeps its view, its tag and the x and y range it covers. The setters replace a record with a new
 * one, so its bounds never change; only the selected flag changes afterwards.
 */
package ns.com.chick.model;

import android.view.View;

/**
 * One row of the matching game: the picture (question) and the word panel (answer) on that row,
 * each with the area it covers on the panel.
 */
public class MatchGame {
    private GameDto gameQuestion;
    private GameDto gameAnswer;

    public GameDto getGameQuestion() {
        return gameQuestion;
    }

    public GameDto getGameAnswer() {
        return gameAnswer;
    }

    /**
     * The arguments are ordered startX, endX, startY, endY, not as x-y pairs; mixing them up gives
     * the wrong area.
     */
    public void setGameQuestion(View panel, String tag, float startX, float endX, float startY, float endY) {
        gameQuestion = new GameDto(panel, tag, startX, endX, startY, endY);
    }

    public void setGameAnswer(View panel, String tag, float startX, float endX, float startY, float endY) {
        gameAnswer = new GameDto(panel, tag, startX, endX, startY, endY);
    }

    /**
     * Static nested, so a record holds no reference to its MatchGame.
     */
    public static class GameDto {
        private final View panel;
        private final String tag;
        private final float startX;
        private final float endX;
        private final float startY;
        private final float endY;
        /**
         * The only mutable field; it is false in every new record.
         */
        private boolean selected;

        GameDto(View panel, String tag, float startX, float endX, float startY, float endY) {
            this.panel = panel;
            this.tag = tag;
            this.startX = startX;
            this.endX = endX;
            this.startY = startY;
            this.endY = endY;
        }

        public View getPanel() {
            return panel;
        }

        public String getTag() {
            return tag;
        }

        public float getStartX() {
            return startX;
        }

        public float getEndX() {
            return endX;
        }

        public float getStartY() {
            return startY;
        }

        public float getEndY() {
            return endY;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
