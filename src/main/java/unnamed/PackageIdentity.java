/*
 * Reads the application's package name once, during class initialization, and caches its UTF-8
 * bytes alongside it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.nio.charset.Charset;

/**
 * ApplicationId metadata.
 *
 */
public final class PackageIdentity {
  @NotNull
  public static final byte[] packageNameBytes;

  @NotNull
  public static final String packageName;

  static {
    // Runs on first access to either field, so AppContextHolder.get() must already return a
    // context by then.
    packageName = AppContextHolder.get().getPackageName();
    String id = packageName;
    Intrinsics.checkNotNullExpressionValue(id, "ID");
    Charset charset = Charset.forName("UTF-8");
    Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"UTF-8\")");
    // The encoding is fixed to UTF-8 so the bytes do not depend on the platform default charset.
    byte[] bytes = id.getBytes(charset);
    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
    packageNameBytes = bytes;
  }
}
