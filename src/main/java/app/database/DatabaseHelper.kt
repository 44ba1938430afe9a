package app.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteOpenHelper

/** The app's SQLite store; each subclass keeps its tables in its own database file [name]. */
abstract class DatabaseHelper(context: Context, name: String = "playlists.db") :
    SQLiteOpenHelper(context, name, null, 1) {

    /** Inserts all rows in one transaction; returns how many went in (a row already there is skipped). */
    fun bulkInsert(table: String, values: Array<ContentValues>): Long {
        val database = writableDatabase
        var inserted = 0L
        database.beginTransaction()
        try {
            // insert returns -1 when a row fails, e.g. on a duplicate key, and such rows are not
            // counted.
            for (row in values) if (database.insert(table, null, row) != -1L) inserted++
            database.setTransactionSuccessful()
        } finally {
            // Commits only if marked successful. An exception rolls every row back.
            database.endTransaction()
        }
        return inserted
    }

    fun insert(table: String, columns: Array<String>, values: Array<out String?>): Long {
        val row = ContentValues()
        // values must hold at least one entry per column.
        columns.forEachIndexed { index, column -> row.put(column, values[index]) }
        return writableDatabase.insert(table, null, row)
    }

    /**
     * columns is a single column name or "*".
     */
    fun query(table: String, columns: String, selection: String? = null, selectionArgs: Array<String>? = null): Cursor =
        readableDatabase.query(table, arrayOf(columns), selection, selectionArgs, null, null, null)

    fun delete(table: String, whereClause: String, whereArgs: Array<String>): Int =
        writableDatabase.delete(table, whereClause, whereArgs)
}

/** Maps every row of [cursor]; closes it afterwards when [close] is set. */
fun <T> mapCursor(cursor: Cursor, close: Boolean, map: (Cursor) -> T): List<T> {
    val list = ArrayList<T>()
    while (cursor.moveToNext()) list.add(map(cursor))
    // With close false, the caller owns the cursor and must close it.
    if (close) cursor.close()
    return list
}
