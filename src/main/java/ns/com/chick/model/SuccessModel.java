package ns.com.chick.model;

/**
 * An entry of success.json: the name of a raw sound played on a right answer.
 */
public class SuccessModel {
    public String Sound;
}
