/*
 * Holds one map that Moshi serializes; the generated adapter reads it as a map from Integer to
 * Integer. Equality compares the two maps, hashCode and toString delegate to the map.
 */
package ar.zalvilin.tv.base.ui;

import java.util.Map;

import com.squareup.moshi.JsonClass;
import unnamed.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PlayerMenuItemsPositions {
    public final Map map;

    public PlayerMenuItemsPositions(Map map) {
        this.map = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerMenuItemsPositions)) {
            return false;
        }
        PlayerMenuItemsPositions playerMenuItemsPositions = (PlayerMenuItemsPositions) obj;
        return Intrinsics.areEqual(this.map, playerMenuItemsPositions.map);
    }

    @Override
    public final int hashCode() {
        // Delegates to the map, matching equals, which compares map contents.
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayerMenuItemsPositions(map=" + this.map + ")";
    }
}
