/*
 * Wraps an open SQLite database; callers such as schema upgrades use db directly.
 */
package sql;

import android.database.sqlite.SQLiteDatabase;

/** An open SQLite database. */
public class Database {
    public final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }
}
