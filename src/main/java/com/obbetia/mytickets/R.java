package com.obbetia.mytickets;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 0x7f060035;

    public static int purple_200 = 0x7f060398;

    public static int purple_500 = 0x7f060399;

    public static int purple_700 = 0x7f06039a;

    public static int teal_200 = 0x7f06051f;

    public static int teal_700 = 0x7f060520;

    public static int white = 0x7f060555;

    private color() {}
  }

  public static final class drawable {
    public static int ic_arrow_right = 0x7f08010a;

    public static int ic_ather_logo_support = 0x7f080117;

    public static int ic_attachment_icon = 0x7f080119;

    public static int ic_attachment_pdf = 0x7f08011a;

    public static int ic_avatar = 0x7f08011b;

    public static int ic_awaiting_response = 0x7f08011c;

    public static int ic_browse = 0x7f08012c;

    public static int ic_camera = 0x7f080137;

    public static int ic_close = 0x7f08015d;

    public static int ic_gallery_icon = 0x7f08019d;

    public static int ic_gallery_popup = 0x7f08019e;

    public static int ic_green_tick = 0x7f0801a0;

    public static int ic_handlebar = 0x7f0801a6;

    public static int ic_info_closed_status = 0x7f0801bc;

    public static int ic_info_red_icon = 0x7f0801c0;

    public static int ic_loader = 0x7f0801ca;

    public static int ic_send = 0x7f08023d;

    public static int img_no_tickets = 0x7f080290;

    private drawable() {}
  }

  public static final class string {
    public static int add_a_reply = 0x7f130032;

    public static int add_attachments = 0x7f130035;

    public static int ather_energy = 0x7f13006a;

    public static int cancel_btn = 0x7f1300b5;

    public static int close_the_ticket = 0x7f130111;

    public static int close_ticket_popup_content = 0x7f130112;

    public static int closed = 0x7f130113;

    public static int closed_ticket_time_text = 0x7f130114;

    public static int closed_tickets = 0x7f130115;

    public static int customer_response = 0x7f13014b;

    public static int max_file_reached = 0x7f1302ec;

    public static int my_tickets = 0x7f130342;

    public static int open = 0x7f13037a;

    public static int open_tickets = 0x7f13037c;

    public static int resolved = 0x7f1303f5;

    public static int send = 0x7f13043c;

    public static int support_file_formats = 0x7f130468;

    public static int ticket_is_closed = 0x7f13048a;

    public static int type_your_message_here = 0x7f1304b1;

    public static int your_message = 0x7f13050a;

    private string() {}
  }

  public static final class style {
    public static int Theme_Ather = 0x7f14027e;

    private style() {}
  }
}
