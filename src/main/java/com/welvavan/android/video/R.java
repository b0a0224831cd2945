package com.welvavan.android.video;

public final class R {
    public static final class array {
        public static final int video_titles = 2130903063;

        private array() {}
    }

    public static final class drawable {
        public static final int dkplayer_ic_action_pause      = 2131230909;
        public static final int dkplayer_ic_action_play_arrow = 2131230910;
        public static final int dkplayer_selector_play_button = 2131230911;
        public static final int dkplayer_shape_play_bg        = 2131230912;
        public static final int shape_tab_video_indicator     = 2131231897;
        public static final int video_add_attention           = 2131232035;
        public static final int video_change_location         = 2131232039;
        public static final int video_chat                    = 2131232040;
        public static final int video_eye                     = 2131232049;
        public static final int video_like                    = 2131232052;
        public static final int video_location                = 2131232055;
        public static final int video_search                  = 2131232061;
        public static final int video_share                   = 2131232066;
        public static final int video_shop_big                = 2131232067;
        public static final int video_shop_window             = 2131232068;
        public static final int video_unlike                  = 2131232072;
        public static final int video_window_goods_bg         = 2131232075;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_buy              = 2131361988;
        public static final int btn_chat             = 2131361992;
        public static final int btn_collect          = 2131361999;
        public static final int btn_enter_live_room  = 2131362021;
        public static final int btn_like             = 2131362038;
        public static final int btn_reply            = 2131362074;
        public static final int btn_send             = 2131362083;
        public static final int btn_share            = 2131362085;
        public static final int btn_shop             = 2131362087;
        public static final int btn_show_reply       = 2131362091;
        public static final int btn_start            = 2131362095;
        public static final int cb_check             = 2131362127;
        public static final int constraint           = 2131362219;
        public static final int constraint_top       = 2131362237;
        public static final int container            = 2131362240;
        public static final int edit_content         = 2131362331;
        public static final int et_name              = 2131362370;
        public static final int guideline            = 2131362517;
        public static final int guideline_window     = 2131362529;
        public static final int iv_01                = 2131362614;
        public static final int iv_add               = 2131362616;
        public static final int iv_back              = 2131362621;
        public static final int iv_close             = 2131362640;
        public static final int iv_cover             = 0x7f0a0358;
        public static final int iv_head              = 2131362677;
        public static final int iv_img               = 2131362694;
        public static final int iv_search            = 2131362742;
        public static final int iv_thumb             = 2131362762;
        public static final int iv_window_goods_head = 2131362772;
        public static final int ll_root              = 2131362898;
        public static final int ll_shop_window       = 2131362904;
        public static final int ll_window_ghs        = 2131362926;
        public static final int love_layout          = 2131362962;
        public static final int play_btn             = 2131363125;
        public static final int recycler_view        = 2131363254;
        public static final int sfl_red_packet       = 2131363454;
        public static final int smartrefreshlayout   = 2131363488;
        public static final int stv_type_name        = 2131363561;
        public static final int tab_layout           = 2131363575;
        public static final int tiktok_View          = 2131363626;
        public static final int tool_bar             = 2131363642;
        public static final int tv_content           = 2131363754;
        public static final int tv_content_sub       = 2131363755;
        public static final int tv_goods_name        = 2131363841;
        public static final int tv_location          = 2131363880;
        public static final int tv_name              = 2131363906;
        public static final int tv_price             = 2131363951;
        public static final int tv_red_pack          = 2131363971;
        public static final int tv_red_packet        = 2131363977;
        public static final int tv_sell_number       = 2131364013;
        public static final int tv_shop_name         = 2131364024;
        public static final int tv_store_name        = 2131364048;
        public static final int tv_title             = 2131364072;
        public static final int tv_total             = 2131364109;
        public static final int tv_type_name         = 2131364118;
        public static final int tv_window_goods_name = 2131364125;
        public static final int view_cc              = 2131364178;
        public static final int view_pager           = 2131364199;
        public static final int view_video           = 2131364208;
        public static final int vp2                  = 2131364214;

        private id() {}
    }

    public static final class layout {
        public static final int activity_splash_video          = 2131558517;
        public static final int activity_user_issue_video      = 2131558535;
        public static final int activity_video_hang_goods      = 2131558539;
        public static final int activity_video_hang_goods_list = 2131558540;
        public static final int fragment_attention             = 2131558598;
        public static final int fragment_tiktok                = 2131558623;
        public static final int fragment_video_all             = 2131558624;
        public static final int item_tik_tok                   = 2131558781;
        public static final int item_video_comment             = 2131558785;
        public static final int item_video_comment_replay      = 2131558786;
        public static final int item_video_hang_goods          = 2131558787;
        public static final int item_video_mount_goods         = 2131558788;
        public static final int item_video_my_follower         = 2131558789;
        public static final int layout_tiktok_controller       = 2131558810;
        public static final int pop_video_comment              = 2131558951;
        public static final int pop_video_comment_reply        = 2131558952;

        public static final int item_user_issue_video          = 0x7f0d2e00;
        public static final int activity_video_my_follower     = 0x7f0d2e01;
        private layout() {}
    }

    public static final class string {
        public static final int hello_blank_fragment = 2131951887;

        private string() {}
    }

    public static final class style {
        public static final int video_title_custom_tab_text_style = 2132018423;
        public static final int video_title_tab_layout_style      = 2132018424;
        public static final int video_side_button                 = 0x7f142300;

        private style() {}
    }
}
