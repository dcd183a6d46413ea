package com.obbetia.support;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int book_and_manage_vehicle_service = 2131951757;
        public static int contact_support = 2131951932;
        public static int explore = 2131952071;
        public static int i_have_an_issue = 2131952151;
        public static int my_tickets = 2131952450;
        public static int my_tickets_desc = 2131952452;
        public static int rizta_non_operational_hours_bottomsheet_body = 2131952644;
        public static int rizta_operational_hours_bottomsheet_body = 2131952645;
        public static int roadside_assistance = 2131952646;
        public static int roadside_assistance_desc = 2131952647;
        public static int support = 2131952743;
        public static int upcoming = 2131952827;
        public static int vehicle_manual = 2131952844;
        public static int vehicle_manual_desc = 2131952845;
        public static int vehicle_service = 2131952847;
        public static int view = 2131952868;
    }
}
