package com.welvavan.android.goods;

public final class R {

    public static final class id {
        private id() {
        }

        public static final int icon = 2131362565;
        public static final int name = 2131363045;
        public static final int iv_head = 2131362677;
        public static final int tv_cancel = 2131363718;
        public static final int tv_search = 2131364005;
        public static final int tv_hot_word = 2131363862;
        public static final int tv_address = 2131363688;
        public static final int recycler_category_title = 2131363252;
        public static final int recycler_view = 2131363254;
        public static final int recycler_category_sub = 2131363251;
        public static final int tv_category_name = 2131363729;
        public static final int tv_category_sub = 2131363730;
        public static final int iv_category = 2131362636;
        public static final int tv_type_name = 2131364118;
        public static final int tv_number = 2131363918;
        public static final int tv_discount = 2131363787;
        public static final int rb_cms = 2131363209;
        public static final int rb_all = 2131363206;
        public static final int rb_chs = 2131363208;
        public static final int rg_category_fixed = 2131363306;
        public static final int rg_category = 2131363305;
        public static final int tv_goods_name = 2131363841;
        public static final int tv_cushion_price = 2131363768;
        public static final int tv_price = 2131363951;
        public static final int tv_filter_price = 2131363821;
        public static final int tv_sale_number = 2131363998;
        public static final int tv_filter_sale = 2131363822;
        public static final int iv_img = 2131362694;
        public static final int rb_ghs = 2131363216;
        public static final int rb_gms = 2131363219;

        public static final int tv_red_packet = 2131363977;
        public static final int tv_red_pack = 2131363971;
        public static final int banner = 2131361928;
        public static final int ll_title = 2131362910;
        public static final int stv_type_name = 2131363561;
        public static final int ll_root = 2131362898;
        public static final int stv_distance = 2131363547;
        public static final int tv_sell_number = 2131364013;

        public static final int tv_filter_name = 2131363820;
        public static final int tv_category_fixed = 2131363728;
        public static final int header_title = 2131362542;
        public static final int toolbar = 2131363643;
        public static final int iv_back = 2131362621;
        public static final int mine_collapsing = 2131363001;
        public static final int app_layout = 2131361904;
        public static final int ll_tool_bar = 2131362921;

        public static final int tv_name = 2131363906;
        public static final int sfl_discount = 2131363453;
        public static final int sfl_red_packet = 2131363454;
        public static final int iv_close = 2131362640;
        public static final int iv_filter = 2131362667;
        public static final int rl_top = 2131363360;
        public static final int rl_top_fixed_category = 2131363362;
        public static final int rl_top_category = 2131363361;
        public static final int iv_return_top = 2131362737;
        public static final int smartrefreshlayout = 2131363488;

        public static final int iv_price = 2131362728;
        public static final int iv_sale_volume = 2131362741;
        public static final int tab_layout_fixed = 2131363578;
        public static final int ib_notification = 2131362561;
    }

    public static final class string {
        private string() {
        }

        public static final int hello_blank_fragment = 2131951887;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_goods_tv_left_distance = 2131231141;
        public static final int bg_goods_offline_content = 2131230853;
        public static final int bg_goods_edit_search = 2131230852;

        public static final int selector_radio_button_driving_track_bg = 2131231829;
        public static final int selector_radio_button_driving_track_text_color = 2131231830;
        public static final int shape_rg_track_speed_checked = 2131231887;
        public static final int shape_rg_track_speed_unchecked = 2131231888;

        public static final int tab_online_category_indicator = 2131231937;
        public static final int ic_online_banner = 2131231340;
        public static final int ic_online_notification = 2131231341;
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_goods_onlie_goods = 2131558696;
        public static final int pop_category = 2131558930;
        public static final int item_goods_online_mall_good = 2131558697;
        public static final int fragment_online = 2131558617;
        public static final int item_category_sub = 2131558656;
        public static final int item_category_title = 2131558657;
        public static final int item_online_category_header = 2131558752;
        public static final int item_online_category = 2131558751;
        public static final int activity_live_room_goods_list = 2131558469;

        public static final int view_online_title = 2131559077;
        public static final int view_online_fixed_category = 2131559076;
        public static final int item_live_room_goods = 2131558722;

        public static final int activity_online = 2131558504;
        public static final int activity_offline = 2131558503;
    }

    public static final class color {
        private color() {
        }

        public static final int online_status_bar_color = 2131100457;
        public static final int mall_radio_text = 0x7f062200;
    }

    public static final class style {
        private style() {
        }

        public static final int TabOnlineCategoryNormal = 2132017639;
        public static final int TabOnlineCategorySelected = 2132017640;
    }
}
