/*
 * Wraps the single boolean field "js" of an authorization reply as a value object whose equality,
 * hash and text form depend only on that flag.
 */
package ar.zalvilin.core.data.network.stalker;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;


@JsonClass(generateAdapter = true)
public final class AuthResponse {
    public final boolean js;
    
    public AuthResponse(@Json(name = "js") final boolean js) {
        super();
        this.js = js;
    }
    
    @Json(name = "js")
    public static void getJs$annotations() {}
    
    public final AuthResponse copy(@Json(name = "js") final boolean b) {
        return new AuthResponse(b);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthResponse)) {
            return false;
        }
        final AuthResponse authResponse = (AuthResponse)o;
        return this.js == authResponse.js;
    }
    
    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this hash
        // matches that of the boxed flag.
        if (this.js) {
            return 1231;
        }
        return 1237;
    }
    
    @Override
    public final String toString() {
        return "AuthResponse(js=" + this.js + ")";
    }
}
