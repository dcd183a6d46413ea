/*
 * Binds a vehicle-service screen's views to a set of variables and routes their clicks to one
 * OnClick handler. Construction fills a 49-slot array of views, clears tags on the bound views,
 * creates seven click listeners and marks everything for a first full pass. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock, adds branch bits for values that depend on isUpcomingService
 * and jobEventTag, and updates only the views whose masks meet the bits. Two included bindings,
 * header and shimmer, receive invalidation, pending checks, the lifecycle owner and each binding
 * pass from this one.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.BR;

/**
 * Implements the callback listener interface so each click listener built in the constructor can
 * report back here with its source id. The view references live in the superclass; this class adds
 * one unnamed view, the click listeners and the dirty-flag word.
 */
public class FragmentVehicleServiceBindingImpl extends FragmentVehicleServiceBinding implements com.obbetia.vehicleservice.generated.callback.OnClickListener.Listener {

    /**
     * For each host slot, gives the included layout's name, the slot its binding fills and its
     * layout resource.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are located by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 49 must match the slot count passed to mapBindings in the public constructor, so slots
        // run from 0 to 48.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // Slot 0, the root layout, includes the header layout, and its binding lands in slot 24.
        sIncludes.setIncludes(0, 
            new String[] {"custom_header_layout"},
            new int[] {24},
            new int[] {com.obbetia.vehicleservice.R.layout.custom_header_layout});
        // Slot 1, the shimmer container, includes the shimmer layout, and its binding lands in
        // slot 25.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_vehicle_service_shimmer"},
            new int[] {25},
            new int[] {com.obbetia.vehicleservice.R.layout.fragment_vehicle_service_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Slot 23 comes from the headerLayout id and is wrapped with
        // BottomSheetVehicleServiceHeaderLocationBinding.bind in the private constructor.
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.headerLayout, 23);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceCenterDetailsLayout, 26);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.latePickupInfoLayout, 27);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.latePickupInfoIcon, 28);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.latePickupTextView, 29);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.scooterDetailsLayout, 30);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.scooterOdoTextView, 31);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.ivMissedServiceIcon, 32);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.ivServiceIcon, 33);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceFirstDivider, 34);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceStatusIcon, 35);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceAddressIcon, 36);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceSecondDivider, 37);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceHistoryCardView, 38);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceHistoryTextview, 39);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceHistoryImageView, 40);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceHistoryRightImageView, 41);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.vehicleServiceLocationView, 42);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.vehicleServiceLocationBottomSheetView, 43);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceLocationNoNearByCenterTextView, 44);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.vehicleServiceNestedScrollView, 45);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceCentersRecyclerView, 46);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.viewAllTextView, 47);
        sViewsWithIds.put(com.obbetia.vehicleservice.R.id.serviceStationViewAllImageView, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener is created once in the constructor with a fixed source id and is attached only
     * on a full invalidate. The id, not the field, decides which event a click sends.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view tree and fills 49 slots, using sIncludes for included
     * layouts and sViewsWithIds for views matched by id. The filled array then goes to the private
     * constructor.
     */
    public FragmentVehicleServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which are the two included bindings
        // handled in onFieldChange as ids 0 and 1. Each following argument casts one slot to the
        // type the superclass constructor expects at that position, so reordering them would
        // attach views to the wrong fields. Slot 23 is optional: if that view is absent, the
        // header location binding is null.
        super(bindingComponent, root, 2
            , (com.obbetia.vehicleservice.databinding.CustomHeaderLayoutBinding) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (bindings[23] != null) ? com.obbetia.vehicleservice.databinding.BottomSheetVehicleServiceHeaderLocationBinding.bind((android.view.View) bindings[23]) : null
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (android.widget.ImageView) bindings[35]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.obbetia.vehicleservice.databinding.FragmentVehicleServiceShimmerBinding) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[42]
            , (androidx.core.widget.NestedScrollView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.TextView) bindings[47]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            );
        // Marks the header binding as contained in this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.customHeaderLayout);
        // Clears the tag on each bound view once mapping is done. The views reached through
        // sViewsWithIds are left as they are.
        this.eventNameText.setTag(null);
        this.ivMissedServiceRightIcon.setTag(null);
        this.jobCardDescText.setTag(null);
        this.jobCardTextView.setTag(null);
        this.lastTextview.setTag(null);
        // The LinearLayout in slot 21 has no field in the superclass, so this class keeps its own
        // reference.
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.normalSubStatusGroup.setTag(null);
        this.scooterOdoValueTextView.setTag(null);
        this.scooterRegNumberTextView.setTag(null);
        this.scooterServiceCardView.setTag(null);
        this.scooterTypeTextView.setTag(null);
        this.serviceAddressText.setTag(null);
        this.serviceHistoryButtonsLayout.setTag(null);
        this.serviceSlotStartDay.setTag(null);
        this.serviceSlotStartMonth.setTag(null);
        this.shimmerLayout.setTag(null);
        // Links the shimmer binding in the same way as the header binding.
        setContainedBinding(this.shimmerLayoutVehicleService);
        this.upcomingDescText.setTag(null);
        this.upcomingSubStatusGroup.setTag(null);
        this.vehicleServiceLayout.setTag(null);
        this.viewAllCardView.setTag(null);
        this.viewServiceDetailsButton.setTag(null);
        this.viewServiceDirectionButton.setTag(null);
        this.viewServiceRescheduleButton.setTag(null);
        // Stores this binding on the root view so it can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback15 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 6);
        // The second argument is the source id that _internalCallbackOnClick switches on. The view
        // each id belongs to is fixed by where executeBindings attaches the listener.
        mCallback11 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 7);
        mCallback12 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 1);
        // Replaces the field's all-ones start value with the single invalidate-all bit and
        // schedules the first pass. This call must come after the listeners are created, because
        // that pass attaches them.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit (0x40000). Every view-update mask in executeBindings
     * contains this bit, so the next pass refreshes every view and reattaches the listeners. Both
     * included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any setter bits already pending are
                // dropped. That loses nothing, because this bit covers every view they would
                // touch.
                mDirtyFlags = 0x40000L;
        }
        customHeaderLayout.invalidateAll();
        shimmerLayoutVehicleService.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding still
     * has work pending. The bit check uses the same lock as the setters.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customHeaderLayout.hasPendingBindings()) {
            return true;
        }
        if (shimmerLayoutVehicleService.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR ids. It dispatches to the typed setter and returns false only for
     * an id this layout does not declare. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isUpcomingService == variableId) {
            // setIsUpcomingService takes a primitive, so a null passed here fails on unboxing.
            setIsUpcomingService((java.lang.Boolean) variable);
        }
        else if (BR.showSuccessIcon == variableId) {
            setShowSuccessIcon((java.lang.Boolean) variable);
        }
        else if (BR.serviceCardResponse == variableId) {
            setServiceCardResponse((com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse) variable);
        }
        else if (BR.address == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (BR.jobCardTitle == variableId) {
            setJobCardTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((com.obbetia.vehicleservice.utils.OnClick) variable);
        }
        else if (BR.pickupDay == variableId) {
            setPickupDay((java.lang.String) variable);
        }
        else if (BR.lastServiceDone == variableId) {
            setLastServiceDone((java.lang.String) variable);
        }
        else if (BR.pickupTime == variableId) {
            setPickupTime((java.lang.String) variable);
        }
        else if (BR.showViewAllButton == variableId) {
            setShowViewAllButton((java.lang.Boolean) variable);
        }
        else if (BR.bikeType == variableId) {
            setBikeType((java.lang.String) variable);
        }
        else if (BR.pickupMonth == variableId) {
            setPickupMonth((java.lang.String) variable);
        }
        else if (BR.jobEventTag == variableId) {
            setJobEventTag((java.lang.String) variable);
        }
        else if (BR.jobCardDesc == variableId) {
            setJobCardDesc((java.lang.String) variable);
        }
        else if (BR.odoValue == variableId) {
            setOdoValue((java.lang.String) variable);
        }
        else if (BR.regNumber == variableId) {
            setRegNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each typed setter follows the same steps: store the value, set its own bit under the lock,
     * notify property observers, then request a rebind. The bit is set before the request so the
     * scheduled pass sees it. Example: setOdoValue sets 0x10000, and the next pass updates only
     * views whose masks include that bit, such as the odometer text under 0x50000.
     */
    @Override
    public void setIsUpcomingService(boolean IsUpcomingService) {
        this.mIsUpcomingService = IsUpcomingService;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isUpcomingService);
        super.requestRebind();
    }
    @Override
    public void setShowSuccessIcon(@Nullable Boolean ShowSuccessIcon) {
        this.mShowSuccessIcon = ShowSuccessIcon;
    }
    /**
     * Bit 0x10 is read only by the 0x40010 block, which sets the visibility of the details and
     * reschedule buttons from this response.
     */
    @Override
    public void setServiceCardResponse(@Nullable com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse ServiceCardResponse) {
        this.mServiceCardResponse = ServiceCardResponse;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.serviceCardResponse);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public void setJobCardTitle(@Nullable String JobCardTitle) {
        this.mJobCardTitle = JobCardTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.jobCardTitle);
        super.requestRebind();
    }
    /**
     * Clicks read mOnClick directly, so a new handler takes effect for clicks at once. The rebind
     * under bit 0x80 is what passes it on to the header binding.
     */
    @Override
    public void setOnClick(@Nullable com.obbetia.vehicleservice.utils.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setPickupDay(@Nullable String PickupDay) {
        this.mPickupDay = PickupDay;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pickupDay);
        super.requestRebind();
    }
    @Override
    public void setLastServiceDone(@Nullable String LastServiceDone) {
        this.mLastServiceDone = LastServiceDone;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.lastServiceDone);
        super.requestRebind();
    }
    @Override
    public void setPickupTime(@Nullable String PickupTime) {
        this.mPickupTime = PickupTime;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.pickupTime);
        super.requestRebind();
    }
    /**
     * The Boolean may be null. executeBindings converts it with safeUnbox, which yields false for
     * null.
     */
    @Override
    public void setShowViewAllButton(@Nullable Boolean ShowViewAllButton) {
        this.mShowViewAllButton = ShowViewAllButton;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showViewAllButton);
        super.requestRebind();
    }
    @Override
    public void setBikeType(@Nullable String BikeType) {
        this.mBikeType = BikeType;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.bikeType);
        super.requestRebind();
    }
    @Override
    public void setPickupMonth(@Nullable String PickupMonth) {
        this.mPickupMonth = PickupMonth;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.pickupMonth);
        super.requestRebind();
    }
    @Override
    public void setJobEventTag(@Nullable String JobEventTag) {
        this.mJobEventTag = JobEventTag;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.jobEventTag);
        super.requestRebind();
    }
    @Override
    public void setJobCardDesc(@Nullable String JobCardDesc) {
        this.mJobCardDesc = JobCardDesc;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.jobCardDesc);
        super.requestRebind();
    }
    @Override
    public void setOdoValue(@Nullable String OdoValue) {
        this.mOdoValue = OdoValue;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.odoValue);
        super.requestRebind();
    }
    @Override
    public void setRegNumber(@Nullable String RegNumber) {
        this.mRegNumber = RegNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.regNumber);
        super.requestRebind();
    }

    /**
     * Passes the owner to both included bindings too, so all three observe under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customHeaderLayout.setLifecycleOwner(lifecycleOwner);
        shimmerLayoutVehicleService.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles changes in observed local fields: id 0 is the shimmer binding and id 1 is the header
     * binding, matching the count of 2 given to the superclass. Any other id is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerLayoutVehicleService((com.obbetia.vehicleservice.databinding.FragmentVehicleServiceShimmerBinding) object, fieldId);
            case 1 :
                return onChangeCustomHeaderLayout((com.obbetia.vehicleservice.databinding.CustomHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. A change to a single
     * property of the child is not handled here.
     */
    private boolean onChangeShimmerLayoutVehicleService(com.obbetia.vehicleservice.databinding.FragmentVehicleServiceShimmerBinding ShimmerLayoutVehicleService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the shimmer handler, but it sets bit 0x2 for the header binding.
     */
    private boolean onChangeCustomHeaderLayout(com.obbetia.vehicleservice.databinding.CustomHeaderLayoutBinding CustomHeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits under the lock, copies every
     * variable into a local, and computes derived values only when a bit they depend on is set. It
     * then writes each view whose mask meets the snapshot and finally runs both included bindings.
     * Because the bits are cleared at the start, a setter called during the pass marks work for
     * the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so all values derived in this pass come from the same inputs.
        boolean isUpcomingService = mIsUpcomingService;
        com.midetia.coronalite.dataModels.responseModels.ServiceCardResponse serviceCardResponse = mServiceCardResponse;
        java.lang.String address = mAddress;
        java.lang.String jobCardTitle = mJobCardTitle;
        com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;
        java.lang.String pickupDay = mPickupDay;
        java.lang.String lastServiceDone = mLastServiceDone;
        java.lang.String pickupTime = mPickupTime;
        java.lang.Boolean showViewAllButton = mShowViewAllButton;
        java.lang.String bikeType = mBikeType;
        java.lang.String pickupMonth = mPickupMonth;
        java.lang.String jobEventTag = mJobEventTag;
        java.lang.String jobCardDesc = mJobCardDesc;
        java.lang.String odoValue = mOdoValue;
        java.lang.String regNumber = mRegNumber;
        // Derived values start as false or null. Each one is written to a view only under a mask
        // that also guarantees it was computed, so these defaults never reach a view on their own.
        boolean showViewAllButtonBoolean = false;
        boolean notNullJobCardTitle = false;
        boolean notEmptyJobEventTag = false;
        boolean showNormalSubStatus = false;
        boolean notVisible = false;
        boolean notEmptyJobCardDesc = false;
        boolean showJobCardDesc = false;
        java.lang.String jobCardDescValue = null;

        // 0x48404 combines isUpcomingService, pickupTime, jobCardDesc and invalidate-all, which
        // are the inputs of the job card description text. The branch bits record which side of
        // isUpcomingService was taken: 0x100000 for upcoming and 0x80000 otherwise.
        if ((dirtyFlags & 0x48404L) != 0) {
            if(isUpcomingService) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            // 0x48004 leaves out pickupTime because the description's visibility does not depend
            // on it. 0x800000 marks the not-upcoming side, the only side that needs jobCardDesc
            // checked for emptiness.
            if((dirtyFlags & 0x48004L) != 0) {
                if(isUpcomingService) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // The title view gets true only when jobCardTitle is neither null nor empty.
        if ((dirtyFlags & 0x40040L) != 0) {


            // read !TextUtils.isEmpty(jobCardTitle)
            notNullJobCardTitle = !android.text.TextUtils.isEmpty(jobCardTitle);
        }
        // A showViewAllButton that was never set or set to null becomes false here.
        if ((dirtyFlags & 0x40800L) != 0) {


            // read safeUnbox(showViewAllButton)
            showViewAllButtonBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showViewAllButton);
        }
        // Checks whether jobEventTag has text. Bit 0x400000 marks the non-empty side, whose result
        // then depends on isUpcomingService.
        if ((dirtyFlags & 0x44004L) != 0) {


            // read !TextUtils.isEmpty(jobEventTag)
            notEmptyJobEventTag = !android.text.TextUtils.isEmpty(jobEventTag);
            if((dirtyFlags & 0x44004L) != 0) {
                if(notEmptyJobEventTag) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
            // Reached only when jobEventTag was non-empty, the only case where !isUpcomingService
            // is needed. The upcoming branch bits are recomputed with the same tests as above, so
            // they come out unchanged.
            if((dirtyFlags & 0x400000L) != 0) {
                if((dirtyFlags & 0x48404L) != 0) {
                    if(isUpcomingService) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x48004L) != 0) {
                    if(isUpcomingService) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read !(isUpcomingService)
                notVisible = !(isUpcomingService);
            }
        // The normal sub-status needs both a non-empty event tag and a service that is not
        // upcoming. Example: a non-empty tag with isUpcomingService false gives true, while an
        // empty tag gives false in either state.
        if ((dirtyFlags & 0x44004L) != 0) {

            // read !TextUtils.isEmpty(jobEventTag) ? !(isUpcomingService) : false
            showNormalSubStatus = (notEmptyJobEventTag) ? (notVisible) : (false);
        }
        // The outer test admits both not-upcoming branch bits, but the inner test narrows it to
        // 0x800000, the visibility side that reads notEmptyJobCardDesc.
        if ((dirtyFlags & 0x880000L) != 0) {
                if ((dirtyFlags & 0x800000L) != 0) {

                    // read !(TextUtils.isEmpty(jobCardDesc))

                    notEmptyJobCardDesc = !android.text.TextUtils.isEmpty(jobCardDesc);
                }
        }
        // An upcoming service shows pickupTime in the description view, and any other shows
        // jobCardDesc. Example: with isUpcomingService true, the pickup time is shown even when
        // jobCardDesc is empty.
        if ((dirtyFlags & 0x48404L) != 0) {

            // read isUpcomingService ? pickupTime : jobCardDesc
            jobCardDescValue = (isUpcomingService) ? (pickupTime) : (jobCardDesc);
        }
        // An upcoming service always shows the description view; otherwise it needs jobCardDesc to
        // have text. Example: not upcoming with an empty jobCardDesc gives false, yet the text
        // block below still writes that empty value.
        if ((dirtyFlags & 0x48004L) != 0) {

            // read isUpcomingService ? true : !(TextUtils.isEmpty(jobCardDesc))
            showJobCardDesc = (isUpcomingService) ? (true) : (notEmptyJobCardDesc);
        }
        // Passes the current handler to the header binding whenever onClick changes or everything
        // is invalidated.
        if ((dirtyFlags & 0x40080L) != 0) {

            this.customHeaderLayout.setOnClick(onClick);
        }
        // The same event tag text goes into two views, the event name and the upcoming
        // description.
        if ((dirtyFlags & 0x44000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventNameText, jobEventTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upcomingDescText, jobEventTag);
        }
        // Listeners are attached only on a full invalidate. They never need reattaching when
        // onClick changes, because they look up mOnClick at click time.
        if ((dirtyFlags & 0x40000L) != 0) {

            this.ivMissedServiceRightIcon.setOnClickListener(mCallback11);
            this.scooterServiceCardView.setOnClickListener(mCallback10);
            this.serviceHistoryButtonsLayout.setOnClickListener(mCallback15);
            this.viewAllCardView.setOnClickListener(mCallback16);
            this.viewServiceDetailsButton.setOnClickListener(mCallback12);
            this.viewServiceDirectionButton.setOnClickListener(mCallback14);
            this.viewServiceRescheduleButton.setOnClickListener(mCallback13);
        }
        // Visibility and text of the description view use different masks because pickupTime
        // affects only the text.
        if ((dirtyFlags & 0x48004L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.jobCardDescText, showJobCardDesc);
        }
        if ((dirtyFlags & 0x48404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobCardDescText, jobCardDescValue);
        }
        // Title visibility and title text share one mask, so both always change together.
        if ((dirtyFlags & 0x40040L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.jobCardTextView, notNullJobCardTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobCardTextView, jobCardTitle);
        }
        if ((dirtyFlags & 0x40200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastTextview, lastServiceDone);
        }
        // Driven by the derived showNormalSubStatus. That value is false whenever
        // isUpcomingService is true, so this group and the upcoming group below never both receive
        // true.
        if ((dirtyFlags & 0x44004L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.normalSubStatusGroup, showNormalSubStatus);
        }
        // Each plain text view has its variable's bit plus invalidate-all. For example, 0x50000 is
        // odoValue (0x10000) with 0x40000, and the registration, type, address, day and month
        // views follow the same pattern.
        if ((dirtyFlags & 0x50000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scooterOdoValueTextView, odoValue);
        }
        if ((dirtyFlags & 0x60000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scooterRegNumberTextView, regNumber);
        }
        if ((dirtyFlags & 0x41000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scooterTypeTextView, bikeType);
        }
        if ((dirtyFlags & 0x40020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceAddressText, address);
        }
        if ((dirtyFlags & 0x40100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceSlotStartDay, pickupDay);
        }
        if ((dirtyFlags & 0x42000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceSlotStartMonth, pickupMonth);
        }
        // Uses the raw isUpcomingService flag, with no derived value in between.
        if ((dirtyFlags & 0x40004L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.upcomingSubStatusGroup, isUpcomingService);
        }
        // Receives the unboxed value, so a null showViewAllButton arrives as false.
        if ((dirtyFlags & 0x40800L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.setVisibility(this.viewAllCardView, showViewAllButtonBoolean);
        }
        // Both button visibilities come from the same response object, and BindUtils decides each
        // one separately.
        if ((dirtyFlags & 0x40010L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.serviceButtonVisibility(this.viewServiceDetailsButton, serviceCardResponse);
            com.obbetia.vehicleservice.utils.BindUtils.rescheduleButtonVisibility(this.viewServiceRescheduleButton, serviceCardResponse);
        }
        // The included bindings run after this one's views on every pass, whether or not their
        // bits 0x1 and 0x2 were set.
        executeBindingsOn(customHeaderLayout);
        executeBindingsOn(shimmerLayoutVehicleService);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives every click from the seven listeners. The handler is read from mOnClick at
        // click time and skipped when null, so clicks before setOnClick do nothing. Sources 1 to 3
        // send the same details event, and the other sources each send their own.
        switch(sourceId) {
            // Source 1 is the scooter service card.
            case 1: {
                // onClick != null
                boolean onClickNotNull = false;
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("vs_service_details_clicked");
                }
                break;
            }
            // Source 2 is the missed-service icon, which reports the same details event as the
            // card.
            case 2: {
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;
                // onClick != null
                boolean onClickNotNull = false;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("vs_service_details_clicked");
                }
                break;
            }
            // Source 3 is the view details button, which also reports the details event.
            case 3: {
                // onClick != null
                boolean onClickNotNull = false;
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("vs_service_details_clicked");
                }
                break;
            }
            // Source 4 is the reschedule button.
            case 4: {
                // onClick != null
                boolean onClickNotNull = false;
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("vs_service_rescheduled_clicked");
                }
                break;
            }
            // Source 5 is the direction button.
            case 5: {
                // onClick != null
                boolean onClickNotNull = false;
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("vs_service_direction_clicked");
                }
                break;
            }
            // Source 6 is the service history layout.
            case 6: {
                // onClick != null
                boolean onClickNotNull = false;
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("vs_service_history_clicked");
                }
                break;
            }
            // Source 7 is the view-all card.
            case 7: {
                // onClick
                com.obbetia.vehicleservice.utils.OnClick onClick = mOnClick;
                // onClick != null
                boolean onClickNotNull = false;

                onClickNotNull = (onClick) != (null);
                if (onClickNotNull) {

                    onClick.onClickView("view_all_service_locations");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shimmerLayoutVehicleService
        flag 1 (0x2L): customHeaderLayout
        flag 2 (0x4L): isUpcomingService
        flag 3 (0x8L): showSuccessIcon
        flag 4 (0x10L): serviceCardResponse
        flag 5 (0x20L): address
        flag 6 (0x40L): jobCardTitle
        flag 7 (0x80L): onClick
        flag 8 (0x100L): pickupDay
        flag 9 (0x200L): lastServiceDone
        flag 10 (0x400L): pickupTime
        flag 11 (0x800L): showViewAllButton
        flag 12 (0x1000L): bikeType
        flag 13 (0x2000L): pickupMonth
        flag 14 (0x4000L): jobEventTag
        flag 15 (0x8000L): jobCardDesc
        flag 16 (0x10000L): odoValue
        flag 17 (0x20000L): regNumber
        flag 18 (0x40000L): invalidate all
        flags 19-24 (0x80000L-0x1000000L): branch flags set while binding
    flag mapping end*/
}
