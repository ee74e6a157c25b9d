package com.zalvabex.pinlock.locksecurity;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int backPressIcon = 2130772089;
        public static int backgroundColor = 2130772091;
        public static int cancelIcon = 2130772174;
        public static int controlsPressVisibility = 2130772368;
        public static int defaultIndicator = 2130772411;
        public static int di_dotColor = 2130772421;
        public static int di_dotMinimumSize = 2130772422;
        public static int di_dotSelectedColor = 2130772423;
        public static int di_dotSelectedSize = 2130772424;
        public static int di_dotSize = 2130772425;
        public static int di_dotSpacing = 2130772426;
        public static int di_looped = 2130772427;
        public static int di_orientation = 2130772428;
        public static int di_visibleDotCount = 2130772429;
        public static int di_visibleDotThreshold = 2130772430;
        public static int dotIndicatorStyle = 2130772443;
        public static int enableViewListener = 2130772474;
        public static int errorIndicator = 2130772494;
        public static int errorTextSize = 2130772498;
        public static int font = 2130772570;
        public static int keyBackground = 2130772674;
        public static int keyPadStyle = 2130772675;
        public static int keySize = 2130772677;
        public static int keyTextSize = 2130772678;
        public static int lock_autoLink = 2130772794;
        public static int lock_enableVibrate = 2130772795;
        public static int lock_lineColor = 2130772796;
        public static int lock_lineCorrectColor = 2130772797;
        public static int lock_lineErrorColor = 2130772798;
        public static int lock_lineWidth = 2130772799;
        public static int lock_nodeCorrectSrc = 2130772800;
        public static int lock_nodeErrorSrc = 2130772801;
        public static int lock_nodeHighlightSrc = 2130772802;
        public static int lock_nodeOnAnim = 2130772803;
        public static int lock_nodeSize = 2130772804;
        public static int lock_nodeSrc = 2130772805;
        public static int lock_nodeTouchExpand = 2130772806;
        public static int lock_padding = 2130772807;
        public static int lock_size = 2130772808;
        public static int lock_spacing = 2130772809;
        public static int lock_vibrateTime = 2130772810;
        public static int marginBottom = 2130772835;
        public static int marginLeft = 2130772837;
        public static int marginRight = 2130772839;
        public static int marginTop = 2130772841;
        public static int pinEntry = 2130773017;
        public static int rb_color = 2130773053;
        public static int rb_duration = 2130773054;
        public static int rb_radius = 2130773055;
        public static int rb_rippleAmount = 2130773056;
        public static int rb_scale = 2130773057;
        public static int rb_strokeWidth = 2130773058;
        public static int rb_type = 2130773059;
        public static int selectedIndicator = 2130773092;
        public static int show_default = 2130773137;
        public static int textColor = 2130773288;
        public static int textSize = 2130773306;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099715;
        public static int color_0D042A = 2131099732;
        public static int color_101828 = 2131099733;
        public static int color_1E232E = 2131099734;
        public static int color_3538CD = 2131099735;
        public static int color_424242 = 2131099736;
        public static int color_737373 = 2131099737;
        public static int color_B42318 = 2131099738;
        public static int color_E5E5E5 = 2131099739;
        public static int fcfcfc = 2131099820;
        public static int transparent = 2131100578;
        public static int white = 2131100633;

        private color() {
        }
    }

    public static final class dimen {
        public static int viewpager_current_item_horizontal_margin = 2131166729;
        public static int viewpager_next_item_visible = 2131166730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int arrow_down = 2131230988;
        public static int arrow_narrow_left = 2131230989;
        public static int back_dark = 2131230992;
        public static int back_white = 2131230993;
        public static int backgroud_setting = 2131230994;
        public static int background_dialog = 2131230995;
        public static int bg_c10_ffe771_str_2b281b = 2131230997;
        public static int bg_c12_1d2939 = 2131230998;
        public static int bg_c12_fff = 2131230999;
        public static int bg_c12_fffbfa_str_fda29b = 2131231000;
        public static int bg_c15_f2e5d9 = 2131231001;
        public static int bg_c15_fcfcfc = 2131231002;
        public static int bg_c16_explore = 2131231003;
        public static int bg_c20_d6d6d6 = 2131231004;
        public static int bg_c24_e0eaff = 2131231005;
        public static int bg_c24_f5f5f5_str_e5e5e5 = 2131231006;
        public static int bg_c24_fcfcfc = 2131231007;
        public static int bg_c24_top_fcfcfc = 2131231008;
        public static int bg_c24_white = 2131231009;
        public static int bg_c2_3538cd = 2131231010;
        public static int bg_c31_3538cd = 2131231011;
        public static int bg_c31_e8ebfc = 2131231012;
        public static int bg_c32_3538cd = 2131231013;
        public static int bg_c64_3538cd = 2131231014;
        public static int bg_c64_80f2f4f7 = 2131231015;
        public static int bg_c64_b2ccff = 2131231016;
        public static int bg_c64_eef4ff_str_c7d7fe = 2131231017;
        public static int bg_c64_f2f4f7_str_eaecf0 = 2131231018;
        public static int bg_c64_fff = 2131231019;
        public static int bg_c8_f0f4ff = 2131231020;
        public static int bg_c8_f2f4f7 = 2131231021;
        public static int bg_c8_fff = 2131231022;
        public static int bg_explore = 2131231024;
        public static int bg_indicator_current = 2131231025;
        public static int bg_indicator_error = 2131231026;
        public static int bg_indicator_normal = 2131231027;
        public static int bg_item_number_theme1 = 2131231028;
        public static int bg_item_question = 2131231029;
        public static int bg_not_choose_lang = 2131231031;
        public static int bg_security_edittext = 2131231032;
        public static int bg_security_question = 2131231033;
        public static int bg_security_save = 2131231034;
        public static int bg_view_intro = 2131231035;
        public static int black_border_theme = 2131231036;
        public static int black_border_theme_press = 2131231037;
        public static int black_hollow_dot = 2131231038;
        public static int black_hollow_dot_error = 2131231039;
        public static int black_solid_dot = 2131231040;
        public static int black_theme = 2131231041;
        public static int black_theme_press = 2131231042;
        public static int button_normal_rate = 2131231052;
        public static int chevron_right = 2131231053;
        public static int clear_dark = 2131231054;
        public static int clear_white = 2131231055;
        public static int global = 2131231103;
        public static int home_swich_thumb = 2131231106;
        public static int home_swich_track = 2131231107;
        public static int ic_add_to_favorite = 2131231108;
        public static int ic_add_to_favorite_true = 2131231109;
        public static int ic_ads_reward = 2131231111;
        public static int ic_arrow_left = 2131231113;
        public static int ic_arrow_right = 2131231114;
        public static int ic_back = 2131231115;
        public static int ic_back_security = 2131231116;
        public static int ic_both = 2131231117;
        public static int ic_change_pass = 2131231118;
        public static int ic_check_black = 2131231119;
        public static int ic_check_red = 2131231120;
        public static int ic_china = 2131231121;
        public static int ic_choose_lang = 2131231122;
        public static int ic_current = 2131231125;
        public static int ic_delete_pass = 2131231126;
        public static int ic_dot_not_select = 2131231127;
        public static int ic_dot_pattern_default = 2131231128;
        public static int ic_dot_selected = 2131231129;
        public static int ic_en = 2131231130;
        public static int ic_error_confirm_pin = 2131231131;
        public static int ic_favorite_chooselock = 2131231132;
        public static int ic_fr = 2131231133;
        public static int ic_ger = 2131231134;
        public static int ic_hi = 2131231135;
        public static int ic_hide_password = 2131231136;
        public static int ic_home_screen = 2131231137;
        public static int ic_home_selected = 2131231138;
        public static int ic_home_unselected = 2131231139;
        public static int ic_indo = 2131231140;
        public static int ic_launcher_background = 2131231142;
        public static int ic_launcher_foreground = 2131231143;
        public static int ic_lock_screen = 2131231144;
        public static int ic_my_lockscreen = 2131231152;
        public static int ic_pattern_default = 2131231153;
        public static int ic_pin_hide = 2131231154;
        public static int ic_pin_hide_current = 2131231155;
        public static int ic_pin_hide_error = 2131231156;
        public static int ic_port = 2131231157;
        public static int ic_reward = 2131231158;
        public static int ic_save_chooselock = 2131231159;
        public static int ic_setting_selected = 2131231161;
        public static int ic_setting_unselected = 2131231162;
        public static int ic_span = 2131231163;
        public static int ic_tick_black = 2131231164;
        public static int ic_triangle_up = 2131231165;
        public static int ic_view_password = 2131231166;
        public static int ic_wallpaper = 2131231167;
        public static int ic_x_red = 2131231168;
        public static int img_empty = 2131231169;
        public static int img_home_explore = 2131231170;
        public static int img_intro1 = 2131231171;
        public static int img_intro2 = 2131231172;
        public static int img_intro3 = 2131231173;
        public static int img_permission = 2131231174;
        public static int img_reward_ads = 2131231175;
        public static int img_splash = 2131231176;
        public static int item_choose1 = 2131231177;
        public static int item_choose2 = 2131231178;
        public static int item_choose3 = 2131231179;
        public static int item_choose4 = 2131231180;
        public static int item_choose5 = 2131231181;
        public static int item_choose6 = 2131231182;
        public static int keys_black_border_theme = 2131231183;
        public static int keys_black_theme = 2131231184;
        public static int keys_white_border_theme = 2131231185;
        public static int keys_white_theme = 2131231186;
        public static int keys_white_theme_selector = 2131231187;
        public static int like = 2131231188;
        public static int lock_circle = 2131231189;
        public static int permission_swich_thumb = 2131231420;
        public static int permission_swich_track = 2131231421;
        public static int rating_0 = 2131231422;
        public static int rating_1 = 2131231423;
        public static int rating_2 = 2131231424;
        public static int rating_3 = 2131231425;
        public static int rating_4 = 2131231426;
        public static int rating_5 = 2131231427;
        public static int send_square = 2131231428;
        public static int success_1 = 2131231429;
        public static int success_2 = 2131231430;
        public static int white_border_theme = 2131231624;
        public static int white_border_theme_press = 2131231625;
        public static int white_hollow_dot = 2131231626;
        public static int white_solid_dot = 2131231627;
        public static int white_theme = 2131231628;
        public static int white_theme_press = 2131231629;
        public static int white_theme_press_test = 2131231630;
        public static int white_theme_test = 2131231631;

        private drawable() {
        }
    }

    public static final class font {
        public static int gilroy_semibold = 2131296256;
        public static int recoleta_black = 2131296257;
        public static int recoletaalt_bold = 2131296258;
        public static int urbanist_black = 2131296260;
        public static int urbanist_bold = 2131296261;
        public static int urbanist_bold_700 = 2131296262;
        public static int urbanist_extrabold = 2131296263;
        public static int urbanist_italic_variablefont_wght = 2131296264;
        public static int urbanist_light = 2131296265;
        public static int urbanist_medium = 2131296266;
        public static int urbanist_regular = 2131296267;
        public static int urbanist_semibold = 2131296268;
        public static int urbanist_semibold_600 = 2131296269;

        private font() {
        }
    }

    public static final class id {
        public static int ad_app_icon = 2131361880;
        public static int ad_body = 2131361881;
        public static int ad_call_to_action = 2131361882;
        public static int ad_headline = 2131361886;
        public static int ad_media = 2131361887;
        public static int ad_unit_content = 2131361890;
        public static int ads_container = 2131361895;
        public static int ads_container_theme = 2131361896;
        public static int back_left = 2131361980;
        public static int back_right = 2131361981;
        public static int banner_main = 2131361987;
        public static int banner_theme = 2131361988;
        public static int btnNotNow = 2131362007;
        public static int btnRateUs = 2131362008;
        public static int btn_add_theme_favorite = 2131362009;
        public static int btn_apply_theme = 2131362010;
        public static int btn_next = 2131362011;
        public static int btn_save_answer = 2131362012;
        public static int cardView = 2131362019;
        public static int cl_item_chooseclock = 2131362033;
        public static int cl_pattern_container = 2131362034;
        public static int cl_pin_container = 2131362035;
        public static int constraintLayout = 2131362056;
        public static int constraintLayout2 = 2131362057;
        public static int constraintLayout3 = 2131362058;
        public static int constraintLayout4 = 2131362059;
        public static int cricle_1 = 2131362071;
        public static int cricle_2 = 2131362072;
        public static int cricle_3 = 2131362073;
        public static int current_Theme = 2131362075;
        public static int current_wallpaper = 2131362076;
        public static int dark = 2131362081;
        public static int dark_border = 2131362082;
        public static int disable_view = 2131362104;
        public static int dotIndicator = 2131362107;
        public static int et_answer = 2131362131;
        public static int fillRipple = 2131362144;
        public static int five = 2131362154;
        public static int four = 2131362163;
        public static int fr_ads = 2131362164;
        public static int gone = 2131362175;
        public static int horizontal = 2131362187;
        public static int icLang = 2131362189;
        public static int icLangSetting = 2131362190;
        public static int im_LogoSlide = 2131362197;
        public static int imageView = 2131362199;
        public static int imageView1 = 2131362200;
        public static int imageView2 = 2131362201;
        public static int imageView3 = 2131362202;
        public static int imgIcon = 2131362204;
        public static int indicator_1 = 2131362208;
        public static int indicator_2 = 2131362209;
        public static int indicator_3 = 2131362210;
        public static int indicator_4 = 2131362211;
        public static int indicator_5 = 2131362212;
        public static int indicator_6 = 2131362213;
        public static int indicator_layout = 2131362214;
        public static int item_img_chooseclock = 2131362223;
        public static int iv_ad_pavorite = 2131362225;
        public static int iv_arrowdown = 2131362226;
        public static int iv_back = 2131362227;
        public static int iv_bg = 2131362228;
        public static int iv_bg_lock = 2131362229;
        public static int iv_close_alert = 2131362230;
        public static int iv_curent = 2131362231;
        public static int iv_done = 2131362232;
        public static int iv_hide_indicator = 2131362233;
        public static int iv_indicator_bg = 2131362234;
        public static int iv_number0 = 2131362235;
        public static int iv_number1 = 2131362236;
        public static int iv_number2 = 2131362237;
        public static int iv_number3 = 2131362238;
        public static int iv_number4 = 2131362239;
        public static int iv_number5 = 2131362240;
        public static int iv_number6 = 2131362241;
        public static int iv_number7 = 2131362242;
        public static int iv_number8 = 2131362243;
        public static int iv_number9 = 2131362244;
        public static int iv_preview_wallpaper = 2131362245;
        public static int iv_reward = 2131362246;
        public static int iv_view_pass = 2131362247;
        public static int iv_x = 2131362248;
        public static int key0 = 2131362251;
        public static int key1 = 2131362252;
        public static int key11 = 2131362253;
        public static int key2 = 2131362254;
        public static int key3 = 2131362255;
        public static int key4 = 2131362256;
        public static int key5 = 2131362257;
        public static int key6 = 2131362258;
        public static int key7 = 2131362259;
        public static int key8 = 2131362260;
        public static int key9 = 2131362261;
        public static int key_pad_container = 2131362262;
        public static int layoutItem = 2131362266;
        public static int layoutItemSetting = 2131362267;
        public static int linearLayout = 2131362277;
        public static int linearLayout1 = 2131362278;
        public static int linearLayout2 = 2131362279;
        public static int linearLayout3 = 2131362280;
        public static int linearLayout4 = 2131362281;
        public static int linearLayout5 = 2131362282;
        public static int ll_change_password = 2131362287;
        public static int ll_empty = 2131362288;
        public static int ll_error_pin = 2131362289;
        public static int ll_language_setting = 2131362290;
        public static int ll_lockstatus = 2131362291;
        public static int ll_my_lockscreen = 2131362292;
        public static int ll_notification = 2131362293;
        public static int ll_overlay = 2131362294;
        public static int ll_privacy = 2131362295;
        public static int ll_rate_us = 2131362296;
        public static int ll_see_ads = 2131362297;
        public static int ll_share_app = 2131362298;
        public static int ll_storage = 2131362299;
        public static int ll_wallpaper = 2131362300;
        public static int loading_anim = 2131362301;
        public static int loading_view = 2131362302;
        public static int mErrorText = 2131362307;
        public static int nativeAds = 2131362550;
        public static int native_container = 2131362555;
        public static int nestedScrollView = 2131362567;
        public static int pattern_container = 2131362617;
        public static int pattern_lock_container = 2131362618;
        public static int pattern_lock_view = 2131362619;
        public static int pattern_view = 2131362620;
        public static int pin_Lock_container = 2131362626;
        public static int pin_container = 2131362627;
        public static int pin_view = 2131362628;
        public static int rcv_chooselock = 2131362641;
        public static int rcv_favorite = 2131362642;
        public static int rcv_wallpaper = 2131362643;
        public static int recyclerView = 2131362645;
        public static int relativeLayout = 2131362646;
        public static int root_layout = 2131362661;
        public static int rtb = 2131362664;
        public static int set_both = 2131362690;
        public static int set_home = 2131362691;
        public static int set_lock = 2131362692;
        public static int six = 2131362704;
        public static int strokeRipple = 2131362741;
        public static int success_anim = 2131362744;
        public static int sw_external = 2131362747;
        public static int sw_notification = 2131362748;
        public static int sw_overlay = 2131362749;
        public static int sw_status = 2131362750;
        public static int textView = 2131362772;
        public static int textView1 = 2131362773;
        public static int textView3 = 2131362774;
        public static int textView4 = 2131362775;
        public static int textView5 = 2131362776;
        public static int textView6 = 2131362777;
        public static int textView7 = 2131362778;
        public static int tvContent = 2131362820;
        public static int tvTitle = 2131362821;
        public static int tv_1 = 2131362822;
        public static int tv_aplly = 2131362823;
        public static int tv_cancel = 2131362824;
        public static int tv_cancel_warning = 2131362825;
        public static int tv_change_lock_mess = 2131362826;
        public static int tv_choose_patternlock = 2131362827;
        public static int tv_choose_pinlock = 2131362828;
        public static int tv_content = 2131362829;
        public static int tv_continue = 2131362830;
        public static int tv_error = 2131362831;
        public static int tv_error_pattern = 2131362832;
        public static int tv_error_pin = 2131362833;
        public static int tv_error_security = 2131362834;
        public static int tv_explore = 2131362835;
        public static int tv_favorite_wallpaper = 2131362836;
        public static int tv_forgot_pass = 2131362837;
        public static int tv_forgot_pass_pattern = 2131362838;
        public static int tv_forgot_pass_pin = 2131362839;
        public static int tv_gonext = 2131362840;
        public static int tv_indicator = 2131362842;
        public static int tv_lock_screen = 2131362843;
        public static int tv_lock_type = 2131362844;
        public static int tv_lockscreen_count = 2131362845;
        public static int tv_messssage = 2131362846;
        public static int tv_ok_warning = 2131362847;
        public static int tv_patternlock_favorite = 2131362848;
        public static int tv_pinlock_favorite = 2131362849;
        public static int tv_pr = 2131362850;
        public static int tv_pr_mess = 2131362851;
        public static int tv_pr_mess_pattern = 2131362852;
        public static int tv_pr_pattern = 2131362853;
        public static int tv_pr_pattern_mess = 2131362854;
        public static int tv_question1 = 2131362855;
        public static int tv_question2 = 2131362856;
        public static int tv_question3 = 2131362857;
        public static int tv_question4 = 2131362858;
        public static int tv_question5 = 2131362859;
        public static int tv_question6 = 2131362860;
        public static int tv_question7 = 2131362861;
        public static int tv_question8 = 2131362862;
        public static int tv_question9 = 2131362863;
        public static int tv_set_wallpaper = 2131362864;
        public static int tv_success_mess = 2131362865;
        public static int tv_title = 2131362866;
        public static int tv_try_again = 2131362867;
        public static int tv_version = 2131362868;
        public static int tv_wallpaper = 2131362869;
        public static int tv_wallpaper_count = 2131362870;
        public static int tv_warning_mess = 2131362871;
        public static int tv_warning_title = 2131362872;
        public static int txtName = 2131362876;
        public static int txtNameSetting = 2131362877;
        public static int v_home_selected = 2131362887;
        public static int v_home_unselect = 2131362888;
        public static int v_setting_selected = 2131362889;
        public static int v_setting_unselect = 2131362890;
        public static int vertical = 2131362891;
        public static int view = 2131362894;
        public static int view_pager2 = 2131362896;
        public static int visible = 2131362902;
        public static int vp_main = 2131362904;
        public static int vp_preview = 2131362905;
        public static int white = 2131362908;
        public static int white_border = 2131362909;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_choose_lock = 2131558428;
        public static int activity_intro = 2131558429;
        public static int activity_language = 2131558430;
        public static int activity_language_start = 2131558431;
        public static int activity_lock_screen = 2131558432;
        public static int activity_main = 2131558433;
        public static int activity_no_internet = 2131558434;
        public static int activity_pattern = 2131558435;
        public static int activity_permission = 2131558436;
        public static int activity_pin_lock = 2131558437;
        public static int activity_preview = 2131558438;
        public static int activity_preview_wallpaper = 2131558439;
        public static int activity_recheck_password = 2131558440;
        public static int activity_security_question = 2131558441;
        public static int activity_splash = 2131558442;
        public static int activity_success = 2131558443;
        public static int activity_theme_favorite = 2131558444;
        public static int activity_wallpaper = 2131558445;
        public static int dialog_change_lock_type = 2131558501;
        public static int dialog_guide = 2131558502;
        public static int dialog_permission_warnning = 2131558504;
        public static int dialog_rating_app = 2131558506;
        public static int dialog_reward = 2131558508;
        public static int dialog_set_back_ground = 2131558509;
        public static int fragment_home = 2131558511;
        public static int fragment_settings = 2131558512;
        public static int item_choose_lock = 2131558513;
        public static int item_language = 2131558514;
        public static int item_language_start = 2131558515;
        public static int item_slide_layout = 2131558516;
        public static int layout_native_intro = 2131558520;
        public static int layout_native_item_theme = 2131558521;
        public static int layout_native_lang = 2131558522;
        public static int layout_pad_number = 2131558524;
        public static int shimmer_native_intro = 2131558664;
        public static int shimmer_native_item_theme = 2131558665;
        public static int shimmer_native_lang = 2131558666;
        public static int view_indicator = 2131558669;
        public static int viewholder_ads_theme = 2131558670;
        public static int viewholder_preivew_wallpaper = 2131558671;
        public static int viewholder_wallpaper = 2131558672;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int animation_splash = 2131886080;
        public static int load_splash = 2131886088;
        public static int loading = 2131886089;
        public static int successful = 2131886092;

        private raw() {
        }
    }

    public static final class string {
        public static int DeviceNotSupport = 2131951617;
        public static int Home = 2131951618;
        public static int Send_Email = 2131951619;
        public static int Thankyou = 2131951620;
        public static int There_is_no = 2131951621;
        public static int animation_lockscreen = 2131951710;
        public static int answer = 2131951711;
        public static int answer_a_security_question_to_help_us_protect_your_account = 2131951712;
        public static int app_id = 2131951713;
        public static int app_name = 2131951714;
        public static int apply = 2131951749;
        public static int apply_theme = 2131951750;
        public static int appopen_resume = 2131951751;
        public static int are_you_sure = 2131951752;
        public static int back_to_home = 2131951753;
        public static int bookmarks = 2131951754;
        public static int both = 2131951755;
        public static int cancel = 2131951765;
        public static int change_lock_type_message = 2131951766;
        public static int change_password = 2131951767;
        public static int changpass_message = 2131951768;
        public static int choose_lock = 2131951772;
        public static int choose_lock_screen_theme = 2131951773;
        public static int choose_lock_screen_theme_and_turn_on_this_toggle = 2131951774;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951776;
        public static int confirm_pattern = 2131951818;
        public static int confirm_pin = 2131951819;
        public static int congratulations = 2131951820;
        public static int content_dialog = 2131951821;
        public static int continue_ = 2131951822;
        public static int count_images = 2131951824;
        public static int draw_your_pattern = 2131951826;
        public static int enter_current_pattern = 2131951844;
        public static int enter_current_pin = 2131951845;
        public static int enter_password = 2131951846;
        public static int enter_the_pattern_you_saved_again = 2131951847;
        public static int enter_the_pattern_you_want = 2131951848;
        public static int enter_the_pin_you_want = 2131951849;
        public static int enter_your_pattern = 2131951850;
        public static int explore = 2131951853;
        public static int explore_more_theme = 2131951854;
        public static int explore_more_wallpaper = 2131951855;
        public static int external_per_mess = 2131951857;
        public static int external_storage = 2131951858;
        public static int favorite = 2131951864;
        public static int forgot_password = 2131951866;
        public static int gcm_defaultSenderId = 2131951867;
        public static int get_started = 2131951868;
        public static int google_api_key = 2131951869;
        public static int google_app_id = 2131951870;
        public static int google_crash_reporting_api_key = 2131951871;
        public static int google_storage_bucket = 2131951872;
        public static int grant_notification_permission_to_use_this_feature = 2131951873;
        public static int home_screen = 2131951875;
        public static int incorrect_answer = 2131951877;
        public static int incorrect_pattern_try_again = 2131951878;
        public static int incorrect_pin_try_again = 2131951879;
        public static int incorrect_quest = 2131951880;
        public static int language = 2131951882;
        public static int languages = 2131951883;
        public static int link_server = 2131951884;
        public static int lock_screen = 2131951886;
        public static int lock_screen_status = 2131951887;
        public static int looks_like_you_haven_t_added_anything_yet = 2131951888;
        public static int message1 = 2131951958;
        public static int message2 = 2131951959;
        public static int message3 = 2131951960;
        public static int my_lockscreens = 2131952024;
        public static int next = 2131952030;
        public static int no_internet = 2131952031;
        public static int not_now = 2131952032;
        public static int notification = 2131952033;
        public static int ok = 2131952044;
        public static int other = 2131952045;
        public static int overlay = 2131952046;
        public static int overlay_per_mess = 2131952047;
        public static int pattern = 2131952053;
        public static int pattern_lock = 2131952054;
        public static int permission = 2131952055;
        public static int permission_message = 2131952056;
        public static int pin = 2131952057;
        public static int pin_lock = 2131952058;
        public static int please_rate_us = 2131952059;
        public static int preview = 2131952060;
        public static int preview_your_theme = 2131952061;
        public static int privacy_policy = 2131952062;
        public static int project_id = 2131952063;
        public static int question = 2131952064;
        public static int question_1 = 2131952065;
        public static int question_2 = 2131952066;
        public static int question_3 = 2131952067;
        public static int question_4 = 2131952068;
        public static int question_5 = 2131952069;
        public static int question_6 = 2131952070;
        public static int question_7 = 2131952071;
        public static int question_8 = 2131952072;
        public static int question_9 = 2131952073;
        public static int rate_success = 2131952074;
        public static int rate_us = 2131952075;
        public static int re_enter_your_password = 2131952076;
        public static int save = 2131952084;
        public static int screen_lock = 2131952085;
        public static int security_question = 2131952090;
        public static int select_option = 2131952091;
        public static int set_wallpaper = 2131952092;
        public static int set_your_pattern = 2131952093;
        public static int set_your_pin = 2131952094;
        public static int setting = 2131952095;
        public static int settings = 2131952096;
        public static int share_app = 2131952097;
        public static int storage = 2131952101;
        public static int success_set_wallpaper = 2131952102;
        public static int swipe_to_see_more = 2131952103;
        public static int there_is_no_internet_connection_n_please_check_your_internet_connection = 2131952104;
        public static int this_action_can_contain_ads = 2131952105;
        public static int title1 = 2131952106;
        public static int title2 = 2131952107;
        public static int title3 = 2131952108;
        public static int try_again = 2131952109;
        public static int unlock_download_items = 2131952262;
        public static int version_s = 2131952263;
        public static int wallpapers = 2131952264;
        public static int watch_ads_to_unlock_for_free = 2131952265;
        public static int watch_video = 2131952266;
        public static int your_files_are_empty = 2131952269;
        public static int your_lockscreen_has_been_set_successfully = 2131952270;
        public static int your_opinion_matter_to_us = 2131952271;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017198;
        public static int BaseDialog = 2132017476;
        public static int DotIndicator = 2132017480;
        public static int key_pad_style = 2132018417;

        private style() {
        }
    }

    public static final class styleable {
        public static int DotIndicator_di_dotColor;
        public static int DotIndicator_di_dotMinimumSize = 1;
        public static int DotIndicator_di_dotSelectedColor = 2;
        public static int DotIndicator_di_dotSelectedSize = 3;
        public static int DotIndicator_di_dotSize = 4;
        public static int DotIndicator_di_dotSpacing = 5;
        public static int DotIndicator_di_looped = 6;
        public static int DotIndicator_di_orientation = 7;
        public static int DotIndicator_di_visibleDotCount = 8;
        public static int DotIndicator_di_visibleDotThreshold = 9;
        public static int GoodPinKeyPad_backPressIcon = 0;
        public static int GoodPinKeyPad_backgroundColor = 1;
        public static int GoodPinKeyPad_cancelIcon = 2;
        public static int GoodPinKeyPad_controlsPressVisibility = 3;
        public static int GoodPinKeyPad_defaultIndicator = 4;
        public static int GoodPinKeyPad_enableViewListener = 5;
        public static int GoodPinKeyPad_errorIndicator = 6;
        public static int GoodPinKeyPad_errorTextSize = 7;
        public static int GoodPinKeyPad_font = 8;
        public static int GoodPinKeyPad_keyBackground = 9;
        public static int GoodPinKeyPad_keyPadStyle = 10;
        public static int GoodPinKeyPad_keySize = 11;
        public static int GoodPinKeyPad_keyTextSize = 12;
        public static int GoodPinKeyPad_marginBottom = 13;
        public static int GoodPinKeyPad_marginLeft = 14;
        public static int GoodPinKeyPad_marginRight = 15;
        public static int GoodPinKeyPad_marginTop = 16;
        public static int GoodPinKeyPad_pinEntry = 17;
        public static int GoodPinKeyPad_selectedIndicator = 18;
        public static int GoodPinKeyPad_textColor = 19;
        public static int GoodPinKeyPad_textSize = 20;
        public static int PatternLockView_lock_autoLink = 0;
        public static int PatternLockView_lock_enableVibrate = 1;
        public static int PatternLockView_lock_lineColor = 2;
        public static int PatternLockView_lock_lineCorrectColor = 3;
        public static int PatternLockView_lock_lineErrorColor = 4;
        public static int PatternLockView_lock_lineWidth = 5;
        public static int PatternLockView_lock_nodeCorrectSrc = 6;
        public static int PatternLockView_lock_nodeErrorSrc = 7;
        public static int PatternLockView_lock_nodeHighlightSrc = 8;
        public static int PatternLockView_lock_nodeOnAnim = 9;
        public static int PatternLockView_lock_nodeSize = 10;
        public static int PatternLockView_lock_nodeSrc = 11;
        public static int PatternLockView_lock_nodeTouchExpand = 12;
        public static int PatternLockView_lock_padding = 13;
        public static int PatternLockView_lock_size = 14;
        public static int PatternLockView_lock_spacing = 15;
        public static int PatternLockView_lock_vibrateTime = 16;
        public static int PatternLockView_show_default = 17;
        public static int RippleBackground_rb_color = 0;
        public static int RippleBackground_rb_duration = 1;
        public static int RippleBackground_rb_radius = 2;
        public static int RippleBackground_rb_rippleAmount = 3;
        public static int RippleBackground_rb_scale = 4;
        public static int RippleBackground_rb_strokeWidth = 5;
        public static int RippleBackground_rb_type = 6;
        public static int[] DotIndicator = {R.attr.di_dotColor, R.attr.di_dotMinimumSize, R.attr.di_dotSelectedColor, R.attr.di_dotSelectedSize, R.attr.di_dotSize, R.attr.di_dotSpacing, R.attr.di_looped, R.attr.di_orientation, R.attr.di_visibleDotCount, R.attr.di_visibleDotThreshold};
        public static int[] GoodPinKeyPad = {R.attr.backPressIcon, R.attr.backgroundColor, R.attr.cancelIcon, R.attr.controlsPressVisibility, R.attr.defaultIndicator, R.attr.enableViewListener, R.attr.errorIndicator, R.attr.errorTextSize, R.attr.font, R.attr.keyBackground, R.attr.keyPadStyle, R.attr.keySize, R.attr.keyTextSize, R.attr.marginBottom, R.attr.marginLeft, R.attr.marginRight, R.attr.marginTop, R.attr.pinEntry, R.attr.selectedIndicator, R.attr.textColor, R.attr.textSize};
        public static int[] IndicatorView = new int[0];
        public static int[] PatternLockView = {R.attr.lock_autoLink, R.attr.lock_enableVibrate, R.attr.lock_lineColor, R.attr.lock_lineCorrectColor, R.attr.lock_lineErrorColor, R.attr.lock_lineWidth, R.attr.lock_nodeCorrectSrc, R.attr.lock_nodeErrorSrc, R.attr.lock_nodeHighlightSrc, R.attr.lock_nodeOnAnim, R.attr.lock_nodeSize, R.attr.lock_nodeSrc, R.attr.lock_nodeTouchExpand, R.attr.lock_padding, R.attr.lock_size, R.attr.lock_spacing, R.attr.lock_vibrateTime, R.attr.show_default};
        public static int[] RippleBackground = {R.attr.rb_color, R.attr.rb_duration, R.attr.rb_radius, R.attr.rb_rippleAmount, R.attr.rb_scale, R.attr.rb_strokeWidth, R.attr.rb_type};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148227;
        public static int remote_config_defaults = 2132148230;

        private xml() {
        }
    }
}
