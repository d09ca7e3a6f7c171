/*
 * Immutable holder pairing a scheme UUID with its byte data and an encrypted flag, usable as
 * ExoMediaCrypto.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import java.util.UUID;

public final class DrmSchemeData implements ExoMediaCrypto {
  public final UUID uuid;

  public final byte[] data;

  public final boolean encrypted;

  public DrmSchemeData(UUID uuid, byte[] data, boolean encrypted) {
    this.uuid = uuid;
    this.data = data;
    this.encrypted = encrypted;
  }

}
