/*
 * Declares 640 int constants on one final class, with no methods and no mutable state; other code
 * reads them by name. The names are sorted by character code, so uppercase comes before lowercase
 * and digits sort as text, and the values rise by exactly one in that order, from 2131296256 at
 * ALT to 2131296895 at zoom. As a result every value is distinct, and a field's offset from ALT
 * equals its zero-based position in the list. Each field is a compile-time constant, so any of
 * them can serve as a switch case label.
 */
package unnamed;

/**
 * Being final with no declared constructor, the class gets Java's implicit public no-argument
 * constructor and cannot be subclassed; an instance would carry nothing, since every field is
 * static. Because each field is a constant variable, a class that reads one stores the number
 * itself at compile time, so after a value here changes, such classes keep the old number until
 * they are recompiled.
 */
public final class ViewIds {
  /**
   * Lowest value in the list; each later field equals this plus its zero-based position, so CTRL
   * on the next line is 2131296257 and zoom at the end is 2131296256 + 639 = 2131296895.
   */
  public static final int ALT = 2131296256;
  public static final int CTRL = 2131296257;
  /**
   * Java names are case-sensitive, so Content and the lowercase content further down are separate
   * fields with separate values, 2131296258 here against 2131296428 there; picking the wrong case
   * still compiles and yields a different number.
   */
  public static final int Content = 2131296258;
  public static final int FUNCTION = 2131296259;
  public static final int IconOnLeft = 2131296260;
  public static final int IconOnRight = 2131296261;
  public static final int ImageOnly = 2131296262;
  public static final int META = 2131296263;
  public static final int NO_DEBUG = 2131296264;
  /**
   * SHIFT sorts before SHOW_ALL because I (73) comes before O (79) at the third character, and
   * SHOW_PATH precedes SHOW_PROGRESS because A comes before R after the shared SHOW_P.
   */
  public static final int SHIFT = 2131296265;
  public static final int SHOW_ALL = 2131296266;
  public static final int SHOW_PATH = 2131296267;
  public static final int SHOW_PROGRESS = 2131296268;
  public static final int SYM = 2131296269;
  /**
   * Title is the last name that starts with an uppercase letter; the lowercase title near the end
   * is 2131296825, which is 555 above this field's 2131296270.
   */
  public static final int Title = 2131296270;
  /**
   * First lowercase name. From here the order follows character codes within lowercase names,
   * where the underscore (95) sorts after every digit (48 to 57) and uppercase letter (65 to 90)
   * but before any lowercase letter (97 to 122).
   */
  public static final int accelerate = 2131296271;
  public static final int accessibility_action_clickable_span = 2131296272;
  /**
   * The numbered suffixes sort as text, not as numbers: _0, _1, _10 through _19, then _2, _20 and
   * so on. Adding an index to _0 therefore does not reach the matching suffix; for example
   * 2131296273 + 2 = 2131296275, which is the value of _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296273;
  public static final int accessibility_custom_action_1 = 2131296274;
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
   * _2 sits ten lines after _1 because _10 to _19 sort between them, so its value 2131296285 is
   * eleven above _1's 2131296274.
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
  public static final int accessibility_custom_action_3 = 2131296296;
  public static final int accessibility_custom_action_30 = 2131296297;
  public static final int accessibility_custom_action_31 = 2131296298;
  public static final int accessibility_custom_action_4 = 2131296299;
  public static final int accessibility_custom_action_5 = 2131296300;
  public static final int accessibility_custom_action_6 = 2131296301;
  public static final int accessibility_custom_action_7 = 2131296302;
  public static final int accessibility_custom_action_8 = 2131296303;
  /**
   * Last of the custom actions: the 32 fields _0 to _31 fill the 32 consecutive values 2131296273
   * through 2131296304, though not in numeric order of their suffixes.
   */
  public static final int accessibility_custom_action_9 = 2131296304;
  /**
   * The digit 0 (48) sorts before uppercase I (73) and the underscore (95), which is why action0,
   * actionIcon and action_bar follow one another at 2131296305, 2131296306 and 2131296307.
   */
  public static final int action0 = 2131296305;
  public static final int actionIcon = 2131296306;
  public static final int action_bar = 2131296307;
  public static final int action_bar_activity_content = 2131296308;
  public static final int action_bar_container = 2131296309;
  public static final int action_bar_root = 2131296310;
  public static final int action_bar_spinner = 2131296311;
  public static final int action_bar_subtitle = 2131296312;
  public static final int action_bar_title = 2131296313;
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
  public static final int action_mode_bar_stub = 2131296324;
  public static final int action_mode_close_button = 2131296325;
  public static final int action_text = 2131296326;
  /**
   * actions comes after action_text, since s (115) follows the underscore (95) at the seventh
   * character; actionsBackground then follows as a longer form of actions.
   */
  public static final int actions = 2131296327;
  public static final int actionsBackground = 2131296328;
  public static final int activated = 2131296329;
  public static final int activity_chooser_view_content = 2131296330;
  public static final int add = 2131296331;
  public static final int adjust_height = 2131296332;
  public static final int adjust_width = 2131296333;
  public static final int alertTitle = 2131296334;
  public static final int aligned = 2131296335;
  public static final int all = 2131296336;
  public static final int always = 2131296337;
  public static final int animateToEnd = 2131296338;
  public static final int animateToStart = 2131296339;
  public static final int anticipate = 2131296340;
  public static final int app_logo = 2131296341;
  public static final int asConfigured = 2131296342;
  public static final int async = 2131296343;
  public static final int auto = 2131296344;
  public static final int autoComplete = 2131296345;
  public static final int autoCompleteToEnd = 2131296346;
  public static final int autoCompleteToStart = 2131296347;
  /**
   * background, background_container, background_imagein and background_imageout hold 2131296348
   * to 2131296351; a name always precedes its own longer forms, and imagein sorts before imageout
   * because i comes before o.
   */
  public static final int background = 2131296348;
  public static final int background_container = 2131296349;
  public static final int background_imagein = 2131296350;
  public static final int background_imageout = 2131296351;
  /**
   * With single-digit suffixes, text order matches numeric order, so bar1, bar2 and bar3 are
   * 2131296352, 2131296353 and 2131296354; one more step, bar1 + 3, lands on barrier at
   * 2131296355.
   */
  public static final int bar1 = 2131296352;
  public static final int bar2 = 2131296353;
  public static final int bar3 = 2131296354;
  public static final int barrier = 2131296355;
  public static final int barrierNumberLogo = 2131296356;
  public static final int barrierProgramTimes = 2131296357;
  public static final int baseline = 2131296358;
  public static final int beginning = 2131296359;
  public static final int blocking = 2131296360;
  public static final int blockingBackground = 2131296361;
  public static final int bottom = 2131296362;
  public static final int bottom_spacer = 2131296363;
  public static final int bounce = 2131296364;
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
   * btn0 to btn9 are ten consecutive values from 2131296374 to 2131296383, so btn0 + d gives the
   * field for digit d when d is 0 to 9; d = 10 would give 2131296384, the value of btnAddPlaylist.
   */
  public static final int btn0 = 2131296374;
  public static final int btn1 = 2131296375;
  public static final int btn2 = 2131296376;
  public static final int btn3 = 2131296377;
  public static final int btn4 = 2131296378;
  public static final int btn5 = 2131296379;
  public static final int btn6 = 2131296380;
  public static final int btn7 = 2131296381;
  public static final int btn8 = 2131296382;
  public static final int btn9 = 2131296383;
  public static final int btnAddPlaylist = 2131296384;
  public static final int btnAudioOffset = 2131296385;
  public static final int btnAudioTracks = 2131296386;
  public static final int btnBackspace = 2131296387;
  public static final int btnChannelOptions = 2131296388;
  public static final int btnClose = 2131296389;
  public static final int btnClosedCaptions = 2131296390;
  public static final int btnDisplayMode = 2131296391;
  public static final int btnEnterPin = 2131296392;
  public static final int btnFastForward = 2131296393;
  public static final int btnFavorite = 2131296394;
  public static final int btnFilter = 2131296395;
  public static final int btnFullScan = 2131296396;
  public static final int btnGroupOptions = 2131296397;
  public static final int btnLive = 2131296398;
  public static final int btnNext = 2131296399;
  public static final int btnPinToggle = 2131296400;
  public static final int btnPlayPause = 2131296401;
  public static final int btnPrev = 2131296402;
  public static final int btnRestart = 2131296403;
  public static final int btnRewind = 2131296404;
  public static final int btnSettings = 2131296405;
  public static final int btnUnassign = 2131296406;
  /**
   * button comes after every btn name because n (110) sorts before u (117) at the third character;
   * buttonPanel and button_start then follow, with P (80) before the underscore (95).
   */
  public static final int button = 2131296407;
  public static final int buttonPanel = 2131296408;
  public static final int button_start = 2131296409;
  public static final int cancel_action = 2131296410;
  public static final int cbDontShowAgain = 2131296411;
  public static final int center = 2131296412;
  public static final int center_horizontal = 2131296413;
  public static final int center_vertical = 2131296414;
  public static final int chain = 2131296415;
  public static final int chains = 2131296416;
  public static final int checkbox = 2131296417;
  public static final int checked = 2131296418;
  public static final int chronometer = 2131296419;
  public static final int clip_horizontal = 2131296420;
  public static final int clip_vertical = 2131296421;
  public static final int clock = 2131296422;
  public static final int collapseActionView = 2131296423;
  public static final int column = 2131296424;
  public static final int container = 2131296425;
  public static final int containerAssignTvgChannels = 2131296426;
  public static final int container_list = 2131296427;
  public static final int content = 2131296428;
  public static final int contentPanel = 2131296429;
  public static final int content_container = 2131296430;
  public static final int content_fragment = 2131296431;
  public static final int content_frame = 2131296432;
  public static final int content_text = 2131296433;
  public static final int controlPanel = 2131296434;
  public static final int controlPanelBackground = 2131296435;
  public static final int control_bar = 2131296436;
  public static final int controls_card = 2131296437;
  public static final int controls_card_right_panel = 2131296438;
  public static final int controls_container = 2131296439;
  public static final int controls_dock = 2131296440;
  public static final int cos = 2131296441;
  public static final int create_account = 2131296442;
  public static final int current_time = 2131296443;
  public static final int custom = 2131296444;
  public static final int customPanel = 2131296445;
  public static final int dark = 2131296446;
  public static final int decelerate = 2131296447;
  public static final int decelerateAndComplete = 2131296448;
  public static final int decor_content_parent = 2131296449;
  public static final int decor_title = 2131296450;
  public static final int decor_title_container = 2131296451;
  public static final int default_activity_button = 2131296452;
  public static final int deltaRelative = 2131296453;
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
  public static final int details_root = 2131296465;
  public static final int details_rows_dock = 2131296466;
  public static final int dialog_button = 2131296467;
  public static final int dimensions = 2131296468;
  public static final int direct = 2131296469;
  public static final int disableHome = 2131296470;
  public static final int dividerGroups = 2131296471;
  /**
   * dragDown, dragLeft, dragRight and dragUp are four consecutive values, 2131296472 to
   * 2131296475, ordered by the first letter after drag.
   */
  public static final int dragDown = 2131296472;
  public static final int dragLeft = 2131296473;
  public static final int dragRight = 2131296474;
  public static final int dragUp = 2131296475;
  public static final int dummy = 2131296476;
  /**
   * easeIn, easeInOut and easeOut hold 2131296477 to 2131296479: easeIn precedes easeInOut as its
   * prefix, and easeInOut precedes easeOut because I (73) sorts before O (79).
   */
  public static final int easeIn = 2131296477;
  public static final int easeInOut = 2131296478;
  public static final int easeOut = 2131296479;
  public static final int edit_query = 2131296480;
  public static final int end = 2131296481;
  public static final int end_padder = 2131296482;
  public static final int errorBackground = 2131296483;
  public static final int error_frame = 2131296484;
  /**
   * The exo_ names form one run of 24 consecutive values, 2131296485 to 2131296508, ordered by the
   * text after the prefix; for instance exo_pause, exo_play, exo_position, exo_prev and
   * exo_progress follow pau, pla, pos, pre, pro.
   */
  public static final int exo_ad_overlay = 2131296485;
  public static final int exo_artwork = 2131296486;
  public static final int exo_buffering = 2131296487;
  public static final int exo_content_frame = 2131296488;
  public static final int exo_controller = 2131296489;
  public static final int exo_controller_placeholder = 2131296490;
  public static final int exo_duration = 2131296491;
  public static final int exo_error_message = 2131296492;
  public static final int exo_ffwd = 2131296493;
  public static final int exo_next = 2131296494;
  public static final int exo_overlay = 2131296495;
  public static final int exo_pause = 2131296496;
  public static final int exo_play = 2131296497;
  public static final int exo_position = 2131296498;
  public static final int exo_prev = 2131296499;
  public static final int exo_progress = 2131296500;
  public static final int exo_progress_placeholder = 2131296501;
  public static final int exo_repeat_toggle = 2131296502;
  public static final int exo_rew = 2131296503;
  public static final int exo_shuffle = 2131296504;
  public static final int exo_shutter = 2131296505;
  public static final int exo_subtitles = 2131296506;
  public static final int exo_track_selection_view = 2131296507;
  public static final int exo_vr = 2131296508;
  public static final int expand_activities_button = 2131296509;
  public static final int expanded_menu = 2131296510;
  public static final int extra = 2131296511;
  public static final int extra_badge = 2131296512;
  public static final int facebook_login = 2131296513;
  public static final int fade_out_edge = 2131296514;
  public static final int fill = 2131296515;
  public static final int fill_horizontal = 2131296516;
  public static final int fill_vertical = 2131296517;
  public static final int fit = 2131296518;
  public static final int fixed_height = 2131296519;
  public static final int fixed_width = 2131296520;
  public static final int flip = 2131296521;
  public static final int foreground_container = 2131296522;
  public static final int forever = 2131296523;
  /**
   * fragmentChannelGroups precedes fragmentChannelsList because G (71) sorts before s (115);
   * fragment_container_view_tag follows through the underscore, and frame comes after all three
   * since g sorts before m at the fourth character.
   */
  public static final int fragmentChannelGroups = 2131296524;
  public static final int fragmentChannelsList = 2131296525;
  public static final int fragment_container_view_tag = 2131296526;
  public static final int frame = 2131296527;
  /**
   * frameChannelGroups and frameChannelsList (2131296528 and 2131296529) sort before frameContent
   * (2131296530), because h comes before o at the sixth character.
   */
  public static final int frameChannelGroups = 2131296528;
  public static final int frameChannelsList = 2131296529;
  public static final int frameContent = 2131296530;
  public static final int glide_custom_view_target_tag = 2131296531;
  public static final int gone = 2131296532;
  public static final int graph = 2131296533;
  public static final int graph_wrap = 2131296534;
  public static final int grid_frame = 2131296535;
  public static final int groupBlocking = 2131296536;
  public static final int groupError = 2131296537;
  public static final int group_divider = 2131296538;
  public static final int groups = 2131296539;
  public static final int groupsBackground = 2131296540;
  public static final int guidance_breadcrumb = 2131296541;
  public static final int guidance_container = 2131296542;
  public static final int guidance_description = 2131296543;
  public static final int guidance_icon = 2131296544;
  public static final int guidance_title = 2131296545;
  /**
   * The guidedactions_ names are 17 consecutive values from 2131296546 to 2131296562, and they
   * precede the guidedstep_ names because a sorts before s after guided.
   */
  public static final int guidedactions_activator_item = 2131296546;
  public static final int guidedactions_content = 2131296547;
  public static final int guidedactions_content2 = 2131296548;
  public static final int guidedactions_item_checkmark = 2131296549;
  public static final int guidedactions_item_chevron = 2131296550;
  public static final int guidedactions_item_content = 2131296551;
  public static final int guidedactions_item_description = 2131296552;
  public static final int guidedactions_item_icon = 2131296553;
  public static final int guidedactions_item_title = 2131296554;
  public static final int guidedactions_list = 2131296555;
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
   * The guideline names sort after the guidedstep_ names because l follows d at the sixth
   * character; they hold the 11 values 2131296566 to 2131296576.
   */
  public static final int guidelineActions = 2131296566;
  public static final int guidelineAudioOffset = 2131296567;
  public static final int guidelineAudioTracks = 2131296568;
  public static final int guidelineClosedCaptions = 2131296569;
  public static final int guidelineDisplayMode = 2131296570;
  public static final int guidelineFavorite = 2131296571;
  public static final int guidelineLive = 2131296572;
  public static final int guidelinePlayerControl = 2131296573;
  public static final int guidelineRecentChannels = 2131296574;
  public static final int guidelineRestart = 2131296575;
  public static final int guidelineSettings = 2131296576;
  public static final int heading = 2131296577;
  public static final int headingBottom = 2131296578;
  public static final int hgvRecentChannels = 2131296579;
  public static final int home = 2131296580;
  public static final int homeAsUp = 2131296581;
  public static final int hovercard_panel = 2131296582;
  public static final int icon = 2131296583;
  public static final int icon_frame = 2131296584;
  public static final int icon_group = 2131296585;
  public static final int icon_only = 2131296586;
  public static final int ifRoom = 2131296587;
  public static final int ignore = 2131296588;
  public static final int image = 2131296589;
  public static final int info = 2131296590;
  public static final int infoOver = 2131296591;
  public static final int infoPanel = 2131296592;
  public static final int infoUnder = 2131296593;
  public static final int infoUnderWithExtra = 2131296594;
  public static final int info_field = 2131296595;
  public static final int initial = 2131296596;
  public static final int invisible = 2131296597;
  public static final int italic = 2131296598;
  public static final int item_touch_helper_previous_elevation = 2131296599;
  /**
   * ivChannelCatchup2 follows ivChannelCatchup directly, since a name sorts before any longer name
   * that starts with it; the pair is 2131296600 and 2131296601.
   */
  public static final int ivChannelCatchup = 2131296600;
  public static final int ivChannelCatchup2 = 2131296601;
  public static final int ivError = 2131296602;
  public static final int ivExpandedState = 2131296603;
  public static final int ivFavorite = 2131296604;
  public static final int ivIcon = 2131296605;
  public static final int ivLock = 2131296606;
  public static final int ivLogo = 2131296607;
  public static final int ivPlay = 2131296608;
  public static final int ivProgramCatchup = 2131296609;
  public static final int ivRadioIcon = 2131296610;
  public static final int ivStatus = 2131296611;
  public static final int jumpToEnd = 2131296612;
  public static final int jumpToStart = 2131296613;
  public static final int label = 2131296614;
  public static final int layoutContent = 2131296615;
  public static final int layoutEnterPin = 2131296616;
  public static final int layoutKeyboard = 2131296617;
  /**
   * The lb_ names are 32 consecutive values from 2131296618 to 2131296649, sorted by the text
   * after the prefix, so for example the search_bar entries precede search_frame because b comes
   * before f.
   */
  public static final int lb_action_button = 2131296618;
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
  public static final int light = 2131296651;
  /**
   * line3 follows line1 directly at 2131296653, and both precede linear because digits sort before
   * lowercase letters.
   */
  public static final int line1 = 2131296652;
  public static final int line3 = 2131296653;
  public static final int linear = 2131296654;
  public static final int list = 2131296655;
  public static final int listMode = 2131296656;
  public static final int list_item = 2131296657;
  public static final int login_help_email_input = 2131296658;
  public static final int login_help_instructions = 2131296659;
  public static final int login_help_submit = 2131296660;
  public static final int login_password_input = 2131296661;
  public static final int login_username_input = 2131296662;
  public static final int logo = 2131296663;
  /**
   * main, mainBackground, mainOnly and main_frame show the three-way order at one position: B
   * (66), then O (79), then the underscore (95).
   */
  public static final int main = 2131296664;
  public static final int mainBackground = 2131296665;
  public static final int mainOnly = 2131296666;
  public static final int main_frame = 2131296667;
  public static final int main_icon = 2131296668;
  public static final int main_image = 2131296669;
  public static final int maxLines = 2131296670;
  public static final int mediaItemActionsContainer = 2131296671;
  public static final int mediaItemDetails = 2131296672;
  public static final int mediaItemDuration = 2131296673;
  public static final int mediaItemName = 2131296674;
  public static final int mediaItemNumberViewFlipper = 2131296675;
  public static final int mediaItemRow = 2131296676;
  public static final int mediaListHeader = 2131296677;
  public static final int mediaRowSelector = 2131296678;
  public static final int mediaRowSeparator = 2131296679;
  public static final int media_actions = 2131296680;
  public static final int menu = 2131296681;
  public static final int menuBackground = 2131296682;
  public static final int message = 2131296683;
  public static final int middle = 2131296684;
  public static final int more_actions_dock = 2131296685;
  public static final int multiply = 2131296686;
  public static final int navigator_container = 2131296687;
  public static final int never = 2131296688;
  public static final int none = 2131296689;
  public static final int normal = 2131296690;
  public static final int notification_background = 2131296691;
  public static final int notification_main_column = 2131296692;
  public static final int notification_main_column_container = 2131296693;
  public static final int off = 2131296694;
  public static final int on = 2131296695;
  public static final int onboarding_fragment_root = 2131296696;
  public static final int one = 2131296697;
  public static final int packed = 2131296698;
  public static final int page_container = 2131296699;
  public static final int page_indicator = 2131296700;
  public static final int parent = 2131296701;
  public static final int parentPanel = 2131296702;
  public static final int parentRelative = 2131296703;
  public static final int parse_buttons = 2131296704;
  public static final int parse_login = 2131296705;
  public static final int parse_login_button = 2131296706;
  public static final int parse_login_help = 2131296707;
  public static final int parse_signup_button = 2131296708;
  public static final int path = 2131296709;
  public static final int pathRelative = 2131296710;
  public static final int paused = 2131296711;
  public static final int pbLoading = 2131296712;
  public static final int pbProgramProgress = 2131296713;
  public static final int percent = 2131296714;
  public static final int picker = 2131296715;
  public static final int pinPicker = 2131296716;
  public static final int playback_controls_dock = 2131296717;
  public static final int playback_fragment_background = 2131296718;
  public static final int playback_fragment_root = 2131296719;
  public static final int playback_progress = 2131296720;
  public static final int playerClock = 2131296721;
  public static final int playerControlView = 2131296722;
  public static final int playerView = 2131296723;
  public static final int playing = 2131296724;
  /**
   * positionX and positionY follow position at 2131296726 and 2131296727; sizeX and sizeY further
   * down form a similar pair at 2131296781 and 2131296782.
   */
  public static final int position = 2131296725;
  public static final int positionX = 2131296726;
  public static final int positionY = 2131296727;
  /**
   * programBackground and programDetails precede progress_circular because a sorts before e at the
   * seventh character, where program and progress first differ.
   */
  public static final int programBackground = 2131296728;
  public static final int programDetails = 2131296729;
  public static final int progress_circular = 2131296730;
  public static final int progress_horizontal = 2131296731;
  public static final int radio = 2131296732;
  public static final int ratio = 2131296733;
  public static final int rectangles = 2131296734;
  public static final int recycler_view = 2131296735;
  public static final int reverseSawtooth = 2131296736;
  public static final int right = 2131296737;
  public static final int right_icon = 2131296738;
  public static final int right_side = 2131296739;
  public static final int row_content = 2131296740;
  public static final int row_header = 2131296741;
  public static final int row_header_description = 2131296742;
  public static final int rvProgramItems = 2131296743;
  public static final int rvTimeMarks = 2131296744;
  public static final int sawtooth = 2131296745;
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
  /**
   * select_dialog_listview sorts before selected since the underscore (95) is lower than e (101),
   * giving 2131296765 against 2131296766.
   */
  public static final int select_dialog_listview = 2131296765;
  public static final int selected = 2131296766;
  public static final int separate_time = 2131296767;
  public static final int separator = 2131296768;
  public static final int settings_dialog_container = 2131296769;
  public static final int settings_preference_fragment_container = 2131296770;
  public static final int shortcut = 2131296771;
  public static final int showCustom = 2131296772;
  public static final int showHome = 2131296773;
  public static final int showTitle = 2131296774;
  public static final int signup_confirm_password_input = 2131296775;
  public static final int signup_email_input = 2131296776;
  public static final int signup_name_input = 2131296777;
  public static final int signup_password_input = 2131296778;
  public static final int signup_username_input = 2131296779;
  public static final int sin = 2131296780;
  public static final int sizeX = 2131296781;
  public static final int sizeY = 2131296782;
  public static final int spacer = 2131296783;
  public static final int spherical_view = 2131296784;
  public static final int spinner = 2131296785;
  public static final int spline = 2131296786;
  public static final int split_action_bar = 2131296787;
  public static final int spread = 2131296788;
  public static final int spread_inside = 2131296789;
  public static final int square = 2131296790;
  public static final int src_atop = 2131296791;
  public static final int src_in = 2131296792;
  public static final int src_over = 2131296793;
  public static final int standard = 2131296794;
  public static final int start = 2131296795;
  public static final int startHorizontal = 2131296796;
  public static final int startVertical = 2131296797;
  public static final int statusPanel = 2131296798;
  public static final int status_bar_latest_event_content = 2131296799;
  public static final int stop = 2131296800;
  public static final int submenuarrow = 2131296801;
  public static final int submit_area = 2131296802;
  public static final int surface_view = 2131296803;
  public static final int switchWidget = 2131296804;
  public static final int tabMode = 2131296805;
  /**
   * The tag_ names are eight consecutive values, 2131296806 to 2131296813;
   * tag_unhandled_key_event_manager precedes tag_unhandled_key_listeners because e sorts before l.
   */
  public static final int tag_accessibility_actions = 2131296806;
  public static final int tag_accessibility_clickable_spans = 2131296807;
  public static final int tag_accessibility_heading = 2131296808;
  public static final int tag_accessibility_pane_title = 2131296809;
  public static final int tag_screen_reader_focusable = 2131296810;
  public static final int tag_transition_group = 2131296811;
  public static final int tag_unhandled_key_event_manager = 2131296812;
  public static final int tag_unhandled_key_listeners = 2131296813;
  /**
   * text, text2, textClock, textSpacerNoButtons, textSpacerNoTitle and texture_view trace the
   * whole rule: a name before its longer forms, the digit 2 before uppercase C and S, and
   * lowercase u last.
   */
  public static final int text = 2131296814;
  public static final int text2 = 2131296815;
  public static final int textClock = 2131296816;
  public static final int textSpacerNoButtons = 2131296817;
  public static final int textSpacerNoTitle = 2131296818;
  public static final int texture_view = 2131296819;
  public static final int thumbs_row = 2131296820;
  public static final int time = 2131296821;
  public static final int timeBar = 2131296822;
  public static final int timeLineBackground = 2131296823;
  public static final int timeOffsetPicker = 2131296824;
  public static final int title = 2131296825;
  public static final int titleDividerNoCustom = 2131296826;
  public static final int title_badge = 2131296827;
  public static final int title_orb = 2131296828;
  public static final int title_template = 2131296829;
  public static final int title_text = 2131296830;
  public static final int toggle = 2131296831;
  public static final int top = 2131296832;
  public static final int topPanel = 2131296833;
  public static final int total_time = 2131296834;
  public static final int transitionPosition = 2131296835;
  public static final int transitionToEnd = 2131296836;
  public static final int transitionToStart = 2131296837;
  public static final int transport_row = 2131296838;
  public static final int triangle = 2131296839;
  /**
   * The tv-prefixed names hold 38 consecutive values, 2131296840 to 2131296877; tvNoPlaylists
   * sorts before tvNumber because o comes before u, and tvTimeMark before tvTitle because m comes
   * before t.
   */
  public static final int tvChannel = 2131296840;
  public static final int tvChannelBlocked = 2131296841;
  public static final int tvChannelCount = 2131296842;
  public static final int tvCurrentProgramDetails = 2131296843;
  public static final int tvDeviceNotSupported = 2131296844;
  public static final int tvDuration = 2131296845;
  public static final int tvError = 2131296846;
  public static final int tvFrameRate = 2131296847;
  public static final int tvGroup = 2131296848;
  public static final int tvHint = 2131296849;
  public static final int tvLabel = 2131296850;
  public static final int tvMessage = 2131296851;
  public static final int tvNextProgramTime = 2131296852;
  public static final int tvNextProgramTitle = 2131296853;
  public static final int tvNoChannels = 2131296854;
  public static final int tvNoPlaylists = 2131296855;
  public static final int tvNumber = 2131296856;
  /**
   * tvPinDigit1 to tvPinDigit4 are consecutive, 2131296857 to 2131296860, so tvPinDigit1 + (i - 1)
   * gives the field for digit i when i is 1 to 4; i = 5 would reach tvPlaylistAndGroupName.
   */
  public static final int tvPinDigit1 = 2131296857;
  public static final int tvPinDigit2 = 2131296858;
  public static final int tvPinDigit3 = 2131296859;
  public static final int tvPinDigit4 = 2131296860;
  public static final int tvPlaylistAndGroupName = 2131296861;
  public static final int tvPosition = 2131296862;
  public static final int tvProgram = 2131296863;
  public static final int tvProgramDesc = 2131296864;
  public static final int tvProgramTime = 2131296865;
  public static final int tvProgramTimeLeft = 2131296866;
  public static final int tvProgramTitle = 2131296867;
  public static final int tvRecentChannels = 2131296868;
  public static final int tvResolution = 2131296869;
  public static final int tvSlash = 2131296870;
  public static final int tvStatus = 2131296871;
  public static final int tvTimeMark = 2131296872;
  public static final int tvTitle = 2131296873;
  public static final int tvTvgChannel = 2131296874;
  public static final int tvTvgSourceName = 2131296875;
  public static final int tvVodTitle = 2131296876;
  public static final int tvWrongPin = 2131296877;
  public static final int twitter_login = 2131296878;
  public static final int unchecked = 2131296879;
  public static final int uniform = 2131296880;
  public static final int up = 2131296881;
  public static final int useLogo = 2131296882;
  /**
   * vgvChannelItems precedes vgvChannels even though it is longer, because uppercase I (73) sorts
   * before lowercase s (115) at the position where the two names first differ.
   */
  public static final int vgvChannelItems = 2131296883;
  public static final int vgvChannels = 2131296884;
  public static final int vgvItems = 2131296885;
  public static final int video_surface = 2131296886;
  public static final int video_surface_container = 2131296887;
  public static final int viewBackground = 2131296888;
  public static final int visible_removing_fragment_view_tag = 2131296889;
  public static final int when_playing = 2131296890;
  public static final int wide = 2131296891;
  public static final int withText = 2131296892;
  public static final int wrap = 2131296893;
  public static final int wrap_content = 2131296894;
  /**
   * Last and highest value, 2131296895, which equals ALT + 639; together the fields cover 640
   * consecutive ints with no gaps or repeats, so subtracting ALT from any of them gives an index
   * from 0 to 639.
   */
  public static final int zoom = 2131296895;
}
