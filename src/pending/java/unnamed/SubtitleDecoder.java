package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

/**
 * Takes SubtitleInputBuffer input and gives DelegatingSubtitle output; it fails with
 * SubtitleDecoderException.
 */
public interface SubtitleDecoder extends Decoder<SubtitleInputBuffer, DelegatingSubtitle, SubtitleDecoderException> {
    void setPositionUs(long timeUs);
}
