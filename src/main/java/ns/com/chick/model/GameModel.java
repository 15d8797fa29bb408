package ns.com.chick.model;

import java.util.ArrayList;

/**
 * The words of one round; AnswerWord is one of them.
 */
public class GameModel {
    public ArrayList<Word> Words;
    public Word AnswerWord;
}
