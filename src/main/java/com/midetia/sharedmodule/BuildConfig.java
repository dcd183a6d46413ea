package com.midetia.sharedmodule;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.midetia.sharedmodule";
  public static final String BUILD_TYPE = "release";
  public static final String MERCHANDISE_WEB_URL = "https://shop.vendor.example/collections/all-of-them?utm_source=VendorApp&utm_medium=Profile_section&utm_campaign=App_Merch";
  public static final String ACCESSORIES_WEB_URL = "https://www.vendor.example/accessories?utm_source=VendorApp&utm_medium=Profile_section&utm_campaign=App_Accessories";
  public static final String PWA_BASE_URL = "https://gridapp.vendor.example";
  public static final String PWA_VEHICLE_SERVICE_BASE_URL = "https://service.vendor.example";
  public static final String PWA_SUBSCRIPTION_BASE_URL = "https://subscriptions.vendor.example";
  public static final String PWA_RIDE_STORIES_BASE_URL = "https://ride-sense.vendor-labs.example";
}
