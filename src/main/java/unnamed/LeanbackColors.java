/*
 * Holds color resource ids as int constants, one per named color, so code can refer to a color by
 * field name instead of by number. No methods, nothing but static fields. The values rise in the
 * same order as the field names appear, but they are not contiguous, so no id should be computed
 * from a neighbour's id. Most fields are compile-time constants initialised where they are
 * declared. A smaller group is declared blank and assigned only in the static initializer.
 */
package unnamed;

/**
 * Color resource ids.
 */
public final class LeanbackColors {
    public static final int lb_action_text_color = 2131034200;
    public static final int lb_background_protection = 2131034201;
    public static final int lb_basic_card_bg_color = 2131034202;
    public static final int lb_basic_card_content_text_color = 2131034203;
    public static final int lb_basic_card_info_bg_color = 2131034204;
    public static final int lb_basic_card_title_text_color = 2131034205;
    public static final int lb_browse_header_color = 2131034206;
    public static final int lb_browse_header_description_color = 2131034207;
    public static final int lb_browse_title_color = 2131034208;
    public static final int lb_control_button_color = 2131034209;
    public static final int lb_control_button_text = 2131034210;
    public static final int lb_default_brand_color = 2131034211;
    public static final int lb_default_brand_color_dark = 2131034212;
    /**
     * Blank final, assigned in the static block below. Because it has no constant initializer, it
     * is not a compile-time constant: callers read it at run time instead of having it inlined,
     * and it can't be used as a switch case label.
     */
    public static final int lb_default_search_color;
    public static final int lb_default_search_icon_color = 2131034214;
    public static final int lb_details_description_body_color = 2131034215;
    public static final int lb_details_description_color = 2131034216;
    public static final int lb_details_overview_bg_color = 2131034217;
    public static final int lb_error_background_color_opaque = 2131034218;
    public static final int lb_error_background_color_translucent = 2131034219;
    public static final int lb_error_message = 2131034220;
    public static final int lb_grey = 2131034221;
    public static final int lb_guidedactions_background = 2131034222;
    public static final int lb_guidedactions_background_dark = 2131034223;
    public static final int lb_guidedactions_item_unselected_text_color = 2131034224;
    public static final int lb_list_item_unselected_text_color = 2131034225;
    public static final int lb_media_background_color = 2131034226;
    /**
     * These three page-indicator ids are blank finals like the search color above and follow its
     * rules.
     */
    public static final int lb_page_indicator_arrow_background;
    public static final int lb_page_indicator_arrow_shadow;
    public static final int lb_page_indicator_dot;
    public static final int lb_playback_background_progress_color = 2131034230;
    public static final int lb_playback_controls_background_dark = 2131034231;
    public static final int lb_playback_controls_background_light = 2131034232;
    public static final int lb_playback_controls_time_text_color = 2131034233;
    public static final int lb_playback_icon_highlight_no_theme = 2131034234;
    public static final int lb_playback_media_row_highlight_color;
    public static final int lb_playback_media_row_separator_highlight_color = 2131034236;
    public static final int lb_playback_now_playing_bar_color = 2131034237;
    public static final int lb_playback_progress_color_no_theme = 2131034238;
    public static final int lb_playback_progress_secondary_color_no_theme = 2131034239;
    public static final int lb_playback_secondary_progress_color = 2131034240;
    /**
     * The search-bar and speech-orb ids from here to the recording orb are blank finals too, set
     * only in the static block.
     */
    public static final int lb_search_bar_hint;
    public static final int lb_search_bar_hint_speech_mode;
    public static final int lb_search_bar_text;
    public static final int lb_search_bar_text_speech_mode;
    public static final int lb_search_plate_hint_text_color = 2131034251;
    public static final int lb_speech_orb_not_recording;
    public static final int lb_speech_orb_not_recording_icon;
    public static final int lb_speech_orb_not_recording_pulsed;
    public static final int lb_speech_orb_recording;
    public static final int lb_tv_white = 2131034256;
    public static final int lb_view_dim_mask_color = 2131034257;
    /**
     * From here the ids stop following the lb_ prefix and jump ahead in value. They are still
     * plain constants.
     */
    public static final int notification_action_color_filter = 2131034271;
    public static final int notification_icon_bg_color = 2131034272;
    public static final int notification_material_background_media_default_color = 2131034273;
    public static final int primary_text_default_material_dark = 2131034280;
    public static final int ripple_material_light = 2131034288;
    public static final int secondary_text_default_material_dark = 2131034290;
    public static final int secondary_text_default_material_light = 2131034291;

    static {
        // Runs once when the class is initialised, before any read of these fields completes. Each
        // blank final must be assigned exactly once here, or the class will not compile.
        lb_default_search_color = 2131034213;
        lb_page_indicator_arrow_background = 2131034227;
        lb_page_indicator_arrow_shadow = 2131034228;
        lb_page_indicator_dot = 2131034229;
        lb_playback_media_row_highlight_color = 2131034235;
        lb_search_bar_hint = 2131034247;
        lb_search_bar_hint_speech_mode = 2131034248;
        lb_search_bar_text = 2131034249;
        lb_search_bar_text_speech_mode = 2131034250;
        lb_speech_orb_not_recording = 2131034252;
        lb_speech_orb_not_recording_icon = 2131034253;
        lb_speech_orb_not_recording_pulsed = 2131034254;
        lb_speech_orb_recording = 2131034255;
    }
}
