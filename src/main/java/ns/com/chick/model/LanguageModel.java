package ns.com.chick.model;

import java.util.ArrayList;

/**
 * A language the app can be shown in. Id is its index in GetLanguages().
 */
public class LanguageModel {
    public int Id;
    public String Code;
    public String Name;

    LanguageModel(int id, String code, String name) {
        Id = id;
        Code = code;
        Name = name;
    }

    public static ArrayList<LanguageModel> GetLanguages() {
        ArrayList<LanguageModel> languages = new ArrayList<>();
        languages.add(new LanguageModel(0, "en", "English"));
        languages.add(new LanguageModel(1, "tr", "Türkçe"));
        return languages;
    }

    /**
     * Falls back to English for a code that is not listed.
     */
    public static LanguageModel GetLanguageByCode(String code) {
        ArrayList<LanguageModel> languages = GetLanguages();
        for (LanguageModel language : languages) {
            if (language.Code.equals(code))
                return language;
        }
        return languages.get(0);
    }
}
