package com.obbetia.subscription;

/** @noinspection ALL*/
public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static int active = 2131951659;

    public static int buy = 2131951779;

    public static int expired = 2131952067;

    public static int expired_on_subscription = 2131952069;

    public static int expiring_soon = 2131952070;

    public static int inactive = 2131952160;

    public static int renew = 2131952623;

    public static int subs_detail = 2131952737;

    public static int subs_free_for_lifetime = 2131952738;

    public static int subs_future_offer_text = 2131952739;

    public static int subs_lifetime_free_desc = 2131952740;

    public static int subscription = 2131952741;

    public static int subscription_title = 2131952742;

    public static int upgrade = 2131952835;

    public static int valid_till_subscription = 2131952841;

    public static int view_benefits = 2131952871;
  }
}
