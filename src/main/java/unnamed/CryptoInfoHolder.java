/*
 * Bundles a platform MediaCodec.CryptoInfo with mutable key and subsample byte-count arrays used
 * to fill it. A pattern holder exists only on API 24 or later, where CryptoInfo.Pattern is
 * available. On older devices patternHolder stays null, so callers must check it before use.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import com.google.android.exoplayer2.util.Util;

public final class CryptoInfoHolder {
    public final android.media.MediaCodec.CryptoInfo cryptoInfo;
    public byte[] key;
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public final CryptoInfoHolder.PatternHolderV24 patternHolder;

    public CryptoInfoHolder() {
        this.cryptoInfo = new android.media.MediaCodec.CryptoInfo();
        this.patternHolder = Util.SDK_INT >= 24?new CryptoInfoHolder.PatternHolderV24(this.cryptoInfo):null;
    }

    @TargetApi(24)
    public static final class PatternHolderV24 {
        public final android.media.MediaCodec.CryptoInfo cryptoInfo;
        public final android.media.MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolderV24(android.media.MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // The pattern starts with zero encrypted and zero skipped blocks until a caller sets
            // real values.
            this.pattern = new android.media.MediaCodec.CryptoInfo.Pattern(0, 0);
        }
    }
}
