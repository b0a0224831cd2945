package com.welvavan.universal;

public final class R {
    public static final class drawable {
        public static final int universal_bg_goods_type_red = 0x7f082400;
        public static final int universal_bg_goods_type_blue = 0x7f082401;

        private drawable() {}
    }

}
