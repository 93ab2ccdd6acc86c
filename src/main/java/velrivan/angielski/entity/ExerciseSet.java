/*
 * Immutable record of one exercise set (id, optional extra name, year, exercise number), with the
 * table name and two level codes kept as shared string constants.
 */
package velrivan.angielski.entity;

public class ExerciseSet {
    public static final String TABLE_NAME = "exercise_sets";

    public static final String P_LEVEL = "P";
    public static final String R_LEVEL = "R";

    private final int exerciseSetId;
    /**
     * May be null; the adapter then shows only the year/exercise line for this set.
     */
    private final String extraName;
    private final int year;
    /**
     * Zero or less makes the adapter show the year alone, with no exercise label.
     */
    private final int exerciseNumber;

    public ExerciseSet(int exerciseSetId, String extraName, int year, int exerciseNumber) {
        this.exerciseSetId = exerciseSetId;
        this.extraName = extraName;
        this.year = year;
        this.exerciseNumber = exerciseNumber;
    }

    public int getExerciseSetId() {
        return exerciseSetId;
    }

    public String getExtraName() {
        return extraName;
    }

    public int getYear() {
        return year;
    }

    public int getExerciseNumber() {
        return exerciseNumber;
    }
}
