package ns.com.chick.model;

/**
 * One word of a category in genel.json: its key, the text shown, its picture (a drawable name)
 * and its sound (sounds/<Sound>.mp3 in the assets).
 */
public class Word {
    public String Keyword;
    public String Value;
    public String Image;
    public String Sound;
}
