/*
 * Holds the settings an API client is built with: the account, directly requested scopes, per-API
 * optional scopes, sign-in options, package name and auth token. The constructor turns null scopes
 * or a null map into empty collections, then derives allScopes as the union of the direct scopes
 * and each API's optional scopes. Builder gathers values in public fields, and build() hands them
 * to the constructor. sessionId is the only non-final field and starts as null.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final String authToken;
    public final Account account;
    public final Set<Scope> scopes;
    /**
     * Unmodifiable union of scopes and every ApiOptionalScopes.scopes; duplicates appear once
     * because it is built in a HashSet.
     */
    public final Set<Scope> allScopes;
    public final Map<ApiClient<?>, ApiOptionalScopes> apiSettings;
    public final SignInOptions clientOptions;
    public final String packageName;
    public Integer sessionId;

    public static final class ApiOptionalScopes {
        public Set<Scope> scopes;
    }

    public ClientSettings(Account account, Set<Scope> set, Map<ApiClient<?>, ApiOptionalScopes> map, int i, View view, String str, String str2, SignInOptions clientOptions, boolean requireAuth) {
        this.account = account;
        // unmodifiableSet wraps the caller's set as a view, so later changes to the passed set
        // show through scopes.
        Set emptySet = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        this.scopes = emptySet;
        this.apiSettings = map == null ? Collections.EMPTY_MAP : map;
        this.packageName = str;
        this.authToken = str2;
        this.clientOptions = clientOptions;
        // Union of the directly requested scopes and those of every API.
        Set hashSet = new HashSet(emptySet);
        for (ApiOptionalScopes apiOptionalScopes : this.apiSettings.values()) {
            // HashSet.addAll throws NullPointerException if any API's scopes set is null. For
            // example, direct {A} with API scopes {A, B} gives {A, B}.
            hashSet.addAll(apiOptionalScopes.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final SignInOptions getClientOptions() {
        return this.clientOptions;
    }

    public static final class Builder {
        public Account account;
        public ArraySet<Scope> scopes;
        public Map<ApiClient<?>, ApiOptionalScopes> apiSettings;
        public String packageName;
        public String authToken;
        /**
         * Used when the caller sets no options, so clientOptions is never null through the builder
         * unless assigned null.
         */
        public SignInOptions clientOptions = SignInOptions.zaa;
        public int clientId = 0;
        public View view;
        public boolean requireAuth;

        public final ClientSettings build() {
            // clientOptions defaults to SignInOptions.zaa. Unset scopes and apiSettings pass as null, which
            // the constructor turns into empty collections.
            return new ClientSettings(this.account, this.scopes, this.apiSettings, this.clientId, this.view, this.packageName, this.authToken, this.clientOptions, this.requireAuth);
        }
    }
}
