/*
 * Holds one int id per bindable property name used by the data binding layouts and observable
 * models of this module. The ids run from 0 through 70 with no gaps, in ASCII order of the names,
 * so uppercase sorts before lowercase. They are compile-time constants that get inlined into
 * callers, so renumbering means rebuilding everything that reads them.
 */
package com.obbetia.haveanissue;

public class BR {
  /**
   * Id 0 is the data binding library's catch-all: notifying a change with it tells bindings to
   * refresh every property rather than a single one.
   */
  public static final int _all = 0;

  /**
   * Each id sits one above the previous name in sort order, so adding a property in the middle
   * shifts every later value by one.
   */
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

  public static final int onClick = 33;

  public static final int onClickListener = 34;

  public static final int onClickView = 35;

  public static final int onClickViewListener = 36;

  /**
   * This name differs from onClick at 33 only by case, and ids are matched by exact name, so each
   * spelling is a separate property.
   */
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

  /**
   * This is distinct from subTitle at 61 for the same case-sensitive reason, so a change notified
   * on one id does not name the other.
   */
  public static final int subtitle = 62;

  public static final int textTitle = 63;

  public static final int timeValue = 64;

  public static final int timingSelectedPosition = 65;

  public static final int title = 66;

  public static final int unitValue = 67;

  public static final int userVehiclesData = 68;

  public static final int vehicleSelectionListAdapter = 69;

  /**
   * This is the highest id, 70, so the class holds 71 constants.
   */
  public static final int viewModel = 70;
}
