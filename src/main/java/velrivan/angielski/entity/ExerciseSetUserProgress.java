/*
 * Pairs an exercise set with a mutable progress value, which the adapter reads for display and
 * overwrites when progress is reset or updated.
 */
package velrivan.angielski.entity;

public class ExerciseSetUserProgress {
    private ExerciseSet exerciseSet;
    /**
     * Left at 0 by the one-argument constructor; the adapter reads it as a percentage.
     */
    private int userProgress;

    public ExerciseSetUserProgress(ExerciseSet exerciseSet) {
        this.exerciseSet = exerciseSet;
    }

    public ExerciseSetUserProgress(ExerciseSet exerciseSet, int userProgress) {
        this.exerciseSet = exerciseSet;
        this.userProgress = userProgress;
    }

    public ExerciseSet getExerciseSet() {
        return exerciseSet;
    }

    public int getUserProgress() {
        return userProgress;
    }

    public void setUserProgress(int userProgress) {
        this.userProgress = userProgress;
    }
}
