package com.welvavan.android.jiangxi;

public final class R {

    public static final class drawable {
        public static final int ic_app_logo = 2131231036;
    }
}
