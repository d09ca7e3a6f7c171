/*
 * Gathers app-wide helpers: connectivity, thread and permission checks, device and decoder probes,
 * clipboard and intent helpers, fragment and dialog helpers, string utilities, native function
 * declarations and a LiveData wrapper. Network work goes through one lazily built OkHttp client:
 * downloadToFile uses it synchronously, and downloadFile runs that on the IO dispatcher and hands
 * the result to a callback on the main thread. isAmlogicDevice shares state with AppSettings,
 * which keeps its probe result across runs. The dialog helpers pair up: openDialog stores a
 * Parcelable under the "args" key, and getArgs reads it back from that key.
 */
@file:JvmName("CommonUtilsKt")

package ar.zalvilin.core.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ConnectionSpec
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import unnamed.AppSettings
import unnamed.AuthorizationHeaderInterceptor
import unnamed.BaseDialogFragment
import unnamed.SafeMediatorLiveData
import unnamed.SafeRefreshRunnable
import unnamed.SingleSlotSender
import unnamed.SocketFactoryWrapper
import unnamed.appContext

/**
 * Collection of Kotlin library functions for common usage
 * and business logic specific to this app.
 */

// Its initializer is the function object CommonUtilsKt15: Play installed and enabled, not on Fire TV.
val isGooglePlayInstalled: Boolean by lazy { CommonUtilsKt15.invoke() as Boolean }

/**
 * A missing ConnectivityManager or no active network both end as null, and the `== true`
 * comparison turns that null into false.
 */
fun isNetworkConnected(): Boolean {
  val connectivityManager = appContext.getSystemService<ConnectivityManager>()
  val networkInfo = connectivityManager?.activeNetworkInfo
  return networkInfo?.isConnected == true
}

/**
 * Compares the main looper's thread with the calling thread, so it is true only on the UI thread.
 */
fun isMainThread(): Boolean {
  return Looper.getMainLooper().thread == Thread.currentThread()
}

/**
 * Checks only the read permission for external storage; write access is not tested.
 */
fun hasStoragePermission(): Boolean {
  return ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

/**
 * Connection specs are tried in the listed order: modern TLS, then compatible TLS, then cleartext
 * so plain http URLs are allowed. OkHttp calls the authenticator when a response asks for
 * credentials.
 */
fun createOkHttpClient(): OkHttpClient {
  return OkHttpClient
    .Builder()
    .socketFactory(SocketFactoryWrapper(SocketFactory.getDefault()))
    .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
    .readTimeout(30, TimeUnit.SECONDS)
    .authenticator(AuthorizationHeaderInterceptor())
    .build()
}

/**
 * One client is built on first use and shared, so every call reuses its connection pool;
 * downloadToFile depends on it.
 */
val okHttpClient: OkHttpClient by lazy { createOkHttpClient() }

@SuppressLint("DefaultLocale")
fun getDeviceName(): String {
  val model = Build.MODEL
  val manufacturer = Build.MANUFACTURER
  // When the model already begins with the manufacturer (case ignored) it is used alone:
  // manufacturer "zeta" with model "zeta Z1" gives "Zeta Z1", while model "Z1" gives "Zeta Z1"
  // too. The when below maps a fixed set of such names to display names and returns any other name
  // unchanged.
  val name = if (model.startsWith(manufacturer, true)) model.capitalize() else "${manufacturer.capitalize()} $model"
  return when (name) {
    "Amazon AFTS" -> "Amazon Fire TV"
    "Amazon AFTA" -> "Amazon Fire TV Cube"
    "Amazon AFTN" -> "Amazon Fire TV"
    "Amazon AFTT" -> "Amazon Fire TV Stick"
    "Amazon AFTM" -> "Amazon Fire TV Stick"
    "Amazon AFTKMST12" -> "Amazon Fire TV Toshiba 4K"
    "Amazon AFTJMST12" -> "Amazon Fire TV Insignia 4K"
    "Amazon AFTMM" -> "Amazon Fire TV Stick 4K"
    "Amazon AFTB" -> "Amazon Fire TV"
    "Amazon AFTRS" -> "Amazon Fire TV Element 4K"
    "Amazon AFTEAMR311" -> "Amazon Fire TV Insignia HD"
    "Amazon AFTBAMR311" -> "Amazon Fire TV Toshiba HD"
    else -> name
  }
}

@SuppressLint("DefaultLocale")
fun String.toLowerCaseDefault(): String {
  // The no-argument toLowerCase uses the default locale, which is why the lint check is
  // suppressed; normalizeTvgId relies on this for its comparisons.
  return toLowerCase()
}

/**
 * A guide channel id as channels and guides are compared: trimmed and in lower case, null when
 * nothing is left.
 */
fun String.normalizeTvgId(): String? = trim().toLowerCaseDefault().ifEmpty { null }

/**
 * Returns text only when the primary clip is declared plain text, and reads only its first item;
 * any exception from the clipboard service gives null.
 */
fun getClipboardText(): String? {
  return try {
    val clipboardManager = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    if (clipboardManager.hasPrimaryClip() &&
      clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true
    ) {
      clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
    } else null
  } catch (e: Exception) {
    null
  }
}

fun isAmlogicDevice(): Boolean {
  // The flag is a string kept in AppSettings: "1" or "0" once the probe has run, otherwise empty,
  // which triggers the probe.
  var flag = AppSettings.INSTANCE.amlogicDeviceFlag
  if (flag.isEmpty()) {
    // Probe the AVC decoders once and cache the result
    val hasAmlogicDecoder = MediaCodecUtil.getDecoderInfos("video/avc", false, false)
      .any { it.name.equals("OMX.amlogic.avc.decoder.awesome", true) }
    // Storing the answer means the decoder list is queried at most once while the setting
    // persists.
    flag = if (hasAmlogicDecoder) "1" else "0"
    AppSettings.INSTANCE.amlogicDeviceFlag = flag
  }
  return flag == "1"
}

/**
 * For a parseable http or https URL only the host is returned, without scheme, port or path; a
 * string without such a scheme makes toHttpUrl throw, and it is then returned whole.
 */
fun resolveUrl(url: String): String {
  return try {
    url.toHttpUrl().host
  } catch (e: Exception) {
    url
  }
}

fun openVideoIntent(context: Context, url: String): Boolean {
  val intent = Intent(Intent.ACTION_VIEW).apply {
    setDataAndType(Uri.parse(url), "video/*")
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  }
  return if (intent.resolveActivity(context.packageManager) != null) {
    context.startActivity(intent)
    true
  } else false
}

/**
 * Blocking: execute runs the request on the calling thread, so call it off the main thread, as
 * downloadFile does. It returns false without a request when there is no network, and also on a
 * non-2xx response or any exception.
 */
fun downloadToFile(url: String, destinationDirectory: File, fileName: String): Boolean {
  var result = false
  if (isNetworkConnected()) {
    try {
      // mkdir creates only the last directory level, and its result is ignored, so an existing
      // directory is fine.
      destinationDirectory.mkdir()
      val response = okHttpClient.newCall(
        Request.Builder()
          .url(url)
          .header(
            "User-Agent",
            "Mozilla/5.0 (Linux; Android 8.1.0; Pixel) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.98 Mobile Safari/537.36"
          )
          .build()
      ).execute()
      // use closes the response on both branches and when writing throws.
      result = response.use {
        if (it.isSuccessful) {
          // The whole body is read into memory before writing, and okio's File.sink replaces any
          // existing file with the same name.
          val bytes = it.body!!.bytes()
          File(destinationDirectory, fileName).sink().buffer().use { sink ->
            sink.write(bytes)
          }
          true
        } else false
      }
    } catch (e: Exception) {
    }
  }
  return result
}

fun String.removeDotWithSpace(): String {
  // Drops a single space after each dot: "a. b. c" becomes "a.b.c"; other spaces stay.
  return replace(". ", ".")
}

fun downloadFile(url: String, dir: File, fileName: String, callback: (Boolean) -> Unit) {
  // GlobalScope ties the work to no screen or lifecycle, so the callback still runs on the main
  // thread after the caller has gone.
  GlobalScope.launch(Dispatchers.IO) {
    val success = downloadToFile(url, dir, fileName)
    withContext(Dispatchers.Main) {
      callback(success)
    }
  }
}

/**
 * For `attachment; filename="a.mp4"; size=5` the text after "filename=" up to the next ';' is
 * `"a.mp4"`, and trimming quotes leaves a.mp4. Without a ';' the value runs to the end of the
 * header. A missing header or no "filename=" gives an empty string, not null.
 */
fun getFileNameFromResponse(response: Response) =
  response.header("Content-Disposition")
    ?.let { header ->
      val searchKey = "filename="
      val filenameIndex = header.indexOf(searchKey)
      if (filenameIndex == -1) return@let null
      var endIndex = header.indexOf(';', filenameIndex)
      if (endIndex == -1) endIndex = header.length
      header.substring(filenameIndex + searchKey.length, endIndex).trim('"')
    }.orEmpty()

/**
 * Falls back to the leanback launcher intent, which TV-only apps declare; null when the package
 * has neither.
 */
fun getLaunchIntent(context: Context, packageName: String): Intent? {
  return context.packageManager.getLaunchIntentForPackage(packageName)
    ?: context.packageManager.getLeanbackLaunchIntentForPackage(packageName)
}

/**
 * Restarts the app through RestartProcessActivity, which runs in its own process (":restart") and
 * opens the launch activity from there; it is handed the id of this main process.
 */
fun restartApp(context: Context) {
  context.startActivity(
    Intent(context, RestartProcessActivity::class.java)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra("ar.zalvilin.core.MainProcessId", android.os.Process.myPid())
  )
}

fun FragmentManager.popBackStackImmediateSafe() {
  // Popping after state is saved would throw IllegalStateException, so in that state the pop is
  // skipped silently.
  if (!isStateSaved) popBackStackImmediate()
}

fun <T : Parcelable> Fragment.getArgs(): T {
  // Reads the Parcelable that openDialog stored under "args"; missing arguments or a missing entry
  // throw a NullPointerException.
  return arguments!!.getParcelable<T>("args")!!
}

fun <T : BaseDialogFragment> FragmentManager.openDialog(clazz: Class<T>, args: Parcelable?) {
  // The class name is the tag, so a dialog of a class that is already added is not opened again.
  val tag = clazz.name
  if (findFragmentByTag(tag) == null) {
    // newInstance needs a public no-argument constructor on the dialog class.
    val fragment = clazz.newInstance()
    if (args != null) {
      fragment.arguments = bundleOf("args" to args)
    }
    beginTransaction()
      .add(fragment, tag)
      .commit()
  }
}

/**
 * Compares characters from the start until the first mismatch: "abcd" and "abxy" give 2, and an
 * empty string gives 0.
 */
fun commonPrefixLength(str1: String, str2: String): Int {
  val length = Math.min(str1.length, str2.length)
  if (length == 0) return 0
  var index = 0
  while (index < length && str1[index] == str2[index]) {
    index++
  }
  return index
}

/**
 * These external functions have native bodies bound through JNI; calling one before its native
 * library is loaded throws UnsatisfiedLinkError.
 */
external fun f1(i: Int): Int
external fun f2(i: Int): Int
external fun f3(i: Int): Int
external fun f4(i: Int): Int
external fun f5(i: Int): Int
external fun f6(i: Int): Int
external fun f7(i: Int): Int
external fun f8(i: Int): Int
external fun f9(i: Int): Int
external fun f10(i: Int): Int
external fun f11(i: Int): Int
external fun f12(i: Int): Int
external fun f13(i: Int): Int
external fun f14(i: Int): Int
external fun f15(i: Int): Int
external fun f16(i: Int): Int
external fun f17(i: Int): Int
external fun f18(i: Int): Int
external fun f19(i: Int): Int
external fun f20(i: Int): Int
external fun f21(i: Int): Int
external fun f22(i: Int): Int
external fun f23(i: Int): Int
external fun f24(i: Int): Int
external fun f25(i: Int): Int
external fun f26(i: Int): Int
external fun f27(i: Int): Int
external fun f28(i: Int): Int
external fun f29(i: Int): Int
external fun f30(i: Int): Int
external fun f31(i: Int): Int
external fun f32(i: Int): Int
external fun f33(i: Int): Int
external fun f34(i: Int): Int
external fun f35(i: Int): Int
external fun f36(i: Int): Int
external fun f37(i: Int): Int
external fun f38(i: Int): Int
external fun f39(i: Int): Int
external fun f40(i: Int): Int
external fun f41(i: Int): Int
external fun f42(i: Int): Int
external fun f43(i: Int): Int
external fun f44(i: Int): Int
external fun f45(i: Int): Int
external fun f46(i: Int): Int
external fun f47(i: Int): Int
external fun f48(i: Int): Int
external fun f49(i: Int): Int
external fun f50(i: Int): Int
external fun f51(i: Int): Int
external fun f52(i: Int): Int
external fun f53(i: Int): Int
external fun f54(i: Int): Int
external fun f55(i: Int): Int
external fun f56(i: Int): Int
external fun f57(i: Int): Int
external fun f58(i: Int): Int
external fun f59(i: Int): Int
external fun f60(i: Int): Int
external fun f61(i: Int): Int
external fun f62(i: Int): Int
external fun f63(i: Int): Int
external fun f64(i: Int): Int
external fun f65(i: Int): Int
external fun f66(i: Int): Int
external fun f67(i: Int): Int
external fun f68(i: Int): Int
external fun f69(i: Int): Int
external fun f70(i: Int): Int
external fun f71(i: Int): Int
external fun f72(i: Int): Int
external fun f73(i: Int): Int
external fun f74(i: Int): Int
external fun f75(i: Int): Int
external fun f76(i: Int): Int
external fun f77(i: Int): Int
external fun f78(i: Int): Int
external fun f79(i: Int): Int
external fun f80(i: Int): Int
external fun f81(i: Int): Int
external fun f82(i: Int): Int
external fun f83(i: Int): Int
external fun f84(i: Int): Int
external fun f85(i: Int): Int
external fun f86(i: Int): Int
external fun f88(i: Int): Int
external fun f89(i: Int): Int
external fun f90(i: Int): Int
external fun f91(i: Int): Int
external fun f92(i: Int): Int
external fun f93(i: Int): Int
external fun f94(i: Int): Int
external fun f95(i: Int): Int
external fun f96(i: Int): Int
external fun f97(i: Int): Int
external fun f98(i: Int): Int
external fun f99(i: Int): Int
external fun f100(i: Int): Int
external fun f101(i: Int): Int
external fun f102(i: Int): Int
external fun f103(i: Int): Int
external fun f104(i: Int): Int
external fun f105(i: Int): Int
external fun f106(i: Int): Int
external fun f107(i: Int): Int
external fun f108(i: Int): Int
external fun f109(i: Int): Int
external fun f110(i: Int): Int
external fun f111(i: Int): Int
external fun f112(i: Int): Int
external fun f113(i: Int): Int
external fun f114(i: Int): Int
external fun f115(i: Int): Int
external fun f116(i: Int): Int
external fun f117(i: Int): Int
external fun f118(i: Int): Int
external fun f119(i: Int): Int
external fun f120(i: Int): Int
external fun f121(i: Int): Int
external fun f122(i: Int): Int
external fun f123(i: Int): Int
external fun f124(i: Int): Int
external fun f125(i: Int): Int
external fun f126(i: Int): Int
external fun f127(i: Int): Int
external fun f128(i: Int): Int
external fun f129(i: Int): Int
external fun f130(i: Int): Int
external fun bytesFromJNI(): ByteArray

/**
 * When the source is a SafeMediatorLiveData, its private mRefreshRunnable field is first replaced
 * by a SafeRefreshRunnable wrapping the source. Every source then feeds a new MediatorLiveData
 * through a SingleSlotSender. As with any MediatorLiveData, the result only follows the source
 * while it has active observers.
 */
fun <T> LiveData<T>.getSafeDistinct(): LiveData<T> {
  if (this is SafeMediatorLiveData<T>) {
    // Replace the private refresh runnable of the source via reflection
    val mRefreshRunnable = SafeRefreshRunnable(this)
    // getDeclaredField searches only the runtime class itself, so it throws NoSuchFieldException
    // for a subclass that does not itself declare mRefreshRunnable.
    val declaredField = javaClass.getDeclaredField("mRefreshRunnable")
    declaredField.isAccessible = true
    declaredField.set(this, mRefreshRunnable)
  }
  val result = MediatorLiveData<T>()
  result.addSource(this, SingleSlotSender(result))
  return result
}
