/*
 * Immutable word entry with its id and translation, plus a category id that only the four-argument
 * constructor sets.
 */
package velrivan.angielski.entity;

public class Word {
    private final int wordId;
    private final String word;
    private final String translation;
    /**
     * Not final, so the three-argument constructor can leave it at its default of 0.
     */
    private int categoryId;

    public Word(int wordId, String word, String translation) {
        this.wordId = wordId;
        this.word = word;
        this.translation = translation;
    }

    public Word(int wordId, String word, String translation, int categoryId) {
        this.wordId = wordId;
        this.word = word;
        this.translation = translation;
        this.categoryId = categoryId;
    }

    public int getWordId() {
        return wordId;
    }

    public String getWord() {
        return word;
    }

    public String getTranslation() {
        return translation;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
