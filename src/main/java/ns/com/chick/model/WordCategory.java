package ns.com.chick.model;

import ns.com.chick.helper.AppHelper;

/**
 * An entry of menu.json. A Locked category opens only once the purchase is made.
 */
public class WordCategory {
    public String Tag;
    public String Name;
    public boolean Locked;

    /**
     * The one purchase both removes the ads and opens the locked categories.
     */
    public static boolean IsLockedCategory(String tag) {
        WordCategory category = getWordCategoryByTag(tag);
        return category != null && category.Locked && AppHelper.isAdsEnabled();
    }

    /**
     * Returns null when no category has this tag.
     */
    public static WordCategory getWordCategoryByTag(String tag) {
        for (WordCategory category : AppHelper.categories) {
            if (category.Tag.equals(tag))
                return category;
        }
        return null;
    }
}
