package com.welvavan.android.ticket;

public final class R {

    public static final class attr {
        private attr() {
        }

        public static final int progress_reached_color = 2130773028;
        public static final int progress_text_color = 2130773029;
        public static final int progress_text_size = 2130773030;
        public static final int progress_unreached_color = 2130773031;
    }

    public static final class color {
        private color() {
        }

        public static final int ticket_blue = 2131100567;
        public static final int ticket_grade_bg = 2131100568;
        public static final int ticket_grade_number_empty = 2131100569;
        public static final int ticket_grade_session_bg_false = 2131100570;
        public static final int ticket_grade_session_text_false = 2131100571;
        public static final int ticket_grade_text_empty = 2131100572;
        public static final int ticket_grade_text_true = 2131100573;
        public static final int ticket_orange = 2131100574;
        public static final int ticket_pink = 2131100575;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int btn_last_page = 2131230870;
        public static final int btn_next_page = 2131230871;
        public static final int ic_close = 2131231073;
        public static final int ic_collect = 2131231075;
        public static final int ic_share = 2131231383;
        public static final int ic_ticket_more = 2131231397;
        public static final int ic_v = 2131231410;
        public static final int shape_ticket_grade_badge_empty = 2131231899;
        public static final int shape_ticket_grade_badge_false = 2131231900;
        public static final int shape_ticket_grade_badge_true = 2131231901;
        public static final int shape_ticket_grade_bg_empty = 2131231902;
        public static final int shape_ticket_grade_false = 2131231905;
        public static final int shape_ticket_grade_session_badge_false = 2131231907;
        public static final int shape_ticket_grade_session_badge_true = 2131231908;
        public static final int shape_ticket_grade_session_bg_false = 2131231909;
        public static final int shape_ticket_grade_session_bg_true = 2131231910;
        public static final int shape_ticket_grade_shop = 2131231911;
        public static final int shape_ticket_grade_true = 2131231913;
        public static final int shape_ticket_site_normal = 2131231917;
        public static final int shape_ticket_site_selected = 2131231918;
        public static final int shape_ticket_take_line_h = 2131231919;
        public static final int shape_ticket_take_line_v = 2131231920;
        public static final int shape_ticket_take_point = 2131231921;
        public static final int ticket_btn_receive = 2131231939;
        public static final int ticket_enter_live = 2131231940;
        public static final int ticket_home_tab_all_1 = 2131231941;
        public static final int ticket_home_tab_all_2 = 2131231942;
        public static final int ticket_home_tab_concert_1 = 2131231943;
        public static final int ticket_home_tab_concert_2 = 2131231944;
        public static final int ticket_home_tab_music_1 = 2131231945;
        public static final int ticket_home_tab_music_2 = 2131231946;
        public static final int ticket_home_tab_sports_1 = 2131231947;
        public static final int ticket_home_tab_sports_2 = 2131231948;
        public static final int ticket_home_tab_travel_1 = 2131231949;
        public static final int ticket_home_tab_travel_2 = 2131231950;
        public static final int ticket_ic_add_movie_watcher = 2131231952;
        public static final int ticket_ic_collect_friend = 2131231955;
        public static final int ticket_ic_collect_viewer = 2131231956;
        public static final int ticket_ic_exclamation_point = 2131231965;
        public static final int ticket_ic_grade_bg_1 = 2131231967;
        public static final int ticket_ic_grade_bg_2 = 2131231968;
        public static final int ticket_ic_grade_bg_head = 2131231969;
        public static final int ticket_ic_grade_notice = 2131231973;
        public static final int ticket_ic_grade_time = 2131231974;
        public static final int ticket_identity_card_back_bg = 2131231976;
        public static final int ticket_item_wallet_time_bg_ = 2131231977;
        public static final int ticket_item_wallet_total_bg = 2131231978;
        public static final int ticket_last_page_disabled = 2131231979;
        public static final int ticket_last_page_enabled = 2131231980;
        public static final int ticket_next_page_disabled = 2131231981;
        public static final int ticket_next_page_enabled = 2131231982;
        public static final int ticket_order_by_invitation_get_ticket_title_bg = 2131231983;
        public static final int ticket_reserve_success = 2131231984;
        public static final int ticket_take_send_to_friend = 2131231985;
        public static final int ticket_take_share = 2131231986;
        public static final int ticket_wallet_xin = 2131231987;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_ticket_add_movie_watcher = 2131558527;

        public static final int activity_ticket_bestow = 2131558528;

        public static final int activity_ticket_choice_movie_watcher = 2131558529;

        public static final int activity_ticket_order_by_invitation_get_ticket = 2131558530;

        public static final int activity_ticket_take = 2131558531;

        public static final int activity_ticket_wallet = 2131558532;

        public static final int dialog_choice_ticket = 2131558577;

        public static final int dialog_reserve_success = 2131558582;

        public static final int item_order_by_invitation_goods = 2131558753;

        public static final int item_ticket_choice = 2131558776;

        public static final int item_ticket_movie_watcher = 2131558777;

        public static final int item_ticket_wallet_not_active = 2131558778;

        public static final int item_ticket_wallet_usable = 2131558779;

        public static final int item_ticket_wallet_wait = 2131558780;

        public static final int ticket_detail = 2131559004;

        public static final int ticket_detail_popularity = 2131559005;

        public static final int ticket_detail_top = 2131559006;

        public static final int ticket_grade = 2131559008;

        public static final int ticket_home = 2131559012;

        public static final int ticket_home_list = 2131559013;

        public static final int ticket_home_tab = 2131559014;

        public static final int ticket_item_detail_notice = 2131559017;

        public static final int ticket_item_detail_notice_list = 2131559018;

        public static final int ticket_item_detail_top_notice = 2131559019;

        public static final int ticket_item_grade_head_list = 2131559026;

        public static final int ticket_item_grade_list = 2131559027;

        public static final int ticket_item_grade_shop_list = 2131559028;

        public static final int ticket_item_home_list = 2131559029;

        public static final int ticket_item_popularity_list = 2131559030;

        public static final int ticket_item_popup_detail_notice = 2131559031;

        public static final int ticket_item_popup_detail_notice_title = 2131559032;

        public static final int ticket_item_session_list = 2131559033;

        public static final int ticket_item_site_list = 2131559034;

        public static final int ticket_popup_detail_notice = 2131559035;

        public static final int ticket_popup_grade_shop = 2131559036;

        public static final int ticket_popup_select_collect = 2131559037;

        public static final int ticket_real_name_notice = 2131559038;

        public static final int view_order_by_invitation_group = 2131559078;
    }

    public static final class style {
        private style() {
        }

        public static final int tab_notice_text = 2132018405;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int TicketNumberProgressBar_progress_reached_color = 0;
        public static final int TicketNumberProgressBar_progress_text_color = 1;
        public static final int TicketNumberProgressBar_progress_text_size = 2;
        public static final int TicketNumberProgressBar_progress_unreached_color = 3;
        public static final int[] TicketNumberProgressBar = new int[]{
                2130773028, 2130773029, 2130773030, 2130773031
        };
    }

    public static final class id {
        public static final int to_wallet = 0x7f0a2b00;
        public static final int tv_content = 0x7f0a07aa;
        public static final int self = 0x7f0a2b01;
        private id() {
        }

        public static final int address = 2131361884;
        public static final int all = 2131361889;
        public static final int amount_end = 2131361893;
        public static final int amount_start = 2131361894;
        public static final int appBarLayout = 2131361903;
        public static final int back = 2131361921;
        public static final int badge = 2131361925;
        public static final int bottom = 2131361955;
        public static final int bottom_activity = 2131361959;
        public static final int bottom_advance = 2131361960;
        public static final int bottom_layout = 2131361963;
        public static final int bound = 2131361971;
        public static final int btn_add = 2131361977;
        public static final int btn_commit = 2131362001;
        public static final int btn_enter_live = 2131362020;
        public static final int btn_go = 2131362027;
        public static final int btn_go_wallet = 2131362032;
        public static final int btn_look = 2131362042;
        public static final int btn_look_logistics_info = 2131362043;
        public static final int btn_send = 2131362083;
        public static final int btn_share_concert = 2131362086;
        public static final int cb_check = 2131362127;
        public static final int cb_last_page = 2131362133;
        public static final int cb_next_page = 2131362134;
        public static final int checkbox = 2131362165;
        public static final int close = 2131362202;
        public static final int constraint_01 = 2131362220;
        public static final int constraint_02 = 2131362221;
        public static final int constraint_card = 2131362225;
        public static final int constraint_video = 2131362238;
        public static final int content = 2131362241;
        public static final int delete = 2131362289;
        public static final int et_card_number = 2131362354;
        public static final int et_content = 2131362357;
        public static final int et_name = 2131362370;
        public static final int et_phone = 2131362377;
        public static final int friend = 2131362483;
        public static final int grade_address = 2131362500;
        public static final int grade_list = 2131362501;
        public static final int grade_notice = 2131362502;
        public static final int grade_text = 2131362503;
        public static final int grade_title = 2131362504;
        public static final int guideline = 2131362517;
        public static final int guideline_01 = 2131362524;
        public static final int head = 2131362533;
        public static final int head_list = 2131362535;
        public static final int header = 2131362538;
        public static final int image = 2131362571;
        public static final int info1 = 2131362596;
        public static final int info2 = 2131362597;
        public static final int introduce = 2131362600;
        public static final int iv_01 = 2131362614;
        public static final int iv_close = 2131362640;
        public static final int iv_concert_head = 2131362645;
        public static final int iv_edit = 2131362660;
        public static final int iv_friend_head = 2131362670;
        public static final int iv_head = 2131362677;
        public static final int iv_receive = 2131362734;
        public static final int label = 2131362788;
        public static final int layout = 2131362790;
        public static final int layout_concert_info = 2131362795;
        public static final int layout_creator = 2131362796;
        public static final int layout_ji_huo = 2131362798;
        public static final int layout_ticket_electronic = 2131362806;
        public static final int layout_ticket_paper = 2131362807;
        public static final int layout_top = 2131362809;
        public static final int likable = 2131362817;
        public static final int line = 2131362818;
        public static final int list = 2131362825;
        public static final int ll_content = 2131362856;
        public static final int ll_do_not_receive = 2131362861;
        public static final int ll_seat_number_list = 2131362901;
        public static final int location = 2131362949;
        public static final int mark = 2131362966;
        public static final int name = 2131363045;
        public static final int notice_list = 2131363071;
        public static final int np_bar = 2131363076;
        public static final int number = 2131363079;
        public static final int point_01 = 2131363127;
        public static final int point_02 = 2131363128;
        public static final int popularity_list = 2131363134;
        public static final int presale = 2131363139;
        public static final int recycler = 2131363250;
        public static final int recycler_view = 2131363254;
        public static final int recycler_view_e_ticket = 2131363264;
        public static final int refresh = 2131363288;
        public static final int rv_content = 2131363384;
        public static final int sales = 2131363391;
        public static final int scroll = 2131363398;
        public static final int search = 2131363404;
        public static final int see = 2131363430;
        public static final int see_number = 2131363431;
        public static final int service_layout = 2131363441;
        public static final int service_list = 2131363442;
        public static final int session = 2131363443;
        public static final int session_layout = 2131363444;
        public static final int session_list = 2131363445;
        public static final int site_layout = 2131363474;
        public static final int site_list = 2131363475;
        public static final int site_name = 2131363476;
        public static final int site_time = 2131363477;
        public static final int stv_number = 2131363554;
        public static final int tabLayout = 2131363571;
        public static final int tab_image = 2131363574;
        public static final int tab_list = 2131363580;
        public static final int tab_text = 2131363581;
        public static final int text = 2131363598;
        public static final int time = 2131363627;
        public static final int tip = 2131363630;
        public static final int tip_content = 2131363631;
        public static final int title = 2131363632;
        public static final int tool_bar = 2131363642;
        public static final int toolbar = 2131363643;
        public static final int top_address = 2131363650;
        public static final int top_image = 2131363653;
        public static final int top_location = 2131363655;
        public static final int top_name = 2131363656;
        public static final int top_time = 2131363659;
        public static final int top_title = 2131363660;
        public static final int tv_01 = 2131363677;
        public static final int tv_02 = 2131363678;
        public static final int tv_c_01 = 2131363713;
        public static final int tv_c_ticket_number = 2131363714;
        public static final int tv_card_name = 2131363722;
        public static final int tv_card_number = 2131363723;
        public static final int tv_card_seat_info = 2131363724;
        public static final int tv_concert_address = 2131363743;
        public static final int tv_concert_name = 2131363744;
        public static final int tv_concert_singer = 2131363745;
        public static final int tv_concert_sub_name = 2131363746;
        public static final int tv_consignee_address = 2131363749;
        public static final int tv_consignee_name = 2131363750;
        public static final int tv_consignee_order_status_name = 2131363751;
        public static final int tv_consignee_phone = 2131363752;
        public static final int tv_consignee_ticket_number = 2131363753;
        public static final int tv_e_01 = 2131363794;
        public static final int tv_e_ticket_number = 2131363795;
        public static final int tv_friend_phone = 2131363829;
        public static final int tv_friendly_reminder = 2131363830;
        public static final int tv_group_b_price = 2131363844;
        public static final int tv_group_b_title = 2131363845;
        public static final int tv_group_name = 2131363846;
        public static final int tv_lei_ji = 2131363870;
        public static final int tv_name = 2131363906;
        public static final int tv_number = 2131363918;
        public static final int tv_pay_price = 2131363937;
        public static final int tv_phone = 2131363946;
        public static final int tv_specification = 2131364037;
        public static final int tv_status_name = 2131364045;
        public static final int tv_ticket_cost = 2131364064;
        public static final int tv_ticket_grade_name = 2131364065;
        public static final int tv_time = 2131364067;
        public static final int tv_total_pay = 2131364113;
        public static final int tv_total_yang = 2131364116;
        public static final int tv_type_name = 2131364118;
        public static final int tv_xu = 2131364130;
        public static final int type = 2131364146;
        public static final int view = 2131364172;
        public static final int viewPager = 2131364174;
        public static final int view_line_consignee = 2131364189;
        public static final int viewer = 2131364209;
        public static final int web_view = 2131364216;
    }
}
