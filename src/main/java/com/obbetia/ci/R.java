package com.obbetia.ci;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static int charge_icon_desc = 2131951805;
        public static int charger_icon_desc = 2131951810;
        public static int ci_charging_in_progress = 2131951843;
        public static int ci_see_details = 2131951874;
        public static int ci_time_remaining_text = 2131951875;
        public static int ci_wallet_balance_text = 2131951877;
        public static int ci_ather_grid_text = 2131951841;
        public static int ci_anc_chargers_count = 2131951840;
        public static int search_for_your_apartment_office = 2131952680;
        public static int enter_your_location_in_the_search_bar = 2131952059;
        public static int looks_like_there_are_no_neighbourhood_chargers_at = 2131952225;
        public static int good_news_we_have_chargers_available_at = 2131952115;
        public static int select_a_city = 2131952692;
        public static int how_it_works = 2131952150;
        public static int safety_guidelines = 2131952655;
        public static int understand_how_payments_works = 2131952821;
        public static int exclamation_icon_desc = 2131952066;

    }

    public static final class drawable {
        private drawable() {
        }

        public static int know_more_lev = 2131231389;
    }
}
