/*
 * Turns an inflated view plus its layout resource id into the generated binding object for one of
 * nine layouts of this module, and answers the reverse lookups the data binding runtime asks for.
 * getDataBinder first maps the resource id to a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before picking the binding
 * class. getLayoutId and convertBrIdToString read two lazily built tables held in nested holder
 * classes. collectDependencies adds the androidx base adapters mapper alongside this one.
 */
package com.obbetia.haveanissue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.haveanissue.databinding.ActivityIssueSublistBindingImpl;
import com.obbetia.haveanissue.databinding.FragmentSubissuesBindingImpl;
import com.obbetia.haveanissue.databinding.IssueSublistItemBindingImpl;
import com.obbetia.haveanissue.databinding.IssuesListitemBindingImpl;
import com.obbetia.haveanissue.databinding.MyIssueNotListedPopupBindingImpl;
import com.obbetia.haveanissue.databinding.SelfServFeedbackThumbsDownPopupBindingImpl;
import com.obbetia.haveanissue.databinding.SelfServVideoViewPopupBindingImpl;
import com.obbetia.haveanissue.databinding.SubIssuesListItemBindingImpl;
import com.obbetia.haveanissue.databinding.SublistMainchilditemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYISSUESUBLIST = 1;

  private static final int LAYOUT_FRAGMENTSUBISSUES = 2;

  private static final int LAYOUT_ISSUESUBLISTITEM = 3;

  private static final int LAYOUT_ISSUESLISTITEM = 4;

  private static final int LAYOUT_MYISSUENOTLISTEDPOPUP = 5;

  private static final int LAYOUT_SELFSERVFEEDBACKTHUMBSDOWNPOPUP = 6;

  private static final int LAYOUT_SELFSERVVIDEOVIEWPOPUP = 7;

  private static final int LAYOUT_SUBISSUESLISTITEM = 8;

  private static final int LAYOUT_SUBLISTMAINCHILDITEM = 9;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above; it is sized for
   * exactly the nine entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_issue_sublist, LAYOUT_ACTIVITYISSUESUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subissues, LAYOUT_FRAGMENTSUBISSUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issue_sublist_item, LAYOUT_ISSUESUBLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.issues_listitem, LAYOUT_ISSUESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_issue_not_listed_popup, LAYOUT_MYISSUENOTLISTEDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_serv_feedback_thumbs_down_popup, LAYOUT_SELFSERVFEEDBACKTHUMBSDOWNPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.self_serv_video_view_popup, LAYOUT_SELFSERVVIDEOVIEWPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_issues_list_item, LAYOUT_SUBISSUESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sublist_mainchilditem, LAYOUT_SUBLISTMAINCHILDITEM);
  }

  /**
   * Returns null for a resource id not in the lookup, and for a known id requires the tag written
   * into the layout's root view. Example: R.layout.issues_listitem maps to 4, and a tag of
   * layout/issues_listitem_0 yields IssuesListitemBindingImpl. Any other non-null tag throws
   * IllegalArgumentException, and a null tag throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYISSUESUBLIST: {
          // Each case accepts only the _0 tag string of its own layout, which ties the view to the
          // exact layout the internal number was looked up from.
          if ("layout/activity_issue_sublist_0".equals(tag)) {
            return new ActivityIssueSublistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_issue_sublist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBISSUES: {
          if ("layout/fragment_subissues_0".equals(tag)) {
            return new FragmentSubissuesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subissues is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESUBLISTITEM: {
          if ("layout/issue_sublist_item_0".equals(tag)) {
            return new IssueSublistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issue_sublist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ISSUESLISTITEM: {
          if ("layout/issues_listitem_0".equals(tag)) {
            return new IssuesListitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for issues_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MYISSUENOTLISTEDPOPUP: {
          if ("layout/my_issue_not_listed_popup_0".equals(tag)) {
            return new MyIssueNotListedPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_issue_not_listed_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFSERVFEEDBACKTHUMBSDOWNPOPUP: {
          if ("layout/self_serv_feedback_thumbs_down_popup_0".equals(tag)) {
            return new SelfServFeedbackThumbsDownPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for self_serv_feedback_thumbs_down_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SELFSERVVIDEOVIEWPOPUP: {
          if ("layout/self_serv_video_view_popup_0".equals(tag)) {
            return new SelfServVideoViewPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for self_serv_video_view_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBISSUESLISTITEM: {
          if ("layout/sub_issues_list_item_0".equals(tag)) {
            return new SubIssuesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_issues_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBLISTMAINCHILDITEM: {
          if ("layout/sublist_mainchilditem_0".equals(tag)) {
            return new SublistMainchilditemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sublist_mainchilditem is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The multi-view overload returns null for a null or empty array and otherwise reads only the
   * first view's tag. Its switch has no cases, so a registered layout still ends in null once the
   * tag is non-null.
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
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of the tag check above: a tag such as layout/fragment_subissues_0 gives
   * R.layout.fragment_subissues, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from unboxing a null Integer into a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 28, so callers see null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh single-element list on each call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its table is filled by the static block the first time sKeys is read, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Twenty-nine names keyed by consecutive ids 0 through 28, listed in ASCII name order starting
     * with _all at 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backIconGone");
      sKeys.put(2, "bgColor");
      sKeys.put(3, "billDataModel");
      sKeys.put(4, "buttonText");
      sKeys.put(5, "categoryName");
      sKeys.put(6, "clickEvent");
      sKeys.put(7, "closeButtonText");
      sKeys.put(8, "isChecked");
      sKeys.put(9, "issue");
      sKeys.put(10, "issueModel");
      sKeys.put(11, "onClick");
      sKeys.put(12, "onClickListener");
      sKeys.put(13, "onclick");
      sKeys.put(14, "parentPosition");
      sKeys.put(15, "position");
      sKeys.put(16, "selectedPosition");
      sKeys.put(17, "showExpand");
      sKeys.put(18, "showImageView");
      sKeys.put(19, "showPlayButton");
      sKeys.put(20, "subIssue");
      sKeys.put(21, "subIssues");
      sKeys.put(22, "subTextTitle");
      sKeys.put(23, "subTitle");
      sKeys.put(24, "textTitle");
      sKeys.put(25, "title");
      sKeys.put(26, "unitValue");
      sKeys.put(27, "userVehiclesData");
      sKeys.put(28, "viewModel");
    }
  }

  /**
   * Filled on first access like InnerBrLookup; each key is the root tag string that getDataBinder
   * checks, mapped back to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the nine tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_issue_sublist_0", R.layout.activity_issue_sublist);
      sKeys.put("layout/fragment_subissues_0", R.layout.fragment_subissues);
      sKeys.put("layout/issue_sublist_item_0", R.layout.issue_sublist_item);
      sKeys.put("layout/issues_listitem_0", R.layout.issues_listitem);
      sKeys.put("layout/my_issue_not_listed_popup_0", R.layout.my_issue_not_listed_popup);
      sKeys.put("layout/self_serv_feedback_thumbs_down_popup_0", R.layout.self_serv_feedback_thumbs_down_popup);
      sKeys.put("layout/self_serv_video_view_popup_0", R.layout.self_serv_video_view_popup);
      sKeys.put("layout/sub_issues_list_item_0", R.layout.sub_issues_list_item);
      sKeys.put("layout/sublist_mainchilditem_0", R.layout.sublist_mainchilditem);
    }
  }
}
