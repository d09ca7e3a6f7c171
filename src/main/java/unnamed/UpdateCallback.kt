/*
 * Turns a Parse cloud-function result into a Kotlin callback with the update fields.
 */
package unnamed

import com.parse.FunctionCallback
import com.parse.ParseException

class UpdateCallback<T>(
    val callback: (String, String, Boolean, ParseException?) -> Unit
) : FunctionCallback<Any?> {

    override fun done(`object`: Any?, e: ParseException?) {
        val result = `object` as Map<String, Any>?

        if (e == null) {
            // On success the result must be a non-null map that holds all three keys with these
            // types.
            val newApkUrl = result!!["newApkUrl"] as String
            val newVersionName = result["newVersionName"] as String
            val isActivated = result["isActivated"] as Boolean
            callback(newApkUrl, newVersionName, isActivated, null)
        } else {
            callback("", "", false, e)
        }
    }
}
