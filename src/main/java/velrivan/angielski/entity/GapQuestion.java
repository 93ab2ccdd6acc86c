/*
 * Immutable fill-in-the-gap question holding its id, owning instruction id, prompt text and
 * accepted answers.
 */
package velrivan.angielski.entity;

public class GapQuestion {
    private final int questionId;
    private final int instructionId;
    private final String question;
    /**
     * Kept as one unsplit string; this class does no parsing of it into separate answers.
     */
    private final String answers;

    public GapQuestion(int questionId, int instructionId, String question, String answers) {
        this.questionId = questionId;
        this.instructionId = instructionId;
        this.question = question;
        this.answers = answers;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getInstructionId() {
        return instructionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswers() {
        return answers;
    }
}
