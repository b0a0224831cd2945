package com.welvavan.base;

public final class R {

    public static final class anim {
        public static final int activity_enter = 2130968590;
        public static final int activity_enter_hide = 2130968591;
        public static final int activity_no = 2130968592;
        public static final int activity_out = 2130968593;
        public static final int activity_out_hide = 2130968594;
        public static final int activity_slide_in_down = 2130968595;
        public static final int activity_slide_in_up = 2130968596;
        public static final int activity_slide_out_down = 2130968597;
        public static final int activity_slide_out_up = 2130968598;
        public static final int fade_in = 2130968615;
        public static final int fade_out = 2130968616;
        public static final int interpolator_style1 = 2130968619;
        public static final int interpolator_style2 = 2130968620;
        public static final int interpolator_style3 = 2130968621;
        public static final int no_change_default = 2130968637;
        public static final int push_bottom_in = 2130968654;
        public static final int push_bottom_out = 2130968655;
        public static final int search_act_zoom_in = 2130968657;
        public static final int search_act_zoom_out = 2130968658;
        public static final int slide_in_left = 2130968659;
        public static final int slide_in_right = 2130968660;
        public static final int slide_out_left = 2130968661;
        public static final int slide_out_right = 2130968662;
        public static final int trim_end_interpolator = 2130968663;
        public static final int trim_start_interpolator = 2130968664;

        private anim() {
        }
    }

    public static final class animator {
        public static final int cbm_progress_indeterminate = 2130837504;

        private animator() {
        }
    }

    public static final class array {
        public static final int test_num_url = 2130903060;
        public static final int url_16_5 = 2130903061;
        public static final int url_3_2 = 2130903062;

        private array() {
        }
    }

    public static final class color {
        public static final int bg_blue = 2131099696;
        public static final int bg_blue_bce0f9 = 2131099697;
        public static final int bg_blue_cce4f2 = 2131099698;
        public static final int bg_blue_ee = 2131099699;
        public static final int bg_gray = 2131099703;
        public static final int bg_gray_ec = 2131099704;
        public static final int bg_yellow = 2131099705;
        public static final int black = 2131099706;
        public static final int black_1a = 2131099707;
        public static final int black_22_77 = 2131099708;
        public static final int black_22_99 = 2131099709;
        public static final int black_30 = 2131099710;
        public static final int black_33 = 2131099711;
        public static final int black_4a = 2131099712;
        public static final int black_50 = 2131099713;
        public static final int black_90 = 2131099714;
        public static final int black_alpha60 = 2131099715;
        public static final int black_color = 2131099716;
        public static final int black_cover_color = 2131099717;
        public static final int black_f22 = 2131099718;
        public static final int black_f6 = 2131099719;
        public static final int black_f6_deepen = 2131099720;
        public static final int black_shadow = 2131099721;
        public static final int black_t_99 = 2131099722;
        public static final int black_translucent_33 = 2131099723;
        public static final int black_translucent_4d = 2131099724;
        public static final int black_translucent_cc = 2131099725;
        public static final int black_transparent_color_55 = 2131099726;
        public static final int blue = 2131099727;
        public static final int bottom_navigation_view_bg = 2131099729;
        public static final int btn_color_blue = 2131099736;
        public static final int btn_color_blue30 = 2131099737;
        public static final int btn_color_gray = 2131099738;
        public static final int btn_color_gray_dark = 2131099739;
        public static final int btn_color_gray_light = 2131099740;
        public static final int btn_color_green = 2131099741;
        public static final int btn_color_orange = 2131099742;
        public static final int btn_color_purple = 2131099743;
        public static final int btn_color_red = 2131099744;
        public static final int btn_color_red30 = 2131099745;
        public static final int btn_color_yellow = 2131099746;
        public static final int btn_color_yellow_1 = 2131099747;
        public static final int btn_dis_enable = 2131099748;
        public static final int colorAccent = 2131099759;
        public static final int colorButton = 2131099760;
        public static final int colorButtonPress = 2131099761;
        public static final int colorButtonPress_t4 = 2131099762;
        public static final int colorButtonPress_t6 = 2131099763;
        public static final int colorButtonUnable = 2131099764;
        public static final int colorButtonUnable_t6 = 2131099765;
        public static final int colorDividerBorder = 2131099766;
        public static final int colorHint = 2131099767;
        public static final int colorMainBackground = 2131099768;
        public static final int colorMainText = 2131099769;
        public static final int colorPrimary = 2131099770;
        public static final int colorPrimaryDark = 2131099771;
        public static final int colorSubText = 2131099772;
        public static final int edit_bg = 2131099825;
        public static final int edit_text_hint = 2131099826;
        public static final int gmh_color_black_alpha10 = 2131099846;
        public static final int gmh_color_black_alpha30 = 2131099847;
        public static final int gmh_color_black_alpha40 = 2131099848;
        public static final int gmh_color_black_alpha50 = 2131099849;
        public static final int gmh_color_black_alpha60 = 2131099850;
        public static final int gmh_color_black_alpha70 = 2131099851;
        public static final int gmh_color_black_alpha80 = 2131099852;
        public static final int gmh_color_black_alpha90 = 2131099853;
        public static final int gmh_color_button_blue_background = 2131099854;
        public static final int gmh_color_button_blue_background_dis = 2131099855;
        public static final int gmh_color_button_dark_background = 2131099856;
        public static final int gmh_color_button_dark_background_dis = 2131099857;
        public static final int gmh_color_button_dark_text = 2131099858;
        public static final int gmh_color_button_dark_text_dis = 2131099859;
        public static final int gmh_color_button_dark_text_pre = 2131099860;
        public static final int gmh_color_button_red_background = 2131099863;
        public static final int gmh_color_button_red_background_dis = 2131099864;
        public static final int gmh_color_button_red_text = 2131099865;
        public static final int gmh_color_button_red_text_dis = 2131099866;
        public static final int gmh_color_button_red_text_pre = 2131099867;
        public static final int gmh_color_button_stroke_background = 2131099869;
        public static final int gmh_color_button_stroke_background_dis = 2131099870;
        public static final int gmh_color_button_stroke_text_dis = 2131099871;
        public static final int gmh_color_button_stroke_text_pre = 2131099872;
        public static final int gmh_color_gray = 2131099874;
        public static final int gmh_color_gray_ccc = 2131099875;
        public static final int gmh_color_gray_dark1 = 2131099876;
        public static final int gmh_color_gray_dark1_alpha10 = 2131099877;
        public static final int gmh_color_gray_dark1_alpha30 = 2131099878;
        public static final int gmh_color_gray_dark1_alpha60 = 2131099879;
        public static final int gmh_color_gray_dark2 = 2131099880;
        public static final int gmh_color_gray_dark2_alpha20 = 2131099881;
        public static final int gmh_color_gray_dark2_alpha30 = 2131099882;
        public static final int gmh_color_gray_dark3 = 2131099883;
        public static final int gmh_color_gray_dark4 = 2131099884;
        public static final int gmh_color_gray_dark5 = 2131099885;
        public static final int gmh_color_gray_light1 = 2131099886;
        public static final int gmh_color_gray_light1_alpha60 = 2131099887;
        public static final int gmh_color_gray_light2 = 2131099888;
        public static final int gmh_color_gray_light2_alpha15 = 2131099889;
        public static final int gmh_color_gray_light3 = 2131099890;
        public static final int gmh_color_gray_light4 = 2131099891;
        public static final int gmh_color_gray_page_bg = 2131099892;
        public static final int gmh_color_gray_weak1 = 2131099893;
        public static final int gmh_color_gray_weak2 = 2131099894;
        public static final int gmh_color_gray_weak3 = 2131099895;
        public static final int gmh_color_link = 2131099897;
        public static final int gmh_color_main = 2131099898;
        public static final int gmh_color_white_alpha10 = 2131099899;
        public static final int gmh_color_white_alpha30 = 2131099900;
        public static final int gmh_color_white_alpha40 = 2131099901;
        public static final int gmh_color_white_alpha50 = 2131099902;
        public static final int gmh_color_white_alpha60 = 2131099903;
        public static final int gmh_color_white_alpha70 = 2131099904;
        public static final int gmh_color_white_alpha80 = 2131099905;
        public static final int gmh_color_white_alpha90 = 2131099906;
        public static final int gmh_color_white_alpha96 = 2131099907;
        public static final int gray = 2131099916;
        public static final int gray_line = 2131099917;
        public static final int loading_error_bg_color = 2131099924;
        public static final int loading_progress_color = 2131099925;
        public static final int red = 2131100516;
        public static final int selector_item_black_color = 2131100523;
        public static final int selector_item_gray_color = 2131100524;
        public static final int selector_item_main_act_color = 2131100525;
        public static final int selector_item_primary_color = 2131100527;
        public static final int selector_radio_btn_text = 2131100528;
        public static final int statusbar = 2131100531;
        public static final int text_black = 2131100542;
        public static final int text_black_333 = 2131100543;
        public static final int text_black_70 = 2131100544;
        public static final int text_blue = 2131100545;
        public static final int text_blue_light = 2131100546;
        public static final int text_gray = 2131100547;
        public static final int text_gray_666 = 2131100548;
        public static final int text_gray_999 = 2131100549;
        public static final int text_gray_ccc = 2131100550;
        public static final int text_gray_d9 = 2131100551;
        public static final int text_gray_f4 = 2131100552;
        public static final int text_gray_shallow = 2131100553;
        public static final int text_green = 2131100554;
        public static final int text_green_shallow = 2131100555;
        public static final int text_orange = 2131100559;
        public static final int text_red = 2131100560;
        public static final int text_yellow = 2131100565;
        public static final int text_yellow_60 = 2131100566;
        public static final int tool_bar_bg_color = 2131100576;
        public static final int tool_bar_bg_color_7f = 2131100577;
        public static final int tool_bar_bg_color_blue = 2131100578;
        public static final int tool_bar_text_color = 2131100579;
        public static final int transparent = 2131100582;
        public static final int transparent_half = 2131100583;
        public static final int white = 2131100618;
        public static final int window_background_color = 2131100620;
        public static final int window_background_gray = 2131100621;

        private color() {
        }
    }

    public static final class dimen {
        public static final int divider = 2131165336;
        public static final int sub_body_hint_text_size = 2131165994;
        public static final int tab_button_text_size = 2131165995;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_button_progressbar = 2131230850;
        public static final int bg_shape_filter_empty_bg = 2131230855;
        public static final int button_selector = 2131230876;
        public static final int cbm_drawable_progress_bar_indeterminate_mini = 2131230884;
        public static final int cbm_icon_loading = 2131230885;
        public static final int cbm_icon_nav_back = 2131230886;
        public static final int cbm_vector_drawable_progress_bar_mini = 2131230887;
        public static final int custom = 2131230900;
        public static final int default_button_selector = 2131230901;
        public static final int empty = 2131230913;
        public static final int empty_data = 2131230914;
        public static final int empty_message = 2131230916;
        public static final int empty_order = 2131230917;
        public static final int error = 2131230918;
        public static final int ic_app_logo = 2131231036;
        public static final int ic_close_circle_gray = 2131231074;
        public static final int ic_dialog_close_gray = 2131231086;
        public static final int ic_progress = 2131231364;
        public static final int ic_show_empty = 2131231391;
        public static final int ic_title_back = 2131231399;
        public static final int ic_title_back_half = 2131231400;
        public static final int ic_title_back_white = 2131231402;
        public static final int ic_title_close = 2131231403;
        public static final int ic_title_close_gray = 2131231404;
        public static final int ic_title_close_white = 2131231405;
        public static final int icon_net_empty = 2131231415;
        public static final int icon_net_error = 2131231416;
        public static final int icon_share_alert_error = 2131231417;
        public static final int loading_popup_window = 2131231573;
        public static final int shape_album_loading_bg = 2131231846;
        public static final int shape_divider_item_decoration = 2131231868;
        public static final int shape_divider_item_inset = 2131231869;
        public static final int shape_loading_dialog = 2131231878;
        public static final int timeout = 2131231988;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_sign_out = 2131361875;
        public static final int anim_view = 2131361898;
        public static final int btn_empty_new = 2131362016;
        public static final int btn_empty_recently = 2131362017;
        public static final int btn_empty_retry = 2131362018;
        public static final int btn_empty_return = 2131362019;
        public static final int cl_empty_new = 2131362177;
        public static final int cl_empty_recently = 2131362178;
        public static final int ct_net_empty = 2131362271;
        public static final int emptyTv = 2131362336;
        public static final int empty_tv = 2131362337;
        public static final int error_txt = 2131362344;
        public static final int filter_empty = 2131362449;
        public static final int img_error = 2131362585;
        public static final int iv_empty = 2131362661;
        public static final int iv_empty_new = 2131362662;
        public static final int iv_empty_recently = 2131362663;
        public static final int iv_net_empty = 2131362714;
        public static final int iv_photo = 2131362722;
        public static final int ll_empty = 2131362862;
        public static final int ll_error = 2131362864;
        public static final int ll_loading = 2131362880;
        public static final int ll_no_data_list = 2131362884;
        public static final int ll_placeholder = 2131362894;
        public static final int loading_cl_empty_new = 2131362935;
        public static final int loading_cl_empty_recently = 2131362936;
        public static final int loading_error = 2131362937;
        public static final int loading_filter_empty = 2131362938;
        public static final int loading_net_empty = 2131362939;
        public static final int loading_network_error_llay = 2131362940;
        public static final int loading_network_error_try_btn = 2131362941;
        public static final int loading_network_not_result_llay = 2131362942;
        public static final int loading_no_data = 2131362943;
        public static final int loading_not_result = 2131362944;
        public static final int loading_pbar = 2131362945;
        public static final int loading_view_container = 2131362948;
        public static final int message_text_view = 2131362999;
        public static final int reselectTv = 2131363294;
        public static final int statusbarutil_fake_status_bar_view = 2131363537;
        public static final int statusbarutil_translucent_view = 2131363538;
        public static final int tv_empty = 2131363807;
        public static final int tv_empty_tip = 2131363808;
        public static final int tv_error_desc = 2131363814;
        public static final int tv_instruction = 2131363864;
        public static final int tv_list_empty = 2131363877;
        public static final int tv_main_empty_new = 2131363884;
        public static final int tv_main_empty_recently = 2131363885;
        public static final int tv_message = 2131363892;
        public static final int tv_no_connection = 2131363913;
        public static final int tv_oops = 2131363924;
        public static final int tv_sub_empty_new = 2131364052;
        public static final int tv_title = 2131364072;
        public static final int view_root = 2131364201;

        private id() {
        }
    }

    public static final class integer {
        public static final int gmh_text_font_weigh_bold = 2131427339;
        public static final int gmh_text_font_weight_medium = 2131427340;

        private integer() {
        }
    }

    public static final class layout {
        public static final int cbm_common_loading_layout_new = 2131558550;
        public static final int cbm_view_logo_loading = 2131558551;
        public static final int layout_empty = 2131558801;
        public static final int layout_empty_no_retry = 2131558802;
        public static final int layout_error = 2131558803;
        public static final int layout_loading = 2131558807;
        public static final int layout_placeholder = 2131558808;
        public static final int loading_cl_empty_new = 2131558850;
        public static final int loading_cl_empty_recently = 2131558851;
        public static final int loading_filter_empty = 2131558852;
        public static final int loading_net_empty = 2131558853;
        public static final int loading_network_error = 2131558854;
        public static final int loading_network_not_result = 2131558855;
        public static final int loading_no_data_list = 2131558856;
        public static final int pop_permission_instruction = 2131558945;
        public static final int view_dialog = 2131559066;

        private layout() {
        }
    }

    public static final class menu {
        public static final int toolbar_menu = 2131689473;

        private menu() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951646;
        public static final int apply = 2131951664;
        public static final int begin_at = 2131951735;
        public static final int cancel = 2131951752;
        public static final int click_me_to_retry = 2131951766;
        public static final int click_me_to_return = 2131951767;
        public static final int confirm = 2131951780;
        public static final int empty = 2131951801;
        public static final int end_at = 2131951802;
        public static final int fine_no_data = 2131951873;
        public static final int loading = 2131951963;
        public static final int network_not = 2131952119;
        public static final int no_install_ali_pay = 2131952123;
        public static final int no_install_union_pay = 2131952124;
        public static final int share = 2131952321;
        public static final int string_key_1274 = 2131952360;
        public static final int string_key_277 = 2131952361;
        public static final int string_key_3247 = 2131952362;
        public static final int string_key_3249 = 2131952363;
        public static final int string_key_3329 = 2131952364;
        public static final int string_key_3863 = 2131952365;
        public static final int string_key_5602 = 2131952366;
        public static final int string_key_5603 = 2131952367;
        public static final int string_key_5604 = 2131952368;
        public static final int telephone_hotline = 2131952373;
        public static final int time_end_larger_start_not_allowed = 2131952376;
        public static final int time_start_larger_end_not_allowed = 2131952377;

        private string() {
        }
    }

    public static final class style {
        public static final int ActivityBottomToUp = 2132017154;
        public static final int AnimationActivityTopDown = 2132017165;
        public static final int AppBaseTheme = 2132017166;
        public static final int AppTheme = 2132017167;
        public static final int AppTheme_ActionBar = 2132017168;
        public static final int AppTheme_ActionBar_TitleTextStyle = 2132017169;
        public static final int AppTheme_Button = 2132017171;
        public static final int AppTheme_Button_Default = 2132017172;
        public static final int AppTheme_DrawerArrowToggle = 2132017173;
        public static final int AppTheme_Fullscreen = 2132017174;
        public static final int AppTheme_NoANIM = 2132017175;
        public static final int AppTheme_NoActionBar = 2132017176;
        public static final int AppTheme_Transparent = 2132017180;
        public static final int AppTheme_Transparent_Half = 2132017181;
        public static final int BaseAppTheme = 2132017463;
        public static final int Cbm_BaseText = 2132017471;
        public static final int LoadingDialog = 2132017516;
        public static final int Permission_Theme_Activity_Transparent = 2132017541;
        public static final int Theme_AppCompat_Full = 2132017782;
        public static final int Theme_AppCompat_Transitions = 2132017791;
        public static final int Theme_AppCompat_Translucent = 2132017792;
        public static final int TopDownAnim = 2132017990;
        public static final int UIAppTheme = 2132017991;
        public static final int activity_styles_dialog = 2132018366;
        public static final int default_anim = 2132018380;
        public static final int menuTextAppearance = 2132018383;
        public static final int no_anim = 2132018384;
        public static final int view_line = 2132018426;
        public static final int view_line_ver = 2132018427;

        private style() {
        }
    }

    public static final class xml {
        public static final int back_up_rule = 2132148225;
        public static final int file_pathss = 2132148227;
        public static final int network_security_config = 2132148229;

        private xml() {
        }
    }
}
