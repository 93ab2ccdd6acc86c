/*
 * Writes to the user_progress table: it deletes the rows for a list of set ids and stores one
 * progress value per set.
 */
package velrivan.angielski.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class UserProgressDao {

    private final SQLiteDatabase userProgressDatabase;

    public UserProgressDao(SQLiteDatabase userProgressDatabase) {
        this.userProgressDatabase = userProgressDatabase;
    }

    /**
     * Returns the number of deleted rows. One "?" is built per id, so the list must contain at
     * least one id.
     */
    public int deleteByExerciseSetIds(List<String> exerciseSetIds){
        final String inClause = "exercise_set_id in ("+ new String(new char[exerciseSetIds.size()-1]).replace("\0","?,") + "?)";
        return userProgressDatabase.delete("user_progress", inClause, exerciseSetIds.toArray(new String[0]));
    }

    public void add(int exerciseSetId, int progress) {

        //try to update if progress exists
        ContentValues newVal = new ContentValues();
        newVal.put("progress_value", progress);

        //if doesnt exist create new entry
        if (userProgressDatabase.update("user_progress",
                newVal,
                "exercise_set_id=?",
                new String[]{exerciseSetId+""}) == 0) {
            // The update matched no row, so a new row is inserted with both the set id and the
            // value. A set that already has a row is updated rather than duplicated.
            newVal = new ContentValues();
            newVal.put("exercise_set_id",exerciseSetId);
            newVal.put("progress_value", progress);
            userProgressDatabase.insert("user_progress",null,newVal);
        }

    }
}
