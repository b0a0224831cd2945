package com.welvavan.universal;

public final class R {

    public static final class drawable {
        public static final int universal_down_gray = 0x7f082100;
        public static final int universal_up_gray = 0x7f082101;
        public static final int universal_bg_goods_type_red = 0x7f082400;
        public static final int universal_bg_goods_type_blue = 0x7f082401;

        private drawable() {
        }
    }

    public static final class string {
        public static final int coming_soon = 0x7f132100;

        private string() {
        }
    }
}
