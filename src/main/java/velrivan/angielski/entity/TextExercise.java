/*
 * Holds a reading-text exercise whose raw text carries a title between "<h>" and "</h>", with gaps
 * marked by underscores. getTextTitle and getText split that raw text into a title and a display
 * body. Correct answers come either as one slash-separated string of variants per gap or as a list
 * of option indices, and the getters expose them per gap.
 */
package velrivan.angielski.entity;

import java.util.ArrayList;
import java.util.Arrays;

public class TextExercise {
    public static final int ABC_TYPE = 0;
    public static final int GAP_TYPE = 1;

    protected int exerciseSetId;
    private final String exerciseText;
    private final String instruction;
    private final int gapCount;
    private final int exerciseType;
    private final ArrayList<String> correctAnswerSets;
    private final ArrayList<Integer> correctAbcAnswers;

    public TextExercise(int exerciseSetId, String exerciseText, String instruction,
                        int gapCount, int exerciseType, ArrayList<String> correctAnswerSets, ArrayList<Integer> correctAbcAnswers) {
        this.exerciseSetId = exerciseSetId;
        this.exerciseText = exerciseText;
        this.instruction = instruction;
        this.gapCount = gapCount;
        this.exerciseType = exerciseType;
        this.correctAnswerSets = correctAnswerSets;
        this.correctAbcAnswers = correctAbcAnswers;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public String getText() {
        // Each underscore becomes five and line breaks become spaces, then everything up to and
        // including "</h>" is cut off. The cut index is measured on the raw text, which matches
        // only while no underscore precedes "</h>". Example: "<h>T</h>a_b" has "</h>" at 4, so
        // substring(8) gives "a_____b". Without "</h>", indexOf is -1 and the first three
        // characters are dropped.
        return exerciseText
                .replace("_", "_____")
                .replace("\n", " ")
                .substring(exerciseText.indexOf("</h>") + 4);
    }

    public String getTextTitle() {
        // Example: "<h>Trip</h>..." gives "Trip". If "</h>" is missing, the end index is -1 and
        // substring throws.
        return exerciseText.substring(exerciseText.indexOf("<h>") + 3, exerciseText.indexOf("</h>"));
    }

    public int getGapCount() {
        return gapCount;
    }

    public ArrayList<String> getCorrectAnswerSet(int idx) {
        // Example: "go/went" gives [go, went]. The list is a fresh copy, so callers may change it
        // without touching the stored string.
        return new ArrayList<>(Arrays.asList(correctAnswerSets.get(idx).split("/")));
    }

    public String getReadableAnswers() {
        StringBuilder answersList = new StringBuilder();
        // Reads gapCount entries, so correctAnswerSets must hold at least that many or get throws.
        // Output lines look like "1. go/went\n".
        for (int i = 0; i < this.gapCount; i++) {
            answersList.append(i + 1);
            answersList.append(". ");
            // remove new line chars
            String answers = correctAnswerSets.get(i).replaceAll("(\\r\\n)", " ").trim();
            answersList.append(answers);
            answersList.append("\n");
        }

        return answersList.toString();
    }

    public ArrayList<Integer> getCorrectAbcAnswers() {
        // The stored list itself is returned, not a copy.
        return correctAbcAnswers;
    }

    public String getInstruction() {
        return instruction;
    }
}
