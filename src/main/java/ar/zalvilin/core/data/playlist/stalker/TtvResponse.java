/*
 * Immutable wrapper around one non-null TtvJs, which is stored under the JSON key "js"; equality
 * and hashing defer to that object.
 */
package ar.zalvilin.core.data.playlist.stalker;

import unnamed.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class TtvResponse {

    public final TtvJs js;

    /**
     * A null argument makes the helper throw, so js is only ever set to a non-null value.
     */
    public TtvResponse(TtvJs ttvJs) {
        if (ttvJs != null) {
            this.js = ttvJs;
            return;
        }
        Intrinsics.throwParameterIsNullException("js");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtvResponse)) {
            return false;
        }
        // Two responses are equal when their js objects are equal under TtvJs's own equals.
        return Intrinsics.areEqual(this.js, ((TtvResponse) obj).js);
    }

    @Override
    public int hashCode() {
        TtvJs ttvJs = this.js;

        if (ttvJs != null) {
            return ttvJs.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TtvResponse(js=");
        sb.append(this.js);
        sb.append(")");
        return sb.toString();
    }
}
