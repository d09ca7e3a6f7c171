package ar.zalvilin.core.data.network.stalker;

import com.squareup.moshi.Json;

/**
 * The "js" object of a Stalker create_link answer: the command that holds the stream's address.
 */
public final class CreateLinkResponseJs {
    @Json(name = "cmd")
    public final String cmd;

    public CreateLinkResponseJs(@Json(name = "cmd") String cmd) {
        this.cmd = cmd;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof CreateLinkResponseJs && java.util.Objects.equals(cmd, ((CreateLinkResponseJs) o).cmd));
    }

    @Override
    public final int hashCode() {
        return cmd == null ? 0 : cmd.hashCode();
    }

    @Override
    public final String toString() {
        return "CreateLinkResponseJs(cmd=" + cmd + ")";
    }
}
