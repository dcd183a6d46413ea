package com.zalnelia.bluconnect;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "com.zalnelia.bluconnect";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "bluarmor";

  public static final String VERSION_NAME = "0.0.17";}
