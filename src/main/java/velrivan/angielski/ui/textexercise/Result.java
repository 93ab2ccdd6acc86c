/*
 * A score paired with a message; INVALID_SCORE (-1) means the exercise was not scored.
 */
package velrivan.angielski.ui.textexercise;

public class Result {
    public static final int INVALID_SCORE = -1;
    int score;
    String message;

    public Result(int score, String message) {
        this.score = score;
        this.message = message;
    }
}
