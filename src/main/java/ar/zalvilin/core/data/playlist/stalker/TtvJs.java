/*
 * Holds the channel list of a Stalker channel answer and refuses a null list when it is
 * constructed.
 */
package ar.zalvilin.core.data.playlist.stalker;

import java.util.List;
import unnamed.Intrinsics;
import com.squareup.moshi.JsonClass;

/**
 * The "js" object of a Stalker channel answer: its "data" list of channels.
 */
@JsonClass(generateAdapter = true)
public final class TtvJs {
    public final List<TtvChannel> data;

    /**
     * A null list makes construction fail, so a missing or null data key gives an error instead of
     * an object with no list.
     */
    public TtvJs(List<TtvChannel> data) {
        if (data != null) {
            this.data = data;
            return;
        }
        Intrinsics.throwParameterIsNullException("data");
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtvJs)) {
            return false;
        }
        // Two objects are equal when their lists hold equal channels in the same order.
        return Intrinsics.areEqual(this.data, ((TtvJs) obj).data);
    }

    @Override
    public int hashCode() {
        List<TtvChannel> list = this.data;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TtvJs(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
