/*
 * Builds a u15d from the call's args, the stored name and file, and a product the delegate makes
 * from the same args.
 */
package unnamed;

import java.io.File;

public class FileSourceFactory implements u9f3.u780 {
    public final String name;
    public final File file;
    public final u9f3.u780 delegate;

    public FileSourceFactory(String name, File file, u9f3.u780 delegate) {
        this.name = name;
        this.file = file;
        this.delegate = delegate;
    }

    @Override
    public u9f3 ֏(u9f3.u620 args) {
        return new u15d(args.֏, name, file, args.ހ.֏, delegate.֏(args));
    }
}
