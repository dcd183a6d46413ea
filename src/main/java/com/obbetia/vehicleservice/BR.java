/*
 * Assigns a fixed int id to each bindable name used by this module's data binding, from _all at 0
 * to viewModel at 70. The 71 values run consecutively with no gaps or repeats, so no two names
 * share an id. The fields are public static final primitives, so the compiler copies each value
 * into the code that reads it, and a changed value takes effect there only after that code is
 * recompiled.
 */
package com.obbetia.vehicleservice;

public class BR {
  /**
   * Zero is reserved for _all, which data binding uses to mean every property at once rather than
   * any single name.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int backIconGone = 2;

  public static final int bgColor = 3;

  public static final int bikeType = 4;

  public static final int billDataModel = 5;

  public static final int buttonText = 6;

  public static final int categoryName = 7;

  public static final int chargerType = 8;

  public static final int clickEvent = 9;

  public static final int clickListener = 10;

  public static final int closeButtonText = 11;

  public static final int dayValue = 12;

  public static final int emailInvoiceClickEvent = 13;

  /**
   * The spelling emergecnyFeatureListner is part of the id name, so layouts and code must use it
   * exactly as written.
   */
  public static final int emergecnyFeatureListner = 14;

  public static final int hideLabel = 15;

  public static final int hours = 16;

  public static final int isCarousalViewIndicatorVisible = 17;

  public static final int isChecked = 18;

  public static final int isPermissionEnabled = 19;

  public static final int isSessionCompleted = 20;

  public static final int isUpcomingService = 21;

  public static final int isVisible = 22;

  public static final int issue = 23;

  public static final int issueModel = 24;

  public static final int jobCardDesc = 25;

  public static final int jobCardTitle = 26;

  public static final int jobEventTag = 27;

  public static final int lastServiceDone = 28;

  public static final int listPosition = 29;

  public static final int minutes = 30;

  public static final int nextOpeningTime = 31;

  public static final int odoValue = 32;

  /**
   * onClick (33) and onclick (37) are separate names with separate ids because names match
   * case-sensitively; the same holds for subTitle (61) and subtitle (62).
   */
  public static final int onClick = 33;

  public static final int onClickListener = 34;

  public static final int onClickView = 35;

  public static final int onClickViewListener = 36;

  public static final int onclick = 37;

  public static final int parentPosition = 38;

  public static final int payment = 39;

  public static final int pickupDay = 40;

  public static final int pickupMonth = 41;

  public static final int pickupTime = 42;

  public static final int position = 43;

  public static final int recentOrFavourite = 44;

  public static final int regNumber = 45;

  public static final int selectedPosition = 46;

  public static final int serviceCardResponse = 47;

  public static final int serviceCenterData = 48;

  public static final int sessionVehicleData = 49;

  public static final int showExpand = 50;

  public static final int showGridCardView = 51;

  public static final int showImageView = 52;

  public static final int showPlayButton = 53;

  public static final int showSuccessIcon = 54;

  public static final int showViewAllButton = 55;

  public static final int status = 56;

  public static final int subIssue = 57;

  public static final int subIssues = 58;

  public static final int subStatus = 59;

  public static final int subTextTitle = 60;

  public static final int subTitle = 61;

  public static final int subtitle = 62;

  public static final int textTitle = 63;

  public static final int timeValue = 64;

  public static final int timingSelectedPosition = 65;

  public static final int title = 66;

  public static final int unitValue = 67;

  public static final int userVehiclesData = 68;

  public static final int vehicleSelectionListAdapter = 69;

  public static final int viewModel = 70;
}
