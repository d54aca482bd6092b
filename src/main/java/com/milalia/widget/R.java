package com.milalia.widget;

public final class R {

    public static final class anim {
        public static final int slide_bottom_in = 2130772019;
        public static final int slide_bottom_out = 2130772020;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131034160;
        public static final int border_gray = 2131034161;
        public static final int hint_gray = 2131034235;
        public static final int item_selector_line = 2131034240;
        public static final int item_selector_rect = 2131034241;
        public static final int line_gray = 2131034242;
        public static final int primary = 2131034714;
        public static final int purple_200 = 2131034766;
        public static final int purple_500 = 2131034767;
        public static final int purple_700 = 2131034768;
        public static final int shadow_gray = 2131034790;
        public static final int teal_200 = 2131034798;
        public static final int teal_700 = 2131034799;
        public static final int text_gray = 2131034806;
        public static final int timepicker_dialog_bg = 2131034807;
        public static final int timepicker_line = 2131034808;
        public static final int timetimepicker_default_text_color = 2131034809;
        public static final int toolbar_bg = 2131034810;
        public static final int toolbar_line = 2131034811;
        public static final int toolbar_text_cancel = 2131034812;
        public static final int toolbar_text_ok = 2131034813;
        public static final int transparent = 2131034816;
        public static final int white = 2131034846;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099731;
        public static final int activity_vertical_margin = 2131099732;
        public static final int picker_default_text_size = 2131100221;
        public static final int picker_dialog_height = 2131100222;
        public static final int picker_height = 2131100223;
        public static final int picker_line_mar = 2131100224;
        public static final int picker_line_width = 2131100225;
        public static final int picker_toolbar_height = 2131100226;
        public static final int textview_default_padding = 2131100249;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_dotted_line = 2131165273;
        public static final int timepicker_divider_line = 2131165520;
        public static final int timepicker_sel_text_item = 2131165521;
        public static final int timepicker_wheel_bg = 2131165522;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ContentList = 2131230734;
        public static final int az_text = 2131230843;
        public static final int day = 2131230933;
        public static final int detail_1 = 2131230946;
        public static final int detail_2 = 2131230947;
        public static final int detail_3 = 2131230948;
        public static final int finish_day = 2131231005;
        public static final int finish_month = 2131231006;
        public static final int finish_year = 2131231007;
        public static final int hour = 2131231050;
        public static final int imageView = 2131231058;
        public static final int input_search = 2131231073;
        public static final int linear_wheel = 2131231114;
        public static final int minute = 2131231167;
        public static final int month = 2131231174;
        public static final int name = 2131231217;
        public static final int nullBox = 2131231239;
        public static final int tabLayout = 2131231448;
        public static final int toolbar = 2131231500;
        public static final int tv_cancel = 2131231531;
        public static final int tv_sure = 2131231551;
        public static final int tv_title = 2131231554;
        public static final int viewPager = 2131231577;
        public static final int year = 2131231610;

        private id() {
        }
    }

    public static final class layout {
        public static final int holder_az = 2131427430;
        public static final int item_cascade_picker = 2131427431;
        public static final int item_filter_spinner = 2131427433;
        public static final int item_time_line = 2131427440;
        public static final int pop_cascade_picker = 2131427514;
        public static final int pop_filter_spinner = 2131427515;
        public static final int view_date_selection_item = 2131427581;
        public static final int view_date_selection_layout = 2131427582;
        public static final int view_date_selection_line = 2131427583;
        public static final int view_date_selection_scroller_toolbar = 2131427584;

        private layout() {
        }
    }

    public static final class string {
        public static final int birthday = 2131755041;
        public static final int birthday_hint = 2131755042;
        public static final int picker_cancel = 2131755159;
        public static final int picker_day = 2131755160;
        public static final int picker_hour = 2131755161;
        public static final int picker_minute = 2131755162;
        public static final int picker_month = 2131755163;
        public static final int picker_sure = 2131755164;
        public static final int picker_title = 2131755165;
        public static final int picker_year = 2131755166;

        private string() {
        }
    }

    public static final class style {
        public static final int AnimationPicker = 2131820556;
        public static final int Dialog_NoTitle = 2131820827;
        public static final int NotificationText = 2131820849;
        public static final int NotificationTitle = 2131820850;

        private style() {
        }
    }

    private R() {
    }
}
