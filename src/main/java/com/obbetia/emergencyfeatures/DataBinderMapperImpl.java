/*
 * Maps this module's two data-bound layouts to their binding classes. A layout resource id is
 * first reduced to a local index through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag must then
 * match an expected string before a binding is built. getLayoutId runs the reverse lookup from tag
 * to resource id, and convertBrIdToString turns variable ids into names. collectDependencies
 * returns the base adapters mapper and the shared module's mapper, so other layouts can be looked
 * up there.
 */
package com.obbetia.emergencyfeatures;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.emergencyfeatures.databinding.EmergencyFeatureHeaderLayoutBindingImpl;
import com.obbetia.emergencyfeatures.databinding.EmergencyGuidelineFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_EMERGENCYFEATUREHEADERLAYOUT = 1;

  private static final int LAYOUT_EMERGENCYGUIDELINEFRAGMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emergency_feature_header_layout, LAYOUT_EMERGENCYFEATUREHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emergency_guideline_fragment, LAYOUT_EMERGENCYGUIDELINEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.emergency_guideline_fragment maps to 2, while activity_main has no
    // entry, gives 0, and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag at all fails with RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EMERGENCYFEATUREHEADERLAYOUT: {
          // The tag must equal this exact string; any other value raises IllegalArgumentException
          // naming the tag that was received.
          if ("layout/emergency_feature_header_layout_0".equals(tag)) {
            return new EmergencyFeatureHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emergency_feature_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMERGENCYGUIDELINEFRAGMENT: {
          if ("layout/emergency_guideline_fragment_0".equals(tag)) {
            return new EmergencyGuidelineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emergency_guideline_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null. Neither layout is listed for several root views, so a
    // known layout with a tag also ends at null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0. "layout/emergency_guideline_fragment_0" gives
    // R.layout.emergency_guideline_fragment, and any string not in the table also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not among this table's keys 0 to 15.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midetia.sharedmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder classes fill their tables on first use, through JVM class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backIconGone");
      sKeys.put(2, "bgColor");
      sKeys.put(3, "billDataModel");
      sKeys.put(4, "buttonText");
      sKeys.put(5, "clickEvent");
      sKeys.put(6, "closeButtonText");
      sKeys.put(7, "emergecnyFeatureListner");
      sKeys.put(8, "isChecked");
      sKeys.put(9, "onClickListener");
      sKeys.put(10, "subTextTitle");
      sKeys.put(11, "subTitle");
      sKeys.put(12, "textTitle");
      sKeys.put(13, "title");
      sKeys.put(14, "unitValue");
      sKeys.put(15, "userVehiclesData");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/emergency_feature_header_layout_0", R.layout.emergency_feature_header_layout);
      sKeys.put("layout/emergency_guideline_fragment_0", R.layout.emergency_guideline_fragment);
    }
  }
}
