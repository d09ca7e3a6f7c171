package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Interface implemented by object which can be used to update a {@link MessageDigest}.
 */
public interface DigestUpdatable {

  /**
   * Utf-8 {@link Charset}
   */
  public static final Charset UTF8 = Charset.forName("UTF-8");

  /**
   * Updates a {@link MessageDigest}.
   *
   * @param md The {@link MessageDigest} to be updated.
   */
  void update(MessageDigest md);

  /**
   * equals and hashCode are declared as part of the contract, so implementations keep them
   * consistent with each other.
   */
  @Override
  boolean equals(Object other);

  @Override
  int hashCode();
}
