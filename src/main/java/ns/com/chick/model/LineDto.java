package ns.com.chick.model;

/**
 * A line dragged from a picture: it starts at the picture and stops where the finger is. A
 * completed line joins the picture to its word and stays.
 */
public class LineDto {
    private final float startX;
    private final float startY;
    private float stopX;
    private float stopY;
    private String questionTag;
    private boolean completed;

    public LineDto(float startX, float startY) {
        this.startX = startX;
        this.startY = startY;
        this.stopX = startX;
        this.stopY = startY;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public float getStopX() {
        return stopX;
    }

    public void setStopX(float stopX) {
        this.stopX = stopX;
    }

    public float getStopY() {
        return stopY;
    }

    public void setStopY(float stopY) {
        this.stopY = stopY;
    }

    public String getQuestionTag() {
        return questionTag;
    }

    public void setQuestionTag(String questionTag) {
        this.questionTag = questionTag;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
