package com.welvavan.universal;

public final class R {

    public static final class string {
        public static final int coming_soon = 0x7f132100;

        private string() {
        }
    }
}
