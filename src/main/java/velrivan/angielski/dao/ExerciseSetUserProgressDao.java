/*
 * Lists the exercise sets of one type and level, together with the user's saved progress for each.
 * Set rows come from the exercise database, and their ids are collected into an inline IN list.
 * Progress rows are then read from the separate user progress database and matched back through a
 * map keyed by set id. The returned list keeps the order of the first query: newest year first,
 * then exercise number.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velrivan.angielski.entity.ExerciseSet;
import velrivan.angielski.entity.ExerciseSetUserProgress;

public class ExerciseSetUserProgressDao {

    private final SQLiteDatabase exerciseDatabase;
    private final SQLiteDatabase userProgressDatabase;

    public ExerciseSetUserProgressDao(SQLiteDatabase exerciseDatabase, SQLiteDatabase userProgressDatabase){
        this.exerciseDatabase=exerciseDatabase;
        this.userProgressDatabase=userProgressDatabase;
    }

    public List<ExerciseSetUserProgress> getByExerciseTypeAndLevel(int exerciseTypeId, String level) {
        String query = "SELECT exercise_set_id,extra_name,year,exercise_number FROM exercise_sets " +
                "WHERE exercise_type_id=? AND level=? ORDER BY year DESC, exercise_number";
        Cursor cursor = exerciseDatabase.rawQuery(query, new String[]{exerciseTypeId+"", level});

        //prepare result and search queries
        Map<Integer, ExerciseSetUserProgress> map=new HashMap<>();
        List<ExerciseSetUserProgress> result=new ArrayList<>();

        //proceed only when there are results
        if (cursor.getCount()>0){
            // The two tables live in different databases, so the second query cannot join them.
            // Instead, the ids are written into its SQL text.
            StringBuilder exerciseSetIds=new StringBuilder("(");

            //build result list and exerciseSetIds
            while (cursor.moveToNext()){
                exerciseSetIds.append(cursor.getInt(0)).append(",");
                ExerciseSetUserProgress exerciseSetUserProgress = new ExerciseSetUserProgress(
                        new ExerciseSet(
                                cursor.getInt(0),//exerciseSetId
                                cursor.getString(1),//exerciseSetName
                                cursor.getInt(2),//year
                                cursor.getInt(3)));//exerciseNumber
                //add exercise sets to lookup map
                map.put(cursor.getInt(0), exerciseSetUserProgress);
                // The map and the list hold the same object, so setting progress through the map
                // also updates the entry in the result.
                result.add(exerciseSetUserProgress);
            }
            cursor.close();

            //build exerciseSetIds and get work progress
            exerciseSetIds.deleteCharAt(exerciseSetIds.length()-1);
            // The trailing comma has just been removed, so ids 4 and 7 end as "(4,7)".
            exerciseSetIds.append(")");
            query = "select exercise_set_id, progress_value from user_progress where exercise_set_id in " + exerciseSetIds;
            cursor=userProgressDatabase.rawQuery(query, null);

            //combine exercise sets with work progress
            while (cursor.moveToNext()){
                // Each progress row has an id from the IN list, so the map lookup finds its set.
                // Sets with no progress row are left as they were built.
                map.get(cursor.getInt(0)).setUserProgress(cursor.getInt(1));
            }
            cursor.close();
        } else
            cursor.close();

        // If no set matches, the result is an empty list and the progress database is not queried.
        return result;
    }
}
