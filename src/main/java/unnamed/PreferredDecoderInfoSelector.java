/*
 * Queries MediaCodecUtil for decoders that match the mime type and the secure and tunneling needs.
 * Mode 0 returns that list as is. Any other mode keeps one decoder: the first whose name has a
 * listed prefix, or else the first in the list. An empty query stays empty.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.Collections;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Decoder selector that, unless the mode is 0, narrows the available decoders down to a single one,
 * preferring the software decoders whose names start with "OMX.google." or "c2.android.".
 * */
public final class PreferredDecoderInfoSelector implements MediaCodecSelector {
    public final int preferredMode;

    public PreferredDecoderInfoSelector(int preferredMode) {
        this.preferredMode = preferredMode;
    }

    @Override
    public List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> decoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);

        if(preferredMode != 0) {
            if(!decoderInfos.isEmpty()) {
                MediaCodecInfo supported = null;
                // The loop stops at the first match, so the query's own order picks among several
                // software decoders. The prefix test ignores case.
                for (MediaCodecInfo d : decoderInfos) {
                    String name = d.name;
                    if (StringsKt.startsWith(name, "OMX.google.", true) ||
                            StringsKt.startsWith(name, "c2.android.", true)) {
                        supported = d;
                        break;
                    }
                }
                if (supported == null) {
                    supported = decoderInfos.get(0);
                }

                return ByteUtils.wrapInList(supported);
            }
            // Reached only when the query is empty; it returns the immutable empty list.
            decoderInfos = Collections.emptyList();
        }

        return decoderInfos;
    }


    /**
     * Returns a pass-through decoder.
     */
    public MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
        // Delegates to MediaCodecUtil for its decrypt-only decoder info.
        return MediaCodecUtil.getDecryptOnlyDecoderInfo();
    }
}
