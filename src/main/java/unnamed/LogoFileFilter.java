/*
 * Accepts only entries that are regular files, so listing a folder skips subdirectories.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class LogoFileFilter implements FileFilter {
    public static final LogoFileFilter INSTANCE = new LogoFileFilter();

    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
