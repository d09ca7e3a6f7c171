/*
 * Subtitle form of ExoPlayer's Decoder using subtitle input and output buffers, adding a way to
 * set the playback position in microseconds.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> {
    void setPositionUs(long timeUs);
}
