package com.midetia.sharedmodule;

public final class R {
  private R() {}

  public static final class color {
    public static int accountBgColor = 0x7f06001b;

    public static int active_btn_color = 0x7f06001c;

    public static int auto_complete_text_color = 0x7f060026;

    public static int auto_fragment_hint = 0x7f060027;

    public static int balance_green_dark = 0x7f06002c;

    public static int balance_green_lite = 0x7f06002d;

    public static int balance_yellow_dark = 0x7f06002e;

    public static int balance_yellow_lite = 0x7f06002f;

    public static int barcode_rectangle_background = 0x7f060030;

    public static int barcode_rectangle_stroke = 0x7f060031;

    public static int bg_grey = 0x7f060032;

    public static int bill_details_color = 0x7f060033;

    public static int bill_details_sub_text = 0x7f060034;

    public static int black = 0x7f060035;

    public static int borderColor = 0x7f060037;

    public static int border_color = 0x7f060038;

    public static int cancelButtonBgColor = 0x7f060049;

    public static int charging_in_progress_color = 0x7f06004e;

    public static int charging_location_color = 0x7f06004f;

    public static int charging_txt_color = 0x7f060050;

    public static int ci_tab_title_bg = 0x7f060051;

    public static int confirm_vehicle_info_text_color = 0x7f060061;

    public static int csl_locate_charger_bg_color = 0x7f060062;

    public static int default_back_rating = 0x7f060064;

    public static int distance_text_color = 0x7f06008f;

    public static int duration_text_color = 0x7f060090;

    public static int error_closed = 0x7f06009e;

    public static int error_password_background = 0x7f0600a1;

    public static int error_password_text = 0x7f0600a2;

    public static int error_text_bg = 0x7f0600a3;

    public static int error_text_message_color = 0x7f0600a4;

    public static int error_view_bg = 0x7f0600a5;

    public static int estimated_price_color = 0x7f0600a6;

    public static int filter_check_box_color = 0x7f0600a9;

    public static int filter_diver_color = 0x7f0600aa;

    public static int filter_vehicle_color = 0x7f0600ab;

    public static int forgot_color = 0x7f0600af;

    public static int forgot_description_color = 0x7f0600b0;

    public static int green_open_text_color = 0x7f0600b2;

    public static int green_theme = 0x7f0600b3;

    public static int grid_text_color = 0x7f0600b6;

    public static int hint_text_color_grey = 0x7f0600ba;

    public static int input_text_field_background_color = 0x7f0600bf;

    public static int light_grey = 0x7f0600c3;

    public static int locate_charger_text_open_divider = 0x7f0600c4;

    public static int locate_charger_vertical_divider = 0x7f0600c5;

    public static int myAccountBorderColor = 0x7f060365;

    public static int myAccountHeaderColor = 0x7f060366;

    public static int myAccountItemTextColor = 0x7f060367;

    public static int myAccountSubItemTextColor = 0x7f060368;

    public static int myAccountSupportSubItemBorderColor = 0x7f060369;

    public static int myAccountSupportSubItemTextColor = 0x7f06036a;

    public static int navigate_text_color = 0x7f06036b;

    public static int noOptionInfoTextColor = 0x7f06036d;

    public static int no_internet_bg_color = 0x7f06036e;

    public static int no_internet_txt_color = 0x7f06036f;

    public static int notification_color = 0x7f060371;

    public static int okButtonBgColor = 0x7f060374;

    public static int otp_sent_to_number_text_color = 0x7f060375;

    public static int permission_denied = 0x7f060376;

    public static int post_paid_bg = 0x7f060389;

    public static int privacyBorderColor = 0x7f060394;

    public static int privacyTextColor = 0x7f060395;

    public static int rating_1 = 0x7f0604f2;

    public static int rating_2 = 0x7f0604f3;

    public static int rating_3 = 0x7f0604f4;

    public static int rating_4 = 0x7f0604f5;

    public static int rating_5 = 0x7f0604f6;

    public static int red = 0x7f0604f7;

    public static int refresh_bg = 0x7f0604f8;

    public static int safety_guideline_bg = 0x7f0604fd;

    public static int scan_qr_community_chargers = 0x7f0604fe;

    public static int scan_qr_community_chargers_bg = 0x7f0604ff;

    public static int scan_qr_info_ = 0x7f060500;

    public static int signUp_Text_color = 0x7f06050a;

    public static int signUp_button_text_color_signUpScreen = 0x7f06050b;

    public static int signUp_clickableText_color = 0x7f06050c;

    public static int signUp_description_text_color = 0x7f06050d;

    public static int signUp_full_name_text_color = 0x7f06050e;

    public static int signUp_notHavingAccount_color = 0x7f06050f;

    public static int signup_clickable_view_unselected_background_color = 0x7f060510;

    public static int stopChargingCancelColor = 0x7f060511;

    public static int stop_charging_cancel_bg_color = 0x7f060512;

    public static int stop_charging_second_title_color = 0x7f060513;

    public static int stop_charging_title_color = 0x7f060514;

    public static int teal_200 = 0x7f06051f;

    public static int teal_700 = 0x7f060520;

    public static int transparent = 0x7f06052d;

    public static int tvDescriptionEndSessionColor = 0x7f06052e;

    public static int tvTitleEndSessionColor = 0x7f06052f;

    public static int txt_black = 0x7f060530;

    public static int txt_grey = 0x7f060531;

    public static int unit_consumed_color = 0x7f060533;

    public static int unselected_signup_button_color = 0x7f060534;

    public static int vehicle_change_color = 0x7f060537;

    public static int vehicle_success_message_bg = 0x7f060541;

    public static int vehicle_success_message_text = 0x7f060542;

    public static int verify_number_text_color = 0x7f060543;

    public static int versionNameTextColor = 0x7f060544;

    public static int view_hide_details_color = 0x7f060546;

    public static int warningColor = 0x7f060554;

    public static int white = 0x7f060555;

    private color() {}
  }

  public static final class dimen {
    public static int _0_01 = 0x7f070000;

    public static int _0_02 = 0x7f070001;

    public static int _0sdp = 0x7f070002;

    public static int _100sdp = 0x7f070003;

    public static int _101sdp = 0x7f070004;

    public static int _102sdp = 0x7f070005;

    public static int _103sdp = 0x7f070006;

    public static int _104sdp = 0x7f070007;

    public static int _105sdp = 0x7f070008;

    public static int _106sdp = 0x7f070009;

    public static int _107sdp = 0x7f07000a;

    public static int _108sdp = 0x7f07000b;

    public static int _109sdp = 0x7f07000c;

    public static int _10_38sdp = 0x7f07000d;

    public static int _10_75sdp = 0x7f07000e;

    public static int _10sdp = 0x7f07000f;

    public static int _10ssp = 0x7f070010;

    public static int _110sdp = 0x7f070011;

    public static int _111sdp = 0x7f070012;

    public static int _112sdp = 0x7f070013;

    public static int _113sdp = 0x7f070014;

    public static int _114sdp = 0x7f070015;

    public static int _115sdp = 0x7f070016;

    public static int _116sdp = 0x7f070017;

    public static int _117sdp = 0x7f070018;

    public static int _118sdp = 0x7f070019;

    public static int _119sdp = 0x7f07001a;

    public static int _11sdp = 0x7f07001b;

    public static int _11ssp = 0x7f07001c;

    public static int _120sdp = 0x7f07001d;

    public static int _121sdp = 0x7f07001e;

    public static int _122sdp = 0x7f07001f;

    public static int _123sdp = 0x7f070020;

    public static int _124sdp = 0x7f070021;

    public static int _125sdp = 0x7f070022;

    public static int _126sdp = 0x7f070023;

    public static int _127sdp = 0x7f070024;

    public static int _128sdp = 0x7f070025;

    public static int _129sdp = 0x7f070026;

    public static int _12_75sdp = 0x7f070027;

    public static int _12sdp = 0x7f070028;

    public static int _12ssp = 0x7f070029;

    public static int _130sdp = 0x7f07002a;

    public static int _131sdp = 0x7f07002b;

    public static int _132sdp = 0x7f07002c;

    public static int _133sdp = 0x7f07002d;

    public static int _134sdp = 0x7f07002e;

    public static int _135sdp = 0x7f07002f;

    public static int _136sdp = 0x7f070030;

    public static int _137sdp = 0x7f070031;

    public static int _138sdp = 0x7f070032;

    public static int _139sdp = 0x7f070033;

    public static int _13sdp = 0x7f070034;

    public static int _13ssp = 0x7f070035;

    public static int _140sdp = 0x7f070036;

    public static int _141sdp = 0x7f070037;

    public static int _142sdp = 0x7f070038;

    public static int _143sdp = 0x7f070039;

    public static int _144sdp = 0x7f07003a;

    public static int _145sdp = 0x7f07003b;

    public static int _146sdp = 0x7f07003c;

    public static int _147sdp = 0x7f07003d;

    public static int _148sdp = 0x7f07003e;

    public static int _149sdp = 0x7f07003f;

    public static int _14_5sdp = 0x7f070040;

    public static int _14sdp = 0x7f070042;

    public static int _14ssp = 0x7f070043;

    public static int _150sdp = 0x7f070044;

    public static int _151sdp = 0x7f070045;

    public static int _152sdp = 0x7f070046;

    public static int _153sdp = 0x7f070047;

    public static int _154sdp = 0x7f070048;

    public static int _155sdp = 0x7f070049;

    public static int _156sdp = 0x7f07004a;

    public static int _157sdp = 0x7f07004b;

    public static int _158sdp = 0x7f07004c;

    public static int _159sdp = 0x7f07004d;

    public static int _15sdp = 0x7f07004e;

    public static int _160sdp = 0x7f07004f;

    public static int _161sdp = 0x7f070050;

    public static int _162sdp = 0x7f070051;

    public static int _163sdp = 0x7f070052;

    public static int _164sdp = 0x7f070053;

    public static int _165sdp = 0x7f070054;

    public static int _166sdp = 0x7f070055;

    public static int _167sdp = 0x7f070056;

    public static int _168sdp = 0x7f070057;

    public static int _169sdp = 0x7f070058;

    public static int _16_19sdp = 0x7f070059;

    public static int _16sdp = 0x7f07005a;

    public static int _16ssp = 0x7f07005b;

    public static int _170sdp = 0x7f07005c;

    public static int _171sdp = 0x7f07005d;

    public static int _172sdp = 0x7f07005e;

    public static int _173sdp = 0x7f07005f;

    public static int _174sdp = 0x7f070060;

    public static int _175sdp = 0x7f070061;

    public static int _176sdp = 0x7f070062;

    public static int _177sdp = 0x7f070063;

    public static int _178sdp = 0x7f070064;

    public static int _179sdp = 0x7f070065;

    public static int _17sdp = 0x7f070066;

    public static int _17ssp = 0x7f070067;

    public static int _180sdp = 0x7f070068;

    public static int _181sdp = 0x7f070069;

    public static int _182sdp = 0x7f07006a;

    public static int _183sdp = 0x7f07006b;

    public static int _184sdp = 0x7f07006c;

    public static int _185sdp = 0x7f07006d;

    public static int _186sdp = 0x7f07006e;

    public static int _187sdp = 0x7f07006f;

    public static int _188sdp = 0x7f070070;

    public static int _189sdp = 0x7f070071;

    public static int _18_19sdp = 0x7f070072;

    public static int _18sdp = 0x7f070073;

    public static int _18ssp = 0x7f070074;

    public static int _190sdp = 0x7f070075;

    public static int _191sdp = 0x7f070076;

    public static int _192sdp = 0x7f070077;

    public static int _193sdp = 0x7f070078;

    public static int _194sdp = 0x7f070079;

    public static int _195sdp = 0x7f07007a;

    public static int _196sdp = 0x7f07007b;

    public static int _197sdp = 0x7f07007c;

    public static int _198sdp = 0x7f07007d;

    public static int _199sdp = 0x7f07007e;

    public static int _19sdp = 0x7f07007f;

    public static int _1sdp = 0x7f070080;

    public static int _200sdp = 0x7f070082;

    public static int _201sdp = 0x7f070083;

    public static int _202sdp = 0x7f070084;

    public static int _203sdp = 0x7f070085;

    public static int _204sdp = 0x7f070086;

    public static int _205sdp = 0x7f070087;

    public static int _206sdp = 0x7f070088;

    public static int _207sdp = 0x7f070089;

    public static int _208sdp = 0x7f07008a;

    public static int _209sdp = 0x7f07008b;

    public static int _20sdp = 0x7f07008c;

    public static int _20ssp = 0x7f07008d;

    public static int _210sdp = 0x7f07008e;

    public static int _211sdp = 0x7f07008f;

    public static int _212sdp = 0x7f070090;

    public static int _213sdp = 0x7f070091;

    public static int _214sdp = 0x7f070092;

    public static int _215sdp = 0x7f070093;

    public static int _216sdp = 0x7f070094;

    public static int _217sdp = 0x7f070095;

    public static int _218sdp = 0x7f070096;

    public static int _219sdp = 0x7f070097;

    public static int _21sdp = 0x7f070098;

    public static int _220sdp = 0x7f070099;

    public static int _221sdp = 0x7f07009a;

    public static int _222sdp = 0x7f07009b;

    public static int _223sdp = 0x7f07009c;

    public static int _224sdp = 0x7f07009d;

    public static int _225sdp = 0x7f07009e;

    public static int _226sdp = 0x7f07009f;

    public static int _227sdp = 0x7f0700a0;

    public static int _228sdp = 0x7f0700a1;

    public static int _229sdp = 0x7f0700a2;

    public static int _22sdp = 0x7f0700a3;

    public static int _230sdp = 0x7f0700a4;

    public static int _231sdp = 0x7f0700a5;

    public static int _232sdp = 0x7f0700a6;

    public static int _233sdp = 0x7f0700a7;

    public static int _234sdp = 0x7f0700a8;

    public static int _235sdp = 0x7f0700a9;

    public static int _236sdp = 0x7f0700aa;

    public static int _237sdp = 0x7f0700ab;

    public static int _238sdp = 0x7f0700ac;

    public static int _239sdp = 0x7f0700ad;

    public static int _23sdp = 0x7f0700ae;

    public static int _240sdp = 0x7f0700af;

    public static int _241sdp = 0x7f0700b0;

    public static int _242sdp = 0x7f0700b1;

    public static int _243sdp = 0x7f0700b2;

    public static int _244sdp = 0x7f0700b3;

    public static int _245sdp = 0x7f0700b4;

    public static int _246sdp = 0x7f0700b5;

    public static int _247sdp = 0x7f0700b6;

    public static int _248sdp = 0x7f0700b7;

    public static int _249sdp = 0x7f0700b8;

    public static int _24sdp = 0x7f0700b9;

    public static int _24ssp = 0x7f0700ba;

    public static int _250sdp = 0x7f0700bb;

    public static int _251sdp = 0x7f0700bc;

    public static int _252sdp = 0x7f0700bd;

    public static int _253sdp = 0x7f0700be;

    public static int _254sdp = 0x7f0700bf;

    public static int _255sdp = 0x7f0700c0;

    public static int _256sdp = 0x7f0700c1;

    public static int _257sdp = 0x7f0700c2;

    public static int _258sdp = 0x7f0700c3;

    public static int _259sdp = 0x7f0700c4;

    public static int _25sdp = 0x7f0700c5;

    public static int _260sdp = 0x7f0700c6;

    public static int _261sdp = 0x7f0700c7;

    public static int _262sdp = 0x7f0700c8;

    public static int _263sdp = 0x7f0700c9;

    public static int _264sdp = 0x7f0700ca;

    public static int _265sdp = 0x7f0700cb;

    public static int _266sdp = 0x7f0700cc;

    public static int _267sdp = 0x7f0700cd;

    public static int _268sdp = 0x7f0700ce;

    public static int _269sdp = 0x7f0700cf;

    public static int _26sdp = 0x7f0700d0;

    public static int _270sdp = 0x7f0700d1;

    public static int _271sdp = 0x7f0700d2;

    public static int _272sdp = 0x7f0700d3;

    public static int _273sdp = 0x7f0700d4;

    public static int _274sdp = 0x7f0700d5;

    public static int _275sdp = 0x7f0700d6;

    public static int _276sdp = 0x7f0700d7;

    public static int _277sdp = 0x7f0700d8;

    public static int _278sdp = 0x7f0700d9;

    public static int _279sdp = 0x7f0700da;

    public static int _27sdp = 0x7f0700db;

    public static int _280sdp = 0x7f0700dc;

    public static int _281sdp = 0x7f0700dd;

    public static int _282sdp = 0x7f0700de;

    public static int _283sdp = 0x7f0700df;

    public static int _284sdp = 0x7f0700e0;

    public static int _285sdp = 0x7f0700e1;

    public static int _286sdp = 0x7f0700e2;

    public static int _287sdp = 0x7f0700e3;

    public static int _288sdp = 0x7f0700e4;

    public static int _289sdp = 0x7f0700e5;

    public static int _28sdp = 0x7f0700e6;

    public static int _28ssp = 0x7f0700e7;

    public static int _290sdp = 0x7f0700e8;

    public static int _291sdp = 0x7f0700e9;

    public static int _292sdp = 0x7f0700ea;

    public static int _293sdp = 0x7f0700eb;

    public static int _294sdp = 0x7f0700ec;

    public static int _295sdp = 0x7f0700ed;

    public static int _296sdp = 0x7f0700ee;

    public static int _297sdp = 0x7f0700ef;

    public static int _298sdp = 0x7f0700f0;

    public static int _299sdp = 0x7f0700f1;

    public static int _29sdp = 0x7f0700f2;

    public static int _2sdp = 0x7f0700f4;

    public static int _2ssp = 0x7f0700f5;

    public static int _300sdp = 0x7f0700f6;

    public static int _301sdp = 0x7f0700f7;

    public static int _302sdp = 0x7f0700f8;

    public static int _303sdp = 0x7f0700f9;

    public static int _304sdp = 0x7f0700fa;

    public static int _305sdp = 0x7f0700fb;

    public static int _306sdp = 0x7f0700fc;

    public static int _307sdp = 0x7f0700fd;

    public static int _308sdp = 0x7f0700fe;

    public static int _309sdp = 0x7f0700ff;

    public static int _30sdp = 0x7f070100;

    public static int _310sdp = 0x7f070101;

    public static int _311sdp = 0x7f070102;

    public static int _312sdp = 0x7f070103;

    public static int _313sdp = 0x7f070104;

    public static int _314sdp = 0x7f070105;

    public static int _315sdp = 0x7f070106;

    public static int _316sdp = 0x7f070107;

    public static int _317sdp = 0x7f070108;

    public static int _318sdp = 0x7f070109;

    public static int _319sdp = 0x7f07010a;

    public static int _31sdp = 0x7f07010b;

    public static int _320sdp = 0x7f07010c;

    public static int _321sdp = 0x7f07010d;

    public static int _322sdp = 0x7f07010e;

    public static int _323sdp = 0x7f07010f;

    public static int _324sdp = 0x7f070110;

    public static int _325sdp = 0x7f070111;

    public static int _326sdp = 0x7f070112;

    public static int _327sdp = 0x7f070113;

    public static int _328sdp = 0x7f070114;

    public static int _329sdp = 0x7f070115;

    public static int _32sdp = 0x7f070116;

    public static int _32ssp = 0x7f070117;

    public static int _330sdp = 0x7f070118;

    public static int _331sdp = 0x7f070119;

    public static int _332sdp = 0x7f07011a;

    public static int _333sdp = 0x7f07011b;

    public static int _334sdp = 0x7f07011c;

    public static int _335sdp = 0x7f07011d;

    public static int _336sdp = 0x7f07011e;

    public static int _337sdp = 0x7f07011f;

    public static int _338sdp = 0x7f070120;

    public static int _339sdp = 0x7f070121;

    public static int _33sdp = 0x7f070122;

    public static int _340sdp = 0x7f070123;

    public static int _341sdp = 0x7f070124;

    public static int _342sdp = 0x7f070125;

    public static int _343sdp = 0x7f070126;

    public static int _344sdp = 0x7f070127;

    public static int _345sdp = 0x7f070128;

    public static int _346sdp = 0x7f070129;

    public static int _347sdp = 0x7f07012a;

    public static int _348sdp = 0x7f07012b;

    public static int _349sdp = 0x7f07012c;

    public static int _34sdp = 0x7f07012d;

    public static int _350sdp = 0x7f07012e;

    public static int _351sdp = 0x7f07012f;

    public static int _352sdp = 0x7f070130;

    public static int _353sdp = 0x7f070131;

    public static int _354sdp = 0x7f070132;

    public static int _355sdp = 0x7f070133;

    public static int _356sdp = 0x7f070134;

    public static int _357sdp = 0x7f070135;

    public static int _358sdp = 0x7f070136;

    public static int _359sdp = 0x7f070137;

    public static int _35sdp = 0x7f070138;

    public static int _35ssp = 0x7f070139;

    public static int _360sdp = 0x7f07013a;

    public static int _361sdp = 0x7f07013b;

    public static int _362sdp = 0x7f07013c;

    public static int _363sdp = 0x7f07013d;

    public static int _364sdp = 0x7f07013e;

    public static int _365sdp = 0x7f07013f;

    public static int _366sdp = 0x7f070140;

    public static int _367sdp = 0x7f070141;

    public static int _368sdp = 0x7f070142;

    public static int _369sdp = 0x7f070143;

    public static int _36sdp = 0x7f070144;

    public static int _370sdp = 0x7f070145;

    public static int _371sdp = 0x7f070146;

    public static int _372sdp = 0x7f070147;

    public static int _373sdp = 0x7f070148;

    public static int _374sdp = 0x7f070149;

    public static int _375sdp = 0x7f07014a;

    public static int _376sdp = 0x7f07014b;

    public static int _377sdp = 0x7f07014c;

    public static int _378sdp = 0x7f07014d;

    public static int _379sdp = 0x7f07014e;

    public static int _37sdp = 0x7f07014f;

    public static int _380sdp = 0x7f070150;

    public static int _381sdp = 0x7f070151;

    public static int _382sdp = 0x7f070152;

    public static int _383sdp = 0x7f070153;

    public static int _384sdp = 0x7f070154;

    public static int _385sdp = 0x7f070155;

    public static int _386sdp = 0x7f070156;

    public static int _387sdp = 0x7f070157;

    public static int _388sdp = 0x7f070158;

    public static int _389sdp = 0x7f070159;

    public static int _38sdp = 0x7f07015a;

    public static int _390sdp = 0x7f07015b;

    public static int _391sdp = 0x7f07015c;

    public static int _392sdp = 0x7f07015d;

    public static int _393sdp = 0x7f07015e;

    public static int _394sdp = 0x7f07015f;

    public static int _395sdp = 0x7f070160;

    public static int _396sdp = 0x7f070161;

    public static int _397sdp = 0x7f070162;

    public static int _398sdp = 0x7f070163;

    public static int _399sdp = 0x7f070164;

    public static int _39sdp = 0x7f070165;

    public static int _3sdp = 0x7f070166;

    public static int _3ssp = 0x7f070167;

    public static int _400sdp = 0x7f070168;

    public static int _401sdp = 0x7f070169;

    public static int _402sdp = 0x7f07016a;

    public static int _403sdp = 0x7f07016b;

    public static int _404sdp = 0x7f07016c;

    public static int _405sdp = 0x7f07016d;

    public static int _406sdp = 0x7f07016e;

    public static int _407sdp = 0x7f07016f;

    public static int _408sdp = 0x7f070170;

    public static int _409sdp = 0x7f070171;

    public static int _40sdp = 0x7f070172;

    public static int _410sdp = 0x7f070173;

    public static int _411sdp = 0x7f070174;

    public static int _412sdp = 0x7f070175;

    public static int _413sdp = 0x7f070176;

    public static int _414sdp = 0x7f070177;

    public static int _415sdp = 0x7f070178;

    public static int _416sdp = 0x7f070179;

    public static int _417sdp = 0x7f07017a;

    public static int _418sdp = 0x7f07017b;

    public static int _419sdp = 0x7f07017c;

    public static int _41sdp = 0x7f07017d;

    public static int _420sdp = 0x7f07017e;

    public static int _421sdp = 0x7f07017f;

    public static int _422sdp = 0x7f070180;

    public static int _423sdp = 0x7f070181;

    public static int _424sdp = 0x7f070182;

    public static int _425sdp = 0x7f070183;

    public static int _426sdp = 0x7f070184;

    public static int _427sdp = 0x7f070185;

    public static int _428sdp = 0x7f070186;

    public static int _429sdp = 0x7f070187;

    public static int _42sdp = 0x7f070188;

    public static int _430sdp = 0x7f070189;

    public static int _431sdp = 0x7f07018a;

    public static int _432sdp = 0x7f07018b;

    public static int _433sdp = 0x7f07018c;

    public static int _434sdp = 0x7f07018d;

    public static int _435sdp = 0x7f07018e;

    public static int _436sdp = 0x7f07018f;

    public static int _437sdp = 0x7f070190;

    public static int _438sdp = 0x7f070191;

    public static int _439sdp = 0x7f070192;

    public static int _43sdp = 0x7f070193;

    public static int _440sdp = 0x7f070194;

    public static int _441sdp = 0x7f070195;

    public static int _442sdp = 0x7f070196;

    public static int _443sdp = 0x7f070197;

    public static int _444sdp = 0x7f070198;

    public static int _445sdp = 0x7f070199;

    public static int _446sdp = 0x7f07019a;

    public static int _447sdp = 0x7f07019b;

    public static int _448sdp = 0x7f07019c;

    public static int _449sdp = 0x7f07019d;

    public static int _44sdp = 0x7f07019e;

    public static int _450sdp = 0x7f07019f;

    public static int _451sdp = 0x7f0701a0;

    public static int _452sdp = 0x7f0701a1;

    public static int _453sdp = 0x7f0701a2;

    public static int _454sdp = 0x7f0701a3;

    public static int _455sdp = 0x7f0701a4;

    public static int _456sdp = 0x7f0701a5;

    public static int _457sdp = 0x7f0701a6;

    public static int _458sdp = 0x7f0701a7;

    public static int _459sdp = 0x7f0701a8;

    public static int _45sdp = 0x7f0701a9;

    public static int _460sdp = 0x7f0701aa;

    public static int _461sdp = 0x7f0701ab;

    public static int _462sdp = 0x7f0701ac;

    public static int _463sdp = 0x7f0701ad;

    public static int _464sdp = 0x7f0701ae;

    public static int _465sdp = 0x7f0701af;

    public static int _466sdp = 0x7f0701b0;

    public static int _467sdp = 0x7f0701b1;

    public static int _468sdp = 0x7f0701b2;

    public static int _469sdp = 0x7f0701b3;

    public static int _46sdp = 0x7f0701b4;

    public static int _470sdp = 0x7f0701b7;

    public static int _471sdp = 0x7f0701b8;

    public static int _472sdp = 0x7f0701b9;

    public static int _473sdp = 0x7f0701ba;

    public static int _474sdp = 0x7f0701bb;

    public static int _475sdp = 0x7f0701bc;

    public static int _476sdp = 0x7f0701bd;

    public static int _477sdp = 0x7f0701be;

    public static int _478sdp = 0x7f0701bf;

    public static int _479sdp = 0x7f0701c0;

    public static int _47_76sdp = 0x7f0701b5;

    public static int _47_94sdp = 0x7f0701b6;

    public static int _47sdp = 0x7f0701c1;

    public static int _480sdp = 0x7f0701c2;

    public static int _481sdp = 0x7f0701c3;

    public static int _482sdp = 0x7f0701c4;

    public static int _483sdp = 0x7f0701c5;

    public static int _484sdp = 0x7f0701c6;

    public static int _485sdp = 0x7f0701c7;

    public static int _486sdp = 0x7f0701c8;

    public static int _487sdp = 0x7f0701c9;

    public static int _488sdp = 0x7f0701ca;

    public static int _489sdp = 0x7f0701cb;

    public static int _48sdp = 0x7f0701cc;

    public static int _48ssp = 0x7f0701cd;

    public static int _490sdp = 0x7f0701ce;

    public static int _491sdp = 0x7f0701cf;

    public static int _492sdp = 0x7f0701d0;

    public static int _493sdp = 0x7f0701d1;

    public static int _494sdp = 0x7f0701d2;

    public static int _495sdp = 0x7f0701d3;

    public static int _496sdp = 0x7f0701d4;

    public static int _497sdp = 0x7f0701d5;

    public static int _498sdp = 0x7f0701d6;

    public static int _499sdp = 0x7f0701d7;

    public static int _49sdp = 0x7f0701d8;

    public static int _4sdp = 0x7f0701d9;

    public static int _4ssp = 0x7f0701da;

    public static int _500sdp = 0x7f0701db;

    public static int _501sdp = 0x7f0701dc;

    public static int _502sdp = 0x7f0701dd;

    public static int _503sdp = 0x7f0701de;

    public static int _504sdp = 0x7f0701df;

    public static int _505sdp = 0x7f0701e0;

    public static int _506sdp = 0x7f0701e1;

    public static int _507sdp = 0x7f0701e2;

    public static int _508sdp = 0x7f0701e3;

    public static int _509sdp = 0x7f0701e4;

    public static int _50sdp = 0x7f0701e5;

    public static int _510sdp = 0x7f0701e6;

    public static int _511sdp = 0x7f0701e7;

    public static int _512sdp = 0x7f0701e8;

    public static int _513sdp = 0x7f0701e9;

    public static int _514sdp = 0x7f0701ea;

    public static int _515sdp = 0x7f0701eb;

    public static int _516sdp = 0x7f0701ec;

    public static int _517sdp = 0x7f0701ed;

    public static int _518sdp = 0x7f0701ee;

    public static int _519sdp = 0x7f0701ef;

    public static int _51sdp = 0x7f0701f0;

    public static int _520sdp = 0x7f0701f1;

    public static int _521sdp = 0x7f0701f2;

    public static int _522sdp = 0x7f0701f3;

    public static int _523sdp = 0x7f0701f4;

    public static int _524sdp = 0x7f0701f5;

    public static int _525sdp = 0x7f0701f6;

    public static int _526sdp = 0x7f0701f7;

    public static int _527sdp = 0x7f0701f8;

    public static int _528sdp = 0x7f0701f9;

    public static int _529sdp = 0x7f0701fa;

    public static int _52sdp = 0x7f0701fb;

    public static int _530sdp = 0x7f0701fc;

    public static int _531sdp = 0x7f0701fd;

    public static int _532sdp = 0x7f0701fe;

    public static int _533sdp = 0x7f0701ff;

    public static int _534sdp = 0x7f070200;

    public static int _535sdp = 0x7f070201;

    public static int _536sdp = 0x7f070202;

    public static int _537sdp = 0x7f070203;

    public static int _538sdp = 0x7f070204;

    public static int _539sdp = 0x7f070205;

    public static int _53sdp = 0x7f070206;

    public static int _540sdp = 0x7f070207;

    public static int _541sdp = 0x7f070208;

    public static int _542sdp = 0x7f070209;

    public static int _543sdp = 0x7f07020a;

    public static int _544sdp = 0x7f07020b;

    public static int _545sdp = 0x7f07020c;

    public static int _546sdp = 0x7f07020d;

    public static int _547sdp = 0x7f07020e;

    public static int _548sdp = 0x7f07020f;

    public static int _549sdp = 0x7f070210;

    public static int _54sdp = 0x7f070211;

    public static int _550sdp = 0x7f070212;

    public static int _551sdp = 0x7f070213;

    public static int _552sdp = 0x7f070214;

    public static int _553sdp = 0x7f070215;

    public static int _554sdp = 0x7f070216;

    public static int _555sdp = 0x7f070217;

    public static int _556sdp = 0x7f070218;

    public static int _557sdp = 0x7f070219;

    public static int _558sdp = 0x7f07021a;

    public static int _559sdp = 0x7f07021b;

    public static int _55sdp = 0x7f07021c;

    public static int _560sdp = 0x7f07021d;

    public static int _561sdp = 0x7f07021e;

    public static int _562sdp = 0x7f07021f;

    public static int _563sdp = 0x7f070220;

    public static int _564sdp = 0x7f070221;

    public static int _565sdp = 0x7f070222;

    public static int _566sdp = 0x7f070223;

    public static int _567sdp = 0x7f070224;

    public static int _568sdp = 0x7f070225;

    public static int _569sdp = 0x7f070226;

    public static int _56sdp = 0x7f070227;

    public static int _570sdp = 0x7f070228;

    public static int _571sdp = 0x7f070229;

    public static int _572sdp = 0x7f07022a;

    public static int _573sdp = 0x7f07022b;

    public static int _574sdp = 0x7f07022c;

    public static int _575sdp = 0x7f07022d;

    public static int _576sdp = 0x7f07022e;

    public static int _577sdp = 0x7f07022f;

    public static int _578sdp = 0x7f070230;

    public static int _579sdp = 0x7f070231;

    public static int _57sdp = 0x7f070232;

    public static int _580sdp = 0x7f070233;

    public static int _581sdp = 0x7f070234;

    public static int _582sdp = 0x7f070235;

    public static int _583sdp = 0x7f070236;

    public static int _584sdp = 0x7f070237;

    public static int _585sdp = 0x7f070238;

    public static int _586sdp = 0x7f070239;

    public static int _587sdp = 0x7f07023a;

    public static int _588sdp = 0x7f07023b;

    public static int _589sdp = 0x7f07023c;

    public static int _58sdp = 0x7f07023d;

    public static int _590sdp = 0x7f07023e;

    public static int _591sdp = 0x7f07023f;

    public static int _592sdp = 0x7f070240;

    public static int _593sdp = 0x7f070241;

    public static int _594sdp = 0x7f070242;

    public static int _595sdp = 0x7f070243;

    public static int _596sdp = 0x7f070244;

    public static int _597sdp = 0x7f070245;

    public static int _598sdp = 0x7f070246;

    public static int _599sdp = 0x7f070247;

    public static int _59sdp = 0x7f070248;

    public static int _5sdp = 0x7f070249;

    public static int _600sdp = 0x7f07024a;

    public static int _60sdp = 0x7f07024b;

    public static int _61sdp = 0x7f07024c;

    public static int _62sdp = 0x7f07024d;

    public static int _63sdp = 0x7f07024e;

    public static int _64sdp = 0x7f07024f;

    public static int _65sdp = 0x7f070250;

    public static int _66sdp = 0x7f070251;

    public static int _67sdp = 0x7f070252;

    public static int _68sdp = 0x7f070253;

    public static int _69sdp = 0x7f070254;

    public static int _6sdp = 0x7f070255;

    public static int _6ssp = 0x7f070256;

    public static int _70sdp = 0x7f070257;

    public static int _71sdp = 0x7f070258;

    public static int _72sdp = 0x7f070259;

    public static int _73sdp = 0x7f07025a;

    public static int _74sdp = 0x7f07025b;

    public static int _75sdp = 0x7f07025c;

    public static int _76_5sdp = 0x7f07025d;

    public static int _76sdp = 0x7f07025e;

    public static int _77sdp = 0x7f07025f;

    public static int _78sdp = 0x7f070260;

    public static int _79sdp = 0x7f070261;

    public static int _7_69sdp = 0x7f070262;

    public static int _7sdp = 0x7f070263;

    public static int _80sdp = 0x7f070264;

    public static int _81sdp = 0x7f070265;

    public static int _82sdp = 0x7f070266;

    public static int _83sdp = 0x7f070267;

    public static int _84sdp = 0x7f070268;

    public static int _85sdp = 0x7f070269;

    public static int _86sdp = 0x7f07026a;

    public static int _87sdp = 0x7f07026b;

    public static int _88_56sdp = 0x7f07026c;

    public static int _88sdp = 0x7f07026d;

    public static int _89sdp = 0x7f07026e;

    public static int _8_37sdp = 0x7f07026f;

    public static int _8_38sdp = 0x7f070270;

    public static int _8sdp = 0x7f070271;

    public static int _90sdp = 0x7f070272;

    public static int _91sdp = 0x7f070273;

    public static int _92sdp = 0x7f070274;

    public static int _93_5sdp = 0x7f070275;

    public static int _93sdp = 0x7f070276;

    public static int _94sdp = 0x7f070277;

    public static int _95sdp = 0x7f070278;

    public static int _96sdp = 0x7f070279;

    public static int _97sdp = 0x7f07027a;

    public static int _98sdp = 0x7f07027b;

    public static int _99sdp = 0x7f07027c;

    public static int _9_5sdp = 0x7f07027d;

    public static int _9sdp = 0x7f07027e;

    public static int _minus10sdp = 0x7f07027f;

    public static int _minus11sdp = 0x7f070280;

    public static int _minus12sdp = 0x7f070281;

    public static int _minus13sdp = 0x7f070282;

    public static int _minus14sdp = 0x7f070283;

    public static int _minus15sdp = 0x7f070284;

    public static int _minus16sdp = 0x7f070285;

    public static int _minus17sdp = 0x7f070286;

    public static int _minus18sdp = 0x7f070287;

    public static int _minus19sdp = 0x7f070288;

    public static int _minus1sdp = 0x7f070289;

    public static int _minus1ssp = 0x7f07028a;

    public static int _minus20sdp = 0x7f07028b;

    public static int _minus21sdp = 0x7f07028c;

    public static int _minus22sdp = 0x7f07028d;

    public static int _minus23sdp = 0x7f07028e;

    public static int _minus24sdp = 0x7f07028f;

    public static int _minus25sdp = 0x7f070290;

    public static int _minus26sdp = 0x7f070291;

    public static int _minus27sdp = 0x7f070292;

    public static int _minus28sdp = 0x7f070293;

    public static int _minus29sdp = 0x7f070294;

    public static int _minus2sdp = 0x7f070295;

    public static int _minus2ssp = 0x7f070296;

    public static int _minus30sdp = 0x7f070297;

    public static int _minus31sdp = 0x7f070298;

    public static int _minus32sdp = 0x7f070299;

    public static int _minus33sdp = 0x7f07029a;

    public static int _minus34sdp = 0x7f07029b;

    public static int _minus35sdp = 0x7f07029c;

    public static int _minus36sdp = 0x7f07029d;

    public static int _minus37sdp = 0x7f07029e;

    public static int _minus38sdp = 0x7f07029f;

    public static int _minus39sdp = 0x7f0702a0;

    public static int _minus3sdp = 0x7f0702a1;

    public static int _minus3ssp = 0x7f0702a2;

    public static int _minus40sdp = 0x7f0702a3;

    public static int _minus41sdp = 0x7f0702a4;

    public static int _minus42sdp = 0x7f0702a5;

    public static int _minus43sdp = 0x7f0702a6;

    public static int _minus44sdp = 0x7f0702a7;

    public static int _minus45sdp = 0x7f0702a8;

    public static int _minus46sdp = 0x7f0702a9;

    public static int _minus47sdp = 0x7f0702aa;

    public static int _minus48sdp = 0x7f0702ab;

    public static int _minus49sdp = 0x7f0702ac;

    public static int _minus4sdp = 0x7f0702ad;

    public static int _minus4ssp = 0x7f0702ae;

    public static int _minus50sdp = 0x7f0702af;

    public static int _minus51sdp = 0x7f0702b0;

    public static int _minus52sdp = 0x7f0702b1;

    public static int _minus53sdp = 0x7f0702b2;

    public static int _minus54sdp = 0x7f0702b3;

    public static int _minus55sdp = 0x7f0702b4;

    public static int _minus56sdp = 0x7f0702b5;

    public static int _minus57sdp = 0x7f0702b6;

    public static int _minus58sdp = 0x7f0702b7;

    public static int _minus59sdp = 0x7f0702b8;

    public static int _minus5sdp = 0x7f0702b9;

    public static int _minus60sdp = 0x7f0702ba;

    public static int _minus6sdp = 0x7f0702bb;

    public static int _minus7sdp = 0x7f0702bc;

    public static int _minus8sdp = 0x7f0702bd;

    public static int _minus9sdp = 0x7f0702be;

    private dimen() {}
  }

  public static final class drawable {
    public static int arrow_right = 0x7f080091;

    public static int btn_rounded_bg_black = 0x7f0800a9;

    public static int btn_rounded_bg_gray = 0x7f0800aa;

    public static int card_round_grey = 0x7f0800b1;

    public static int card_white = 0x7f0800b2;

    public static int dotted_line_session_history = 0x7f0800dc;

    public static int ic_2_wheeler = 0x7f0800f8;

    public static int ic_4_wheeler = 0x7f0800f9;

    public static int ic_arrow_left = 0x7f080108;

    public static int ic_arrow_left_20 = 0x7f080109;

    public static int ic_black_cancel = 0x7f080122;

    public static int ic_bottom_sheet_bg = 0x7f08012a;

    public static int ic_check_circle = 0x7f08014f;

    public static int ic_close = 0x7f08015d;

    public static int ic_grey_line = 0x7f0801a2;

    public static int ic_no_internet_connection = 0x7f0801f2;

    public static int ic_one = 0x7f0801fb;

    public static int ic_place_holder_image = 0x7f080210;

    public static int ic_radio_btn_check = 0x7f080219;

    public static int ic_radio_btn_uncheck = 0x7f08021a;

    public static int ic_rectangle_vehicle_selection_item = 0x7f08021d;

    public static int ic_scan_payment_pending = 0x7f080228;

    public static int ic_two = 0x7f080262;

    public static int ic_warning_info = 0x7f08026e;

    public static int ic_warning_rect = 0x7f08026f;

    public static int ic_welcome_icon = 0x7f080274;

    public static int lev_ic_active_charger_type = 0x7f0802a2;

    public static int lev_ic_close_button_oncharging_session = 0x7f0802a4;

    public static int lev_ic_community_charger_type = 0x7f0802a5;

    public static int lev_polygon_top = 0x7f0802a7;

    public static int selector_vehicle_selection = 0x7f080384;

    public static int warranty_shield = 0x7f080394;

    private drawable() {}
  }

  public static final class font {
    public static int neurialgrotesk_bold = 0x7f090000;

    public static int neurialgrotesk_light = 0x7f090001;

    public static int neurialgrotesk_medium = 0x7f090002;

    public static int neurialgrotesk_regular = 0x7f090003;

    public static int roboto_black = 0x7f090004;

    public static int roboto_medium = 0x7f090005;

    public static int roboto_regular = 0x7f090006;

    private font() {}
  }

  public static final class id {
    public static int btnDoneOnBoardingLevHome = 0x7f0a00b6;

    public static int btnNextOnBoardingLevHome = 0x7f0a00ba;

    public static int btnOkay = 0x7f0a00bb;

    public static int clFullDetails = 0x7f0a00fb;

    public static int clSuccessUi = 0x7f0a0102;

    public static int clUnitConsumed = 0x7f0a0106;

    public static int closeButton = 0x7f0a010d;

    public static int cslLeftParentView = 0x7f0a012c;

    public static int cslWebViewPWA = 0x7f0a0135;

    public static int dialogHeaderTextView = 0x7f0a014e;

    public static int image_icon = 0x7f0a01ea;

    public static int includeElectricCharge = 0x7f0a01f6;

    public static int includeTaxCharge = 0x7f0a01f9;

    public static int ivClose = 0x7f0a0226;

    public static int ivError = 0x7f0a022b;

    public static int ivVehicle = 0x7f0a023f;

    public static int ivWarningInfo = 0x7f0a0240;

    public static int logoutInfo1TextView = 0x7f0a0271;

    public static int logoutInfoTextView = 0x7f0a0272;

    public static int okayButton = 0x7f0a02f0;

    public static int rabtnForSelection = 0x7f0a034b;

    public static int shared_modul_nav = 0x7f0a03d7;

    public static int toolBar = 0x7f0a044e;

    public static int toolBarBackButton = 0x7f0a044f;

    public static int toolBarImage = 0x7f0a0450;

    public static int toolBarTitle = 0x7f0a0452;

    public static int tvCount = 0x7f0a0474;

    public static int tvDescriptionTitle = 0x7f0a0479;

    public static int tvMessage = 0x7f0a0492;

    public static int tvTitle = 0x7f0a04b1;

    public static int tvUnitConsumedLabel = 0x7f0a04b9;

    public static int tvUnitConsumedLabelSubText = 0x7f0a04ba;

    public static int tvUnitConsumedPrice = 0x7f0a04bb;

    public static int tvViewHideDetails = 0x7f0a04c0;

    public static int tvWarningMsg = 0x7f0a04c1;

    public static int txtVehicleName = 0x7f0a04cd;

    public static int viewBorLine = 0x7f0a04f3;

    public static int webViewPwa = 0x7f0a0509;

    public static int webviewFragmentPWA = 0x7f0a050b;

    private id() {}
  }

  public static final class layout {
    public static int adapter_vehicle_item1 = 0x7f0d0022;

    public static int charging_bill_details = 0x7f0d0030;

    public static int charging_bill_details_item = 0x7f0d0031;

    public static int charging_wallet_onboarding_view = 0x7f0d0033;

    public static int custom_progress_dialog_layout1 = 0x7f0d003a;

    public static int feedback_success_state = 0x7f0d004d;

    public static int fragment_dialog_charger_error = 0x7f0d0051;

    public static int header_layout1 = 0x7f0d005f;

    public static int post_paid_charging_on_boarding = 0x7f0d00da;

    public static int shared_webview_pwa_layout = 0x7f0d00e6;

    public static int success_error_dialog_layout1 = 0x7f0d00ee;

    private layout() {}
  }

  public static final class navigation {
    public static int shared_modul_pwa_nav = 0x7f100008;

    private navigation() {}
  }

  public static final class raw {
    public static int loading_three_dots_anim = 0x7f120016;

    private raw() {}
  }

  public static final class string {
    public static int _0_units = 0x7f130003;

    public static int action_restart = 0x7f13002a;

    public static int beta = 0x7f130082;

    public static int ble_location_desc = 0x7f130085;

    public static int btn_continue = 0x7f1300a0;

    public static int country_code_drop_down_label = 0x7f130146;

    public static int done = 0x7f13018b;

    public static int download_complete = 0x7f13018d;

    public static int edit_profile_error_title = 0x7f130195;

    public static int feedback_submitted_msg = 0x7f1301d9;

    public static int hour_ = 0x7f13020f;

    public static int indian_rupees = 0x7f130223;

    public static int lev_1_0f_2 = 0x7f130241;

    public static int lev_2_0f_2 = 0x7f130242;

    public static int lev_oncharging_dialog_close_text = 0x7f130245;

    public static int minute_ = 0x7f1302f1;

    public static int next_txt = 0x7f130352;

    public static int no_internet_connection = 0x7f130355;

    public static int okay = 0x7f13036b;

    public static int onbaodring_text_1 = 0x7f13036f;

    public static int onbaodring_text_2 = 0x7f130370;

    public static int ongoing_session_btn_text = 0x7f130372;

    public static int ongoing_session_error_description = 0x7f130373;

    public static int ongoing_session_error_title = 0x7f130374;

    public static int please_try_another_charger = 0x7f1303cb;

    public static int proceed_to_payment = 0x7f1303d8;

    public static int something_went_wrong = 0x7f130455;

    public static int this_charger_not_working = 0x7f130485;

    public static int update_failed = 0x7f1304bf;

    public static int update_message = 0x7f1304c0;

    public static int update_title = 0x7f1304c1;

    public static int vehicle_charging_duration = 0x7f1304ca;

    private string() {}
  }

  public static final class style {
    public static int AlertDialogStyle = 0x7f140003;

    public static int CustomBottomSheetStyle = 0x7f140139;

    public static int ErrorIconStyle = 0x7f140144;

    public static int Theme_GridApp = 0x7f140286;

    public static int Theme_SignUpTextInputLayout = 0x7f1402d6;

    public static int VehicleChangeText = 0x7f140351;

    public static int VehicleTextStyle = 0x7f140353;

    public static int WarningTextStyleFeedBack = 0x7f140359;

    public static int backIconCharging = 0x7f1404e1;

    public static int bottom_dialog = 0x7f1404e4;

    public static int btnAllowCamera = 0x7f1404e5;

    public static int btnCenter = 0x7f1404e7;

    public static int btnChargerError = 0x7f1404e8;

    public static int btnNextOnBaording = 0x7f1404ed;

    public static int btnStartCharging = 0x7f1404f1;

    public static int chargingBillDetailsItemSubTextLabel = 0x7f1404f4;

    public static int chargingBillDetailsItemTextLabel = 0x7f1404f5;

    public static int chargingBillDetailsItemTextValue = 0x7f1404f6;

    public static int chargingBillDetailsPadding = 0x7f1404f7;

    public static int customDialogButtonStyle = 0x7f1404fe;

    public static int customDialogHeaderTextStyle = 0x7f1404ff;

    public static int customDialogSubHeaderTextStyle = 0x7f140500;

    public static int errorImgStyle = 0x7f140519;

    public static int imgStyle = 0x7f14051a;

    public static int llyVehicleSelection = 0x7f14051d;

    public static int rbtnVehilceSelection = 0x7f14053a;

    public static int toolBarStyleCharging = 0x7f14055c;

    public static int toolBarTextStyleCharging = 0x7f14055f;

    public static int tvChargerError = 0x7f140560;

    public static int tvDescription = 0x7f140564;

    public static int tvDescription_START = 0x7f140568;

    public static int tvOnBoardingPageNo = 0x7f140573;

    public static int tvOnBoardingTitle = 0x7f140574;

    public static int tvTitle = 0x7f14057d;

    public static int tvTitleChargerError = 0x7f140581;

    public static int tvTitle_Center = 0x7f14057e;

    public static int tvTitle_center = 0x7f14057f;

    public static int vehicleIconStyle = 0x7f140588;

    public static int vehicleImage = 0x7f140589;

    public static int vehicleNameListItemStyle = 0x7f14058b;

    public static int viewDividerLine = 0x7f14059f;

    public static int viewDividerLine2 = 0x7f1405a0;

    public static int viewDotLine = 0x7f1405a2;

    private style() {}
  }

  public static final class xml {
    public static int remote_config_defaults = 0x7f160005;

    private xml() {}
  }
}
