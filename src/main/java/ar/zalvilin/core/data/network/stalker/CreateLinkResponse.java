/*
 * Holds the reply to a create-link request, whose only member "js" carries a CreateLinkResponseJs
 * payload. Equality, hashing and text form all come from that one member, so two replies with
 * equal payloads compare equal.
 */
package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CreateLinkResponse {
    public final CreateLinkResponseJs js;

    public CreateLinkResponse(@Json(name = "js") CreateLinkResponseJs js) {
        this.js = js;
    }

    @Json(name = "js")
    public static void getJs$annotations() {}

    /**
     * Returns a new instance with the given payload; the receiver is left unchanged because its
     * field is final.
     */
    public final CreateLinkResponse copy(@Json(name = "js") CreateLinkResponseJs js) {
        return new CreateLinkResponse(js);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CreateLinkResponse) {
                CreateLinkResponse response = (CreateLinkResponse) o;
                if (js.equals(response.js)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return js.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateLinkResponse(js=" + js + ")";
    }
}
