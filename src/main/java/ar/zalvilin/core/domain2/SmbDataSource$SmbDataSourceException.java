package ar.zalvilin.core.domain2;

import java.io.IOException;

/**
 * {@link IOException} that wraps the cause of an SMB data source failure.
 */
public final class SmbDataSource$SmbDataSourceException extends IOException {
   /**
    * Only the cause is kept. IOException derives the message from the cause's toString.
    */
   public SmbDataSource$SmbDataSourceException(Throwable cause) {
      super(cause);
   }
}
