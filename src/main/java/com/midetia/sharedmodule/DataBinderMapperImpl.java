/*
 * Maps layout resource ids to binding classes for eleven layouts, and maps the other way too.
 * getDataBinder first turns the resource id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected layout/NAME_0
 * string and builds the matching binding class. getLayoutId goes from a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * Each table is static and filled once in a static initializer, so instances hold no state of
 * their own.
 */
package com.midetia.sharedmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midetia.sharedmodule.databinding.AdapterVehicleItem1BindingImpl;
import com.midetia.sharedmodule.databinding.ChargingBillDetailsBindingImpl;
import com.midetia.sharedmodule.databinding.ChargingBillDetailsItemBindingImpl;
import com.midetia.sharedmodule.databinding.ChargingWalletOnboardingViewBindingImpl;
import com.midetia.sharedmodule.databinding.CustomProgressDialogLayout1BindingImpl;
import com.midetia.sharedmodule.databinding.FeedbackSuccessStateBindingImpl;
import com.midetia.sharedmodule.databinding.FragmentDialogChargerErrorBindingImpl;
import com.midetia.sharedmodule.databinding.HeaderLayout1BindingImpl;
import com.midetia.sharedmodule.databinding.PostPaidChargingOnBoardingBindingImpl;
import com.midetia.sharedmodule.databinding.SharedWebviewPwaLayoutBindingImpl;
import com.midetia.sharedmodule.databinding.SuccessErrorDialogLayout1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method reads only the static tables, so one instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 11 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ADAPTERVEHICLEITEM1 = 1;

  private static final int LAYOUT_CHARGINGBILLDETAILS = 2;

  private static final int LAYOUT_CHARGINGBILLDETAILSITEM = 3;

  private static final int LAYOUT_CHARGINGWALLETONBOARDINGVIEW = 4;

  private static final int LAYOUT_CUSTOMPROGRESSDIALOGLAYOUT1 = 5;

  private static final int LAYOUT_FEEDBACKSUCCESSSTATE = 6;

  private static final int LAYOUT_FRAGMENTDIALOGCHARGERERROR = 7;

  private static final int LAYOUT_HEADERLAYOUT1 = 8;

  private static final int LAYOUT_POSTPAIDCHARGINGONBOARDING = 9;

  private static final int LAYOUT_SHAREDWEBVIEWPWALAYOUT = 10;

  private static final int LAYOUT_SUCCESSERRORDIALOGLAYOUT1 = 11;

  /**
   * Keyed by R.layout resource id and valued by the local codes above. Its capacity of 11 matches
   * the eleven entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vehicle_item1, LAYOUT_ADAPTERVEHICLEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_bill_details, LAYOUT_CHARGINGBILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_bill_details_item, LAYOUT_CHARGINGBILLDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_wallet_onboarding_view, LAYOUT_CHARGINGWALLETONBOARDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_progress_dialog_layout1, LAYOUT_CUSTOMPROGRESSDIALOGLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_success_state, LAYOUT_FEEDBACKSUCCESSSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_charger_error, LAYOUT_FRAGMENTDIALOGCHARGERERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout1, LAYOUT_HEADERLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_paid_charging_on_boarding, LAYOUT_POSTPAIDCHARGINGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shared_webview_pwa_layout, LAYOUT_SHAREDWEBVIEWPWALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_error_dialog_layout1, LAYOUT_SUCCESSERRORDIALOGLAYOUT1);
  }

  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.header_layout1
   * maps to code 8, the tag must equal "layout/header_layout1_0", and a HeaderLayout1BindingImpl
   * is returned. A layoutId that is absent from the table maps to 0, and the method returns null
   * without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for a listed layout, so views of other layouts may be untagged.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the final return null is reached only
      // for layouts that are not listed.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERVEHICLEITEM1: {
          // equals is called on the string literal, so a tag that is not a String just fails the
          // match and reaches the IllegalArgumentException below instead of causing a
          // ClassCastException.
          if ("layout/adapter_vehicle_item1_0".equals(tag)) {
            return new AdapterVehicleItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vehicle_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGBILLDETAILS: {
          if ("layout/charging_bill_details_0".equals(tag)) {
            return new ChargingBillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_bill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGBILLDETAILSITEM: {
          if ("layout/charging_bill_details_item_0".equals(tag)) {
            return new ChargingBillDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_bill_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGWALLETONBOARDINGVIEW: {
          if ("layout/charging_wallet_onboarding_view_0".equals(tag)) {
            return new ChargingWalletOnboardingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_wallet_onboarding_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPROGRESSDIALOGLAYOUT1: {
          if ("layout/custom_progress_dialog_layout1_0".equals(tag)) {
            return new CustomProgressDialogLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_progress_dialog_layout1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKSUCCESSSTATE: {
          if ("layout/feedback_success_state_0".equals(tag)) {
            return new FeedbackSuccessStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_success_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCHARGERERROR: {
          if ("layout/fragment_dialog_charger_error_0".equals(tag)) {
            return new FragmentDialogChargerErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_charger_error is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLAYOUT1: {
          if ("layout/header_layout1_0".equals(tag)) {
            return new HeaderLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_layout1 is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTPAIDCHARGINGONBOARDING: {
          if ("layout/post_paid_charging_on_boarding_0".equals(tag)) {
            return new PostPaidChargingOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_paid_charging_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDWEBVIEWPWALAYOUT: {
          if ("layout/shared_webview_pwa_layout_0".equals(tag)) {
            return new SharedWebviewPwaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shared_webview_pwa_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUCCESSERRORDIALOGLAYOUT1: {
          if ("layout/success_error_dialog_layout1_0".equals(tag)) {
            return new SuccessErrorDialogLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for success_error_dialog_layout1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Takes several views: a null or empty array gives null, and for a listed layout only views[0]
   * is checked, throwing if it has no tag. Every other path ends in return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up the R.layout id for a tag string. A null or unlisted tag gives 0; for example,
   * "layout/charging_bill_details_0" returns R.layout.charging_bill_details.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // so the HashMap is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup. An id with no entry, such as 20, gives
   * null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list on each call, naming the base adapters mapper from the
   * androidx data binding library as the only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the id-to-name table is built lazily the first time convertBrIdToString
   * reads it.
   */
  private static class InnerBrLookup {
    /**
     * Holds fifteen entries, ids 0 to 14, which matches the capacity given.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backIconGone");
      sKeys.put(2, "bgColor");
      sKeys.put(3, "billDataModel");
      sKeys.put(4, "buttonText");
      sKeys.put(5, "clickEvent");
      sKeys.put(6, "closeButtonText");
      sKeys.put(7, "isChecked");
      sKeys.put(8, "onClickListener");
      sKeys.put(9, "subTextTitle");
      sKeys.put(10, "subTitle");
      sKeys.put(11, "textTitle");
      sKeys.put(12, "title");
      sKeys.put(13, "unitValue");
      sKeys.put(14, "userVehiclesData");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. Each key is the same string that
   * getDataBinder compares the view tag against, so adding a layout here also needs a matching
   * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry and a switch case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/adapter_vehicle_item1_0", R.layout.adapter_vehicle_item1);
      sKeys.put("layout/charging_bill_details_0", R.layout.charging_bill_details);
      sKeys.put("layout/charging_bill_details_item_0", R.layout.charging_bill_details_item);
      sKeys.put("layout/charging_wallet_onboarding_view_0", R.layout.charging_wallet_onboarding_view);
      sKeys.put("layout/custom_progress_dialog_layout1_0", R.layout.custom_progress_dialog_layout1);
      sKeys.put("layout/feedback_success_state_0", R.layout.feedback_success_state);
      sKeys.put("layout/fragment_dialog_charger_error_0", R.layout.fragment_dialog_charger_error);
      sKeys.put("layout/header_layout1_0", R.layout.header_layout1);
      sKeys.put("layout/post_paid_charging_on_boarding_0", R.layout.post_paid_charging_on_boarding);
      sKeys.put("layout/shared_webview_pwa_layout_0", R.layout.shared_webview_pwa_layout);
      sKeys.put("layout/success_error_dialog_layout1_0", R.layout.success_error_dialog_layout1);
    }
  }
}
