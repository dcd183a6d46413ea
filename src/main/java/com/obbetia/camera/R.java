package com.obbetia.camera;

public final class R {
    private R() {}

    public static final class color {
        public static int colorTransparent = 2131099733;
        public static int expand_arrow_color = 2131099815;
        public static int handle_item_color = 2131099831;
        public static int image_preview_background = 2131099836;
        public static int initial_preview_color = 2131099837;
        public static int initial_selection_color = 2131099838;
        public static int primary_color_pix = 2131100554;
        public static int primary_light_color_pix = 2131100557;
        public static int surface_color_pix = 2131100951;
        public static int text_color_fast_scroll = 2131100965;
        public static int text_color_image_count = 2131100966;
        public static int text_color_pix = 2131100967;
        public static int video_counter_color_pix = 2131100997;
        public static int white = 2131101013;

        private color() {}
    }

    public static final class dimen {
        public static int dimen_0_2dp = 2131166035;
        public static int dimen_100dp = 2131166037;
        public static int dimen_10dp = 2131166038;
        public static int dimen_11dp = 2131166040;
        public static int dimen_12dp = 2131166043;
        public static int dimen_13dp = 2131166044;
        public static int dimen_140dp = 2131166045;
        public static int dimen_15dp = 2131166047;
        public static int dimen_16dp = 2131166049;
        public static int dimen_18dp = 2131166052;
        public static int dimen_1dp = 2131166055;
        public static int dimen_20dp = 2131166056;
        public static int dimen_24dp = 2131166060;
        public static int dimen_30dp = 2131166064;
        public static int dimen_33dp = 2131166067;
        public static int dimen_3dp = 2131166073;
        public static int dimen_40dp = 2131166074;
        public static int dimen_45dp = 2131166076;
        public static int dimen_47dp = 2131166077;
        public static int dimen_4dp = 2131166079;
        public static int dimen_50dp = 2131166080;
        public static int dimen_52dp = 2131166081;
        public static int dimen_5dp = 2131166084;
        public static int dimen_64dp = 2131166085;
        public static int dimen_70dp = 2131166088;
        public static int dimen_72dp = 2131166089;
        public static int dimen_80dp = 2131166091;
        public static int dimen_82dp = 2131166092;
        public static int dimen_8dp = 2131166093;
        public static int dimen_9dp = 2131166095;
        public static int dimen__2px = 2131166098;
        public static int fastscroll_bubble_size = 2131166103;
        public static int margin_top = 2131166537;
        public static int margin_top_nve = 2131166538;
        public static int margin_video_counter_pix = 2131166539;
        public static int small_thumb = 2131166808;
        public static int text_12sp = 2131166822;
        public static int text_14sp = 2131166823;
        public static int text_16sp = 2131166824;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_dark = 2131230874;
        public static int bubble = 2131230894;
        public static int circle = 2131230907;
        public static int circle_pbr = 2131230908;
        public static int handle = 2131230966;
        public static int ic_arrow_back_black_24dp = 2131230979;
        public static int ic_check_black_24dp = 2131231053;
        public static int ic_check_box = 2131231054;
        public static int ic_expand_less_black_24dp = 2131231121;
        public static int ic_flash_auto_black_24dp = 2131231128;
        public static int ic_flash_off_black_24dp = 2131231129;
        public static int ic_flash_on_black_24dp = 2131231130;
        public static int ic_photo_camera = 2131231247;
        public static int ic_unfold_more_black_24dp = 2131231332;
        public static int ic_videocam_black_24dp = 2131231338;
        public static int red_circle = 2131231595;
        public static int ring = 2131231597;
        public static int trigger = 2131231631;

        private drawable() {}
    }

    public static final class id {
        public static int arrow_up = 2131361919;
        public static int bottom_sheet = 2131361958;
        public static int cameraPreview = 2131362003;
        public static int controls_layout = 2131362082;
        public static int fastscroll_bubble = 2131362184;
        public static int fastscroll_handle = 2131362185;
        public static int fastscroll_scrollbar = 2131362186;
        public static int fastscroll_track = 2131362187;
        public static int flash_button = 2131362210;
        public static int flash_image = 2131362211;
        public static int frameLayout = 2131362223;
        public static int frame_layout = 2131362224;
        public static int grid_layout = 2131362239;
        public static int header = 2131362244;
        public static int initial_recyclerview_container = 2131362304;
        public static int instantRecyclerView = 2131362306;
        public static int isVideo = 2131362309;
        public static int lens_facing = 2131362396;
        public static int main_content = 2131362423;
        public static int message_bottom = 2131362472;
        public static int preview = 2131362622;
        public static int primary_click_background = 2131362625;
        public static int primary_click_button = 2131362626;
        public static int recyclerView = 2131362645;
        public static int selection = 2131362726;
        public static int selection_back = 2131362728;
        public static int selection_check = 2131362729;
        public static int selection_count = 2131362730;
        public static int selection_ok = 2131362731;
        public static int status_bar_bg = 2131362823;
        public static int topbar = 2131362905;
        public static int video_counter = 2131363050;
        public static int video_counter_layout = 2131363051;
        public static int video_pbr = 2131363054;
        public static int viewFinder = 2131363063;

        private id() {}
    }

    public static final class layout {
        public static int activity_ather_camera = 2131558428;
        public static int controls_layout = 2131558455;
        public static int fragment_ather_camera = 2131558478;
        public static int grid_layout = 2131558494;
        public static int header_row = 2131558496;
        public static int inital_image = 2131558500;
        public static int main_image = 2131558511;
        public static int video_counter_layout = 2131558646;

        private layout() {}
    }

    public static final class string {
        public static int camera_flash_button = 2131951792;
        public static int click_button = 2131951885;
        public static int lens_facing_button = 2131952190;
        public static int pix_bottom_message_with_only_video = 2131952558;
        public static int pix_bottom_message_with_video = 2131952559;
        public static int pix_bottom_message_without_video = 2131952560;
        public static int pix_counter_number = 2131952561;
        public static int pix_last_month = 2131952562;
        public static int pix_last_week = 2131952563;
        public static int pix_ok = 2131952564;
        public static int pix_recent = 2131952565;
        public static int pix_selected = 2131952566;
        public static int pix_selection_limiter = 2131952567;
        public static int pix_tap_to_select = 2131952568;

        private string() {}
    }
}
