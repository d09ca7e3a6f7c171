package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** Runs block on the database's writable connection (the maintenance statements of MaintainTvGuideWorker). */
fun runWithWriter(database: RoomDatabase, block: (SupportSQLiteDatabase) -> Unit) {
    block(database.openHelper.writableDatabase)
}

/** Lets SQLite refresh its query planner statistics. */
fun SupportSQLiteDatabase.optimize() {
    query("PRAGMA optimize").close()
}

/** Empties the guide's programmes; the next guide update fills them again. */
fun SupportSQLiteDatabase.resetPrograms() {
    execSQL("DELETE FROM tvg_programs")
}
