/*
 * Loads one text exercise by joining the text_exercises row of a set with its instruction. The row
 * is read by position. Its gap count decides how many answer columns are read and how many
 * correct-answer digits are parsed.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import velrivan.angielski.entity.TextExercise;
import velrivan.angielski.util.Utility;

public class TextExerciseDao {

    public static final String TABLE_NAME = "text_exercises";
    // cursor indexes of ans0..ans4 in the query below
    public static final int[] ANSWER_COLUMNS = {4, 5, 6, 7, 8};

    private final SQLiteDatabase database;

    public TextExerciseDao(SQLiteDatabase database) {
        this.database = database;
    }

    public TextExercise getTextExerciseById(int exerciseSetId) {
        String[] columns = {
                "gap_count",
                "instruction",
                "exercise_type",
                "exercise_text",
                "ans0",
                "ans1",
                "ans2",
                "ans3",
                "ans4",
                "correct_ans"
        };
        String query = "SELECT " +
                Utility.arrayToQueryColumns(columns) +
                " FROM " + TextExerciseDao.TABLE_NAME + " q INNER JOIN " + InstructionDao.TABLE_NAME + " i on q.instruction_id=i.instruction_id" +
                " WHERE exercise_set_id=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(exerciseSetId)});
        // Only the first row for the set is read, and the code expects such a row to exist.
        cursor.moveToNext();
        final int gapCount = cursor.getInt(0);
        final ArrayList<String> answers = new ArrayList<>();
        // The answer count equals gapCount. ANSWER_COLUMNS has five entries, so gapCount is
        // expected to be between 0 and 5.
        for (int i = 0; i < gapCount; i++) {
            answers.add(cursor.getString(ANSWER_COLUMNS[i]));
        }
        ArrayList<Integer> correctAnswers = new ArrayList<>();
        if(cursor.getString(9)!=null) {
            // correct_ans holds one digit per gap. For example, "203" with gapCount 3 gives [2, 0,
            // 3]. A null column leaves the list empty.
            final char[] correctAnswersCharArray = cursor.getString(9).toCharArray();
            for (int i = 0; i < gapCount; i++) {
                correctAnswers.add(Character.getNumericValue(correctAnswersCharArray[i]));
            }
        }
        // Arguments are taken from text (column 3), instruction (column 1), gap count and type
        // (column 2).
        TextExercise textExercise = new TextExercise(
                exerciseSetId,
                cursor.getString(3),
                cursor.getString(1),
                gapCount,
                cursor.getInt(2),
                answers,
                correctAnswers);
        cursor.close();
        return textExercise;
    }
}
