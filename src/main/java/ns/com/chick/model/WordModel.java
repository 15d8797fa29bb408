package ns.com.chick.model;

import java.util.List;

public class WordModel {
    /**
     * Returns null when no word has this keyword.
     */
    public static Word getWord(String keyword, List<Word> words) {
        for (Word word : words) {
            if (word.Keyword.equals(keyword))
                return word;
        }
        return null;
    }
}
