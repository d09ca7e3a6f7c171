/*
 * Integer constants naming layouts, one per field, for code that looks layouts up by id.
 */
package unnamed;

public final class LayoutIds {

    public static final int custom_dialog = 2131492901;
  /**
   * This field and the next two have no initializer; they get their values in the static block
   * below.
   */
  public static final int exo_list_divider;
  public static final int exo_player_control_view;
  public static final int exo_playback_control_view = 2131492905;
  public static final int exo_player_view;
  public static final int exo_simple_player_view = 2131492908;
  public static final int exo_track_selection_dialog = 2131492909;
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

  static {
    // Because these three are assigned here rather than with a constant initializer, they are not
    // compile-time constants. Other classes therefore read them at run time instead of inlining
    // the values, unlike the other fields in this class.
    exo_list_divider = 2131492904;
    exo_player_control_view = 2131492906;
    exo_player_view = 2131492907;
  }
}
