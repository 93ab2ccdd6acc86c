/*
 * Overwrites the file of the given name in the app's database directory with the asset of the same
 * name, creating the directory first; any IOException, such as one for a missing asset, reaches
 * the caller.
 */
package velrivan.angielski.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a database file shipped in the app's assets to the app's database path.
 */
public class DatabaseUtils {

    public static void copyFromAssets(Context context, String databaseName) throws IOException {
        File target = context.getDatabasePath(databaseName);
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(databaseName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
