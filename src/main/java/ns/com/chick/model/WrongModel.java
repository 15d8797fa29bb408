package ns.com.chick.model;

/**
 * An entry of wrong.json: the name of a raw sound played on a wrong answer.
 */
public class WrongModel {
    public String Sound;
}
