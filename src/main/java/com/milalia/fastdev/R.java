package com.milalia.fastdev;

public final class R {
	private R(){}
	
	public static final class layout {
		private layout(){}
		
		public static final int view_load_more = 2131427585;
		public static final int item_main_menu = 2131427435;
		public static final int item_load_more = 2131427434;
		public static final int item_res_img_add = 2131427436;
		public static final int item_res_img_show = 2131427437;
		public static final int view_base_recycler = 2131427580;
	}
	
	public static final class id {
		private id(){}
		public static final int recycler = 2131231319;
		public static final int load_more_load_fail_view = 2131231126;
		public static final int load_more_load_complete_view = 2131231124;
		public static final int load_more_load_end_view = 2131231125;
		public static final int load_more_loading_view = 2131231127;
		public static final int tv_prompt = 2131231547;
		public static final int loading_progress = 2131231129;
		public static final int loading_text = 2131231130;
		public static final int icon = 2131231051;
		public static final int text = 2131231467;
		public static final int netWorkError = 2131231225;
		public static final int add = 2131230823;
		public static final int img = 2131231066;
		public static final int delete = 2131230938;

		public static final int btn = 2131230863;
		public static final int listNull = 2131231117;
		public static final int listError = 2131231115;
		public static final int title = 2131231489;
		public static final int titleSingle = 2131231491;
	}
	
	public static final class drawable {
		private drawable(){}
		public static final int fastdev_logo = 2131165313;

		public static final int no_data = 2131165397;
		public static final int delete_img = 2131165301;
		public static final int ic_data_network_error = 2131165326;
		public static final int ic_data_null = 2131165327;
		public static final int ic_data_list_error = 2131165325;
		public static final int ic_close = 2131165324;
		public static final int add_img = 2131165270;

		public static final int ps_image_placeholder = 2131165462;
	}
	
	public static final class color {
		private color(){}

		public static final int base = 2131034152;
		
		public static final int white = 2131034846;
		
		public static final int black = 2131034160;
		
		public static final int base_sup_blue1 = 2131034153;

		public static final int base_sup_purple2 = 2131034159;

		public static final int base_sup_purple1 = 2131034158;

		public static final int base_sup_orange1 = 2131034154;

		public static final int base_sup_orange2 = 2131034155;

		public static final int base_sup_pink1 = 2131034156;

		public static final int base_sup_pink2 = 2131034157;

		public static final int line_gray = 2131034242;

		public static final int text_gray = 2131034806;

		public static final int text_blue = 2131034805;

		public static final int border_gray = 2131034161;

		public static final int hint_gray = 2131034235;

		public static final int shadow_gray = 2131034790;

		public static final int img_error = 2131034236;

		public static final int img_loading = 2131034237;

		public static final int img_null = 2131034238;
	}
}
