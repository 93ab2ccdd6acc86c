/*
 * Keeps one process-wide SQLiteOpenHelper for the exercise database file and lets callers put a
 * prebuilt copy in place through createDatabase before the helper opens it. onCreate adds no
 * tables, so the order of calls matters: opening the helper first would create an empty file and
 * make isDatabaseExistent report true. onUpgrade changes no schema and only records the stored
 * version in oldDatabaseVersion.
 */
package velrivan.angielski.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import velrivan.angielski.util.DatabaseUtils;

public class ExerciseDatabaseHandler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "matura-angielski.db";
    public static final int DATABASE_VER = 6;
    private static ExerciseDatabaseHandler INSTANCE;
    private final Context context;
    /**
     * Starts at DATABASE_VER and only onUpgrade changes it, so a smaller value means a file with
     * an older stored version was opened in this process.
     */
    public static int oldDatabaseVersion = DATABASE_VER;

    public static synchronized ExerciseDatabaseHandler getInstance(@NonNull Context context) {
        if (INSTANCE == null)
            INSTANCE = new ExerciseDatabaseHandler(context.getApplicationContext());
        return INSTANCE;
    }

    private ExerciseDatabaseHandler(@Nullable Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VER);
        this.context = ctx;
    }

    public boolean createDatabase() {
        boolean dbExistent = isDatabaseExistent();
        if (!dbExistent) {
            try {
                DatabaseUtils.copyFromAssets(context, DATABASE_NAME);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isDatabaseExistent() {
        return context.getDatabasePath(DATABASE_NAME)
                .exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVer, int newVer) {
        oldDatabaseVersion = oldVer;
    }
}
