package com.welvavan.android.home;

public final class R {

    public static final class array {
        public static final int main_search_tab_titles = 2130903052;

        private array() {
        }
    }

    public static final class color {
        public static final int bang_dan_one = 2131099681;
        public static final int bang_dan_other = 2131099682;
        public static final int bang_dan_three = 2131099683;
        public static final int bang_dan_two = 2131099684;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_main_home_edit_search = 2131230854;
        public static final int home_content_bg = 2131231001;
        public static final int home_enter_live_room = 2131231002;
        public static final int home_head_01 = 2131231003;
        public static final int home_head_02 = 2131231004;
        public static final int home_head_03 = 2131231005;
        public static final int home_location_cur_city = 2131231006;
        public static final int home_search_switch = 2131231007;
        public static final int home_shape_online_recommend_cms = 2131231008;
        public static final int home_shape_online_recommend_ghs = 2131231009;
        public static final int home_shape_online_recommend_gms = 2131231010;
        public static final int home_title_bg = 2131231011;
        public static final int ic_group_lottery_remind_bg = 2131231161;
        public static final int ic_group_lottery_remind_info = 2131231162;
        public static final int ic_home_fire = 2131231172;
        public static final int ic_home_item_car_1 = 2131231173;
        public static final int ic_home_mg_go_line = 2131231174;
        public static final int ic_home_navi_food = 2131231175;
        public static final int ic_home_notification = 2131231176;
        public static final int ic_home_offline_feature_group = 2131231177;
        public static final int ic_home_online_goods = 2131231178;
        public static final int ic_home_online_recommend_group = 2131231179;
        public static final int ic_home_play = 2131231180;
        public static final int ic_home_title_cman = 2131231181;
        public static final int ic_home_title_navi_cman = 2131231182;
        public static final int ic_home_title_navi_college = 2131231183;
        public static final int ic_home_title_navi_my_order = 2131231184;
        public static final int ic_home_title_navi_scan = 2131231185;
        public static final int ic_home_title_navi_use_coupn = 2131231186;
        public static final int ic_home_title_scan = 2131231187;
        public static final int ic_home_tv_left_distance = 2131231188;
        public static final int ic_txt_left_online = 2131231408;
        public static final int icon_bg_top_permissson_location = 2131231414;
        public static final int selector_search_radio_button_track_bg = 2131231833;
        public static final int selector_search_radio_button_track_text_color = 2131231834;
        public static final int selector_tab_layout_search_title = 2131231841;
        public static final int shape_search_rg_track_speed_checked = 2131231889;
        public static final int shape_search_rg_track_speed_unchecked = 2131231890;
        public static final int video_window_goods_bg = 2131232075;

        private drawable() {
        }
    }

    public static final class id {
        public static final int tv_letter = 0x7f0a2102;
        public static final int status_bar_view = 0x7f0a2a02;
        public static final int tv_title = 0x7f0a08e8;
        public static final int tv_remind_content = 0x7f0a2100;
        public static final int btn_remind_go = 0x7f0a2101;
        public static final int app_layout = 2131361904;
        public static final int banner_center = 2131361930;
        public static final int bg = 2131361947;
        public static final int btn_all = 2131361979;
        public static final int btn_clear = 2131361995;
        public static final int btn_filter_price = 2131362025;
        public static final int btn_filter_sale = 2131362026;
        public static final int btn_qiang_gou = 2131362068;
        public static final int btn_switch_goods_type = 2131362096;
        public static final int c_g_center = 2131362105;
        public static final int china_free_buy_festival = 2131362167;
        public static final int close = 2131362202;
        public static final int content = 2131362241;
        public static final int desc = 2131362293;
        public static final int et_search = 2131362382;
        public static final int flow_city = 2131362474;
        public static final int homeTitle = 2131362548;
        public static final int home_offline = 2131362549;
        public static final int home_online_recommend = 2131362550;
        public static final int ib_cman = 2131362559;
        public static final int ib_scan = 2131362562;
        public static final int icon = 2131362565;
        public static final int info = 2131362595;
        public static final int iv_back = 2131362621;
        public static final int iv_bg = 2131362626;
        public static final int iv_cancel = 2131362629;
        public static final int iv_delete_history = 2131362652;
        public static final int iv_enter_live_room = 2131362665;
        public static final int iv_head = 2131362677;
        public static final int iv_home_ch_1 = 2131362682;
        public static final int iv_home_ch_2 = 2131362683;
        public static final int iv_home_cm_1 = 2131362684;
        public static final int iv_home_cm_2 = 2131362685;
        public static final int iv_home_gh_1 = 2131362686;
        public static final int iv_home_gh_2 = 2131362687;
        public static final int iv_home_gm_1 = 2131362688;
        public static final int iv_home_gm_2 = 2131362689;
        public static final int iv_img = 2131362694;
        public static final int iv_list_01 = 2131362698;
        public static final int iv_list_02 = 2131362699;
        public static final int iv_list_03 = 2131362700;
        public static final int iv_offline_recommend_recycler_view = 2131362716;
        public static final int iv_online_recommend_recycler_view = 2131362718;
        public static final int iv_play_video = 2131362727;
        public static final int iv_price = 2131362728;
        public static final int iv_return_top = 2131362737;
        public static final int iv_star_auditions = 2131362754;
        public static final int iv_title = 2131362763;
        public static final int line_page_indicator = 2131362822;
        public static final int ll_bottom_address = 2131362848;
        public static final int ll_content = 2131362856;
        public static final int ll_content_img = 2131362857;
        public static final int ll_content_name = 2131362858;
        public static final int ll_home_offline_chs = 2131362868;
        public static final int ll_home_offline_cms = 2131362869;
        public static final int ll_home_offline_ghs = 2131362870;
        public static final int ll_home_offline_gms = 2131362871;
        public static final int ll_home_online_chs = 2131362872;
        public static final int ll_home_online_cms = 2131362873;
        public static final int ll_home_online_ghs = 2131362874;
        public static final int ll_home_online_gms = 2131362875;
        public static final int ll_offline_cms = 2131362885;
        public static final int ll_online_title_chs = 2131362887;
        public static final int ll_online_title_cms = 2131362888;
        public static final int ll_online_title_ghs = 2131362889;
        public static final int ll_online_title_gms = 2131362890;
        public static final int ll_search_history = 2131362900;
        public static final int ll_title = 2131362910;
        public static final int ll_tool_bar = 2131362921;
        public static final int lottery_layout = 2131362959;
        public static final int lottery_max = 2131362960;
        public static final int lottery_number = 2131362961;
        public static final int mine_collapsing = 2131363001;
        public static final int mtv_cur_address = 2131363038;
        public static final int participation = 2131363108;
        public static final int rb_all = 2131363206;
        public static final int rb_chs = 2131363208;
        public static final int rb_cms = 2131363209;
        public static final int rb_ghs = 2131363216;
        public static final int rb_gms = 2131363219;
        public static final int recycler_view = 2131363254;
        public static final int recycler_view_category = 2131363258;
        public static final int recycler_view_china_festival = 2131363259;
        public static final int recycler_view_chs = 2131363260;
        public static final int recycler_view_cms = 2131363261;
        public static final int recycler_view_ghs = 2131363265;
        public static final int recycler_view_gms = 2131363266;
        public static final int recycler_view_hot_city = 2131363268;
        public static final int recycler_view_list = 2131363271;
        public static final int recycler_view_offline = 2131363275;
        public static final int recycler_view_result = 2131363280;
        public static final int recycler_view_search_history = 2131363281;
        public static final int recycler_view_search_hot = 2131363282;
        public static final int rg_category_fixed = 2131363306;
        public static final int rl_near_search = 2131363345;
        public static final int rl_top = 2131363360;
        public static final int root = 2131363368;
        public static final int sfl_ding_price = 2131363452;
        public static final int sfl_red_packet = 2131363454;
        public static final int shrink = 2131363471;
        public static final int side_bar = 2131363472;
        public static final int smart_refresh = 2131363486;
        public static final int stv_agree = 2131363545;
        public static final int stv_content = 2131363546;
        public static final int stv_distance = 2131363547;
        public static final int stv_refuse = 2131363555;
        public static final int stv_type_name = 2131363561;
        public static final int tab_layout = 2131363575;
        public static final int tab_layout_china_festival = 2131363577;
        public static final int tab_layout_fixed = 2131363578;
        public static final int time = 2131363627;
        public static final int tip = 2131363630;
        public static final int tool_bar = 2131363642;
        public static final int toolbar = 2131363643;
        public static final int tv_01 = 2131363677;
        public static final int tv_address = 2131363688;
        public static final int tv_cancel = 2131363718;
        public static final int tv_cfbf_01 = 2131363731;
        public static final int tv_cur_city = 2131363761;
        public static final int tv_cushion_number = 2131363767;
        public static final int tv_cushion_price = 2131363768;
        public static final int tv_ding_number = 2131363785;
        public static final int tv_ding_price = 2131363786;
        public static final int tv_filter_all = 2131363819;
        public static final int tv_filter_price = 2131363821;
        public static final int tv_filter_sale = 2131363822;
        public static final int tv_goods_name = 2131363841;
        public static final int tv_guide_price = 2131363847;
        public static final int tv_hint = 2131363851;
        public static final int tv_home_ch_01 = 2131363853;
        public static final int tv_home_ch_02 = 2131363854;
        public static final int tv_home_cm_01 = 2131363855;
        public static final int tv_home_cm_02 = 2131363856;
        public static final int tv_home_gh_01 = 2131363857;
        public static final int tv_home_gh_02 = 2131363858;
        public static final int tv_home_gm_01 = 2131363859;
        public static final int tv_home_gm_02 = 2131363860;
        public static final int tv_hot_word = 2131363862;
        public static final int tv_list_01 = 2131363874;
        public static final int tv_list_02 = 2131363875;
        public static final int tv_list_03 = 2131363876;
        public static final int tv_name = 2131363906;
        public static final int tv_number = 2131363918;
        public static final int tv_popularity = 2131363948;
        public static final int tv_price = 2131363951;
        public static final int tv_price_01 = 2131363952;
        public static final int tv_red_pack_proportion = 2131363976;
        public static final int tv_red_packet = 2131363977;
        public static final int tv_sale_number = 2131363998;
        public static final int tv_select_districts = 2131364010;
        public static final int tv_sell_number = 2131364013;
        public static final int tv_status = 2131364044;
        public static final int tv_store_address = 2131364047;
        public static final int tv_store_name = 2131364048;
        public static final int tv_switch_goods_type = 2131364056;
        public static final int tv_type_name = 2131364118;
        public static final int tv_yang = 2131364131;
        public static final int type = 2131364146;
        public static final int view_001 = 2131364175;
        public static final int view_002 = 2131364176;
        public static final int view_003 = 2131364177;
        public static final int view_line_01 = 2131364183;
        public static final int view_line_offline = 2131364190;
        public static final int view_pager = 2131364199;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_choice_location = 2131558437;
        public static final int activity_main_search = 2131558477;
        public static final int activity_main_search_result = 2131558478;
        public static final int activity_notification = 2131558502;
        public static final int activity_scan_capture = 2131558512;
        public static final int activity_test = 2131558526;
        public static final int fragment_home = 2131558615;
        public static final int fragment_search_goods = 2131558621;
        public static final int fragment_search_store = 2131558622;
        public static final int inlayout_title_choice_location = 2131558643;
        public static final int item_bang_dan = 2131558646;
        public static final int item_china_free_buy_festival = 2131558658;
        public static final int item_choice_location = 2131558661;
        public static final int item_choiceness_type_car = 2131558662;
        public static final int item_choiceness_type_good = 2131558663;
        public static final int item_home_classification = 2131558708;
        public static final int item_home_search_history = 2131558709;
        public static final int item_home_search_hot = 2131558710;
        public static final int item_home_store_img = 2131558711;
        public static final int item_horizontal_scroll_line = 2131558712;
        public static final int item_location_hot_city = 2131558724;
        public static final int item_location_qu = 2131558725;
        public static final int item_notification = 2131558749;
        public static final int item_search_result_goods = 2131558762;
        public static final int item_search_result_store = 2131558763;
        public static final int popup_app_start_agreen_1 = 2131558953;
        public static final int popup_app_start_agreen_2 = 2131558954;
        public static final int popup_app_start_agreen_3 = 2131558955;
        public static final int popup_group_lottery_remind = 2131558958;
        public static final int view_china_free_buy_festival = 2131559059;
        public static final int view_home_offline = 2131559070;
        public static final int view_home_offline_feature = 2131559071;
        public static final int view_home_online_recoomend = 2131559072;
        public static final int view_home_title = 2131559074;

        private layout() {
        }
    }

    public static final class string {
        public static final int hello_blank_fragment = 2131951887;
        public static final int open_location_service = 2131952133;
        public static final int permission_camera = 2131952150;
        public static final int permission_location = 2131952151;
        public static final int show_dear = 2131952324;
        public static final int show_dear_again = 2131952325;

        private string() {
        }
    }

    public static final class style {
        public static final int ChinaFreeBuyTabTextStyle = 2132017472;
        public static final int search_result_tabTextStyle_16 = 2132018386;
        public static final int search_title_custom_tab_text_style = 2132018387;
        public static final int search_title_tab_layout_style = 2132018388;

        private style() {
        }
    }
}
