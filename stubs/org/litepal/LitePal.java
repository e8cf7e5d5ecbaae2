package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Small working replacement for LitePal's entry point, written from this app's calls; not the
 * original library. Holds the app's database, opened on first use.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;

    /** Called once from Application.onCreate. */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            database = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        return database;
    }
}
