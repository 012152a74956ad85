package com.jalriro.callerbook;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int shake = 0x7f01002f;
  }

  public static final class array {
    private array() {}

    public static int languages_array = 0x7f030000;
  }

  public static final class attr {
    private attr() {}

    public static int civ_border = 0x7f0400de;

    public static int civ_border_color = 0x7f0400df;

    public static int civ_border_width = 0x7f0400e0;

    public static int civ_shadow = 0x7f0400e1;

    public static int civ_shadow_color = 0x7f0400e2;

    public static int civ_shadow_radius = 0x7f0400e3;

    public static int cropAspectRatioX = 0x7f040169;

    public static int cropAspectRatioY = 0x7f04016a;

    public static int cropAutoZoomEnabled = 0x7f04016b;

    public static int cropBackgroundColor = 0x7f04016c;

    public static int cropBorderCornerColor = 0x7f04016d;

    public static int cropBorderCornerLength = 0x7f04016e;

    public static int cropBorderCornerOffset = 0x7f04016f;

    public static int cropBorderCornerThickness = 0x7f040170;

    public static int cropBorderLineColor = 0x7f040171;

    public static int cropBorderLineThickness = 0x7f040172;

    public static int cropFixAspectRatio = 0x7f040173;

    public static int cropFlipHorizontally = 0x7f040174;

    public static int cropFlipVertically = 0x7f040175;

    public static int cropGuidelines = 0x7f040176;

    public static int cropGuidelinesColor = 0x7f040177;

    public static int cropGuidelinesThickness = 0x7f040178;

    public static int cropInitialCropWindowPaddingRatio = 0x7f040179;

    public static int cropMaxCropResultHeightPX = 0x7f04017a;

    public static int cropMaxCropResultWidthPX = 0x7f04017b;

    public static int cropMaxZoom = 0x7f04017c;

    public static int cropMinCropResultHeightPX = 0x7f04017d;

    public static int cropMinCropResultWidthPX = 0x7f04017e;

    public static int cropMinCropWindowHeight = 0x7f04017f;

    public static int cropMinCropWindowWidth = 0x7f040180;

    public static int cropMultiTouchEnabled = 0x7f040181;

    public static int cropSaveBitmapToInstanceState = 0x7f040182;

    public static int cropScaleType = 0x7f040183;

    public static int cropShape = 0x7f040184;

    public static int cropShowCropOverlay = 0x7f040185;

    public static int cropShowProgressBar = 0x7f040186;

    public static int cropSnapRadius = 0x7f040187;

    public static int cropTouchRadius = 0x7f040188;
  }

  public static final class color {
    private color() {}

    public static int DarkGrey = 0x7f060000;

    public static int GreenColor = 0x7f060001;

    public static int abs__background_holo_dark = 0x7f06001b;

    public static int abs__background_holo_light = 0x7f06001c;

    public static int abs__bright_foreground_disabled_holo_dark = 0x7f06001d;

    public static int abs__bright_foreground_disabled_holo_light = 0x7f06001e;

    public static int abs__bright_foreground_holo_dark = 0x7f06001f;

    public static int abs__bright_foreground_holo_light = 0x7f060020;

    public static int abs__bright_foreground_inverse_holo_dark = 0x7f060021;

    public static int abs__bright_foreground_inverse_holo_light = 0x7f060022;

    public static int abs__holo_blue_light = 0x7f060023;

    public static int accepted_color = 0x7f060026;

    public static int actionbarBgColor = 0x7f060027;

    public static int actionbarTitleColor = 0x7f060028;

    public static int activities_bg = 0x7f060029;

    public static int album_title = 0x7f06002a;

    public static int alizarin_crimson = 0x7f06002b;

    public static int apple = 0x7f06002e;

    public static int bgColor = 0x7f060033;

    public static int bg_app = 0x7f060034;

    public static int bg_grid_item_title = 0x7f060035;

    public static int bg_grid_selector = 0x7f060036;

    public static int bg_header_separator = 0x7f060037;

    public static int bg_left_menu_list_selector = 0x7f060038;

    public static int bg_preview_activity = 0x7f060039;

    public static int bg_rooms_grid_cell = 0x7f06003a;

    public static int black = 0x7f06003b;

    public static int black_overlay = 0x7f06003c;

    public static int button_off = 0x7f060049;

    public static int button_on = 0x7f06004a;

    public static int caller_book_primary_green = 0x7f06004b;

    public static int caller_book_primary_green_dark = 0x7f06004c;

    public static int chat_info_color = 0x7f060051;

    public static int colorAccent = 0x7f060052;

    public static int colorBlueDark = 0x7f060053;

    public static int colorBlueLight = 0x7f060054;

    public static int colorGreyDark = 0x7f060055;

    public static int colorGreyLight = 0x7f060056;

    public static int colorGreyMedium = 0x7f060057;

    public static int colorPrimary = 0x7f060058;

    public static int colorPrimaryDark = 0x7f060059;

    public static int color_accent_pink = 0x7f06005a;

    public static int colorblack = 0x7f06005b;

    public static int com_facebook_blue = 0x7f06005c;

    public static int com_facebook_loginview_text_color = 0x7f06005d;

    public static int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f06005e;

    public static int com_facebook_usersettingsfragment_connected_text_color = 0x7f06005f;

    public static int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f060060;

    public static int common_action_bar_splitter = 0x7f060061;

    public static int common_signin_btn_dark_text_default = 0x7f06006d;

    public static int common_signin_btn_dark_text_disabled = 0x7f06006e;

    public static int common_signin_btn_dark_text_focused = 0x7f06006f;

    public static int common_signin_btn_dark_text_pressed = 0x7f060070;

    public static int common_signin_btn_default_background = 0x7f060071;

    public static int common_signin_btn_light_text_default = 0x7f060072;

    public static int common_signin_btn_light_text_disabled = 0x7f060073;

    public static int common_signin_btn_light_text_focused = 0x7f060074;

    public static int common_signin_btn_light_text_pressed = 0x7f060075;

    public static int conversations_list_row_newChats = 0x7f060076;

    public static int default_circle_indicator_fill_color = 0x7f060077;

    public static int default_circle_indicator_page_color = 0x7f060078;

    public static int default_circle_indicator_stroke_color = 0x7f060079;

    public static int default_line_indicator_selected_color = 0x7f06007a;

    public static int default_line_indicator_unselected_color = 0x7f06007b;

    public static int default_title_indicator_footer_color = 0x7f06007c;

    public static int default_title_indicator_selected_color = 0x7f06007d;

    public static int default_title_indicator_text_color = 0x7f06007e;

    public static int default_underline_indicator_selected_color = 0x7f06007f;

    public static int etgray = 0x7f0600ac;

    public static int fire_bush = 0x7f0600ad;

    public static int gray = 0x7f0600b0;

    public static int gray_light = 0x7f0600b1;

    public static int gray_premium = 0x7f0600b2;

    public static int gray_suggest_bg = 0x7f0600b3;

    public static int green_phone = 0x7f0600b4;

    public static int green_premium = 0x7f0600b5;

    public static int grey = 0x7f0600b6;

    public static int grid_item_title_text = 0x7f0600b7;

    public static int guacamole = 0x7f0600b8;

    public static int header_normal = 0x7f0600b9;

    public static int header_pressed = 0x7f0600ba;

    public static int holo_blue = 0x7f0600bd;

    public static int ic_launcher_background = 0x7f0600be;

    public static int icon_active_dark = 0x7f0600bf;

    public static int image_bg_color = 0x7f0600c0;

    public static int islamicgreen = 0x7f0600c1;

    public static int jaune_gold = 0x7f0600c2;

    public static int left_chat_text = 0x7f0600c3;

    public static int left_menu_separator = 0x7f0600c4;

    public static int lightGrey = 0x7f0600c5;

    public static int light_gray_main = 0x7f0600c6;

    public static int main_color_gray = 0x7f060277;

    public static int main_color_gray_dk = 0x7f060278;

    public static int main_color_gray_lt = 0x7f060279;

    public static int main_color_green = 0x7f06027a;

    public static int main_selector = 0x7f06027b;

    public static int malachite = 0x7f06027c;

    public static int mandy = 0x7f06027d;

    public static int mantis = 0x7f06027e;

    public static int menu_section_header = 0x7f06032a;

    public static int mjahul_top_bg_color = 0x7f06032b;

    public static int notificationColor = 0x7f060363;

    public static int pastel_green = 0x7f060367;

    public static int pending_color = 0x7f060368;

    public static int pin_progress_default_circle_color = 0x7f060369;

    public static int pin_progress_default_progress_color = 0x7f06036a;

    public static int position_text_color = 0x7f06036b;

    public static int progress_default_circle_color = 0x7f060374;

    public static int progress_default_progress_color = 0x7f060375;

    public static int progresswheel_barcolor = 0x7f060376;

    public static int progresswheel_rimcolor = 0x7f060377;

    public static int progresswheel_textcolor = 0x7f060378;

    public static int red = 0x7f060379;

    public static int rejected_color = 0x7f06037a;

    public static int selector_setting_color = 0x7f060381;

    public static int separatorCOlor = 0x7f060382;

    public static int softgreen = 0x7f060383;

    public static int text_shadow_white = 0x7f06038a;

    public static int topgreen = 0x7f06038d;

    public static int transparent = 0x7f06038e;

    public static int transparent_black = 0x7f06038f;

    public static int transparent_white = 0x7f060390;

    public static int tulip_tree = 0x7f060391;

    public static int viewBg = 0x7f060392;

    public static int vpi__background_holo_dark = 0x7f060393;

    public static int vpi__background_holo_light = 0x7f060394;

    public static int vpi__bright_foreground_disabled_holo_dark = 0x7f060395;

    public static int vpi__bright_foreground_disabled_holo_light = 0x7f060396;

    public static int vpi__bright_foreground_holo_dark = 0x7f060397;

    public static int vpi__bright_foreground_holo_light = 0x7f060398;

    public static int vpi__bright_foreground_inverse_holo_dark = 0x7f060399;

    public static int vpi__bright_foreground_inverse_holo_light = 0x7f06039a;

    public static int white = 0x7f06039b;

    public static int white_grey = 0x7f06039c;

    public static int white_smoke = 0x7f06039d;

    public static int white_suggest_bg = 0x7f06039e;

    public static int yellow_premium = 0x7f06039f;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 0x7f070051;

    public static int activity_vertical_margin = 0x7f070052;

    public static int album_cover_height = 0x7f070053;

    public static int album_title = 0x7f070054;

    public static int album_title_padding = 0x7f070055;

    public static int backdrop_subtitle = 0x7f070057;

    public static int backdrop_title = 0x7f070058;

    public static int card_album_radius = 0x7f07005b;

    public static int card_margin = 0x7f07005c;

    public static int cp_dialog_height = 0x7f070068;

    public static int cp_dialog_width = 0x7f070069;

    public static int detail_backdrop_height = 0x7f07009b;

    public static int fab_margin = 0x7f07009e;

    public static int ic_album_overflow_height = 0x7f0700a9;

    public static int ic_album_overflow_margin_top = 0x7f0700aa;

    public static int ic_album_overflow_width = 0x7f0700ab;

    public static int item_offset = 0x7f0700ac;

    public static int songs_count = 0x7f070348;

    public static int songs_count_padding_bottom = 0x7f070349;
  }

  public static final class drawable {
    private drawable() {}

    public static int above_rounded_white_area = 0x7f080078;

    public static int actionbar_btn_ok_selected = 0x7f080079;

    public static int ad = 0x7f08007a;

    public static int add = 0x7f08007b;

    public static int ae = 0x7f08007e;

    public static int af = 0x7f08007f;

    public static int ag = 0x7f080080;

    public static int ai = 0x7f080081;

    public static int al = 0x7f080082;

    public static int am = 0x7f080083;

    public static int an = 0x7f080084;

    public static int ao = 0x7f080085;

    public static int app_icn = 0x7f080086;

    public static int aq = 0x7f080087;

    public static int ar = 0x7f080088;

    public static int arrow = 0x7f080089;

    public static int as = 0x7f08008a;

    public static int at = 0x7f08008b;

    public static int au = 0x7f08008c;

    public static int aw = 0x7f08008f;

    public static int ax = 0x7f080090;

    public static int az = 0x7f080091;

    public static int ba = 0x7f080092;

    public static int back_white = 0x7f080093;

    public static int bb = 0x7f080094;

    public static int bck_grd_10000coins_red = 0x7f080095;

    public static int bck_grd_35coins_green = 0x7f080096;

    public static int bck_grd_600coins_orange = 0x7f080097;

    public static int bck_grd_green = 0x7f080098;

    public static int bck_grd_subs_green = 0x7f080099;

    public static int bd = 0x7f08009a;

    public static int be = 0x7f08009b;

    public static int bf = 0x7f08009c;

    public static int bg = 0x7f08009d;

    public static int bg_30days = 0x7f08009e;

    public static int bg_7days = 0x7f08009f;

    public static int bg_btn_30_days = 0x7f0800a0;

    public static int bg_btn_7_days = 0x7f0800a1;

    public static int bg_footer_30_days_with_crown = 0x7f0800a2;

    public static int bg_footer_7_days_with_crown = 0x7f0800a3;

    public static int bg_verfication = 0x7f0800a4;

    public static int bg_white = 0x7f0800a5;

    public static int bh = 0x7f0800a6;

    public static int bi = 0x7f0800a7;

    public static int bj = 0x7f0800a8;

    public static int bl = 0x7f0800a9;

    public static int bm = 0x7f0800aa;

    public static int bn = 0x7f0800ab;

    public static int bo = 0x7f0800ac;

    public static int bottom_rounded_white_area = 0x7f0800ad;

    public static int bq = 0x7f0800ae;

    public static int br = 0x7f0800af;

    public static int bs = 0x7f0800b0;

    public static int bt = 0x7f0800b1;

    public static int bv = 0x7f0800ba;

    public static int bw = 0x7f0800bb;

    public static int by = 0x7f0800bc;

    public static int bz = 0x7f0800bd;

    public static int ca = 0x7f0800be;

    public static int call = 0x7f0800bf;

    public static int callwhite = 0x7f0800c0;

    public static int cb = 0x7f0800c1;

    public static int cc = 0x7f0800c2;

    public static int cd = 0x7f0800c3;

    public static int cf = 0x7f0800c4;

    public static int cg = 0x7f0800c5;

    public static int ch = 0x7f0800c6;

    public static int check_white = 0x7f0800c7;

    public static int ci = 0x7f0800c8;

    public static int circle = 0x7f0800c9;

    public static int circle_green = 0x7f0800ca;

    public static int ck = 0x7f0800cb;

    public static int cl = 0x7f0800cc;

    public static int close = 0x7f0800cd;

    public static int closewhite = 0x7f0800ce;

    public static int cm = 0x7f0800cf;

    public static int cn = 0x7f0800d0;

    public static int co = 0x7f0800d1;

    public static int coins = 0x7f0800d2;

    public static int coins1 = 0x7f0800d3;

    public static int coins2 = 0x7f0800d4;

    public static int coins3 = 0x7f0800d5;

    public static int coins4 = 0x7f0800d6;

    public static int coins5 = 0x7f0800d7;

    public static int coins6 = 0x7f0800d8;

    public static int coins_bg = 0x7f0800d9;

    public static int coins_white = 0x7f0800da;

    public static int coinscolord = 0x7f0800db;

    public static int cr = 0x7f0800ef;

    public static int crop_image_menu_flip = 0x7f0800f0;

    public static int crop_image_menu_rotate_left = 0x7f0800f1;

    public static int crop_image_menu_rotate_right = 0x7f0800f2;

    public static int crown = 0x7f0800f3;

    public static int crown_30 = 0x7f0800f4;

    public static int crown_7 = 0x7f0800f5;

    public static int crown_bg = 0x7f0800f6;

    public static int cu = 0x7f0800f7;

    public static int cv = 0x7f0800f8;

    public static int cw = 0x7f0800f9;

    public static int cx = 0x7f0800fa;

    public static int cy = 0x7f0800fb;

    public static int cz = 0x7f0800fc;

    public static int de = 0x7f0800fd;

    public static int dialog_white_rounded_bck = 0x7f080103;

    public static int dj = 0x7f080104;

    public static int dk = 0x7f080105;

    public static int dm = 0x7f080106;

    public static int dox = 0x7f080107;

    public static int dz = 0x7f080108;

    public static int ec = 0x7f080109;

    public static int edit = 0x7f08010a;

    public static int ee = 0x7f08010b;

    public static int eg = 0x7f08010c;

    public static int eh = 0x7f08010d;

    public static int er = 0x7f08010e;

    public static int es = 0x7f08010f;

    public static int et = 0x7f080110;

    public static int facebook = 0x7f080111;

    public static int facebookgreee = 0x7f080112;

    public static int facebopok = 0x7f080113;

    public static int fav_white = 0x7f080114;

    public static int favorites = 0x7f080115;

    public static int fi = 0x7f080116;

    public static int fj = 0x7f080117;

    public static int fk = 0x7f080118;

    public static int fm = 0x7f080119;

    public static int fo = 0x7f08011a;

    public static int fr = 0x7f08011b;

    public static int ga = 0x7f08011c;

    public static int gb = 0x7f08011d;

    public static int gd = 0x7f08011e;

    public static int ge = 0x7f08011f;

    public static int gender = 0x7f080120;

    public static int gendernotspecified = 0x7f080121;

    public static int gf = 0x7f080122;

    public static int gg = 0x7f080123;

    public static int gh = 0x7f080124;

    public static int gi = 0x7f080125;

    public static int gif_home_screen = 0x7f080126;

    public static int gl = 0x7f080127;

    public static int globe = 0x7f080128;

    public static int gm = 0x7f080129;

    public static int gn = 0x7f08012a;

    public static int go_to = 0x7f08012b;

    public static int google = 0x7f08012c;

    public static int googlegreen = 0x7f08012f;

    public static int gp = 0x7f080130;

    public static int gq = 0x7f080131;

    public static int gr = 0x7f080132;

    public static int gs = 0x7f080133;

    public static int gt = 0x7f080134;

    public static int gu = 0x7f080135;

    public static int gw = 0x7f080136;

    public static int gy = 0x7f080137;

    public static int history = 0x7f080138;

    public static int history_white = 0x7f080139;

    public static int hk = 0x7f08013a;

    public static int hm = 0x7f08013b;

    public static int hn = 0x7f08013c;

    public static int hr = 0x7f08013d;

    public static int ht = 0x7f08013e;

    public static int hu = 0x7f08013f;

    public static int ic_10000coins = 0x7f080140;

    public static int ic_35coins = 0x7f080141;

    public static int ic_600coins = 0x7f080142;

    public static int ic_arrow_drop_down_grey_24dp = 0x7f080144;

    public static int ic_arrow_white = 0x7f080145;

    public static int ic_back_grey = 0x7f080146;

    public static int ic_big_search = 0x7f080147;

    public static int ic_bt_nav_history = 0x7f080148;

    public static int ic_bt_nav_profile = 0x7f080149;

    public static int ic_bt_nav_profile_green = 0x7f08014a;

    public static int ic_bt_nav_search = 0x7f08014b;

    public static int ic_bygender = 0x7f08014c;

    public static int ic_call_white = 0x7f08014d;

    public static int ic_check_sign = 0x7f08014e;

    public static int ic_close_white = 0x7f080151;

    public static int ic_coins = 0x7f080152;

    public static int ic_fb_login = 0x7f080153;

    public static int ic_female = 0x7f080154;

    public static int ic_google_login = 0x7f080155;

    public static int ic_launcher_background = 0x7f080157;

    public static int ic_launcher_foreground = 0x7f080158;

    public static int ic_male = 0x7f08015c;

    public static int ic_menu = 0x7f08015d;

    public static int ic_menu_about = 0x7f08015e;

    public static int ic_menu_contact = 0x7f08015f;

    public static int ic_menu_edit_green = 0x7f080160;

    public static int ic_menu_edit_white = 0x7f080161;

    public static int ic_menu_faq = 0x7f080162;

    public static int ic_menu_invite_people = 0x7f080163;

    public static int ic_menu_my_records = 0x7f080164;

    public static int ic_menu_nearby = 0x7f080165;

    public static int ic_menu_rate = 0x7f080166;

    public static int ic_menu_settings = 0x7f080167;

    public static int ic_menu_share = 0x7f080168;

    public static int ic_menu_terms = 0x7f080169;

    public static int ic_more_info = 0x7f08016a;

    public static int ic_profile = 0x7f08016f;

    public static int ic_scan = 0x7f080170;

    public static int ic_search = 0x7f080171;

    public static int ic_twitter_login = 0x7f080173;

    public static int ic_vip = 0x7f080174;

    public static int ic_voice = 0x7f080175;

    public static int ic_white_back = 0x7f080176;

    public static int icn_whatsapp = 0x7f080177;

    public static int id = 0x7f080178;

    public static int ie = 0x7f080179;

    public static int il = 0x7f08017a;

    public static int im = 0x7f08017b;

    public static int in = 0x7f08017c;

    public static int insta = 0x7f08017d;

    public static int io = 0x7f08017e;

    public static int iq = 0x7f08017f;

    public static int ir = 0x7f080180;

    public static int is = 0x7f080181;

    public static int it = 0x7f080182;

    public static int je = 0x7f080183;

    public static int jm = 0x7f080184;

    public static int jo = 0x7f080185;

    public static int jp = 0x7f080186;

    public static int ke = 0x7f080187;

    public static int kg = 0x7f080188;

    public static int kh = 0x7f080189;

    public static int ki = 0x7f08018a;

    public static int km = 0x7f08018b;

    public static int kn = 0x7f08018c;

    public static int kp = 0x7f08018d;

    public static int kr = 0x7f08018e;

    public static int kw = 0x7f08018f;

    public static int ky = 0x7f080190;

    public static int kz = 0x7f080191;

    public static int la = 0x7f080192;

    public static int lb = 0x7f080193;

    public static int lc = 0x7f080194;

    public static int li = 0x7f080195;

    public static int line_splitter_new = 0x7f080196;

    public static int lk = 0x7f080197;

    public static int loactionicon = 0x7f080198;

    public static int loadmore = 0x7f080199;

    public static int locate = 0x7f08019a;

    public static int locateme = 0x7f08019b;

    public static int location = 0x7f08019c;

    public static int logo = 0x7f08019d;

    public static int logo_only = 0x7f08019e;

    public static int logo_splash = 0x7f08019f;

    public static int logo_with_text_colored = 0x7f0801a0;

    public static int logout = 0x7f0801a1;

    public static int lr = 0x7f0801a2;

    public static int ls = 0x7f0801a3;

    public static int lt = 0x7f0801a4;

    public static int lu = 0x7f0801a5;

    public static int lv = 0x7f0801a6;

    public static int ly = 0x7f0801a7;

    public static int ma = 0x7f0801b3;

    public static int mag = 0x7f0801b4;

    public static int mag_greylight = 0x7f0801b5;

    public static int mag_img = 0x7f0801b6;

    public static int mail = 0x7f0801b7;

    public static int mc = 0x7f0801c2;

    public static int md = 0x7f0801c3;

    public static int me = 0x7f0801d0;

    public static int mf = 0x7f0801d1;

    public static int mg = 0x7f0801d2;

    public static int mh = 0x7f0801d3;

    public static int mk = 0x7f0801d4;

    public static int ml = 0x7f0801d5;

    public static int ml_rounded_area_light_grey_bg = 0x7f0801d6;

    public static int ml_rounded_area_solid = 0x7f0801d7;

    public static int ml_rounded_corners_white_shape = 0x7f0801d8;

    public static int ml_rounded_green_area = 0x7f0801d9;

    public static int ml_rounded_grey_area = 0x7f0801da;

    public static int ml_rounded_jaune_area = 0x7f0801db;

    public static int ml_rounded_search = 0x7f0801dc;

    public static int ml_rounded_sky_blue_area = 0x7f0801dd;

    public static int ml_rounded_white_area = 0x7f0801de;

    public static int ml_rounded_white_bg_jaune_border_area = 0x7f0801df;

    public static int ml_white_rounded_area = 0x7f0801e0;

    public static int mm = 0x7f0801e1;

    public static int mn = 0x7f0801e2;

    public static int mo = 0x7f0801e3;

    public static int mobile = 0x7f0801e4;

    public static int mp = 0x7f0801e5;

    public static int mq = 0x7f0801e6;

    public static int mr = 0x7f0801e7;

    public static int ms = 0x7f0801e8;

    public static int mt = 0x7f0801e9;

    public static int mu = 0x7f08020f;

    public static int mv = 0x7f080210;

    public static int mw = 0x7f080211;

    public static int mx = 0x7f080212;

    public static int my = 0x7f080213;

    public static int myrecordsgreen = 0x7f080214;

    public static int myrecordswhite = 0x7f080215;

    public static int mz = 0x7f080216;

    public static int na = 0x7f080217;

    public static int nc = 0x7f080219;

    public static int ne = 0x7f08021a;

    public static int nearby = 0x7f08021b;

    public static int nearbywhite = 0x7f08021c;

    public static int new_name_bg = 0x7f08021d;

    public static int nf = 0x7f08021e;

    public static int ng = 0x7f08021f;

    public static int ni = 0x7f080220;

    public static int nl = 0x7f080221;

    public static int no = 0x7f080222;

    public static int np = 0x7f08022f;

    public static int nr = 0x7f080230;

    public static int nu = 0x7f080231;

    public static int nz = 0x7f080232;

    public static int om = 0x7f080233;

    public static int pa = 0x7f080234;

    public static int pe = 0x7f080235;

    public static int pen_white = 0x7f080236;

    public static int pf = 0x7f080237;

    public static int pg = 0x7f080238;

    public static int ph = 0x7f080239;

    public static int phone = 0x7f08023a;

    public static int pk = 0x7f08023b;

    public static int pl = 0x7f08023c;

    public static int plus = 0x7f08023d;

    public static int plus_circle = 0x7f08023e;

    public static int pm = 0x7f08023f;

    public static int pn = 0x7f080240;

    public static int pr = 0x7f080241;

    public static int profile = 0x7f080242;

    public static int profile_save_button = 0x7f080243;

    public static int profile_white = 0x7f080244;

    public static int profilewhite = 0x7f080245;

    public static int ps = 0x7f080246;

    public static int pt = 0x7f080247;

    public static int pw = 0x7f080248;

    public static int py = 0x7f080249;

    public static int qa = 0x7f08024a;

    public static int rc_light = 0x7f08024b;

    public static int re = 0x7f08024c;

    public static int recharge_rounded_button = 0x7f08024d;

    public static int recharge_wallet_coins = 0x7f08024e;

    public static int retry = 0x7f08024f;

    public static int ro = 0x7f080250;

    public static int rounded_button = 0x7f080251;

    public static int rounded_corner = 0x7f080252;

    public static int rounded_corner_listview = 0x7f080253;

    public static int rounded_corners_grey_15 = 0x7f080254;

    public static int rounded_corners_white_10 = 0x7f080255;

    public static int rounded_corners_white_30 = 0x7f080256;

    public static int rounded_cornes_green_30 = 0x7f080257;

    public static int rounded_edittext = 0x7f080258;

    public static int rounded_gray_area = 0x7f080259;

    public static int rounded_history_filter = 0x7f08025a;

    public static int rounded_history_filter_button = 0x7f08025b;

    public static int rounded_search_box = 0x7f08025c;

    public static int rounded_vip_rechange_coins = 0x7f08025d;

    public static int rs = 0x7f08025e;

    public static int ru = 0x7f08025f;

    public static int rw = 0x7f080260;

    public static int sa = 0x7f080261;

    public static int sademoji = 0x7f080262;

    public static int save = 0x7f080263;

    public static int save_white = 0x7f080264;

    public static int sb = 0x7f080265;

    public static int sc = 0x7f080266;

    public static int sd = 0x7f080267;

    public static int se = 0x7f080268;

    public static int selectgender = 0x7f080269;

    public static int settings = 0x7f08026a;

    public static int settings_white = 0x7f08026b;

    public static int sg = 0x7f08026c;

    public static int sh = 0x7f08026d;

    public static int si = 0x7f08026e;

    public static int sj = 0x7f08026f;

    public static int sk = 0x7f080270;

    public static int sl = 0x7f080271;

    public static int sm = 0x7f080272;

    public static int sn = 0x7f080273;

    public static int so = 0x7f080274;

    public static int sr = 0x7f080275;

    public static int ss = 0x7f080276;

    public static int st = 0x7f080277;

    public static int starfilled = 0x7f080278;

    public static int starunfilled = 0x7f080279;

    public static int sub_scription_bg = 0x7f08027a;

    public static int suggest_bg = 0x7f08027b;

    public static int sv = 0x7f08027c;

    public static int sw = 0x7f08027d;

    public static int sx = 0x7f08027e;

    public static int sy = 0x7f08027f;

    public static int sz = 0x7f080280;

    public static int tc = 0x7f080281;

    public static int td = 0x7f080282;

    public static int tf = 0x7f080284;

    public static int tg = 0x7f080285;

    public static int th = 0x7f080286;

    public static int tj = 0x7f080287;

    public static int tk = 0x7f080288;

    public static int tl = 0x7f080289;

    public static int tm = 0x7f08028a;

    public static int tn = 0x7f08028b;

    public static int to = 0x7f08028c;

    public static int tr = 0x7f08028f;

    public static int tt = 0x7f080290;

    public static int tv = 0x7f080291;

    public static int tw = 0x7f080292;

    public static int twitter = 0x7f080293;

    public static int twittergreen = 0x7f080294;

    public static int tz = 0x7f080295;

    public static int ua = 0x7f080296;

    public static int ug = 0x7f080297;

    public static int um = 0x7f080298;

    public static int us = 0x7f080299;

    public static int uy = 0x7f08029a;

    public static int uz = 0x7f08029b;

    public static int va = 0x7f08029c;

    public static int vc = 0x7f08029d;

    public static int ve = 0x7f08029e;

    public static int vg = 0x7f08029f;

    public static int vi = 0x7f0802a0;

    public static int vibo_caller_id_vip = 0x7f0802a1;

    public static int viewwhite = 0x7f0802a2;

    public static int vn = 0x7f0802a3;

    public static int vu = 0x7f0802a4;

    public static int wf = 0x7f0802a5;

    public static int ws = 0x7f0802a6;

    public static int xk = 0x7f0802a7;

    public static int ye = 0x7f0802a8;

    public static int yt = 0x7f0802a9;

    public static int za = 0x7f0802aa;

    public static int zm = 0x7f0802ab;

    public static int zw = 0x7f0802ac;
  }

  public static final class id {
    private id() {}

    public static int CropOverlayView = 0x7f090004;

    public static int CropProgressBar = 0x7f090005;

    public static int ImageView_image = 0x7f090007;

    public static int LnEmail = 0x7f090008;

    public static int LnNearBy = 0x7f090009;

    public static int LnPhone = 0x7f09000a;

    public static int RecentyRecyclerView = 0x7f09000d;

    public static int RelativeLayout1 = 0x7f09000e;

    public static int Rvsearch_users = 0x7f09000f;

    public static int Vcontent = 0x7f090017;

    public static int VerificationCodeContainer = 0x7f090018;

    public static int VerificationContainer = 0x7f090019;

    public static int Vtxtcontent = 0x7f09001a;

    public static int action_container = 0x7f090048;

    public static int action_settings = 0x7f090051;

    public static int activity_main = 0x7f090055;

    public static int arrow = 0x7f090063;

    public static int back_button = 0x7f09006a;

    public static int ban = 0x7f09006b;

    public static int bginput = 0x7f090071;

    public static int body_txt = 0x7f090073;

    public static int bottom_navigation = 0x7f090075;

    public static int btnVerifyCode = 0x7f09007f;

    public static int btn_2000 = 0x7f090080;

    public static int btn_20000 = 0x7f090081;

    public static int btn_20km = 0x7f090082;

    public static int btn_250 = 0x7f090083;

    public static int btn_50 = 0x7f090084;

    public static int btn_5000 = 0x7f090085;

    public static int btn_50km = 0x7f090086;

    public static int btn_5km = 0x7f090087;

    public static int btn_750 = 0x7f090088;

    public static int btn_all = 0x7f090089;

    public static int btn_change_number = 0x7f09008a;

    public static int btn_coins = 0x7f09008b;

    public static int btn_favorites = 0x7f09008c;

    public static int btn_history = 0x7f09008d;

    public static int btn_month = 0x7f09008e;

    public static int btn_my_records = 0x7f09008f;

    public static int btn_nearby = 0x7f090090;

    public static int btn_premium_subscribe = 0x7f090091;

    public static int btn_profile = 0x7f090092;

    public static int btn_recharge = 0x7f090093;

    public static int btn_send_confirmation_code = 0x7f090094;

    public static int btn_send_email = 0x7f090095;

    public static int btn_settings = 0x7f090096;

    public static int btn_share_app = 0x7f090097;

    public static int btn_submit_dlt_user = 0x7f090098;

    public static int btn_submit_eit_user = 0x7f090099;

    public static int btn_week = 0x7f09009a;

    public static int btn_yest = 0x7f09009b;

    public static int center = 0x7f0900a2;

    public static int centerCrop = 0x7f0900a3;

    public static int centerInside = 0x7f0900a4;

    public static int circular_fb_profile = 0x7f0900ae;

    public static int circular_gg_profile = 0x7f0900af;

    public static int circular_tw_profile = 0x7f0900b0;

    public static int close = 0x7f0900b5;

    public static int close_locationScreen = 0x7f0900b6;

    public static int cmb_gender = 0x7f0900b8;

    public static int code_containt = 0x7f0900b9;

    public static int coins = 0x7f0900ba;

    public static int coins2 = 0x7f0900bb;

    public static int coins6 = 0x7f0900bc;

    public static int connect = 0x7f0900c0;

    public static int connect_phone = 0x7f0900c1;

    public static int container = 0x7f0900c3;

    public static int content = 0x7f0900c4;

    public static int country_code_picker_listview = 0x7f0900cb;

    public static int country_code_picker_search = 0x7f0900cc;

    public static int cropImageView = 0x7f0900ce;

    public static int crop_image_menu_crop = 0x7f0900cf;

    public static int crop_image_menu_flip = 0x7f0900d0;

    public static int crop_image_menu_flip_horizontally = 0x7f0900d1;

    public static int crop_image_menu_flip_vertically = 0x7f0900d2;

    public static int crop_image_menu_rotate_left = 0x7f0900d3;

    public static int crop_image_menu_rotate_right = 0x7f0900d4;

    public static int current_name = 0x7f0900d6;

    public static int delete_me = 0x7f0900e0;

    public static int delete_my_record_container = 0x7f0900e1;

    public static int delt_header = 0x7f0900e2;

    public static int dlt_icon = 0x7f0900f2;

    public static int dv_back = 0x7f0900fc;

    public static int dv_btn_coins = 0x7f0900fd;

    public static int dv_call = 0x7f0900fe;

    public static int dv_center_area = 0x7f0900ff;

    public static int dv_close = 0x7f090100;

    public static int dv_close_dlt = 0x7f090101;

    public static int dv_close_me = 0x7f090102;

    public static int dv_content = 0x7f090103;

    public static int dv_content_details = 0x7f090104;

    public static int dv_content_header = 0x7f090105;

    public static int dv_decision_bar = 0x7f090106;

    public static int dv_description = 0x7f090107;

    public static int dv_done = 0x7f090108;

    public static int dv_email = 0x7f090109;

    public static int dv_enableLocation = 0x7f09010a;

    public static int dv_facebook = 0x7f09010b;

    public static int dv_fb = 0x7f09010c;

    public static int dv_fb_signout = 0x7f09010d;

    public static int dv_fb_split = 0x7f09010e;

    public static int dv_footer = 0x7f09010f;

    public static int dv_g_signout = 0x7f090110;

    public static int dv_g_split = 0x7f090111;

    public static int dv_gain_1 = 0x7f090112;

    public static int dv_gain_2 = 0x7f090113;

    public static int dv_gain_3 = 0x7f090114;

    public static int dv_gain_4 = 0x7f090115;

    public static int dv_gain_5 = 0x7f090116;

    public static int dv_gain_6 = 0x7f090117;

    public static int dv_gender = 0x7f090118;

    public static int dv_google = 0x7f090119;

    public static int dv_header = 0x7f09011a;

    public static int dv_icon_loc = 0x7f09011b;

    public static int dv_in_app_2000 = 0x7f09011c;

    public static int dv_in_app_20000 = 0x7f09011d;

    public static int dv_in_app_250 = 0x7f09011e;

    public static int dv_in_app_50 = 0x7f09011f;

    public static int dv_in_app_5000 = 0x7f090120;

    public static int dv_in_app_750 = 0x7f090121;

    public static int dv_in_app_auto_subscription_monthly = 0x7f090122;

    public static int dv_in_app_auto_subscription_weekly = 0x7f090123;

    public static int dv_load_more = 0x7f090124;

    public static int dv_locate = 0x7f090125;

    public static int dv_location = 0x7f090126;

    public static int dv_logo = 0x7f090127;

    public static int dv_magic_ad_loader = 0x7f090128;

    public static int dv_new_name = 0x7f090129;

    public static int dv_pick_country = 0x7f09012a;

    public static int dv_profile = 0x7f09012b;

    public static int dv_profile_pic_container = 0x7f09012c;

    public static int dv_rec_phone = 0x7f09012d;

    public static int dv_row_1_1 = 0x7f09012e;

    public static int dv_search = 0x7f09012f;

    public static int dv_skip = 0x7f090130;

    public static int dv_suggest_search = 0x7f090131;

    public static int dv_terms = 0x7f090132;

    public static int dv_terms_and_conditions = 0x7f090133;

    public static int dv_third_part_ads = 0x7f090134;

    public static int dv_tw_signout = 0x7f090135;

    public static int dv_tw_split = 0x7f090136;

    public static int dv_twitter = 0x7f090137;

    public static int dv_view_location = 0x7f090138;

    public static int editUser = 0x7f09013e;

    public static int edit_me = 0x7f09013f;

    public static int edit_my_record_container = 0x7f090140;

    public static int edt_icon = 0x7f090142;

    public static int edt_pro_name = 0x7f090143;

    public static int edt_verified_code = 0x7f090144;

    public static int email_icn = 0x7f090146;

    public static int email_txt = 0x7f090147;

    public static int empty = 0x7f090149;

    public static int et_phone_number = 0x7f09014f;

    public static int fav_img = 0x7f090154;

    public static int favorites = 0x7f090155;

    public static int fb_icn = 0x7f090156;

    public static int fb_txt = 0x7f090157;

    public static int filter_bar = 0x7f09015c;

    public static int first_row = 0x7f09015d;

    public static int fitCenter = 0x7f09015e;

    public static int fl_search = 0x7f090164;

    public static int go_sugg = 0x7f09016e;

    public static int google_icn = 0x7f090170;

    public static int google_txt = 0x7f090171;

    public static int grp_about = 0x7f090177;

    public static int grp_contact_us = 0x7f090178;

    public static int grp_faq = 0x7f090179;

    public static int grp_invite_people = 0x7f09017a;

    public static int grp_my_records = 0x7f09017b;

    public static int grp_rate = 0x7f09017c;

    public static int grp_settings = 0x7f09017d;

    public static int grp_share = 0x7f09017e;

    public static int grp_terms = 0x7f09017f;

    public static int header = 0x7f090180;

    public static int header_location = 0x7f090181;

    public static int history = 0x7f090184;

    public static int ic_check = 0x7f090189;

    public static int ic_fb_icon = 0x7f09018a;

    public static int ic_g_icon = 0x7f09018b;

    public static int ic_location = 0x7f09018c;

    public static int ic_tw_icon = 0x7f09018d;

    public static int imageView4 = 0x7f090195;

    public static int imageView45 = 0x7f090196;

    public static int imageView7 = 0x7f090197;

    public static int imageViewHeader = 0x7f090198;

    public static int imgEditUser = 0x7f090199;

    public static int img_checked = 0x7f09019a;

    public static int img_more_info = 0x7f09019b;

    public static int img_prof_pic = 0x7f09019c;

    public static int in_suggest_search = 0x7f09019e;

    public static int inc_1 = 0x7f09019f;

    public static int item_fav = 0x7f0901a7;

    public static int item_splitter = 0x7f0901a8;

    public static int iv_flag = 0x7f0901aa;

    public static int iv_gender = 0x7f0901ab;

    public static int iv_gender_female = 0x7f0901ac;

    public static int iv_gender_male = 0x7f0901ad;

    public static int lblTopResult = 0x7f0901b2;

    public static int lbl_fb_title = 0x7f0901b3;

    public static int lbl_g_title = 0x7f0901b4;

    public static int lbl_header = 0x7f0901b5;

    public static int lbl_my_diamonds_balance = 0x7f0901b6;

    public static int lbl_recharge_popup_details = 0x7f0901b7;

    public static int lbl_title = 0x7f0901b8;

    public static int lbl_tw_title = 0x7f0901b9;

    public static int listVIew = 0x7f0901c2;

    public static int ln_coins = 0x7f0901c5;

    public static int location_icn = 0x7f0901c6;

    public static int ls_suggest_search = 0x7f0901c7;

    public static int lst_contanier = 0x7f0901c8;

    public static int mag_sugg = 0x7f0901ca;

    public static int main_header = 0x7f0901cb;

    public static int menu_about = 0x7f0901f6;

    public static int menu_contact_us = 0x7f0901f7;

    public static int menu_faq = 0x7f0901f8;

    public static int menu_invite_people = 0x7f0901f9;

    public static int menu_my_records = 0x7f0901fa;

    public static int menu_rate_app = 0x7f0901fb;

    public static int menu_settings = 0x7f0901fc;

    public static int menu_share_app = 0x7f0901fd;

    public static int menu_terms_and_conditions = 0x7f0901fe;

    public static int my_container = 0x7f090221;

    public static int nav_empty = 0x7f090222;

    public static int navigation_nearby = 0x7f09022a;

    public static int navigation_recent = 0x7f09022b;

    public static int navigation_search = 0x7f09022c;

    public static int nearby = 0x7f09022d;

    public static int nearbytext = 0x7f09022e;

    public static int off = 0x7f09023a;

    public static int on = 0x7f09023b;

    public static int onTouch = 0x7f09023d;

    public static int one = 0x7f09023e;

    public static int open_camera = 0x7f09023f;

    public static int open_gallery = 0x7f090240;

    public static int open_image = 0x7f090241;

    public static int oval = 0x7f090252;

    public static int popupImage = 0x7f090261;

    public static int pro_phone = 0x7f090265;

    public static int profile = 0x7f090266;

    public static int profile_picture = 0x7f090267;

    public static int rateus = 0x7f09026b;

    public static int rcv_fav = 0x7f09026d;

    public static int receive_code = 0x7f09026e;

    public static int rectangle = 0x7f09026f;

    public static int recyclerView = 0x7f090271;

    public static int remove_image = 0x7f090272;

    public static int retry = 0x7f090274;

    public static int rlEditUser = 0x7f09027a;

    public static int rlSaveUser = 0x7f09027b;

    public static int rlSearchResultHeader = 0x7f09027c;

    public static int rl_basicInfo = 0x7f09027d;

    public static int rl_call = 0x7f09027e;

    public static int rl_clear_history = 0x7f09027f;

    public static int rl_country = 0x7f090280;

    public static int rl_details = 0x7f090281;

    public static int rl_new_name = 0x7f090282;

    public static int rl_no_search = 0x7f090283;

    public static int rl_old_name = 0x7f090284;

    public static int rl_user_name = 0x7f090285;

    public static int row_icon = 0x7f090287;

    public static int row_side_details = 0x7f090289;

    public static int row_title = 0x7f09028a;

    public static int rv_header = 0x7f09028b;

    public static int rv_more_info = 0x7f09028c;

    public static int rv_search_users = 0x7f09028d;

    public static int rv_txt_value = 0x7f09028e;

    public static int rv_users = 0x7f09028f;

    public static int saveUser = 0x7f090290;

    public static int search = 0x7f09029b;

    public static int searchTerms = 0x7f09029c;

    public static int search_container = 0x7f0902a1;

    public static int search_suggest_item = 0x7f0902a7;

    public static int second_row = 0x7f0902a9;

    public static int separator1 = 0x7f0902ad;

    public static int separator11 = 0x7f0902ae;

    public static int separator12 = 0x7f0902af;

    public static int separator2 = 0x7f0902b0;

    public static int separator3 = 0x7f0902b1;

    public static int settings = 0x7f0902b2;

    public static int shape_my = 0x7f0902b3;

    public static int snappy_image_viewer = 0x7f0902c2;

    public static int sperGender = 0x7f0902c6;

    public static int sperNearBy = 0x7f0902c7;

    public static int sperPhone = 0x7f0902c8;

    public static int spinner_image = 0x7f0902c9;

    public static int spinner_text_view = 0x7f0902ca;

    public static int splitter_four = 0x7f0902cd;

    public static int splitter_one = 0x7f0902ce;

    public static int splitter_three = 0x7f0902cf;

    public static int splitter_two = 0x7f0902d0;

    public static int srch_mag = 0x7f0902d8;

    public static int sss = 0x7f0902d9;

    public static int swipe_Container_of_lst_global_rooms_list = 0x7f0902e7;

    public static int swipe_recently_search = 0x7f0902e8;

    public static int swipe_to_refresh = 0x7f0902e9;

    public static int terms = 0x7f0902f8;

    public static int termsConditions = 0x7f0902f9;

    public static int textView = 0x7f090301;

    public static int textView10 = 0x7f090302;

    public static int textView18 = 0x7f090303;

    public static int textView19 = 0x7f090304;

    public static int textView21 = 0x7f090305;

    public static int textView3 = 0x7f090306;

    public static int textView4 = 0x7f090307;

    public static int textView5 = 0x7f090308;

    public static int textView8 = 0x7f090309;

    public static int toolbar = 0x7f090318;

    public static int topBarAvatar = 0x7f09031a;

    public static int topBarTitle = 0x7f09031b;

    public static int topbar = 0x7f09031d;

    public static int tw_icn = 0x7f090327;

    public static int twitter_txt = 0x7f090328;

    public static int txt_app_version = 0x7f090329;

    public static int txt_balance_main = 0x7f09032a;

    public static int txt_code_country = 0x7f09032b;

    public static int txt_coins = 0x7f09032c;

    public static int txt_date = 0x7f09032d;

    public static int txt_email = 0x7f09032e;

    public static int txt_gender = 0x7f09032f;

    public static int txt_load_more = 0x7f090330;

    public static int txt_locate = 0x7f090331;

    public static int txt_name_country = 0x7f090332;

    public static int txt_new_name = 0x7f090333;

    public static int txt_no_search = 0x7f090334;

    public static int txt_number = 0x7f090335;

    public static int txt_old_name = 0x7f090336;

    public static int txt_qt = 0x7f090337;

    public static int txt_recharge_recharge = 0x7f090338;

    public static int txt_search_box = 0x7f090339;

    public static int txt_search_suggest = 0x7f09033a;

    public static int txt_value = 0x7f09033b;

    public static int txtcontent = 0x7f09033c;

    public static int user_id = 0x7f090343;

    public static int user_name = 0x7f090344;

    public static int user_number = 0x7f090345;

    public static int user_phone_number = 0x7f090346;

    public static int user_pic = 0x7f090347;

    public static int user_profile = 0x7f090348;

    public static int webView = 0x7f090352;

    public static int web_hoster = 0x7f090353;
  }

  public static final class integer {
    private integer() {}

    public static int locale_mirror_flip = 0x7f0a000a;
  }

  public static final class layout {
    private layout() {}

    public static int activity_authentication = 0x7f0c001c;

    public static int activity_coins = 0x7f0c001d;

    public static int activity_confirm_location_screen = 0x7f0c001e;

    public static int activity_favorites = 0x7f0c001f;

    public static int activity_history = 0x7f0c0020;

    public static int activity_image_viewer = 0x7f0c0021;

    public static int activity_main = 0x7f0c0022;

    public static int activity_nb_premium = 0x7f0c0023;

    public static int activity_profile = 0x7f0c0024;

    public static int activity_search_result = 0x7f0c0025;

    public static int activity_settings = 0x7f0c0026;

    public static int activity_user_profile = 0x7f0c0027;

    public static int activity_verification = 0x7f0c0028;

    public static int activity_w_premium = 0x7f0c0029;

    public static int country_picker = 0x7f0c002d;

    public static int country_picker_row = 0x7f0c002e;

    public static int crop_image_activity = 0x7f0c002f;

    public static int crop_image_view = 0x7f0c0030;

    public static int dialog_bottom_notification_action = 0x7f0c0041;

    public static int fragment_search = 0x7f0c0042;

    public static int hitory_item = 0x7f0c0043;

    public static int image_layout = 0x7f0c0044;

    public static int live_location = 0x7f0c0045;

    public static int main_fragment = 0x7f0c004b;

    public static int popup_recharge_coins_diamonds_confirmation = 0x7f0c0092;

    public static int recent_search = 0x7f0c0093;

    public static int record_editor = 0x7f0c0094;

    public static int result_footer = 0x7f0c0095;

    public static int search_cursor_item = 0x7f0c0096;

    public static int search_suggestion = 0x7f0c0097;

    public static int spinner_value_layout = 0x7f0c009b;

    public static int splashfile = 0x7f0c009c;

    public static int toolbar = 0x7f0c009e;

    public static int vibo_live_web_loader = 0x7f0c009f;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_navigation = 0x7f0e0000;

    public static int crop_image_menu = 0x7f0e0001;

    public static int drawer_view = 0x7f0e0002;

    public static int menu_main = 0x7f0e0003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int caller_book_app_icn = 0x7f0f0000;

    public static int caller_book_rounded_icon = 0x7f0f0001;

    public static int cb = 0x7f0f0002;

    public static int clear = 0x7f0f0003;

    public static int ic_launcher = 0x7f0f0004;

    public static int ic_launcher_round = 0x7f0f0005;

    public static int ic_more_info = 0x7f0f0006;

    public static int icn_only = 0x7f0f0007;

    public static int iv_load_more_icn = 0x7f0f0008;

    public static int logo = 0x7f0f0009;

    public static int logo_inline = 0x7f0f000a;

    public static int screenbg_android = 0x7f0f000b;

    public static int settings_n = 0x7f0f000c;

    public static int splash = 0x7f0f000d;

    public static int splashlogoonly = 0x7f0f000e;
  }

  public static final class string {
    private string() {}

    public static int App_version = 0x7f120000;

    public static int Both = 0x7f120001;

    public static int Female = 0x7f120002;

    public static int Male = 0x7f120003;

    public static int Nearby = 0x7f120004;

    public static int STT_not_supported = 0x7f120005;

    public static int about = 0x7f120021;

    public static int action_settings = 0x7f120022;

    public static int add_2000_coins_to_your_balance = 0x7f120023;

    public static int all = 0x7f120024;

    public static int already_registered = 0x7f120025;

    public static int app_info = 0x7f120027;

    public static int app_name = 0x7f120028;

    public static int app_privacy_settings = 0x7f120029;

    public static int asset_statements = 0x7f12002b;

    public static int back = 0x7f12002c;

    public static int basic_info = 0x7f12002d;

    public static int bt_nav_history = 0x7f120034;

    public static int bt_nav_more = 0x7f120035;

    public static int bt_nav_profile = 0x7f120036;

    public static int bt_nav_search = 0x7f120037;

    public static int by_clicking_on_submit_button_you_agree_to_our_terms_amp_conditions = 0x7f120038;

    public static int change = 0x7f120039;

    public static int choose_country = 0x7f12003d;

    public static int clear = 0x7f12003e;

    public static int coins = 0x7f120040;

    public static int confirmed = 0x7f120053;

    public static int connect = 0x7f120054;

    public static int connect_error = 0x7f120055;

    public static int connect_with_facebook = 0x7f120056;

    public static int connect_with_google = 0x7f120057;

    public static int connect_with_phone = 0x7f120058;

    public static int connect_with_twitter = 0x7f120059;

    public static int contact_us = 0x7f12005a;

    public static int copyright_2017_vibo_caller_id_all_rights_reserved = 0x7f12005c;

    public static int country_flag = 0x7f12005d;

    public static int crop_image_activity_no_permissions = 0x7f12005e;

    public static int crop_image_activity_title = 0x7f12005f;

    public static int crop_image_menu_crop = 0x7f120060;

    public static int crop_image_menu_flip = 0x7f120061;

    public static int crop_image_menu_flip_horizontally = 0x7f120062;

    public static int crop_image_menu_flip_vertically = 0x7f120063;

    public static int crop_image_menu_rotate_left = 0x7f120064;

    public static int crop_image_menu_rotate_right = 0x7f120065;

    public static int current_name = 0x7f120066;

    public static int default_web_client_id = 0x7f120067;

    public static int delete_my_record = 0x7f120068;

    public static int edit = 0x7f120069;

    public static int editText_hint = 0x7f12006a;

    public static int edit_my_record = 0x7f12006b;

    public static int enable_contact_access = 0x7f12006c;

    public static int enable_location = 0x7f12006d;

    public static int enter_number = 0x7f12006e;

    public static int enter_your_address = 0x7f12006f;

    public static int enter_your_code = 0x7f120070;

    public static int enter_your_email = 0x7f120071;

    public static int facebook_app_id = 0x7f120077;

    public static int facebook_application_id = 0x7f120078;

    public static int facebook_login_protocol_scheme = 0x7f120079;

    public static int faq = 0x7f12007d;

    public static int favorite = 0x7f12007e;

    public static int fb_login_protocol_scheme = 0x7f12007f;

    public static int firebase_database_url = 0x7f120081;

    public static int gcm_defaultSenderId = 0x7f120082;

    public static int gcm_deleted = 0x7f120083;

    public static int gcm_error = 0x7f120084;

    public static int gcm_message = 0x7f120085;

    public static int gcm_recoverable_error = 0x7f120086;

    public static int gcm_registered = 0x7f120087;

    public static int gcm_unregistered = 0x7f120088;

    public static int gender_ = 0x7f120089;

    public static int gender_not_specified = 0x7f12008a;

    public static int general = 0x7f12008b;

    public static int get_premium_now = 0x7f12008c;

    public static int get_started_now = 0x7f12008d;

    public static int get_the_vip_crown_sign_next_to_your_name = 0x7f12008e;

    public static int getting_location = 0x7f12008f;

    public static int google_api_key = 0x7f120090;

    public static int google_app_id = 0x7f120091;

    public static int google_crash_reporting_api_key = 0x7f120092;

    public static int google_storage_bucket = 0x7f120093;

    public static int hello_blank_fragment = 0x7f120094;

    public static int hello_world = 0x7f120095;

    public static int hint_address = 0x7f120097;

    public static int hint_email = 0x7f120098;

    public static int hint_fb = 0x7f120099;

    public static int hint_other_mobile = 0x7f12009a;

    public static int hint_twitter = 0x7f12009b;

    public static int hint_website = 0x7f12009c;

    public static int home_title = 0x7f12009d;

    public static int i_agree = 0x7f12009e;

    public static int liveLocation = 0x7f1200a1;

    public static int loc_share_conf = 0x7f1200a2;

    public static int locate = 0x7f1200a3;

    public static int logout = 0x7f1200a4;

    public static int more_details = 0x7f1200cb;

    public static int mutual_people = 0x7f12010a;

    public static int my_profile = 0x7f12010b;

    public static int near_by_first_time_only = 0x7f12010f;

    public static int nearby = 0x7f120110;

    public static int new_application_update_message = 0x7f120111;

    public static int new_name = 0x7f120112;

    public static int no_account_found = 0x7f120113;

    public static int no_address_found = 0x7f120114;

    public static int no_email_found = 0x7f120115;

    public static int no_fb_found = 0x7f120116;

    public static int no_tw_found = 0x7f120117;

    public static int not_agree = 0x7f120118;

    public static int not_now = 0x7f120119;

    public static int old_name = 0x7f120124;

    public static int open_phone_owner_s_whatsapp_directly = 0x7f120125;

    public static int phone_number = 0x7f12012b;

    public static int pick_image_intent_chooser_title = 0x7f12012c;

    public static int please_confirm = 0x7f12012d;

    public static int privacy_policy = 0x7f12012e;

    public static int profile = 0x7f12012f;

    public static int profile_activity = 0x7f120130;

    public static int project_id = 0x7f120131;

    public static int rate_app = 0x7f120132;

    public static int rate_us = 0x7f120133;

    public static int re_call = 0x7f120134;

    public static int recent_history = 0x7f120135;

    public static int recent_serach = 0x7f120136;

    public static int recharge = 0x7f120137;

    public static int restore = 0x7f120138;

    public static int retry = 0x7f120139;

    public static int searchResult = 0x7f120141;

    public static int searchTxt = 0x7f120142;

    public static int search_by_email_amp_unlock_friends_info = 0x7f120143;

    public static int search_caller_book = 0x7f120144;

    public static int search_for_thousand = 0x7f120145;

    public static int search_names_and_numbers = 0x7f120147;

    public static int send_code = 0x7f12014b;

    public static int send_conf_code = 0x7f12014c;

    public static int send_mail = 0x7f12014d;

    public static int server_register_error = 0x7f12014e;

    public static int server_registered = 0x7f12014f;

    public static int server_registering = 0x7f120150;

    public static int server_unregister_error = 0x7f120151;

    public static int server_unregistered = 0x7f120152;

    public static int setting = 0x7f120153;

    public static int settings = 0x7f120154;

    public static int seven_days_sub_desc = 0x7f120155;

    public static int seven_days_sub_desc1 = 0x7f120156;

    public static int seven_days_sub_desc2 = 0x7f120157;

    public static int seven_days_sub_desc3 = 0x7f120158;

    public static int seven_days_sub_title = 0x7f120159;

    public static int share_app = 0x7f12015a;

    public static int share_my_location_ = 0x7f12015b;

    public static int show_more_results_in_every_search = 0x7f12015c;

    public static int skip = 0x7f12015f;

    public static int social_info = 0x7f120160;

    public static int str_10000_coins = 0x7f120162;

    public static int str_35_coins = 0x7f120163;

    public static int str_600_coins = 0x7f120164;

    public static int str_Countries = 0x7f120165;

    public static int str_account_balance = 0x7f120166;

    public static int str_add_to_contacts = 0x7f120167;

    public static int str_address = 0x7f120168;

    public static int str_are_you_sure_you_want_to_delete = 0x7f120169;

    public static int str_ask_for_allow_readcontacts_permission = 0x7f12016a;

    public static int str_ask_to_removePP = 0x7f12016b;

    public static int str_ask_very_phone_number_body = 0x7f12016c;

    public static int str_back_alert = 0x7f12016d;

    public static int str_call = 0x7f12016e;

    public static int str_cancel = 0x7f12016f;

    public static int str_clear_filter = 0x7f120170;

    public static int str_click_to_verify_again = 0x7f120171;

    public static int str_coins = 0x7f120172;

    public static int str_coins_balance = 0x7f120173;

    public static int str_confirm_clear_search_history = 0x7f120174;

    public static int str_confirmation = 0x7f120175;

    public static int str_confused = 0x7f120176;

    public static int str_contact_us = 0x7f120177;

    public static int str_continu_phone = 0x7f120178;

    public static int str_country = 0x7f120179;

    public static int str_country_spinner = 0x7f12017a;

    public static int str_country_verification = 0x7f12017b;

    public static int str_data_missing = 0x7f12017c;

    public static int str_default_ccode = 0x7f12017d;

    public static int str_default_dialcode = 0x7f12017e;

    public static int str_delete = 0x7f12017f;

    public static int str_done = 0x7f120180;

    public static int str_edit_my_name = 0x7f120181;

    public static int str_email = 0x7f120182;

    public static int str_emaill = 0x7f120183;

    public static int str_enable_caller_id = 0x7f120184;

    public static int str_enable_caller_id_body = 0x7f120185;

    public static int str_enable_caller_id_feature = 0x7f120186;

    public static int str_enter_ur_gender = 0x7f120187;

    public static int str_error_empty_phone = 0x7f120188;

    public static int str_error_receiving_code = 0x7f120189;

    public static int str_error_send_read_sms_permission_needed = 0x7f12018a;

    public static int str_failed_to_call_a_invalid_number = 0x7f12018b;

    public static int str_fb = 0x7f12018c;

    public static int str_filter = 0x7f12018d;

    public static int str_filter_by = 0x7f12018e;

    public static int str_fix = 0x7f12018f;

    public static int str_friends_in_common = 0x7f120190;

    public static int str_gender_not_specified = 0x7f120191;

    public static int str_gender_spinner = 0x7f120192;

    public static int str_get_more_coins = 0x7f120193;

    public static int str_happy = 0x7f120194;

    public static int str_header_coins = 0x7f120195;

    public static int str_hint_current_name = 0x7f120196;

    public static int str_hint_new_name = 0x7f120197;

    public static int str_history = 0x7f120198;

    public static int str_home = 0x7f120199;

    public static int str_id = 0x7f12019a;

    public static int str_invalid_phone_numer = 0x7f12019b;

    public static int str_invit = 0x7f12019c;

    public static int str_invite_body_msg = 0x7f12019d;

    public static int str_invite_dialog_body = 0x7f12019e;

    public static int str_invite_dialog_title = 0x7f12019f;

    public static int str_invite_people = 0x7f1201a0;

    public static int str_keep_me_private = 0x7f1201a1;

    public static int str_load_more = 0x7f1201a2;

    public static int str_loading = 0x7f1201a3;

    public static int str_locked = 0x7f1201a4;

    public static int str_mad = 0x7f1201a5;

    public static int str_message = 0x7f1201a6;

    public static int str_missing_balance = 0x7f1201a7;

    public static int str_missing_balance_to_send_bullet = 0x7f1201a8;

    public static int str_missing_balance_to_send_msg = 0x7f1201a9;

    public static int str_msg_auto_verification = 0x7f1201aa;

    public static int str_my_diamonds_balance = 0x7f1201ab;

    public static int str_my_records = 0x7f1201ac;

    public static int str_near_by_unlock_for_coins = 0x7f1201ad;

    public static int str_no = 0x7f1201ae;

    public static int str_no_filter_applied = 0x7f1201af;

    public static int str_no_search = 0x7f1201b0;

    public static int str_no_thanks = 0x7f1201b1;

    public static int str_not_enough_coins = 0x7f1201b2;

    public static int str_not_verified = 0x7f1201b3;

    public static int str_ok = 0x7f1201b4;

    public static int str_other_mobile = 0x7f1201b5;

    public static int str_permission_needed = 0x7f1201b6;

    public static int str_phn_number_verifiying = 0x7f1201b7;

    public static int str_phone_auth_confirmationtext = 0x7f1201b8;

    public static int str_pre_contacts_access_body = 0x7f1201b9;

    public static int str_pre_near_by_body = 0x7f1201ba;

    public static int str_premium_header = 0x7f1201bb;

    public static int str_premium_header_done = 0x7f1201bc;

    public static int str_premium_main = 0x7f1201bd;

    public static int str_profile_image_removing = 0x7f1201be;

    public static int str_qt_ur_phone_number = 0x7f1201bf;

    public static int str_rate_your_experience = 0x7f1201c0;

    public static int str_rating_content = 0x7f1201c1;

    public static int str_rating_title = 0x7f1201c2;

    public static int str_receive_notification = 0x7f1201c3;

    public static int str_receiving_code_time_out = 0x7f1201c4;

    public static int str_recharge_cancel = 0x7f1201c5;

    public static int str_recharge_recharge = 0x7f1201c6;

    public static int str_sad = 0x7f1201c7;

    public static int str_save = 0x7f1201c8;

    public static int str_saving_ur_data = 0x7f1201c9;

    public static int str_search = 0x7f1201ca;

    public static int str_search_any_name = 0x7f1201cb;

    public static int str_select_all = 0x7f1201cc;

    public static int str_show_caller_id = 0x7f1201cd;

    public static int str_sign_up_agreement = 0x7f1201ce;

    public static int str_skip = 0x7f1201cf;

    public static int str_social_accounts = 0x7f1201d0;

    public static int str_sorry_you_ve_to_unlock_contact = 0x7f1201d1;

    public static int str_subject = 0x7f1201d2;

    public static int str_submit = 0x7f1201d3;

    public static int str_subs_monthly_coins = 0x7f1201d4;

    public static int str_subscribe = 0x7f1201d5;

    public static int str_subsribe = 0x7f1201d6;

    public static int str_sure = 0x7f1201d7;

    public static int str_thx_changing_name = 0x7f1201d8;

    public static int str_title_phone_verification = 0x7f1201d9;

    public static int str_twitter = 0x7f1201da;

    public static int str_u_found = 0x7f1201db;

    public static int str_unable_acces_cts = 0x7f1201dc;

    public static int str_unlimited = 0x7f1201dd;

    public static int str_unlk_thx = 0x7f1201de;

    public static int str_unlock = 0x7f1201df;

    public static int str_unlocked = 0x7f1201e0;

    public static int str_user_name = 0x7f1201e1;

    public static int str_vcode_msg = 0x7f1201e2;

    public static int str_verification_code = 0x7f1201e3;

    public static int str_verify_my_phone_number = 0x7f1201e4;

    public static int str_vibo_caller_id = 0x7f1201e5;

    public static int str_website = 0x7f1201e6;

    public static int str_weekly_premium_subscription_content = 0x7f1201e7;

    public static int str_weekly_premium_subscription_title = 0x7f1201e8;

    public static int str_yes = 0x7f1201e9;

    public static int subscribeForMonth = 0x7f1201ea;

    public static int subscribeForWeek = 0x7f1201eb;

    public static int subscribe_vip = 0x7f1201ec;

    public static int subscribe_vip_30 = 0x7f1201ed;

    public static int subscribe_vip_7 = 0x7f1201ee;

    public static int subscription_will_charge_24_99_automatically_after_trial_period_this_subscription_auto_renews_at_the_end_of_each_1_month_term_at_24_99_unless_cancelled_24_hours_in_advance_the_subscription_fee_is_charged_to_your_itunes_account_at_confirmation_of_purchase_you_may_manage_your_subscription_and_turn_off_auto_renewal_by_going_to_your_settings_after_purchase_no_cancellation_of_the_current_subscription_is_allowed_during_active_period = 0x7f1201ef;

    public static int subscription_will_charge_9_99_automatically_after_trial_period_this_subscription_auto_renews_at_the_end_of_each_1_month_term_at_24_99_unless_cancelled_24_hours_in_advance_the_subscription_fee_is_charged_to_your_itunes_account_at_confirmation_of_purchase_you_may_manage_your_subscription_and_turn_off_auto_renewal_by_going_to_your_settings_after_purchase_no_cancellation_of_the_current_subscription_is_allowed_during_active_period = 0x7f1201f0;

    public static int synch_contacts_over_g = 0x7f1201f1;

    public static int synch_contacts_over_g_title = 0x7f1201f2;

    public static int terms_and_conditions = 0x7f1201f3;

    public static int terms_conditions = 0x7f1201f4;

    public static int thisMonth = 0x7f1201f5;

    public static int thisWeek = 0x7f1201f6;

    public static int toast_allow_camera_permission = 0x7f1201f7;

    public static int toast_allow_storage_permission = 0x7f1201f8;

    public static int toast_camera_denied = 0x7f1201f9;

    public static int toast_emjoy = 0x7f1201fa;

    public static int toast_permission_denied = 0x7f1201fb;

    public static int toast_reading_phone_location_denied = 0x7f1201fc;

    public static int toast_reading_phone_state_denied = 0x7f1201fd;

    public static int toast_sms_permission_denied = 0x7f1201fe;

    public static int topResults = 0x7f1201ff;

    public static int twitter_consumer_key = 0x7f120200;

    public static int twitter_consumer_secret = 0x7f120201;

    public static int txt_connect_phone = 0x7f120202;

    public static int txt_enter_receive_code = 0x7f120203;

    public static int txt_verifiy_code = 0x7f120204;

    public static int user_profile = 0x7f120205;

    public static int verify_code = 0x7f120206;

    public static int view = 0x7f120207;

    public static int wait_message = 0x7f120208;

    public static int yesterday = 0x7f12020a;

    public static int your_balance_is = 0x7f12020b;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000b;

    public static int AppTheme_NoActionBar = 0x7f13000c;

    public static int TransparentCompat = 0x7f1302f9;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CircularImageView = {
      0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2, 0x7f0400e3
    };

    public static int CircularImageView_civ_border = 0x00000000;

    public static int CircularImageView_civ_border_color = 0x00000001;

    public static int CircularImageView_civ_border_width = 0x00000002;

    public static int CircularImageView_civ_shadow = 0x00000003;

    public static int CircularImageView_civ_shadow_color = 0x00000004;

    public static int CircularImageView_civ_shadow_radius = 0x00000005;

    public static int[] CropImageView = {
      0x7f040169, 0x7f04016a, 0x7f04016b, 0x7f04016c, 0x7f04016d, 0x7f04016e,
      0x7f04016f, 0x7f040170, 0x7f040171, 0x7f040172, 0x7f040173, 0x7f040174,
      0x7f040175, 0x7f040176, 0x7f040177, 0x7f040178, 0x7f040179, 0x7f04017a,
      0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180,
      0x7f040181, 0x7f040182, 0x7f040183, 0x7f040184, 0x7f040185, 0x7f040186,
      0x7f040187, 0x7f040188
    };

    public static int CropImageView_cropAspectRatioX = 0x00000000;

    public static int CropImageView_cropAspectRatioY = 0x00000001;

    public static int CropImageView_cropAutoZoomEnabled = 0x00000002;

    public static int CropImageView_cropBackgroundColor = 0x00000003;

    public static int CropImageView_cropBorderCornerColor = 0x00000004;

    public static int CropImageView_cropBorderCornerLength = 0x00000005;

    public static int CropImageView_cropBorderCornerOffset = 0x00000006;

    public static int CropImageView_cropBorderCornerThickness = 0x00000007;

    public static int CropImageView_cropBorderLineColor = 0x00000008;

    public static int CropImageView_cropBorderLineThickness = 0x00000009;

    public static int CropImageView_cropFixAspectRatio = 0x0000000a;

    public static int CropImageView_cropFlipHorizontally = 0x0000000b;

    public static int CropImageView_cropFlipVertically = 0x0000000c;

    public static int CropImageView_cropGuidelines = 0x0000000d;

    public static int CropImageView_cropGuidelinesColor = 0x0000000e;

    public static int CropImageView_cropGuidelinesThickness = 0x0000000f;

    public static int CropImageView_cropInitialCropWindowPaddingRatio = 0x00000010;

    public static int CropImageView_cropMaxCropResultHeightPX = 0x00000011;

    public static int CropImageView_cropMaxCropResultWidthPX = 0x00000012;

    public static int CropImageView_cropMaxZoom = 0x00000013;

    public static int CropImageView_cropMinCropResultHeightPX = 0x00000014;

    public static int CropImageView_cropMinCropResultWidthPX = 0x00000015;

    public static int CropImageView_cropMinCropWindowHeight = 0x00000016;

    public static int CropImageView_cropMinCropWindowWidth = 0x00000017;

    public static int CropImageView_cropMultiTouchEnabled = 0x00000018;

    public static int CropImageView_cropSaveBitmapToInstanceState = 0x00000019;

    public static int CropImageView_cropScaleType = 0x0000001a;

    public static int CropImageView_cropShape = 0x0000001b;

    public static int CropImageView_cropShowCropOverlay = 0x0000001c;

    public static int CropImageView_cropShowProgressBar = 0x0000001d;

    public static int CropImageView_cropSnapRadius = 0x0000001e;

    public static int CropImageView_cropTouchRadius = 0x0000001f;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 0x7f150001;
  }
}
