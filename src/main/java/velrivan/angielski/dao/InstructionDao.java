/*
 * Looks up instruction texts by id in the instructions table of the exercise database.
 */
package velrivan.angielski.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;

public class InstructionDao {

    protected static final String TABLE_NAME = "instructions";

    private final SQLiteDatabase exerciseDatabase;

    public InstructionDao(SQLiteDatabase exerciseDatabase) {
        this.exerciseDatabase = exerciseDatabase;
    }

    /**
     * Returns a map from instruction id to text, and ids that have no row are simply absent. The
     * ids are bound as string arguments through one placeholder each, so the list must not be
     * empty.
     */
    public HashMap<Integer, String> getByIds(List<String> instructionIds) {
        final String[] columns = {"instruction_id", "instruction"};
        final String inClause = "instruction_id in ("+ new String(new char[instructionIds.size()-1]).replace("\0","?,") + "?)";
        Cursor cursor = exerciseDatabase.query(TABLE_NAME, columns,inClause,instructionIds.toArray(new String[0]), null, null, null);

        HashMap<Integer, String> result = new HashMap<>();
        while (cursor.moveToNext()) {
            result.put(cursor.getInt(0), cursor.getString(1));
        }
        cursor.close();
        return result;
    }
}
