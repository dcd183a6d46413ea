package com.obbetia.halo;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_charging = 2131231046;

    public static int ic_circle_halo_gray = 2131231059;

    public static int ic_circle_halo_orange = 2131231060;

    public static int ic_close_scanner_qr = 2131231075;

    public static int ic_device_not_connected = 2131231095;

    public static int ic_equalizer_balanced = 2131231113;

    public static int ic_equalizer_bass_boost = 2131231114;

    public static int ic_helment_white = 2131231143;

    public static int ic_helmet = 2131231144;

    public static int ic_option = 2131231229;

    public static int ic_qr = 2131231255;

    public static int ic_right = 2131231263;

    public static int img_both_halos = 2131231365;

    public static int img_chitchat_coming_soon = 2131231367;

    public static int img_halo_bit = 2131231368;

    public static int img_halo_gray = 2131231369;

    public static int img_halo_multiple = 2131231370;

    public static int img_halo_pro_gray = 2131231371;

    public static int img_halo_pro_orange = 2131231372;

    public static int img_shared_devices = 2131231380;

    private drawable() {
    }
  }

  public static final class raw {
    public static int halo_1_7_8 = 2131886095;

    public static int halo_bit_rise = 2131886096;

    public static int halo_pro_gray_rise = 2131886097;

    private raw() {
    }
  }

  public static final class string {
    public static int active = 2131951659;

    public static int allow_halo_to_access_location_in_the_background = 2131951705;

    public static int ather_halo = 2131951724;

    public static int background_location_permission_desc = 2131951736;

    public static int balanced = 2131951739;

    public static int bass_boost = 2131951741;

    public static int battery = 2131951742;

    public static int battery_percentage = 2131951743;

    public static int bluetooth_pairing = 2131951756;

    public static int cancel = 2131951796;

    public static int charging_now = 2131951830;

    public static int chitchat = 2131951838;

    public static int connect = 2131951918;

    public static int connect_another_halo = 2131951919;

    public static int connected = 2131951925;

    public static int connecting = 2131951927;

    public static int create_group = 2131951944;

    public static int delete = 2131951960;

    public static int disconnect = 2131951997;

    public static int disconnected = 2131951998;

    public static int don_t_have_an_halo_know_more = 2131952009;

    public static int explore_halo = 2131952072;

    public static int factory_resest_desc = 2131952076;

    public static int factory_reset = 2131952077;

    public static int go_to_settings = 2131952114;

    public static int group_name = 2131952121;

    public static int guide_to_know_all_about_halo = 2131952122;

    public static int halo = 2131952123;

    public static int halo_background_location_permission = 2131952124;

    public static int halo_bit = 2131952125;

    public static int halo_choose_style = 2131952126;

    public static int halo_connected = 2131952127;

    public static int halo_connecting = 2131952128;

    public static int halo_detected = 2131952129;

    public static int halo_disconnected = 2131952130;

    public static int halo_location_permission = 2131952131;

    public static int halo_nearby_devices_permission = 2131952133;

    public static int halo_onboarding_connected = 2131952134;

    public static int helmet_to_helmet_communication_system = 2131952136;

    public static int location_access = 2131952210;

    public static int long_press_the_side_button_to_turn_on_halo = 2131952221;

    public static int more = 2131952380;

    public static int music_sharing = 2131952444;

    public static int okay_got_it = 2131952492;

    public static int please_go_to_your_phone_bluetooth_settings_to_pair_a_halo_and_comeback_to_ather_app_to_complete_the_pairing = 2131952586;

    public static int reset_all_settings_to_default = 2131952628;

    public static int s_halo = 2131952653;

    public static int scan_qr = 2131952664;

    public static int scan_the_qr_code_from_your_friends_phone_to_connect = 2131952667;

    public static int scan_the_qr_code_on_your_friends_phone_to_connect = 2131952668;

    public static int share_music_with_your_riding_partner = 2131952715;

    public static int shared_devices = 2131952717;

    public static int show_qr = 2131952719;

    public static int something_went_wrong = 2131952725;

    public static int tap_to_connect = 2131952755;

    public static int trouble_connecting = 2131952805;

    public static int turn_on_helmet = 2131952816;

    public static int view_halo_manual = 2131952874;

    public static int view_tutorial = 2131952877;

    private string() {
    }
  }
}
