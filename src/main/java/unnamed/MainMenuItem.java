/*
 * Names the five main menu entries, with ordinals in declaration order.
 */
package unnamed;

public enum MainMenuItem {
	SETTINGS,
	PLAYLISTS,
	TV_GUIDE,
	CHANNEL_OPTIONS,
	GROUP_OPTIONS
}
