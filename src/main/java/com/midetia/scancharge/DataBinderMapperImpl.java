/*
 * Maps this module's layouts to their binding classes for the data binding library. A layout
 * resource id is first turned into a local constant from 1 to 14 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching BindingImpl. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies lists the mappers of other modules that are consulted alongside this one.
 */
package com.midetia.scancharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.databinding.ChargingConnectionInfoFragmentBindingImpl;
import com.midetia.scancharge.databinding.EndChargingFragmentBindingImpl;
import com.midetia.scancharge.databinding.FragmentChargingErrorScreenBindingImpl;
import com.midetia.scancharge.databinding.FragmentChargingSessionFeedBackBindingImpl;
import com.midetia.scancharge.databinding.FragmentOnChargingLoadingViewBindingImpl;
import com.midetia.scancharge.databinding.FragmentPaymentPendingDueLoadingViewBindingImpl;
import com.midetia.scancharge.databinding.FragmentProgressBindingImpl;
import com.midetia.scancharge.databinding.OnChargingFragmentBindingImpl;
import com.midetia.scancharge.databinding.ScanFragmentCameraxBindingImpl;
import com.midetia.scancharge.databinding.StartChargingFragmentBindingImpl;
import com.midetia.scancharge.databinding.StartChargingFragmentExpnBindingImpl;
import com.midetia.scancharge.databinding.StopChargingFragmentBindingImpl;
import com.midetia.scancharge.databinding.VehicleConnectSocketFragmentBindingImpl;
import com.midetia.scancharge.databinding.VehicleSelectionFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key; 0
   * therefore means the layout does not belong to this module.
   */
  private static final int LAYOUT_CHARGINGCONNECTIONINFOFRAGMENT = 1;

  private static final int LAYOUT_ENDCHARGINGFRAGMENT = 2;

  private static final int LAYOUT_FRAGMENTCHARGINGERRORSCREEN = 3;

  private static final int LAYOUT_FRAGMENTCHARGINGSESSIONFEEDBACK = 4;

  private static final int LAYOUT_FRAGMENTONCHARGINGLOADINGVIEW = 5;

  private static final int LAYOUT_FRAGMENTPAYMENTPENDINGDUELOADINGVIEW = 6;

  private static final int LAYOUT_FRAGMENTPROGRESS = 7;

  private static final int LAYOUT_ONCHARGINGFRAGMENT = 8;

  private static final int LAYOUT_SCANFRAGMENTCAMERAX = 9;

  private static final int LAYOUT_STARTCHARGINGFRAGMENT = 10;

  private static final int LAYOUT_STARTCHARGINGFRAGMENTEXPN = 11;

  private static final int LAYOUT_STOPCHARGINGFRAGMENT = 12;

  private static final int LAYOUT_VEHICLECONNECTSOCKETFRAGMENT = 13;

  private static final int LAYOUT_VEHICLESELECTIONFRAGMENT = 14;

  /**
   * Keyed by R.layout resource id with the LAYOUT_ constants as values, and sized for the 14
   * layouts filled in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs three matching edits: an entry here, a case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup. Without the case, getDataBinder falls through to null for that
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charging_connection_info_fragment, LAYOUT_CHARGINGCONNECTIONINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.end_charging_fragment, LAYOUT_ENDCHARGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_error_screen, LAYOUT_FRAGMENTCHARGINGERRORSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_session_feed_back, LAYOUT_FRAGMENTCHARGINGSESSIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_charging_loading_view, LAYOUT_FRAGMENTONCHARGINGLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_pending_due_loading_view, LAYOUT_FRAGMENTPAYMENTPENDINGDUELOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_progress, LAYOUT_FRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_charging_fragment, LAYOUT_ONCHARGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_fragment_camerax, LAYOUT_SCANFRAGMENTCAMERAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_charging_fragment, LAYOUT_STARTCHARGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_charging_fragment_expn, LAYOUT_STARTCHARGINGFRAGMENTEXPN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stop_charging_fragment, LAYOUT_STOPCHARGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_connect_socket_fragment, LAYOUT_VEHICLECONNECTSOCKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_selection_fragment, LAYOUT_VEHICLESELECTIONFRAGMENT);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of this
   * module's layouts, so a null result means this mapper does not own the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_progress gives 7; a layout id from another module gives the
    // default 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before any binding is built because it tells which layout file the
      // inflated root actually came from.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws instead of returning null, so the caller
        // gets an exception rather than a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. equals is called on the literal, so a tag that
      // is not a String fails the match and ends in the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_CHARGINGCONNECTIONINFOFRAGMENT: {
          // Example: the root tag "layout/charging_connection_info_fragment_0" builds
          // ChargingConnectionInfoFragmentBindingImpl, while the same name with another suffix
          // such as "_1" is rejected below.
          if ("layout/charging_connection_info_fragment_0".equals(tag)) {
            return new ChargingConnectionInfoFragmentBindingImpl(component, view);
          }
          // The message carries the received tag, so the mismatched layout can be identified from
          // the exception alone.
          throw new IllegalArgumentException("The tag for charging_connection_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDCHARGINGFRAGMENT: {
          if ("layout/end_charging_fragment_0".equals(tag)) {
            return new EndChargingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for end_charging_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGERRORSCREEN: {
          if ("layout/fragment_charging_error_screen_0".equals(tag)) {
            return new FragmentChargingErrorScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_error_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGSESSIONFEEDBACK: {
          if ("layout/fragment_charging_session_feed_back_0".equals(tag)) {
            return new FragmentChargingSessionFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_session_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONCHARGINGLOADINGVIEW: {
          if ("layout/fragment_on_charging_loading_view_0".equals(tag)) {
            return new FragmentOnChargingLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_charging_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTPENDINGDUELOADINGVIEW: {
          if ("layout/fragment_payment_pending_due_loading_view_0".equals(tag)) {
            return new FragmentPaymentPendingDueLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_pending_due_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESS: {
          if ("layout/fragment_progress_0".equals(tag)) {
            return new FragmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ONCHARGINGFRAGMENT: {
          if ("layout/on_charging_fragment_0".equals(tag)) {
            return new OnChargingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_charging_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCANFRAGMENTCAMERAX: {
          if ("layout/scan_fragment_camerax_0".equals(tag)) {
            return new ScanFragmentCameraxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scan_fragment_camerax is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTCHARGINGFRAGMENT: {
          if ("layout/start_charging_fragment_0".equals(tag)) {
            return new StartChargingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_charging_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTCHARGINGFRAGMENTEXPN: {
          if ("layout/start_charging_fragment_expn_0".equals(tag)) {
            return new StartChargingFragmentExpnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start_charging_fragment_expn is invalid. Received: " + tag);
        }
        case  LAYOUT_STOPCHARGINGFRAGMENT: {
          if ("layout/stop_charging_fragment_0".equals(tag)) {
            return new StopChargingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stop_charging_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLECONNECTSOCKETFRAGMENT: {
          if ("layout/vehicle_connect_socket_fragment_0".equals(tag)) {
            return new VehicleConnectSocketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_connect_socket_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLESELECTIONFRAGMENT: {
          if ("layout/vehicle_selection_fragment_0".equals(tag)) {
            return new VehicleSelectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_selection_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and also for any known id whose local constant has no case
    // in the switch.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array, requires a tag on the first
   * view when the layout is known, and otherwise returns null in every case because no layout here
   * has a multi-root case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id lookup as the single-view method, with 0 meaning the layout is not
    // known here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, with 0 meaning unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_progress_0" gives R.layout.fragment_progress, while
    // "layout/fragment_progress" without the suffix finds no key and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, since unboxing null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name for a local id. Ids 0–27 have names; SparseArray.get returns null
   * for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding fresh instances of four other modules' mappers, always in
   * the same fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obbetia.emergencyfeatures.DataBinderMapperImpl());
    result.add(new com.obbetia.lev.payment.DataBinderMapperImpl());
    result.add(new com.midetia.sharedmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its map is built only when getLayoutId first touches it, under the JVM's class
   * initialization rules, and not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/charging_connection_info_fragment_0", R.layout.charging_connection_info_fragment);
      sKeys.put("layout/end_charging_fragment_0", R.layout.end_charging_fragment);
      sKeys.put("layout/fragment_charging_error_screen_0", R.layout.fragment_charging_error_screen);
      sKeys.put("layout/fragment_charging_session_feed_back_0", R.layout.fragment_charging_session_feed_back);
      sKeys.put("layout/fragment_on_charging_loading_view_0", R.layout.fragment_on_charging_loading_view);
      sKeys.put("layout/fragment_payment_pending_due_loading_view_0", R.layout.fragment_payment_pending_due_loading_view);
      sKeys.put("layout/fragment_progress_0", R.layout.fragment_progress);
      sKeys.put("layout/on_charging_fragment_0", R.layout.on_charging_fragment);
      sKeys.put("layout/scan_fragment_camerax_0", R.layout.scan_fragment_camerax);
      sKeys.put("layout/start_charging_fragment_0", R.layout.start_charging_fragment);
      sKeys.put("layout/start_charging_fragment_expn_0", R.layout.start_charging_fragment_expn);
      sKeys.put("layout/stop_charging_fragment_0", R.layout.stop_charging_fragment);
      sKeys.put("layout/vehicle_connect_socket_fragment_0", R.layout.vehicle_connect_socket_fragment);
      sKeys.put("layout/vehicle_selection_fragment_0", R.layout.vehicle_selection_fragment);
    }
  }

  /**
   * Also a lazy holder, initialized on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Holds 28 entries, ids 0–27, in ascending name order. This numbering is separate from the
     * constants in this package's BR class; for example, 1 is backIconGone here but address in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // 0 maps to _all, the same name BR gives to id 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "backIconGone");
      sKeys.put(2, "bgColor");
      sKeys.put(3, "billDataModel");
      sKeys.put(4, "buttonText");
      sKeys.put(5, "chargerType");
      sKeys.put(6, "clickEvent");
      sKeys.put(7, "clickListener");
      sKeys.put(8, "closeButtonText");
      sKeys.put(9, "emailInvoiceClickEvent");
      sKeys.put(10, "emergecnyFeatureListner");
      sKeys.put(11, "hours");
      sKeys.put(12, "isCarousalViewIndicatorVisible");
      sKeys.put(13, "isChecked");
      sKeys.put(14, "isPermissionEnabled");
      sKeys.put(15, "isSessionCompleted");
      sKeys.put(16, "minutes");
      sKeys.put(17, "onClickListener");
      sKeys.put(18, "payment");
      sKeys.put(19, "sessionVehicleData");
      sKeys.put(20, "subTextTitle");
      sKeys.put(21, "subTitle");
      sKeys.put(22, "textTitle");
      sKeys.put(23, "title");
      sKeys.put(24, "unitValue");
      sKeys.put(25, "userVehiclesData");
      sKeys.put(26, "vehicleSelectionListAdapter");
      sKeys.put(27, "viewModel");
    }
  }
}
