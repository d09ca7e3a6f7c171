package ar.zalvilin.core.data.network.xtreamcodes;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * An Xtream Codes login kept in a playlist's source ("xc:" + JSON with the short keys h, u, p, o):
 * server address, user name, password and stream output (ts or m3u8). id is the playlist's id and
 * is not written.
 */
@JsonClass(generateAdapter = true)
public final class XtreamCodes$Params {
    public final transient long id;
    public final String host;
    public final String username;
    public final String password;
    public final String output;

    public XtreamCodes$Params(long id, @Json(name = "h") String host, @Json(name = "u") String username, @Json(name = "p") String password, @Json(name = "o") String output) {
        this.id = id;
        this.host = host;
        this.username = username;
        this.password = password;
        this.output = output;
    }

    public final XtreamCodes$Params copy(long id, String host, String username, String password, String output) {
        return new XtreamCodes$Params(id, host, username, password, output);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XtreamCodes$Params)) {
            return false;
        }
        XtreamCodes$Params other = (XtreamCodes$Params) o;
        return id == other.id && host.equals(other.host) && username.equals(other.username) && password.equals(other.password) && output.equals(other.output);
    }

    @Override
    public final int hashCode() {
        return (((Long.hashCode(id) * 31 + host.hashCode()) * 31 + username.hashCode()) * 31 + password.hashCode()) * 31 + output.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(id=" + id + ", host=" + host + ", username=" + username + ", password=" + password + ", output=" + output + ")";
    }
}
