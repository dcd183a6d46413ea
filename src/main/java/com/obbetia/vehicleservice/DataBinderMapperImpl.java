/*
 * Turns an inflated view plus its layout resource id into the matching data binding object for
 * this module's ten layouts. A static table first maps each R.layout id to a local number from 1
 * to 10; getDataBinder switches on that number, checks the root view's tag, and constructs the
 * binding class for that layout. getLayoutId does the reverse lookup from a tag string,
 * convertBrIdToString turns a local id into a property name, and collectDependencies names one
 * more mapper to consult. Unknown ids and tags give null or 0 rather than an error.
 */
package com.obbetia.vehicleservice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.databinding.CustomHeaderLayoutBindingImpl;
import com.obbetia.vehicleservice.databinding.FragmentSearchPlacesBindingImpl;
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceBindingImpl;
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceCityBindingImpl;
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceMapBindingImpl;
import com.obbetia.vehicleservice.databinding.FragmentVehicleServiceShimmerBindingImpl;
import com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationBindingImpl;
import com.obbetia.vehicleservice.databinding.ListItemVehicleServiceStationShimmerBindingImpl;
import com.obbetia.vehicleservice.databinding.RecentItemViewBindingImpl;
import com.obbetia.vehicleservice.databinding.VehicleServiceCenterTimingListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not in the table.
   */
  private static final int LAYOUT_CUSTOMHEADERLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTSEARCHPLACES = 2;

  private static final int LAYOUT_FRAGMENTVEHICLESERVICE = 3;

  private static final int LAYOUT_FRAGMENTVEHICLESERVICECITY = 4;

  private static final int LAYOUT_FRAGMENTVEHICLESERVICEMAP = 5;

  private static final int LAYOUT_FRAGMENTVEHICLESERVICESHIMMER = 6;

  private static final int LAYOUT_LISTITEMVEHICLESERVICESTATION = 7;

  private static final int LAYOUT_LISTITEMVEHICLESERVICESTATIONSHIMMER = 8;

  private static final int LAYOUT_RECENTITEMVIEW = 9;

  private static final int LAYOUT_VEHICLESERVICECENTERTIMINGLISTITEM = 10;

  /**
   * Capacity 10 matches the ten entries; the table is filled once when the class initializes and
   * is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Registration order does not matter here, since SparseIntArray keeps its keys sorted on its
    // own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.custom_header_layout, LAYOUT_CUSTOMHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.fragment_search_places, LAYOUT_FRAGMENTSEARCHPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.fragment_vehicle_service, LAYOUT_FRAGMENTVEHICLESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_city, LAYOUT_FRAGMENTVEHICLESERVICECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_map, LAYOUT_FRAGMENTVEHICLESERVICEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_shimmer, LAYOUT_FRAGMENTVEHICLESERVICESHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.list_item_vehicle_service_station, LAYOUT_LISTITEMVEHICLESERVICESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.list_item_vehicle_service_station_shimmer, LAYOUT_LISTITEMVEHICLESERVICESTATIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.recent_item_view, LAYOUT_RECENTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obbetia.vehicleservice.R.layout.vehicle_service_center_timing_list_item, LAYOUT_VEHICLESERVICECENTERTIMINGLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.recent_item_view yields 9, while a layout id that is not
    // registered yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips the tag check and the switch and falls through to the final return null,
    // so an unregistered layout produces null instead of an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding, so this
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag, even for the right layout, throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMHEADERLAYOUT: {
          if ("layout/custom_header_layout_0".equals(tag)) {
            return new CustomHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHPLACES: {
          if ("layout/fragment_search_places_0".equals(tag)) {
            return new FragmentSearchPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_places is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLESERVICE: {
          if ("layout/fragment_vehicle_service_0".equals(tag)) {
            return new FragmentVehicleServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLESERVICECITY: {
          if ("layout/fragment_vehicle_service_city_0".equals(tag)) {
            return new FragmentVehicleServiceCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_service_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLESERVICEMAP: {
          if ("layout/fragment_vehicle_service_map_0".equals(tag)) {
            return new FragmentVehicleServiceMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_service_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLESERVICESHIMMER: {
          if ("layout/fragment_vehicle_service_shimmer_0".equals(tag)) {
            return new FragmentVehicleServiceShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_service_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVEHICLESERVICESTATION: {
          if ("layout/list_item_vehicle_service_station_0".equals(tag)) {
            return new ListItemVehicleServiceStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vehicle_service_station is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVEHICLESERVICESTATIONSHIMMER: {
          if ("layout/list_item_vehicle_service_station_shimmer_0".equals(tag)) {
            return new ListItemVehicleServiceStationShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vehicle_service_station_shimmer is invalid. Received: " + tag);
        }
        // Traced: R.layout.recent_item_view maps to 9, the tag must equal
        // "layout/recent_item_view_0", and only then is RecentItemViewBindingImpl built; a tag
        // such as "layout/recent_item_view_1" reaches the throw below.
        case  LAYOUT_RECENTITEMVIEW: {
          if ("layout/recent_item_view_0".equals(tag)) {
            return new RecentItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recent_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VEHICLESERVICECENTERTIMINGLISTITEM: {
          if ("layout/vehicle_service_center_timing_list_item_0".equals(tag)) {
            return new VehicleServiceCenterTimingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_service_center_timing_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since the table holds only 1 to 10 and
    // every case either returns or throws.
    return null;
  }

  /**
   * Handles a layout whose root is an array of views; only the first view's tag is checked, and
   * since no layout here has a case for this form, every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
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
    // Returned for unregistered layouts and for registered ones whose first view has a tag.
    return null;
  }

  /**
   * Maps a tag such as "layout/fragment_search_places_0" back to R.layout.fragment_search_places;
   * a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a tag missing from the map is
    // turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for localId, or null when the id is not one of its 59
   * entries, 0 through 58.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on every call, holding a fresh androidx base adapters mapper,
   * which is the only other mapper this one reports.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its table is built only when sKeys is first read, so the 59 strings are
   * not created until convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 58 are filled without gaps, so the size matches the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(59);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "backIconGone");
      sKeys.put(3, "bgColor");
      sKeys.put(4, "bikeType");
      sKeys.put(5, "billDataModel");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "chargerType");
      sKeys.put(8, "clickEvent");
      sKeys.put(9, "clickListener");
      sKeys.put(10, "closeButtonText");
      sKeys.put(11, "dayValue");
      sKeys.put(12, "emailInvoiceClickEvent");
      sKeys.put(13, "emergecnyFeatureListner");
      sKeys.put(14, "hideLabel");
      sKeys.put(15, "hours");
      sKeys.put(16, "isCarousalViewIndicatorVisible");
      sKeys.put(17, "isChecked");
      sKeys.put(18, "isPermissionEnabled");
      sKeys.put(19, "isSessionCompleted");
      sKeys.put(20, "isUpcomingService");
      sKeys.put(21, "isVisible");
      sKeys.put(22, "jobCardDesc");
      sKeys.put(23, "jobCardTitle");
      sKeys.put(24, "jobEventTag");
      sKeys.put(25, "lastServiceDone");
      sKeys.put(26, "listPosition");
      sKeys.put(27, "minutes");
      sKeys.put(28, "nextOpeningTime");
      sKeys.put(29, "odoValue");
      sKeys.put(30, "onClick");
      sKeys.put(31, "onClickListener");
      sKeys.put(32, "onClickView");
      sKeys.put(33, "onClickViewListener");
      sKeys.put(34, "payment");
      sKeys.put(35, "pickupDay");
      sKeys.put(36, "pickupMonth");
      sKeys.put(37, "pickupTime");
      sKeys.put(38, "recentOrFavourite");
      sKeys.put(39, "regNumber");
      sKeys.put(40, "serviceCardResponse");
      sKeys.put(41, "serviceCenterData");
      sKeys.put(42, "sessionVehicleData");
      sKeys.put(43, "showGridCardView");
      sKeys.put(44, "showSuccessIcon");
      sKeys.put(45, "showViewAllButton");
      sKeys.put(46, "status");
      sKeys.put(47, "subStatus");
      sKeys.put(48, "subTextTitle");
      sKeys.put(49, "subTitle");
      sKeys.put(50, "subtitle");
      sKeys.put(51, "textTitle");
      sKeys.put(52, "timeValue");
      sKeys.put(53, "timingSelectedPosition");
      sKeys.put(54, "title");
      sKeys.put(55, "unitValue");
      sKeys.put(56, "userVehiclesData");
      sKeys.put(57, "vehicleSelectionListAdapter");
      sKeys.put(58, "viewModel");
    }
  }

  /**
   * Same lazy holder pattern as InnerBrLookup, built the first time getLayoutId receives a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key is the exact tag string that getDataBinder compares against for the same layout,
      // so the two tables must change together.
      sKeys.put("layout/custom_header_layout_0", com.obbetia.vehicleservice.R.layout.custom_header_layout);
      sKeys.put("layout/fragment_search_places_0", com.obbetia.vehicleservice.R.layout.fragment_search_places);
      sKeys.put("layout/fragment_vehicle_service_0", com.obbetia.vehicleservice.R.layout.fragment_vehicle_service);
      sKeys.put("layout/fragment_vehicle_service_city_0", com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_city);
      sKeys.put("layout/fragment_vehicle_service_map_0", com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_map);
      sKeys.put("layout/fragment_vehicle_service_shimmer_0", com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_shimmer);
      sKeys.put("layout/list_item_vehicle_service_station_0", com.obbetia.vehicleservice.R.layout.list_item_vehicle_service_station);
      sKeys.put("layout/list_item_vehicle_service_station_shimmer_0", com.obbetia.vehicleservice.R.layout.list_item_vehicle_service_station_shimmer);
      sKeys.put("layout/recent_item_view_0", com.obbetia.vehicleservice.R.layout.recent_item_view);
      sKeys.put("layout/vehicle_service_center_timing_list_item_0", com.obbetia.vehicleservice.R.layout.vehicle_service_center_timing_list_item);
    }
  }
}
