/*
 * Holds a fixed table of int identifiers, one public static final field per name, which other code
 * reads by name and compares by value. Values start at 0x7f0a0000 and rise by one per field in
 * declaration order, and fields are declared in character-code order of their names, so any
 * field's value is 0x7f0a0000 plus its zero-based position in the list. Most fields are
 * compile-time constants set where they are declared. Eleven are blank finals whose values the
 * static initializer at the bottom supplies, each filling the exact slot its position in the list
 * gives it. The class has no methods and no mutable state.
 */
package app.di;

/**
 * 资源ID管理类
 * 
 */
public final class ViewIds {
	/**
	 * Upper-case names sort before every lower-case name, so ALT takes the first value,
	 * 0x7f0a0000, and TOP_START, the tenth field, takes 0x7f0a0009.
	 */
	public static final int ALT = 0x7f0a0000;
	public static final int BOTTOM_END = 0x7f0a0001;
	public static final int BOTTOM_START = 0x7f0a0002;
	public static final int CTRL = 0x7f0a0003;
	public static final int FUNCTION = 0x7f0a0004;
	public static final int META = 0x7f0a0005;
	public static final int SHIFT = 0x7f0a0006;
	public static final int SYM = 0x7f0a0007;
	public static final int TOP_END = 0x7f0a0008;
	public static final int TOP_START = 0x7f0a0009;
	/**
	 * Each field given a value in its declaration is a compile-time constant, so javac copies the
	 * number into every class that reads it; editing a value here does not reach already compiled
	 * callers until they are rebuilt.
	 */
	public static final int accessibility_action_clickable_span = 0x7f0a000a;
	/**
	 * The numbered names sort as strings, not as numbers: _0, _1, then _10 through _19, then _2.
	 * So accessibility_custom_action_10 gets 0x7f0a000d, directly after _1 at 0x7f0a000c, not ten
	 * above _0 at 0x7f0a000b.
	 */
	public static final int accessibility_custom_action_0 = 0x7f0a000b;
	public static final int accessibility_custom_action_1 = 0x7f0a000c;
	public static final int accessibility_custom_action_10 = 0x7f0a000d;
	public static final int accessibility_custom_action_11 = 0x7f0a000e;
	public static final int accessibility_custom_action_12 = 0x7f0a000f;
	public static final int accessibility_custom_action_13 = 0x7f0a0010;
	public static final int accessibility_custom_action_14 = 0x7f0a0011;
	public static final int accessibility_custom_action_15 = 0x7f0a0012;
	public static final int accessibility_custom_action_16 = 0x7f0a0013;
	public static final int accessibility_custom_action_17 = 0x7f0a0014;
	public static final int accessibility_custom_action_18 = 0x7f0a0015;
	public static final int accessibility_custom_action_19 = 0x7f0a0016;
	/**
	 * _2 lands after _19, at 0x7f0a0017. Adding a suffix number to accessibility_custom_action_0
	 * does not yield that suffix's field: 0x7f0a000b + 2 = 0x7f0a000d, which is _10. Look each one
	 * up by name.
	 */
	public static final int accessibility_custom_action_2 = 0x7f0a0017;
	public static final int accessibility_custom_action_20 = 0x7f0a0018;
	public static final int accessibility_custom_action_21 = 0x7f0a0019;
	public static final int accessibility_custom_action_22 = 0x7f0a001a;
	public static final int accessibility_custom_action_23 = 0x7f0a001b;
	public static final int accessibility_custom_action_24 = 0x7f0a001c;
	public static final int accessibility_custom_action_25 = 0x7f0a001d;
	public static final int accessibility_custom_action_26 = 0x7f0a001e;
	public static final int accessibility_custom_action_27 = 0x7f0a001f;
	public static final int accessibility_custom_action_28 = 0x7f0a0020;
	public static final int accessibility_custom_action_29 = 0x7f0a0021;
	public static final int accessibility_custom_action_3 = 0x7f0a0022;
	public static final int accessibility_custom_action_30 = 0x7f0a0023;
	public static final int accessibility_custom_action_31 = 0x7f0a0024;
	/**
	 * _4 comes after _31 at 0x7f0a0025 for the same string-order reason, and _9 closes the run at
	 * 0x7f0a002a.
	 */
	public static final int accessibility_custom_action_4 = 0x7f0a0025;
	public static final int accessibility_custom_action_5 = 0x7f0a0026;
	public static final int accessibility_custom_action_6 = 0x7f0a0027;
	public static final int accessibility_custom_action_7 = 0x7f0a0028;
	public static final int accessibility_custom_action_8 = 0x7f0a0029;
	public static final int accessibility_custom_action_9 = 0x7f0a002a;
	/**
	 * action and action0 are adjacent, at 0x7f0a002b and 0x7f0a002c, and both come before
	 * action_bar because '0' (48) sorts before '_' (95).
	 */
	public static final int action = 0x7f0a002b;
	public static final int action0 = 0x7f0a002c;
	public static final int action_bar = 0x7f0a002d;
	public static final int action_bar_activity_content = 0x7f0a002e;
	public static final int action_bar_container = 0x7f0a002f;
	public static final int action_bar_root = 0x7f0a0030;
	public static final int action_bar_spinner = 0x7f0a0031;
	public static final int action_bar_subtitle = 0x7f0a0032;
	public static final int action_bar_title = 0x7f0a0033;
	public static final int action_container = 0x7f0a0034;
	public static final int action_context_bar = 0x7f0a0035;
	public static final int action_divider = 0x7f0a0036;
	public static final int action_image = 0x7f0a0037;
	public static final int action_menu_divider = 0x7f0a0038;
	public static final int action_menu_presenter = 0x7f0a0039;
	public static final int action_mode_bar = 0x7f0a003a;
	public static final int action_mode_bar_stub = 0x7f0a003b;
	public static final int action_mode_close_button = 0x7f0a003c;
	public static final int action_text = 0x7f0a003d;
	/**
	 * actions follows every action_ name because 's' (115) sorts after '_' (95).
	 */
	public static final int actions = 0x7f0a003e;
	public static final int activity_chooser_view_content = 0x7f0a003f;
	public static final int activity_title = 0x7f0a0040;
	/**
	 * Upper-case letters sort before lower-case ones inside a name too: adView precedes add
	 * because 'V' (86) is below 'd' (100).
	 */
	public static final int adView = 0x7f0a0041;
	public static final int add = 0x7f0a0042;
	public static final int add_favorites = 0x7f0a0043;
	public static final int adjust_height = 0x7f0a0044;
	public static final int adjust_width = 0x7f0a0045;
	public static final int album = 0x7f0a0046;
	public static final int album_title = 0x7f0a0047;
	public static final int alertTitle = 0x7f0a0048;
	public static final int all = 0x7f0a0049;
	public static final int always = 0x7f0a004a;
	public static final int app_bar = 0x7f0a004b;
	public static final int artist = 0x7f0a004c;
	public static final int async = 0x7f0a004d;
	public static final int auto = 0x7f0a004e;
	public static final int back = 0x7f0a004f;
	public static final int barrier = 0x7f0a0050;
	public static final int beginning = 0x7f0a0051;
	public static final int blocking = 0x7f0a0052;
	public static final int bottom = 0x7f0a0053;
	/**
	 * Declared without an initializer, so this is a blank final that the static block must assign
	 * exactly once. It receives 0x7f0a0054, the slot between bottom (0x7f0a0053) and
	 * bottom_controls (0x7f0a0055).
	 */
	public static final int bottom_container;
	public static final int bottom_controls = 0x7f0a0055;
	public static final int browser_actions_header_text = 0x7f0a0056;
	public static final int browser_actions_menu_item_icon = 0x7f0a0057;
	public static final int browser_actions_menu_item_text = 0x7f0a0058;
	public static final int browser_actions_menu_items = 0x7f0a0059;
	public static final int browser_actions_menu_view = 0x7f0a005a;
	public static final int btn_container = 0x7f0a005b;
	public static final int btn_play = 0x7f0a005c;
	public static final int butt = 0x7f0a005d;
	public static final int buttonPanel = 0x7f0a005e;
	/**
	 * Blank final set to 0x7f0a005f in the static block, between buttonPanel and cancel_action. It
	 * is not a constant expression, so it cannot be a case label in a switch, and any other class
	 * that reads it does so at run time, which first initializes this class.
	 */
	public static final int cancel;
	public static final int cancel_action = 0x7f0a0060;
	public static final int cancel_button = 0x7f0a0061;
	public static final int center = 0x7f0a0062;
	public static final int center_horizontal = 0x7f0a0063;
	public static final int center_vertical = 0x7f0a0064;
	public static final int chains = 0x7f0a0065;
	public static final int checkbox = 0x7f0a0066;
	public static final int checked = 0x7f0a0067;
	public static final int chip = 0x7f0a0068;
	public static final int chip_group = 0x7f0a0069;
	public static final int chronometer = 0x7f0a006a;
	public static final int clear_text = 0x7f0a006b;
	public static final int clip_horizontal = 0x7f0a006c;
	public static final int clip_vertical = 0x7f0a006d;
	public static final int close = 0x7f0a006e;
	public static final int collapseActionView = 0x7f0a006f;
	public static final int confirm_button = 0x7f0a0070;
	public static final int constraintLayout = 0x7f0a0071;
	/**
	 * Gets 0x7f0a0072 from the static block. Because callers read this value at run time instead
	 * of having it inlined, a change in the static block reaches them without recompiling. That
	 * does not hold for constraintLayout above or content below.
	 */
	public static final int container;
	public static final int content = 0x7f0a0073;
	public static final int contentPanel = 0x7f0a0074;
	public static final int coordinator = 0x7f0a0075;
	public static final int cover = 0x7f0a0076;
	public static final int createPlayList = 0x7f0a0077;
	public static final int current_time = 0x7f0a0078;
	public static final int custom = 0x7f0a0079;
	public static final int customPanel = 0x7f0a007a;
	public static final int cut = 0x7f0a007b;
	public static final int dark = 0x7f0a007c;
	public static final int dataBinding = 0x7f0a007d;
	public static final int date_picker_actions = 0x7f0a007e;
	public static final int decor_content_parent = 0x7f0a007f;
	public static final int default_activity_button = 0x7f0a0080;
	public static final int description = 0x7f0a0081;
	public static final int description_container = 0x7f0a0082;
	public static final int design_bottom_sheet = 0x7f0a0083;
	public static final int design_menu_item_action_area = 0x7f0a0084;
	public static final int design_menu_item_action_area_stub = 0x7f0a0085;
	public static final int design_menu_item_text = 0x7f0a0086;
	public static final int design_navigation_view = 0x7f0a0087;
	public static final int dialog_button = 0x7f0a0088;
	public static final int dimensions = 0x7f0a0089;
	public static final int direct = 0x7f0a008a;
	public static final int disableHome = 0x7f0a008b;
	public static final int dropdown_menu = 0x7f0a008c;
	public static final int edit_query = 0x7f0a008d;
	public static final int end = 0x7f0a008e;
	public static final int end_padder = 0x7f0a008f;
	public static final int enterAlways = 0x7f0a0090;
	public static final int enterAlwaysCollapsed = 0x7f0a0091;
	public static final int exitUntilCollapsed = 0x7f0a0092;
	public static final int expand_activities_button = 0x7f0a0093;
	public static final int expanded_menu = 0x7f0a0094;
	public static final int fade = 0x7f0a0095;
	public static final int fancy_title = 0x7f0a0096;
	public static final int fill = 0x7f0a0097;
	public static final int fill_horizontal = 0x7f0a0098;
	public static final int fill_vertical = 0x7f0a0099;
	public static final int filled = 0x7f0a009a;
	public static final int filter_chip = 0x7f0a009b;
	public static final int fitToContents = 0x7f0a009c;
	public static final int fixed = 0x7f0a009d;
	public static final int folder_list_container = 0x7f0a009e;
	public static final int forever = 0x7f0a009f;
	public static final int ghost_view = 0x7f0a00a0;
	public static final int ghost_view_holder = 0x7f0a00a1;
	public static final int glide_custom_view_target_tag = 0x7f0a00a2;
	public static final int gone = 0x7f0a00a3;
	public static final int group_divider = 0x7f0a00a4;
	public static final int groups = 0x7f0a00a5;
	public static final int hideable = 0x7f0a00a6;
	public static final int home = 0x7f0a00a7;
	public static final int homeAsUp = 0x7f0a00a8;
	public static final int icon = 0x7f0a00a9;
	public static final int icon_group = 0x7f0a00aa;
	public static final int icon_only = 0x7f0a00ab;
	public static final int ifRoom = 0x7f0a00ac;
	public static final int image = 0x7f0a00ad;
	public static final int imgLogo = 0x7f0a00ae;
	public static final int imgTitle = 0x7f0a00af;
	public static final int indicator = 0x7f0a00b0;
	public static final int info = 0x7f0a00b1;
	public static final int info_container = 0x7f0a00b2;
	public static final int invisible = 0x7f0a00b3;
	public static final int italic = 0x7f0a00b4;
	/**
	 * Blank final assigned 0x7f0a00b5, between italic (0x7f0a00b4) and item_menu (0x7f0a00b6).
	 */
	public static final int item_container;
	public static final int item_menu = 0x7f0a00b6;
	public static final int item_power_menu_icon = 0x7f0a00b7;
	public static final int item_power_menu_layout = 0x7f0a00b8;
	public static final int item_power_menu_title = 0x7f0a00b9;
	public static final int item_touch_helper_previous_elevation = 0x7f0a00ba;
	public static final int labeled = 0x7f0a00bb;
	public static final int largeLabel = 0x7f0a00bc;
	public static final int left = 0x7f0a00bd;
	public static final int light = 0x7f0a00be;
	/**
	 * line1 and line3 hold adjacent values, 0x7f0a00bf and 0x7f0a00c0, so the digits in these
	 * names do not predict spacing.
	 */
	public static final int line1 = 0x7f0a00bf;
	public static final int line3 = 0x7f0a00c0;
	public static final int linearLayout = 0x7f0a00c1;
	public static final int linearLayout2 = 0x7f0a00c2;
	public static final int linearLayout3 = 0x7f0a00c3;
	public static final int linearLayout4 = 0x7f0a00c4;
	/**
	 * Blank final assigned 0x7f0a00c5. It precedes listMode, listViewTextContainer and list_item
	 * because it is their prefix, and those three follow in that order since 'M' (77) < 'V' (86) <
	 * '_' (95).
	 */
	public static final int list;
	public static final int listMode = 0x7f0a00c6;
	public static final int listViewTextContainer = 0x7f0a00c7;
	public static final int list_item = 0x7f0a00c8;
	public static final int lyrics = 0x7f0a00c9;
	public static final int lyrics_container = 0x7f0a00ca;
	public static final int main_container = 0x7f0a00cb;
	public static final int main_containers = 0x7f0a00cc;
	public static final int main_content = 0x7f0a00cd;
	public static final int masked = 0x7f0a00ce;
	public static final int media_actions = 0x7f0a00cf;
	public static final int menu = 0x7f0a00d0;
	public static final int message = 0x7f0a00d1;
	public static final int middle = 0x7f0a00d2;
	public static final int mini = 0x7f0a00d3;
	public static final int mini_player_cover = 0x7f0a00d4;
	public static final int month_grid = 0x7f0a00d5;
	public static final int month_navigation_bar = 0x7f0a00d6;
	public static final int month_navigation_fragment_toggle = 0x7f0a00d7;
	public static final int month_navigation_next = 0x7f0a00d8;
	public static final int month_navigation_previous = 0x7f0a00d9;
	public static final int month_title = 0x7f0a00da;
	/**
	 * The mtrl_ entries form one consecutive block, 0x7f0a00db through 0x7f0a00ee, because they
	 * share a prefix. Inside it, character order decides placement, so
	 * mtrl_picker_text_input_range_end (0x7f0a00ec) precedes ..._range_start (0x7f0a00ed).
	 */
	public static final int mtrl_calendar_day_selector_frame = 0x7f0a00db;
	public static final int mtrl_calendar_days_of_week = 0x7f0a00dc;
	public static final int mtrl_calendar_frame = 0x7f0a00dd;
	public static final int mtrl_calendar_main_pane = 0x7f0a00de;
	public static final int mtrl_calendar_months = 0x7f0a00df;
	public static final int mtrl_calendar_selection_frame = 0x7f0a00e0;
	public static final int mtrl_calendar_text_input_frame = 0x7f0a00e1;
	public static final int mtrl_calendar_year_selector_frame = 0x7f0a00e2;
	public static final int mtrl_card_checked_layer_id = 0x7f0a00e3;
	public static final int mtrl_child_content_container = 0x7f0a00e4;
	public static final int mtrl_internal_children_alpha_tag = 0x7f0a00e5;
	public static final int mtrl_picker_fullscreen = 0x7f0a00e6;
	public static final int mtrl_picker_header = 0x7f0a00e7;
	public static final int mtrl_picker_header_selection_text = 0x7f0a00e8;
	public static final int mtrl_picker_header_title_and_selection = 0x7f0a00e9;
	public static final int mtrl_picker_header_toggle = 0x7f0a00ea;
	public static final int mtrl_picker_text_input_date = 0x7f0a00eb;
	public static final int mtrl_picker_text_input_range_end = 0x7f0a00ec;
	public static final int mtrl_picker_text_input_range_start = 0x7f0a00ed;
	public static final int mtrl_picker_title_text = 0x7f0a00ee;
	public static final int multiply = 0x7f0a00ef;
	public static final int name = 0x7f0a00f0;
	public static final int nav_host_fragment = 0x7f0a00f1;
	public static final int navigation_header_container = 0x7f0a00f2;
	public static final int never = 0x7f0a00f3;
	public static final int next_btn = 0x7f0a00f4;
	public static final int noScroll = 0x7f0a00f5;
	public static final int no_result = 0x7f0a00f6;
	public static final int none = 0x7f0a00f7;
	public static final int normal = 0x7f0a00f8;
	public static final int notification_background = 0x7f0a00f9;
	public static final int notification_main_column = 0x7f0a00fa;
	public static final int notification_main_column_container = 0x7f0a00fb;
	public static final int now_playing_cover = 0x7f0a00fc;
	public static final int off = 0x7f0a00fd;
	/**
	 * Blank final assigned 0x7f0a00fe. It is field 255 in declaration order, so 0x7f0a0000 + 254
	 * gives that value, between off and on.
	 */
	public static final int ok;
	public static final int on = 0x7f0a00ff;
	public static final int onAttachStateChangeListener = 0x7f0a0100;
	public static final int onDateChanged = 0x7f0a0101;
	public static final int onlyImg = 0x7f0a0102;
	public static final int onlyText = 0x7f0a0103;
	public static final int option_selected = 0x7f0a0104;
	public static final int outline = 0x7f0a0105;
	public static final int packed = 0x7f0a0106;
	public static final int pager_sort_mode = 0x7f0a0107;
	public static final int parallax = 0x7f0a0108;
	public static final int parent = 0x7f0a0109;
	public static final int parentPanel = 0x7f0a010a;
	public static final int parent_matrix = 0x7f0a010b;
	public static final int password_toggle = 0x7f0a010c;
	public static final int path = 0x7f0a010d;
	public static final int peekHeight = 0x7f0a010e;
	public static final int percent = 0x7f0a010f;
	public static final int pin = 0x7f0a0110;
	public static final int play_all_song = 0x7f0a0111;
	public static final int play_btn = 0x7f0a0112;
	public static final int play_container = 0x7f0a0113;
	public static final int play_list_container = 0x7f0a0114;
	public static final int power_background = 0x7f0a0115;
	public static final int power_menu_card = 0x7f0a0116;
	public static final int power_menu_listView = 0x7f0a0117;
	public static final int previous_btn = 0x7f0a0118;
	public static final int progress_circular = 0x7f0a0119;
	public static final int progress_horizontal = 0x7f0a011a;
	public static final int radio = 0x7f0a011b;
	public static final int repeat_btn = 0x7f0a011c;
	public static final int right = 0x7f0a011d;
	public static final int right_icon = 0x7f0a011e;
	public static final int right_side = 0x7f0a011f;
	public static final int round = 0x7f0a0120;
	public static final int rounded = 0x7f0a0121;
	public static final int save_non_transition_alpha = 0x7f0a0122;
	public static final int save_overlay_view = 0x7f0a0123;
	public static final int scale = 0x7f0a0124;
	public static final int screen = 0x7f0a0125;
	public static final int scroll = 0x7f0a0126;
	public static final int scrollIndicatorDown = 0x7f0a0127;
	public static final int scrollIndicatorUp = 0x7f0a0128;
	public static final int scrollView = 0x7f0a0129;
	public static final int scrollable = 0x7f0a012a;
	public static final int search = 0x7f0a012b;
	public static final int searchList = 0x7f0a012c;
	public static final int search_badge = 0x7f0a012d;
	public static final int search_bar = 0x7f0a012e;
	public static final int search_button = 0x7f0a012f;
	public static final int search_close_btn = 0x7f0a0130;
	public static final int search_edit_frame = 0x7f0a0131;
	public static final int search_go_btn = 0x7f0a0132;
	public static final int search_mag_icon = 0x7f0a0133;
	public static final int search_plate = 0x7f0a0134;
	/**
	 * Blank final assigned 0x7f0a0135, between search_plate (0x7f0a0134) and search_voice_btn
	 * (0x7f0a0136).
	 */
	public static final int search_src_text;
	public static final int search_voice_btn = 0x7f0a0136;
	public static final int seek_bar = 0x7f0a0137;
	public static final int select_dialog_listview = 0x7f0a0138;
	public static final int selected = 0x7f0a0139;
	public static final int sep = 0x7f0a013a;
	/**
	 * Blank final assigned 0x7f0a013b. It follows sep (0x7f0a013a) directly because sep is a
	 * prefix of it.
	 */
	public static final int sepMid;
	public static final int sharedSong = 0x7f0a013c;
	public static final int shortcut = 0x7f0a013d;
	public static final int showCustom = 0x7f0a013e;
	public static final int showHome = 0x7f0a013f;
	public static final int showTitle = 0x7f0a0140;
	public static final int show_details = 0x7f0a0141;
	public static final int shuffle_btn = 0x7f0a0142;
	public static final int shuffle_song = 0x7f0a0143;
	public static final int skipCollapsed = 0x7f0a0144;
	public static final int slide = 0x7f0a0145;
	public static final int smallLabel = 0x7f0a0146;
	public static final int snack_parent = 0x7f0a0147;
	public static final int snackbar_action = 0x7f0a0148;
	public static final int snackbar_text = 0x7f0a0149;
	public static final int snap = 0x7f0a014a;
	public static final int snapMargins = 0x7f0a014b;
	public static final int song_list = 0x7f0a014c;
	public static final int song_lyrics = 0x7f0a014d;
	public static final int song_size = 0x7f0a014e;
	public static final int song_title = 0x7f0a014f;
	public static final int sort_album = 0x7f0a0150;
	public static final int sort_artist = 0x7f0a0151;
	public static final int sort_song = 0x7f0a0152;
	public static final int spacer = 0x7f0a0153;
	public static final int split_action_bar = 0x7f0a0154;
	public static final int spread = 0x7f0a0155;
	public static final int spread_inside = 0x7f0a0156;
	public static final int square = 0x7f0a0157;
	public static final int src_atop = 0x7f0a0158;
	public static final int src_in = 0x7f0a0159;
	public static final int src_over = 0x7f0a015a;
	public static final int standard = 0x7f0a015b;
	public static final int start = 0x7f0a015c;
	public static final int status_bar_latest_event_content = 0x7f0a015d;
	public static final int stretch = 0x7f0a015e;
	/**
	 * Blank final assigned 0x7f0a015f. It sorts before submenuarrow (0x7f0a0160) because '_' (95)
	 * is below 'm' (109).
	 */
	public static final int sub_title;
	public static final int submenuarrow = 0x7f0a0160;
	public static final int submit_area = 0x7f0a0161;
	public static final int tabMode = 0x7f0a0162;
	public static final int tab_image = 0x7f0a0163;
	public static final int tab_image_aux = 0x7f0a0164;
	public static final int tab_image_circle = 0x7f0a0165;
	public static final int tab_image_circle_aux = 0x7f0a0166;
	public static final int tab_text = 0x7f0a0167;
	public static final int tabs_container = 0x7f0a0168;
	public static final int tag_accessibility_actions = 0x7f0a0169;
	public static final int tag_accessibility_clickable_spans = 0x7f0a016a;
	public static final int tag_accessibility_heading = 0x7f0a016b;
	public static final int tag_accessibility_pane_title = 0x7f0a016c;
	public static final int tag_screen_reader_focusable = 0x7f0a016d;
	public static final int tag_transition_group = 0x7f0a016e;
	public static final int tag_unhandled_key_event_manager = 0x7f0a016f;
	public static final int tag_unhandled_key_listeners = 0x7f0a0170;
	public static final int test_checkbox_android_button_tint = 0x7f0a0171;
	public static final int test_checkbox_app_button_tint = 0x7f0a0172;
	/**
	 * Blank final assigned 0x7f0a0173. It comes just ahead of text2 (0x7f0a0174) and after the
	 * test_ entries, since 's' sorts before 'x'.
	 */
	public static final int text;
	public static final int text2 = 0x7f0a0174;
	public static final int textEnd = 0x7f0a0175;
	public static final int textSpacerNoButtons = 0x7f0a0176;
	public static final int textSpacerNoTitle = 0x7f0a0177;
	public static final int textStart = 0x7f0a0178;
	public static final int textView = 0x7f0a0179;
	public static final int textView2 = 0x7f0a017a;
	public static final int textViewContainer = 0x7f0a017b;
	public static final int textWatcher = 0x7f0a017c;
	public static final int text_input_end_icon = 0x7f0a017d;
	public static final int text_input_start_icon = 0x7f0a017e;
	public static final int textinput_counter = 0x7f0a017f;
	public static final int textinput_error = 0x7f0a0180;
	public static final int textinput_helper_text = 0x7f0a0181;
	public static final int theme = 0x7f0a0182;
	public static final int themes = 0x7f0a0183;
	public static final int time = 0x7f0a0184;
	public static final int time_left = 0x7f0a0185;
	/**
	 * Blank final assigned 0x7f0a0186, between time_left (0x7f0a0185) and titleDividerNoCustom
	 * (0x7f0a0187).
	 */
	public static final int title;
	public static final int titleDividerNoCustom = 0x7f0a0187;
	public static final int title_template = 0x7f0a0188;
	public static final int toolbar = 0x7f0a0189;
	public static final int top = 0x7f0a018a;
	public static final int topPanel = 0x7f0a018b;
	public static final int touch_outside = 0x7f0a018c;
	public static final int transition_current_scene = 0x7f0a018d;
	public static final int transition_layout_save = 0x7f0a018e;
	public static final int transition_position = 0x7f0a018f;
	public static final int transition_scene_layoutid_cache = 0x7f0a0190;
	public static final int transition_transform = 0x7f0a0191;
	public static final int type = 0x7f0a0192;
	public static final int unchecked = 0x7f0a0193;
	public static final int uniform = 0x7f0a0194;
	public static final int unlabeled = 0x7f0a0195;
	public static final int up = 0x7f0a0196;
	public static final int useLogo = 0x7f0a0197;
	/**
	 * view, view2 and view3 are consecutive at 0x7f0a0198 to 0x7f0a019a, and view_offset_helper
	 * comes after them because digits sort before '_'.
	 */
	public static final int view = 0x7f0a0198;
	public static final int view2 = 0x7f0a0199;
	public static final int view3 = 0x7f0a019a;
	public static final int view_offset_helper = 0x7f0a019b;
	public static final int visible = 0x7f0a019c;
	public static final int visualizer = 0x7f0a019d;
	public static final int wide = 0x7f0a019e;
	public static final int withText = 0x7f0a019f;
	public static final int wrap = 0x7f0a01a0;
	/**
	 * This is the last value. The 418 fields cover 0x7f0a0000 through 0x7f0a01a1 with no gap and
	 * no repeat, so a new identifier needs a value outside that range, such as 0x7f0a01a2, to
	 * avoid sharing a value with an existing field.
	 */
	public static final int wrap_content = 0x7f0a01a1;

	static {
		// Runs once, when the class is first initialized, and assigns each of the eleven blank
		// finals declared above. Leaving any of them out, or assigning one twice, is a compile
		// error. Each value matches the field's position: bottom_container is the 85th field, so
		// 0x7f0a0000 + 84 = 0x7f0a0054.
		bottom_container = 0x7f0a0054;
		// cancel is the 96th field: 0x7f0a0000 + 95 (0x5f) = 0x7f0a005f.
		cancel = 0x7f0a005f;
		// container is the 115th field: 114 is 0x72, giving 0x7f0a0072.
		container = 0x7f0a0072;
		// item_container is the 182nd field: 181 is 0xb5, giving 0x7f0a00b5.
		item_container = 0x7f0a00b5;
		// list is the 198th field: 197 is 0xc5, giving 0x7f0a00c5.
		list = 0x7f0a00c5;
		// ok is the 255th field: 254 is 0xfe, giving 0x7f0a00fe.
		ok = 0x7f0a00fe;
		// search_src_text is the 310th field: 309 is 0x135, giving 0x7f0a0135.
		search_src_text = 0x7f0a0135;
		// sepMid is the 316th field: 315 is 0x13b, giving 0x7f0a013b.
		sepMid = 0x7f0a013b;
		// sub_title is the 352nd field: 351 is 0x15f, giving 0x7f0a015f.
		sub_title = 0x7f0a015f;
		// text is the 372nd field: 371 is 0x173, giving 0x7f0a0173.
		text = 0x7f0a0173;
		// title is the 391st field: 390 is 0x186, giving 0x7f0a0186. Assignment order within this
		// block does not matter, since no assignment reads another field.
		title = 0x7f0a0186;
	}
}
