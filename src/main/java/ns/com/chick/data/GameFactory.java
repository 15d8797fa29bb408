package ns.com.chick.data;

import java.util.ArrayList;
import java.util.Random;

import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.DataLoader;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.Word;
import ns.com.chick.model.WordCategory;

/**
 * Draws the words of a round from genel.json.
 */
public class GameFactory {
    private static final Random random = new Random();

    /**
     * Exactly count distinct words of the category, one of them the answer. An empty category
     * mixes the words of every category that is not locked. The type names the game asking and does not change the
     * draw.
     */
    public static GameModel createGame(String category, int count, String type) {
        ArrayList<Word> pool = new ArrayList<>();
        if (category.isEmpty()) {
            for (WordCategory wordCategory : AppHelper.categories)
                if (!WordCategory.IsLockedCategory(wordCategory.Tag))
                    pool.addAll(DataLoader.loadWords(wordCategory.Tag));
        } else {
            pool.addAll(DataLoader.loadWords(category));
        }

        GameModel game = new GameModel();
        game.Words = new ArrayList<>();
        for (int index : buildIndexOrder(new ArrayList<>(), count, pool.size()))
            game.Words.add(pool.get(index));
        game.AnswerWord = game.Words.get(randomInt(count - 1));
        return game;
    }

    /**
     * A random number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * A random number from 0 to max, both included.
     */
    public static int randomInt(int max) {
        return randomInt(0, max);
    }

    /**
     * Adds distinct random indexes below max to the list, in random order, until it holds count.
     */
    public static ArrayList<Integer> buildIndexOrder(ArrayList<Integer> list, int count, int max) {
        while (list.size() < count) {
            int index = random.nextInt(max);
            if (!list.contains(index))
                list.add(index);
        }
        return list;
    }
}
