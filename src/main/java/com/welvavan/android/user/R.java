package com.welvavan.android.user;

public final class R {

    public static final class id {
        public static final int btn_login = 0x7f0a2004;
        public static final int btn_next = 0x7f0a2003;
        public static final int cb_agreement = 0x7f0a2006;
        public static final int et_code = 0x7f0a2002;
        public static final int et_phone = 0x7f0a0249;
        public static final int iv_back = 0x7f0a033d;
        public static final int iv_login_wx = 0x7f0a2005;
        public static final int iv_previous = 0x7f0a2000;
        public static final int ll_code = 0x7f0a2001;
        public static final int ll_phone = 0x7f0a044d;
        public static final int tv_app_name = 0x7f0a2007;
        public static final int tv_disclaimer = 0x7f0a2008;
        public static final int tv_get_code = 0x7f0a07f7;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_login = 0x7f0d2000;
        public static final int pop_login_by_phone = 0x7f0d2001;

        private layout() {
        }
    }

    public static final class string {
        public static final int agree_tips = 0x7f132003;
        public static final int app_name = 0x7f13001e;
        public static final int count_sms = 0x7f132001;
        public static final int get_sms = 0x7f132000;
        public static final int login_disclaimer = 0x7f132002;
        public static final int mobile_phone_error = 0x7f132004;

        private string() {
        }
    }
}
