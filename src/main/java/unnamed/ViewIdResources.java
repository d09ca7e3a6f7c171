/*
 * Holds only int constants, declared so that their values climb as the names run in character-code
 * order: digits and capitals rank below the underscore, so action0 and actionIcon precede
 * action_bar, and infoOver precedes info_field. Runs of neighbours often take consecutive values,
 * but the steps between runs vary, so the difference between two values says nothing about how
 * many fields lie between them. Each field is static final with a literal value, which makes it a
 * compile-time constant that Java copies into every class that reads it; a changed value reaches
 * those classes only when they are recompiled.
 */
package unnamed;

public final class ViewIdResources {

    /**
     * Lowest value here, and accessibility_action sorts ahead of every other name, so this field
     * opens the ascending sequence.
     */
    public static final int accessibility_action_clickable_span = 2131296272;

    /**
     * accessibility_custom_action_0 to _31 hold the 32 consecutive values 2131296273 to
     * 2131296304, but in text order of their names, so _10 follows _1. Adding n to this value
     * gives the field for n only when n is 0 or 1: for example, 2131296273 + 2 is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296273;

    public static final int accessibility_custom_action_1 = 2131296274;

    /**
     * Taking the value right after _1 shows the text ordering: _10 to _19 fill 2131296275 to
     * 2131296284 before _2 appears.
     */
    public static final int accessibility_custom_action_10 = 2131296275;

    public static final int accessibility_custom_action_11 = 2131296276;

    public static final int accessibility_custom_action_12 = 2131296277;

    public static final int accessibility_custom_action_13 = 2131296278;

    public static final int accessibility_custom_action_14 = 2131296279;

    public static final int accessibility_custom_action_15 = 2131296280;

    public static final int accessibility_custom_action_16 = 2131296281;

    public static final int accessibility_custom_action_17 = 2131296282;

    public static final int accessibility_custom_action_18 = 2131296283;

    public static final int accessibility_custom_action_19 = 2131296284;

    /**
     * _2 lands at 2131296285, twelve above _0, after the whole _10 to _19 block.
     */
    public static final int accessibility_custom_action_2 = 2131296285;

    public static final int accessibility_custom_action_20 = 2131296286;

    public static final int accessibility_custom_action_21 = 2131296287;

    public static final int accessibility_custom_action_22 = 2131296288;

    public static final int accessibility_custom_action_23 = 2131296289;

    public static final int accessibility_custom_action_24 = 2131296290;

    public static final int accessibility_custom_action_25 = 2131296291;

    public static final int accessibility_custom_action_26 = 2131296292;

    public static final int accessibility_custom_action_27 = 2131296293;

    public static final int accessibility_custom_action_28 = 2131296294;

    public static final int accessibility_custom_action_29 = 2131296295;

    /**
     * _3 is 23 above _0, at 2131296296, because _20 to _29 sort ahead of it.
     */
    public static final int accessibility_custom_action_3 = 2131296296;

    public static final int accessibility_custom_action_30 = 2131296297;

    /**
     * _31 at 2131296298 is the highest-numbered name, yet _4 to _9 still follow it in value.
     */
    public static final int accessibility_custom_action_31 = 2131296298;

    public static final int accessibility_custom_action_4 = 2131296299;

    public static final int accessibility_custom_action_5 = 2131296300;

    public static final int accessibility_custom_action_6 = 2131296301;

    public static final int accessibility_custom_action_7 = 2131296302;

    public static final int accessibility_custom_action_8 = 2131296303;

    /**
     * _9 ends the custom-action run at 2131296304; action0 takes the very next value, 2131296305.
     */
    public static final int accessibility_custom_action_9 = 2131296304;

    public static final int action0 = 2131296305;

    public static final int actionIcon = 2131296306;

    /**
     * From here to actions the values rise by exactly one per field, from 2131296307 to
     * 2131296327, with no step skipped.
     */
    public static final int action_bar = 2131296307;

    public static final int action_bar_activity_content = 2131296308;

    public static final int action_bar_container = 2131296309;

    public static final int action_bar_root = 2131296310;

    public static final int action_bar_spinner = 2131296311;

    public static final int action_bar_subtitle = 2131296312;

    public static final int action_bar_title = 2131296313;

    /**
     * action_container follows all action_bar_ names because b ranks below c; action_context_bar
     * then follows because a ranks below e.
     */
    public static final int action_container = 2131296314;

    public static final int action_context_bar = 2131296315;

    public static final int action_divider = 2131296316;

    public static final int action_fragment = 2131296317;

    public static final int action_fragment_background = 2131296318;

    public static final int action_fragment_root = 2131296319;

    public static final int action_image = 2131296320;

    public static final int action_menu_divider = 2131296321;

    public static final int action_menu_presenter = 2131296322;

    public static final int action_mode_bar = 2131296323;

    /**
     * action_mode_bar_stub comes before action_mode_close_button because b ranks below c, even
     * though it is longer.
     */
    public static final int action_mode_bar_stub = 2131296324;

    public static final int action_mode_close_button = 2131296325;

    public static final int action_text = 2131296326;

    /**
     * actions sorts after every action_ name because the underscore ranks below the letter s.
     */
    public static final int actions = 2131296327;

    /**
     * This is a step of two from actions: 2131296328 belongs to no field here, so the values are
     * not gap-free.
     */
    public static final int activated = 2131296329;

    public static final int activity_chooser_view_content = 2131296330;

    public static final int add = 2131296331;

    /**
     * Three above add; always sits three above this again, at 2131296337.
     */
    public static final int alertTitle = 2131296334;

    public static final int always = 2131296337;

    /**
     * Six above always, and background follows five above this.
     */
    public static final int async = 2131296343;

    /**
     * Starts a run of seven consecutive values that ends with bar3 at 2131296354.
     */
    public static final int background = 2131296348;

    public static final int background_container = 2131296349;

    public static final int background_imagein = 2131296350;

    /**
     * imageout follows imagein because i ranks below o.
     */
    public static final int background_imageout = 2131296351;

    public static final int bar1 = 2131296352;

    public static final int bar2 = 2131296353;

    public static final int bar3 = 2131296354;

    /**
     * Six above bar3; bottom then sits two higher, at 2131296362.
     */
    public static final int blocking = 2131296360;

    public static final int bottom = 2131296362;

    public static final int bottom_spacer = 2131296363;

    /**
     * Two above bottom_spacer; the browse_ names that follow take one value each, up to
     * 2131296373.
     */
    public static final int browse_container_dock = 2131296365;

    public static final int browse_dummy = 2131296366;

    public static final int browse_frame = 2131296367;

    public static final int browse_grid = 2131296368;

    public static final int browse_grid_dock = 2131296369;

    public static final int browse_headers = 2131296370;

    public static final int browse_headers_dock = 2131296371;

    public static final int browse_headers_root = 2131296372;

    public static final int browse_title_group = 2131296373;

    /**
     * A step of 34 from browse_title_group, one of the widest here; button, buttonPanel,
     * button_start and cancel_action then run consecutively.
     */
    public static final int button = 2131296407;

    /**
     * The capital P ranks below the underscore, which puts buttonPanel ahead of button_start.
     */
    public static final int buttonPanel = 2131296408;

    public static final int button_start = 2131296409;

    public static final int cancel_action = 2131296410;

    /**
     * Seven above cancel_action; checked and chronometer follow one value apart.
     */
    public static final int checkbox = 2131296417;

    /**
     * checked follows checkbox because b ranks below e at the sixth letter.
     */
    public static final int checked = 2131296418;

    public static final int chronometer = 2131296419;

    /**
     * Five above chronometer; container follows at the next value.
     */
    public static final int column = 2131296424;

    public static final int container = 2131296425;

    /**
     * Two above container; content through content_text then run consecutively to 2131296433.
     */
    public static final int container_list = 2131296427;

    public static final int content = 2131296428;

    public static final int contentPanel = 2131296429;

    public static final int content_container = 2131296430;

    public static final int content_fragment = 2131296431;

    public static final int content_frame = 2131296432;

    public static final int content_text = 2131296433;

    /**
     * Three above content_text, and it precedes controls_card because the underscore ranks below
     * s.
     */
    public static final int control_bar = 2131296436;

    public static final int controls_card = 2131296437;

    public static final int controls_card_right_panel = 2131296438;

    public static final int controls_container = 2131296439;

    public static final int controls_dock = 2131296440;

    /**
     * Three above controls_dock; custom and customPanel follow one value apart.
     */
    public static final int current_time = 2131296443;

    public static final int custom = 2131296444;

    public static final int customPanel = 2131296445;

    /**
     * Four above customPanel; the decor_ names and default_activity_button run consecutively to
     * 2131296452.
     */
    public static final int decor_content_parent = 2131296449;

    public static final int decor_title = 2131296450;

    public static final int decor_title_container = 2131296451;

    public static final int default_activity_button = 2131296452;

    /**
     * Two above default_activity_button; from here the description_dock, details_ and
     * dialog_button fields rise by one through 2131296467.
     */
    public static final int description = 2131296454;

    public static final int description_dock = 2131296455;

    public static final int details_background_view = 2131296456;

    public static final int details_fragment_root = 2131296457;

    public static final int details_frame = 2131296458;

    public static final int details_overview = 2131296459;

    public static final int details_overview_actions = 2131296460;

    public static final int details_overview_actions_background = 2131296461;

    public static final int details_overview_description = 2131296462;

    public static final int details_overview_image = 2131296463;

    public static final int details_overview_right_panel = 2131296464;

    /**
     * details_root precedes details_rows_dock because o ranks below w at the third letter after
     * the prefix.
     */
    public static final int details_root = 2131296465;

    public static final int details_rows_dock = 2131296466;

    public static final int dialog_button = 2131296467;

    /**
     * Nine above dialog_button; edit_query follows four higher still.
     */
    public static final int dummy = 2131296476;

    public static final int edit_query = 2131296480;

    /**
     * end and end_padder take consecutive values after edit_query; error_frame then skips one.
     */
    public static final int end = 2131296481;

    public static final int end_padder = 2131296482;

    public static final int error_frame = 2131296484;

    /**
     * A step of 25 from error_frame; this name sorts before expanded_menu because the underscore
     * ranks below e.
     */
    public static final int expand_activities_button = 2131296509;

    public static final int expanded_menu = 2131296510;

    public static final int extra = 2131296511;

    public static final int extra_badge = 2131296512;

    /**
     * Two above extra_badge; foreground_container then jumps eight, and forever follows at the
     * next value.
     */
    public static final int fade_out_edge = 2131296514;

    public static final int foreground_container = 2131296522;

    public static final int forever = 2131296523;

    /**
     * Twelve above forever; group_divider and guidance_breadcrumb each add three more.
     */
    public static final int grid_frame = 2131296535;

    public static final int group_divider = 2131296538;

    /**
     * Opens a run of 25 consecutive values covering the guidance_, guidedactions_ and guidedstep_
     * names, ending at 2131296565.
     */
    public static final int guidance_breadcrumb = 2131296541;

    public static final int guidance_container = 2131296542;

    public static final int guidance_description = 2131296543;

    public static final int guidance_icon = 2131296544;

    public static final int guidance_title = 2131296545;

    public static final int guidedactions_activator_item = 2131296546;

    public static final int guidedactions_content = 2131296547;

    /**
     * content2 directly follows content, ahead of every item_ name, because the digit ranks below
     * the underscore.
     */
    public static final int guidedactions_content2 = 2131296548;

    public static final int guidedactions_item_checkmark = 2131296549;

    public static final int guidedactions_item_chevron = 2131296550;

    public static final int guidedactions_item_content = 2131296551;

    public static final int guidedactions_item_description = 2131296552;

    public static final int guidedactions_item_icon = 2131296553;

    public static final int guidedactions_item_title = 2131296554;

    public static final int guidedactions_list = 2131296555;

    /**
     * list2 sits between list and list_background because the digit ranks below the underscore,
     * and list_background2 follows list_background the same way.
     */
    public static final int guidedactions_list2 = 2131296556;

    public static final int guidedactions_list_background = 2131296557;

    public static final int guidedactions_list_background2 = 2131296558;

    public static final int guidedactions_root = 2131296559;

    public static final int guidedactions_root2 = 2131296560;

    public static final int guidedactions_sub_list = 2131296561;

    public static final int guidedactions_sub_list_background = 2131296562;

    public static final int guidedstep_background = 2131296563;

    public static final int guidedstep_background_view_root = 2131296564;

    public static final int guidedstep_root = 2131296565;

    /**
     * Fifteen above guidedstep_root; hovercard_panel follows two higher.
     */
    public static final int home = 2131296580;

    public static final int hovercard_panel = 2131296582;

    public static final int icon = 2131296583;

    public static final int icon_frame = 2131296584;

    public static final int icon_group = 2131296585;

    /**
     * Four above icon_group; info and infoOver follow one value apart.
     */
    public static final int image = 2131296589;

    public static final int info = 2131296590;

    public static final int infoOver = 2131296591;

    /**
     * Two above infoOver; together with infoUnderWithExtra it still sorts ahead of info_field
     * because capitals rank below the underscore.
     */
    public static final int infoUnder = 2131296593;

    public static final int infoUnderWithExtra = 2131296594;

    public static final int info_field = 2131296595;

    public static final int initial = 2131296596;

    /**
     * Two above initial; item_touch_helper_previous_elevation follows at the next value.
     */
    public static final int italic = 2131296598;

    public static final int item_touch_helper_previous_elevation = 2131296599;

    /**
     * Fifteen above item_touch_helper_previous_elevation; lb_action_button sits four higher.
     */
    public static final int label = 2131296614;

    /**
     * Begins 33 consecutive values, covering every lb_ name and then left, and ending at
     * 2131296650.
     */
    public static final int lb_action_button = 2131296618;

    /**
     * The 13 lb_control_ names take 2131296619 to 2131296631 in name order.
     */
    public static final int lb_control_closed_captioning = 2131296619;

    public static final int lb_control_fast_forward = 2131296620;

    public static final int lb_control_fast_rewind = 2131296621;

    public static final int lb_control_high_quality = 2131296622;

    public static final int lb_control_more_actions = 2131296623;

    public static final int lb_control_picture_in_picture = 2131296624;

    public static final int lb_control_play_pause = 2131296625;

    public static final int lb_control_repeat = 2131296626;

    public static final int lb_control_shuffle = 2131296627;

    public static final int lb_control_skip_next = 2131296628;

    public static final int lb_control_skip_previous = 2131296629;

    public static final int lb_control_thumbs_down = 2131296630;

    public static final int lb_control_thumbs_up = 2131296631;

    public static final int lb_details_description_body = 2131296632;

    public static final int lb_details_description_subtitle = 2131296633;

    public static final int lb_details_description_title = 2131296634;

    public static final int lb_focus_animator = 2131296635;

    public static final int lb_guidedstep_background = 2131296636;

    public static final int lb_parallax_source = 2131296637;

    public static final int lb_results_frame = 2131296638;

    public static final int lb_row_container_header_dock = 2131296639;

    /**
     * lb_search_bar and its three longer variants all precede lb_search_frame because b ranks
     * below f.
     */
    public static final int lb_search_bar = 2131296640;

    public static final int lb_search_bar_badge = 2131296641;

    public static final int lb_search_bar_items = 2131296642;

    public static final int lb_search_bar_speech_orb = 2131296643;

    public static final int lb_search_frame = 2131296644;

    public static final int lb_search_text_editor = 2131296645;

    public static final int lb_shadow_focused = 2131296646;

    public static final int lb_shadow_impl = 2131296647;

    public static final int lb_shadow_normal = 2131296648;

    public static final int lb_slide_transition_value = 2131296649;

    public static final int left = 2131296650;

    /**
     * Two above left; line3 takes the very next value after it.
     */
    public static final int line1 = 2131296652;

    public static final int line3 = 2131296653;

    /**
     * Two above line3; listMode precedes list_item because the capital M ranks below the
     * underscore.
     */
    public static final int list = 2131296655;

    public static final int listMode = 2131296656;

    public static final int list_item = 2131296657;

    /**
     * Six above list_item; main follows at the next value, and mainOnly two above that.
     */
    public static final int logo = 2131296663;

    public static final int main = 2131296664;

    public static final int mainOnly = 2131296666;

    public static final int main_frame = 2131296667;

    public static final int main_icon = 2131296668;

    public static final int main_image = 2131296669;

    /**
     * Two above main_image; the media names run consecutively through media_actions at 2131296680.
     */
    public static final int mediaItemActionsContainer = 2131296671;

    public static final int mediaItemDetails = 2131296672;

    public static final int mediaItemDuration = 2131296673;

    public static final int mediaItemName = 2131296674;

    public static final int mediaItemNumberViewFlipper = 2131296675;

    public static final int mediaItemRow = 2131296676;

    public static final int mediaListHeader = 2131296677;

    public static final int mediaRowSelector = 2131296678;

    public static final int mediaRowSeparator = 2131296679;

    /**
     * media_actions is last of the media names because the capitals in mediaItem, mediaList and
     * mediaRow all rank below the underscore.
     */
    public static final int media_actions = 2131296680;

    /**
     * Three above media_actions; more_actions_dock adds two more, and then multiply and
     * navigator_container follow one each.
     */
    public static final int message = 2131296683;

    public static final int more_actions_dock = 2131296685;

    public static final int multiply = 2131296686;

    public static final int navigator_container = 2131296687;

    /**
     * Two above navigator_container; normal through onboarding_fragment_root then rise by one up
     * to 2131296696.
     */
    public static final int none = 2131296689;

    public static final int normal = 2131296690;

    public static final int notification_background = 2131296691;

    public static final int notification_main_column = 2131296692;

    public static final int notification_main_column_container = 2131296693;

    /**
     * off precedes on because f ranks below n, and onboarding_fragment_root follows the shorter
     * on.
     */
    public static final int off = 2131296694;

    public static final int on = 2131296695;

    public static final int onboarding_fragment_root = 2131296696;

    /**
     * Three above onboarding_fragment_root; page_indicator follows, and then parentPanel two
     * higher.
     */
    public static final int page_container = 2131296699;

    public static final int page_indicator = 2131296700;

    public static final int parentPanel = 2131296702;

    /**
     * Nine above parentPanel; picker then adds four.
     */
    public static final int paused = 2131296711;

    public static final int picker = 2131296715;

    /**
     * Two above picker; the four playback_ names run consecutively to 2131296720.
     */
    public static final int playback_controls_dock = 2131296717;

    public static final int playback_fragment_background = 2131296718;

    public static final int playback_fragment_root = 2131296719;

    public static final int playback_progress = 2131296720;

    /**
     * Four above playback_progress, and it comes after every playback_ name because b ranks below
     * i.
     */
    public static final int playing = 2131296724;

    /**
     * Six above playing; progress_horizontal and radio follow one value apart.
     */
    public static final int progress_circular = 2131296730;

    public static final int progress_horizontal = 2131296731;

    public static final int radio = 2131296732;

    /**
     * Three above radio; right then sits two higher, at 2131296737.
     */
    public static final int recycler_view = 2131296735;

    /**
     * right through row_header_description take six consecutive values, up to 2131296742.
     */
    public static final int right = 2131296737;

    public static final int right_icon = 2131296738;

    public static final int right_side = 2131296739;

    public static final int row_content = 2131296740;

    public static final int row_header = 2131296741;

    public static final int row_header_description = 2131296742;

    /**
     * Four above row_header_description; from here through shortcut at 2131296771 each field adds
     * exactly one.
     */
    public static final int scale_frame = 2131296746;

    public static final int screen = 2131296747;

    public static final int scrollIndicatorDown = 2131296748;

    public static final int scrollIndicatorUp = 2131296749;

    public static final int scrollView = 2131296750;

    public static final int search_badge = 2131296751;

    public static final int search_bar = 2131296752;

    public static final int search_button = 2131296753;

    public static final int search_close_btn = 2131296754;

    public static final int search_edit_frame = 2131296755;

    public static final int search_go_btn = 2131296756;

    public static final int search_mag_icon = 2131296757;

    public static final int search_orb = 2131296758;

    public static final int search_plate = 2131296759;

    public static final int search_src_text = 2131296760;

    public static final int search_voice_btn = 2131296761;

    public static final int secondary_controls_dock = 2131296762;

    public static final int seekbar = 2131296763;

    public static final int seekbar_value = 2131296764;

    public static final int select_dialog_listview = 2131296765;

    /**
     * select_dialog_listview comes just before this field because the underscore ranks below e.
     */
    public static final int selected = 2131296766;

    public static final int separate_time = 2131296767;

    public static final int separator = 2131296768;

    public static final int settings_dialog_container = 2131296769;

    public static final int settings_preference_fragment_container = 2131296770;

    public static final int shortcut = 2131296771;

    /**
     * Twelve above shortcut; spinner and split_action_bar each follow two higher.
     */
    public static final int spacer = 2131296783;

    public static final int spinner = 2131296785;

    public static final int split_action_bar = 2131296787;

    /**
     * Four above split_action_bar; src_in and src_over take the next two values.
     */
    public static final int src_atop = 2131296791;

    public static final int src_in = 2131296792;

    public static final int src_over = 2131296793;

    /**
     * Two above src_over; status_bar_latest_event_content then sits four higher.
     */
    public static final int start = 2131296795;

    public static final int status_bar_latest_event_content = 2131296799;

    /**
     * Two above status_bar_latest_event_content; submit_area follows at the next value.
     */
    public static final int submenuarrow = 2131296801;

    public static final int submit_area = 2131296802;

    /**
     * Two above submit_area; from here through text2 at 2131296815 the values rise by one.
     */
    public static final int switchWidget = 2131296804;

    /**
     * tabMode precedes the tag_ names because b ranks below g.
     */
    public static final int tabMode = 2131296805;

    public static final int tag_accessibility_actions = 2131296806;

    public static final int tag_accessibility_clickable_spans = 2131296807;

    public static final int tag_accessibility_heading = 2131296808;

    public static final int tag_accessibility_pane_title = 2131296809;

    public static final int tag_screen_reader_focusable = 2131296810;

    public static final int tag_transition_group = 2131296811;

    public static final int tag_unhandled_key_event_manager = 2131296812;

    public static final int tag_unhandled_key_listeners = 2131296813;

    public static final int text = 2131296814;

    public static final int text2 = 2131296815;

    /**
     * Two above text2; textSpacerNoTitle follows at the next value.
     */
    public static final int textSpacerNoButtons = 2131296817;

    public static final int textSpacerNoTitle = 2131296818;

    /**
     * Two above textSpacerNoTitle; time follows one higher.
     */
    public static final int thumbs_row = 2131296820;

    public static final int time = 2131296821;

    /**
     * Four above time; title through title_text take six consecutive values, up to 2131296830.
     */
    public static final int title = 2131296825;

    /**
     * The capital D ranks below the underscore, so titleDividerNoCustom precedes title_badge.
     */
    public static final int titleDividerNoCustom = 2131296826;

    public static final int title_badge = 2131296827;

    public static final int title_orb = 2131296828;

    public static final int title_template = 2131296829;

    public static final int title_text = 2131296830;

    /**
     * Two above title_text; topPanel, total_time and transitionPosition follow one value apart.
     */
    public static final int top = 2131296832;

    public static final int topPanel = 2131296833;

    public static final int total_time = 2131296834;

    public static final int transitionPosition = 2131296835;

    /**
     * Three above transitionPosition.
     */
    public static final int transport_row = 2131296838;

    /**
     * A step of 41 from transport_row, the widest in this class; uniform and up follow one each.
     */
    public static final int unchecked = 2131296879;

    public static final int uniform = 2131296880;

    public static final int up = 2131296881;

    /**
     * Five above up; video_surface_container takes the next value.
     */
    public static final int video_surface = 2131296886;

    public static final int video_surface_container = 2131296887;

    /**
     * Seven above video_surface_container, and the highest value here, 622 above
     * accessibility_action_clickable_span.
     */
    public static final int wrap_content = 2131296894;
}
