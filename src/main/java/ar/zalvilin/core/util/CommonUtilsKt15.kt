/*
 * Answers true only when the device lacks the "amazon.hardware.fire_tv" feature and
 * "com.android.vending" is installed and enabled, otherwise false.
 */
package ar.zalvilin.core.util

import android.content.Context
import android.content.pm.PackageManager
import unnamed.AppContextHolder
import kotlin.Function0
import kotlin.jvm.internal.Lambda

object CommonUtilsKt15 : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = run {
  val context: Context = AppContextHolder.get()
  val pm: PackageManager = context.getPackageManager()
  // Devices reporting that feature skip the package lookup and get false.
  if (!pm.hasSystemFeature("amazon.hardware.fire_tv")) {
    try {
      AppContextHolder.get().getPackageManager().getApplicationInfo("com.android.vending", 0).enabled
    } catch (_: PackageManager.NameNotFoundException) {
      false
    }
  } else {
    false
  }
}
}
