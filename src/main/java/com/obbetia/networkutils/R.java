package com.obbetia.networkutils;

public final class R {
  private R() {
  }

  public static final class string {
    public static int no_internet_connection = 2131952469;

    public static int something_went_wrong = 2131952725;

    private string() {
    }
  }
}
