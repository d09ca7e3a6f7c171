package unnamed

import ar.zalvilin.core.data.network.xtreamcodes.`XtreamCodes$Params` as XtreamCodesParams
import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2CreateOptions
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.share.DiskShare
import java.io.File
import java.util.EnumSet
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

// Helpers of SyncRecordingsWorker: files of the recordings folder (an SMB share or a local folder)
// and the Xtream Codes stream addresses.

/** The IO dispatcher, at most `parallelism` tasks at once. */
@OptIn(ExperimentalCoroutinesApi::class)
fun limitedDispatcher(parallelism: Int): CoroutineDispatcher = Dispatchers.IO.limitedParallelism(parallelism)

/** A cancelled coroutine's exception is passed on, not handled. */
fun checkCancellation(e: Exception) {
    if (e is CancellationException) throw e
}

/**
 * An Xtream Codes stream address `{server}/live/{user}/{password}/{stream id}.{output}`: its login
 * (with the given playlist id) and stream id, or null for any other address.
 */
fun parseXtreamUrl(playlistId: Long, url: String?): Pair<XtreamCodesParams, Int?>? {
    if (url == null) return null
    val server = url.substringBefore("/live/", "")
    if (server.isEmpty()) return null
    val parts = url.substringAfter("/live/").split("/")
    if (parts.size != 3) return null
    val output = parts[2].substringAfterLast(".", "")
    val streamId = parts[2].substringBeforeLast(".").toIntOrNull()
    return Pair(XtreamCodesParams(playlistId, server, parts[0], parts[1], output), streamId)
}

/** Runs the block on the share of an smb://host/share/... path, logged in with the SMB settings. */
private fun <T> withSmbShare(path: String, block: (DiskShare, String) -> T): T {
    val afterScheme = path.substringAfter("://")
    smbClient().connect(afterScheme.substringBefore("/")).use { connection ->
        val session = connection.authenticate(
            AuthenticationContext(RecordingSettings.smbUser, RecordingSettings.smbPassword.toCharArray(), null)
        )
        val afterHost = afterScheme.substringAfter("/")
        (session.connectShare(afterHost.substringBefore("/")) as DiskShare).use { share ->
            return block(share, afterHost.substringAfter("/"))
        }
    }
}

/**
 * Copies the file at `path` to the local file `target` names after it. Null when there is no such
 * file.
 */
fun readRemoteFile(path: String, target: (String) -> File): File? {
    val name = path.substringAfterLast("/")
    if (isSmbPath(path)) {
        return withSmbShare(path) { share, filePath ->
            if (!share.fileExists(filePath)) return@withSmbShare null
            val file = target(name)
            share.openFile(
                filePath, EnumSet.of(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL,
                SMB2CreateDisposition.FILE_OPEN, null
            ).use { remote ->
                remote.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
            file
        }
    }
    val source = File(path)
    if (!source.isFile) return null
    return source.copyTo(target(name), overwrite = true)
}

/** Writes the local file the block gives to `path`, replacing what is there. */
fun writeRemoteFile(path: String, source: () -> File) {
    val file = source()
    if (isSmbPath(path)) {
        withSmbShare(path) { share, filePath ->
            share.openFile(
                filePath, EnumSet.of(AccessMask.GENERIC_WRITE), EnumSet.of(FileAttributes.FILE_ATTRIBUTE_NORMAL),
                SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OVERWRITE_IF, EnumSet.noneOf(SMB2CreateOptions::class.java)
            ).use { remote ->
                remote.outputStream.use { output -> file.inputStream().use { it.copyTo(output) } }
            }
        }
        return
    }
    file.copyTo(File(path), overwrite = true)
}
