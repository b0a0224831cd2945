package com.welvavan.android.hotel;

public final class R {
    public static final class array {
        public static final int hotel_order_tabs = 2130903051;

        private array() {
        }
    }

    public static final class drawable {
        public static final int hotel_head_01 = 2131231012;
        public static final int hotel_head_02 = 2131231013;
        public static final int hotel_head_03 = 2131231014;
        public static final int hotel_mian_bj = 2131231015;
        public static final int hotel_nearby = 2131231016;
        public static final int hotel_room_add = 2131231017;
        public static final int hotel_room_ding_bg = 2131231018;
        public static final int hotel_room_ding_bg_gray = 2131231019;
        public static final int hotel_room_less = 2131231020;
        public static final int hotel_room_main_bg = 2131231021;
        public static final int hotel_room_price_bg = 2131231022;
        public static final int hotel_room_pz_floor = 2131231023;
        public static final int hotel_room_pz_m = 2131231024;
        public static final int hotel_room_pz_smock = 2131231025;
        public static final int hotel_room_pz_wifi = 2131231026;
        public static final int hotel_room_pz_window = 2131231027;
        public static final int hotel_room_tv_bed = 2131231028;
        public static final int hotel_room_tv_facility = 2131231029;
        public static final int hotel_room_tv_food = 2131231030;
        public static final int hotel_room_type_bg = 2131231031;
        public static final int hotel_tourist_thumb_yellow_stroke = 2131231032;
        public static final int ic_hotel_collect = 2131231190;
        public static final int ic_hotel_collected = 2131231191;
        public static final int ic_hotel_consult = 2131231192;
        public static final int ic_hotel_share = 2131231193;
        public static final int ic_hotel_store_call = 2131231194;
        public static final int ic_hotel_store_car = 2131231195;
        public static final int ic_hotel_store_hf = 2131231196;
        public static final int ic_hotel_toolbar_share = 2131231197;
        public static final int ic_order_detail_apply = 2131231344;
        public static final int range_select_bar_bg = 2131231808;
        public static final int range_select_bar_slide_bg = 2131231809;
        public static final int state_end_range = 2131231927;
        public static final int state_first_range = 2131231928;
        public static final int state_middle_range = 2131231929;
        public static final int state_selected = 2131231930;

        private drawable() {
        }
    }

    public static final class id {
        public static final int a_res_0x7f091c6a = 2131361818;
        public static final int app_layout = 2131361904;
        public static final int banner = 2131361928;
        public static final int btn_apply_refund = 2131361987;
        public static final int btn_buy_again = 2131361989;
        public static final int btn_call_service = 2131361990;
        public static final int btn_clear = 2131361995;
        public static final int btn_commit = 2131362001;
        public static final int btn_complete = 2131362002;
        public static final int btn_copy_order_number = 2131362006;
        public static final int btn_delete_order = 2131362012;
        public static final int btn_navi = 2131362052;
        public static final int btn_pay = 2131362062;
        public static final int btn_search = 2131362078;
        public static final int btn_server = 2131362084;
        public static final int btn_verification = 2131362101;
        public static final int c_g_center = 2131362105;
        public static final int constraint_01 = 2131362220;
        public static final int constraint_02 = 2131362221;
        public static final int constraint_bottom = 2131362224;
        public static final int constraint_title = 2131362236;
        public static final int coordinator = 2131362261;
        public static final int et_content = 2131362357;
        public static final int et_mobile = 2131362369;
        public static final int et_name = 2131362370;
        public static final int et_search = 2131362382;
        public static final int fl_special_service = 2131362465;
        public static final int fl_store_labels = 2131362466;
        public static final int gv_grade_1 = 2131362530;
        public static final int gv_grade_2 = 2131362531;
        public static final int gv_price = 2131362532;
        public static final int iv_add = 2131362616;
        public static final int iv_back = 2131362621;
        public static final int iv_call = 2131362627;
        public static final int iv_car = 2131362630;
        public static final int iv_clear = 2131362638;
        public static final int iv_close = 2131362640;
        public static final int iv_finish = 2131362668;
        public static final int iv_head = 2131362677;
        public static final int iv_head_1 = 2131362678;
        public static final int iv_head_2 = 2131362679;
        public static final int iv_img = 2131362694;
        public static final int iv_less = 2131362697;
        public static final int iv_location = 2131362703;
        public static final int iv_merchant_logo = 2131362706;
        public static final int iv_share = 2131362746;
        public static final int iv_title_return = 2131362767;
        public static final int iv_xiao_fei_bao = 2131362773;
        public static final int ll_01 = 2131362836;
        public static final int ll_bottom = 2131362847;
        public static final int ll_change_number = 2131362850;
        public static final int ll_collected = 2131362855;
        public static final int ll_content = 2131362856;
        public static final int ll_date = 2131362860;
        public static final int ll_info = 2131362876;
        public static final int ll_pay_content = 2131362891;
        public static final int mine_collapsing = 2131363001;
        public static final int nsl = 2131363077;
        public static final int rang_select_bar = 2131363204;
        public static final int recycler_view = 2131363254;
        public static final int recycler_view_goods = 2131363267;
        public static final int recycler_view_store_banner = 2131363285;
        public static final int rl_bottom = 2131363331;
        public static final int rl_status = 2131363356;
        public static final int rl_time = 2131363358;
        public static final int rl_top = 2131363360;
        public static final int rv_cal = 2131363382;
        public static final int rv_calendar = 2131363383;
        public static final int scroll_view = 2131363402;
        public static final int sfl_red_packet = 2131363454;
        public static final int smart_refresh_layout = 2131363487;
        public static final int stv_residue_number = 2131363556;
        public static final int stv_type_name = 2131363561;
        public static final int tab_layout = 2131363575;
        public static final int tag_parent_pos = 2131363590;
        public static final int tag_pos = 2131363591;
        public static final int tool_bar = 2131363642;
        public static final int toolbar = 2131363643;
        public static final int tv_01 = 2131363677;
        public static final int tv_address = 2131363688;
        public static final int tv_breakfast = 2131363711;
        public static final int tv_cal_title = 2131363715;
        public static final int tv_collect = 2131363740;
        public static final int tv_create_time = 2131363758;
        public static final int tv_cushion_price = 2131363768;
        public static final int tv_date = 2131363771;
        public static final int tv_day_count = 2131363774;
        public static final int tv_days = 2131363775;
        public static final int tv_desc = 2131363779;
        public static final int tv_description_bed = 2131363781;
        public static final int tv_description_facility = 2131363782;
        public static final int tv_description_food = 2131363783;
        public static final int tv_discount = 2131363787;
        public static final int tv_distance = 2131363789;
        public static final int tv_distribution = 2131363790;
        public static final int tv_earn_red = 2131363796;
        public static final int tv_end_time = 2131363811;
        public static final int tv_go_search = 2131363838;
        public static final int tv_go_share = 2131363839;
        public static final int tv_goods_description = 2131363840;
        public static final int tv_goods_name = 2131363841;
        public static final int tv_location = 2131363880;
        public static final int tv_my_location = 2131363902;
        public static final int tv_name = 2131363906;
        public static final int tv_nearby = 2131363907;
        public static final int tv_number = 2131363918;
        public static final int tv_opening_time = 2131363925;
        public static final int tv_order_number = 2131363926;
        public static final int tv_pay_method = 2131363935;
        public static final int tv_pay_money = 2131363936;
        public static final int tv_price = 2131363951;
        public static final int tv_price_grade = 2131363955;
        public static final int tv_red_packet = 2131363977;
        public static final int tv_room_count = 2131363983;
        public static final int tv_room_description = 2131363984;
        public static final int tv_room_name = 2131363985;
        public static final int tv_room_price = 2131363986;
        public static final int tv_room_pz_floor = 2131363987;
        public static final int tv_room_pz_m = 2131363988;
        public static final int tv_room_pz_smock = 2131363989;
        public static final int tv_room_pz_wifi = 2131363990;
        public static final int tv_room_pz_window = 2131363991;
        public static final int tv_room_total_price_description = 2131363992;
        public static final int tv_room_type_name = 2131363993;
        public static final int tv_room_unit_price = 2131363994;
        public static final int tv_sales = 2131363999;
        public static final int tv_sell_number = 2131364013;
        public static final int tv_special_service = 2131364036;
        public static final int tv_start_time = 2131364041;
        public static final int tv_status_name = 2131364045;
        public static final int tv_status_tips = 2131364046;
        public static final int tv_store_address = 2131364047;
        public static final int tv_store_name = 2131364048;
        public static final int tv_sub_name = 2131364053;
        public static final int tv_time = 2131364067;
        public static final int tv_time_of_use = 2131364069;
        public static final int tv_title_01 = 2131364075;
        public static final int tv_title_02 = 2131364076;
        public static final int tv_title_address = 2131364077;
        public static final int tv_title_all = 2131364078;
        public static final int tv_title_enter = 2131364081;
        public static final int tv_title_leve = 2131364084;
        public static final int tv_title_name = 2131364089;
        public static final int tv_title_price = 2131364094;
        public static final int tv_total_price = 2131364114;
        public static final int tv_yang = 2131364131;
        public static final int view_line_01 = 2131364183;
        public static final int view_line_02 = 2131364184;
        public static final int view_line_03 = 2131364185;
        public static final int view_line_04 = 2131364186;
        public static final int view_line_05 = 2131364187;
        public static final int view_line_06 = 2131364188;
        public static final int web_view = 2131364216;
        public static final int day_view_adapter_class = 2131362284;
public static final int app_bar_layout = 0x7f0a2900;
public static final int title_bar = 0x7f0a290a;
public static final int status_bar_view = 0x7f0a2a02;
public static final int tv_city = 0x7f0a2a03;
public static final int tv_district = 0x7f0a2a04;
public static final int tv_start_date = 0x7f0a2a05;
public static final int tv_end_date = 0x7f0a2a06;
public static final int tv_night_count = 0x7f0a2a07;
public static final int load_view = 0x7f0a2a08;
public static final int iv_store_pic = 0x7f0a2a09;
public static final int rv_rooms = 0x7f0a2a0a;
public static final int xls_layout_container = 0x7f0a2a0b;
public static final int ll_mobile = 0x7f0a2a0c;
public static final int fl_payment = 0x7f0a2a0d;
public static final int tv_sales_volume = 0x7f0a2a0e;
public static final int tv_daily_sale = 0x7f0a2a0f;
public static final int tv_action_name = 0x7f0a2a10;
public static final int tv_red_envelope_str = 0x7f0a2a11;
public static final int tv_price_info = 0x7f0a2a12;
public static final int tv_room_area = 0x7f0a2a13;
public static final int tv_room_floor = 0x7f0a2a14;
public static final int tv_room_wifi = 0x7f0a2a15;
public static final int tv_room_window = 0x7f0a2a16;
public static final int tv_room_smoke = 0x7f0a2a17;
public static final int tv_total_day = 0x7f0a2a18;
public static final int layout_content = 0x7f0a2801;
public static final int load_sir_container = 0x7f0a2a1a;
public static final int tv_nights = 0x7f0a2a1b;
public static final int tv_description = 0x7f0a07c4;
public static final int tv_num = 0x7f0a2a1d;
public static final int et_phone = 0x7f0a0249;
public static final int refresh_layout = 0x7f0a2401;
public static final int include_title = 0x7f0a2a1f;
public static final int tv_title = 0x7f0a08e8;
public static final int btn_ok = 0x7f0a2924;
public static final int tv_range = 0x7f0a2a21;
public static final int tv_day = 0x7f0a07bc;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_hotel_confirm_order = 2131558460;
        public static final int include_hotel_pop_title = 0x7f0d2a00;
        public static final int activity_hotel_order_apply = 2131558461;
        public static final int activity_hotel_order_detail = 2131558462;
        public static final int activity_hotel_orders = 2131558463;
        public static final int activity_hotel_room_detail = 2131558464;
        public static final int activity_hotel_search = 2131558465;
        public static final int activity_hotel_store_home_page = 2131558466;
        public static final int activity_main_hotel = 2131558476;
        public static final int item_calendar = 2131558648;
        public static final int item_date = 2131558680;
        public static final int item_hotel_home_search = 2131558713;
        public static final int item_hotel_order = 2131558714;
        public static final int item_hotel_order_detail_goods = 2131558715;
        public static final int item_hotel_room = 2131558716;
        public static final int item_hotel_room_book_up = 2131558717;
        public static final int item_hotel_search_result = 2131558718;
        public static final int pop_date_calendar = 2131558937;
        public static final int pop_hotel_select_price_grade = 2131558938;
        public static final int view_hotel_order_goods = 2131559075;

        private layout() {
        }
    }

    public static final class string {
        public static final int hotel_title_my_location = 2131951893;

        private string() {
        }
    }
}
