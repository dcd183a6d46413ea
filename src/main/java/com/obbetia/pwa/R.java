package com.obbetia.pwa;

public final class R {
  private R() {
  }

  public static final class string {
    public static int download_started = 2131952014;

    public static int please_check_your_internet_connection = 2131952584;

    private string() {
    }
  }
}
