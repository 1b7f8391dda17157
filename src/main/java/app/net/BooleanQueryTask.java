/*
 * Runs a prepared query through the DAO's db and returns a Boolean read from the first column of
 * the first row, or false when no row comes back; finalize releases the statement.
 */
package app.net;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

public final class BooleanQueryTask implements Callable {
    public final WorkSpecDao database;

    public final RoomSQLiteQuery statement;

    public BooleanQueryTask(WorkSpecDao database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = database.db.query(statement, null);
        try {
            Boolean result = Boolean.FALSE;
            if (cursor.moveToFirst()) {
                // Any nonzero integer counts as true, so a count of 3 gives true.
                result = Boolean.valueOf(cursor.getInt(0) != 0);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the statement once this task is garbage collected.
        this.statement.release();
    }
}
