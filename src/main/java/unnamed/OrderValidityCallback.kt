/*
 * Turns a Parse cloud-function reply into a four-argument callback, unpacking hasValidOrder,
 * devices and error on success, or passing false with the exception on failure.
 */
package unnamed

import com.parse.FunctionCallback
import com.parse.ParseException

class OrderValidityCallback<T>(
    val callback: Function4<Boolean, List<*>?, String?, ParseException?, Unit>
) : FunctionCallback<Any> {

    override fun done(result: Any?, exception: ParseException?) {
        val resultMap = result as Map<*, *>?
        if (exception == null) {
            // When exception is null, result must be a non-null map whose hasValidOrder is a
            // Boolean, or this line throws.
            val hasValidOrder = resultMap!!["hasValidOrder"] as Boolean
            val devices = resultMap["devices"] as? List<*>
            val error = resultMap["error"] as? String
            callback(hasValidOrder, devices, error, null)
        } else {
            callback(false, null, "", exception)
        }
    }
}
