/*
 * Immutable holder for one multiple-choice question: its id, the instruction it belongs to, the
 * prompt text, the answer options and the index of the right one. All are set once by the
 * constructor and read back through getters.
 */
package velrivan.angielski.entity;

import java.util.List;

public class AbcQuestion {
    private final int questionId;
    private final String question;
    private final int instructionId;
    private final int answerCount;
    private final List<String> answers;
    private final int correctAnswer;

    public AbcQuestion(int questionId, int instructionId, String question, int answerCount, List<String> answers, int correctAnswer) {
        this.questionId = questionId;
        this.question = question;
        this.instructionId = instructionId;
        this.answerCount = answerCount;
        // The caller's list reference is stored as is, not copied, so later changes to that list
        // show through getAnswers.
        this.answers = answers;
        this.correctAnswer = correctAnswer;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getInstructionId() {
        return instructionId;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public List<String> getAnswers() {
        return answers;
    }

    /**
     * Returned exactly as given; nothing here ties it to the size of answers or to answerCount.
     */
    public int getCorrectAnswer() {
        return correctAnswer;
    }
}
