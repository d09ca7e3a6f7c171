/*
 * Immutable value object for one channel entry of a network response, mapping eight JSON names
 * such as "tv_genre_id" and "enable_tv_archive" onto Java fields through @Json on the constructor
 * parameters. The name field and the two archive integers also carry the project's @TrimmedString
 * and @ForceToIntNotNull qualifiers, which are repeated on the matching empty annotation-holder
 * methods and on copy. Equality and hashing both cover all eight fields, so two instances that are
 * equal always produce the same hash.
 */
package ar.zalvilin.core.data.network.stalker;
import unnamed.Intrinsics;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Json;

import ar.zalvilin.core.util.annotation.ForceToIntNotNull;
import ar.zalvilin.core.util.annotation.TrimmedString;


@JsonClass(generateAdapter = true)
public final class Channel {
    /**
     * Compared directly in equals and folded to 32 bits in hashCode.
     */
    public final long id;
    public final String name;
    public final String cmd;
    public final String genreId;
    public final String xmltvId;
    public final String logo;
    public final int enableArchive;
    public final int archiveDuration;
    
    /**
     * The constructor makes no null checks, so any of the five String fields may be null.
     */
    public Channel(@Json(name = "id") final long id, @TrimmedString @Json(name = "name")  final String name, @Json(name = "cmd") final String cmd, @Json(name = "tv_genre_id") final String genreId, @Json(name = "xmltv_id") final String xmltvId, @Json(name = "logo") final String logo, @Json(name = "enable_tv_archive") @ForceToIntNotNull final int enableArchive, @Json(name = "tv_archive_duration") @ForceToIntNotNull final int archiveDuration) {
        super();
        this.id = id;
        this.name = name;
        this.cmd = cmd;
        this.genreId = genreId;
        this.xmltvId = xmltvId;
        this.logo = logo;
        this.enableArchive = enableArchive;
        this.archiveDuration = archiveDuration;
    }
    
    /**
     * Empty body; these holder methods exist only to carry each property's annotations.
     */
    @ForceToIntNotNull
    @Json(name = "tv_archive_duration")
    public static void getArchiveDuration$annotations() {}
    
    @Json(name = "cmd")
    public static void getCmd$annotations() {}
    
    @ForceToIntNotNull
    @Json(name = "enable_tv_archive")
    public static void getEnableArchive$annotations() {}
    
    @Json(name = "tv_genre_id")
    public static void getGenreId$annotations() {}
    
    @Json(name = "id")
    public static void getId$annotations() {}
    
    @Json(name = "logo")
    public static void getLogo$annotations() {}
    
    @TrimmedString
    @Json(name = "name")
    public static void getName$annotations() {}
    
    @Json(name = "xmltv_id")
    public static void getXmltvId$annotations() {}
    
    /**
     * Builds a new instance entirely from the arguments; no value is taken from this object.
     */
    public final Channel copy(@Json(name = "id") final long id, @TrimmedString @Json(name = "name") final String name, @Json(name = "cmd") final String cmd, @Json(name = "tv_genre_id") final String genreId, @Json(name = "xmltv_id") final String xmltvId, @Json(name = "logo") final String logo, @ForceToIntNotNull @Json(name = "enable_tv_archive") final int enableArchive, @ForceToIntNotNull @Json(name = "tv_archive_duration") final int archiveDuration) {
        return new Channel(id, name, cmd, genreId, xmltvId, logo, enableArchive, archiveDuration);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Channel)) {
            return false;
        }
        final Channel channel = (Channel) o;
        // Fields are compared in declaration order and the first difference returns false.
        if (this.id != channel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, channel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cmd, channel.cmd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genreId, channel.genreId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xmltvId, channel.xmltvId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, channel.logo)) {
            return false;
        }
        if (this.enableArchive != channel.enableArchive) {
            return false;
        }
        return this.archiveDuration == channel.archiveDuration;
    }
    
    @Override
    public final int hashCode() {
        final long id = this.id;
        // The long id is folded into an int by XOR of its high and low halves, as Long.hashCode
        // does; e.g. id 1L<<32 gives (1L<<32)^1, whose low 32 bits are 1. A null string
        // contributes 0.
        int result = ((int) (id ^ id >>> 32) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.cmd == null ? 0 : this.cmd.hashCode())) * 31;
        result = (result + (this.genreId == null ? 0 : this.genreId.hashCode())) * 31;
        result = (result + (this.xmltvId == null ? 0 : this.xmltvId.hashCode())) * 31;
        // Each step multiplies the running value by 31 before adding the next field, so field
        // order matters and swapping two field values generally changes the hash.
        return ((result + (this.logo != null ? this.logo.hashCode() : 0)) * 31 + this.enableArchive) * 31 + this.archiveDuration;
    }
    
    @Override
    public final String toString() {
        // Produces Channel(id=..., name=..., ...) with every field in declaration order; a null
        // string field appears as the text null.
        final StringBuilder builder = new StringBuilder("Channel(id=").append(this.id).append(", name=").append(this.name);
        builder.append(", cmd=").append(this.cmd).append(", genreId=").append(this.genreId);
        builder.append(", xmltvId=").append(this.xmltvId).append(", logo=").append(this.logo);
        return builder.append(", enableArchive=").append(this.enableArchive).append(", archiveDuration=").append(this.archiveDuration)
                .append(")").toString();
    }
    
    static {
        new Channel(0L, null, null, null, null, null, 0, 0);
    }
}
