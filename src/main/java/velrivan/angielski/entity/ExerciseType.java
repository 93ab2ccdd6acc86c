/*
 * Integer codes for three exercise kinds, used as constants only.
 */
package velrivan.angielski.entity;

public class ExerciseType {
    public static final int ABC_GAP = 1;
    public static final int VOCABULARY = 2;
    public static final int TEXT = 3;
}
