/*
 * Binds one service-station list row by storing eight variables in fields and then refreshing only
 * the views whose inputs changed. Each setter ORs its own bit into mDirtyFlags and requests a
 * rebind, and executeBindings later takes and clears those bits. Bit 0x100 is set only by
 * invalidateAll, and because every mask tested includes it, that bit makes every block run and
 * attaches the six click listeners. Clicks return through _internalCallbackOnClick, which reads
 * mOnClickView, mListPosition and mServiceCenterData at click time and forwards a fixed event key
 * with a payload.
 */
package com.obbetia.vehicleservice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;

public class ListItemVehicleServiceStationBindingImpl extends ListItemVehicleServiceStationBinding implements com.obbetia.vehicleservice.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go in slots 14–18. Slots 0–13 hold the
        // views this class updates or attaches listeners to, which is why the array passed to
        // mapBindings has 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.serviceStationMapImage, 14);
        sViewsWithIds.put(R.id.addressBorderView, 15);
        sViewsWithIds.put(R.id.timingDetailsRecyclerView, 16);
        sViewsWithIds.put(R.id.serviceStationCallImageView, 17);
        sViewsWithIds.put(R.id.callBorderView, 18);
    }
    /**
     * There is one listener per clickable view, kept final so the same instance is reused on every
     * full rebind. The digit in each field name is the source id passed to its constructor, and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ListItemVehicleServiceStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 19-slot array. The private
        // constructor then casts each slot to its view type, so a layout whose views differ in
        // type fails here with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemVehicleServiceStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is fixed by the parent constructor's parameter list, not by slot
        // number, so adding or moving a view means editing both lists together. The 0 is the count
        // of observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[9]
            );
        // mapBindings found these fourteen views through their tags. The tags are cleared once the
        // references are held in fields, and setRootTag records this binding on the root view.
        this.btnDirection.setTag(null);
        this.serviceStationAddressTextView.setTag(null);
        this.serviceStationBookView.setTag(null);
        this.serviceStationCallButtonLayout.setTag(null);
        this.serviceStationCallTextView.setTag(null);
        this.serviceStationDistanceTextView.setTag(null);
        this.serviceStationListItem.setTag(null);
        this.serviceStationNameTextView.setTag(null);
        this.serviceStationOrderTextView.setTag(null);
        this.serviceStationStatusTextView.setTag(null);
        this.serviceStationTimingExpandImageView.setTag(null);
        this.serviceStationTimingLayout.setTag(null);
        this.serviceStationTimingTextView.setTag(null);
        this.timingsBorderView.setTag(null);
        setRootTag(root);
        // The listeners are created after super() has assigned the view fields, but they are
        // attached only in executeBindings under bit 0x100.
        mCallback6 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.obbetia.vehicleservice.generated.callback.OnClickListener(this, 3);
        // This replaces the all-ones starting value of mDirtyFlags with 0x100, so the first
        // executeBindings pass fills every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * This overwrites the flags instead of ORing them, because 0x100 alone makes every block in
     * executeBindings run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one that no block reads such as 0x80, counts as pending. It uses the
     * same lock as the setters and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare. A
     * value of the wrong type throws ClassCastException at the cast, while null passes through to
     * the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.status == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (BR.listPosition == variableId) {
            setListPosition((java.lang.Integer) variable);
        }
        else if (BR.subStatus == variableId) {
            setSubStatus((java.lang.String) variable);
        }
        else if (BR.serviceCenterData == variableId) {
            setServiceCenterData((com.obbetia.common.datastore.models.ServiceCenterData) variable);
        }
        else if (BR.hideLabel == variableId) {
            setHideLabel((java.lang.Boolean) variable);
        }
        else if (BR.timingSelectedPosition == variableId) {
            setTimingSelectedPosition((java.lang.Integer) variable);
        }
        else if (BR.nextOpeningTime == variableId) {
            setNextOpeningTime((java.lang.String) variable);
        }
        else if (BR.onClickView == variableId) {
            setOnClickView((com.obbetia.vehicleservice.utils.OnClickView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter repeats the same three steps: store the field, OR its bit under the lock, then
     * notify and request a rebind. The bits are status 0x1, listPosition 0x2, subStatus 0x4,
     * serviceCenterData 0x8, hideLabel 0x10, timingSelectedPosition 0x20, nextOpeningTime 0x40 and
     * onClickView 0x80.
     */
    @Override
    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    /**
     * listPosition feeds the expanded-row test under mask 0x122, and it is the payload of click
     * ids 1 to 3.
     */
    @Override
    public void setListPosition(@Nullable java.lang.Integer ListPosition) {
        this.mListPosition = ListPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listPosition);
        super.requestRebind();
    }
    /**
     * subStatus affects only the booking and call visibility pass under mask 0x10c.
     */
    @Override
    public void setSubStatus(@Nullable java.lang.String SubStatus) {
        this.mSubStatus = SubStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subStatus);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reruns both the text block under 0x108 and the booking visibility block under 0x10c.
     */
    @Override
    public void setServiceCenterData(@Nullable com.obbetia.common.datastore.models.ServiceCenterData ServiceCenterData) {
        this.mServiceCenterData = ServiceCenterData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.serviceCenterData);
        super.requestRebind();
    }
    /**
     * hideLabel drives only the visibility of serviceStationOrderTextView.
     */
    @Override
    public void setHideLabel(@Nullable java.lang.Boolean HideLabel) {
        this.mHideLabel = HideLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hideLabel);
        super.requestRebind();
    }
    /**
     * A change here reruns the 0x122 block, which recomputes the arrow drawable and the timing
     * layout visibility for this row.
     */
    @Override
    public void setTimingSelectedPosition(@Nullable java.lang.Integer TimingSelectedPosition) {
        this.mTimingSelectedPosition = TimingSelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.timingSelectedPosition);
        super.requestRebind();
    }
    @Override
    public void setNextOpeningTime(@Nullable java.lang.String NextOpeningTime) {
        this.mNextOpeningTime = NextOpeningTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.nextOpeningTime);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x80. The click handlers read mOnClickView when a click
     * happens, so a new listener is picked up on the next click without a binding pass.
     */
    @Override
    public void setOnClickView(@Nullable com.obbetia.vehicleservice.utils.OnClickView OnClickView) {
        this.mOnClickView = OnClickView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClickView);
        super.requestRebind();
    }

    /**
     * With zero observable local fields registered, there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter called during this pass marks
     * bits for the next pass instead of being wiped. Each variable is read once into a local, so
     * all blocks below work from one snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        java.lang.Integer listPosition = mListPosition;
        java.lang.String subStatus = mSubStatus;
        com.obbetia.common.datastore.models.ServiceCenterData serviceCenterData = mServiceCenterData;
        boolean safeUnboxHideLabel = false;
        boolean booleanStatusNotEmpty = false;
        java.lang.Boolean hideLabel = mHideLabel;
        java.lang.Integer timingSelectedPosition = mTimingSelectedPosition;
        android.graphics.drawable.Drawable timingExpandDrawable = null;
        boolean booleanTimingExpanded = false;
        int hideLabelViewGONEViewVISIBLE = 0;
        int timingExpandedViewVISIBLEViewGONE = 0;
        java.lang.String nextOpeningTime = mNextOpeningTime;
        java.lang.String stringServiceCenterDataLabel = null;
        com.obbetia.common.datastore.models.DistanceData serviceCenterDataDistance = null;
        java.lang.String serviceCenterDataAttributesContactNo = null;
        java.lang.String serviceCenterDataAttributesName = null;
        java.lang.String serviceCenterDataAttributesAddress = null;
        com.obbetia.common.datastore.models.BookingData serviceCenterDataAttributesBooking = null;
        com.obbetia.common.datastore.models.ServiceCenterDetails serviceCenterDataAttributes = null;

        // Mask 0x101 is a full rebind or a status change.
        if ((dirtyFlags & 0x101L) != 0) {

                // read !CommonUtils.isEmptyString(status)
                booleanStatusNotEmpty = !com.obbetia.vehicleservice.utils.CommonUtilsKt.isEmptyString(status);
        }
        // Mask 0x122 is a full rebind, a listPosition change (0x2) or a timingSelectedPosition
        // change (0x20). Objects.equals treats two nulls as equal, so a row with neither value set
        // counts as expanded. For example, 3 and 3 give VISIBLE and the up arrow, while 3 and 5
        // give GONE and the down arrow.
        if ((dirtyFlags & 0x122L) != 0) {

                // the timing details are expanded only for the selected row
                booleanTimingExpanded = java.util.Objects.equals(listPosition, timingSelectedPosition);
                // The bits from 0x800 to 0x4000 are ORed only into the local copy to record which
                // branch ran, and they are lost when the method returns.
                if((dirtyFlags & 0x122L) != 0) {
                    if(booleanTimingExpanded) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                timingExpandedViewVISIBLEViewGONE = (booleanTimingExpanded) ? android.view.View.VISIBLE : android.view.View.GONE;
                // AppCompatResources loads the arrow drawable with the context of the image view
                // it is set on.
                timingExpandDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.serviceStationTimingExpandImageView.getContext(), (booleanTimingExpanded) ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow);
        }
        // Mask 0x10c is a full rebind, a subStatus change (0x4) or a serviceCenterData change
        // (0x8). When only subStatus changed, with flags 0x4, the 0x108 reads below are skipped
        // and only the booking is fetched, since the text views need no refresh.
        if ((dirtyFlags & 0x10cL) != 0) {

                if (serviceCenterData != null) {
                    serviceCenterDataAttributes = serviceCenterData.getAttributes();
                }
                // Name, address and contact number are read only when the data itself changed.
                // With null data or null attributes they stay null, and null is what the text
                // views receive.
                if ((dirtyFlags & 0x108L) != 0 && serviceCenterDataAttributes != null) {
                    serviceCenterDataAttributesAddress = serviceCenterDataAttributes.getAddress();
                    serviceCenterDataAttributesName = serviceCenterDataAttributes.getName();
                    serviceCenterDataAttributesContactNo = serviceCenterDataAttributes.getContactNo();
                }
                // The booking is fetched under both masks, because the two visibility helpers take
                // it together with subStatus.
                if (serviceCenterDataAttributes != null) {
                    serviceCenterDataAttributesBooking = serviceCenterDataAttributes.getBooking();
                }
                if ((dirtyFlags & 0x108L) != 0 && serviceCenterData != null) {
                    serviceCenterDataDistance = serviceCenterData.getDistance();
                    stringServiceCenterDataLabel = serviceCenterData.getLabel();
                }
        }
        // Mask 0x110 is a full rebind or a hideLabel change. safeUnbox turns null into false, so a
        // null hideLabel gives VISIBLE and only TRUE hides the order label.
        if ((dirtyFlags & 0x110L) != 0) {

                // read ViewDataBinding.safeUnbox(hideLabel)
                safeUnboxHideLabel = androidx.databinding.ViewDataBinding.safeUnbox(hideLabel);
                if((dirtyFlags & 0x110L) != 0) {
                    if(safeUnboxHideLabel) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(hideLabel) ? View.GONE : View.VISIBLE
                    hideLabelViewGONEViewVISIBLE = ((safeUnboxHideLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only under bit 0x100, and the same final instances are reused
        // each time. The timing text uses source 2 and the arrow image uses source 3, but both
        // send the same arrow-click key.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnDirection.setOnClickListener(mCallback5);
            this.serviceStationListItem.setOnClickListener(mCallback1);
            this.serviceStationTimingTextView.setOnClickListener(mCallback2);
            this.serviceStationTimingExpandImageView.setOnClickListener(mCallback3);
            this.serviceStationBookView.setOnClickListener(mCallback6);
            this.serviceStationCallButtonLayout.setOnClickListener(mCallback4);
        }
        // The distance text is not set from a string; setDistanceInKm receives the whole
        // DistanceData object, which may be null.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceStationAddressTextView, serviceCenterDataAttributesAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceStationCallTextView, serviceCenterDataAttributesContactNo);
            com.obbetia.vehicleservice.utils.BindUtils.setDistanceInKm(this.serviceStationDistanceTextView, serviceCenterDataDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceStationNameTextView, serviceCenterDataAttributesName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceStationOrderTextView, stringServiceCenterDataLabel);
        }
        // Both visibility calls rerun when either the booking data or subStatus changes, because
        // each result depends on both inputs.
        if ((dirtyFlags & 0x10cL) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.bookButtonVisibility(this.serviceStationBookView, serviceCenterDataAttributesBooking, subStatus);
            com.obbetia.vehicleservice.utils.BindUtils.callLayoutVisibility(this.serviceStationCallButtonLayout, serviceCenterDataAttributesBooking, subStatus);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceStationTimingTextView, nextOpeningTime);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.serviceStationOrderTextView.setVisibility(hideLabelViewGONEViewVISIBLE);
        }
        // The status text, arrow, timing text and timings border are shown or hidden together from
        // one emptiness check. setServiceCenterOpenStatus then receives the raw status value
        // unchanged.
        if ((dirtyFlags & 0x101L) != 0) {

            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.serviceStationStatusTextView, booleanStatusNotEmpty);
            com.obbetia.vehicleservice.utils.BindUtils.setServiceCenterOpenStatus(this.serviceStationStatusTextView, status);
            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.serviceStationTimingExpandImageView, booleanStatusNotEmpty);
            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.serviceStationTimingTextView, booleanStatusNotEmpty);
            com.obbetia.vehicleservice.utils.BindUtils.visibleOrGone(this.timingsBorderView, booleanStatusNotEmpty);
        }
        // The arrow drawable and the timing layout visibility both come from the same
        // booleanTimingExpanded, so they are applied together.
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.serviceStationTimingExpandImageView, timingExpandDrawable);
            this.serviceStationTimingLayout.setVisibility(timingExpandedViewVISIBLEViewGONE);
        }
    }
    /**
     * The source id given to each listener at construction selects a fixed event key, which is
     * sent to the current onClickView. Ids 1 to 3 send mListPosition, id 4 sends the attributes of
     * mServiceCenterData, and ids 5 and 6 send mServiceCenterData itself. When onClickView is
     * null, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // onClickView != null
                boolean onClickViewJavaLangObjectNull = false;
                // onClickView
                com.obbetia.vehicleservice.utils.OnClickView onClickView = mOnClickView;



                onClickViewJavaLangObjectNull = (onClickView) != (null);
                if (onClickViewJavaLangObjectNull) {


                    onClickView.onClickView("service_locations_list_item_click", listPosition);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // onClickView != null
                boolean onClickViewJavaLangObjectNull = false;
                // onClickView
                com.obbetia.vehicleservice.utils.OnClickView onClickView = mOnClickView;



                onClickViewJavaLangObjectNull = (onClickView) != (null);
                if (onClickViewJavaLangObjectNull) {


                    onClickView.onClickView("service_locations_list_item_arrow_click", listPosition);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listPosition
                java.lang.Integer listPosition = mListPosition;
                // onClickView != null
                boolean onClickViewJavaLangObjectNull = false;
                // onClickView
                com.obbetia.vehicleservice.utils.OnClickView onClickView = mOnClickView;



                onClickViewJavaLangObjectNull = (onClickView) != (null);
                if (onClickViewJavaLangObjectNull) {


                    onClickView.onClickView("service_locations_list_item_arrow_click", listPosition);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onClickView != null
                boolean onClickViewJavaLangObjectNull = false;
                // onClickView
                com.obbetia.vehicleservice.utils.OnClickView onClickView = mOnClickView;
                // onClickView != null && serviceCenterData != null
                boolean onClickViewJavaLangObjectNullSerTmp = false;
                // serviceCenterData != null
                boolean serviceCenterDataJavaLangObjectNull = false;
                // serviceCenterData
                com.obbetia.common.datastore.models.ServiceCenterData serviceCenterData = mServiceCenterData;
                // serviceCenterData.getAttributes()
                com.obbetia.common.datastore.models.ServiceCenterDetails serviceCenterDataAttributes = null;



                onClickViewJavaLangObjectNull = (onClickView) != (null);
                serviceCenterDataJavaLangObjectNull = (serviceCenterData) != (null);
                onClickViewJavaLangObjectNullSerTmp = (onClickViewJavaLangObjectNull) && (serviceCenterDataJavaLangObjectNull);
                // Unlike the other cases, a call click also requires non-null serviceCenterData.
                // The attributes are passed exactly as getAttributes returns them, with no further
                // check.
                if (onClickViewJavaLangObjectNullSerTmp) {


                    // serviceCenterData.getAttributes()
                    serviceCenterDataAttributes = serviceCenterData.getAttributes();


                    onClickView.onClickView("service_locations_list_item_call_click", serviceCenterDataAttributes);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // onClickView != null
                boolean onClickViewJavaLangObjectNull = false;
                // onClickView
                com.obbetia.vehicleservice.utils.OnClickView onClickView = mOnClickView;
                // serviceCenterData
                com.obbetia.common.datastore.models.ServiceCenterData serviceCenterData = mServiceCenterData;



                onClickViewJavaLangObjectNull = (onClickView) != (null);
                if (onClickViewJavaLangObjectNull) {


                    // Direction and book clicks check only the listener, so serviceCenterData is
                    // passed even when it is null.
                    onClickView.onClickView("service_locations_list_item_direction_click", serviceCenterData);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // onClickView != null
                boolean onClickViewJavaLangObjectNull = false;
                // onClickView
                com.obbetia.vehicleservice.utils.OnClickView onClickView = mOnClickView;
                // serviceCenterData
                com.obbetia.common.datastore.models.ServiceCenterData serviceCenterData = mServiceCenterData;



                onClickViewJavaLangObjectNull = (onClickView) != (null);
                if (onClickViewJavaLangObjectNull) {


                    onClickView.onClickView("service_locations_list_item_book_click", serviceCenterData);
                }
                break;
            }
        }
    }
    /**
     * The field starts with all bits set, and the constructor's invalidateAll narrows it to 0x100
     * before any pass runs. Every read and write of it in this class happens inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
