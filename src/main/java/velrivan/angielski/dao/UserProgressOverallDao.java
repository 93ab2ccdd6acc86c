/*
 * Computes the average progress over all exercise sets of a level. Set ids come from the exercise
 * database and progress values from the user progress database.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserProgressOverallDao {

    private final SQLiteDatabase exerciseDatabase;
    private final SQLiteDatabase userProgressDatabase;

    public UserProgressOverallDao(SQLiteDatabase exerciseDatabase, SQLiteDatabase userProgressDatabase) {
        this.exerciseDatabase = exerciseDatabase;
        this.userProgressDatabase = userProgressDatabase;
    }

    public int getByLevel(String level) {
        //get exercise sets for the level
        String query = "SELECT exercise_set_id FROM exercise_sets WHERE level=?";
        Cursor cursor = exerciseDatabase.rawQuery(query, new String[]{level});

        // The divisor is the number of sets in the level, so sets without a progress row count as
        // zero. For example, four sets with progress 100, 50 and two missing give 150 / 4 = 37 by
        // integer division.
        int count = cursor.getCount();
        StringBuilder whereClause = new StringBuilder(" WHERE exercise_set_id IN(");
        while (cursor.moveToNext()) {
            whereClause.append(cursor.getInt(0)).append(",");
        }
        whereClause.deleteCharAt(whereClause.length() - 1).append(")");
        cursor.close();
        // With no sets, deleteCharAt removed the "(" instead of a comma, which leaves the clause
        // unusable. Returning 0 here keeps it from being run.
        if (count == 0) return 0;
        query ="SELECT progress_value FROM user_progress"+whereClause.toString();
        cursor = userProgressDatabase.rawQuery(query, null);
        int progressSum = 0;
        while (cursor.moveToNext()) {
            progressSum += cursor.getInt(0);
        }
        cursor.close();

        if (count > 0) return progressSum / count;
        else return 0;
    }
}
