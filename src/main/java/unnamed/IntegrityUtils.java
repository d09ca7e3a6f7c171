package unnamed;

import android.content.res.Configuration;

/**
 * Integrity helpers of IntegrityChecker: the app's configuration, and the blocks a failed check
 * hands back after dividing by (value - |offset|), which throws on the start values of unitShort
 * and unitLong.
 */
public final class IntegrityUtils {

    private IntegrityUtils() {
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
