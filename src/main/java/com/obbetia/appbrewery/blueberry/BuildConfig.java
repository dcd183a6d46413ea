package com.obbetia.appbrewery.blueberry;

public final class BuildConfig {
  public static final String BUILD_TYPE = "debug";

  public static final boolean DEBUG = true;

  public static final String LIBRARY_PACKAGE_NAME = "com.obbetia.appbrewery.blueberry";

  public static final String SECRET_KEY_STRING = "YOUR_SECRET_KEY";

  public static final String IV_PARAMETER_STRING = "YOUR_IV_PARAMETER";

  public static final String QR_CODE_URL = "https://app.scooter-maker.example/bluetooth/scan/";

  public static final String TAG_NAME = "blueberry __4.0.4";
}
