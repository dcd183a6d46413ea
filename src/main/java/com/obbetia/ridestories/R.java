package com.obbetia.ridestories;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ahmedabad_view = 2131230856;
        public static int all_cities = 2131230857;
        public static int bombay_view = 2131230877;
        public static int circle = 2131230907;
        public static int delhi_view = 2131230932;
        public static int direction_arrow = 2131230939;
        public static int filled_circle = 2131230961;
        public static int highlights_bg = 2131230967;
        public static int ic_arrow = 2131230976;
        public static int ic_badge_default = 2131231005;
        public static int ic_badge_two_plus = 2131231006;
        public static int ic_branding = 2131231019;
        public static int ic_circle_info = 2131231061;
        public static int ic_default_map = 2131231087;
        public static int ic_default_persona = 2131231088;
        public static int ic_direction_arrow = 2131231096;
        public static int ic_dot = 2131231100;
        public static int ic_efficiency_km_unit_changed = 2131231105;
        public static int ic_empty_circle = 2131231109;
        public static int ic_filled_circle = 2131231125;
        public static int ic_illustration_default = 2131231152;
        public static int ic_illustration_error = 2131231153;
        public static int ic_incognito_filled = 2131231155;
        public static int ic_incognito_mode_bg = 2131231158;
        public static int ic_info = 2131231160;
        public static int ic_no_rcent_ride = 2131231220;
        public static int ic_rectangle = 2131231260;
        public static int ic_share = 2131231302;
        public static int ic_stripped_line = 2131231311;
        public static int info = 2131231383;
        public static int polyline = 2131231590;
        public static int trivandrum_view = 2131231632;

        private drawable() {}
    }

    public static final class raw {
        public static int burst = 2131886081;
        public static int confetti = 2131886083;

        private raw() {}
    }

    public static final class string {
        public static int acceleration = 2131951653;
        public static int achievement = 2131951657;
        public static int avg_distance = 2131951732;
        public static int avg_speed = 2131951733;
        public static int badge_earned = 2131951737;
        public static int badges_earned = 2131951738;
        public static int braking = 2131951772;
        public static int coasting = 2131951894;
        public static int community_story_caption = 2131951916;
        public static int currency = 2131951945;
        public static int distance = 2131952001;
        public static int distance_and_duration_unavailable = 2131952002;
        public static int distance_in_km = 2131952003;
        public static int distance_in_km_space = 2131952004;
        public static int distance_travelled = 2131952005;
        public static int distance_unavailable = 2131952006;
        public static int duration = 2131952017;
        public static int duration_in_min = 2131952018;
        public static int duration_unavailable = 2131952019;
        public static int efficiency = 2131952025;
        public static int efficiency_desc = 2131952026;
        public static int efficiency_in_wh_km = 2131952027;
        public static int efficiency_style_calculation = 2131952028;
        public static int efficiency_tool_tip = 2131952029;
        public static int efficiency_unit_calculations_bottom_sheet_title = 2131952030;
        public static int efficiency_unit_kms_calculation = 2131952031;
        public static int efficiency_unit_kms_sheet = 2131952032;
        public static int efficiency_wh_km = 2131952033;
        public static int got_it = 2131952120;
        public static int honk_o_meter = 2131952141;
        public static int honks = 2131952142;
        public static int how_do_we_calculate_saving = 2131952148;
        public static int in_day = 2131952156;
        public static int in_days = 2131952157;
        public static int less_than_last_month = 2131952191;
        public static int lifetime_highlight_on_ather = 2131952201;
        public static int longest_distance = 2131952222;
        public static int longest_single_ride = 2131952224;
        public static int month_ride_highlights = 2131952378;
        public static int month_ride_story = 2131952379;
        public static int no_ride_details_found = 2131952472;
        public static int no_rides_taken_in_this_month = 2131952473;
        public static int no_rides_taken_so_far = 2131952474;
        public static int noisiest_ride_this_month = 2131952477;
        public static int on_the_white_tiger = 2131952494;
        public static int recent_ride_data_is_not_available = 2131952619;
        public static int ride_composition_mode = 2131952634;
        public static int ride_details = 2131952635;
        public static int ride_insights_app_bar_title = 2131952637;
        public static int riding_style = 2131952641;
        public static int riding_style_bottom_sheet_title = 2131952642;
        public static int scooter_display_name_s_ride = 2131952672;
        public static int share = 2131952712;
        public static int share_via = 2131952716;
        public static int something_went_wrong = 2131952725;
        public static int tab_all_highlights = 2131952752;
        public static int tab_previous_rides = 2131952753;
        public static int than_last_month = 2131952768;
        public static int this_month_distance = 2131952776;
        public static int together_saved = 2131952787;
        public static int top_speed = 2131952790;
        public static int total_honks_this_month = 2131952792;
        public static int view_all_rides_stats = 2131952870;
        public static int view_previous_rides = 2131952875;
        public static int view_ride_details = 2131952876;
        public static int white_tiger = 2131952893;
        public static int your_highlights = 2131952902;
        public static int your_lifetime_ride_stats = 2131952905;
        public static int your_month_so_far = 2131952907;
        public static int your_recent_ride = 2131952909;
        public static int your_ride_stories = 2131952911;
        public static int your_riding_style_efficiency_sheet = 2131952912;

        private string() {}
    }
}
