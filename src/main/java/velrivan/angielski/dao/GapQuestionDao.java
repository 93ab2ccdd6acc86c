/*
 * Reads gap-fill questions from the gap_questions table and maps each row to a GapQuestion with
 * its id, instruction id, question text and answers. Rows are picked at random, by id, or by
 * exercise set, and toList converts each cursor and closes it.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import velrivan.angielski.entity.GapQuestion;

public class GapQuestionDao {

    protected static final String TABLE_NAME = "gap_questions";
    protected static final String COLUMNS = "question_id, instruction_id, question, answers";

    private final SQLiteDatabase exerciseDatabase;

    public GapQuestionDao(SQLiteDatabase exerciseDatabase) {
        this.exerciseDatabase = exerciseDatabase;
    }

    public List<GapQuestion> getRandom(int questionCount){
        // With questionCount 5, up to five random rows are taken and then returned sorted by
        // question_id.
        String query = "SELECT * FROM (SELECT " +COLUMNS+" FROM "+TABLE_NAME+" ORDER BY RANDOM() LIMIT "+questionCount+") ORDER BY question_id";
        return toList(exerciseDatabase.rawQuery(query, null));
    }

    public List<GapQuestion> getByIds(List<String> questionIds) {
        // Produces one "?" per id, for example "question_id in (?,?)" for two ids. At least one id
        // is required, because an empty list gives a negative array size.
        final String inClause = "question_id in ("+ new String(new char[questionIds.size()-1]).replace("\0","?,") + "?)";
        String query = "SELECT "+COLUMNS+" FROM "+TABLE_NAME+" WHERE "+inClause;
        return toList(exerciseDatabase.rawQuery(query, questionIds.toArray(new String[0])));
    }

    public List<GapQuestion> getByExerciseSetId(int exerciseSetId ) {
        String query = "SELECT "+COLUMNS+" FROM "+TABLE_NAME+" WHERE exercise_set_id=?";
        return toList(exerciseDatabase.rawQuery(query, new String[]{exerciseSetId+""}));
    }

    /**
     * Column positions follow COLUMNS. The cursor is closed before the list is returned.
     */
    private List<GapQuestion> toList(Cursor cursor) {
        List<GapQuestion> questions = new ArrayList<>();
        while (cursor.moveToNext()) {
            GapQuestion gapQuestion = new GapQuestion(
                    cursor.getInt(0),
                    cursor.getInt(1),
                    cursor.getString(2),
                    cursor.getString(3));
            questions.add(gapQuestion);
        }
        cursor.close();
        return questions;
    }
}
