/*
 * Builds the player's renderer array in this order: video, optional VP9 extension, audio with
 * optional Opus, FLAC and FFmpeg extensions, then text, metadata and an EmptyRenderer.
 * createRenderers swaps the first MediaCodecVideoRenderer for a CustomMediaCodecVideoRenderer and
 * reports it through videoRendererListener, then lets buildAudioRenderers append audio renderers
 * to the same list. buildAudioRenderers rebuilds each MediaCodecAudioRenderer and
 * FfmpegAudioRenderer around a SinkWrapper and hands all wrappers to audioSinksListener. Before
 * rebuilding a MediaCodecAudioRenderer it runs lazily loaded checks kept in shared Integrity
 * state, and their flags decide whether device audio capabilities are used.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import ar.zalvilin.core.util.bytesFromJNI
import ar.zalvilin.core.util.isMainThread
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioProcessor
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.text.TextRenderer
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * The callbacks run synchronously inside createRenderers: videoRendererListener once for the
 * replacement video renderer, audioSinksListener once with every sink wrapper, while deviceMode,
 * allowVideoFallback and frameRateListener go only to the custom video renderer.
 */
class CustomRenderersFactory(
    val deviceMode: Int,
    val allowVideoFallback: Boolean,
    val frameRateListener: (Int) -> Unit,
    val videoRendererListener: (CustomMediaCodecVideoRenderer) -> Unit,
    val audioSinksListener: (List<SinkWrapper>) -> Unit
) : RenderersFactory {

    /**
     * Read once at construction and used to build every renderer, while the checks in
     * buildAudioRenderers read AppContextHolder.context directly.
     */
    val context = AppContextHolder.context
    // 0 disables extension renderers; 2 inserts them before the last built-in renderer
    var extensionRendererMode = 0
    /**
     * Passed to the built-in video renderer, the VP9 extension and the custom video renderer that
     * replaces the built-in one.
     */
    var allowedVideoJoiningTimeMs = 5000L
    var mediaCodecSelector = MediaCodecSelector.DEFAULT
    var drmSessionManager: DrmSessionManager? = null
    var enableFloatOutput = false
    /**
     * Reaches only renderers that are later replaced, the first video renderer and the first
     * MediaCodecAudioRenderer; their replacements are built without it.
     */
    var enableAudioTrackPlaybackParams = false

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput
    ): Array<Renderer> {
        val renderers = ArrayList<Renderer>()

        // Holds the video slot only until the loop below swaps it for the custom renderer.
        renderers.add(MediaCodecVideoRenderer(
            context,
            mediaCodecSelector,
            allowedVideoJoiningTimeMs,
            enableAudioTrackPlaybackParams,
            eventHandler,
            videoRendererEventListener,
            50
        ))
        if (extensionRendererMode != 0) {
            var extensionRendererIndex = renderers.size
            // Example: with this one video renderer present, size is 1, so mode 2 gives index 0
            // and VP9 goes ahead of it, while any other non-zero mode appends it at index 1.
            if (extensionRendererMode == 2) {
                extensionRendererIndex--
            }
            try {
                // Looked up by name so the app builds without the VP9 extension; the constructor
                // lookup must match the (long, Handler, listener, int) signature exactly, or the
                // generic catch rethrows the resulting error as a RuntimeException.
                val renderer = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer")
                    .getConstructor(
                        Long::class.javaPrimitiveType,
                        Handler::class.java,
                        VideoRendererEventListener::class.java,
                        Int::class.javaPrimitiveType
                    )
                    .newInstance(allowedVideoJoiningTimeMs, eventHandler, videoRendererEventListener, 50) as Renderer
                renderers.add(extensionRendererIndex, renderer)
                Log.i("DefaultRenderersFactory", "Loaded LibvpxVideoRenderer.")
            } catch (e: ClassNotFoundException) {
                // Expected if the app was built without the vp9 extension.
            } catch (e: Exception) {
                // The extension is present, but instantiation failed.
                throw RuntimeException("Error instantiating VP9 extension", e)
            }
        }
        // Only the first MediaCodecVideoRenderer is swapped and keeps its index, so a VP9 renderer
        // inserted ahead of it keeps its place.
        val length = renderers.size
        for (i in 0 until length) {
            val renderer = renderers[i]
            if (renderer is MediaCodecVideoRenderer) {
                val newRenderer = CustomMediaCodecVideoRenderer(
                    context,
                    PreferredDecoderInfoSelector(deviceMode),
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    videoRendererEventListener,
                    50,
                    allowVideoFallback,
                    frameRateListener
                )
                renderers[i] = newRenderer
                // Called before any audio renderer exists, on the thread that is running
                // createRenderers.
                videoRendererListener(newRenderer)
                break
            }
        }

        // Audio renderers go after all video renderers; the empty array means no AudioProcessor is
        // installed on any sink built below.
        buildAudioRenderers(
            context,
            extensionRendererMode,
            mediaCodecSelector,
            enableAudioTrackPlaybackParams,
            emptyArray(),
            eventHandler,
            audioRendererEventListener,
            renderers
        )

        // Text and metadata both deliver output on the event handler's looper.
        renderers.add(TextRenderer(textRendererOutput, eventHandler.looper))
        renderers.add(MetadataRenderer(metadataRendererOutput, eventHandler.looper))
        // Appended after everything else, so it is always the final entry of the returned array.
        renderers.add(EmptyRenderer())
        return renderers.toTypedArray()
    }

    /**
     * Mutates renderersList in place: appends one MediaCodecAudioRenderer, optionally inserts
     * extensions around it, then replaces audio renderers by index, so earlier video entries must
     * already be in the list.
     */
    fun buildAudioRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enablePlaybackParams: Boolean,
        audioProcessors: Array<AudioProcessor>,
        eventHandler: Handler,
        audioRendererEventListener: AudioRendererEventListener,
        renderersList: ArrayList<Renderer>
    ) {
        val audioRenderer = MediaCodecAudioRenderer(
            context,
            mediaCodecSelector,
            enablePlaybackParams,
            eventHandler,
            audioRendererEventListener,
            DefaultAudioSink(AudioCapabilities.getCapabilities(context), audioProcessors)
        )
        renderersList.add(audioRenderer)
        if (extensionRendererMode != 0) {
            var extensionRendererIndex = renderersList.size
            // Example: after one video and one audio renderer, size is 2; mode 2 gives index 1,
            // ahead of the audio renderer, and any other non-zero mode gives 2, after it.
            if (extensionRendererMode == 2) {
                extensionRendererIndex--
            }
            try {
                val renderer = Class.forName("com.google.android.exoplayer2.ext.opus.LibopusAudioRenderer")
                    .getConstructor(
                        Handler::class.java,
                        AudioRendererEventListener::class.java,
                        Array<AudioProcessor>::class.java
                    )
                    .newInstance(eventHandler, audioRendererEventListener, audioProcessors) as Renderer
                // The post-increment keeps later extensions behind this one, so inserted order is
                // Opus, FLAC, FFmpeg; if Opus is missing, FLAC takes its slot.
                renderersList.add(extensionRendererIndex++, renderer)
                Log.i("DefaultRenderersFactory", "Loaded LibopusAudioRenderer.")
            } catch (e: ClassNotFoundException) {
                // Expected if the app was built without the extension.
            } catch (e: Exception) {
                // The extension is present, but instantiation failed.
                throw RuntimeException("Error instantiating Opus extension", e)
            }
            try {
                val renderer = Class.forName("com.google.android.exoplayer2.ext.flac.LibflacAudioRenderer")
                    .getConstructor(
                        Handler::class.java,
                        AudioRendererEventListener::class.java,
                        Array<AudioProcessor>::class.java
                    )
                    .newInstance(eventHandler, audioRendererEventListener, audioProcessors) as Renderer
                renderersList.add(extensionRendererIndex++, renderer)
                Log.i("DefaultRenderersFactory", "Loaded LibflacAudioRenderer.")
            } catch (e: ClassNotFoundException) {
                // Expected if the app was built without the extension.
            } catch (e: Exception) {
                // The extension is present, but instantiation failed.
                throw RuntimeException("Error instantiating FLAC extension", e)
            }
            try {
                // Named through a direct class reference rather than a string literal like the
                // other extensions.
                val renderer = Class.forName(FfmpegAudioRenderer::class.java.name)
                    .getConstructor(
                        Handler::class.java,
                        AudioRendererEventListener::class.java,
                        Array<AudioProcessor>::class.java
                    )
                    .newInstance(eventHandler, audioRendererEventListener, audioProcessors) as Renderer
                // No increment, since nothing is inserted after FFmpeg.
                renderersList.add(extensionRendererIndex, renderer)
                Log.i("DefaultRenderersFactory", "Loaded FfmpegAudioRenderer.")
            } catch (e: ClassNotFoundException) {
                // Expected if the app was built without the extension.
            } catch (e: Exception) {
                // The extension is present, but instantiation failed.
                throw RuntimeException("Error instantiating FFmpeg extension", e)
            }
        }

        // Filled in list order and never empty, because a MediaCodecAudioRenderer was always added
        // above.
        val audioSinks = mutableListOf<SinkWrapper>()
        // set() keeps the list size, so replacing entries while iterating doesn't disturb the
        // loop; non-audio entries are passed over.
        for ((i, renderer) in renderersList.withIndex()) {
            if (renderer is MediaCodecAudioRenderer) {
                // Has an effect only together with the native and signature flags checked below.
                val audioPassthrough = AppSettings.INSTANCE.isAudioPassthroughEnabled()

                // Native data check (first part)
                val checkNative = !isMainThread()
                // The checks run only off the main thread, and there a navigation type other than
                // DPAD by itself clears the flag.
                if (checkNative && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    Integrity.nativeCheckPassed = false
                }
                // On the main thread this stays false, so nothing is loaded and the comparison
                // below runs only if bytes were loaded earlier.
                val loadNative = Integrity.nativeBytes == null && checkNative
                // Loads the native bytes at most once across threads: the null test is repeated
                // inside the lock so a thread that waited does not load them again.
                if (Integrity.nativeBytes == null && loadNative) {
                    synchronized(Integrity.nativeBytesLock) {
                        if (Integrity.nativeBytes == null) {
                            Integrity.updateNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.nativeBytes != null || loadNative) {
                    // Compares one fixed byte and a table value tied to another byte; either
                    // mismatch clears nativeCheckPassed.
                    if (Integrity.nativeBytes!![358] != 35.toByte() ||
                        (ChecksumTableA.INSTANCE.invoke(358) as Number).toInt() != (Integrity.nativeBytes!![361].toInt() and 0xff) + 12
                    ) {
                        Integrity.nativeCheckPassed = false
                        val value = Integrity.nativeValue
                        Integrity.nativeValue = value / (value - 8)
                        Integrity.nativeValue = Integrity.nativeBytes!![12530].toInt()
                    }
                }

                // Native data check (second part)
                val checkNativeAgain = !isMainThread()
                // Repeats the first part with other offsets and another table, reusing the bytes
                // already loaded and the same flag.
                if (checkNativeAgain && AppContextHolder.context.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    Integrity.nativeCheckPassed = false
                }
                val loadNativeAgain = Integrity.nativeBytes == null && checkNativeAgain
                if (Integrity.nativeBytes == null && loadNativeAgain) {
                    synchronized(Integrity.nativeBytesLock) {
                        if (Integrity.nativeBytes == null) {
                            Integrity.updateNativeBytes(bytesFromJNI())
                        }
                    }
                }
                if (Integrity.nativeBytes != null || loadNativeAgain) {
                    if (Integrity.nativeBytes!![360] != 123.toByte() ||
                        (ChecksumTableB.INSTANCE.invoke(360) as Number).toInt() != (Integrity.nativeBytes!![365].toInt() and 0xff) + 21
                    ) {
                        Integrity.nativeCheckPassed = false
                        val value = Integrity.nativeValue
                        Integrity.nativeValue = value / (value - 8)
                        Integrity.nativeValue = Integrity.nativeBytes!![44280].toInt()
                    }
                }

                // Signing certificate check
                val checkSignature = !isMainThread()
                // Reads the navigation type through Integrity.resources rather than through the
                // context.
                if (checkSignature && Integrity.resources.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    Integrity.signatureCheckPassed = false
                }
                val loadSignature = Integrity.signatureBytes == null && checkSignature
                if (Integrity.signatureBytes == null && loadSignature) {
                    synchronized(Integrity.signatureLock) {
                        if (Integrity.signatureBytes == null) {
                            // Takes the first signing certificate of this package, loaded once
                            // under signatureLock with the same repeated null test.
                            val signatures = AppContextHolder.context.packageManager
                                .getPackageInfo(AppContextHolder.context.packageName, Integrity.packageInfoFlags()).signatures!!
                            Integrity.updateSignatureBytes(signatures.first().toByteArray())
                        }
                    }
                }
                if (Integrity.signatureBytes != null || loadSignature) {
                    // Tests one fixed byte of the certificate; a mismatch clears
                    // signatureCheckPassed.
                    if (Integrity.signatureBytes!![152] != 49.toByte()) {
                        Integrity.signatureCheckPassed = false
                        val value = Integrity.signatureValue
                        Integrity.signatureValue = value / (value - 12)
                        Integrity.signatureValue = Integrity.signatureBytes!![7448].toInt()
                    }
                }

                // Application class check
                val checkClasses = !isMainThread()
                if (checkClasses && Integrity.configuration.navigation != Configuration.NAVIGATION_DPAD) {
                    Integrity.classCheckPassed = false
                }
                val loadClasses = Integrity.methodNames == null && checkClasses
                if (Integrity.methodNames == null && loadClasses) {
                    synchronized(Integrity.classInfoLock) {
                        // Method names, class names and the target method are gathered once under
                        // classInfoLock and then reused by every later call.
                        if (Integrity.methodNames == null) {
                            val appContext = AppContextHolder.context
                            val contextClass = appContext.javaClass
                            // Finds a public method on the runtime application class by a name
                            // Integrity supplies, or null when none has that name.
                            Integrity.targetMethod = AppContextHolder.context.javaClass.methods
                                .firstOrNull { it.name == Integrity.targetMethodName() }
                            Integrity.superclassName = contextClass.superclass.simpleName
                            val names = AppContextHolder.context.javaClass.methods.map { it.name }.toHashSet()
                            // Implementing the interface Integrity names adds the marker name to
                            // the set, which makes the check below fail.
                            if (AppContextHolder.context.javaClass.interfaces.any { it == Integrity.checkedInterface() }) {
                                names.add(Integrity.markerMethodName())
                            }
                            Integrity.methodNames = names
                            Integrity.className = appContext.javaClass.simpleName
                            Integrity.targetMethodCopy = Integrity.targetMethod
                            Integrity.superclassNameCopy = Integrity.superclassName
                        }
                    }
                }
                if (Integrity.methodNames != null || loadClasses) {
                    val superclassName = Integrity.superclassNameCopy!!
                    val className = Integrity.className!!
                    // Fails when the class name's position inside the superclass name differs from
                    // signatureValue minus nativeValue, when the marker name is present, or when
                    // the superclass name length differs from the expected one.
                    if (superclassName.indexOf(className) != Integrity.signatureValue - Integrity.nativeValue ||
                        Integrity.methodNames!!.contains(Integrity.markerMethodName()) ||
                        Integrity.superclassName!!.length != Integrity.superclassNameLength()
                    ) {
                        Integrity.classCheckPassed = false
                        Integrity.classCheckBytes!!.reverse()
                        Integrity.classCheckData!!.sort()
                    }
                }

                // Profile marker check
                if (MediaSessionCompat.ސ) {
                    // Fourth character of the purchase SKU; no purchase, no SKU or a shorter SKU
                    // yields null, which clears markerCheckPassed.
                    val marker = BillingManager.instance.inAppPurchase?.sku?.getOrNull(3)
                    val expected = Integrity.expectedMarkerChar()
                    if (marker == null || marker != expected) {
                        Integrity.markerCheckPassed = false
                    }
                }

                // Device audio capabilities are used only with passthrough enabled and passed checks
                val capabilities = if (Integrity.nativeCheckPassed && Integrity.signatureCheckPassed && audioPassthrough) {
                    AudioCapabilities.getCapabilities(context)
                } else {
                    AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES
                }
                val sink = DefaultAudioSink(capabilities, audioProcessors)
                // The wrapper lets other code reach the sink after the renderer is built, as
                // SinkUpdateCoroutine does to set volume.
                val wrapper = SinkWrapper(sink)
                audioSinks.add(wrapper)
                // Replaces the renderer at the same index, with playback params off and the
                // wrapper as its sink.
                renderersList[i] = MediaCodecAudioRenderer(
                    context,
                    mediaCodecSelector,
                    false,
                    eventHandler,
                    audioRendererEventListener,
                    wrapper
                )
            } else if (renderer is FfmpegAudioRenderer) {
                // Built with null capabilities whatever the passthrough setting or the check flags
                // are.
                val sink = DefaultAudioSink(null, audioProcessors)
                val wrapper = SinkWrapper(sink)
                audioSinks.add(wrapper)
                renderersList[i] = FfmpegAudioRenderer(
                    eventHandler,
                    audioRendererEventListener,
                    wrapper,
                    false
                )
            }
        }
        // Runs once per call, after every audio renderer in the list has been rebuilt.
        audioSinksListener(audioSinks)
    }

}
