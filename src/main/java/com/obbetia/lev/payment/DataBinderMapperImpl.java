/*
 * Turns Android layout resource ids and root-view tags into data binding objects for six payment
 * layouts, and names the other mappers to consult through collectDependencies(). getDataBinder()
 * first maps a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 6. It
 * then checks the root view's tag against that layout's expected string before constructing the
 * matching BindingImpl. getLayoutId() goes the other way, from tag string back to resource id, and
 * convertBrIdToString() turns a local property id back into its name. All three lookup tables are
 * filled once in static initializers.
 */
package com.obbetia.lev.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lev.payment.databinding.FragmentPaymentPendingDueBindingImpl;
import com.obbetia.lev.payment.databinding.PaymentFailureScreenBindingImpl;
import com.obbetia.lev.payment.databinding.PaymentPendingPaynowScreenBindingImpl;
import com.obbetia.lev.payment.databinding.PaymentPendingViewPagerBindingImpl;
import com.obbetia.lev.payment.databinding.PaymentStatusFragmentBindingImpl;
import com.obbetia.lev.payment.databinding.PaymentSuccessScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean a layout that is not listed here.
   */
  private static final int LAYOUT_FRAGMENTPAYMENTPENDINGDUE = 1;

  private static final int LAYOUT_PAYMENTFAILURESCREEN = 2;

  private static final int LAYOUT_PAYMENTPENDINGPAYNOWSCREEN = 3;

  private static final int LAYOUT_PAYMENTPENDINGVIEWPAGER = 4;

  private static final int LAYOUT_PAYMENTSTATUSFRAGMENT = 5;

  private static final int LAYOUT_PAYMENTSUCCESSSCREEN = 6;

  /**
   * Maps R.layout resource ids to the local numbers above; it is sized for exactly the six entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_pending_due, LAYOUT_FRAGMENTPAYMENTPENDINGDUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_failure_screen, LAYOUT_PAYMENTFAILURESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pending_paynow_screen, LAYOUT_PAYMENTPENDINGPAYNOWSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_pending_view_pager, LAYOUT_PAYMENTPENDINGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_status_fragment, LAYOUT_PAYMENTSTATUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_success_screen, LAYOUT_PAYMENTSUCCESSSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource id of payment_failure_screen yields 2 and reaches the
    // LAYOUT_PAYMENTFAILURESCREEN case. A resource id not in the table yields 0, skips the whole
    // block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every case decides by comparing it. A
      // missing tag on a known layout is raised as an error rather than treated as a mismatch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPAYMENTPENDINGDUE: {
          // Only the exact tag string is accepted. A view of a known layout that carries any other
          // tag throws IllegalArgumentException naming the tag it received, instead of returning
          // null.
          if ("layout/fragment_payment_pending_due_0".equals(tag)) {
            return new FragmentPaymentPendingDueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_pending_due is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTFAILURESCREEN: {
          if ("layout/payment_failure_screen_0".equals(tag)) {
            return new PaymentFailureScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_failure_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPENDINGPAYNOWSCREEN: {
          if ("layout/payment_pending_paynow_screen_0".equals(tag)) {
            return new PaymentPendingPaynowScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pending_paynow_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTPENDINGVIEWPAGER: {
          if ("layout/payment_pending_view_pager_0".equals(tag)) {
            return new PaymentPendingViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_pending_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSTATUSFRAGMENT: {
          if ("layout/payment_status_fragment_0".equals(tag)) {
            return new PaymentStatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_status_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTSUCCESSSCREEN: {
          if ("layout/payment_success_screen_0".equals(tag)) {
            return new PaymentSuccessScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_success_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; each known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked, and only for layouts listed here. The method
      // still returns null afterwards unless that tag is missing, in which case it throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds to multiple root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup, and an unknown tag also gives 0, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/payment_success_screen_0" returns R.layout.payment_success_screen, the same
    // id that INTERNAL_LAYOUT_ID_LOOKUP maps to LAYOUT_PAYMENTSUCCESSSCREEN.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 21, the range filled in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding two fresh mapper instances, the base adapters mapper
    // first and the shared module's mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midetia.sharedmodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Sparse array from local property id to property name, with 22 entries numbered 0 to 21 in
     * ascending name order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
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
      sKeys.put(10, "isCarousalViewIndicatorVisible");
      sKeys.put(11, "isChecked");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "payment");
      sKeys.put(14, "sessionVehicleData");
      sKeys.put(15, "subTextTitle");
      sKeys.put(16, "subTitle");
      sKeys.put(17, "textTitle");
      sKeys.put(18, "title");
      sKeys.put(19, "unitValue");
      sKeys.put(20, "userVehiclesData");
      sKeys.put(21, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its R.layout id. The six keys are the same strings getDataBinder()
     * compares tags against, so the two places must be changed together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_payment_pending_due_0", com.obbetia.lev.payment.R.layout.fragment_payment_pending_due);
      sKeys.put("layout/payment_failure_screen_0", com.obbetia.lev.payment.R.layout.payment_failure_screen);
      sKeys.put("layout/payment_pending_paynow_screen_0", com.obbetia.lev.payment.R.layout.payment_pending_paynow_screen);
      sKeys.put("layout/payment_pending_view_pager_0", com.obbetia.lev.payment.R.layout.payment_pending_view_pager);
      sKeys.put("layout/payment_status_fragment_0", com.obbetia.lev.payment.R.layout.payment_status_fragment);
      sKeys.put("layout/payment_success_screen_0", com.obbetia.lev.payment.R.layout.payment_success_screen);
    }
  }
}
