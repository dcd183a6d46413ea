package com.midetia.scooternavigation;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_success=0x7f080250;

    public static int img_api_failed=0x7f080284;
  }

  public static final class string {
    private string() {}

    public static int add=0x7f13002d;

    public static int add_place=0x7f13003c;

    public static int add_stops=0x7f13003e;

    public static int add_to_route=0x7f13003f;

    public static int ather_grid=0x7f13006b;

    public static int available=0x7f130073;

    public static int cancel=0x7f1300b4;

    public static int change_of_plans_remove_this_ride_plan_and_create_a_new_one=0x7f1300b9;

    public static int charge_upto=0x7f1300be;

    public static int charger=0x7f1300c0;

    public static int charger_near_you=0x7f1300c4;

    public static int charger_recommendation_work=0x7f1300c5;

    public static int charger_recommendation_work_desc=0x7f1300c6;

    public static int chargers=0x7f1300c8;

    public static int chargers_in_this_area=0x7f1300cb;

    public static int charging_stop_added=0x7f1300db;

    public static int could_not_load_the_route_due_to_some_technical_issue=0x7f130143;

    public static int destination_limit_reached=0x7f13015e;

    public static int discard_ride_plan=0x7f13017c;

    public static int done=0x7f13018b;

    public static int edit=0x7f130194;

    public static int edit_saved_place=0x7f130196;

    public static int editing_planned_ride=0x7f130198;

    public static int hours=0x7f130211;

    public static int issue_with_charger=0x7f130230;

    public static int locate_on_map=0x7f130251;

    public static int location_details=0x7f130254;

    public static int min=0x7f1302ef;

    public static int modify=0x7f1302f9;

    public static int new_route_will_be_starting_from_scooter_s_current_location=0x7f13034f;

    public static int no_ather_grids=0x7f130353;

    public static int okay=0x7f13036b;

    public static int others=0x7f130382;

    public static int our_team_will_be_looking_into_this_issue_shortly=0x7f130385;

    public static int places_chargers_in_areas=0x7f1303bf;

    public static int plan_ride=0x7f1303c3;

    public static int price_before_tax=0x7f1303d5;

    public static int recent=0x7f1303ea;

    public static int remove_charger_suggestion=0x7f1303ee;

    public static int replace_existing_ride_plan=0x7f1303f0;

    public static int ride_plan=0x7f1303ff;

    public static int route=0x7f13040a;

    public static int safety_guidelines=0x7f13040f;

    public static int saved_place_empty_desc=0x7f130417;

    public static int scooter_s_location=0x7f130421;

    public static int search_a_place=0x7f130424;

    public static int see_all=0x7f13042f;

    public static int see_details=0x7f130431;

    public static int see_route=0x7f130432;

    public static int send_to_scooter=0x7f13043d;

    public static int something_went_wrong=0x7f130455;

    public static int stops_count=0x7f13045e;

    public static int submit=0x7f13045f;

    public static int tell_us_what_went_wrong=0x7f130478;

    public static int text_coutinue=0x7f13047b;

    public static int text_discard=0x7f13047c;

    public static int text_view=0x7f13047f;

    public static int thank_you=0x7f130482;

    public static int this_new_plan_will_replace_previous_plan_sent_to_scooter=0x7f130489;

    public static int timings=0x7f13048b;

    public static int tp_toast_desc=0x7f130499;

    public static int trip_planner=0x7f1304a2;

    public static int try_again=0x7f1304a7;

    public static int vida=0x7f1304e3;

    public static int what_is_the_issue_with_the_charger_at=0x7f1304fa;

    public static int your_planned_ride=0x7f13050c;

    public static int your_ride_plan=0x7f13050e;

    public static int your_saved_places=0x7f130511;
  }
}
