package com.welvavan.universal;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static final int coming_soon = 0x7f132500;
    }
}
