/*
 * Maps 1402 names to int ID constants in one final class that has no methods, no mutable state and
 * no required call order; callers only read the numbers. Every value shares the upper half 0x7f0a,
 * and the lower half rises by exactly one per entry, from 0x0000 at ALT to 0x0579 at
 * zero_corner_chip, so no two names share a number. Each field is static final with a literal
 * initializer, which makes it a Java constant variable: javac copies the number into any class
 * that reads it, and the value is legal as a switch case label. Names differing only in case or an
 * underscore are separate fields with separate values.
 */
package in.ludo.ninja;

/**
 * final blocks subclassing, but no constructor is declared, so Java supplies a public no-argument
 * one and instances can still be made; such an instance holds nothing, because every member is
 * static. Reading one of these fields is an access to a constant variable, which under Java's
 * initialization rules does not load or initialize this class, and the number is fixed into the
 * reader when it is compiled. Editing a value here therefore reaches only the classes compiled
 * again against it.
 */
public final class R$id {
    /**
     * The numbering starts here at lower half 0x0000, giving 0x7f0a0000 = 32522 × 65536 =
     * 2,131,361,792 in decimal. The top byte 0x7f leaves the sign bit clear, so this value and
     * every later one is a positive int, and each is far from 0 and from -1, the value Android's
     * View.NO_ID uses. Code can keep these in plain int fields or maps, and a sorted order of the
     * numbers keeps their sign-free ordering.
     */
    public static final int ALT = 0x7f0a0000;
    /**
     * BOTTOM_END at 0x0001 and BOTTOM_START at 0x0002 sit next to each other only because their
     * names sort that way. TOP_END and TOP_START come seven places later, at 0x0008 and 0x0009,
     * because CTRL, FUNCTION, META, SHIFT and SYM fall between them alphabetically. A BOTTOM value
     * and the matching TOP value are six apart here, but the class does not enforce that gap.
     */
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    /**
     * CTRL, FUNCTION, META, SHIFT and SYM take the five values 0x0003 through 0x0007 in that
     * order. Together with ALT they are the only all-capital single words at the head of the
     * table. All ten capitalised names take values below every lowercase name, because in this
     * stretch the order of values follows character codes, and capital letters have lower codes
     * than lowercase ones.
     */
    public static final int CTRL = 0x7f0a0003;
    public static final int FUNCTION = 0x7f0a0004;
    public static final int META = 0x7f0a0005;
    public static final int SHIFT = 0x7f0a0006;
    public static final int SYM = 0x7f0a0007;
    public static final int TOP_END = 0x7f0a0008;
    public static final int TOP_START = 0x7f0a0009;
    /**
     * accelerate at 0x000a is the first lowercase name and starts the long run that fills the rest
     * of the table. Here it is followed by accelerateDecelerate at 0x000b, since the shorter name
     * ends where the longer one goes on. Any new constant must take a value not already present;
     * the lowest free one above this table is 0x7f0a057a, and reusing a listed number would make
     * two names equal.
     */
    public static final int accelerate = 0x7f0a000a;
    public static final int accelerateDecelerate = 0x7f0a000b;
    /**
     * accessibility_action_clickable_span at 0x000c comes before the custom-action block because,
     * after the shared prefix, the letter a of action sorts before the c of custom. Its value is
     * one below accessibility_custom_action_0, but it belongs to no numbered series. A loop that
     * starts here and adds one per step would pick up this constant by mistake as the first member
     * of that series.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a000c;
    /**
     * The 32 custom-action constants span 0x000d to 0x002c (decimal 13 to 44) and sort by their
     * suffix as text, not as a number. So _1 at 0x000e is followed at once by _10 at 0x000f, and
     * _2 lands at 0x0019. Adding n to the value of _0 does not give _n: for n = 2, 0x000d + 2 =
     * 0x000f, which is _10. Code that needs the ID for index n must name each constant.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a000d;
    public static final int accessibility_custom_action_1 = 0x7f0a000e;
    public static final int accessibility_custom_action_10 = 0x7f0a000f;
    public static final int accessibility_custom_action_11 = 0x7f0a0010;
    public static final int accessibility_custom_action_12 = 0x7f0a0011;
    public static final int accessibility_custom_action_13 = 0x7f0a0012;
    public static final int accessibility_custom_action_14 = 0x7f0a0013;
    public static final int accessibility_custom_action_15 = 0x7f0a0014;
    public static final int accessibility_custom_action_16 = 0x7f0a0015;
    public static final int accessibility_custom_action_17 = 0x7f0a0016;
    public static final int accessibility_custom_action_18 = 0x7f0a0017;
    public static final int accessibility_custom_action_19 = 0x7f0a0018;
    /**
     * _2 at 0x0019 comes right after _19 at 0x0018, and is followed by _20 through _29 at 0x001a
     * to 0x0023. Together they make the ten-entry run that starts with 2 in the suffix. It opens
     * with a one-digit name, just as the run of suffixes starting with 1 opened with _1 before _10
     * through _19.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a0019;
    public static final int accessibility_custom_action_20 = 0x7f0a001a;
    public static final int accessibility_custom_action_21 = 0x7f0a001b;
    public static final int accessibility_custom_action_22 = 0x7f0a001c;
    public static final int accessibility_custom_action_23 = 0x7f0a001d;
    public static final int accessibility_custom_action_24 = 0x7f0a001e;
    public static final int accessibility_custom_action_25 = 0x7f0a001f;
    public static final int accessibility_custom_action_26 = 0x7f0a0020;
    public static final int accessibility_custom_action_27 = 0x7f0a0021;
    public static final int accessibility_custom_action_28 = 0x7f0a0022;
    public static final int accessibility_custom_action_29 = 0x7f0a0023;
    /**
     * _3 at 0x0024 sits eleven places above _2 (0x0019 + 11 = 0x0024), because _2 and its ten
     * followers _20 to _29 come first. Only _30 and _31 follow _3 before _4 at 0x0027. From _4 on,
     * the single-digit suffixes are consecutive up to _9 at 0x002c, so the custom-action block
     * ends 31 places after _0.
     */
    public static final int accessibility_custom_action_3 = 0x7f0a0024;
    public static final int accessibility_custom_action_30 = 0x7f0a0025;
    public static final int accessibility_custom_action_31 = 0x7f0a0026;
    public static final int accessibility_custom_action_4 = 0x7f0a0027;
    public static final int accessibility_custom_action_5 = 0x7f0a0028;
    public static final int accessibility_custom_action_6 = 0x7f0a0029;
    public static final int accessibility_custom_action_7 = 0x7f0a002a;
    public static final int accessibility_custom_action_8 = 0x7f0a002b;
    public static final int accessibility_custom_action_9 = 0x7f0a002c;
    public static final int accountHolderNameTextView = 0x7f0a002d;
    public static final int accountNumberTextView = 0x7f0a002e;
    /**
     * action0 at 0x002f, actionButton at 0x0030 and action_bar at 0x0031 show the order of the
     * characters that follow a shared prefix: a digit (code 48) comes before a capital letter (B,
     * 66), which comes before an underscore (95). The same rule puts every camel-case name ahead
     * of its underscored relative when both share a stem.
     */
    public static final int action0 = 0x7f0a002f;
    public static final int actionButton = 0x7f0a0030;
    /**
     * The action_bar family, action_bar through action_bar_title, takes seven consecutive values,
     * 0x0031 to 0x0037. It is followed by action_container and the other action_ names. The
     * shorter action_bar sorts first because a name that is a prefix of another comes before it.
     */
    public static final int action_bar = 0x7f0a0031;
    public static final int action_bar_activity_content = 0x7f0a0032;
    public static final int action_bar_container = 0x7f0a0033;
    public static final int action_bar_root = 0x7f0a0034;
    public static final int action_bar_spinner = 0x7f0a0035;
    public static final int action_bar_subtitle = 0x7f0a0036;
    public static final int action_bar_title = 0x7f0a0037;
    public static final int action_container = 0x7f0a0038;
    public static final int action_context_bar = 0x7f0a0039;
    public static final int action_divider = 0x7f0a003a;
    public static final int action_image = 0x7f0a003b;
    public static final int action_menu_divider = 0x7f0a003c;
    public static final int action_menu_presenter = 0x7f0a003d;
    public static final int action_mode_bar = 0x7f0a003e;
    public static final int action_mode_bar_stub = 0x7f0a003f;
    public static final int action_mode_close_button = 0x7f0a0040;
    public static final int action_text = 0x7f0a0041;
    /**
     * actions at 0x0042 comes after every action_ name, ending with action_text at 0x0041, because
     * an underscore (95) sorts below the lowercase s (115). Names that merely share a stem are
     * therefore not always neighbours. activity_cashfree_payment follows at 0x0043.
     */
    public static final int actions = 0x7f0a0042;
    public static final int activity_cashfree_payment = 0x7f0a0043;
    public static final int activity_cashfree_upi_payment = 0x7f0a0044;
    public static final int activity_chooser_view_content = 0x7f0a0045;
    public static final int activity_help_pager = 0x7f0a0046;
    public static final int actualCoinLayout = 0x7f0a0047;
    public static final int actualCoinsTextView = 0x7f0a0048;
    public static final int add = 0x7f0a0049;
    public static final int addAttachment = 0x7f0a004a;
    public static final int addCardLayout = 0x7f0a004b;
    public static final int addCoinsButton = 0x7f0a004c;
    public static final int addCommentLayout = 0x7f0a004d;
    public static final int addIcon = 0x7f0a004e;
    /**
     * addMoneyLayout1 to addMoneyLayout3 are consecutive at 0x004f to 0x0051, so layout n is
     * 0x7f0a004e + n; for n = 2 that gives 0x7f0a0050. The formula only holds for 1 to 3: the
     * value below, 0x004e, belongs to addIcon, and the value above, 0x0052, belongs to
     * addedCoinLayout. Nothing in the class keeps this run contiguous.
     */
    public static final int addMoneyLayout1 = 0x7f0a004f;
    public static final int addMoneyLayout2 = 0x7f0a0050;
    public static final int addMoneyLayout3 = 0x7f0a0051;
    public static final int addedCoinLayout = 0x7f0a0052;
    public static final int addedCoinsTextView = 0x7f0a0053;
    public static final int adjust_height = 0x7f0a0054;
    public static final int adjust_width = 0x7f0a0055;
    public static final int alertTitle = 0x7f0a0056;
    public static final int align = 0x7f0a0057;
    public static final int all = 0x7f0a0058;
    public static final int always = 0x7f0a0059;
    public static final int amount = 0x7f0a005a;
    public static final int amountEditText = 0x7f0a005b;
    public static final int amountEditTextJoinRoom = 0x7f0a005c;
    /**
     * amountForRank1 to amountForRank4 take 0x005d to 0x0060, so rank r maps to 0x7f0a005c + r;
     * rank 3 gives 0x7f0a005f. The run is bounded by amountEditTextJoinRoom below at 0x005c and
     * amountTV above at 0x0061. A lookup by arithmetic stays correct only while no name is placed
     * between these four.
     */
    public static final int amountForRank1 = 0x7f0a005d;
    public static final int amountForRank2 = 0x7f0a005e;
    public static final int amountForRank3 = 0x7f0a005f;
    public static final int amountForRank4 = 0x7f0a0060;
    /**
     * amountTV (0x0061), amountTextView (0x0062) and amountTv (0x0063) are three distinct
     * constants, because Java field names are case-sensitive. Their order follows character codes:
     * a capital V (86) sorts before a lowercase e (101), and a capital T (84) before a lowercase t
     * (116). They are not aliases; passing one where another is expected yields a different
     * number.
     */
    public static final int amountTV = 0x7f0a0061;
    public static final int amountTextView = 0x7f0a0062;
    public static final int amountTv = 0x7f0a0063;
    public static final int amountView = 0x7f0a0064;
    public static final int amount_distribution_layout = 0x7f0a0065;
    public static final int animatedCountdownView = 0x7f0a0066;
    public static final int anotherGame = 0x7f0a0067;
    public static final int anticipate = 0x7f0a0068;
    public static final int anticipateOvershoot = 0x7f0a0069;
    public static final int api_progress = 0x7f0a006a;
    public static final int appLogo = 0x7f0a006b;
    public static final int appName = 0x7f0a006c;
    public static final int appVersion = 0x7f0a006d;
    public static final int applyCouponButton = 0x7f0a006e;
    public static final int applyCouponText = 0x7f0a006f;
    public static final int arrow = 0x7f0a0070;
    public static final int async = 0x7f0a0071;
    public static final int authorImage = 0x7f0a0072;
    public static final int auto = 0x7f0a0073;
    public static final int automatic = 0x7f0a0074;
    public static final int backBtn = 0x7f0a0075;
    public static final int backgroundImage = 0x7f0a0076;
    public static final int balance = 0x7f0a0077;
    public static final int bankDetailsLayout = 0x7f0a0078;
    public static final int bankName = 0x7f0a0079;
    public static final int bankTextInputLayout = 0x7f0a007a;
    public static final int bank_account_no_layout = 0x7f0a007b;
    public static final int bank_confirm_no_layout = 0x7f0a007c;
    public static final int bank_hint_text = 0x7f0a007d;
    public static final int bank_holder_name = 0x7f0a007e;
    public static final int bank_ifsc_layout = 0x7f0a007f;
    public static final int bank_layout = 0x7f0a0080;
    public static final int bank_text_view = 0x7f0a0081;
    public static final int banksLayout = 0x7f0a0082;
    public static final int banksRecyclerView = 0x7f0a0083;
    public static final int bannerImage = 0x7f0a0084;
    public static final int bannerLayout = 0x7f0a0085;
    public static final int bannersIndicators = 0x7f0a0086;
    public static final int bannersViewPager = 0x7f0a0087;
    public static final int barrier = 0x7f0a0088;
    public static final int baseline = 0x7f0a0089;
    public static final int beginning = 0x7f0a008a;
    public static final int bevel = 0x7f0a008b;
    /**
     * bgImage at 0x008c and bg_image at 0x008d differ only by an underscore and a capital, yet
     * they are separate fields with values one apart. The camel-case form sorts first because a
     * capital I (73) comes before an underscore (95). A lookup made with one of them never matches
     * anything tagged with the other.
     */
    public static final int bgImage = 0x7f0a008c;
    public static final int bg_image = 0x7f0a008d;
    public static final int bidirectional = 0x7f0a008e;
    public static final int blackOverlay = 0x7f0a008f;
    public static final int blocking = 0x7f0a0090;
    public static final int bodyText = 0x7f0a0091;
    public static final int body_linear_layout = 0x7f0a0092;
    public static final int bonusCoinLayout = 0x7f0a0093;
    public static final int bonusCoinsTextView = 0x7f0a0094;
    public static final int bottom = 0x7f0a0095;
    public static final int bottomDisclaimer = 0x7f0a0096;
    public static final int bottomIcons = 0x7f0a0097;
    public static final int bottomLayout = 0x7f0a0098;
    public static final int bottomLeftMoverText = 0x7f0a0099;
    public static final int bottomLyt = 0x7f0a009a;
    public static final int bottomRightMoverText = 0x7f0a009b;
    public static final int bottomText = 0x7f0a009c;
    public static final int bottomUsersContainer = 0x7f0a009d;
    public static final int bottom_flag = 0x7f0a009e;
    public static final int bottom_flag_constrained = 0x7f0a009f;
    public static final int bottom_flag_constrained_small = 0x7f0a00a0;
    public static final int bottom_guideline = 0x7f0a00a1;
    public static final int bottom_layout = 0x7f0a00a2;
    public static final int bottom_linear = 0x7f0a00a3;
    public static final int bottom_underline = 0x7f0a00a4;
    public static final int bounce = 0x7f0a00a5;
    public static final int box_count = 0x7f0a00a6;
    public static final int browser_actions_header_text = 0x7f0a00a7;
    public static final int browser_actions_menu_item_icon = 0x7f0a00a8;
    public static final int browser_actions_menu_item_text = 0x7f0a00a9;
    public static final int browser_actions_menu_items = 0x7f0a00aa;
    public static final int browser_actions_menu_view = 0x7f0a00ab;
    public static final int btnAddBank = 0x7f0a00ac;
    public static final int btnApply = 0x7f0a00ad;
    /**
     * btnCamera (0x00ae) and btn_camera (0x00c9) are 27 apart, because every btn name with a
     * capital letter after the prefix sorts ahead of all btn_ names. The pair btnGallery (0x00b7)
     * and btn_gallery (0x00cb) behaves the same way. Each of the four is its own constant;
     * swapping the members of a pair changes the number used.
     */
    public static final int btnCamera = 0x7f0a00ae;
    public static final int btnClaimBonus = 0x7f0a00af;
    public static final int btnClearAll = 0x7f0a00b0;
    public static final int btnClose = 0x7f0a00b1;
    public static final int btnContinue = 0x7f0a00b2;
    public static final int btnCreateTicket = 0x7f0a00b3;
    public static final int btnDelete = 0x7f0a00b4;
    public static final int btnExitGame = 0x7f0a00b5;
    public static final int btnFacebook = 0x7f0a00b6;
    public static final int btnGallery = 0x7f0a00b7;
    public static final int btnGuest = 0x7f0a00b8;
    public static final int btnHowToPlayTimed = 0x7f0a00b9;
    public static final int btnHowToPlayTwoToken = 0x7f0a00ba;
    public static final int btnLayout = 0x7f0a00bb;
    public static final int btnMagic = 0x7f0a00bc;
    public static final int btnNext = 0x7f0a00bd;
    public static final int btnNotNow = 0x7f0a00be;
    public static final int btnOk = 0x7f0a00bf;
    public static final int btnOne = 0x7f0a00c0;
    public static final int btnPrev = 0x7f0a00c1;
    public static final int btnRead = 0x7f0a00c2;
    public static final int btnResetFilter = 0x7f0a00c3;
    public static final int btnSelectAvatar = 0x7f0a00c4;
    public static final int btnSend = 0x7f0a00c5;
    public static final int btnTwo = 0x7f0a00c6;
    public static final int btnVerifyKyc = 0x7f0a00c7;
    public static final int btnYes = 0x7f0a00c8;
    /**
     * The btn_ names take 0x00c9 to 0x00cf. button at 0x00d0 follows btn_success directly: after
     * the shared b, the letter t in btn sorts below the u in button. The btn and button stems
     * therefore stay in separate blocks even though both start with b.
     */
    public static final int btn_camera = 0x7f0a00c9;
    public static final int btn_failure = 0x7f0a00ca;
    public static final int btn_gallery = 0x7f0a00cb;
    public static final int btn_login_google = 0x7f0a00cc;
    public static final int btn_setting = 0x7f0a00cd;
    public static final int btn_submit_otp = 0x7f0a00ce;
    public static final int btn_success = 0x7f0a00cf;
    public static final int button = 0x7f0a00d0;
    public static final int buttonAddBankAccount = 0x7f0a00d1;
    public static final int buttonAddVPA = 0x7f0a00d2;
    public static final int buttonPanel = 0x7f0a00d3;
    public static final int buttonProceedKyc = 0x7f0a00d4;
    public static final int buttonTextOne = 0x7f0a00d5;
    public static final int button_link_phone = 0x7f0a00d6;
    public static final int buttons_container = 0x7f0a00d7;
    public static final int calendarLayout = 0x7f0a00d8;
    public static final int calender = 0x7f0a00d9;
    public static final int cameraIcon = 0x7f0a00da;
    /**
     * cancelButton (0x00db), cancel_action (0x00dc) and cancel_button (0x00dd) are three separate
     * values. The two button-like names sit two apart, with cancel_action between them, because
     * the capital B sorts before the underscore.
     */
    public static final int cancelButton = 0x7f0a00db;
    public static final int cancel_action = 0x7f0a00dc;
    public static final int cancel_button = 0x7f0a00dd;
    public static final int carbon_groupExpandedIndicator = 0x7f0a00de;
    public static final int carbon_groupText = 0x7f0a00df;
    public static final int cardLyt = 0x7f0a00e0;
    public static final int cardNameError = 0x7f0a00e1;
    public static final int cardNumber = 0x7f0a00e2;
    public static final int cardNumberET = 0x7f0a00e3;
    public static final int cardNumberError = 0x7f0a00e4;
    public static final int card_view = 0x7f0a00e5;
    public static final int carousel_linear_layout = 0x7f0a00e6;
    public static final int carousel_message_relative_layout = 0x7f0a00e7;
    public static final int carousel_read_circle = 0x7f0a00e8;
    public static final int carousel_timestamp = 0x7f0a00e9;
    public static final int cb_do_not_send_otp = 0x7f0a00ea;
    public static final int cb_nb_userId = 0x7f0a00eb;
    public static final int cb_send_otp = 0x7f0a00ec;
    public static final int center = 0x7f0a00ed;
    public static final int center_horizontal = 0x7f0a00ee;
    public static final int center_vertical = 0x7f0a00ef;
    public static final int cf_toolbar = 0x7f0a00f0;
    public static final int chains = 0x7f0a00f1;
    public static final int changeNumberMessage = 0x7f0a00f2;
    public static final int checkbox = 0x7f0a00f3;
    public static final int checked = 0x7f0a00f4;
    public static final int checkmark = 0x7f0a00f5;
    public static final int chip = 0x7f0a00f6;
    /**
     * chip at 0x00f6 comes first, then chip1 to chip3 at 0x00f7 to 0x00f9, then chip_group at
     * 0x00fa: a shorter name precedes its extensions, and digits sort before the underscore. Chip
     * k is 0x7f0a00f6 + k for k from 1 to 3, and the formula gives chip_group, not a fourth chip,
     * at k = 4.
     */
    public static final int chip1 = 0x7f0a00f7;
    public static final int chip2 = 0x7f0a00f8;
    public static final int chip3 = 0x7f0a00f9;
    public static final int chip_group = 0x7f0a00fa;
    public static final int chk_onoff = 0x7f0a00fb;
    public static final int chooseHeaderTextView = 0x7f0a00fc;
    public static final int chronometer = 0x7f0a00fd;
    public static final int circular = 0x7f0a00fe;
    public static final int cl_dialog_kyc = 0x7f0a00ff;
    public static final int cl_hide_assist = 0x7f0a0100;
    public static final int cl_show_assist = 0x7f0a0101;
    public static final int cl_withdraw_layout = 0x7f0a0102;
    public static final int clear_text = 0x7f0a0103;
    public static final int click_relative_layout = 0x7f0a0104;
    public static final int clip_horizontal = 0x7f0a0105;
    public static final int clip_vertical = 0x7f0a0106;
    public static final int clockIcon = 0x7f0a0107;
    public static final int clockImg = 0x7f0a0108;
    public static final int closeBtn = 0x7f0a0109;
    public static final int close_youtube_btn = 0x7f0a010a;
    public static final int coinsHeaderTextView = 0x7f0a010b;
    public static final int collapseActionView = 0x7f0a010c;
    public static final int column = 0x7f0a010d;
    public static final int column_reverse = 0x7f0a010e;
    /**
     * Five com_facebook_ constants take 0x010f to 0x0113. Names carrying a library prefix draw
     * from the same counter as every other name here, so they share one flat numbering with them.
     * Java demands a unique field name within a class, so a prefixed name cannot repeat an
     * unprefixed one.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f0a010f;
    public static final int com_facebook_fragment_container = 0x7f0a0110;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0111;
    public static final int com_facebook_smart_instructions_0 = 0x7f0a0112;
    public static final int com_facebook_smart_instructions_or = 0x7f0a0113;
    public static final int commentBox = 0x7f0a0114;
    public static final int commonError = 0x7f0a0115;
    public static final int commonShare = 0x7f0a0116;
    public static final int confirmNumberTextView = 0x7f0a0117;
    public static final int confirmPaymentText = 0x7f0a0118;
    public static final int confirm_button = 0x7f0a0119;
    public static final int confirmation_code = 0x7f0a011a;
    public static final int congratulations_text_image = 0x7f0a011b;
    public static final int container = 0x7f0a011c;
    public static final int content = 0x7f0a011d;
    public static final int contentPanel = 0x7f0a011e;
    public static final int content_relative_layout = 0x7f0a011f;
    public static final int content_text = 0x7f0a0120;
    /**
     * continueBtn at 0x0121 and continue_btn at 0x0122 are adjacent but distinct; the capital B
     * sorts before the underscore. The same split appears with otpET and otpEt, recyclerView and
     * recycler_view, and viewPager and view_pager. In each pair the two numbers differ, so the
     * chosen spelling decides which ID a caller gets.
     */
    public static final int continueBtn = 0x7f0a0121;
    public static final int continue_btn = 0x7f0a0122;
    public static final int coordinator = 0x7f0a0123;
    public static final int countTextView = 0x7f0a0124;
    public static final int countdownLayout = 0x7f0a0125;
    public static final int countdownView = 0x7f0a0126;
    public static final int couponEditTextView = 0x7f0a0127;
    public static final int couponInfoTextView = 0x7f0a0128;
    public static final int couponLayout = 0x7f0a0129;
    public static final int couponListRecyclerView = 0x7f0a012a;
    public static final int couponTextView = 0x7f0a012b;
    /**
     * The cover_ group runs from cover_button1 at 0x012c to cover_title at 0x0133, eight
     * consecutive values. Within the group the order is by name, so cover_image at 0x012e comes
     * between the buttons and cover_image_relative_layout, not next to cover_title. Position
     * inside the group says nothing about how these IDs relate to one another.
     */
    public static final int cover_button1 = 0x7f0a012c;
    public static final int cover_button2 = 0x7f0a012d;
    public static final int cover_image = 0x7f0a012e;
    public static final int cover_image_relative_layout = 0x7f0a012f;
    public static final int cover_linear_layout = 0x7f0a0130;
    public static final int cover_message = 0x7f0a0131;
    public static final int cover_relative_layout = 0x7f0a0132;
    public static final int cover_title = 0x7f0a0133;
    public static final int cradIcon = 0x7f0a0134;
    public static final int createRoomBtn = 0x7f0a0135;
    public static final int createRoomLyt = 0x7f0a0136;
    public static final int createRoomRbtn = 0x7f0a0137;
    public static final int crossTooltip = 0x7f0a0138;
    public static final int cross_btn = 0x7f0a0139;
    /**
     * cta_button at 0x013a is followed by cta_button_1 to cta_button_3 at 0x013b to 0x013d, so
     * cta_button_k = 0x7f0a013a + k for k from 1 to 3. The unsuffixed name takes the slot that k =
     * 0 would give, which makes it look like a member of the series when it is a separate
     * constant.
     */
    public static final int cta_button = 0x7f0a013a;
    public static final int cta_button_1 = 0x7f0a013b;
    public static final int cta_button_2 = 0x7f0a013c;
    public static final int cta_button_3 = 0x7f0a013d;
    public static final int cta_linear_layout = 0x7f0a013e;
    public static final int cupImageLyt = 0x7f0a013f;
    public static final int custom = 0x7f0a0140;
    public static final int customPanel = 0x7f0a0141;
    public static final int custom_image = 0x7f0a0142;
    public static final int custom_view_container = 0x7f0a0143;
    public static final int cut = 0x7f0a0144;
    public static final int cvvET = 0x7f0a0145;
    public static final int cvvError = 0x7f0a0146;
    public static final int cvvLayout = 0x7f0a0147;
    public static final int dailog_message = 0x7f0a0148;
    public static final int dailog_title = 0x7f0a0149;
    public static final int dark = 0x7f0a014a;
    public static final int dataBinding = 0x7f0a014b;
    public static final int date_picker_actions = 0x7f0a014c;
    public static final int decelerate = 0x7f0a014d;
    public static final int decor_content_parent = 0x7f0a014e;
    public static final int defaultCoinsLayout = 0x7f0a014f;
    public static final int default_activity_button = 0x7f0a0150;
    public static final int depositLytContainer = 0x7f0a0151;
    public static final int description = 0x7f0a0152;
    public static final int design_bottom_sheet = 0x7f0a0153;
    public static final int design_menu_item_action_area = 0x7f0a0154;
    public static final int design_menu_item_action_area_stub = 0x7f0a0155;
    public static final int design_menu_item_text = 0x7f0a0156;
    public static final int design_navigation_view = 0x7f0a0157;
    public static final int detailLyt = 0x7f0a0158;
    /**
     * devider keeps its spelling as written, at 0x0159 between detailLyt and dialogLyt. A field
     * name is only a label for its number, so respelling it would leave the value alone but break
     * every reference to the old name at compile time.
     */
    public static final int devider = 0x7f0a0159;
    public static final int dialogLyt = 0x7f0a015a;
    public static final int dialog_btn_neg_text = 0x7f0a015b;
    public static final int dialog_btn_pos_text = 0x7f0a015c;
    public static final int dialog_button = 0x7f0a015d;
    public static final int dialog_image = 0x7f0a015e;
    public static final int dimensions = 0x7f0a015f;
    public static final int direct = 0x7f0a0160;
    public static final int disableHome = 0x7f0a0161;
    public static final int discard = 0x7f0a0162;
    public static final int div_view = 0x7f0a0163;
    public static final int dobTextInputLayout = 0x7f0a0164;
    public static final int dobTextView = 0x7f0a0165;
    public static final int done_button = 0x7f0a0166;
    public static final int downloadButton = 0x7f0a0167;
    public static final int dropdown_menu = 0x7f0a0168;
    public static final int easy_pay_toolbar = 0x7f0a0169;
    public static final int easy_pay_toolbar_tv = 0x7f0a016a;
    public static final int easypay_icon_iv = 0x7f0a016b;
    public static final int edit_query = 0x7f0a016c;
    public static final int edit_text_otp = 0x7f0a016d;
    public static final int emailTextView = 0x7f0a016e;
    public static final int emptyStateSubText = 0x7f0a016f;
    public static final int emptyStateText = 0x7f0a0170;
    /**
     * end at 0x0171 and start at 0x0443 are 722 places apart (0x0443 − 0x0171 = 0x02d2 = 722). A
     * name's value comes from where the name sorts, not from any word it pairs with. The same
     * holds for left at 0x02ba and right at 0x03cf, and for top at 0x04b4 and bottom at 0x0095.
     */
    public static final int end = 0x7f0a0171;
    public static final int end_guideline = 0x7f0a0172;
    public static final int end_padder = 0x7f0a0173;
    public static final int enterAlways = 0x7f0a0174;
    public static final int enterAlwaysCollapsed = 0x7f0a0175;
    public static final int enterCodeInLyt = 0x7f0a0176;
    public static final int enterCodeTv = 0x7f0a0177;
    public static final int enterFee = 0x7f0a0178;
    public static final int enterNameEditTextView = 0x7f0a0179;
    public static final int enterOtpMessage = 0x7f0a017a;
    public static final int entryFee = 0x7f0a017b;
    public static final int entry_amount_rv = 0x7f0a017c;
    public static final int entry_fee_layout = 0x7f0a017d;
    public static final int errorAmountCreateRoom = 0x7f0a017e;
    public static final int errorJoinCode = 0x7f0a017f;
    public static final int errorMessage = 0x7f0a0180;
    public static final int errorMessageMobile = 0x7f0a0181;
    public static final int error_frame = 0x7f0a0182;
    public static final int error_x = 0x7f0a0183;
    public static final int etEmail = 0x7f0a0184;
    public static final int etEnterMobNumber = 0x7f0a0185;
    public static final int etEnterOtp = 0x7f0a0186;
    public static final int etMessage = 0x7f0a0187;
    public static final int etName = 0x7f0a0188;
    public static final int et_nb_password = 0x7f0a0189;
    public static final int et_nb_root = 0x7f0a018a;
    public static final int et_nb_userIdCustomerId = 0x7f0a018b;
    public static final int exitUntilCollapsed = 0x7f0a018c;
    public static final int exp_parent = 0x7f0a018d;
    public static final int expand_activities_button = 0x7f0a018e;
    public static final int expandableLayout = 0x7f0a018f;
    public static final int expandableTextView = 0x7f0a0190;
    public static final int expandedGridView = 0x7f0a0191;
    public static final int expandedViewLayout = 0x7f0a0192;
    public static final int expanded_menu = 0x7f0a0193;
    /**
     * extraMoveAnimationView at 0x0194 and ivExtraMove at 0x0264 have no numeric link; they are
     * 208 places apart (0x0264 − 0x0194 = 0x00d0). Names that share a stem after different
     * prefixes get unrelated numbers.
     */
    public static final int extraMoveAnimationView = 0x7f0a0194;
    public static final int fade = 0x7f0a0195;
    public static final int fade_bar = 0x7f0a0196;
    public static final int faq = 0x7f0a0197;
    public static final int faqLyt = 0x7f0a0198;
    public static final int fastOutLinearIn = 0x7f0a0199;
    public static final int fastOutSlowIn = 0x7f0a019a;
    public static final int fbShare = 0x7f0a019b;
    public static final int fill = 0x7f0a019c;
    public static final int fill_horizontal = 0x7f0a019d;
    public static final int fill_vertical = 0x7f0a019e;
    public static final int filled = 0x7f0a019f;
    public static final int filterLayout = 0x7f0a01a0;
    public static final int filter_icon = 0x7f0a01a1;
    public static final int filter_rv = 0x7f0a01a2;
    public static final int filters_layout = 0x7f0a01a3;
    public static final int firstNameTextView = 0x7f0a01a4;
    public static final int firstSkipTooltip = 0x7f0a01a5;
    public static final int fitToContents = 0x7f0a01a6;
    public static final int fixed = 0x7f0a01a7;
    public static final int flexBoxAmountArray = 0x7f0a01a8;
    public static final int flex_end = 0x7f0a01a9;
    public static final int flex_start = 0x7f0a01aa;
    public static final int floating = 0x7f0a01ab;
    public static final int footer_button_1 = 0x7f0a01ac;
    public static final int footer_button_2 = 0x7f0a01ad;
    public static final int footer_frame_layout = 0x7f0a01ae;
    public static final int footer_icon = 0x7f0a01af;
    public static final int footer_linear_layout_1 = 0x7f0a01b0;
    public static final int footer_linear_layout_2 = 0x7f0a01b1;
    public static final int footer_linear_layout_3 = 0x7f0a01b2;
    public static final int footer_message = 0x7f0a01b3;
    public static final int footer_relative_layout = 0x7f0a01b4;
    public static final int footer_title = 0x7f0a01b5;
    public static final int forever = 0x7f0a01b6;
    public static final int formLayout = 0x7f0a01b7;
    /**
     * fourPlayer1Button to fourPlayer4Button are 0x01b8 to 0x01bb, then fourPlayerRbtn at 0x01bc;
     * button k is 0x7f0a01b7 + k, so k = 3 gives 0x7f0a01ba. The matching groups for one, three
     * and two players sit at 0x033d, 0x0480 and 0x0524, because their leading words sort as four,
     * one, three, two. Their bases are unevenly spaced and cannot be derived from the player
     * count.
     */
    public static final int fourPlayer1Button = 0x7f0a01b8;
    public static final int fourPlayer2Button = 0x7f0a01b9;
    public static final int fourPlayer3Button = 0x7f0a01ba;
    public static final int fourPlayer4Button = 0x7f0a01bb;
    public static final int fourPlayerRbtn = 0x7f0a01bc;
    public static final int frmBlackLayer = 0x7f0a01bd;
    public static final int frmBottomRightProfileHolder = 0x7f0a01be;
    public static final int frmImageContainer = 0x7f0a01bf;
    public static final int frmMainLayout = 0x7f0a01c0;
    public static final int frmProfileConBotttomLeft = 0x7f0a01c1;
    public static final int frmTable = 0x7f0a01c2;
    public static final int frmTableFrame = 0x7f0a01c3;
    public static final int frmTopFrame = 0x7f0a01c4;
    public static final int frmTopLeftProfileHolder = 0x7f0a01c5;
    public static final int frmTopRightProfileHolder = 0x7f0a01c6;
    /**
     * frmUserBottomLeft (0x01c7) and frmUserBottomRight (0x01c8) are split from frmUserTopLeft
     * (0x01ca) and frmUserTopRight (0x01cb) by frmUserImageContainer at 0x01c9. The four corner
     * IDs are therefore not a block of four consecutive values, and stepping by one from the first
     * corner lands on the container after two steps.
     */
    public static final int frmUserBottomLeft = 0x7f0a01c7;
    public static final int frmUserBottomRight = 0x7f0a01c8;
    public static final int frmUserImageContainer = 0x7f0a01c9;
    public static final int frmUserTopLeft = 0x7f0a01ca;
    public static final int frmUserTopRight = 0x7f0a01cb;
    /**
     * fromBonus (0x01cc), fromBonusLabel (0x01cd), fromBottom (0x01ce) and fromDeposit (0x01cf)
     * follow name order. fromBonusLabel comes before fromBottom because the shorter fromBonus stem
     * is extended before the n in Bonus is compared with the t in Bottom. Pairs that read alike,
     * such as fromBonus and fromDeposit, need not be adjacent.
     */
    public static final int fromBonus = 0x7f0a01cc;
    public static final int fromBonusLabel = 0x7f0a01cd;
    public static final int fromBottom = 0x7f0a01ce;
    public static final int fromDeposit = 0x7f0a01cf;
    public static final int gameDetailLyt = 0x7f0a01d0;
    public static final int gameRulesTextView = 0x7f0a01d1;
    public static final int gameplayTimer = 0x7f0a01d2;
    public static final int gameplayTimerLyt = 0x7f0a01d3;
    public static final int gamesPlayed = 0x7f0a01d4;
    public static final int ghost_view = 0x7f0a01d5;
    public static final int ghost_view_holder = 0x7f0a01d6;
    public static final int gifImage = 0x7f0a01d7;
    public static final int glide_custom_view_target_tag = 0x7f0a01d8;
    public static final int gone = 0x7f0a01d9;
    public static final int group_divider = 0x7f0a01da;
    public static final int groups = 0x7f0a01db;
    public static final int guideline = 0x7f0a01dc;
    public static final int guidelineLeft = 0x7f0a01dd;
    public static final int guidelineLeft1 = 0x7f0a01de;
    public static final int guidelineRight = 0x7f0a01df;
    public static final int guidelineStart = 0x7f0a01e0;
    public static final int guidelineTop = 0x7f0a01e1;
    /**
     * The eight half_interstitial_ constants (0x01e2 to 0x01e9) have the same eight suffixes as
     * the interstitial_ constants (0x023e to 0x0245), in the same order. So each interstitial_
     * value is exactly 0x5c = 92 above its half_interstitial_ partner; for example, 0x01e9 + 0x5c
     * = 0x0245 for the title pair. That offset holds only while no name sorts into either block.
     */
    public static final int half_interstitial_button1 = 0x7f0a01e2;
    public static final int half_interstitial_button2 = 0x7f0a01e3;
    public static final int half_interstitial_image = 0x7f0a01e4;
    public static final int half_interstitial_image_relative_layout = 0x7f0a01e5;
    public static final int half_interstitial_linear_layout = 0x7f0a01e6;
    public static final int half_interstitial_message = 0x7f0a01e7;
    public static final int half_interstitial_relative_layout = 0x7f0a01e8;
    public static final int half_interstitial_title = 0x7f0a01e9;
    public static final int hardware = 0x7f0a01ea;
    public static final int headerBtnLyt = 0x7f0a01eb;
    public static final int headerLayout = 0x7f0a01ec;
    public static final int headerTextView = 0x7f0a01ed;
    /**
     * header_button_1 and header_button_2 (0x01ee, 0x01ef) mirror footer_button_1 and
     * footer_button_2 (0x01ac, 0x01ad), and the gap between the pairs is 0x42 = 66. header_icon
     * (0x01f1) and footer_icon (0x01af) are also 66 apart, because both groups have the same
     * suffixes in the same order.
     */
    public static final int header_button_1 = 0x7f0a01ee;
    public static final int header_button_2 = 0x7f0a01ef;
    public static final int header_frame_layout = 0x7f0a01f0;
    public static final int header_icon = 0x7f0a01f1;
    public static final int header_linear_layout_1 = 0x7f0a01f2;
    public static final int header_linear_layout_2 = 0x7f0a01f3;
    public static final int header_linear_layout_3 = 0x7f0a01f4;
    public static final int header_message = 0x7f0a01f5;
    public static final int header_relative_layout = 0x7f0a01f6;
    public static final int header_title = 0x7f0a01f7;
    public static final int headingTooltip = 0x7f0a01f8;
    public static final int helpDeskRecyclerView = 0x7f0a01f9;
    public static final int hide_mask = 0x7f0a01fa;
    public static final int hideable = 0x7f0a01fb;
    public static final int hindiBtn = 0x7f0a01fc;
    public static final int holderNameET = 0x7f0a01fd;
    /**
     * home (0x01fe), homeAsUp (0x01ff) and homeBtn (0x0200) show a capital A coming before a
     * capital B after the shared stem. homeBtn also shows the lower half passing 0x01ff into
     * 0x0200 without a break; the sequence takes no notice of byte boundaries.
     */
    public static final int home = 0x7f0a01fe;
    public static final int homeAsUp = 0x7f0a01ff;
    public static final int homeBtn = 0x7f0a0200;
    public static final int horizontal = 0x7f0a0201;
    public static final int ic_check = 0x7f0a0202;
    public static final int ic_chips = 0x7f0a0203;
    public static final int icon = 0x7f0a0204;
    public static final int iconBonus = 0x7f0a0205;
    public static final int iconDeposit = 0x7f0a0206;
    public static final int iconWinning = 0x7f0a0207;
    /**
     * icon_1 to icon_3 are 0x0208 to 0x020a, so icon_k is 0x7f0a0207 + k. The value below, 0x0207,
     * belongs to iconWinning, so k = 0 gives a different constant. The nearby selected_icon_1 to
     * selected_icon_3 (0x040d to 0x040f) have the same suffixes but a separate base.
     */
    public static final int icon_1 = 0x7f0a0208;
    public static final int icon_2 = 0x7f0a0209;
    public static final int icon_3 = 0x7f0a020a;
    public static final int icon_bank_verified = 0x7f0a020b;
    public static final int icon_edit_avatar = 0x7f0a020c;
    public static final int icon_group = 0x7f0a020d;
    public static final int icon_kyc_verified = 0x7f0a020e;
    public static final int icon_layout = 0x7f0a020f;
    public static final int icon_message_frame_layout = 0x7f0a0210;
    public static final int icon_message_relative_layout = 0x7f0a0211;
    public static final int icon_only = 0x7f0a0212;
    public static final int icon_progress_frame_layout = 0x7f0a0213;
    public static final int icon_toggle = 0x7f0a0214;
    public static final int icon_transaction_history = 0x7f0a0215;
    public static final int idNumberTextInputLayout = 0x7f0a0216;
    public static final int idNumberTextView = 0x7f0a0217;
    public static final int ifRoom = 0x7f0a0218;
    public static final int ifscCodeTextView = 0x7f0a0219;
    /**
     * imHowToPlay (0x021a) and ivHowToPlay (0x0270) differ by one letter in the prefix and are 86
     * apart (0x0270 − 0x021a = 0x0056). They are unrelated numbers, and mixing them up at a call
     * site gives a different ID.
     */
    public static final int imHowToPlay = 0x7f0a021a;
    public static final int image = 0x7f0a021b;
    public static final int imageView = 0x7f0a021c;
    public static final int imageView1 = 0x7f0a021d;
    public static final int image_carousel_viewpager = 0x7f0a021e;
    public static final int image_icon = 0x7f0a021f;
    public static final int img_hide_assist = 0x7f0a0220;
    public static final int img_paytm_assist_banner = 0x7f0a0221;
    public static final int img_pwd_show = 0x7f0a0222;
    public static final int img_show_assist = 0x7f0a0223;
    public static final int img_sunburst = 0x7f0a0224;
    public static final int inapp_activity_content_container = 0x7f0a0225;
    public static final int inapp_activity_relative_layout = 0x7f0a0226;
    public static final int inapp_cover_frame_layout = 0x7f0a0227;
    public static final int inapp_cover_image_frame_layout = 0x7f0a0228;
    public static final int inapp_half_interstitial_frame_layout = 0x7f0a0229;
    public static final int inapp_half_interstitial_image_frame_layout = 0x7f0a022a;
    public static final int inapp_html_footer_frame_layout = 0x7f0a022b;
    public static final int inapp_html_full_relative_layout = 0x7f0a022c;
    public static final int inapp_html_header_frame_layout = 0x7f0a022d;
    public static final int inapp_interstitial_frame_layout = 0x7f0a022e;
    public static final int inapp_interstitial_image_frame_layout = 0x7f0a022f;
    public static final int inbox_linear_layout = 0x7f0a0230;
    public static final int include = 0x7f0a0231;
    public static final int include2 = 0x7f0a0232;
    public static final int include4 = 0x7f0a0233;
    public static final int incoming = 0x7f0a0234;
    public static final int info = 0x7f0a0235;
    public static final int infoHtmlTextView = 0x7f0a0236;
    public static final int infoList = 0x7f0a0237;
    public static final int infoListLayout = 0x7f0a0238;
    public static final int infoText = 0x7f0a0239;
    public static final int infoTextView = 0x7f0a023a;
    public static final int inline = 0x7f0a023b;
    public static final int innerTooltipLyt = 0x7f0a023c;
    public static final int insuffiecientBalance = 0x7f0a023d;
    public static final int interstitial_button1 = 0x7f0a023e;
    public static final int interstitial_button2 = 0x7f0a023f;
    public static final int interstitial_image = 0x7f0a0240;
    public static final int interstitial_image_relative_layout = 0x7f0a0241;
    public static final int interstitial_linear_layout = 0x7f0a0242;
    public static final int interstitial_message = 0x7f0a0243;
    public static final int interstitial_relative_layout = 0x7f0a0244;
    public static final int interstitial_title = 0x7f0a0245;
    public static final int invalidAmountTextView = 0x7f0a0246;
    public static final int invisible = 0x7f0a0247;
    public static final int invitePeople = 0x7f0a0248;
    public static final int italic = 0x7f0a0249;
    public static final int itemLayout = 0x7f0a024a;
    public static final int itemRootLayout = 0x7f0a024b;
    public static final int item_touch_helper_previous_elevation = 0x7f0a024c;
    public static final int ivAvatar = 0x7f0a024d;
    /**
     * The ivBGDice corners take 0x024e to 0x0251 in the order BottomLeft, BottomRight, TopLeft,
     * TopRight: Bottom sorts before Top, and Left before Right. That gives each corner a fixed
     * offset of 0, 1, 2 or 3 from the block's base. The same order and offsets hold for ivDice
     * (0x025b), ivFox (0x0269), ivLeftTag (0x0273) and ivPrfilePicUser (0x027c).
     */
    public static final int ivBGDiceBottomLeft = 0x7f0a024e;
    public static final int ivBGDiceBottomRight = 0x7f0a024f;
    public static final int ivBGDiceTopLeft = 0x7f0a0250;
    public static final int ivBGDiceTopRight = 0x7f0a0251;
    /**
     * These IDs are grouped by corner, not by kind: ivBottomLeftProgress, Ring, TurnRing and
     * UserTimeBankLayout take 0x0252 to 0x0255, and the BottomRight four take 0x0256 to 0x0259.
     * The top corners' four-name sets start at 0x028b. So ivTopLeftProgress is 57 places (0x39)
     * after ivBottomLeftProgress, not 8, because ivChipsIcon through ivThreeDest4 sort between
     * them.
     */
    public static final int ivBottomLeftProgress = 0x7f0a0252;
    public static final int ivBottomLeftRing = 0x7f0a0253;
    public static final int ivBottomLeftTurnRing = 0x7f0a0254;
    public static final int ivBottomLeftUserTimeBankLayout = 0x7f0a0255;
    public static final int ivBottomRightProgress = 0x7f0a0256;
    public static final int ivBottomRightRing = 0x7f0a0257;
    public static final int ivBottomRightTurnRing = 0x7f0a0258;
    public static final int ivBottomRightUserTimeBankLayout = 0x7f0a0259;
    public static final int ivChipsIcon = 0x7f0a025a;
    /**
     * ivDiceTopLeft is the block base 0x025b plus the TopLeft offset 2, giving 0x025d;
     * ivDiceTopRight adds 3 to give 0x025e. The block follows ivChipsIcon at 0x025a and precedes
     * ivDummyDest1 at 0x025f, so the corner offsets apply only within these four names.
     */
    public static final int ivDiceBottomLeft = 0x7f0a025b;
    public static final int ivDiceBottomRight = 0x7f0a025c;
    public static final int ivDiceTopLeft = 0x7f0a025d;
    public static final int ivDiceTopRight = 0x7f0a025e;
    /**
     * ivDummyDest1 to ivDummyDest5 are 0x025f to 0x0263, and ivExtraMove at 0x0264 comes before
     * ivFourDest1 at 0x0265. So the Dest IDs do not form one block. The four- and one-player sets
     * (0x0265 and 0x0278) and the three- and two-player sets (0x0286 and 0x0293) each hold four
     * consecutive values on their own bases.
     */
    public static final int ivDummyDest1 = 0x7f0a025f;
    public static final int ivDummyDest2 = 0x7f0a0260;
    public static final int ivDummyDest3 = 0x7f0a0261;
    public static final int ivDummyDest4 = 0x7f0a0262;
    public static final int ivDummyDest5 = 0x7f0a0263;
    public static final int ivExtraMove = 0x7f0a0264;
    public static final int ivFourDest1 = 0x7f0a0265;
    public static final int ivFourDest2 = 0x7f0a0266;
    public static final int ivFourDest3 = 0x7f0a0267;
    public static final int ivFourDest4 = 0x7f0a0268;
    public static final int ivFoxBottomLeft = 0x7f0a0269;
    public static final int ivFoxBottomRight = 0x7f0a026a;
    public static final int ivFoxTopLeft = 0x7f0a026b;
    public static final int ivFoxTopRight = 0x7f0a026c;
    public static final int ivGifImage = 0x7f0a026d;
    public static final int ivGlowOnMove = 0x7f0a026e;
    public static final int ivHandIndicator = 0x7f0a026f;
    public static final int ivHowToPlay = 0x7f0a0270;
    public static final int ivIcon = 0x7f0a0271;
    public static final int ivLeftBottomCornerPattern = 0x7f0a0272;
    public static final int ivLeftTagBottomLeft = 0x7f0a0273;
    public static final int ivLeftTagBottomRight = 0x7f0a0274;
    public static final int ivLeftTagTopLeft = 0x7f0a0275;
    public static final int ivLeftTagTopRight = 0x7f0a0276;
    public static final int ivNotification = 0x7f0a0277;
    public static final int ivOneDest1 = 0x7f0a0278;
    public static final int ivOneDest2 = 0x7f0a0279;
    public static final int ivOneDest3 = 0x7f0a027a;
    public static final int ivOneDest4 = 0x7f0a027b;
    public static final int ivPrfilePicUserBottomLeft = 0x7f0a027c;
    public static final int ivPrfilePicUserBottomRight = 0x7f0a027d;
    public static final int ivPrfilePicUserTopLeft = 0x7f0a027e;
    public static final int ivPrfilePicUserTopRight = 0x7f0a027f;
    public static final int ivSeperator = 0x7f0a0280;
    public static final int ivSkipTag = 0x7f0a0281;
    public static final int ivSmokeOnKill = 0x7f0a0282;
    public static final int ivStartRound = 0x7f0a0283;
    public static final int ivStatic = 0x7f0a0284;
    public static final int ivTable = 0x7f0a0285;
    public static final int ivThreeDest1 = 0x7f0a0286;
    public static final int ivThreeDest2 = 0x7f0a0287;
    public static final int ivThreeDest3 = 0x7f0a0288;
    public static final int ivThreeDest4 = 0x7f0a0289;
    public static final int ivTimeout = 0x7f0a028a;
    /**
     * ivTopLeftProgress at 0x028b opens the top-corner group; ivTopRightUserTimeBankLayout ends it
     * at 0x0292, eight entries in all. As with the bottom corners, the four kinds repeat per
     * corner, so a given kind for TopRight is always four above the same kind for TopLeft, for
     * example Ring at 0x028c and 0x0290.
     */
    public static final int ivTopLeftProgress = 0x7f0a028b;
    public static final int ivTopLeftRing = 0x7f0a028c;
    public static final int ivTopLeftTurnRing = 0x7f0a028d;
    public static final int ivTopLeftUserTimeBankLayout = 0x7f0a028e;
    public static final int ivTopRightProgress = 0x7f0a028f;
    public static final int ivTopRightRing = 0x7f0a0290;
    public static final int ivTopRightTurnRing = 0x7f0a0291;
    public static final int ivTopRightUserTimeBankLayout = 0x7f0a0292;
    public static final int ivTwoDest1 = 0x7f0a0293;
    public static final int ivTwoDest2 = 0x7f0a0294;
    public static final int ivTwoDest3 = 0x7f0a0295;
    public static final int ivTwoDest4 = 0x7f0a0296;
    public static final int ivUserProfile = 0x7f0a0297;
    public static final int ivUserProfileImage = 0x7f0a0298;
    public static final int ivUserProfilePic = 0x7f0a0299;
    public static final int iv_bank_icon = 0x7f0a029a;
    public static final int iv_coin_icon = 0x7f0a029b;
    public static final int iv_copy_code = 0x7f0a029c;
    public static final int iv_friend_mode = 0x7f0a029d;
    public static final int iv_info_icon = 0x7f0a029e;
    public static final int iv_logo = 0x7f0a029f;
    public static final int iv_multiplayer_worldwide = 0x7f0a02a0;
    public static final int iv_nudge = 0x7f0a02a1;
    public static final int iv_rateNow = 0x7f0a02a2;
    public static final int iv_traditional = 0x7f0a02a3;
    public static final int joinRoomBtn = 0x7f0a02a4;
    public static final int joinRoomLyt = 0x7f0a02a5;
    public static final int joinRoomRbtn = 0x7f0a02a6;
    public static final int dortarix_browser_view = 0x7f0a02a7;
    /**
     * The nine kyc_ constants run from kyc_dob_layout (0x02a8) to kyc_upload_document (0x02b0).
     * kyc_document_group, kyc_document_layout and kyc_document_options stay together at 0x02a9 to
     * 0x02ab because they share the longest stem.
     */
    public static final int kyc_dob_layout = 0x7f0a02a8;
    public static final int kyc_document_group = 0x7f0a02a9;
    public static final int kyc_document_layout = 0x7f0a02aa;
    public static final int kyc_document_options = 0x7f0a02ab;
    public static final int kyc_first_name_layout = 0x7f0a02ac;
    public static final int kyc_hint_text = 0x7f0a02ad;
    public static final int kyc_last_name_layout = 0x7f0a02ae;
    public static final int kyc_state_layout = 0x7f0a02af;
    public static final int kyc_upload_document = 0x7f0a02b0;
    public static final int labeled = 0x7f0a02b1;
    public static final int languageRG = 0x7f0a02b2;
    public static final int largeLabel = 0x7f0a02b3;
    public static final int lastNameTextView = 0x7f0a02b4;
    public static final int lastResponseTime = 0x7f0a02b5;
    public static final int layout_amount_field = 0x7f0a02b6;
    public static final int layout_ea = 0x7f0a02b7;
    public static final int layout_netbanking = 0x7f0a02b8;
    public static final int layout_nw = 0x7f0a02b9;
    /**
     * left (0x02ba), left_guideline, left_guideline_2 and left_overlay (0x02bd) form a block of
     * four. The right side runs from right at 0x03cf to right_side at 0x03d4, six entries, because
     * right_icon and right_side have no left partners. So subtracting the left value from the
     * right one gives 0x115 = 277 for the first three pairs and 278 for the overlay pair.
     */
    public static final int left = 0x7f0a02ba;
    public static final int left_guideline = 0x7f0a02bb;
    public static final int left_guideline_2 = 0x7f0a02bc;
    public static final int left_overlay = 0x7f0a02bd;
    public static final int light = 0x7f0a02be;
    public static final int linBottomLeftProfileContainer = 0x7f0a02bf;
    public static final int linBottomRightProfileContainer = 0x7f0a02c0;
    public static final int linMainBoardFrame = 0x7f0a02c1;
    /**
     * line1 to line3 are 0x02c2 to 0x02c4, with linear at 0x02c5 right after: the digit 3 sorts
     * below the letter a in linear. Because of that, stepping one past the last numbered line
     * reaches a constant of another kind.
     */
    public static final int line1 = 0x7f0a02c2;
    public static final int line2 = 0x7f0a02c3;
    public static final int line3 = 0x7f0a02c4;
    public static final int linear = 0x7f0a02c5;
    public static final int linearOutSlowIn = 0x7f0a02c6;
    public static final int linksLayout = 0x7f0a02c7;
    public static final int listMode = 0x7f0a02c8;
    public static final int listViewBtmSheet = 0x7f0a02c9;
    public static final int list_item = 0x7f0a02ca;
    public static final int list_view_fragment = 0x7f0a02cb;
    public static final int list_view_linear_layout = 0x7f0a02cc;
    public static final int list_view_no_message_view = 0x7f0a02cd;
    public static final int list_view_recycler_view = 0x7f0a02ce;
    public static final int llButtonContainer = 0x7f0a02cf;
    public static final int llChipsContainer = 0x7f0a02d0;
    /**
     * llDestRow2 to llDestRow5 are 0x02d1 to 0x02d4, so row n is 0x7f0a02cf + n for n from 2 to 5.
     * The value just below, 0x02d0, belongs to llChipsContainer. So n = 1 gives a constant of a
     * different kind under that formula.
     */
    public static final int llDestRow2 = 0x7f0a02d1;
    public static final int llDestRow3 = 0x7f0a02d2;
    public static final int llDestRow4 = 0x7f0a02d3;
    public static final int llDestRow5 = 0x7f0a02d4;
    public static final int llUserinfoContainer = 0x7f0a02d5;
    public static final int ll_nb_login = 0x7f0a02d6;
    public static final int ll_nb_root_container = 0x7f0a02d7;
    public static final int ll_nb_user_id_Selector = 0x7f0a02d8;
    public static final int loader = 0x7f0a02d9;
    public static final int loading = 0x7f0a02da;
    public static final int loading_text = 0x7f0a02db;
    public static final int locationIcon = 0x7f0a02dc;
    public static final int loginLayout = 0x7f0a02dd;
    public static final int login_dices_image = 0x7f0a02de;
    public static final int login_options_layout = 0x7f0a02df;
    public static final int logo = 0x7f0a02e0;
    public static final int logoDice = 0x7f0a02e1;
    public static final int logoIcon = 0x7f0a02e2;
    public static final int logo_reveal_masks = 0x7f0a02e3;
    public static final int lottie_confetti_animation = 0x7f0a02e4;
    public static final int lottie_layer_name = 0x7f0a02e5;
    public static final int lottie_layout = 0x7f0a02e6;
    public static final int lottie_wallet_animation = 0x7f0a02e7;
    public static final int ludo_logo_layout = 0x7f0a02e8;
    public static final int mainLyt = 0x7f0a02e9;
    public static final int main_layout = 0x7f0a02ea;
    public static final int makePayment = 0x7f0a02eb;
    public static final int mask_left = 0x7f0a02ec;
    public static final int mask_right = 0x7f0a02ed;
    public static final int masked = 0x7f0a02ee;
    public static final int media_actions = 0x7f0a02ef;
    public static final int media_image = 0x7f0a02f0;
    public static final int media_layout = 0x7f0a02f1;
    public static final int message = 0x7f0a02f2;
    public static final int messageText = 0x7f0a02f3;
    public static final int messageTextView = 0x7f0a02f4;
    public static final int messageTitle = 0x7f0a02f5;
    public static final int middle = 0x7f0a02f6;
    public static final int mini = 0x7f0a02f7;
    public static final int miter = 0x7f0a02f8;
    public static final int mobileError = 0x7f0a02f9;
    public static final int mobileNoEt = 0x7f0a02fa;
    public static final int month_grid = 0x7f0a02fb;
    public static final int month_navigation_bar = 0x7f0a02fc;
    public static final int month_navigation_fragment_toggle = 0x7f0a02fd;
    public static final int month_navigation_next = 0x7f0a02fe;
    public static final int month_navigation_previous = 0x7f0a02ff;
    public static final int month_title = 0x7f0a0300;
    public static final int moreBanksLayout = 0x7f0a0301;
    public static final int moveBarBottom = 0x7f0a0302;
    /**
     * The mtrl_ prefix covers 21 consecutive values, 0x0303 to 0x0317, made up of mtrl_calendar_,
     * mtrl_card_, mtrl_child_, mtrl_internal_, mtrl_motion_ and mtrl_picker_ names. As everywhere
     * here, they are ordinary int fields whose only tie is shared spelling. Removing one would not
     * renumber the others in compiled readers, which keep the numbers they were built with.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a0303;
    public static final int mtrl_calendar_days_of_week = 0x7f0a0304;
    public static final int mtrl_calendar_frame = 0x7f0a0305;
    public static final int mtrl_calendar_main_pane = 0x7f0a0306;
    public static final int mtrl_calendar_months = 0x7f0a0307;
    public static final int mtrl_calendar_selection_frame = 0x7f0a0308;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a0309;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a030a;
    public static final int mtrl_card_checked_layer_id = 0x7f0a030b;
    public static final int mtrl_child_content_container = 0x7f0a030c;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a030d;
    public static final int mtrl_motion_snapshot_view = 0x7f0a030e;
    public static final int mtrl_picker_fullscreen = 0x7f0a030f;
    public static final int mtrl_picker_header = 0x7f0a0310;
    public static final int mtrl_picker_header_selection_text = 0x7f0a0311;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a0312;
    public static final int mtrl_picker_header_toggle = 0x7f0a0313;
    public static final int mtrl_picker_text_input_date = 0x7f0a0314;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a0315;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a0316;
    public static final int mtrl_picker_title_text = 0x7f0a0317;
    public static final int multiply = 0x7f0a0318;
    public static final int musicCb = 0x7f0a0319;
    public static final int musicLayout = 0x7f0a031a;
    public static final int name = 0x7f0a031b;
    public static final int navigation_header_container = 0x7f0a031c;
    public static final int nb_bt_submit = 0x7f0a031d;
    public static final int nb_image_bt_next = 0x7f0a031e;
    public static final int nb_image_bt_previous = 0x7f0a031f;
    public static final int neutral_button = 0x7f0a0320;
    public static final int never = 0x7f0a0321;
    public static final int newTicketBtn = 0x7f0a0322;
    public static final int noExit = 0x7f0a0323;
    public static final int noMoneyError = 0x7f0a0324;
    public static final int noNotificationLayout = 0x7f0a0325;
    public static final int noScroll = 0x7f0a0326;
    public static final int noTicketsLayout = 0x7f0a0327;
    public static final int no_filters_result_layout = 0x7f0a0328;
    public static final int no_message_view = 0x7f0a0329;
    public static final int none = 0x7f0a032a;
    public static final int normal = 0x7f0a032b;
    public static final int notifBtnLyt = 0x7f0a032c;
    public static final int notifTV = 0x7f0a032d;
    public static final int notificationText = 0x7f0a032e;
    public static final int notificationTextLastMove = 0x7f0a032f;
    public static final int notification_background = 0x7f0a0330;
    public static final int notification_main_column = 0x7f0a0331;
    public static final int notification_main_column_container = 0x7f0a0332;
    public static final int nowrap = 0x7f0a0333;
    public static final int nudgeIndicators = 0x7f0a0334;
    public static final int numberEditText = 0x7f0a0335;
    public static final int numberTextInputLayout = 0x7f0a0336;
    public static final int off = 0x7f0a0337;
    public static final int okView = 0x7f0a0338;
    public static final int okayBtn = 0x7f0a0339;
    public static final int on = 0x7f0a033a;
    public static final int onAttachStateChangeListener = 0x7f0a033b;
    public static final int onDateChanged = 0x7f0a033c;
    public static final int onePlayer1Button = 0x7f0a033d;
    public static final int onePlayer2Button = 0x7f0a033e;
    public static final int onePlayer3Button = 0x7f0a033f;
    public static final int onePlayer4Button = 0x7f0a0340;
    public static final int openBtn = 0x7f0a0341;
    public static final int openTicketLink = 0x7f0a0342;
    public static final int open_graph = 0x7f0a0343;
    public static final int optionLayout = 0x7f0a0344;
    /**
     * option_1 to option_4 are 0x0345 to 0x0348, so option_k is 0x7f0a0344 + k; 0x0344 itself is
     * optionLayout. The capital L in optionLayout sorts before the underscore, which is why the
     * layout constant falls just below the numbered options.
     */
    public static final int option_1 = 0x7f0a0345;
    public static final int option_2 = 0x7f0a0346;
    public static final int option_3 = 0x7f0a0347;
    public static final int option_4 = 0x7f0a0348;
    public static final int orImageView = 0x7f0a0349;
    /**
     * otpET (0x034b), otpError (0x034c) and otpEt (0x034d) shows case-only variants split by
     * another name: capital E then T sorts before capital E then r, which sorts before capital E
     * then lowercase t. otpET and otpEt are two different IDs two apart, and an edit that changes
     * one letter's case moves the reference to the other.
     */
    public static final int orderIdTV = 0x7f0a034a;
    public static final int otpET = 0x7f0a034b;
    public static final int otpError = 0x7f0a034c;
    public static final int otpEt = 0x7f0a034d;
    public static final int otpHelper = 0x7f0a034e;
    public static final int otpInfo = 0x7f0a034f;
    public static final int outSkipTooltip = 0x7f0a0350;
    public static final int outgoing = 0x7f0a0351;
    public static final int outline = 0x7f0a0352;
    public static final int overshoot = 0x7f0a0353;
    public static final int packed = 0x7f0a0354;
    public static final int page = 0x7f0a0355;
    public static final int parallax = 0x7f0a0356;
    public static final int parent = 0x7f0a0357;
    public static final int parentLayout = 0x7f0a0358;
    public static final int parentPanel = 0x7f0a0359;
    public static final int parent_matrix = 0x7f0a035a;
    public static final int password_toggle = 0x7f0a035b;
    public static final int paymentModeTv = 0x7f0a035c;
    public static final int payment_mode = 0x7f0a035d;
    public static final int paytmNumberLayout = 0x7f0a035e;
    public static final int peekHeight = 0x7f0a035f;
    public static final int percent = 0x7f0a0360;
    public static final int phoneBtn = 0x7f0a0361;
    public static final int pictureImageView = 0x7f0a0362;
    public static final int pin = 0x7f0a0363;
    public static final int planEarnImageTop = 0x7f0a0364;
    public static final int playBtn = 0x7f0a0365;
    public static final int playOnlineLayout = 0x7f0a0366;
    public static final int playTopLeftBoxLayout = 0x7f0a0367;
    public static final int play_btn_text = 0x7f0a0368;
    public static final int playearnLayout = 0x7f0a0369;
    /**
     * player1Lyt to player4Lyt are 0x036a to 0x036d, so player n is 0x7f0a0369 + n; n = 4 gives
     * 0x7f0a036d. Next comes playerAmountLyt at 0x036e, so the formula gives a different constant
     * for n = 5.
     */
    public static final int player1Lyt = 0x7f0a036a;
    public static final int player2Lyt = 0x7f0a036b;
    public static final int player3Lyt = 0x7f0a036c;
    public static final int player4Lyt = 0x7f0a036d;
    public static final int playerAmountLyt = 0x7f0a036e;
    public static final int playerBottomLeftBoxLayout = 0x7f0a036f;
    /**
     * playerBottomLeftBoxLayout, Points and Progress take 0x036f to 0x0371, and the BottomRight
     * three take 0x0372 to 0x0374. Then playerCount at 0x0375 sorts in before playerTopLeftPoints
     * (0x0376). The bottom-corner sets are three wide, and the top corners start after an
     * unrelated name.
     */
    public static final int playerBottomLeftPoints = 0x7f0a0370;
    public static final int playerBottomLeftProgress = 0x7f0a0371;
    public static final int playerBottomRightBoxLayout = 0x7f0a0372;
    public static final int playerBottomRightPoints = 0x7f0a0373;
    public static final int playerBottomRightProgress = 0x7f0a0374;
    public static final int playerCount = 0x7f0a0375;
    public static final int playerTopLeftPoints = 0x7f0a0376;
    public static final int playerTopLeftProgress = 0x7f0a0377;
    public static final int playerTopRightBoxLayout = 0x7f0a0378;
    public static final int playerTopRightPoints = 0x7f0a0379;
    public static final int playerTopRightProgress = 0x7f0a037a;
    public static final int playersRadioGroup = 0x7f0a037b;
    public static final int playersTxt = 0x7f0a037c;
    public static final int playersView = 0x7f0a037d;
    public static final int point2XAnimation = 0x7f0a037e;
    public static final int popIn = 0x7f0a037f;
    public static final int prgAvatar = 0x7f0a0380;
    /**
     * prgBottomLeftUser (0x0381) and prgBottomRightUser (0x0382) are split from prgTopLeftUser
     * (0x0384) and prgTopRightUser (0x0385) by prgImageProgress at 0x0383. So the four corner IDs
     * cannot be reached by adding 0 to 3 to one base, unlike the ivDice-style blocks.
     */
    public static final int prgBottomLeftUser = 0x7f0a0381;
    public static final int prgBottomRightUser = 0x7f0a0382;
    public static final int prgImageProgress = 0x7f0a0383;
    public static final int prgTopLeftUser = 0x7f0a0384;
    public static final int prgTopRightUser = 0x7f0a0385;
    public static final int priceDistributionBaseText = 0x7f0a0386;
    public static final int priceDistributionLink = 0x7f0a0387;
    public static final int price_linear = 0x7f0a0388;
    public static final int privacy = 0x7f0a0389;
    /**
     * prize1 to prize4 are 0x038a to 0x038d, so prize n is 0x7f0a0389 + n. The related
     * prizeDistributionText at 0x038f and prize_distribution_text at 0x0392 are separate constants
     * three apart, split by the case and underscore rules like the other near-duplicate pairs.
     */
    public static final int prize1 = 0x7f0a038a;
    public static final int prize2 = 0x7f0a038b;
    public static final int prize3 = 0x7f0a038c;
    public static final int prize4 = 0x7f0a038d;
    public static final int prizeDistributionLyt = 0x7f0a038e;
    public static final int prizeDistributionText = 0x7f0a038f;
    public static final int prizeHeader = 0x7f0a0390;
    public static final int prizeSmallIv = 0x7f0a0391;
    public static final int prize_distribution_text = 0x7f0a0392;
    public static final int prize_pot_layout = 0x7f0a0393;
    public static final int prize_pot_text = 0x7f0a0394;
    public static final int prizesDynamicLyt = 0x7f0a0395;
    public static final int proceedButton = 0x7f0a0396;
    public static final int progressBar = 0x7f0a0397;
    public static final int progressContainer = 0x7f0a0398;
    public static final int progressLayout = 0x7f0a0399;
    public static final int progressTextView = 0x7f0a039a;
    public static final int progressWheel = 0x7f0a039b;
    /**
     * progressBar (0x0397) and progress_bar (0x039c) are five apart. progressContainer,
     * progressLayout, progressTextView and progressWheel take the values between them, since every
     * camel-case progress name sorts ahead of the underscored ones. Both forms are valid and
     * different; a caller must use the one that matches what it expects.
     */
    public static final int progress_bar = 0x7f0a039c;
    public static final int progress_circular = 0x7f0a039d;
    public static final int progress_dialog = 0x7f0a039e;
    public static final int progress_horizontal = 0x7f0a039f;
    public static final int progress_layout = 0x7f0a03a0;
    public static final int progress_text = 0x7f0a03a1;
    public static final int progress_web_view = 0x7f0a03a2;
    public static final int promoImageView = 0x7f0a03a3;
    public static final int queryLayout = 0x7f0a03a4;
    public static final int quickDynamicLayout = 0x7f0a03a5;
    public static final int quickLogo = 0x7f0a03a6;
    public static final int quickLyt = 0x7f0a03a7;
    public static final int quickName = 0x7f0a03a8;
    public static final int radio = 0x7f0a03a9;
    public static final int radioGroup = 0x7f0a03aa;
    public static final int radioGroupRoom = 0x7f0a03ab;
    public static final int radioRead = 0x7f0a03ac;
    public static final int radioUnread = 0x7f0a03ad;
    public static final int raiseTime = 0x7f0a03ae;
    public static final int raisedTime = 0x7f0a03af;
    /**
     * rank1 to rank4 alternate with their Layout names, so rank N is 0x7f0a03ae + 2N and
     * rankNLayout is 0x7f0a03af + 2N. For N = 3 that gives 0x03b4 and 0x03b5, and N = 4 gives
     * 0x03b6 and 0x03b7, matching the table. A step of two, not one, separates consecutive ranks.
     */
    public static final int rank1 = 0x7f0a03b0;
    public static final int rank1Layout = 0x7f0a03b1;
    public static final int rank2 = 0x7f0a03b2;
    public static final int rank2Layout = 0x7f0a03b3;
    public static final int rank3 = 0x7f0a03b4;
    public static final int rank3Layout = 0x7f0a03b5;
    public static final int rank4 = 0x7f0a03b6;
    public static final int rank4Layout = 0x7f0a03b7;
    public static final int read_circle = 0x7f0a03b8;
    /**
     * recyclerView (0x03b9) and recycler_view (0x03ba) are adjacent, distinct constants.
     * redeemCode follows at 0x03bb, so the stem ends on the underscored form, as the case and
     * underscore rules predict.
     */
    public static final int recyclerView = 0x7f0a03b9;
    public static final int recycler_view = 0x7f0a03ba;
    public static final int redeemCode = 0x7f0a03bb;
    public static final int redeemCodeBtn = 0x7f0a03bc;
    public static final int redeem_referral = 0x7f0a03bd;
    public static final int referAndEarnLyt = 0x7f0a03be;
    public static final int referBtn = 0x7f0a03bf;
    public static final int referEarnImageTop = 0x7f0a03c0;
    public static final int referMoneyBtn = 0x7f0a03c1;
    public static final int referralCodeTextView = 0x7f0a03c2;
    public static final int referralLayout = 0x7f0a03c3;
    public static final int referral_code = 0x7f0a03c4;
    public static final int referral_code_layout = 0x7f0a03c5;
    public static final int referral_policy = 0x7f0a03c6;
    public static final int referral_text = 0x7f0a03c7;
    public static final int registerBtn = 0x7f0a03c8;
    public static final int remember_cb = 0x7f0a03c9;
    public static final int removeCoupon = 0x7f0a03ca;
    public static final int responseTime = 0x7f0a03cb;
    public static final int restart = 0x7f0a03cc;
    public static final int reverse = 0x7f0a03cd;
    public static final int rh_bt_submit = 0x7f0a03ce;
    public static final int right = 0x7f0a03cf;
    public static final int right_guideline = 0x7f0a03d0;
    public static final int right_guideline_2 = 0x7f0a03d1;
    public static final int right_icon = 0x7f0a03d2;
    public static final int right_overlay = 0x7f0a03d3;
    public static final int right_side = 0x7f0a03d4;
    public static final int rngLayout = 0x7f0a03d5;
    /**
     * The five roboto constants run Bold, Italic, Light, Medium, Regular at 0x03d6 to 0x03da, by
     * their capitalised suffixes. Their values encode only that order; nothing numeric ties a
     * suffix to a weight or style.
     */
    public static final int robotoBold = 0x7f0a03d6;
    public static final int robotoItalic = 0x7f0a03d7;
    public static final int robotoLight = 0x7f0a03d8;
    public static final int robotoMedium = 0x7f0a03d9;
    public static final int robotoRegular = 0x7f0a03da;
    public static final int rootLayout = 0x7f0a03db;
    public static final int rotateLeft = 0x7f0a03dc;
    public static final int rotateRight = 0x7f0a03dd;
    public static final int round = 0x7f0a03de;
    public static final int rounded = 0x7f0a03df;
    public static final int row = 0x7f0a03e0;
    public static final int row_index_key = 0x7f0a03e1;
    public static final int row_reverse = 0x7f0a03e2;
    public static final int rupeeSymbolExpert = 0x7f0a03e3;
    public static final int rupeeSymbolPrizeDist = 0x7f0a03e4;
    public static final int rupeeSymbolWallet = 0x7f0a03e5;
    public static final int save = 0x7f0a03e6;
    public static final int saveCardCB = 0x7f0a03e7;
    public static final int saveQueryBtn = 0x7f0a03e8;
    public static final int save_non_transition_alpha = 0x7f0a03e9;
    public static final int save_overlay_view = 0x7f0a03ea;
    public static final int savedCardDivider = 0x7f0a03eb;
    public static final int savedCardsLayout = 0x7f0a03ec;
    public static final int scale = 0x7f0a03ed;
    /**
     * score1 to score4 are 0x03ee to 0x03f1, then the scoreLayout corner block follows directly at
     * 0x03f2 to 0x03f5 in the BottomLeft, BottomRight, TopLeft, TopRight order. The eight values
     * are contiguous, but they form two sets: stepping past score4 reaches scoreLayoutBottomLeft,
     * not a fifth score.
     */
    public static final int score1 = 0x7f0a03ee;
    public static final int score2 = 0x7f0a03ef;
    public static final int score3 = 0x7f0a03f0;
    public static final int score4 = 0x7f0a03f1;
    public static final int scoreLayoutBottomLeft = 0x7f0a03f2;
    public static final int scoreLayoutBottomRight = 0x7f0a03f3;
    public static final int scoreLayoutTopLeft = 0x7f0a03f4;
    public static final int scoreLayoutTopRight = 0x7f0a03f5;
    public static final int screen = 0x7f0a03f6;
    public static final int scroll = 0x7f0a03f7;
    public static final int scrollIndicatorDown = 0x7f0a03f8;
    public static final int scrollIndicatorUp = 0x7f0a03f9;
    public static final int scrollView = 0x7f0a03fa;
    public static final int scrollable = 0x7f0a03fb;
    public static final int search_badge = 0x7f0a03fc;
    public static final int search_bar = 0x7f0a03fd;
    public static final int search_button = 0x7f0a03fe;
    public static final int search_close_btn = 0x7f0a03ff;
    public static final int search_edit_frame = 0x7f0a0400;
    public static final int search_go_btn = 0x7f0a0401;
    public static final int search_mag_icon = 0x7f0a0402;
    public static final int search_plate = 0x7f0a0403;
    public static final int search_src_text = 0x7f0a0404;
    public static final int search_voice_btn = 0x7f0a0405;
    public static final int secondSkipTooltip = 0x7f0a0406;
    public static final int selectDocumentTextView = 0x7f0a0407;
    public static final int select_dialog_listview = 0x7f0a0408;
    public static final int selected = 0x7f0a0409;
    public static final int selectedDocumentTextView = 0x7f0a040a;
    public static final int selectedIcon = 0x7f0a040b;
    public static final int selected_dot = 0x7f0a040c;
    public static final int selected_icon_1 = 0x7f0a040d;
    public static final int selected_icon_2 = 0x7f0a040e;
    public static final int selected_icon_3 = 0x7f0a040f;
    public static final int sendWhatsappVideo = 0x7f0a0410;
    public static final int settingItemLyt = 0x7f0a0411;
    public static final int shake = 0x7f0a0412;
    public static final int shareCode = 0x7f0a0413;
    public static final int shareCodeWhatsapp = 0x7f0a0414;
    public static final int shareOptionsLayout = 0x7f0a0415;
    public static final int shareSuccessText = 0x7f0a0416;
    public static final int share_btn = 0x7f0a0417;
    public static final int share_image = 0x7f0a0418;
    public static final int share_text = 0x7f0a0419;
    public static final int share_whats_app_btn = 0x7f0a041a;
    public static final int shortcut = 0x7f0a041b;
    public static final int showCustom = 0x7f0a041c;
    public static final int showHome = 0x7f0a041d;
    public static final int showTitle = 0x7f0a041e;
    public static final int signupMessage = 0x7f0a041f;
    public static final int simple_message_frame_layout = 0x7f0a0420;
    public static final int simple_message_relative_layout = 0x7f0a0421;
    public static final int simple_progress_frame_layout = 0x7f0a0422;
    public static final int skipCollapsed = 0x7f0a0423;
    /**
     * skipInfoBottomLeft to skipInfoTopRight are 0x0424 to 0x0427, using the same corner offsets 0
     * to 3 from the base. skipTooltipLayout comes right after at 0x0428. So there are exactly four
     * corner values here, and a fifth step leaves the set.
     */
    public static final int skipInfoBottomLeft = 0x7f0a0424;
    public static final int skipInfoBottomRight = 0x7f0a0425;
    public static final int skipInfoTopLeft = 0x7f0a0426;
    public static final int skipInfoTopRight = 0x7f0a0427;
    public static final int skipTooltipLayout = 0x7f0a0428;
    public static final int skippedImgView = 0x7f0a0429;
    public static final int slide = 0x7f0a042a;
    public static final int sliderDots = 0x7f0a042b;
    public static final int smallLabel = 0x7f0a042c;
    public static final int snackbar_action = 0x7f0a042d;
    public static final int snackbar_text = 0x7f0a042e;
    public static final int snap = 0x7f0a042f;
    public static final int snapMargins = 0x7f0a0430;
    public static final int software = 0x7f0a0431;
    public static final int soundCb = 0x7f0a0432;
    public static final int soundLayout = 0x7f0a0433;
    public static final int space_around = 0x7f0a0434;
    public static final int space_between = 0x7f0a0435;
    public static final int space_evenly = 0x7f0a0436;
    public static final int spacer = 0x7f0a0437;
    public static final int spinner = 0x7f0a0438;
    public static final int split_action_bar = 0x7f0a0439;
    public static final int spread = 0x7f0a043a;
    public static final int spread_inside = 0x7f0a043b;
    public static final int squareImageView = 0x7f0a043c;
    public static final int squareProgressBar1 = 0x7f0a043d;
    public static final int square_media_image = 0x7f0a043e;
    public static final int src_atop = 0x7f0a043f;
    public static final int src_in = 0x7f0a0440;
    public static final int src_over = 0x7f0a0441;
    public static final int standard = 0x7f0a0442;
    public static final int start = 0x7f0a0443;
    public static final int state_spinner = 0x7f0a0444;
    public static final int staticText = 0x7f0a0445;
    public static final int statusIcon = 0x7f0a0446;
    public static final int statusSubTitle = 0x7f0a0447;
    public static final int statusTitle = 0x7f0a0448;
    public static final int status_bar_latest_event_content = 0x7f0a0449;
    public static final int stretch = 0x7f0a044a;
    public static final int stringInfoTextView = 0x7f0a044b;
    public static final int stringTextView = 0x7f0a044c;
    public static final int subTopicText = 0x7f0a044d;
    public static final int sub_bottom_guideline = 0x7f0a044e;
    public static final int sub_top_guideline = 0x7f0a044f;
    public static final int submenuarrow = 0x7f0a0450;
    public static final int submitBtn = 0x7f0a0451;
    public static final int submit_area = 0x7f0a0452;
    public static final int success_frame = 0x7f0a0453;
    public static final int success_layout = 0x7f0a0454;
    public static final int success_logo = 0x7f0a0455;
    public static final int success_text = 0x7f0a0456;
    public static final int success_tick = 0x7f0a0457;
    public static final int tabMode = 0x7f0a0458;
    public static final int tab_layout = 0x7f0a0459;
    public static final int tableCode = 0x7f0a045a;
    public static final int tableCodeText = 0x7f0a045b;
    /**
     * The eight tag_ constants take 0x045c to 0x0463. Like every value here, each is a positive
     * int with top byte 0x7f, so none coincides with 0 or with View.NO_ID (-1). Android's
     * View.setTag(int, Object) rejects keys whose top byte is 0 or 1, and that byte is 0x7f for
     * every value in this table.
     */
    public static final int tag_accessibility_actions = 0x7f0a045c;
    public static final int tag_accessibility_clickable_spans = 0x7f0a045d;
    public static final int tag_accessibility_heading = 0x7f0a045e;
    public static final int tag_accessibility_pane_title = 0x7f0a045f;
    public static final int tag_screen_reader_focusable = 0x7f0a0460;
    public static final int tag_transition_group = 0x7f0a0461;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0462;
    public static final int tag_unhandled_key_listeners = 0x7f0a0463;
    public static final int template_layout = 0x7f0a0464;
    public static final int terms = 0x7f0a0465;
    public static final int test_checkbox_android_button_tint = 0x7f0a0466;
    public static final int test_checkbox_app_button_tint = 0x7f0a0467;
    public static final int test_radiobutton_android_button_tint = 0x7f0a0468;
    public static final int test_radiobutton_app_button_tint = 0x7f0a0469;
    /**
     * text (0x046a) and text2 (0x046b) are adjacent, but textEnd, textName and the spacer names
     * intervene before textView. The unsuffixed text stands in the slot a text1 would need, which
     * makes the numbering of the pair look one-based when it is not.
     */
    public static final int text = 0x7f0a046a;
    public static final int text2 = 0x7f0a046b;
    public static final int textEnd = 0x7f0a046c;
    public static final int textName = 0x7f0a046d;
    public static final int textSpacerNoButtons = 0x7f0a046e;
    public static final int textSpacerNoTitle = 0x7f0a046f;
    public static final int textStart = 0x7f0a0470;
    /**
     * textView (0x0471), textView2, textView3 and textView5 (0x0474) are consecutive values even
     * though the suffix skips 4. So the suffix is not an offset: textView5 is 0x0471 + 3. Code
     * must refer to each by name rather than compute it from the number in the name.
     */
    public static final int textView = 0x7f0a0471;
    public static final int textView2 = 0x7f0a0472;
    public static final int textView3 = 0x7f0a0473;
    public static final int textView5 = 0x7f0a0474;
    public static final int textWatcher = 0x7f0a0475;
    public static final int text_animation_amount = 0x7f0a0476;
    public static final int text_check = 0x7f0a0477;
    public static final int text_input_end_icon = 0x7f0a0478;
    public static final int text_input_start_icon = 0x7f0a0479;
    public static final int textinput_counter = 0x7f0a047a;
    public static final int textinput_error = 0x7f0a047b;
    public static final int textinput_helper_text = 0x7f0a047c;
    public static final int textinput_placeholder = 0x7f0a047d;
    public static final int textinput_prefix_text = 0x7f0a047e;
    public static final int textinput_suffix_text = 0x7f0a047f;
    public static final int threePlayer1Button = 0x7f0a0480;
    public static final int threePlayer2Button = 0x7f0a0481;
    public static final int threePlayer3Button = 0x7f0a0482;
    public static final int threePlayer4Button = 0x7f0a0483;
    public static final int threePlayerRbtn = 0x7f0a0484;
    public static final int tiUserBankLyt = 0x7f0a0485;
    public static final int tickerDashboard = 0x7f0a0486;
    public static final int ticketClosed = 0x7f0a0487;
    public static final int ticketClosedLayout = 0x7f0a0488;
    public static final int ticketClosingText = 0x7f0a0489;
    public static final int ticketCommentsList = 0x7f0a048a;
    public static final int ticketHeading = 0x7f0a048b;
    public static final int ticketId = 0x7f0a048c;
    public static final int ticketQueryEt = 0x7f0a048d;
    public static final int ticketStatus = 0x7f0a048e;
    public static final int ticketStatusLyt = 0x7f0a048f;
    public static final int ticketText = 0x7f0a0490;
    public static final int ticketsLayout = 0x7f0a0491;
    public static final int time = 0x7f0a0492;
    /**
     * The timeBank camel-case names span 0x0493 to 0x049c, ten entries from timeBankClockImage to
     * timeBankToolTipTextView. time_bank_layout_container and time_bank_text come later at 0x049f
     * and 0x04a0. timeBankText (0x0496) and time_bank_text (0x04a0) are therefore ten apart and
     * not interchangeable.
     */
    public static final int timeBankClockImage = 0x7f0a0493;
    public static final int timeBankContainer = 0x7f0a0494;
    public static final int timeBankSkipButton = 0x7f0a0495;
    public static final int timeBankText = 0x7f0a0496;
    public static final int timeBankTimeText = 0x7f0a0497;
    public static final int timeBankTipCloseButton = 0x7f0a0498;
    public static final int timeBankTipLayout = 0x7f0a0499;
    public static final int timeBankToolTipBG = 0x7f0a049a;
    public static final int timeBankToolTipOtherTextView = 0x7f0a049b;
    public static final int timeBankToolTipTextView = 0x7f0a049c;
    public static final int timeText = 0x7f0a049d;
    public static final int timeTextView = 0x7f0a049e;
    public static final int time_bank_layout_container = 0x7f0a049f;
    public static final int time_bank_text = 0x7f0a04a0;
    public static final int timer_background = 0x7f0a04a1;
    public static final int timer_layout = 0x7f0a04a2;
    public static final int timer_text = 0x7f0a04a3;
    public static final int timestamp = 0x7f0a04a4;
    public static final int timestamp_linear_layout = 0x7f0a04a5;
    public static final int timestamp_relative_layout = 0x7f0a04a6;
    /**
     * title (0x04a7), titleText (0x04a9) and title_text (0x04ac) are three separate IDs.
     * titleDividerNoCustom sorts between the first two, and titleToolbar and title_template sit
     * between the last two. Each spelling is its own number.
     */
    public static final int title = 0x7f0a04a7;
    public static final int titleDividerNoCustom = 0x7f0a04a8;
    public static final int titleText = 0x7f0a04a9;
    public static final int titleToolbar = 0x7f0a04aa;
    public static final int title_template = 0x7f0a04ab;
    public static final int title_text = 0x7f0a04ac;
    public static final int title_underline = 0x7f0a04ad;
    public static final int tnc = 0x7f0a04ae;
    public static final int tncTextView = 0x7f0a04af;
    public static final int toggleButton = 0x7f0a04b0;
    public static final int toolTipBG = 0x7f0a04b1;
    public static final int toolbar = 0x7f0a04b2;
    public static final int toolbar_layout = 0x7f0a04b3;
    public static final int top = 0x7f0a04b4;
    public static final int topHeader = 0x7f0a04b5;
    public static final int topHeading = 0x7f0a04b6;
    public static final int topHeadingCreateRoom = 0x7f0a04b7;
    public static final int topHeadingJoinRoom = 0x7f0a04b8;
    public static final int topLabel = 0x7f0a04b9;
    public static final int topLayout = 0x7f0a04ba;
    public static final int topLeftMoverText = 0x7f0a04bb;
    public static final int topPanel = 0x7f0a04bc;
    public static final int topRankerLayout = 0x7f0a04bd;
    public static final int topRightMoverText = 0x7f0a04be;
    public static final int top_back = 0x7f0a04bf;
    public static final int top_flag = 0x7f0a04c0;
    public static final int top_flag_constrained = 0x7f0a04c1;
    public static final int top_flag_constrained_small = 0x7f0a04c2;
    public static final int top_guideline = 0x7f0a04c3;
    public static final int topicText = 0x7f0a04c4;
    public static final int topicsLayout = 0x7f0a04c5;
    public static final int totalBalanceAmountText = 0x7f0a04c6;
    public static final int totalBalanceTxt = 0x7f0a04c7;
    public static final int touch_outside = 0x7f0a04c8;
    public static final int tournament_image_card = 0x7f0a04c9;
    public static final int tournament_name = 0x7f0a04ca;
    public static final int tranparentOverlay = 0x7f0a04cb;
    public static final int transactionItem = 0x7f0a04cc;
    public static final int transactionText = 0x7f0a04cd;
    public static final int transactionsLyt = 0x7f0a04ce;
    public static final int transactionsLyt2 = 0x7f0a04cf;
    public static final int transactionsRecyclerView = 0x7f0a04d0;
    public static final int transition_current_scene = 0x7f0a04d1;
    public static final int transition_layout_save = 0x7f0a04d2;
    public static final int transition_position = 0x7f0a04d3;
    public static final int transition_scene_layoutid_cache = 0x7f0a04d4;
    public static final int transition_transform = 0x7f0a04d5;
    public static final int tryAgainBtn = 0x7f0a04d6;
    /**
     * tvBottomLeftDiceNumber (0x04d7) and tvBottomRightDiceNumber (0x04d9) are split by
     * tvBottomNotifier at 0x04d8. tvTopLeftDiceNumber and tvTopRightDiceNumber come at 0x04e6 and
     * 0x04e7, because the tvD, tvG and tvM names through tvTitleRate11 sort between Bottom and
     * Top. The four dice-number IDs are thus spread over three places.
     */
    public static final int tvBottomLeftDiceNumber = 0x7f0a04d7;
    public static final int tvBottomNotifier = 0x7f0a04d8;
    public static final int tvBottomRightDiceNumber = 0x7f0a04d9;
    public static final int tvDesc = 0x7f0a04da;
    public static final int tvDialogTitle = 0x7f0a04db;
    public static final int tvGameLostalue = 0x7f0a04dc;
    public static final int tvGameWonValue = 0x7f0a04dd;
    public static final int tvMove = 0x7f0a04de;
    public static final int tvNoData = 0x7f0a04df;
    public static final int tvNote = 0x7f0a04e0;
    public static final int tvNotificationCount = 0x7f0a04e1;
    public static final int tvRupeeSymbol = 0x7f0a04e2;
    public static final int tvTime = 0x7f0a04e3;
    public static final int tvTitleInvite = 0x7f0a04e4;
    public static final int tvTitleRate11 = 0x7f0a04e5;
    public static final int tvTopLeftDiceNumber = 0x7f0a04e6;
    public static final int tvTopRightDiceNumber = 0x7f0a04e7;
    public static final int tvUserBank = 0x7f0a04e8;
    public static final int tvUserChips = 0x7f0a04e9;
    public static final int tvUserEmail = 0x7f0a04ea;
    public static final int tvUserKYC = 0x7f0a04eb;
    public static final int tvUserName = 0x7f0a04ec;
    /**
     * tvUserNameBottomLeft to tvUserNameTopRight are 0x04ed to 0x04f0 and follow the plain
     * tvUserName at 0x04ec, so the bare name sits just below the corner block. tvUserPhone at
     * 0x04f1 closes the run. The usual corner offsets 0 to 3 hold from base 0x04ed.
     */
    public static final int tvUserNameBottomLeft = 0x7f0a04ed;
    public static final int tvUserNameBottomRight = 0x7f0a04ee;
    public static final int tvUserNameTopLeft = 0x7f0a04ef;
    public static final int tvUserNameTopRight = 0x7f0a04f0;
    public static final int tvUserPhone = 0x7f0a04f1;
    /**
     * tv_RedirectUrls at 0x04f2 is the first tv_ constant because a capital R (82) sorts below
     * every lowercase letter; tv_acsUrl follows at 0x04f3. Every tvX name comes before the tv_
     * names, since capital letters sort below the underscore, so the two families form two
     * separate blocks.
     */
    public static final int tv_RedirectUrls = 0x7f0a04f2;
    public static final int tv_acsUrl = 0x7f0a04f3;
    /**
     * tv_acsUrl (0x04f3), tv_acsUrlLoaded (0x04f4) and tv_acsUrlRequested (0x04f5) follow the
     * shorter-first rule, then capital L (76) before capital R (82). The three values are
     * consecutive and no other name sorts between them.
     */
    public static final int tv_acsUrlLoaded = 0x7f0a04f4;
    public static final int tv_acsUrlRequested = 0x7f0a04f5;
    public static final int tv_appName = 0x7f0a04f6;
    public static final int tv_appVersion = 0x7f0a04f7;
    public static final int tv_button_invoice = 0x7f0a04f8;
    public static final int tv_button_support = 0x7f0a04f9;
    public static final int tv_cardIssuer = 0x7f0a04fa;
    public static final int tv_cardType = 0x7f0a04fb;
    public static final int tv_coin_text = 0x7f0a04fc;
    public static final int tv_date = 0x7f0a04fd;
    public static final int tv_date_header = 0x7f0a04fe;
    public static final int tv_detection_status = 0x7f0a04ff;
    public static final int tv_enter_otp_label = 0x7f0a0500;
    public static final int tv_filter = 0x7f0a0501;
    public static final int tv_header_filters = 0x7f0a0502;
    public static final int tv_info_popup = 0x7f0a0503;
    public static final int tv_isAssistEnable = 0x7f0a0504;
    public static final int tv_isAssistPopped = 0x7f0a0505;
    public static final int tv_isSMSRead = 0x7f0a0506;
    public static final int tv_isSubmitted = 0x7f0a0507;
    public static final int tv_key = 0x7f0a0508;
    public static final int tv_kyc_header = 0x7f0a0509;
    public static final int tv_kyc_message = 0x7f0a050a;
    public static final int tv_mid = 0x7f0a050b;
    public static final int tv_month = 0x7f0a050c;
    public static final int tv_no_filters_result = 0x7f0a050d;
    public static final int tv_no_filters_result_header = 0x7f0a050e;
    public static final int tv_orderId = 0x7f0a050f;
    public static final int tv_otp = 0x7f0a0510;
    public static final int tv_radio_label = 0x7f0a0511;
    public static final int tv_sender = 0x7f0a0512;
    public static final int tv_smsPermission = 0x7f0a0513;
    public static final int tv_spots_left = 0x7f0a0514;
    public static final int tv_spots_total = 0x7f0a0515;
    public static final int tv_submit_otp_time = 0x7f0a0516;
    public static final int tv_success = 0x7f0a0517;
    public static final int tv_tap_to_pause = 0x7f0a0518;
    public static final int tv_time = 0x7f0a0519;
    public static final int tv_transaction_amount = 0x7f0a051a;
    public static final int tv_transaction_tag = 0x7f0a051b;
    public static final int tv_transaction_tag_2 = 0x7f0a051c;
    public static final int tv_transaction_tag_3 = 0x7f0a051d;
    public static final int tv_transaction_type = 0x7f0a051e;
    /**
     * tv_user_id_one (0x051f), tv_user_id_three (0x0520) and tv_user_id_two (0x0521) sort as
     * words, so the value for two ends up above the value for three. The spelled-out suffix is not
     * a counting order, and mapping one, two, three to increasing IDs would give the wrong ID for
     * both two and three.
     */
    public static final int tv_user_id_one = 0x7f0a051f;
    public static final int tv_user_id_three = 0x7f0a0520;
    public static final int tv_user_id_two = 0x7f0a0521;
    public static final int tv_value = 0x7f0a0522;
    public static final int tv_withdraw_header = 0x7f0a0523;
    /**
     * twoPlayer1Button to twoPlayer4Button are 0x0524 to 0x0527, and twoPlayerRbtn is 0x0528;
     * button k is 0x7f0a0523 + k. The same five-entry layout holds for threePlayer at 0x0480 to
     * 0x0484 and fourPlayer at 0x01b8 to 0x01bc, each from its own base.
     */
    public static final int twoPlayer1Button = 0x7f0a0524;
    public static final int twoPlayer2Button = 0x7f0a0525;
    public static final int twoPlayer3Button = 0x7f0a0526;
    public static final int twoPlayer4Button = 0x7f0a0527;
    public static final int twoPlayerRbtn = 0x7f0a0528;
    public static final int txtButton = 0x7f0a0529;
    public static final int txtSubtitle = 0x7f0a052a;
    public static final int txtTitle = 0x7f0a052b;
    public static final int txt_message = 0x7f0a052c;
    public static final int txt_purchased = 0x7f0a052d;
    public static final int unchecked = 0x7f0a052e;
    public static final int uniform = 0x7f0a052f;
    public static final int unknown = 0x7f0a0530;
    public static final int unlabeled = 0x7f0a0531;
    public static final int up = 0x7f0a0532;
    public static final int updateLayout = 0x7f0a0533;
    public static final int updateNameTextView = 0x7f0a0534;
    public static final int upiDynamicLayout = 0x7f0a0535;
    public static final int upiIdTextView = 0x7f0a0536;
    public static final int upiList = 0x7f0a0537;
    public static final int upiListItem = 0x7f0a0538;
    public static final int upi_description_text = 0x7f0a0539;
    public static final int upi_layout = 0x7f0a053a;
    public static final int upi_text_view = 0x7f0a053b;
    public static final int useLogo = 0x7f0a053c;
    /**
     * user1 to user4 are 0x053d to 0x0540, userName1 to userName4 are 0x0543 to 0x0546, and
     * userRing1 to userRing4 are 0x0549 to 0x054c. Player n maps to 0x7f0a053c + n, 0x7f0a0542 + n
     * and 0x7f0a0548 + n. The three bases are six apart, because userCrown, userImage,
     * userProfileImageLayout and userProfileRing sort into the gaps in pairs.
     */
    public static final int user1 = 0x7f0a053d;
    public static final int user2 = 0x7f0a053e;
    public static final int user3 = 0x7f0a053f;
    public static final int user4 = 0x7f0a0540;
    public static final int userCrown = 0x7f0a0541;
    public static final int userImage = 0x7f0a0542;
    public static final int userName1 = 0x7f0a0543;
    public static final int userName2 = 0x7f0a0544;
    public static final int userName3 = 0x7f0a0545;
    public static final int userName4 = 0x7f0a0546;
    public static final int userProfileImageLayout = 0x7f0a0547;
    public static final int userProfileRing = 0x7f0a0548;
    public static final int userRing1 = 0x7f0a0549;
    public static final int userRing2 = 0x7f0a054a;
    public static final int userRing3 = 0x7f0a054b;
    public static final int userRing4 = 0x7f0a054c;
    public static final int userWinnerTop = 0x7f0a054d;
    public static final int user_bank_layout = 0x7f0a054e;
    public static final int user_kyc_layout = 0x7f0a054f;
    public static final int user_toolbar = 0x7f0a0550;
    public static final int validityET = 0x7f0a0551;
    public static final int vertical = 0x7f0a0552;
    public static final int videoView = 0x7f0a0553;
    public static final int video_frame = 0x7f0a0554;
    public static final int view = 0x7f0a0555;
    public static final int viewAllExpandedButton = 0x7f0a0556;
    public static final int viewDarkBlue = 0x7f0a0557;
    /**
     * viewPager (0x0558) and view_pager (0x055b) are three apart, with viewSkyBlue and
     * view_offset_helper between them. They are distinct IDs, as with the other camel-case and
     * underscored pairs.
     */
    public static final int viewPager = 0x7f0a0558;
    public static final int viewSkyBlue = 0x7f0a0559;
    public static final int view_offset_helper = 0x7f0a055a;
    public static final int view_pager = 0x7f0a055b;
    public static final int visa_logo = 0x7f0a055c;
    public static final int visible = 0x7f0a055d;
    public static final int walletDynamicLayout = 0x7f0a055e;
    public static final int walletLogo = 0x7f0a055f;
    public static final int walletLyt = 0x7f0a0560;
    public static final int walletName = 0x7f0a0561;
    public static final int walletOptionsView = 0x7f0a0562;
    public static final int warning_frame = 0x7f0a0563;
    public static final int web_view_main = 0x7f0a0564;
    public static final int websiteButton = 0x7f0a0565;
    public static final int webview = 0x7f0a0566;
    public static final int whatsAppShare = 0x7f0a0567;
    public static final int wide = 0x7f0a0568;
    public static final int winner_count_rv = 0x7f0a0569;
    public static final int winningLytContainer = 0x7f0a056a;
    public static final int withText = 0x7f0a056b;
    public static final int withdrawButton = 0x7f0a056c;
    public static final int withdrawMoneyBtn = 0x7f0a056d;
    public static final int withinBounds = 0x7f0a056e;
    public static final int wrap = 0x7f0a056f;
    public static final int wrap_content = 0x7f0a0570;
    public static final int wrap_reverse = 0x7f0a0571;
    /**
     * x and y take the adjacent values 0x0572 and 0x0573, while z lands five places later at
     * 0x0578. yesExit, youRank, yourMovesLyt and youtubePlayerContainer sort between y and z.
     * youRank comes before yourMovesLyt because a capital R (82) sorts below a lowercase r (114).
     */
    public static final int x = 0x7f0a0572;
    public static final int y = 0x7f0a0573;
    public static final int yesExit = 0x7f0a0574;
    public static final int youRank = 0x7f0a0575;
    public static final int yourMovesLyt = 0x7f0a0576;
    public static final int youtubePlayerContainer = 0x7f0a0577;
    public static final int z = 0x7f0a0578;
    /**
     * The table ends here at 0x7f0a0579 = 2,131,363,193, lower half 0x0579 = 1401, so the counter
     * ran from 0 to 1401 for 1402 constants. Within the 0x7f0a upper half, 64,134 lower-half
     * values (0x057a to 0xffff) remain unused. The whole range stays 16,120,454 below
     * Integer.MAX_VALUE, so no value here comes near int overflow.
     */
    public static final int zero_corner_chip = 0x7f0a0579;
}
