package unnamed;

import kotlin.text.StringsKt;

public final class AuthorizationHeaderInterceptor implements Authenticator {
    /**
     * Just make credentials from url to a header.
     * This is enough for simple authorization.
     */
    @Override
    public HttpRequest authenticate(Route route, InputSource response) {
        if (response == null) {
            Intrinsics.throwParameterIsNullException("response");
            throw null;
        }
        // If the request already has an Authorization header, no new request is built, so the same
        // credentials are not sent again.
        if (response.request.header("Authorization") != null) {
            return null;
        }

        try {
            HttpUrl url = response.request.url;
            String username = url.username();
            String password = url.password();
            // Both the username and the password from the URL must be non-blank.
            if (StringsKt.isBlank((CharSequence)username) || StringsKt.isBlank((CharSequence)password)) {
                return null;
            }
            HttpRequest.Builder builder = response.request.newBuilder();
            String basic = Credentials.basic$default(username, password, null, 4);
            builder.header("Authorization", basic);
            return builder.build();
        } catch (Exception unused) {
            return null;
        }
    }
}
