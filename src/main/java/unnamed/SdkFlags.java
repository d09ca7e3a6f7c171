/*
 * Interface constant fixed when the class loads: true when SDK_INT is at least O_MR1.
 */
package unnamed;

import android.os.Build;

public interface SdkFlags {
    boolean isAtLeastOreoMr1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
