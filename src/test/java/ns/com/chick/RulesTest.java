/*
 * Checks GameFactory's drawing rules and the language list outside any screen. Before each test,
 * setUp resets the launch state and runs AppHelper.prepareActivity. Each random rule is sampled
 * many times, 50 rounds or 1000 draws, so that every allowed outcome is expected to appear.
 */
package ns.com.chick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import b.a.a.a.a.i;
import ns.com.chick.data.GameFactory;
import ns.com.chick.helper.AppHelper;
import ns.com.chick.helper.DataLoader;
import ns.com.chick.helper.PreferenceHelper;
import ns.com.chick.model.GameModel;
import ns.com.chick.model.LanguageModel;
import ns.com.chick.model.Word;
import ns.com.chick.model.WordCategory;

/**
 * The rules the games draw their rounds by, and the language list.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Before
    public void setUp() {
        Host.prepare();
        AppHelper.prepareActivity();
    }

    @Test
    public void aRoundHoldsExactlyCountDistinctWordsOfItsCategoryAndItsAnswer() {
        ArrayList<Word> animals = DataLoader.loadWords("animals");
        // The test draws fifty findsame games of 10 words each. Each game must hold 10 distinct
        // keywords, all from animals, and must include its answer.
        for (int round = 0; round < 50; round++) {
            GameModel game = GameFactory.createGame("animals", 10, "findsame");
            Set<String> keywords = new HashSet<>();
            for (Word word : game.Words) {
                keywords.add(word.Keyword);
                assertTrue(animals.stream().anyMatch(animal -> animal.Keyword.equals(word.Keyword)));
            }
            assertEquals(10, keywords.size());
            assertTrue(game.Words.contains(game.AnswerWord));
        }
    }

    @Test
    public void mixDrawsFromTheOpenCategoriesAndFromAllOnceBought() {
        // Before the purchase, only the alphabet and animals categories feed the mix.
        assertEquals(Set.of("alphabet", "animals"), categoriesMixDraws());

        i.setPaidForTest(true);
        // Storing AdsRemoved and updating the activity state brings fruits into the mix as well.
        PreferenceHelper.putBoolean(Application.getContext(), "AdsRemoved", true);
        AppHelper.updateActivityState();
        assertEquals(Set.of("alphabet", "animals", "fruits"), categoriesMixDraws());
    }

    private static Set<String> categoriesMixDraws() {
        // Maps each keyword to its category tag. A keyword found in two categories keeps the tag
        // of the later one in AppHelper.categories.
        Map<String, String> categoryOf = new HashMap<>();
        for (WordCategory category : AppHelper.categories)
            for (Word word : DataLoader.loadWords(category.Tag))
                categoryOf.put(word.Keyword, category.Tag);
        Set<String> drawn = new HashSet<>();
        for (int round = 0; round < 50; round++)
            for (Word word : GameFactory.createGame("", 5, "listen").Words)
                drawn.add(categoryOf.get(word.Keyword));
        return drawn;
    }

    @Test
    public void randomNumbersIncludeBothEndsAndIndexOrdersAreDistinct() {
        Set<Integer> between = new HashSet<>();
        Set<Integer> upTo = new HashSet<>();
        for (int draw = 0; draw < 1000; draw++) {
            // randomInt(2, 9) includes both ends, and randomInt(4) covers 0 through 4, with 4
            // included.
            between.add(GameFactory.randomInt(2, 9));
            upTo.add(GameFactory.randomInt(4));
        }
        assertEquals(Set.of(2, 3, 4, 5, 6, 7, 8, 9), between);
        assertEquals(Set.of(0, 1, 2, 3, 4), upTo);

        // buildIndexOrder with 5 and 5 returns five indexes that are a permutation of 0 to 4.
        ArrayList<Integer> order = GameFactory.buildIndexOrder(new ArrayList<>(), 5, 5);
        assertEquals(Set.of(0, 1, 2, 3, 4), new HashSet<>(order));
        assertEquals(5, order.size());
    }

    @Test
    public void languagesAreFoundByCodeAndUnknownOnesFallBackToEnglish() {
        // Each language's Id equals its position in the list.
        for (int index = 0; index < LanguageModel.GetLanguages().size(); index++)
            assertEquals(index, LanguageModel.GetLanguages().get(index).Id);
        assertEquals("tr", LanguageModel.GetLanguageByCode("tr").Code);
        // An unknown code such as xx falls back to English.
        assertEquals("en", LanguageModel.GetLanguageByCode("xx").Code);
    }
}
