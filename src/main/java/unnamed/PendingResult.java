/*
 * Abstract holder typed by a Result, with a nested callback that receives a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Result;

public abstract class PendingResult<R extends Result> {
    public interface StatusCallback {
        void onResult(Status status);
    }
}
