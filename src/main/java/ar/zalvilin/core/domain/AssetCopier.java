package ar.zalvilin.core.domain;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import unnamed.AppContextHolder;

/**
 * State flags that the workers and the backup restore read before they act (the name does not tell
 * what they hold). As with the app's other integrity flags, each starts true and only a failed
 * check may clear it; nothing here sets one. Storage access is the app's read-storage permission.
 */
public final class AssetCopier {
    public static boolean assetsCopied = true;
    public static boolean compatible = true;
    public static boolean enabled = true;
    public static boolean ready = true;
    public static boolean space = true;

    private AssetCopier() {
    }

    public static boolean isAssetsCopied() {
        return assetsCopied;
    }

    public static boolean isCompatible() {
        return compatible;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isReady() {
        return ready;
    }

    public static boolean hasSpace() {
        return space;
    }

    public static boolean canAccessStorage() {
        Context context = AppContextHolder.getAppContext();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
