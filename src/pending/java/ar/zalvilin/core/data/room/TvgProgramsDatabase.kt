/*
 * Keeps one shared Room database for TV programs, which callers set and clear.
 */
package ar.zalvilin.core.data.room

import androidx.room.RoomDatabase
import unnamed.TvgProgramDao
import unnamed.appContext

abstract class TvgProgramsDatabase : RoomDatabase() {

    abstract fun getProgramDao(): TvgProgramDao

    companion object {
        @Volatile
        private var instance: TvgProgramsDatabase? = null

        fun setInstance(vodDatabase: TvgProgramsDatabase) {
            instance = vodDatabase
        }

        fun getInstance() = instance

        /**
         * Clears the field before closing, and deletes the database file even when no instance was
         * set.
         */
        @Synchronized
        fun destroyInstance() {
            val tempDb = instance
            instance = null
            tempDb?.close()
            appContext.deleteDatabase("TvgPrograms.db")
        }
    }
}
