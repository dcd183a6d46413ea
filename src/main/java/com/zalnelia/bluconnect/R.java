package com.zalnelia.bluconnect;

public final class R {
  private R() {
  }

  public static final class array {
    public static int connection_error_code = 0x7f030000;

    public static int connection_error_code_0 = 0x7f030001;

    public static int connection_error_code_1 = 0x7f030002;

    public static int connection_error_code_2 = 0x7f030003;

    public static int connection_error_code_3 = 0x7f030004;

    public static int connection_error_code_4 = 0x7f030005;

    public static int connection_error_code_5 = 0x7f030006;

    public static int connection_error_code_6 = 0x7f030007;

    public static int error_code = 0x7f030008;

    public static int error_code_1027 = 0x7f030009;

    public static int error_code_1028 = 0x7f03000a;

    public static int error_code_1031 = 0x7f03000b;

    public static int error_code_1037 = 0x7f03000c;

    public static int error_code_1153 = 0x7f03000d;

    public static int error_code_1157 = 0x7f03000e;

    public static int error_code_2048 = 0x7f03000f;

    public static int error_code_2056 = 0x7f030010;

    public static int error_code_2067 = 0x7f030011;

    public static int error_code_2088 = 0x7f030012;

    public static int error_code_2110 = 0x7f030013;

    public static int error_code_2177 = 0x7f030014;

    public static int error_code_2181 = 0x7f030015;

    public static int error_code_2305 = 0x7f030016;

    public static int error_code_256 = 0x7f030017;

    public static int error_code_257 = 0x7f030018;

    public static int error_code_258 = 0x7f030019;

    public static int error_code_259 = 0x7f03001a;

    public static int error_code_260 = 0x7f03001b;

    public static int error_code_261 = 0x7f03001c;

    public static int error_code_262 = 0x7f03001d;

    public static int error_code_263 = 0x7f03001e;

    public static int error_code_264 = 0x7f03001f;

    public static int error_code_265 = 0x7f030020;

    public static int error_code_266 = 0x7f030021;

    public static int error_code_267 = 0x7f030022;

    public static int error_code_268 = 0x7f030023;

    public static int error_code_269 = 0x7f030024;

    public static int error_code_270 = 0x7f030025;

    public static int error_code_271 = 0x7f030026;

    public static int error_code_272 = 0x7f030027;

    public static int error_code_273 = 0x7f030028;

    public static int error_code_274 = 0x7f030029;

    public static int error_code_275 = 0x7f03002a;

    public static int error_code_276 = 0x7f03002b;

    public static int error_code_277 = 0x7f03002c;

    public static int error_code_278 = 0x7f03002d;

    public static int error_code_279 = 0x7f03002e;

    public static int error_code_280 = 0x7f03002f;

    public static int error_code_281 = 0x7f030030;

    public static int error_code_282 = 0x7f030031;

    public static int error_code_283 = 0x7f030032;

    public static int error_code_284 = 0x7f030033;

    public static int error_code_285 = 0x7f030034;

    public static int error_code_286 = 0x7f030035;

    public static int error_code_287 = 0x7f030036;

    public static int error_code_288 = 0x7f030037;

    public static int error_code_4097 = 0x7f030038;

    public static int error_code_4112 = 0x7f030039;

    public static int error_code_4113 = 0x7f03003a;

    public static int error_code_4114 = 0x7f03003b;

    public static int error_code_4128 = 0x7f03003c;

    public static int error_code_514 = 0x7f03003d;

    public static int error_code_517 = 0x7f03003e;

    public static int error_code_520 = 0x7f03003f;

    public static int error_code_766 = 0x7f030040;

    public static int error_code_767 = 0x7f030041;

    public static int load_file_error_code = 0x7f030042;

    public static int load_file_error_code_4097 = 0x7f030043;

    public static int load_file_error_code_4098 = 0x7f030044;

    public static int load_file_error_code_4099 = 0x7f030045;

    public static int load_file_error_code_4100 = 0x7f030046;

    public static int load_file_error_code_4101 = 0x7f030047;

    public static int load_file_error_code_4102 = 0x7f030048;

    public static int load_file_error_code_4103 = 0x7f030049;

    public static int load_file_error_code_4104 = 0x7f03004a;

    public static int load_file_error_code_4105 = 0x7f03004b;

    public static int load_file_error_code_4106 = 0x7f03004c;

    public static int load_file_error_code_4107 = 0x7f03004d;

    public static int load_file_error_code_4108 = 0x7f03004e;

    public static int load_file_error_code_4109 = 0x7f03004f;

    public static int load_file_error_code_4110 = 0x7f030050;

    public static int load_file_error_code_4111 = 0x7f030051;

    public static int load_file_error_code_4112 = 0x7f030052;

    public static int load_file_error_code_4113 = 0x7f030053;

    public static int load_file_error_code_4114 = 0x7f030054;

    public static int load_file_error_code_4115 = 0x7f030055;

    public static int load_file_error_code_4116 = 0x7f030056;

    private array() {
    }
  }

  public static final class raw {
    public static int music_caliberation_sample = 0x7f12001a;

    public static int rec_start = 0x7f120026;

    public static int rec_stop = 0x7f120027;

    private raw() {
    }
  }
}
