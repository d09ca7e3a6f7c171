/*
 * Holds a client builder and an account name, typed by an options kind. The nested types only set
 * up the type bounds that tie a builder's options to the client it makes. ClientBuilder.build
 * turns a context, looper, client settings, options and the connection callback and failure
 * listener into a client object. The ApiOptionsTypes subtypes mark options that carry a platform
 * Account, options that may carry a sign-in account, and options that carry nothing.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

public final class ApiClient<O extends ApiClient.ApiOptionsTypes> {
  public ClientBuilder<?, O> clientBuilder;
  public String accountName;

  public static abstract class ClientBuilder<T extends ApiOptions, O> extends ClientBase<T, O> {
    /**
     * Subclasses must build the client from all six arguments; the callback and listener let the
     * client report connection success and failure.
     */
    public abstract T build(Context context, Looper looper, ClientSettings clientSettings, O o, ConnectionCallbacks callback, OnConnectionFailedListener listener);
  }

  public static class ApiKeyBase<C extends ApiOptionsMarker> {
  }

  public static final class ApiOptionsWithKey<C extends ApiOptions> extends ApiKeyBase<C> {
  }

  public static class ClientBase<T extends ApiOptionsMarker, O> {
  }

  public interface ApiOptions extends ApiOptionsMarker {
    boolean isSupported();

    int getVersion();
  }

  public interface ApiOptionsMarker {
  }

  public interface ApiOptionsTypes {
    interface HasAccountOptions extends OptionsBase, OptionsMarker {
      Account getUserAccount();
    }

    interface HasGoogleAccountOptions extends OptionsBase {
      GoogleSignInAccount getGoogleAccountMaybe();
    }

    interface NoOptions extends OptionsBase, OptionsMarker {
    }

    interface OptionsBase extends ApiOptionsTypes {
    }

    interface OptionsMarker extends ApiOptionsTypes {
    }
  }
}
