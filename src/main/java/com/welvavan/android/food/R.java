package com.welvavan.android.food;

public final class R {

    public static final class array {
        public static final int food_order_tabs = 2130913536;
        public static final int tab_categorys = 2130913537;
        public static final int tab_types = 2130913538;

        private array() {
        }
    }

    public static final class color {
        public static final int food_orange = 2131110144;

        private color() {
        }
    }

    public static final class id {
        public static final int app_bar_layout = 2131372288;
        public static final int top_bar = 2131372289;
        public static final int expanded_bar = 2131372290;
        public static final int collapsed_bar = 2131372291;
        public static final int et_search = 2131362382;
        public static final int refresh_layout = 0x7f0a2401;
        public static final int iv_finish = 2131362668;
        public static final int ll_weal = 2131372293;
        public static final int iv_back = 2131362621;
        public static final int tv_go_search = 2131363838;
        public static final int tv_cancel = 2131363718;
        public static final int ib_address = 2131372294;
        public static final int ib_notification = 2131362561;
        public static final int rv_nav = 2131372295;
        public static final int tab_type = 2131363582;
        public static final int tab_category = 2131372296;
        public static final int rv_list = 2131372297;
        public static final int title_bar = 2131372298;
        public static final int content_layout = 2131372299;
        public static final int layout_content = 0x7f0a2801;
        public static final int iv_logo = 0x7f0a0391;
        public static final int tv_store_name = 2131364048;
        public static final int tv_store_address = 2131364047;
        public static final int cart_view = 2131372302;
        public static final int iv_car = 2131362630;
        public static final int iv_call = 2131362627;
        public static final int iv_xiao_fei_bao = 2131362773;
        public static final int iv_more = 2131362711;
        public static final int tv_pay_the_bill = 2131372303;
        public static final int rv_left = 2131372304;
        public static final int rv_right = 2131372305;
        public static final int tool_bar = 2131363642;
        public static final int recycler_view = 2131363254;
        public static final int btn_add = 2131361977;
        public static final int btn_reduce = 2131372306;
        public static final int tv_people_number = 2131372307;
        public static final int tv_total_price = 2131364114;
        public static final int tv_table_fee = 2131372308;
        public static final int tv_order_time = 2131363927;
        public static final int tab_layout = 2131363575;
        public static final int tv_status_name = 2131364045;
        public static final int tv_time = 2131364067;
        public static final int tv_price = 2131363951;
        public static final int tv_code = 2131363739;
        public static final int layout_cart = 2131372309;
        public static final int btn_commit = 2131362001;
        public static final int tv_cart_number = 2131372310;
        public static final int tv_red_amount = 2131372311;
        public static final int view_badge = 2131372312;
        public static final int tv_name = 2131363906;
        public static final int tv_red = 2131363968;
        public static final int goods_type = 2131372313;
        public static final int tv_goods_name = 2131363841;
        public static final int tv_serial_number = 2131372314;
        public static final int tv_yang = 2131364131;
        public static final int iv_goods_logo = 2131362674;
        public static final int tv_desc = 2131363779;
        public static final int tv_number = 2131363918;
        public static final int iv_title = 2131362763;
        public static final int iv_head = 2131362677;
        public static final int tv_sale_number = 2131363998;
        public static final int tv_cushion_number = 2131363767;
        public static final int tv_distance = 2131363789;
        public static final int tv_address = 2131363688;
        public static final int ll_content = 2131362856;
        public static final int hsv = 2131362556;
        public static final int tv_count = 2131363756;
        public static final int mtv_pay = 2131372315;
        public static final int mtv_number_diners = 2131372316;
        public static final int btn_buy_again = 2131361989;
        public static final int btn_rework = 2131372317;
        public static final int btn_show_code = 2131362089;
        public static final int btn_refund = 2131362072;
        public static final int btn_delivery = 2131372318;
        public static final int btn_confirm = 2131372319;
        public static final int btn_pay = 2131362062;
        public static final int btn_evaluate = 2131372320;
        public static final int tv_sku_name = 2131364031;
        public static final int flSpecItemContainer = 2131362461;
        public static final int tvSpecGroupName = 2131363674;
        public static final int stv_guige = 2131372321;
        public static final int stv_number = 2131363554;
        public static final int ll_one_sku = 2131372322;
        public static final int btn_less = 2131372323;
        public static final int iv_close = 2131362640;
        public static final int btn_ok = 2131372324;
        public static final int tv_clear = 2131372325;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main_food = 2131568896;
        public static final int activity_store_home_page = 2131568897;
        public static final int activity_food_confirm_order = 2131568898;
        public static final int activity_food_orders = 2131568899;
        public static final int activity_food_order_detail = 2131568900;
        public static final int view_cart = 2131568901;
        public static final int view_goods_type = 2131568902;
        public static final int view_home_synthesize_item_goods = 2131568903;
        public static final int item_food_confirm_order_goods = 2131568904;
        public static final int item_food_home_classification = 2131568905;
        public static final int item_food_home_goods = 2131568906;
        public static final int item_food_home_synthesize = 2131568907;
        public static final int item_food_order = 2131568908;
        public static final int item_food_order_detail_goods = 2131568909;
        public static final int item_food_store_goods_spec = 2131568910;
        public static final int item_food_store_select_sku_tag = 2131568911;
        public static final int item_store_goods = 2131568912;
        public static final int item_store_type = 2131568913;
        public static final int view_food_order_goods = 2131568914;
        public static final int pop_food_select_sku = 2131568915;
        public static final int pop_food_cart_list = 2131568916;
        public static final int item_food_cart_goods = 2131568917;

        private layout() {
        }
    }
}
