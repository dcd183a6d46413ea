package com.obbetia.account;

public final class R {

    private R() {}

    public static final class drawable {

        public static int ic_accessories = 2131230970;

        public static int ic_add = 2131230972;

        public static int ic_ather_labs = 2131230996;

        public static int ic_ather_tag = 2131231000;

        public static int ic_command = 2131231077;

        public static int ic_enter = 2131231112;

        public static int ic_expand = 2131231120;

        public static int ic_forum = 2131231131;

        public static int ic_home = 2131231147;

        public static int ic_logout = 2131231191;

        public static int ic_merch_store = 2131231202;

        public static int ic_message = 2131231203;

        public static int ic_my_scooter = 2131231212;

        public static int ic_phone = 2131231244;

        public static int ic_search = 2131231288;

        public static int ic_user = 2131231335;

        public static int ic_work = 2131231350;

        public static int img_alexa_connected = 2131231362;

        public static int img_alexa_not_connected = 2131231363;

        public static int img_charging_in_progress = 2131231366;

        public static int img_linking_failed = 2131231373;

        public static int img_linking_success = 2131231374;

        public static int img_pay_now = 2131231377;

        public static int img_payment_pending = 2131231378;

        private drawable() {}
    }

    public static final class string {

        public static int accessories = 2131951654;

        public static int accessories_desc = 2131951655;

        public static int add_home = 2131951672;

        public static int add_work = 2131951682;

        public static int address = 2131951685;

        public static int agree = 2131951689;

        public static int alexa = 2131951690;

        public static int alexa_ask_my_scooter = 2131951691;

        public static int alexa_ask_my_scooter_how_much_range_is_left = 2131951692;

        public static int alexa_note = 2131951693;

        public static int alexa_skills_enabled = 2131951694;

        public static int alexa_skills_require_some_permissions_to_run = 2131951695;

        public static int alexa_term_1 = 2131951696;

        public static int alexa_term_2 = 2131951697;

        public static int alexa_term_3 = 2131951698;

        public static int alexa_term_title_1 = 2131951699;

        public static int alexa_term_title_2 = 2131951700;

        public static int alexa_term_title_3 = 2131951701;

        public static int all_notifications = 2131951703;

        public static int all_notifications_desc = 2131951704;

        public static int amazon_alexa = 2131951708;

        public static int app_name = 2131951716;

        public static int app_version = 2131951719;

        public static int ather_grid = 2131951723;

        public static int ather_labs = 2131951725;

        public static int authorise_alexa = 2131951729;

        public static int awesome = 2131951734;

        public static int bullet = 2131951778;

        public static int cannot_deactivate_text = 2131951798;

        public static int charging_alerts = 2131951821;

        public static int charging_alerts_desc = 2131951822;

        public static int charging_history = 2131951825;

        public static int charging_in_progress_manage_account = 2131951827;

        public static int charging_sticky_notification = 2131951834;

        public static int clear_dues = 2131951881;

        public static int commands_subtext = 2131951896;

        public static int commands_subtext_2 = 2131951897;

        public static int confirm = 2131951917;

        public static int connect_to_alexa = 2131951921;

        public static int contact_information = 2131951930;

        public static int couldn_t_link = 2131951940;

        public static int current_software_version = 2131951946;

        public static int dashboard_ota = 2131951948;

        public static int deactivate = 2131951952;

        public static int deactivation_request_submitted_desc = 2131951953;

        public static int deactivation_request_submitted_title = 2131951954;

        public static int delete = 2131951960;

        public static int error_message_passive = 2131952063;

        public static int forum = 2131952101;

        public static int future_ota_update = 2131952104;

        public static int give_alexa_access_to_the_following_information = 2131952108;

        public static int go_back = 2131952110;

        public static int go_to_alexa_app = 2131952112;

        public static int home = 2131952139;

        public static int linked = 2131952202;

        public static int linked_successfully = 2131952203;

        public static int linking = 2131952204;

        public static int linking_alexa_account = 2131952205;

        public static int locate_on_map = 2131952209;

        public static int logout = 2131952219;

        public static int manage_account = 2131952302;

        public static int merch_store = 2131952365;

        public static int merch_store_desc = 2131952366;

        public static int my_account = 2131952446;

        public static int my_profile = 2131952447;

        public static int my_scooters = 2131952448;

        public static int navigation_alerts = 2131952458;

        public static int notification_settings = 2131952485;

        public static int oops_could_not_link_your_ather_account_to_alexa = 2131952503;

        public static int ota_updates = 2131952512;

        public static int pending = 2131952547;

        public static int pending_payment_desc = 2131952548;

        public static int pending_payment_text = 2131952549;

        public static int place = 2131952569;

        public static int pointer = 2131952590;

        public static int preload_frequent_routes = 2131952594;

        public static int preload_route_desc = 2131952595;

        public static int privacy_policy = 2131952598;

        public static int profile_details = 2131952601;

        public static int purchase_terms = 2131952606;

        public static int save_location_description_a = 2131952658;

        public static int save_location_description_b = 2131952659;

        public static int search = 2131952675;

        public static int see_all = 2131952687;

        public static int see_all_commands = 2131952688;

        public static int software_up_to_date = 2131952723;

        public static int software_update_available = 2131952724;

        public static int something_went_wrong = 2131952725;

        public static int this_feature_is_specific_to_selected_scooter = 2131952775;

        public static int try_again = 2131952807;

        public static int try_out_your_first_command = 2131952808;

        public static int try_saying_these_to_your_alexa = 2131952810;

        public static int voice_assistance = 2131952878;

        public static int work = 2131952894;

        public static int your_alexa_account_is_linked_to_your_ather = 2131952900;

        private string() {}
    }
}
