package com.obbetia.emergencyfeatures;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 0x7f060053;

    public static int efm_bg_grey = 0x7f060092;

    public static int efm_charging_txt_color = 0x7f060093;

    public static int efm_estimated_price_color = 0x7f060094;

    public static int efm_filter_check_box_color = 0x7f060095;

    public static int efm_filter_diver_color = 0x7f060096;

    public static int efm_green_theme = 0x7f060097;

    public static int efm_no_option_info_text_color = 0x7f060098;

    public static int efm_safety_guideline_bg = 0x7f060099;

    public static int efm_txt_black = 0x7f06009a;

    public static int efm_vehicle_change_color = 0x7f06009b;

    public static int efm_warningcolor = 0x7f06009c;

    public static int efm_white = 0x7f06009d;
  }

  public static final class dimen {
    private dimen() {}

    public static int _0sdp = 0x7f070002;

    public static int _10sdp = 0x7f07000f;

    public static int _10ssp = 0x7f070010;

    public static int _12sdp = 0x7f070028;

    public static int _12ssp = 0x7f070029;

    public static int _14sdp = 0x7f070042;

    public static int _14ssp = 0x7f070043;

    public static int _153sdp = 0x7f070047;

    public static int _162sdp = 0x7f070051;

    public static int _16sdp = 0x7f07005a;

    public static int _17sdp = 0x7f070066;

    public static int _18sdp = 0x7f070073;

    public static int _1sdp = 0x7f070080;

    public static int _20sdp = 0x7f07008c;

    public static int _20ssp = 0x7f07008d;

    public static int _24sdp = 0x7f0700b9;

    public static int _2sdp = 0x7f0700f4;

    public static int _32sdp = 0x7f070116;

    public static int _4sdp = 0x7f0701d9;

    public static int _52sdp = 0x7f0701fb;

    public static int _66sdp = 0x7f070251;

    public static int _6sdp = 0x7f070255;

    public static int _76sdp = 0x7f07025e;

    public static int _8sdp = 0x7f070271;

    public static int _minus1ssp = 0x7f07028a;

    public static int _minus2ssp = 0x7f070296;

    public static int _minus4sdp = 0x7f0702ad;

    public static int _minus6sdp = 0x7f0702bb;
  }

  public static final class drawable {
    private drawable() {}

    public static int efm_btn_rounded_bg_green = 0x7f0800e0;

    public static int efm_ic_arrow_left = 0x7f0800e1;

    public static int efm_ic_emergency_clue = 0x7f0800e2;

    public static int efm_ic_exclamation_circle = 0x7f0800e3;

    public static int efm_ic_exclamation_triangle = 0x7f0800e4;

    public static int efm_ic_fire_extinguisher = 0x7f0800e5;

    public static int efm_ic_four = 0x7f0800e6;

    public static int efm_ic_grey_line = 0x7f0800e7;

    public static int efm_ic_info_circle = 0x7f0800e8;

    public static int efm_ic_one = 0x7f0800e9;

    public static int efm_ic_phone_emergency = 0x7f0800ea;

    public static int efm_ic_three = 0x7f0800eb;

    public static int efm_ic_two = 0x7f0800ec;

    public static int efm_ic_warning_info = 0x7f0800ed;

    public static int efm_ic_warning_rect = 0x7f0800ee;
  }

  public static final class id {
    private id() {}

    public static int callEmergencySupportButton = 0x7f0a00ce;

    public static int callEmergencySupportButtonImage = 0x7f0a00cf;

    public static int callEmergencySupportButtonText = 0x7f0a00d0;

    public static int contentParam = 0x7f0a011f;

    public static int dividerView = 0x7f0a0159;

    public static int dividerViewButton = 0x7f0a015a;

    public static int dividerViewOne = 0x7f0a015b;

    public static int dividerViewStepOne = 0x7f0a015c;

    public static int dividerViewStepThree = 0x7f0a015d;

    public static int dividerViewStepTwo = 0x7f0a015e;

    public static int emergencyNoteOne = 0x7f0a0175;

    public static int emergencyNoteTwo = 0x7f0a0176;

    public static int headerConstraint = 0x7f0a01c5;

    public static int headerLayout = 0x7f0a01c6;

    public static int imEmergencyAnt = 0x7f0a01dc;

    public static int imInsStepThree = 0x7f0a01de;

    public static int imStepFour = 0x7f0a01e0;

    public static int imStepOne = 0x7f0a01e1;

    public static int imStepThree = 0x7f0a01e2;

    public static int imStepTwo = 0x7f0a01e3;

    public static int im_fire_clues = 0x7f0a01e5;

    public static int ivNoteOne = 0x7f0a0234;

    public static int ivNoteTwo = 0x7f0a0235;

    public static int ivStepOne = 0x7f0a023c;

    public static int ivStepTwo = 0x7f0a023d;

    public static int nestScrollSafetyGuideLines = 0x7f0a02dc;

    public static int stepsLayout = 0x7f0a0409;

    public static int toolBar = 0x7f0a044e;

    public static int toolBarBackButton = 0x7f0a044f;

    public static int toolBarImage = 0x7f0a0450;

    public static int toolBarTitle = 0x7f0a0452;

    public static int tvEmergencyAnswerOne = 0x7f0a047e;

    public static int tvEmergencyAnswerTwo = 0x7f0a047f;

    public static int tvEmergencyQuestionOne = 0x7f0a0480;

    public static int tvEmergencyQuestionTwo = 0x7f0a0481;

    public static int tvNoteOne = 0x7f0a0496;

    public static int tvNoteTwo = 0x7f0a0497;

    public static int tvStepFour = 0x7f0a04ab;

    public static int tvStepOne = 0x7f0a04ac;

    public static int tvStepThree = 0x7f0a04ad;

    public static int tvStepTwo = 0x7f0a04ae;

    public static int viewBorLine = 0x7f0a04f3;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0d001f;

    public static int emergency_feature_header_layout = 0x7f0d004a;

    public static int emergency_guideline_fragment = 0x7f0d004b;
  }

  public static final class raw {
    private raw() {}

    public static int efm_step_one = 0x7f120007;

    public static int efm_step_two = 0x7f120008;
  }

  public static final class string {
    private string() {}

    public static int efm_answer_one = 0x7f1301a2;

    public static int efm_answer_three = 0x7f1301a3;

    public static int efm_call_emergency_support = 0x7f1301a4;

    public static int efm_note_one = 0x7f1301a5;

    public static int efm_note_two = 0x7f1301a6;

    public static int efm_question_one = 0x7f1301a7;

    public static int efm_question_three = 0x7f1301a8;

    public static int efm_safety_guidelines_title = 0x7f1301a9;

    public static int efm_step_four = 0x7f1301aa;

    public static int efm_step_one = 0x7f1301ab;

    public static int efm_step_three = 0x7f1301ac;

    public static int efm_step_two = 0x7f1301ad;
  }

  public static final class style {
    private style() {}

    public static int efmBackIconCharging = 0x7f140507;

    public static int efmCallEmergencySupport = 0x7f140508;

    public static int efmCallEmergencySupportText = 0x7f140509;

    public static int efmCustomToolBarStyleCharging = 0x7f14050a;

    public static int efmEmergencyAnswer = 0x7f14050b;

    public static int efmEmergencyNote = 0x7f14050c;

    public static int efmEmergencyQuestion = 0x7f14050d;

    public static int efmEmergencyQuestionAnswerDivider = 0x7f14050e;

    public static int efmEmergencyStep = 0x7f14050f;

    public static int efmEmergencyStepsIv = 0x7f140510;

    public static int efmErrorIconStyle = 0x7f140511;

    public static int efmToolBarStyleCharging = 0x7f140512;

    public static int efmToolBarTextStyleCharging = 0x7f140513;

    public static int efmTvDescription = 0x7f140514;

    public static int efmTvDescription_START = 0x7f140515;

    public static int efmViewDividerLine2 = 0x7f140516;

    public static int efmWarningTextStyle = 0x7f140517;
  }
}
