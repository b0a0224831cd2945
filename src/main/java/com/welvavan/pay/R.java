package com.welvavan.pay;

public final class R {
    public static final class color {
        public static final int input_gray = 0x7f062700;

        private color() {
        }
    }

    public static final class drawable {
        public static final int selector_pwd = 0x7f082700;
        public static final int ic_pay_delete = 0x7f082701;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iv_close = 0x7f0a0350;
        public static final int btn_go_shopping = 0x7f0a00ef;
        public static final int btn_look_order = 0x7f0a2700;
        public static final int btn_go_pay = 0x7f0a2701;
        public static final int ll_success = 0x7f0a045c;
        public static final int ll_fail = 0x7f0a2702;
        public static final int tv_error_msg = 0x7f0a2703;
        public static final int tv_thanks = 0x7f0a2704;
        public static final int tool_bar = 0x7f0a073a;
        public static final int layout_content = 0x7f0a2801;
        public static final int tv_money = 0x7f0a0838;
        public static final int tv_red_pack_title = 0x7f0a2705;
        public static final int c_pay_red_pack = 0x7f0a013e;
        public static final int c_pay_wei_xin = 0x7f0a0140;
        public static final int c_pay_alipay = 0x7f0a013a;
        public static final int cb_red_pack = 0x7f0a0159;
        public static final int cb_wx = 0x7f0a015d;
        public static final int cb_zfb = 0x7f0a015f;
        public static final int cb_ysf = 0x7f0a270c;
        public static final int cb_friend = 0x7f0a270d;
        public static final int cb_quan = 0x7f0a270e;
        public static final int rv_bank_card = 0x7f0a270f;
        public static final int btn_pay = 0x7f0a010e;
        public static final int btn_commit = 0x7f0a00d1;
        public static final int content_container = 0x7f0a2710;
        public static final int pop_close = 0x7f0a2711;
        public static final int tv_red_money = 0x7f0a0882;
        public static final int set_password_view = 0x7f0a2712;
        public static final int number_1_text_view = 0x7f0a2713;
        public static final int number_2_text_view = 0x7f0a2714;
        public static final int number_3_text_view = 0x7f0a2715;
        public static final int number_4_text_view = 0x7f0a2716;
        public static final int number_5_text_view = 0x7f0a2717;
        public static final int number_6_text_view = 0x7f0a2718;
        public static final int keyboard_recycler_view = 0x7f0a2719;
        public static final int number_root_view = 0x7f0a271a;
        public static final int number_textView = 0x7f0a271b;
        public static final int number_delete_imageView = 0x7f0a271c;
        public static final int tv_bank_name = 0x7f0a0778;
        public static final int cb_bank_card = 0x7f0a271d;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_pay_way = 0x7f0d2700;
        public static final int activity_pay_result = 0x7f0d2701;
        public static final int activity_firend_for_another = 0x7f0d2702;
        public static final int pop_pay_pwd_view = 0x7f0d2703;
        public static final int item_input_group_code = 0x7f0d2704;
        public static final int item_pay_bank_card = 0x7f0d2705;

        private layout() {
        }
    }

    private R() {
    }
}
