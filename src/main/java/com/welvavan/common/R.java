package com.welvavan.common;

public final class R {
    public static final class anim {
        public static final int actionsheet_dialog_in = 2130968588;
        public static final int actionsheet_dialog_out = 2130968589;
        public static final int scale_with_alpha = 2130968656;

        private anim() {
        }
    }

    public static final class array {
        public static final int network_contexts = 2130903053;

        private array() {
        }
    }

    public static final class attr {
        public static final int background_font_color = 2130772056;
        public static final int bigColor = 2130772103;
        public static final int calendarBackground = 2130772144;
        public static final int centerColor = 2130772163;
        public static final int centerTextColor = 2130772165;
        public static final int centerTextSize = 2130772166;
        public static final int contentText = 2130772313;
        public static final int contentTextColor = 2130772314;
        public static final int dateFormat = 2130772353;
        public static final int dayInMonthColor = 2130772354;
        public static final int dayOutMonthColor = 2130772356;
        public static final int flChildSpacing = 2130772476;
        public static final int flChildSpacingForLastRow = 2130772477;
        public static final int flFlow = 2130772478;
        public static final int flMaxRows = 2130772479;
        public static final int flMinChildSpacing = 2130772480;
        public static final int flRowSpacing = 2130772481;
        public static final int flRowVerticalGravity = 2130772482;
        public static final int flRtl = 2130772483;
        public static final int font_color = 2130772532;
        public static final int font_size = 2130772533;
        public static final int full = 2130772548;
        public static final int goIcon = 2130772551;
        public static final int is_default_pic = 2130772647;
        public static final int maxRecyclerViewHeight = 2130772871;
        public static final int percent = 2130772990;
        public static final int preIcon = 2130773020;
        public static final int prefixText = 2130773021;
        public static final int prefixTextColor = 2130773023;
        public static final int radius = 2130773043;
        public static final int stripeColor = 2130773317;
        public static final int stripeWidth = 2130773318;
        public static final int suffixText = 2130773378;
        public static final int suffixTextColor = 2130773380;
        public static final int titleColor = 2130773515;
        public static final int titleSize = 2130773524;
        public static final int todayColor = 2130773529;
        public static final int todayEmptyCircleColor = 2130773530;
        public static final int todayFillCircleColor = 2130773531;
        public static final int typeface = 2130773568;

        private attr() {
        }
    }

    public static final class color {
        public static final int category_name_selected_bg_color = 2131099756;
        public static final int category_sub_selected_text_color = 2131099757;
        public static final int date_duration_bg = 2131099778;
        public static final int date_time_tv = 2131099779;
        public static final int ghm_color_button_dark_gray_text_selector = 2131099845;
        public static final int gmh_color_button_dark_text_selector = 2131099861;
        public static final int gmh_color_button_light_gray_text_selector = 2131099862;
        public static final int gmh_color_button_red_text_selector = 2131099868;
        public static final int gmh_color_button_stroke_text_selector = 2131099873;
        public static final int gmh_color_label_size_text_selector = 2131099896;
        public static final int goods_type_blue_end_color = 2131099908;
        public static final int goods_type_blue_start_color = 2131099909;
        public static final int goods_type_orange_end_color = 2131099910;
        public static final int goods_type_orange_start_color = 2131099911;
        public static final int goods_type_red_end_color = 2131099912;
        public static final int goods_type_red_start_color = 2131099913;
        public static final int text_lable = 2131100556;
        public static final int text_main_tab_select = 2131100557;
        public static final int text_unenable = 2131100564;

        private color() {
        }
    }

    public static final class dimen {
        public static final int btn_corner_radius = 2131165269;
        public static final int card_corner_radius = 2131165270;
        public static final int content_corner_radius = 2131165282;
        public static final int dialog_corner_radius = 2131165333;
        public static final int edit_height = 2131165343;
        public static final int gmh_dimen_button_bottom_height = 2131165382;
        public static final int gmh_dimen_button_circular = 2131165383;
        public static final int gmh_dimen_button_mini_height = 2131165384;
        public static final int gmh_dimen_button_mini_minWidth = 2131165385;
        public static final int gmh_dimen_button_mini_padding = 2131165386;
        public static final int gmh_dimen_button_radius = 2131165387;
        public static final int gmh_dimen_button_stroke_width = 2131165388;
        public static final int gmh_space_10 = 2131165389;
        public static final int gmh_space_12 = 2131165390;
        public static final int gmh_space_13 = 2131165391;
        public static final int gmh_space_14 = 2131165392;
        public static final int gmh_space_15 = 2131165393;
        public static final int gmh_space_16 = 2131165394;
        public static final int gmh_space_18 = 2131165395;
        public static final int gmh_space_2 = 2131165396;
        public static final int gmh_space_20 = 2131165397;
        public static final int gmh_space_24 = 2131165398;
        public static final int gmh_space_26 = 2131165399;
        public static final int gmh_space_28 = 2131165400;
        public static final int gmh_space_3 = 2131165401;
        public static final int gmh_space_30 = 2131165402;
        public static final int gmh_space_32 = 2131165403;
        public static final int gmh_space_4 = 2131165404;
        public static final int gmh_space_40 = 2131165405;
        public static final int gmh_space_5 = 2131165406;
        public static final int gmh_space_50 = 2131165407;
        public static final int gmh_space_6 = 2131165408;
        public static final int gmh_space_8 = 2131165409;
        public static final int gmh_text_size_10 = 2131165410;
        public static final int gmh_text_size_11 = 2131165411;
        public static final int gmh_text_size_12 = 2131165412;
        public static final int gmh_text_size_13 = 2131165413;
        public static final int gmh_text_size_14 = 2131165414;
        public static final int gmh_text_size_15 = 2131165415;
        public static final int gmh_text_size_16 = 2131165416;
        public static final int gmh_text_size_17 = 2131165417;
        public static final int gmh_text_size_18 = 2131165418;
        public static final int gmh_text_size_20 = 2131165419;
        public static final int gmh_text_size_22 = 2131165420;
        public static final int gmh_text_size_24 = 2131165421;
        public static final int gmh_text_size_25 = 2131165422;
        public static final int gmh_text_size_26 = 2131165423;
        public static final int gmh_text_size_28 = 2131165424;
        public static final int gmh_text_size_30 = 2131165425;
        public static final int gmh_text_size_32 = 2131165426;
        public static final int gmh_text_size_34 = 2131165427;
        public static final int gmh_text_size_36 = 2131165428;
        public static final int gmh_text_size_9 = 2131165429;
        public static final int line_padding = 2131165440;
        public static final int margin_top_right_bottom_left = 2131165735;
        public static final int padding_15 = 2131165983;
        public static final int padding_ltrb_12 = 2131165984;
        public static final int tool_bar_height = 2131165998;
        public static final int tool_bar_height_new = 2131165999;
        public static final int tv_corner_radius = 2131166008;
        public static final int ymd_text_size = 2131166033;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int appoint_calendar_same_bg = 2131230844;
        public static final int appoint_calendar_sat_bg = 2131230845;
        public static final int appoint_calendar_sun_bg = 2131230846;
        public static final int bg_goods_category_title = 2131230851;
        public static final int cbm_button_blue_background_selector = 2131230877;
        public static final int cbm_button_blue_background_selector_circle = 2131230878;
        public static final int cbm_button_dark_background_selector = 2131230879;
        public static final int cbm_button_light_background_selector_circle = 2131230880;
        public static final int cbm_button_red_background_selector = 2131230881;
        public static final int cbm_button_red_background_selector_circle = 2131230882;
        public static final int cbm_button_white_background_selector_circle = 2131230883;
        public static final int com_ttshrk_view_scroll_picker_bar = 2131230895;
        public static final int default_placeholder_img = 2131230902;
        public static final int default_selector = 2131230903;
        public static final int ic_cart_navi = 2131231045;
        public static final int ic_checkbox_circle = 2131231055;
        public static final int ic_checkbox_circle_red_select = 2131231056;
        public static final int ic_checkbox_circle_red_unselect = 2131231057;
        public static final int ic_checkbox_circle_ring_select = 2131231058;
        public static final int ic_checkbox_circle_ring_unselect = 2131231059;
        public static final int ic_checkbox_circle_select = 2131231060;
        public static final int ic_checkbox_circle_unselect = 2131231061;
        public static final int ic_checkbox_green_selected = 2131231062;
        public static final int ic_checkbox_green_unselected = 2131231063;
        public static final int ic_checkbox_orgin_select = 2131231064;
        public static final int ic_checkbox_orgin_unselect = 2131231065;
        public static final int ic_checkbox_selected = 2131231066;
        public static final int ic_checkbox_true = 2131231067;
        public static final int ic_checkbox_unselect = 2131231068;
        public static final int ic_chevron_left_black = 2131231069;
        public static final int ic_chevron_right_black = 2131231070;
        public static final int ic_default_big_img = 2131231081;
        public static final int ic_default_error = 2131231082;
        public static final int ic_default_head = 2131231083;
        public static final int ic_default_placeholder = 2131231084;
        public static final int ic_dialog_title_tips = 2131231088;
        public static final int ic_edit_clear = 2131231090;
        public static final int ic_enter_black_s = 2131231091;
        public static final int ic_enter_gray = 2131231092;
        public static final int ic_enter_gray_s = 2131231093;
        public static final int ic_enter_white_s = 2131231094;
        public static final int ic_filter_down = 2131231095;
        public static final int ic_filter_normal = 2131231096;
        public static final int ic_filter_up = 2131231097;
        public static final int ic_goods_text_down_gray = 2131231137;
        public static final int ic_goods_text_down_orange = 2131231138;
        public static final int ic_hot = 2131231189;
        public static final int ic_location_blue = 2131231206;
        public static final int ic_merchant_logo = 2131231240;
        public static final int ic_return = 2131231370;
        public static final int ic_return_top = 2131231371;
        public static final int ic_search_black = 2131231379;
        public static final int ic_search_gray = 2131231381;
        public static final int ic_search_white = 2131231382;
        public static final int ic_share_copy_url = 2131231384;
        public static final int ic_share_crate_poster = 2131231385;
        public static final int ic_share_qq_friend = 2131231386;
        public static final int ic_share_qq_kj = 2131231387;
        public static final int ic_share_sina = 2131231388;
        public static final int ic_share_wechat_circle = 2131231389;
        public static final int ic_share_wechat_friend = 2131231390;
        public static final int ic_text_down_black = 2131231394;
        public static final int ic_text_down_white = 2131231395;
        public static final int ic_text_up_black = 2131231396;
        public static final int ic_top_bg = 2131231406;
        public static final int layer_bg_item_padding = 2131231448;
        public static final int layer_bg_item_padding_no = 2131231449;
        public static final int rating_bar_normal = 2131231810;
        public static final int rating_bar_small = 2131231811;
        public static final int selector_check_box_circle = 2131231816;
        public static final int selector_check_box_circle_red = 2131231817;
        public static final int selector_check_box_circle_ring = 2131231818;
        public static final int selector_check_box_orngin = 2131231819;
        public static final int selector_check_box_square = 2131231820;
        public static final int selector_check_box_square_green = 2131231821;
        public static final int shape_bg_card_content = 2131231850;
        public static final int shape_bg_card_white = 2131231851;
        public static final int shape_bg_card_white_10 = 2131231852;
        public static final int shape_bg_card_window = 2131231853;
        public static final int shape_bg_circle_gray = 2131231854;
        public static final int shape_bg_circle_white = 2131231855;
        public static final int shape_bg_dialog = 2131231856;
        public static final int shape_bg_dialog_white = 2131231857;
        public static final int shape_bg_estimate_title = 2131231858;
        public static final int shape_bg_gray = 2131231859;
        public static final int shape_bg_rect_white = 2131231860;
        public static final int shape_bg_white_10 = 2131231861;
        public static final int shape_bg_white_25 = 2131231862;
        public static final int shape_bg_white_bottom_radius = 2131231863;
        public static final int shape_bg_white_top_radius = 2131231864;
        public static final int shape_goods_type_choiceness_blue = 2131231872;
        public static final int shape_goods_type_choiceness_orange = 2131231873;
        public static final int shape_goods_type_choiceness_red = 2131231874;
        public static final int shape_tab_layout_indicator = 2131231893;
        public static final int shape_tab_layout_indicator_red = 2131231896;
        public static final int sui_icon_star_m_filling1 = 2131231931;
        public static final int sui_icon_star_m_filling3 = 2131231932;
        public static final int sui_icon_star_m_filling5 = 2131231933;
        public static final int sui_icon_star_s_filling1 = 2131231934;
        public static final int sui_icon_star_s_filling3 = 2131231935;
        public static final int sui_icon_star_s_filling5 = 2131231936;
        public static final int title_gougou = 2131231989;
        public static final int toast_error_ic = 2131231990;
        public static final int toast_info_ic = 2131231991;
        public static final int toast_success_ic = 2131231992;

        private drawable() {
        }
    }

    public static final class id {
        public static final int loading_view = 0x7f0a2300;
        public static final int align = 2131361887;
        public static final int auto = 2131361915;
        public static final int boldTypeface = 2131361954;
        public static final int bottom = 2131361955;
        public static final int btn_commit = 2131362001;
        public static final int cb = 2131362124;
        public static final int center = 2131362144;
        public static final int day = 2131362283;
        public static final int enhance_tab_view = 2131362341;
        public static final int et_content = 2131362357;
        public static final int guide_line = 2131362516;
        public static final int head_image_load_tag = 2131362534;
        public static final int hour = 2131362555;
        public static final int iv_back = 2131362621;
        public static final int iv_close = 2131362640;
        public static final int iv_copy_url = 2131362647;
        public static final int iv_create_poster = 2131362649;
        public static final int iv_icon = 2131362691;
        public static final int iv_img = 2131362694;
        public static final int iv_photo = 2131362722;
        public static final int iv_qr = 2131362732;
        public static final int iv_picture = 0x7f0a2f00;
        public static final int iv_poster = 0x7f0a2f01;
        public static final int iv_qr_code = 0x7f0a2f02;
        public static final int iv_share_circle = 2131362747;
        public static final int iv_share_friend = 2131362748;
        public static final int iv_share_qq_friend = 2131362749;
        public static final int iv_share_qq_kj = 2131362750;
        public static final int iv_share_sina = 2131362751;
        public static final int iv_title_return = 2131362767;
        public static final int iv_title_sure = 2131362769;
        public static final int ll_alter_ios_dialog = 2131362843;
        public static final int ll_avatar = 2131362845;
        public static final int ll_begin_time = 2131362846;
        public static final int ll_button = 2131362849;
        public static final int ll_content = 2131362856;
        public static final int ll_end_time = 2131362863;
        public static final int minute = 2131363004;
        public static final int month = 2131363006;
        public static final int normalTypeface = 2131363068;
        public static final int pager = 2131363102;
        public static final int player = 2131363126;
        public static final int progress = 2131363147;
        public static final int recycler_view = 2131363254;
        public static final int rl_bottom = 2131363331;
        public static final int stv_name = 2131363553;
        public static final int stv_title_save = 2131363558;
        public static final int stv_title_share = 2131363559;
        public static final int stv_title_sure = 2131363560;
        public static final int tool_bar = 2131363642;
        public static final int top = 2131363645;
        public static final int tv_cancel = 2131363718;
        public static final int tv_dayUnit = 2131363773;
        public static final int tv_hourUnit = 2131363863;
        public static final int tv_minuteUnit = 2131363895;
        public static final int tv_monthUnit = 2131363897;
        public static final int tv_msg = 2131363898;
        public static final int tv_name = 2131363906;
        public static final int tv_negative = 2131363908;
        public static final int tv_ok = 2131363919;
        public static final int tv_positive = 2131363949;
        public static final int tv_sub_content = 2131364050;
        public static final int tv_sub_title = 2131364054;
        public static final int tv_tclBeginTime = 2131364059;
        public static final int tv_tclCancel = 2131364060;
        public static final int tv_tclEndTime = 2131364061;
        public static final int tv_tclOk = 2131364062;
        public static final int tv_title = 2131364072;
        public static final int tv_title_name = 2131364089;
        public static final int tv_title_sure = 2131364099;
        public static final int tv_top_title = 2131364108;
        public static final int tv_yearUnit = 2131364138;
        public static final int year = 2131364238;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_picture_preview = 2131558509;
        public static final int activity_share_poster = 2131558515;
        public static final int activity_vcr_show_share_picture = 2131558538;
        public static final int activity_video_preview = 2131558541;
        public static final int d_toast_error = 2131558555;
        public static final int d_toast_info = 2131558556;
        public static final int d_toast_success = 2131558557;
        public static final int dialog_alter_ios = 2131558573;
        public static final int dialog_double_time_select = 2131558578;
        public static final int dialog_time_select = 2131558584;
        public static final int enhance_tab_layout = 2131558586;
        public static final int include_common_tool_bar = 2131558642;
        public static final int item_string = 2131558775;
        public static final int item_view_popup_string = 2131558791;
        public static final int popup_share = 2131558961;
        public static final int view_popupwindow_edit = 2131559079;
        public static final int view_popupwindow_list_view = 2131559080;

        private layout() {
        }
    }

    public static final class string {
        public static final int SSL_err = 2131951616;
        public static final int app_name = 2131951646;
        public static final int hello_blank_fragment = 2131951887;
        public static final int latest_version = 2131951912;
        public static final int test_common_long = 2131952374;

        private string() {
        }
    }

    public static final class style {
        public static final int ActionSheetDialogAnimation = 2132017152;
        public static final int ActionSheetDialogStyle = 2132017153;
        public static final int AlertDialogIOSStyle = 2132017157;
        public static final int AlertDialog_AppCompat = 2132017155;
        public static final int AlertDialog_AppCompat_Light = 2132017156;
        public static final int BaeBottomSheetDialog = 2132017182;
        public static final int Base_AlertDialog_AppCompat = 2132017183;
        public static final int Base_AlertDialog_AppCompat_Light = 2132017184;
        public static final int CustomTabTextStyle = 2132017473;
        public static final int EasyPermissions_theme = 2132017477;
        public static final int HintStyle_TextInputLayout = 2132017510;
        public static final int InputLayoutCommonStyle = 2132017511;
        public static final int Line_Horizontal = 2132017513;
        public static final int Line_Vertical = 2132017514;
        public static final int MyNormalRatingBar = 2132017539;
        public static final int MySmallRatingBar = 2132017540;
        public static final int ShapeImageViewCircleStyle = 2132017635;
        public static final int ShapeImageViewRoundedStyle = 2132017636;
        public static final int ToolBarTextTitleStyle = 2132017989;
        public static final int custom_dialog2 = 2132018379;
        public static final int dialog_activity_styles = 2132018381;
        public static final int sui_button_blue = 2132018389;
        public static final int sui_button_blue_circle = 2132018390;
        public static final int sui_button_circle_light = 2132018391;
        public static final int sui_button_circle_white = 2132018392;
        public static final int sui_button_dark = 2132018393;
        public static final int sui_button_red = 2132018394;
        public static final int sui_button_red_circle = 2132018395;
        public static final int sui_textAppearance_button = 2132018396;
        public static final int sui_textAppearance_button_dark = 2132018397;
        public static final int sui_textAppearance_button_red = 2132018398;
        public static final int tab_layout_style = 2132018399;
        public static final int tab_layout_style_red = 2132018404;
        public static final int tv_deliver_address_label = 2132018406;
        public static final int tv_deliver_address_value = 2132018407;
        public static final int userkit_AppTheme_Body = 2132018414;
        public static final int userkit_LoginTabTextStyle = 2132018415;
        public static final int userkit_TextAppearance_App_TextInputLayout = 2132018416;
        public static final int userkit_change_pwd = 2132018417;
        public static final int userkit_login_tab = 2132018418;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CirclePercentView_bigColor = 0;
        public static final int CirclePercentView_centerColor = 1;
        public static final int CirclePercentView_centerTextColor = 2;
        public static final int CirclePercentView_centerTextSize = 3;
        public static final int CirclePercentView_percent = 4;
        public static final int CirclePercentView_radius = 5;
        public static final int CirclePercentView_stripeColor = 6;
        public static final int CirclePercentView_stripeWidth = 7;
        public static final int CommonToolBar_full = 0;
        public static final int FlowLayout_android_gravity = 0;
        public static final int FlowLayout_flChildSpacing = 1;
        public static final int FlowLayout_flChildSpacingForLastRow = 2;
        public static final int FlowLayout_flFlow = 3;
        public static final int FlowLayout_flMaxRows = 4;
        public static final int FlowLayout_flMinChildSpacing = 5;
        public static final int FlowLayout_flRowSpacing = 6;
        public static final int FlowLayout_flRowVerticalGravity = 7;
        public static final int FlowLayout_flRtl = 8;
        public static final int FlowLayout_itemSpacing = 9;
        public static final int FlowLayout_lineSpacing = 10;
        public static final int HeadImageView_background_font_color = 0;
        public static final int HeadImageView_font_color = 1;
        public static final int HeadImageView_font_size = 2;
        public static final int HeadImageView_is_default_pic = 3;
        public static final int MaxHeightRecyclerView_maxRecyclerViewHeight = 0;
        public static final int MultipleTextView_contentText = 0;
        public static final int MultipleTextView_contentTextColor = 1;
        public static final int MultipleTextView_prefixText = 2;
        public static final int MultipleTextView_prefixTextColor = 3;
        public static final int MultipleTextView_suffixText = 4;
        public static final int MultipleTextView_suffixTextColor = 5;
        public static final int StartEndCalendar_calendarBackground = 0;
        public static final int StartEndCalendar_dateFormat = 1;
        public static final int StartEndCalendar_dayInMonthColor = 2;
        public static final int StartEndCalendar_dayOutMonthColor = 3;
        public static final int StartEndCalendar_goIcon = 4;
        public static final int StartEndCalendar_preIcon = 5;
        public static final int StartEndCalendar_titleColor = 6;
        public static final int StartEndCalendar_titleSize = 7;
        public static final int StartEndCalendar_todayColor = 8;
        public static final int StartEndCalendar_todayEmptyCircleColor = 9;
        public static final int StartEndCalendar_todayFillCircleColor = 10;
        public static final int TypefaceTextView_typeface = 0;
        public static final int[] CirclePercentView = {2130772103, 2130772163, 2130772165, 2130772166, 2130772990,
                2130773043, 2130773317, 2130773318};
        public static final int[] CommonToolBar = {2130772548};
        public static final int[] FlowLayout = {16842927, 2130772476, 2130772477, 2130772478, 2130772479, 2130772480,
                2130772481, 2130772482, 2130772483, 2130772669, 2130772788};
        public static final int[] HeadImageView = {2130772056, 2130772532, 2130772533, 2130772647};
        public static final int[] MaxHeightRecyclerView = {2130772871};
        public static final int[] MultipleTextView = {2130772313, 2130772314, 2130773021, 2130773023, 2130773378,
                2130773380};
        public static final int[] StartEndCalendar = {2130772144, 2130772353, 2130772354, 2130772356, 2130772551,
                2130773020, 2130773515, 2130773524, 2130773529, 2130773530, 2130773531};
        public static final int[] TypefaceTextView = {2130773568};

        private styleable() {
        }
    }
}
