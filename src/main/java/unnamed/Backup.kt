package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import ar.zalvilin.core.data.room.TvPlayerDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * The backup file that SelectBackupFragment writes and RestoreBackupActivity puts back: JSON with
 * the settings (AppSettings' shared preferences, each with its type) and the rows of the tables
 * that hold the playlists with their TV guide sources, channels, group options and manual
 * positions. The purchase and activation state is neither written nor restored.
 */
object Backup {
    const val FILE_NAME = "backup.json"

    /** In the order their foreign keys need: a row's parent table comes first. */
    private val TABLES = listOf("tvg_sources", "playlists", "channels", "channel_group_options", "channel_manual_positions")

    /** Kept as they are on this device: billing statuses, activation and device. */
    private val KEPT_KEYS = setOf("audioCodecStatus", "videoCodecStatus", "deviceObjectId", "unlockCode",
        "subscriptionType", "amlogicDeviceFlag")

    fun write(context: Context, file: File) {
        val preferences = JSONObject()
        for ((key, value) in AppSettings.INSTANCE.preferences.all) {
            if (key in KEPT_KEYS) continue
            val type = when (value) {
                is Boolean -> "boolean"
                is Int -> "int"
                is Long -> "long"
                is Float -> "float"
                is String -> "string"
                is Set<*> -> "set"
                else -> continue
            }
            preferences.put(key, JSONObject().put("type", type).put("value", if (value is Set<*>) JSONArray(value) else value))
        }
        val tables = JSONObject()
        val db = TvPlayerDatabase.getInstance(context).openHelper.readableDatabase
        for (table in TABLES) {
            val rows = JSONArray()
            db.query("SELECT * FROM `$table`").use { cursor ->
                while (cursor.moveToNext()) {
                    val row = JSONObject()
                    for (i in 0 until cursor.columnCount) {
                        row.put(cursor.getColumnName(i), when (cursor.getType(i)) {
                            Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                            Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                            Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                            else -> JSONObject.NULL
                        })
                    }
                    rows.put(row)
                }
            }
            tables.put(table, rows)
        }
        file.writeText(JSONObject().put("preferences", preferences).put("tables", tables).toString())
    }

    /**
     * Reads the whole file before it changes anything, so a file that is no backup throws
     * (JSONException) and leaves the settings and the database as they were; the tables are
     * replaced in one transaction.
     */
    fun restore(context: Context, file: File) {
        val json = JSONObject(file.readText())
        val preferences = json.getJSONObject("preferences")
        val values = LinkedHashMap<String, Any>()
        for (key in preferences.keys()) {
            if (key in KEPT_KEYS) continue
            val entry = preferences.getJSONObject(key)
            values[key] = when (entry.getString("type")) {
                "boolean" -> entry.getBoolean("value")
                "int" -> entry.getInt("value")
                "long" -> entry.getLong("value")
                "float" -> entry.getDouble("value").toFloat()
                "string" -> entry.getString("value")
                "set" -> entry.getJSONArray("value").let { array -> (0 until array.length()).mapTo(HashSet()) { array.getString(it) } }
                else -> throw JSONException("Unknown type of $key")
            }
        }
        val tables = json.getJSONObject("tables")
        val rows = TABLES.map { table ->
            val array = tables.getJSONArray(table)
            table to (0 until array.length()).map { i ->
                val row = array.getJSONObject(i)
                ContentValues().apply {
                    // insert names the columns as they are: quoted, a column such as channels.group is no keyword.
                    for (name in row.keys()) {
                        val column = "`$name`"
                        when (val value = row.get(name)) {
                            JSONObject.NULL -> putNull(column)
                            is Int -> put(column, value.toLong())
                            is Long -> put(column, value)
                            is Number -> put(column, value.toDouble())
                            is String -> put(column, value)
                            else -> throw JSONException("Bad value of $table.$name")
                        }
                    }
                }
            }
        }

        val database = TvPlayerDatabase.getInstance(context)
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            for (table in TABLES.asReversed()) {
                db.delete(table, null, null)
            }
            for ((table, tableRows) in rows) {
                for (row in tableRows) {
                    db.insert(table, SQLiteDatabase.CONFLICT_ABORT, row)
                }
            }
        }

        val prefs = AppSettings.INSTANCE.preferences
        val editor = prefs.edit()
        for (key in prefs.all.keys) {
            if (key !in KEPT_KEYS) editor.remove(key)
        }
        @Suppress("UNCHECKED_CAST")
        for ((key, value) in values) {
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is Float -> editor.putFloat(key, value)
                is String -> editor.putString(key, value)
                is Set<*> -> editor.putStringSet(key, value as Set<String>)
            }
        }
        editor.commit()
    }
}
