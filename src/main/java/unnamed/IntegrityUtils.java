package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Integrity helpers of IntegrityChecker: the app's configuration, and the blocks a failed check
 * hands back after dividing by (value - |offset|), which throws on the start values of unitShort
 * and unitLong; the app's resources and package info (with its signatures) that the checks read.
 */
public final class IntegrityUtils {

    private IntegrityUtils() {
    }

    static Resources appResources() {
        return AppContextHolder.getAppContext().getResources();
    }

    static PackageInfo loadPackageInfo() {
        Context context = AppContextHolder.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Configuration getConfiguration(String name) {
        return ResourceUtils.getConfiguration(name);
    }

    public static byte[] divideForJniBlock(int offset, int value) {
        return ResourceUtils.failedBlock(offset, value, AppConfig.getJniBlock());
    }

    public static byte[] divideForJniBlockB(int offset, int value) {
        return ResourceUtils.failedBlock(offset, value, AppConfig.getJniBlockB());
    }

    public static byte[] divideForSignatureBlockB(int offset, int value) {
        return ResourceUtils.failedBlock(offset, value, AppConfig.getSignatureBlockB());
    }

    public static byte[] divideForSignatureBlockC(int offset, int value) {
        return ResourceUtils.failedBlock(offset, value, AppConfig.getSignatureBlockC());
    }

    public static byte[] divideForBlockB(int offset, int value) {
        return ResourceUtils.failedBlock(offset, value, AppConfig.getBlockB());
    }

    public static byte[] divideForBlockK(int offset, int value) {
        return ResourceUtils.failedBlock(offset, value, AppConfig.getBlockK());
    }
}
