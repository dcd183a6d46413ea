package com.obbetia.designsystem;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int safety_guidelines_emergency_title_text = 2130903127;
    }

    public static final class dimen {
        private dimen() {}

        public static int _14dp = 2131165249;
    }

    public static final class drawable {
        private drawable() {}

        public static int anc_lev_image = 2131230861;
        public static int anc_scan_image = 2131230862;
        public static int anc_wallet_image = 2131230863;
        public static int arrow = 2131230864;
        public static int browse_icon = 2131230878;
        public static int camera_icon = 2131230895;
        public static int charge = 2131230899;
        public static int ci_emergency_fire = 2131230900;
        public static int ci_emergency_smoke = 2131230901;
        public static int ci_emergency_spark = 2131230902;
        public static int ci_rupee_image = 2131230905;
        public static int diesel_scooter = 2131230938;
        public static int drag_lines = 2131230941;
        public static int ellipsee = 2131230959;
        public static int gallery_icon = 2131230962;
        public static int grid_image = 2131230965;
        public static int highlights_bg = 2131230967;
        public static int ic_arrow_down_16 = 2131230981;
        public static int ic_arrow_down_20 = 2131230982;
        public static int ic_arrow_left_20 = 2131230985;
        public static int ic_arrow_right_16 = 2131230987;
        public static int ic_arrow_right_20 = 2131230988;
        public static int ic_arrow_right_8 = 2131230989;
        public static int ic_arrow_up_16 = 2131230991;
        public static int ic_ather_app_logo = 2131230992;
        public static int ic_ather_app_logo_small = 2131230993;
        public static int ic_ather_grid_20 = 2131230994;
        public static int ic_ather_grid_logo = 2131230995;
        public static int ic_ather_logo = 2131230998;
        public static int ic_battery = 2131231007;
        public static int ic_bluetooth_connect_20 = 2131231012;
        public static int ic_bookmark = 2131231014;
        public static int ic_border_home_20 = 2131231015;
        public static int ic_bottom_left_corner = 2131231016;
        public static int ic_bottom_right_corner = 2131231017;
        public static int ic_camera_21 = 2131231032;
        public static int ic_charge = 2131231035;
        public static int ic_charge_20 = 2131231036;
        public static int ic_charge_outline_20 = 2131231037;
        public static int ic_charge_soc_10 = 2131231039;
        public static int ic_charge_squircle_24 = 2131231040;
        public static int ic_charge_success_16 = 2131231041;
        public static int ic_charger_close = 2131231042;
        public static int ic_charger_green_24 = 2131231044;
        public static int ic_chat_with_us = 2131231050;
        public static int ic_check_20 = 2131231051;
        public static int ic_check_60 = 2131231052;
        public static int ic_chevron_right = 2131231056;
        public static int ic_chevron_right_16 = 2131231057;
        public static int ic_chevron_right_white = 2131231058;
        public static int ic_circle_info = 2131231061;
        public static int ic_circle_info_fill = 2131231062;
        public static int ic_circle_plus_20 = 2131231063;
        public static int ic_clock = 2131231065;
        public static int ic_clock_16 = 2131231066;
        public static int ic_close_16 = 2131231071;
        public static int ic_close_20 = 2131231072;
        public static int ic_close_24 = 2131231073;
        public static int ic_contact_support = 2131231081;
        public static int ic_container = 2131231082;
        public static int ic_critical_21 = 2131231083;
        public static int ic_cross_16 = 2131231084;
        public static int ic_danger_32 = 2131231085;
        public static int ic_default_image_41 = 2131231086;
        public static int ic_default_scooter_base_variant = 2131231089;
        public static int ic_default_scooter_profile_picker = 2131231090;
        public static int ic_default_scooter_support_service = 2131231091;
        public static int ic_default_scooter_vehicle_setting = 2131231092;
        public static int ic_delete_20 = 2131231093;
        public static int ic_document_20 = 2131231098;
        public static int ic_document_21 = 2131231099;
        public static int ic_dot_white = 2131231101;
        public static int ic_edit_16 = 2131231104;
        public static int ic_ellipse_8 = 2131231106;
        public static int ic_email_24 = 2131231107;
        public static int ic_end_black_box = 2131231110;
        public static int ic_endpoint = 2131231111;
        public static int ic_error_info_16 = 2131231117;
        public static int ic_exclamation_20 = 2131231118;
        public static int ic_fast_charging_safe_zone = 2131231123;
        public static int ic_favorite = 2131231124;
        public static int ic_flag = 2131231126;
        public static int ic_gallery_21 = 2131231132;
        public static int ic_gift = 2131231135;
        public static int ic_grid = 2131231139;
        public static int ic_grid_address_pin_20 = 2131231140;
        public static int ic_grid_balance_icon = 2131231141;
        public static int ic_hmc_available_grid = 2131231146;
        public static int ic_home_20 = 2131231148;
        public static int ic_incognito_filled_32 = 2131231156;
        public static int ic_incognito_map = 2131231157;
        public static int ic_indicator_dot = 2131231159;
        public static int ic_info_12 = 2131231161;
        public static int ic_info_16 = 2131231162;
        public static int ic_info_20 = 2131231163;
        public static int ic_info_icon = 2131231167;
        public static int ic_loading_16 = 2131231179;
        public static int ic_location_20_alt = 2131231182;
        public static int ic_location_arrow = 2131231183;
        public static int ic_location_dot = 2131231184;
        public static int ic_location_navigate = 2131231185;
        public static int ic_location_navigate_black = 2131231186;
        public static int ic_location_outline_20 = 2131231187;
        public static int ic_location_pin = 2131231189;
        public static int ic_lock_icon = 2131231190;
        public static int ic_mail_16 = 2131231195;
        public static int ic_mail_solid_16 = 2131231196;
        public static int ic_message_24 = 2131231204;
        public static int ic_my_tickets = 2131231213;
        public static int ic_nav_outline_20 = 2131231215;
        public static int ic_non_subscriber_map = 2131231221;
        public static int ic_non_subscriber_ride_stats = 2131231222;
        public static int ic_non_subscriber_widget_x = 2131231223;
        public static int ic_not_saved_20 = 2131231224;
        public static int ic_optimal_20 = 2131231228;
        public static int ic_payment_pending = 2131231239;
        public static int ic_phone_16 = 2131231245;
        public static int ic_phone_solid_16 = 2131231246;
        public static int ic_plus_20 = 2131231251;
        public static int ic_recenter_24 = 2131231259;
        public static int ic_review = 2131231262;
        public static int ic_right = 2131231263;
        public static int ic_right_arrow = 2131231264;
        public static int ic_right_arrow_20 = 2131231265;
        public static int ic_roadside_assistance = 2131231266;
        public static int ic_saved = 2131231270;
        public static int ic_scan_16 = 2131231271;
        public static int ic_scan_qr_charger = 2131231273;
        public static int ic_scooter_movement_detected = 2131231278;
        public static int ic_scooter_nav_parker_20 = 2131231279;
        public static int ic_scooter_state_charging = 2131231280;
        public static int ic_scooter_state_incognito = 2131231281;
        public static int ic_scooter_state_optimised_charging = 2131231282;
        public static int ic_scooter_state_out_of_sync = 2131231283;
        public static int ic_scooter_state_out_of_sync_black = 2131231284;
        public static int ic_scooter_state_parked = 2131231285;
        public static int ic_scooter_state_paused_charging = 2131231286;
        public static int ic_search_20 = 2131231289;
        public static int ic_secure = 2131231291;
        public static int ic_selected_scooter = 2131231292;
        public static int ic_setting = 2131231300;
        public static int ic_setting_round = 2131231301;
        public static int ic_something_went_wrong = 2131231304;
        public static int ic_stars_18 = 2131231308;
        public static int ic_startpoint = 2131231309;
        public static int ic_support_message = 2131231313;
        public static int ic_tick_mark_black = 2131231318;
        public static int ic_tilted_lines_red = 2131231319;
        public static int ic_top_left_corner = 2131231321;
        public static int ic_top_right_corner = 2131231322;
        public static int ic_tp_optimum_20 = 2131231325;
        public static int ic_tp_toast = 2131231326;
        public static int ic_trip_stop_destination = 2131231327;
        public static int ic_trip_stop_grid_destination = 2131231328;
        public static int ic_trip_stop_origin = 2131231329;
        public static int ic_twowheeler_20 = 2131231331;
        public static int ic_unlock_16 = 2131231333;
        public static int ic_vechicle_manual = 2131231336;
        public static int ic_vehicle_manual_20 = 2131231337;
        public static int ic_wallet_20 = 2131231339;
        public static int ic_warn = 2131231340;
        public static int ic_warning_20 = 2131231341;
        public static int ic_warranty_20 = 2131231344;
        public static int ic_warrning_out_of_sync = 2131231346;
        public static int ic_warrning_outline = 2131231347;
        public static int ic_work_20 = 2131231351;
        public static int ic_wrench_20 = 2131231353;
        public static int know_more_lev = 2131231389;
        public static int lev_ac = 2131231391;
        public static int lev_ac_cut = 2131231392;
        public static int lev_ic_place_holder_image = 2131231398;
        public static int no_internet_image = 2131231568;
        public static int optimise_charging = 2131231582;
        public static int safety = 2131231611;
        public static int safety_guidelines_emergency_fire = 2131231612;
        public static int safety_guidelines_emergency_portable_charger = 2131231613;
        public static int safety_guidelines_emergency_red_emergency = 2131231614;
        public static int scooter450x_sea_green = 2131231617;
        public static int scooter_dummy_image = 2131231618;
        public static int share = 2131231621;
        public static int static_learnmore_carosal_view_3 = 2131231622;
        public static int tpms_image = 2131231630;
        public static int verticle_line = 2131231633;
        public static int warning_icon = 2131231634;
        public static int warning_image = 2131231635;
    }

    public static final class font {
        private font() {}

        public static int neurialgrotesk_bold = 2131296256;
        public static int neurialgrotesk_light = 2131296257;
        public static int neurialgrotesk_medium = 2131296258;
        public static int neurialgrotesk_regular = 2131296259;
        public static int space_grotesk_bold = 2131296263;
        public static int space_grotesk_light = 2131296264;
        public static int space_grotesk_medium = 2131296265;
        public static int space_grotesk_regular = 2131296266;
    }

    public static final class id {
        private id() {}

        public static int chargerIcon = 2131362018;
        public static int normalIcon = 2131362535;
        public static int text = 2131362855;
    }

    public static final class layout {
        private layout() {}

        public static int trip_stop_marker = 2131558640;
    }

    public static final class raw {
        private raw() {}

        public static int efficiency_sparkliing = 2131886086;
        public static int get_started = 2131886093;
        public static int lev_learn_more_page_lottie = 2131886098;
        public static int login_screen = 2131886103;
        public static int nav_account = 2131886107;
        public static int nav_ci = 2131886108;
        public static int nav_home = 2131886109;
        public static int nav_new_banner = 2131886110;
        public static int nav_support = 2131886111;
        public static int navigation = 2131886112;
        public static int ride_insights = 2131886120;
        public static int send_to_scooter_success = 2131886123;
        public static int services = 2131886124;
        public static int splash_screen = 2131886125;
        public static int swipe = 2131886126;
        public static int widgetx = 2131886129;
    }

    public static final class string {
        private string() {}

        public static int add_a_place = 2131951665;
        public static int add_home_location = 2131951673;
        public static int add_work_location = 2131951683;
        public static int allow_optimised_charging = 2131951706;
        public static int call_support = 2131951790;
        public static int cancel = 2131951796;
        public static int charger_near_you = 2131951812;
        public static int chargers_available_nearby = 2131951817;
        public static int chargers_in = 2131951818;
        public static int choose_a_scooter = 2131951839;
        public static int ci_charging_history = 2131951842;
        public static int ci_know_map_view_text = 2131951844;
        public static int ci_know_more_card_text = 2131951845;
        public static int ci_know_more_raise_a_request = 2131951846;
        public static int ci_know_more_request_installation = 2131951847;
        public static int ci_know_more_request_installation_partner = 2131951848;
        public static int ci_know_more_title = 2131951849;
        public static int ci_know_neighbourhood_chargers_text = 2131951850;
        public static int ci_know_neighbourhood_subtitle_one = 2131951851;
        public static int ci_know_neighbourhood_subtitle_second = 2131951852;
        public static int ci_know_neighbourhood_subtitle_third = 2131951853;
        public static int ci_know_neighbourhood_title_one = 2131951854;
        public static int ci_know_neighbourhood_title_second = 2131951855;
        public static int ci_know_neighbourhood_title_third = 2131951856;
        public static int ci_know_search_apartment_text = 2131951857;
        public static int ci_lev_ather_neighbourhood_chargers = 2131951858;
        public static int ci_lev_ather_public_fast__chargers = 2131951859;
        public static int ci_lev_available_chargers = 2131951860;
        public static int ci_lev_banner_subtitle = 2131951861;
        public static int ci_lev_charge_title = 2131951862;
        public static int ci_lev_chargers = 2131951863;
        public static int ci_lev_fast_charging_update = 2131951864;
        public static int ci_lev_know_more_btn_txt = 2131951865;
        public static int ci_lev_price_unit = 2131951866;
        public static int ci_lev_recently_used_chargers = 2131951867;
        public static int ci_lev_scan_qr_btn_txt = 2131951868;
        public static int ci_lev_scan_to_charge = 2131951869;
        public static int ci_lev_scan_to_new_charge = 2131951870;
        public static int ci_lev_try_new_charger = 2131951871;
        public static int ci_payments = 2131951872;
        public static int ci_rupee_image = 2131951873;
        public static int ci_wallet_available_balance = 2131951876;
        public static int ci_wallet_low_balance = 2131951878;
        public static int ci_wallet_negative_balance = 2131951879;
        public static int ci_wallet_processing = 2131951880;
        public static int clear_your_dues_renew_your_balance = 2131951883;
        public static int confirm = 2131951917;
        public static int continue_text = 2131951934;
        public static int currency = 2131951945;
        public static int delete = 2131951960;
        public static int do_not_twist_to_reset_text = 2131952007;
        public static int don_t_want_this_place_saved_anymore = 2131952010;
        public static int done = 2131952011;
        public static int edit = 2131952020;
        public static int emergency_images_desc = 2131952052;
        public static int follow_the_steps_mentioned_below = 2131952099;
        public static int give_permission = 2131952109;
        public static int go_to_charging_history = 2131952113;
        public static int home = 2131952139;
        public static int how_do_you_define_emergency = 2131952149;
        public static int if_you_see_or_hear_sparking_or_observe_any_smoke = 2131952154;
        public static int in_order_to_track_optimised_charging_progress_ather_app_needs_device_permission = 2131952158;
        public static int indian_rupees = 2131952163;
        public static int info_icon = 2131952164;
        public static int lev_oncharging_dialog_close_text = 2131952197;
        public static int locate_on_map = 2131952209;
        public static int logout = 2131952219;
        public static int logout_message = 2131952220;
        public static int map_widget_search_text_default = 2131952306;
        public static int map_widget_search_text_tp = 2131952307;
        public static int name_this_place = 2131952454;
        public static int new_text = 2131952464;
        public static int next = 2131952465;
        public static int no_chargers_available = 2131952468;
        public static int ok_session_exp_bottom_sheet = 2131952490;
        public static int ongoing_session_btn_text = 2131952498;
        public static int ongoing_session_error_description = 2131952499;
        public static int ongoing_session_error_title = 2131952500;
        public static int open_settings = 2131952507;
        public static int parked = 2131952523;
        public static int parked_m_away = 2131952524;
        public static int pay_now_for_uninterrupted_charging = 2131952533;
        public static int place = 2131952569;
        public static int planned_route = 2131952580;
        public static int planned_route_desc_last_stop = 2131952581;
        public static int planned_route_desc_next_stop = 2131952582;
        public static int price = 2131952596;
        public static int public_chargers = 2131952605;
        public static int recent = 2131952618;
        public static int recents = 2131952620;
        public static int riding = 2131952640;
        public static int ruppee = 2131952652;
        public static int safety_guidelines = 2131952655;
        public static int safety_guidelines_info_block_text = 2131952656;
        public static int save = 2131952657;
        public static int save_place_as = 2131952660;
        public static int saved = 2131952661;
        public static int saved_place_delete_msg = 2131952662;
        public static int search = 2131952675;
        public static int see_all = 2131952687;
        public static int something_went_wrong = 2131952725;
        public static int title_add_home = 2131952780;
        public static int title_add_work = 2131952781;
        public static int what_to_do_in_an_emergency = 2131952891;
        public static int what_to_do_in_an_emergency_images = 2131952892;
        public static int work = 2131952894;
        public static int your_session_has_expired_please_log_in_again = 2131952914;
    }
}
