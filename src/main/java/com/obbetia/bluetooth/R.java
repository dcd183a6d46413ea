package com.obbetia.bluetooth;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int allow_notif_access=0x7f08008a;

    public static int battery_saver1=0x7f080098;

    public static int battery_saver2=0x7f080099;

    public static int bt_pair=0x7f08009f;

    public static int ic_battery_restriction=0x7f080120;

    public static int ic_bluetooth=0x7f080123;

    public static int ic_call=0x7f08012f;

    public static int ic_contact=0x7f080167;

    public static int ic_contact_permission=0x7f080168;

    public static int ic_delete_device=0x7f080176;

    public static int ic_helmet=0x7f0801a8;

    public static int ic_location_permission=0x7f0801d4;

    public static int ic_manage_calls=0x7f0801dd;

    public static int ic_media_permission=0x7f0801e1;

    public static int ic_nearby=0x7f0801f0;

    public static int ic_notificaiton=0x7f0801f9;

    public static int ic_right=0x7f08021f;

    public static int ic_scooter=0x7f08022a;

    public static int ic_scooter_black=0x7f08022b;

    public static int ic_sms=0x7f080247;

    public static int ic_whatsapp=0x7f080275;

    public static int icon_error=0x7f08027c;

    public static int icon_error_rename=0x7f08027d;

    public static int icon_music=0x7f08027e;

    public static int icon_right=0x7f08027f;

    public static int instruction1=0x7f080298;

    public static int instruction2=0x7f080299;

    public static int instruction3=0x7f08029a;

    public static int instruction4=0x7f08029b;

    public static int instruction5=0x7f08029c;

    public static int phone_call_permission=0x7f080362;

    public static int scan_nearby_device=0x7f080380;

    public static int seemless_info=0x7f080383;

    private drawable() {
    }
  }

  public static final class raw {
    public static int connected=0x7f120004;

    public static int scanning=0x7f12002a;

    private raw() {
    }
  }

  public static final class string {
    public static int add_a_device=0x7f13002e;

    public static int add_a_halo=0x7f13002f;

    public static int add_a_scooter=0x7f130033;

    public static int add_halo=0x7f130037;

    public static int add_to_scooter_seemless=0x7f130040;

    public static int addto_scooter_instruction=0x7f130046;

    public static int addto_scooter_set_of_permissions=0x7f130047;

    public static int ble_contact_desc=0x7f130084;

    public static int ble_location_desc=0x7f130085;

    public static int ble_nearby_desc=0x7f130086;

    public static int ble_notification_access_desc=0x7f130087;

    public static int ble_notification_access_title=0x7f130088;

    public static int ble_send_sms_dec=0x7f130089;

    public static int bluetooth=0x7f13008a;

    public static int bluetooth_connectivity=0x7f13008b;

    public static int connect=0x7f13012e;

    public static int connect_device_to_scooter=0x7f130130;

    public static int connected=0x7f130135;

    public static int connecting=0x7f130137;

    public static int contact_permission_title=0x7f13013b;

    public static int decline_with_call_text=0x7f130153;

    public static int delete=0x7f130158;

    public static int desc_battery_restriction=0x7f13015a;

    public static int desc_battery_saver=0x7f13015b;

    public static int description_unpair=0x7f13015c;

    public static int disconnect=0x7f13017d;

    public static int disconnected=0x7f13017e;

    public static int halo=0x7f1301fb;

    public static int halo_bit=0x7f1301fd;

    public static int halo_name=0x7f130204;

    public static int location_access_required=0x7f130253;

    public static int manage_call_permission_desc=0x7f1302af;

    public static int manage_call_title=0x7f1302b0;

    public static int nearby_permission_title=0x7f13034c;

    public static int other_devices=0x7f130381;

    public static int pair_device_desc=0x7f130389;

    public static int pairing=0x7f13038a;

    public static int phone_call_permission_desc=0x7f1303aa;

    public static int phone_call_permission_title=0x7f1303ab;

    public static int seamless_auto_connection=0x7f130422;

    public static int seemless_connection_desc=0x7f130433;

    public static int something_went_wrong=0x7f130455;

    public static int tap_to_connect=0x7f130473;

    public static int title_battery_restriction=0x7f13048e;

    public static int title_battery_saver=0x7f13048f;

    public static int title_send_sm=0x7f130490;

    public static int title_unpair=0x7f130491;

    public static int turn_on_bt_location=0x7f1304ac;

    public static int turn_on_bt_on_dashboard=0x7f1304ad;

    private string() {
    }
  }
}
