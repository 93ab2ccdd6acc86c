/*
 * Reads multiple-choice questions from the abc_questions table and turns each row into an
 * AbcQuestion. There are three ways to pick rows: at random, by a list of ids, or by exercise set.
 * Each of them passes its cursor to toList, which maps the columns by position and closes the
 * cursor.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrivan.angielski.entity.AbcQuestion;

public class AbcQuestionDao {

    protected static final String TABLE_NAME = "abc_questions";
    protected static final String YEAR = "year";
    protected static final String QUESTION_ID = "question_id";
    protected static final String INSTRUCTION_ID = "instruction_id";
    protected static final String QUESTION = "question";
    protected static final String EXERCISE_SET_ID = "exercise_set_id";
    protected static final String ANSWERS_COUNT = "answers_count";
    protected static final String ANSWERS = "ans0, ans1, ans2, ans3, ans4";
    protected static final String CORRECT_ANSWER = "correct_ans";
    /**
     * The order here is the cursor order that toList reads. ANSWERS expands to five columns, so a
     * select of COLUMNS yields ten columns, with indexes 0 to 9. Reordering or adding a column
     * here shifts every index in toList.
     */
    protected static final String COLUMNS = QUESTION_ID + ',' +
            INSTRUCTION_ID + ',' +
            QUESTION + ',' +
            ANSWERS_COUNT + ',' +
            ANSWERS + ',' +
            CORRECT_ANSWER;

    private final SQLiteDatabase exerciseDatabase;

    public AbcQuestionDao(SQLiteDatabase exerciseDatabase) {
        this.exerciseDatabase = exerciseDatabase;
    }

    public List<AbcQuestion> getRandom(int questionCount) {
        // The inner query picks up to questionCount random rows. The outer query sorts that sample
        // by question_id, so the chosen questions come back in id order, not in random order.
        String query = "SELECT * FROM (SELECT " +COLUMNS+" FROM "+TABLE_NAME+" ORDER BY RANDOM() LIMIT "+questionCount+") ORDER BY "+QUESTION_ID;
        return toList(exerciseDatabase.rawQuery(query, null));
    }

    public List<AbcQuestion> getByIds(List<String> questionIds) {
        // Builds one placeholder per id. For three ids, a two-char array becomes "?,?," and the
        // final "?" gives "question_id in (?,?,?)". The list needs at least one id, because an
        // empty list makes the array size negative and throws.
        final String inClause = QUESTION_ID + " in ("+ new String(new char[questionIds.size()-1]).replace("\0","?,") + "?)";
        String query = "SELECT "+COLUMNS+" FROM "+TABLE_NAME+" WHERE "+inClause;
        return toList(exerciseDatabase.rawQuery(query, questionIds.toArray(new String[0])));
    }

    public List<AbcQuestion> getByExerciseSetId(int exerciseSetId) {
        String query = "SELECT "+COLUMNS+" FROM "+TABLE_NAME+" WHERE exercise_set_id=?";
        return toList(exerciseDatabase.rawQuery(query, new String[]{exerciseSetId+""}));
    }

    /**
     * The cursor is closed here, so callers must not use it afterwards. Nulls in answer columns
     * pass through into the answer list.
     */
    private List<AbcQuestion> toList(Cursor cursor) {
        List<AbcQuestion> questions = new ArrayList<>();
        while (cursor.moveToNext()) {
            AbcQuestion abcQuestion = new AbcQuestion(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    cursor.getInt(3),
                    Arrays.asList(
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8)),
                    cursor.getInt(9));
            questions.add(abcQuestion);
        }
        cursor.close();
        return questions;
    }


}
