package com.welvavan.android;

public final class R {

	public static final class color {
		private color() {
		}

		public static final int black = 2131099706;
		public static final int main_star_auditions_ranking_1 = 2131100261;
		public static final int main_star_auditions_ranking_2 = 2131100262;
		public static final int main_star_auditions_ranking_3 = 2131100263;
		public static final int main_star_auditions_ranking_other = 2131100264;
		public static final int purple_200 = 2131100513;
		public static final int purple_500 = 2131100514;
		public static final int purple_700 = 2131100515;
		public static final int selector_item_main_nav_color = 2131100526;
		public static final int teal_200 = 2131100539;
		public static final int teal_700 = 2131100540;
		public static final int white = 2131100618;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int activity_horizontal_margin = 2131165265;
		public static final int activity_vertical_margin = 2131165266;
		public static final int title_image_view_padding = 2131165996;
		public static final int title_image_view_wh = 2131165997;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int bg_welcome_bitmap = 2131230859;
		public static final int bottom_icon_cart = 2131230861;
		public static final int bottom_icon_home = 2131230862;
		public static final int bottom_icon_mine = 2131230863;
		public static final int bottom_icon_online = 2131230864;
		public static final int bottom_text_selector_color = 2131230865;
		public static final int clutter_pay_success_share_bg = 2131230892;
		public static final int clutter_pay_success_share_success_bg = 2131230893;
		public static final int color_cursor_white = 2131230894;
		public static final int ic_item_delete = 2131231201;
		public static final int ic_launcher_background = 2131231204;
		public static final int ic_launcher_foreground = 2131231205;
		public static final int ic_splash_01 = 2131231393;
		public static final int ic_value_added_consumption = 2131231411;
		public static final int main_liveing = 2131231586;
		public static final int main_red_pack_w = 2131231587;
		public static final int main_star_auditions_add = 2131231588;
		public static final int main_star_auditions_content_title_bg = 2131231589;
		public static final int main_star_auditions_et_bg = 2131231590;
		public static final int main_star_auditions_free_ten_hint_bg = 2131231591;
		public static final int main_star_auditions_free_ten_hint_btn1 = 2131231592;
		public static final int main_star_auditions_free_ten_hint_btn2 = 2131231593;
		public static final int main_star_auditions_home_baner = 2131231594;
		public static final int main_star_auditions_home_hint_bg = 2131231595;
		public static final int main_star_auditions_home_item_bg = 2131231596;
		public static final int main_star_auditions_home_item_liveing = 2131231597;
		public static final int main_star_auditions_home_item_video = 2131231598;
		public static final int main_star_auditions_home_rb_bg_you_normal = 2131231599;
		public static final int main_star_auditions_home_rb_bg_you_pressed = 2131231600;
		public static final int main_star_auditions_home_rb_bg_zhong_normal = 2131231601;
		public static final int main_star_auditions_home_rb_bg_zhong_pressed = 2131231602;
		public static final int main_star_auditions_home_rb_bg_zuo_normal = 2131231603;
		public static final int main_star_auditions_home_rb_bg_zuo_pressed = 2131231604;
		public static final int main_star_auditions_home_red_bg = 2131231605;
		public static final int main_star_auditions_home_red_go = 2131231606;
		public static final int main_star_auditions_home_submit = 2131231607;
		public static final int main_star_auditions_home_title_bg = 2131231608;
		public static final int main_star_auditions_home_titleqbzhuli = 2131231609;
		public static final int main_star_auditions_home_tv_center_bg = 2131231610;
		public static final int main_star_auditions_home_tv_center_bg_title = 2131231611;
		public static final int main_star_auditions_home_tv_left = 2131231612;
		public static final int main_star_auditions_home_tv_play = 2131231613;
		public static final int main_star_auditions_home_tv_right = 2131231614;
		public static final int main_star_auditions_home_zhulibtn = 2131231615;
		public static final int main_star_auditions_man = 2131231616;
		public static final int main_star_auditions_ranking_head_1 = 2131231617;
		public static final int main_star_auditions_ranking_head_2 = 2131231618;
		public static final int main_star_auditions_ranking_head_3 = 2131231619;
		public static final int main_star_auditions_return = 2131231620;
		public static final int main_star_auditions_submit = 2131231621;
		public static final int main_star_auditions_title = 2131231622;
		public static final int main_star_auditions_title2 = 2131231623;
		public static final int main_star_auditions_title_bg = 2131231624;
		public static final int main_star_auditions_woman = 2131231625;
		public static final int main_star_success = 2131231626;
		public static final int main_start_auditions_content_bg = 2131231627;
		public static final int main_start_auditions_dian = 2131231628;
		public static final int main_start_auditions_home_content_bg = 2131231629;
		public static final int main_store_collect = 2131231630;
		public static final int main_store_consumer_packing_bg_0 = 2131231631;
		public static final int main_store_consumer_packing_bg_1 = 2131231632;
		public static final int main_store_consumer_packing_bg_2 = 2131231633;
		public static final int main_store_consumer_packing_bg_3 = 2131231634;
		public static final int main_store_consumer_packing_bg_btn_buy = 2131231635;
		public static final int main_store_consumer_packing_bg_top = 2131231636;
		public static final int main_store_hot_product_bg = 2131231637;
		public static final int main_store_live_bg = 2131231638;
		public static final int main_store_live_placehoder = 2131231639;
		public static final int main_store_title_bg = 2131231640;
		public static final int selector_main_start_auditions_rb_center = 2131231823;
		public static final int selector_main_start_auditions_rb_left = 2131231824;
		public static final int selector_main_start_auditions_rb_right = 2131231825;
		public static final int shape_start_vote_rule_bg = 2131231891;
		public static final int shape_store_main_category_bg = 2131231892;
	}

	public static final class id {
		private id() {
		}
		public static final int tv_store_address = 2131364047;
		public static final int btn_close = 0x7f0a00cc;
		public static final int rv_contest = 0x7f0a2e00;
		public static final int rv_area = 0x7f0a2e01;
		public static final int et_pay_money = 0x7f0a2800;
		public static final int btn_pay = 2131362062;
		public static final int layout_content = 0x7f0a2801;

		public static final int app_layout = 2131361904;
		public static final int banner_center = 2131361930;
		public static final int btn_01 = 2131361974;
		public static final int btn_02 = 2131361975;
		public static final int btn_buy = 2131361988;
		public static final int btn_commit = 2131362001;
		public static final int btn_go_shopping = 2131362031;
		public static final int btn_goods_participation = 2131362033;
		public static final int btn_negative = 2131362053;
		public static final int btn_positive = 2131362065;
		public static final int btn_q_zhuli = 2131362067;
		public static final int btn_recommend_participation = 2131362069;
		public static final int btn_red_search = 2131362070;
		public static final int btn_return = 2131362075;
		public static final int btn_search = 2131362078;
		public static final int btn_share = 2131362085;
		public static final int btn_start = 2131362095;
		public static final int c_g_center = 2131362105;
		public static final int cb = 2131362124;
		public static final int certificate = 2131362157;
		public static final int civ_head = 2131362171;
		public static final int collapsing = 2131362206;
		public static final int constraint = 2131362219;
		public static final int container = 2131362240;
		public static final int content_goods = 2131362246;
		public static final int content_input_red = 2131362247;
		public static final int content_store = 2131362251;
		public static final int coordinator = 2131362261;
		public static final int description = 2131362294;
		public static final int et_address = 2131362346;
		public static final int et_age = 2131362347;
		public static final int et_answer = 2131362348;
		public static final int et_birthplace = 2131362352;
		public static final int et_content = 2131362357;
		public static final int et_email = 2131362361;
		public static final int et_height = 2131362363;
		public static final int et_name = 2131362370;
		public static final int et_nation = 2131362371;
		public static final int et_occupation = 2131362372;
		public static final int et_phone = 2131362377;
		public static final int et_red = 2131362381;
		public static final int et_search = 2131362382;
		public static final int fcv_content = 2131362441;
		public static final int fl_content = 2131362462;
		public static final int flex_items = 2131362469;
		public static final int flex_items_recommend = 2131362470;
		public static final int flow_city = 2131362474;
		public static final int guide_line = 2131362516;
		public static final int guideline = 2131362517;
		public static final int guideline_price = 2131362526;
		public static final int guideline_sale = 2131362527;
		public static final int guideline_v = 2131362528;
		public static final int hsv = 2131362556;
		public static final int intro = 2131362599;
		public static final int introduction = 2131362601;
		public static final int iv_01 = 2131362614;
		public static final int iv_address = 2131362617;
		public static final int iv_back = 2131362621;
		public static final int iv_banner = 2131362624;
		public static final int iv_bg = 2131362626;
		public static final int iv_cancel = 2131362629;
		public static final int iv_close = 2131362640;
		public static final int iv_collect = 2131362643;
		public static final int iv_delete_my_pic = 2131362653;
		public static final int iv_delete_my_video = 2131362654;
		public static final int iv_finish = 2131362668;
		public static final int iv_finish_error = 2131362669;
		public static final int iv_go_live = 2131362673;
		public static final int iv_goods_logo = 2131362674;
		public static final int iv_group_code = 2131362675;
		public static final int iv_head = 2131362677;
		public static final int iv_img = 2131362694;
		public static final int iv_live_img = 2131362701;
		public static final int iv_my_pic = 2131362712;
		public static final int iv_my_video = 2131362713;
		public static final int iv_place_holder = 2131362723;
		public static final int iv_play_video = 2131362727;
		public static final int iv_price_down = 2131362729;
		public static final int iv_price_up = 2131362730;
		public static final int iv_product = 2131362731;
		public static final int iv_ranking_crown = 2131362733;
		public static final int iv_recommend_logo = 2131362735;
		public static final int iv_return = 2131362736;
		public static final int iv_return_top = 2131362737;
		public static final int iv_sale_down = 2131362739;
		public static final int iv_sale_up = 2131362740;
		public static final int iv_search = 2131362742;
		public static final int iv_status = 2131362755;
		public static final int iv_store_logo = 2131362758;
		public static final int iv_title = 2131362763;
		public static final int iv_title_01 = 2131362764;
		public static final int iv_title_02 = 2131362765;
		public static final int iv_title_return = 2131362767;
		public static final int iv_title_share = 2131362768;
		public static final int iv_title_sure = 2131362769;
		public static final int iv_xiao_fei_bao = 2131362773;
		public static final int iv_zhu_li = 2131362774;
		public static final int iv_zhu_li_close = 2131362775;
		public static final int line_page_indicator = 2131362822;
		public static final int ll_add_my_pic = 2131362840;
		public static final int ll_add_my_video = 2131362841;
		public static final int ll_address = 2131362842;
		public static final int ll_button = 2131362849;
		public static final int ll_choice_contest = 2131362851;
		public static final int ll_collected = 2131362855;
		public static final int ll_content = 2131362856;
		public static final int ll_ctg = 2131362859;
		public static final int ll_left = 2131362879;
		public static final int ll_status = 2131362906;
		public static final int ll_success = 2131362908;
		public static final int ll_tool_bar = 2131362921;
		public static final int logo = 2131362951;
		public static final int mtv_cur_address = 2131363038;
		public static final int my_tv_contest_area = 2131363044;
		public static final int name = 2131363045;
		public static final int nav_view = 2131363046;
		public static final int navigation_cart = 2131363053;
		public static final int navigation_dashboard = 2131363054;
		public static final int navigation_home = 2131363056;
		public static final int navigation_live = 2131363057;
		public static final int navigation_mine = 2131363058;
		public static final int nsv = 2131363078;
		public static final int rb_all = 2131363206;
		public static final int rb_cheng_shi = 2131363207;
		public static final int rb_chs = 2131363208;
		public static final int rb_cms = 2131363209;
		public static final int rb_ghs = 2131363216;
		public static final int rb_gms = 2131363219;
		public static final int rb_marriage_bad = 2131363224;
		public static final int rb_marriage_no = 2131363225;
		public static final int rb_marriage_yes = 2131363226;
		public static final int rb_physical_condition_bad = 2131363233;
		public static final int rb_physical_condition_fine = 2131363234;
		public static final int rb_physical_condition_fitness = 2131363235;
		public static final int rb_qu_xian = 2131363236;
		public static final int rb_sex = 2131363239;
		public static final int rb_sex_man = 2131363240;
		public static final int rb_sex_woman = 2131363241;
		public static final int rb_signed_no = 2131363242;
		public static final int rb_signed_yes = 2131363243;
		public static final int recycler_view = 2131363254;
		public static final int recycler_view_advantage = 2131363255;
		public static final int recycler_view_area = 2131363257;
		public static final int recycler_view_category = 2131363258;
		public static final int recycler_view_contest = 2131363263;
		public static final int recycler_view_hot_city = 2131363268;
		public static final int recycler_view_hot_product = 2131363269;
		public static final int recycler_view_img = 2131363270;
		public static final int recycler_view_qa = 2131363278;
		public static final int recycler_view_ranking = 2131363279;
		public static final int recycler_view_store = 2131363284;
		public static final int recycler_view_video = 2131363286;
		public static final int rg_category_fixed = 2131363306;
		public static final int rg_marriage = 2131363310;
		public static final int rg_physical_condition = 2131363311;
		public static final int rg_ranking = 2131363312;
		public static final int rg_signed = 2131363313;
		public static final int rl_init = 2131363337;
		public static final int rl_init2 = 2131363338;
		public static final int rl_my_pic = 2131363343;
		public static final int rl_my_video = 2131363344;
		public static final int rl_success = 2131363357;
		public static final int root = 2131363368;
		public static final int sfl_red_packet = 2131363454;
		public static final int side_bar = 2131363472;
		public static final int stv_look_live = 2131363552;
		public static final int stv_type_name = 2131363561;
		public static final int tab_layout = 2131363575;
		public static final int tool_bar = 2131363642;
		public static final int toolbar = 2131363643;
		public static final int tv_01 = 2131363677;
		public static final int tv_02 = 2131363678;
		public static final int tv_address = 2131363688;
		public static final int tv_address_game = 2131363689;
		public static final int tv_age = 2131363691;
		public static final int tv_choice_contest = 2131363734;
		public static final int tv_collect_number = 2131363741;
		public static final int tv_count = 2131363756;
		public static final int tv_cycling_events = 2131363769;
		public static final int tv_distance = 2131363789;
		public static final int tv_goods_name = 2131363841;
		public static final int tv_goods_price = 2131363842;
		public static final int tv_help_count = 2131363850;
		public static final int tv_hint = 2131363851;
		public static final int tv_live_name = 2131363878;
		public static final int tv_money = 2131363896;
		public static final int tv_name = 2131363906;
		public static final int tv_new_product = 2131363911;
		public static final int tv_participation_number = 2131363931;
		public static final int tv_phone = 2131363946;
		public static final int tv_price = 2131363951;
		public static final int tv_product_name = 2131363958;
		public static final int tv_product_price = 2131363959;
		public static final int tv_question = 2131363962;
		public static final int tv_ranking = 2131363963;
		public static final int tv_ranking_number = 2131363964;
		public static final int tv_recommend_name = 2131363966;
		public static final int tv_recommend_price = 2131363967;
		public static final int tv_red_packet = 2131363977;
		public static final int tv_rule = 2131363996;
		public static final int tv_sale = 2131363997;
		public static final int tv_search_content = 2131364006;
		public static final int tv_select_districts = 2131364010;
		public static final int tv_sell_number = 2131364013;
		public static final int tv_status_name = 2131364045;
		public static final int tv_store_name = 2131364048;
		public static final int tv_sub_name = 2131364053;
		public static final int tv_time_game = 2131364068;
		public static final int tv_time_sign_up = 2131364070;
		public static final int tv_title_hot = 2131364083;
		public static final int tv_title_new = 2131364091;
		public static final int tv_title_pay = 2131364093;
		public static final int tv_title_recommend = 2131364096;
		public static final int tv_title_switch_city = 2131364100;
		public static final int tv_yang = 2131364131;
		public static final int view_cc = 2131364178;
		public static final int view_main_live = 2131364192;
		public static final int view_main_title = 2131364193;
		public static final int view_picture = 2131364200;
	}

	public static final class layout {
		private layout() {
		}
		public static final int activity_store_pay = 0x7f0d2800;

		public static final int activity_choice_contest_area = 2131558436;
		public static final int activity_lottery = 2131558472;
		public static final int activity_main = 2131558474;
		public static final int activity_main_store_consumer_package_goods = 2131558479;
		public static final int activity_must_try_app = 2131558499;
		public static final int activity_splash_picture = 2131558516;
		public static final int activity_star_auditions_home = 2131558518;
		public static final int activity_star_auditions_sign_up = 2131558519;
		public static final int activity_store_main = 2131558521;
		public static final int activity_store_nearby = 2131558522;
		public static final int activity_stotre_certificate = 2131558524;
		public static final int activity_stotre_intro = 2131558525;
		public static final int activity_welcome = 2131558543;
		public static final int clutter_dialog_pay_success_share = 2131558552;
		public static final int clutter_dialog_pay_success_share_success = 2131558553;
		public static final int dialog_choice_contest_area = 2131558574;
		public static final int dialog_star_auditions_agree = 2131558583;
		public static final int inlayout_title_contest_area = 2131558644;
		public static final int item_choice_contest = 2131558659;
		public static final int item_lottery_prize = 2131558726;
		public static final int item_main_star_auditions_ranking = 2131558728;
		public static final int item_must_try_goods = 2131558744;
		public static final int item_star_auditions_advantage = 2131558764;
		public static final int item_star_auditions_picture = 2131558765;
		public static final int item_star_auditions_qa = 2131558766;
		public static final int item_star_auditions_video = 2131558767;
		public static final int item_store_consumer_packing = 2131558768;
		public static final int item_store_hot_product = 2131558770;
		public static final int item_store_main_category = 2131558771;
		public static final int item_store_main_produt = 2131558772;
		public static final int item_store_nearby = 2131558773;
		public static final int main_dialog_red_insufficient_hint = 2131558862;
		public static final int main_dialog_red_support_vote = 2131558863;
		public static final int main_dialog_star_auditions_zhu_li = 2131558864;
		public static final int pop_value_added_consumption = 2131558950;
		public static final int popup_star_auditions_success = 2131558963;
		public static final int popup_star_free_ten_support_hint = 2131558964;
		public static final int view_store_main_hot_product = 2131559081;
		public static final int view_store_main_live = 2131559082;
		public static final int view_store_main_title = 2131559083;
	}

	public static final class menu {
		private menu() {
		}

		public static final int bottom_nav_menu = 2131689472;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int cart_select = 2131755008;
		public static final int cart_unselect = 2131755009;
		public static final int home_live_steaming = 2131755010;
		public static final int home_select = 2131755011;
		public static final int home_unselect = 2131755012;
		public static final int ic_home_live_streaming = 2131755013;
		public static final int ic_launcher = 2131755014;
		public static final int mine_select = 2131755039;
		public static final int mine_unselect = 2131755040;
		public static final int online_select = 2131755041;
		public static final int online_unselect = 2131755042;
	}

	public static final class string {
		private string() {
		}

		public static final int app_name = 2131951646;
		public static final int fragment_loading = 2131951874;
		public static final int main_click_exit = 2131951993;
		public static final int main_start_auditions_cycling_events = 2131951994;
		public static final int main_start_vote_rule = 2131951995;
		public static final int title_cart = 2131952383;
		public static final int title_home = 2131952384;
		public static final int title_live = 2131952385;
		public static final int title_mine = 2131952386;
		public static final int title_online = 2131952387;
	}

	public static final class style {
		private style() {
		}

		public static final int AppTheme_Body = 2132017170;
		public static final int AppTheme_Start = 2132017177;
		public static final int AppTheme_StartBase = 2132017178;
		public static final int AppTheme_SubBody = 2132017179;
		public static final int Theme_App_Starting = 2132017767;
		public static final int Theme_LeKangCrossBorderMall = 2132017799;
		public static final int bottom_tab_title_active = 2132018368;
		public static final int bottom_tab_title_inactive = 2132018369;
	}

	public static final class xml {
		private xml() {
		}

		public static final int data_extraction_rules = 2132148226;
		public static final int provider_paths = 2132148230;
	}
}
