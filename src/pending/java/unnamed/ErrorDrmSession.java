/*
 * DrmSession that stays in the error state for good: it keeps the exception it was given, reports
 * STATE_ERROR and returns null for media crypto. The constructor throws NullPointerException when
 * the error is null.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmSession;

public final class ErrorDrmSession<T extends Marker> implements DrmSession<T> {
   public final DrmSessionException error;

   public ErrorDrmSession(DrmSessionException error) {
      if (error != null) {
         this.error = error;
      } else {
         throw new NullPointerException();
      }
   }

   @Override
   public DrmSessionException getError() {
      return this.error;
   }

   @Override
   public T getMediaCrypto() {
      return null;
   }

   @Override
   public int getState() {
      return DrmSession.STATE_ERROR;
   }
}
