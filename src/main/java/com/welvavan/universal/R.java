package com.welvavan.universal;

public final class R {

    public static final class color {
        public static final int bg_cao_mian_song_color = 2131110149;
        public static final int bg_gou_hua_suan_color = 2131110145;
        public static final int bg_gou_mian_song_color = 2131110147;
        public static final int cai_mian_song_color = 2131110150;
        public static final int gou_hua_suan_color = 2131110146;
        public static final int gou_mian_song_color = 2131110148;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_goods_merchant = 0x7f08019c;
        public static final int shape_bg_btn_cao_mian_suan = 2131241218;
        public static final int shape_bg_btn_gou_hua_suan = 2131241216;
        public static final int shape_bg_btn_gou_mian_suan = 2131241217;
        public static final int universal_down_gray = 0x7f082100;
        public static final int universal_up_gray = 0x7f082101;
        public static final int universal_bg_goods_type_red = 0x7f082400;
        public static final int universal_bg_goods_type_blue = 0x7f082401;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_close = 2131361996;
        public static final int tv_code = 2131363739;

        private id() {
        }
    }

    public static final class layout {
        public static final int pop_show_write_off_code = 2131568918;

        private layout() {
        }
    }

    public static final class string {
        public static final int coming_soon = 0x7f132100;

        private string() {
        }
    }
}
