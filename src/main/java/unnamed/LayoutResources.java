/*
 * Holds layout resource ids as int constants, in two naming groups, lb_ and notification_, plus
 * custom_dialog and video_surface_fragment. Each value is a compile-time constant, so Java copies
 * it into the code that reads it. Changing a value here therefore reaches callers only when they
 * are recompiled. The values must match the ids assigned to the same layouts in the resource
 * table, or inflation by id loads the wrong layout or fails to find one.
 */
package unnamed;

public final class LayoutResources
{
	/**
	 * Constants are listed in ascending order of value, and names within a group are alphabetical.
	 */
	public static final int custom_dialog = 2131492901;
	public static final int lb_action_1_line = 2131492934;
	public static final int lb_action_2_lines = 2131492935;
	public static final int lb_background_window = 2131492936;
	public static final int lb_browse_fragment = 2131492937;
	public static final int lb_browse_title = 2131492938;
	public static final int lb_control_bar = 2131492939;
	public static final int lb_control_button_primary = 2131492940;
	public static final int lb_control_button_secondary = 2131492941;
	public static final int lb_details_description = 2131492942;
	public static final int lb_details_fragment = 2131492943;
	public static final int lb_details_overview = 2131492944;
	public static final int lb_divider = 2131492945;
	public static final int lb_error_fragment = 2131492946;
	public static final int lb_fullwidth_details_overview = 2131492947;
	public static final int lb_fullwidth_details_overview_logo = 2131492948;
	public static final int lb_guidance = 2131492949;
	public static final int lb_guidedactions = 2131492950;
	public static final int lb_guidedactions_datepicker_item = 2131492951;
	public static final int lb_guidedactions_item = 2131492952;
	public static final int lb_guidedbuttonactions = 2131492953;
	public static final int lb_guidedstep_background = 2131492954;
	public static final int lb_guidedstep_fragment = 2131492955;
	public static final int lb_header = 2131492956;
	public static final int lb_headers_fragment = 2131492957;
	public static final int lb_image_card_view = 2131492958;
	public static final int lb_image_card_view_themed_badge_left = 2131492959;
	public static final int lb_image_card_view_themed_badge_right = 2131492960;
	public static final int lb_image_card_view_themed_content = 2131492961;
	public static final int lb_image_card_view_themed_title = 2131492962;
	public static final int lb_list_row = 2131492963;
	public static final int lb_list_row_hovercard = 2131492964;
	public static final int lb_media_item_number_view_flipper = 2131492965;
	public static final int lb_media_list_header = 2131492966;
	public static final int lb_onboarding_fragment = 2131492967;
	public static final int lb_picker = 2131492968;
	public static final int lb_picker_column = 2131492969;
	public static final int lb_picker_item = 2131492970;
	public static final int lb_picker_separator = 2131492971;
	public static final int lb_pinpicker_item = 2131492972;
	public static final int lb_playback_controls = 2131492973;
	public static final int lb_playback_controls_row = 2131492974;
	public static final int lb_playback_fragment = 2131492975;
	public static final int lb_playback_now_playing_bars = 2131492976;
	public static final int lb_playback_transport_controls = 2131492977;
	public static final int lb_playback_transport_controls_row = 2131492978;
	public static final int lb_row_container = 2131492979;
	public static final int lb_row_header = 2131492980;
	public static final int lb_row_media_item = 2131492981;
	public static final int lb_row_media_item_action = 2131492982;
	public static final int lb_rows_fragment = 2131492983;
	public static final int lb_search_bar = 2131492984;
	public static final int lb_search_fragment = 2131492985;
	public static final int lb_search_orb = 2131492986;
	public static final int lb_section_header = 2131492987;
	public static final int lb_shadow = 2131492988;
	public static final int lb_speech_orb = 2131492989;
	public static final int lb_title_view = 2131492990;
	public static final int lb_vertical_grid = 2131492991;
	public static final int lb_vertical_grid_fragment = 2131492992;
	public static final int lb_video_surface = 2131492993;
	/**
	 * The notification_ group begins here, after a jump in values; the ids between the groups are
	 * not listed in this class.
	 */
	public static final int notification_action = 2131493007;
	public static final int notification_action_tombstone = 2131493008;
	public static final int notification_media_action = 2131493009;
	public static final int notification_media_cancel_action = 2131493010;
	public static final int notification_template_big_media = 2131493011;
	public static final int notification_template_big_media_custom = 2131493012;
	public static final int notification_template_big_media_narrow = 2131493013;
	public static final int notification_template_big_media_narrow_custom = 2131493014;
	public static final int notification_template_custom_big = 2131493015;
	public static final int notification_template_icon_group = 2131493016;
	public static final int notification_template_lines_media = 2131493017;
	public static final int notification_template_media = 2131493018;
	public static final int notification_template_media_custom = 2131493019;
	public static final int notification_template_part_chronometer = 2131493020;
	public static final int notification_template_part_time = 2131493021;
	/**
	 * This is the only constant after the notification_ group, and it is the largest value listed.
	 */
	public static final int video_surface_fragment = 2131493042;

}
