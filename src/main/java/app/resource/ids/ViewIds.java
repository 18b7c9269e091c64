/*
 * Holds named int constants that callers use as ids, looked up by field name. The class has no
 * methods and no instance state, so the values are the whole contract. Each field is a static
 * final int with a constant initializer. The Java compiler therefore copies the value into every
 * class that reads it, those classes must be recompiled after any value changes, and the fields
 * can serve as switch case labels. All 395 values share the high half 0x7f0a, and their low halves
 * run from 0x0000 to 0x018a, so every one is a positive int.
 */
package app.resource.ids;

/**
 * View ID definitions
 */
public final class ViewIds {
    /**
     * Modifier keys
     */
    public static final int ALT = 0x7f0a0000;
    /**
     * Within this group, values follow the names compared as text, not their place in the file.
     * CTRL takes 0x0001 right after ALT at 0x0000, and FUNCTION and META take 0x0002 and 0x0003.
     */
    public static final int CTRL = 0x7f0a0001;
    public static final int FUNCTION = 0x7f0a0002;
    public static final int META = 0x7f0a0003;
    /**
     * SHIFT passes over 0x0004, which NO_DEBUG further down holds. An int comparison can tell
     * these names apart only because each one has its own value.
     */
    public static final int SHIFT = 0x7f0a0005;
    /**
     * SYM at 0x0009 is the last all-capitals name. The next value, 0x000a, goes to accelerate,
     * since upper-case letters come before lower-case ones in character order.
     */
    public static final int SYM = 0x7f0a0009;

    /**
     * NO_DEBUG fills 0x0004, and SHOW_ALL through SHOW_PROGRESS take 0x0006 to 0x0008. Their
     * values interleave with the group above rather than following it, so the blank line marks a
     * group only in the layout of the file.
     */
    public static final int NO_DEBUG = 0x7f0a0004;
    public static final int SHOW_ALL = 0x7f0a0006;
    public static final int SHOW_PATH = 0x7f0a0007;
    public static final int SHOW_PROGRESS = 0x7f0a0008;

    /**
     * accelerate at 0x000a stands outside both commented groups yet continues the same run of
     * values, so no value range belongs to a particular group.
     */
    public static final int accelerate = 0x7f0a000a;

    /**
     * Views
     */
    public static final int accessibility_action_clickable_span = 0x7f0a000b;
    public static final int accessibility_custom_action_0 = 0x7f0a000c;
    public static final int accessibility_custom_action_1 = 0x7f0a000d;
    /**
     * Numbered names sort as text, so _10 at 0x000e follows _1 at 0x000d and comes before _2. The
     * number in a suffix cannot be read back from the value.
     */
    public static final int accessibility_custom_action_10 = 0x7f0a000e;
    public static final int accessibility_custom_action_11 = 0x7f0a000f;
    public static final int accessibility_custom_action_12 = 0x7f0a0010;
    public static final int accessibility_custom_action_13 = 0x7f0a0011;
    public static final int accessibility_custom_action_14 = 0x7f0a0012;
    public static final int accessibility_custom_action_15 = 0x7f0a0013;
    public static final int accessibility_custom_action_16 = 0x7f0a0014;
    public static final int accessibility_custom_action_17 = 0x7f0a0015;
    public static final int accessibility_custom_action_18 = 0x7f0a0016;
    public static final int accessibility_custom_action_19 = 0x7f0a0017;
    /**
     * _2 lands at 0x0018. It comes after _1 and the ten names _10 through _19, so 0x000d + 1 + 10
     * = 0x0018.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0018;
    public static final int accessibility_custom_action_20 = 0x7f0a0019;
    public static final int accessibility_custom_action_21 = 0x7f0a001a;
    public static final int accessibility_custom_action_22 = 0x7f0a001b;
    public static final int accessibility_custom_action_23 = 0x7f0a001c;
    public static final int accessibility_custom_action_24 = 0x7f0a001d;
    public static final int accessibility_custom_action_25 = 0x7f0a001e;
    public static final int accessibility_custom_action_26 = 0x7f0a001f;
    public static final int accessibility_custom_action_27 = 0x7f0a0020;
    public static final int accessibility_custom_action_28 = 0x7f0a0021;
    public static final int accessibility_custom_action_29 = 0x7f0a0022;
    /**
     * _3 at 0x0023 follows _29 at 0x0022, the same text ordering that placed _2 after _19.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0023;
    public static final int accessibility_custom_action_30 = 0x7f0a0024;
    public static final int accessibility_custom_action_31 = 0x7f0a0025;
    /**
     * _4 follows _31, because the run of numbered actions reaches suffix 31 before moving on. The
     * 32 names _0 to _31 together cover 0x000c to 0x002b.
     */
    public static final int accessibility_custom_action_4 = 0x7f0a0026;
    public static final int accessibility_custom_action_5 = 0x7f0a0027;
    public static final int accessibility_custom_action_6 = 0x7f0a0028;
    public static final int accessibility_custom_action_7 = 0x7f0a0029;
    public static final int accessibility_custom_action_8 = 0x7f0a002a;
    public static final int accessibility_custom_action_9 = 0x7f0a002b;
    /**
     * action0 at 0x002c comes before action_bar because the character 0 sorts before the
     * underscore.
     */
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
    public static final int actions = 0x7f0a003e;
    public static final int activity_chooser_view_content = 0x7f0a003f;
    public static final int add = 0x7f0a0040;
    /**
     * alertTitle shows that mixed-case names keep their place by character order. After "al" it
     * compares e with i and lands before aligned at 0x0042.
     */
    public static final int alertTitle = 0x7f0a0041;
    public static final int aligned = 0x7f0a0042;
    public static final int all = 0x7f0a0043;
    public static final int always = 0x7f0a0044;
    public static final int animateToEnd = 0x7f0a0045;
    public static final int animateToStart = 0x7f0a0046;
    public static final int app_bar_layout = 0x7f0a0047;
    public static final int asConfigured = 0x7f0a0048;
    public static final int async = 0x7f0a0049;
    public static final int auto = 0x7f0a004a;
    public static final int autoComplete = 0x7f0a004b;
    public static final int autoCompleteToEnd = 0x7f0a004c;
    public static final int autoCompleteToStart = 0x7f0a004d;
    public static final int automatic = 0x7f0a004e;
    public static final int barrier = 0x7f0a004f;
    public static final int baseline = 0x7f0a0050;
    public static final int beginning = 0x7f0a0051;
    public static final int blocking = 0x7f0a0052;
    public static final int bottom = 0x7f0a0053;
    public static final int bottom_navigation = 0x7f0a0054;
    public static final int bounce = 0x7f0a0055;
    public static final int browser_actions_header_text = 0x7f0a0056;
    public static final int browser_actions_menu_item_icon = 0x7f0a0057;
    public static final int browser_actions_menu_item_text = 0x7f0a0058;
    public static final int browser_actions_menu_items = 0x7f0a0059;
    public static final int browser_actions_menu_view = 0x7f0a005a;
    public static final int btn_retry = 0x7f0a005b;
    /**
     * buttonPanel at 0x005c precedes button_activate at 0x005d because capital P sorts before the
     * underscore.
     */
    public static final int buttonPanel = 0x7f0a005c;
    public static final int button_activate = 0x7f0a005d ;
    public static final int button_login = 0x7f0a005e;
    public static final int cancel_action = 0x7f0a005f;
    public static final int center = 0x7f0a0060;
    public static final int center_horizontal = 0x7f0a0061;
    public static final int center_vertical = 0x7f0a0062;
    public static final int chain = 0x7f0a0063;
    public static final int chains = 0x7f0a0064;
    public static final int checkbox = 0x7f0a0065;
    public static final int checked = 0x7f0a0066;
    public static final int chronometer = 0x7f0a0067;
    public static final int clip_horizontal = 0x7f0a0068;
    public static final int clip_vertical = 0x7f0a0069;
    public static final int collapseActionView = 0x7f0a006a;
    /**
     * container at 0x006b is the shortest of the container names, so it precedes
     * container_date_picker and the two names after it, at 0x006c to 0x006e.
     */
    public static final int container = 0x7f0a006b;
    public static final int container_date_picker = 0x7f0a006c;
    public static final int container_picker_arrow = 0x7f0a006d;
    public static final int container_setting_items = 0x7f0a006e;
    public static final int content = 0x7f0a006f;
    public static final int contentPanel = 0x7f0a0070;
    public static final int coordinator = 0x7f0a0071;
    public static final int cos = 0x7f0a0072;
    public static final int custom = 0x7f0a0073;
    public static final int customPanel = 0x7f0a0074;
    public static final int dataBinding = 0x7f0a0075;
    public static final int decelerate = 0x7f0a0076;
    public static final int decelerateAndComplete = 0x7f0a0077;
    public static final int decor_content_parent = 0x7f0a0078;
    public static final int default_activity_button = 0x7f0a0079;
    public static final int deltaRelative = 0x7f0a007a;
    public static final int design_bottom_sheet = 0x7f0a007b;
    public static final int design_menu_item_action_area = 0x7f0a007c;
    public static final int design_menu_item_action_area_stub = 0x7f0a007d;
    public static final int design_menu_item_text = 0x7f0a007e;
    public static final int design_navigation_view = 0x7f0a007f;
    public static final int dialog_button = 0x7f0a0080;
    public static final int dimensions = 0x7f0a0081;
    public static final int direct = 0x7f0a0082;
    public static final int disableHome = 0x7f0a0083;
    public static final int dragDown = 0x7f0a0084;
    public static final int dragLeft = 0x7f0a0085;
    public static final int dragRight = 0x7f0a0086;
    public static final int dragUp = 0x7f0a0087;
    public static final int easeIn = 0x7f0a0088;
    public static final int easeInOut = 0x7f0a0089;
    public static final int easeOut = 0x7f0a008a;
    public static final int edit_query = 0x7f0a008b;
    public static final int edit_text_serial_no = 0x7f0a008c;
    public static final int end = 0x7f0a008d;
    public static final int end_padder = 0x7f0a008e;
    public static final int enterAlways = 0x7f0a008f;
    public static final int enterAlwaysCollapsed = 0x7f0a0090;
    public static final int exitUntilCollapsed = 0x7f0a0091;
    public static final int expand_activities_button = 0x7f0a0092;
    public static final int expanded_menu = 0x7f0a0093;
    public static final int fill = 0x7f0a0094;
    public static final int fill_horizontal = 0x7f0a0095;
    public static final int fill_vertical = 0x7f0a0096;
    public static final int filled = 0x7f0a0097;
    public static final int fixed = 0x7f0a0098;
    public static final int flip = 0x7f0a0099;
    public static final int forever = 0x7f0a009a;
    public static final int fragment_container_view_tag = 0x7f0a009b;
    public static final int frm_close = 0x7f0a009c;
    public static final int frm_error = 0x7f0a009d;
    public static final int frm_next = 0x7f0a009e;
    public static final int frm_previous = 0x7f0a009f;
    public static final int ghost_view = 0x7f0a00a0;
    public static final int glide_custom_view_target_tag = 0x7f0a00a1;
    public static final int gone = 0x7f0a00a2;
    public static final int graph = 0x7f0a00a3;
    public static final int graph_wrap = 0x7f0a00a4;
    public static final int group_divider = 0x7f0a00a5;
    public static final int groups = 0x7f0a00a6;
    public static final int hardware = 0x7f0a00a7;
    public static final int home = 0x7f0a00a8;
    public static final int homeAsUp = 0x7f0a00a9;
    public static final int icon = 0x7f0a00aa;
    public static final int icon_frame = 0x7f0a00ab;
    public static final int icon_group = 0x7f0a00ac;
    public static final int ifRoom = 0x7f0a00ad;
    public static final int ignore = 0x7f0a00ae;
    public static final int image = 0x7f0a00af;
    public static final int image_view_icon = 0x7f0a00b0;
    /**
     * The img_ names hold seven consecutive values, 0x00b1 to 0x00b7, in text order from
     * img_energy_partner to img_settings.
     */
    public static final int img_energy_partner = 0x7f0a00b1;
    public static final int img_first_partner = 0x7f0a00b2;
    public static final int img_next = 0x7f0a00b3;
    public static final int img_previous = 0x7f0a00b4;
    public static final int img_second_partner = 0x7f0a00b5;
    public static final int img_service_partner = 0x7f0a00b6;
    public static final int img_settings = 0x7f0a00b7;
    public static final int info = 0x7f0a00b8;
    public static final int invisible = 0x7f0a00b9;
    public static final int italic = 0x7f0a00ba;
    public static final int item_touch_helper_previous_elevation = 0x7f0a00bb;
    public static final int jumpToEnd = 0x7f0a00bc;
    public static final int jumpToStart = 0x7f0a00bd;
    public static final int labeled = 0x7f0a00be;
    public static final int largeLabel = 0x7f0a00bf;
    public static final int layout = 0x7f0a00c0;
    public static final int left = 0x7f0a00c1;
    public static final int line1 = 0x7f0a00c2;
    public static final int line3 = 0x7f0a00c3;
    public static final int linear = 0x7f0a00c4;
    public static final int listMode = 0x7f0a00c5;
    public static final int list_item = 0x7f0a00c6;
    public static final int ll_brand = 0x7f0a00c7;
    public static final int ll_splash = 0x7f0a00c8;
    public static final int lottie_layer_name = 0x7f0a00c9;
    public static final int masked = 0x7f0a00ca;
    public static final int media_actions = 0x7f0a00cb;
    public static final int menu_item_settings = 0x7f0a00cc;
    public static final int message = 0x7f0a00cd;
    public static final int middle = 0x7f0a00ce;
    public static final int mini = 0x7f0a00cf;
    public static final int motion_base = 0x7f0a00d0;
    public static final int mtrl_child_content_container = 0x7f0a00d1;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a00d2;
    public static final int multiply = 0x7f0a00d3;
    public static final int nav_controller_view_tag = 0x7f0a00d4;
    public static final int nav_graph_all = 0x7f0a00d5;
    public static final int nav_host_fragment_container = 0x7f0a00d6;
    public static final int navigation_caltavia = 0x7f0a00d7;
    public static final int navigation_fenbezo = 0x7f0a00d8;
    public static final int navigation_fahrzeuge = 0x7f0a00d9;
    public static final int navigation_header_container = 0x7f0a00da;
    public static final int navigation_live = 0x7f0a00db;
    public static final int navigation_verlauf = 0x7f0a00dc;
    public static final int never = 0x7f0a00dd;
    public static final int none = 0x7f0a00de;
    public static final int normal = 0x7f0a00df;
    public static final int notification_background = 0x7f0a00e0;
    public static final int notification_main_column = 0x7f0a00e1;
    public static final int notification_main_column_container = 0x7f0a00e2;
    public static final int off = 0x7f0a00e3;
    public static final int on = 0x7f0a00e4;
    public static final int onAttachStateChangeListener = 0x7f0a00e5;
    public static final int onDateChanged = 0x7f0a00e6;
    public static final int outline = 0x7f0a00e7;
    public static final int packed = 0x7f0a00e8;
    public static final int pager = 0x7f0a00e9;
    public static final int parallax = 0x7f0a00ea;
    public static final int parent = 0x7f0a00eb;
    public static final int parentPanel = 0x7f0a00ec;
    public static final int parentRelative = 0x7f0a00ed;
    public static final int parent_matrix = 0x7f0a00ee;
    public static final int path = 0x7f0a00ef;
    public static final int pathRelative = 0x7f0a00f0;
    public static final int percent = 0x7f0a00f1;
    /**
     * picker_day, picker_month and picker_year take adjacent values 0x00f2, 0x00f3 and 0x00f4.
     */
    public static final int picker_day = 0x7f0a00f2;
    public static final int picker_month = 0x7f0a00f3;
    public static final int picker_year = 0x7f0a00f4;
    public static final int pin = 0x7f0a00f5;
    public static final int position = 0x7f0a00f6;
    public static final int postLayout = 0x7f0a00f7;
    public static final int progress_bar = 0x7f0a00f8;
    public static final int progress_circular = 0x7f0a00f9;
    public static final int progress_horizontal = 0x7f0a00fa;
    public static final int radio = 0x7f0a00fb;
    public static final int ratio = 0x7f0a00fc;
    public static final int rectangles = 0x7f0a00fd;
    public static final int recycler_view = 0x7f0a00fe;
    /**
     * restart at 0x00ff is the last value whose low half fits in one byte. The next constant,
     * reverse, moves to 0x0100, and values from there on need the third hex digit.
     */
    public static final int restart = 0x7f0a00ff;
    public static final int reverse = 0x7f0a0100;
    public static final int reverseSawtooth = 0x7f0a0101;
    public static final int right = 0x7f0a0102;
    public static final int right_icon = 0x7f0a0103;
    public static final int right_side = 0x7f0a0104;
    /**
     * The eight root_ names take 0x0105 to 0x010c in text order, from root_date_picker through
     * root_web_view.
     */
    public static final int root_date_picker = 0x7f0a0105;
    public static final int root_landing = 0x7f0a0106;
    public static final int root_main = 0x7f0a0107;
    public static final int root_partner_logo = 0x7f0a0108;
    public static final int root_serial_no_activation = 0x7f0a0109;
    public static final int root_splash = 0x7f0a010a;
    public static final int root_tabbed = 0x7f0a010b;
    public static final int root_web_view = 0x7f0a010c;
    public static final int save_image_matrix = 0x7f0a010d;
    public static final int save_non_transition_alpha = 0x7f0a010e;
    public static final int save_scale_type = 0x7f0a010f;
    public static final int sawtooth = 0x7f0a0110;
    public static final int screen = 0x7f0a0111;
    public static final int scroll = 0x7f0a0112;
    public static final int scrollIndicatorDown = 0x7f0a0113;
    public static final int scrollIndicatorUp = 0x7f0a0114;
    public static final int scrollView = 0x7f0a0115;
    public static final int scrollable = 0x7f0a0116;
    public static final int search_badge = 0x7f0a0117;
    public static final int search_bar = 0x7f0a0118;
    public static final int search_button = 0x7f0a0119;
    public static final int search_close_btn = 0x7f0a011a;
    public static final int search_edit_frame = 0x7f0a011b;
    /**
     * search_go_btn at 0x011c still follows search_edit_frame at 0x011b despite the space before
     * its semicolon. Spacing has no effect on the value.
     */
    public static final int search_go_btn = 0x7f0a011c ;
    public static final int search_mag_icon = 0x7f0a011d ;
    public static final int search_plate = 0x7f0a011e;
    public static final int search_src_text = 0x7f0a011f;
    public static final int search_voice_btn = 0x7f0a0120;
    public static final int seekbar = 0x7f0a0121;
    public static final int seekbar_value = 0x7f0a0122;
    public static final int select_dialog_listview = 0x7f0a0123;
    public static final int selected = 0x7f0a0124;
    public static final int shortcut = 0x7f0a0125;
    public static final int showCustom = 0x7f0a0126;
    public static final int showHome = 0x7f0a0127;
    public static final int showTitle = 0x7f0a0128;
    public static final int sin = 0x7f0a0129;
    public static final int smallLabel = 0x7f0a012a;
    public static final int snackbar_action = 0x7f0a012b;
    public static final int snackbar_text = 0x7f0a012c;
    public static final int snap = 0x7f0a012d;
    public static final int snapMargins = 0x7f0a012e;
    public static final int software = 0x7f0a012f;
    public static final int spacer = 0x7f0a0130;
    public static final int spinner = 0x7f0a0131;
    public static final int spline = 0x7f0a0132;
    public static final int split_action_bar = 0x7f0a0133;
    public static final int spread = 0x7f0a0134;
    public static final int spread_inside = 0x7f0a0135;
    public static final int square = 0x7f0a0136 ;
    public static final int src_atop = 0x7f0a0137;
    public static final int src_in = 0x7f0a0138;
    public static final int src_over = 0x7f0a0139;
    public static final int standard = 0x7f0a013a;
    public static final int start = 0x7f0a013b;
    public static final int startHorizontal = 0x7f0a013c;
    public static final int startVertical = 0x7f0a013d;
    public static final int staticLayout = 0x7f0a013e;
    public static final int staticPostLayout = 0x7f0a013f;
    public static final int status_bar_latest_event_content = 0x7f0a0140 ;
    public static final int stop = 0x7f0a0141;
    public static final int stretch = 0x7f0a0142;
    public static final int submenuarrow = 0x7f0a0143;
    public static final int submit_area = 0x7f0a0144;
    public static final int swipe_refresh_layout = 0x7f0a0145;
    public static final int switchWidget = 0x7f0a0146;
    public static final int tabMode = 0x7f0a0147;
    public static final int tab_layout = 0x7f0a0148;
    /**
     * The eight tag_ names run from 0x0149 to 0x0150, with tag_accessibility_actions first and
     * tag_unhandled_key_listeners last.
     */
    public static final int tag_accessibility_actions = 0x7f0a0149;
    public static final int tag_accessibility_clickable_spans = 0x7f0a014a;
    public static final int tag_accessibility_heading = 0x7f0a014b;
    public static final int tag_accessibility_pane_title = 0x7f0a014c;
    public static final int tag_screen_reader_focusable = 0x7f0a014d;
    public static final int tag_transition_group = 0x7f0a014e;
    public static final int tag_unhandled_key_event_manager = 0x7f0a014f;
    public static final int tag_unhandled_key_listeners = 0x7f0a0150;
    public static final int text = 0x7f0a0151;
    /**
     * text2 at 0x0152 comes before textSpacerNoButtons at 0x0153 because the digit 2 sorts before
     * capital S.
     */
    public static final int text2 = 0x7f0a0152;
    public static final int textSpacerNoButtons = 0x7f0a0153;
    public static final int textSpacerNoTitle = 0x7f0a0154;
    public static final int textStart = 0x7f0a0155;
    public static final int textWatcher = 0x7f0a0156;
    /**
     * text_input_password_toggle at 0x0157 follows textWatcher at 0x0156, since capital W sorts
     * before the underscore.
     */
    public static final int text_input_password_toggle = 0x7f0a0157;
    public static final int text_view_app_title = 0x7f0a0158;
    public static final int text_view_demo = 0x7f0a0159;
    public static final int text_view_enter_serial = 0x7f0a015a;
    public static final int text_view_slogan = 0x7f0a015b;
    public static final int text_view_title_enter_serial = 0x7f0a015c;
    /**
     * textinput_counter at 0x015d comes after all the text_ names, because the underscore sorts
     * before lower-case i.
     */
    public static final int textinput_counter = 0x7f0a015d;
    public static final int textinput_error = 0x7f0a015e;
    public static final int textinput_helper_text = 0x7f0a015f;
    public static final int time = 0x7f0a0160;
    public static final int title = 0x7f0a0161;
    public static final int titleDividerNoCustom = 0x7f0a0162;
    public static final int title_template = 0x7f0a0163;
    public static final int toggle = 0x7f0a0164;
    public static final int toolbar = 0x7f0a0165;
    public static final int top = 0x7f0a0166;
    public static final int topPanel = 0x7f0a0167;
    public static final int touch_outside = 0x7f0a0168;
    public static final int transitionToEnd = 0x7f0a0169;
    public static final int transitionToStart = 0x7f0a016a;
    public static final int transition_current_scene = 0x7f0a016b;
    public static final int transition_layout_save = 0x7f0a016c;
    public static final int transition_position = 0x7f0a016d;
    public static final int transition_scene_layoutid_cache = 0x7f0a016e;
    public static final int transition_transform = 0x7f0a016f;
    public static final int triangle = 0x7f0a0170;
    /**
     * The txt_ names fill thirteen consecutive values, 0x0171 to 0x017d, from txt_current to
     * txt_weiter_info.
     */
    public static final int txt_current = 0x7f0a0171;
    public static final int txt_energy_partner = 0x7f0a0172;
    public static final int txt_logout = 0x7f0a0173;
    public static final int txt_privacy = 0x7f0a0174;
    public static final int txt_quit_demo_mode = 0x7f0a0175;
    public static final int txt_selected_date = 0x7f0a0176;
    public static final int txt_serial_number = 0x7f0a0177;
    public static final int txt_service_partner = 0x7f0a0178;
    public static final int txt_support_email = 0x7f0a0179;
    public static final int txt_support_email_demo = 0x7f0a017a;
    public static final int txt_support_phone = 0x7f0a017b;
    public static final int txt_support_title = 0x7f0a017c;
    public static final int txt_weiter_info = 0x7f0a017d;
    /**
     * unchecked at 0x017e starts the u names right after txt_weiter_info at 0x017d, since t sorts
     * before u.
     */
    public static final int unchecked = 0x7f0a017e;
    public static final int uniform = 0x7f0a017f;
    public static final int unlabeled = 0x7f0a0180;
    public static final int up = 0x7f0a0181;
    public static final int useLogo = 0x7f0a0182;
    public static final int view_offset_helper = 0x7f0a0183;
    public static final int view_pager_main = 0x7f0a0184;
    public static final int visible = 0x7f0a0185;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0186;
    /**
     * web_view at 0x0187 is one of the last four constants; withText, wrap and wrap_content follow
     * at 0x0188 to 0x018a.
     */
    public static final int web_view = 0x7f0a0187;
    public static final int withText = 0x7f0a0188;
    public static final int wrap = 0x7f0a0189;
    /**
     * wrap_content holds the highest value, 0x7f0a018a. From ALT at 0x7f0a0000 that span covers
     * 0x018a + 1 = 395 values, the same as the number of constants declared.
     */
    public static final int wrap_content = 0x7f0a018a;
}
