/*
 * Keeps one process-wide SQLiteOpenHelper for the user progress file, at schema version 1, with a
 * createDatabase step that puts a prebuilt file in place when none exists at the app's database
 * path. Neither onCreate nor onUpgrade runs any SQL, so the tables come only from that file, and
 * createDatabase has to run before the helper first opens the database.
 */
package velrivan.angielski.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import velrivan.angielski.util.DatabaseUtils;

public class UserProgressDatabaseHandler extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "user-progress.db";
    private static final int DATABASE_VER = 1;
    public static final String USER_PROGRESS_TABLE_NAME = "user_progress";
    private final Context context;

    private static UserProgressDatabaseHandler INSTANCE;

    public static synchronized UserProgressDatabaseHandler getInstance(@NonNull Context context) {
        if (INSTANCE == null)
            INSTANCE = new UserProgressDatabaseHandler(context.getApplicationContext());
        return INSTANCE;
    }

    private UserProgressDatabaseHandler(@Nullable Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VER);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {

    }

    /**
     * Returns true only when no file existed and DatabaseUtils.copyFromAssets returned without an
     * IOException. An existing file gives false, and so does a failed copy, whose stack trace is
     * printed.
     */
    public boolean createDatabase() {
        boolean dbExistent = context.getDatabasePath(DATABASE_NAME).exists();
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
}
