package com.obbetia.auth;

public final class R {
  private R() {}

  public static final class string {
    public static int add_a_mobile_number = 0x7f130030;

    public static int attempts_left = 0x7f130070;

    public static int call_us = 0x7f1300af;

    public static int continue_text = 0x7f13013e;

    public static int could_not_find_email = 0x7f130141;

    public static int could_not_find_number = 0x7f130142;

    public static int country = 0x7f130145;

    public static int create_an_account = 0x7f130147;

    public static int email_address = 0x7f1301b0;

    public static int email_us = 0x7f1301b2;

    public static int enter_and_verify_your_mobile_number_for_breezy_logins = 0x7f1301b6;

    public static int enter_and_verify_your_new_mobile_number = 0x7f1301b7;

    public static int enter_email_address = 0x7f1301b9;

    public static int enter_mobile_number = 0x7f1301ba;

    public static int first_name = 0x7f1301e2;

    public static int found_multiple_email_ids_linked = 0x7f1301e6;

    public static int keep_one_sweep_the_rest = 0x7f130232;

    public static int last_name = 0x7f130235;

    public static int log_in_with_email = 0x7f130255;

    public static int log_in_with_number = 0x7f130256;

    public static int login_with_email = 0x7f130259;

    public static int login_with_mobile_number = 0x7f13025a;

    public static int mobile_number = 0x7f1302f6;

    public static int need_help = 0x7f13034d;

    public static int or_create_an_account = 0x7f13037f;

    public static int otp_sent_to = 0x7f130384;

    public static int reach_out_to_our_support_team = 0x7f1303e4;

    public static int resend_otp = 0x7f1303f3;

    public static int retry_in_time = 0x7f1303f8;

    public static int select_your_country = 0x7f130439;

    public static int terms_and_condition = 0x7f13047a;

    public static int trouble_logging_in_account = 0x7f1304a6;

    public static int update_your_mobile_number = 0x7f1304c2;

    public static int verify_your_email_address = 0x7f1304de;

    public static int verify_your_mobile_number = 0x7f1304df;

    public static int verifying = 0x7f1304e0;

    private string() {}
  }
}
