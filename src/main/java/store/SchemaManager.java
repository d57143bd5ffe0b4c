package store;

import java.util.Map;

import sql.Database;

/** The schema of a database: the step (SQL) that brings it to each version. */
public class SchemaManager {
    public final Map<Integer, String> steps;
    public final Upgrader upgrader = new Upgrader();

    public SchemaManager(Map<Integer, String> steps) {
        this.steps = steps;
    }

    /** Runs schema steps. */
    public class Upgrader {
        /**
         * Runs the step of {@code version} and sets the database to that version, inside a
         * transaction of its own unless the caller is already in one.
         */
        public void upgrade(Database database, int version, boolean inTransaction) {
            if (!inTransaction) {
                database.db.beginTransaction();
            }
            try {
                String step = steps.get(version);
                if (step != null) {
                    database.db.execSQL(step);
                }
                database.db.setVersion(version);
                if (!inTransaction) {
                    database.db.setTransactionSuccessful();
                }
            } finally {
                if (!inTransaction) {
                    database.db.endTransaction();
                }
            }
        }
    }
}
