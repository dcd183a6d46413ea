/*
 * Binds the start-charging layout to a StartChargingViewModel through the AndroidX data binding
 * library: it holds typed references to the views found in the inflated layout, tracks fourteen
 * observation slots (thirteen view model StateFlows plus the included header binding), and copies
 * their values into views and the header. Data flows one way through a dirty-bit protocol: a
 * setter or a flow emission sets a bit in mDirtyFlags and requests a rebind, then executeBindings
 * takes and clears those bits, recomputes only the groups whose bits are set and pushes the
 * results into the views. Clicks go the other way: the add and minus icons share one callback
 * method that calls addClickEvent or minusClickEvent on the current view model. A
 * full-invalidation bit, set at construction and by invalidateAll, makes the first pass run every
 * group once.
 */
package com.midetia.scancharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.midetia.cosmopolitan.gridcore.PodType;
import com.midetia.scancharge.BR;
import com.midetia.sharedmodule.R;
import com.midetia.sharedmodule.utils.UtilsKt;

/**
 * Besides binding the layout, the class is itself the click target: both listener objects built in
 * the constructor forward to _internalCallbackOnClick together with their own numeric id, so one
 * method serves both icons.
 */
public class StartChargingFragmentBindingImpl extends StartChargingFragmentBinding implements com.midetia.scancharge.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include in the layout: the root view at index 0 contains a
     * header_layout1 layout whose binding belongs at index 19 of the 60-slot bindings array, so
     * mapBindings creates a nested HeaderLayout1Binding there instead of storing a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 20 through 59 for views that have an id but no binding
     * expression; mapBindings finds them by id and writes each into its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 60 must equal the slot count passed to mapBindings in the public constructor,
        // and index 19 must agree with the cast of bindings[19] to HeaderLayout1Binding in the
        // private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(0, 
            new String[] {"header_layout1"},
            new int[] {19},
            new int[] {com.midetia.sharedmodule.R.layout.header_layout1});
        // Each index here must be unique and below 60, since mapBindings stores the found view in
        // exactly that slot of its array and the private constructor reads it back by the same
        // number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewBorLine, 20);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clLocationDetails, 21);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewBor, 22);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clSelectedVehicle, 23);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvVehicleChangeStartCharging, 24);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewLineBelowVehicle, 25);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clEnterChargingLabel, 26);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvDurationLabel, 27);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clDuration, 28);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvHourLabel, 29);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvMinutesLabel, 30);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clAddMinus, 31);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvFareTaxLabel, 32);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvEstimationLabel, 33);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvEstimationZero, 34);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clBillDetails, 35);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvViewHideDetails, 36);
        sViewsWithIds.put(com.midetia.scancharge.R.id.nestScroll, 37);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clFullDetails, 38);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clUnitConsumed, 39);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvUnitConsumedLabel, 40);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvUnitConsumedPrice, 41);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clElectricCity, 42);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvElectricCityLabel, 43);
        sViewsWithIds.put(com.midetia.scancharge.R.id.ivElectricInfo, 44);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvElectricCityPrice, 45);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clServiceCharge, 46);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvServiceChargeLabel, 47);
        sViewsWithIds.put(com.midetia.scancharge.R.id.ivServiceChargeInfo, 48);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvServiceChargePrice, 49);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewDiv1, 50);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clTaxesCharge, 51);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvTaxesChargeLabel, 52);
        sViewsWithIds.put(com.midetia.scancharge.R.id.ivTaxesChargeInfo, 53);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvTaxesChargePrice, 54);
        sViewsWithIds.put(com.midetia.scancharge.R.id.viewDiv2, 55);
        sViewsWithIds.put(com.midetia.scancharge.R.id.clAmountPayable, 56);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvAmountPayableLabel, 57);
        sViewsWithIds.put(com.midetia.scancharge.R.id.ivAmountPayableInfo, 58);
        sViewsWithIds.put(com.midetia.scancharge.R.id.tvAmountPayablePrice, 59);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listeners for the minus icon (id 1) and the add icon (id 2); each hands its id back to
     * _internalCallbackOnClick, which chooses the view model method to call.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Public entry point: mapBindings walks the root view once and returns the 60-element array
     * indexed by the slots declared in sIncludes and sViewsWithIds, which the private constructor
     * then unpacks into fields.
     */
    public StartChargingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the superclass is the number of observation slots, matching the slot ids 0
     * to 13 handled in onFieldChange. Each cast assigns one array slot to a typed field, so a slot
     * index and its view type must agree with the layout or a ClassCastException follows at
     * construction.
     */
    private StartChargingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.midetia.sharedmodule.databinding.HeaderLayout1Binding) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[12]
            );
        // Tags are cleared on the views that receive binding expressions, freeing those tags for
        // other code once the lookup has used them.
        this.btnStartCharging.setTag(null);
        this.clEstimatedPrice.setTag(null);
        this.clFareDetails.setTag(null);
        // Links the header binding to this one as its container, so rebind requests raised inside
        // the header are handled through this binding.
        setContainedBinding(this.headerLayout);
        this.ivAdd.setTag(null);
        this.ivLocation.setTag(null);
        this.ivMinus.setTag(null);
        this.ivVehicle.setTag(null);
        // The root ConstraintLayout at slot 0 has no typed field in the superclass, so it is held
        // here, mainly so that its tag can be cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBillDescription.setTag(null);
        this.tvEstimationPrice.setTag(null);
        this.tvFareUnitLabel.setTag(null);
        this.tvGoNative.setTag(null);
        this.tvHour.setTag(null);
        this.tvLocationName.setTag(null);
        this.tvMinutes.setTag(null);
        this.tvVehicleName.setTag(null);
        this.viewLine.setTag(null);
        this.viewLineBottom.setTag(null);
        this.viewLineDuration.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.midetia.scancharge.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.midetia.scancharge.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until executeBindings runs, no view shows any view model
        // data.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with the full-invalidation bit 0x8000. Every mask tested in
     * executeBindings contains that bit, so the next pass recomputes every value and re-registers
     * every flow; the header is invalidated in the same call, and requestRebind schedules the
     * pass.
     */
    @Override
    public void invalidateAll() {
        // Plain assignment rather than OR is enough because 0x8000 alone already selects every
        // block that any other low bit could select.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports outstanding work in either this binding or the included header, so a caller checking
     * before forcing a bind also sees header changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every setter and change handler writes them
        // under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: only BR.viewModel is accepted, and the cast throws
     * ClassCastException if another type is passed for it; any other id is ignored and reported as
     * false rather than raising an error.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 0x4000, which every value block in executeBindings
     * also tests, so swapping the view model re-reads every flow and re-points each slot at the
     * new instance. Passing null drops all flow registrations and feeds null, false or default
     * values to the views on the next pass.
     */
    @Override
    public void setViewModel(@Nullable com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // notifyPropertyChanged informs observers of this binding's viewModel property about the
        // swap; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header so both bindings work on the same lifecycle; the StateFlow
     * registrations made in executeBindings use the owner set here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from observation slot localFieldId to the handler owning that slot; the
     * slot numbers are the second arguments given to updateStateFlowRegistration in
     * executeBindings, with 7 for the header. Returning true makes the library request a rebind,
     * while an unknown slot returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategory((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDurationHour((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDurationMinutes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLocationName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVehicleName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsAddEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                // Slot 7 sets bit 0x80, which the 0xff7f mask in executeBindings leaves out, so a
                // header change alone schedules a pass without recomputing any view model value.
                return onChangeHeaderLayout((com.midetia.sharedmodule.databinding.HeaderLayout1Binding) object, fieldId);
            case 8 :
                return onChangeViewModelIsStartChargingButtonEnable((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBackButtonEvent((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelShowInfoMessage((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsMinusEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelLocationAddress((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelEstimationPrice((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: only the catch-all field id BR._all sets the slot's
     * bit, which is 1 shifted left by the slot number (here 0x1 for slot 0, 0x2000 for slot 13),
     * and returns true; any other field id leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelCategory(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationHour(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDurationHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDurationMinutes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDurationMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelLocationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelVehicleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsAddEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the header slot; its bit 0x80 is recorded in mDirtyFlags and makes
     * hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeHeaderLayout(com.midetia.sharedmodule.databinding.HeaderLayout1Binding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsStartChargingButtonEnable(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsStartChargingButtonEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackButtonEvent(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelBackButtonEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowInfoMessage(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowInfoMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMinusEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsMinusEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationAddress(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelLocationAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 selects the estimation price block, whose mask 0xe000 also includes the view
     * model and full-invalidation bits.
     */
    private boolean onChangeViewModelEstimationPrice(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEstimationPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two halves: first, for each group whose own bit, the view model bit
     * 0x4000 or the full bit 0x8000 is set, it reads the flow from the view model, re-registers
     * that slot and derives the view values; then a second series of checks with the same masks
     * pushes those values into views and the header, and the pass ends by executing the header's
     * own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an emission arriving during this pass sets a
        // fresh bit and causes a later pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null, false or 0; a value whose block does not run is
        // never applied, because its setter below checks the same mask as the block that computes
        // it.
        java.lang.String viewModelCategoryGetValue = null;
        java.lang.String viewModelDurationHourGetValue = null;
        java.lang.Integer viewModelTitleGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDurationMinutes = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelLocationName = null;
        java.lang.String viewModelLocationNameGetValue = null;
        java.lang.String viewModelEstimationPriceGetValue = null;
        boolean viewModelIsPublicChargerBodEquals = false;
        com.midetia.cosmopolitan.dataModels.appDataModels.QRData viewModelQrData = null;
        java.lang.String viewModelQrDataEnergyBasedFareText = null;
        boolean viewModelQrDataEnergyBasedFareTextIsEmpty = false;
        int viewModelIsPublicChargerBodEqualsViewVISIBLEViewGONE = 0;
        int viewModelQrDataEnergyBasedFareTextIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String tvEstimationPriceIndianRupeesViewModelEstimationPriceGetValue = null;
        int viewModelIsPublicChargerBodEqualsViewGONEViewVISIBLE = 0;
        java.lang.String viewModelVehicleNameGetValue = null;
        java.lang.Boolean viewModelIsAddEnabledGetValue = null;
        android.graphics.drawable.Drawable viewModelIsPublicChargerBodEqualsDrawableIvLocationContextLevIcActiveChargerTypeDrawableIvLocationContextLevIcCommunityChargerType = null;
        android.graphics.drawable.Drawable viewModelIsAddEnabledBooleanDrawableDrawableIvAddContextIcAddGreenDrawableIvAddContextIcAddGrey = null;
        java.lang.Boolean viewModelIsStartChargingButtonEnableGetValue = null;
        boolean viewModelIsStartChargingButtonEnableSafeUnbox = false;
        int viewModelIsStartChargingButtonEnableActiveBtnColorUnselectedSignupButtonColor = 0;
        int viewModelIsStartChargingButtonEnableWhiteTxtGrey = 0;
        java.lang.Boolean viewModelShowInfoMessageGetValue = null;
        java.lang.Boolean viewModelIsMinusEnabledGetValue = null;
        java.lang.Boolean viewModelBackButtonEventGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelLocationAddress = null;
        java.lang.String viewModelLocationAddressGetValue = null;
        boolean viewModelEstimationPriceGetValueIsEmpty = false;
        int viewModelEstimationPriceGetValueIsEmptyViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEstimationPrice = null;
        java.lang.String viewModelEstimationPriceGetValueGetResourcesGetString = null;
        boolean viewModelIsAddEnabledBoolean = false;
        boolean viewModelIsMinusEnabledSafeUnbox = false;
        boolean notViewModelIsEmptyStringVehicleName = false;
        android.graphics.drawable.Drawable viewModelIsMinusEnabledBooleanDrawableDrawableIvMinusContextIcMinusGreenDrawableIvMinusContextIcMinusGrey = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDurationHour = null;
        java.lang.String viewModelDurationMinutesGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCategory = null;
        boolean viewModelIsEmptyStringVehicleName = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsStartChargingButtonEnable = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsMinusEnabled = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBackButtonEvent = null;
        // The field is read once into a local, so the whole pass works against one view model even
        // if setViewModel runs meanwhile.
        com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsAddEnabled = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelTitle = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelShowInfoMessage = null;
        com.midetia.cosmopolitan.gridcore.PodType viewModelQrDataPodType = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelVehicleName = null;

        // 0xff7f covers every low bit except the header bit 0x80, so value computation runs for
        // any view model or flow change but is skipped for a header-only change.
        if ((dirtyFlags & 0xff7fL) != 0) {


            // Mask 0xc001 is the full bit 0x8000 plus the view model bit 0x4000 plus the category
            // bit 0x1; each later block uses the same form with its own slot bit.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
                    // Re-registration is needed whenever the view model may have changed: it
                    // points slot 0 at the current flow, or at nothing when viewModel is null, so
                    // later emissions of that flow reach onFieldChange with localFieldId 0.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCategory);


                // A null view model leaves both the flow and the category value null, and that
                // null is what setVehicleImage receives below.
                if (viewModelCategory != null) {
                    // read viewModel.category.value
                    viewModelCategoryGetValue = viewModelCategory.getValue();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationHour
                        viewModelDurationHour = viewModel.getDurationHour();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDurationHour);


                if (viewModelDurationHour != null) {
                    // read viewModel.durationHour.value
                    viewModelDurationHourGetValue = viewModelDurationHour.getValue();
                }
            }
            // title is an Integer flow; its value is handed unchanged, possibly null, to
            // headerLayout.setTitle.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.value
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationMinutes
                        viewModelDurationMinutes = viewModel.getDurationMinutes();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDurationMinutes);


                if (viewModelDurationMinutes != null) {
                    // read viewModel.durationMinutes.value
                    viewModelDurationMinutesGetValue = viewModelDurationMinutes.getValue();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationName
                        viewModelLocationName = viewModel.getLocationName();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLocationName);


                if (viewModelLocationName != null) {
                    // read viewModel.locationName.value
                    viewModelLocationNameGetValue = viewModelLocationName.getValue();
                }
            }
            // qrData is read as a plain property and no slot is registered for it, so the fare
            // text, pod type and everything derived from them refresh only through setViewModel or
            // invalidateAll, never through a flow emission.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrData
                        viewModelQrData = viewModel.getQrData();
                    }


                // Without qrData both the fare text and the pod type stay null, which selects the
                // non-public layout below.
                if (viewModelQrData != null) {
                    // read viewModel.qrData.energyBasedFareText
                    viewModelQrDataEnergyBasedFareText = viewModelQrData.getEnergyBasedFareText();
                    // read viewModel.qrData.podType
                    viewModelQrDataPodType = viewModelQrData.getPodType();
                }
            // read viewModel.qrData.energyBasedFareText.isEmpty()
             if (viewModelQrDataEnergyBasedFareText != null) {
                // An empty string hides the fare label; a null fare text counts as not empty, so
                // the label stays VISIBLE with null text. For example "" gives GONE and any
                // non-empty text gives VISIBLE.
                viewModelQrDataEnergyBasedFareTextIsEmpty = viewModelQrDataEnergyBasedFareText.isEmpty();
            } else {
                viewModelQrDataEnergyBasedFareTextIsEmpty = false;
            }
                // Records in the local dirty copy which side of the condition was chosen; these
                // branch bits sit above the sixteen slot bits, so they cannot collide with them.
                if((dirtyFlags & 0xc000L) != 0) {
                    if(viewModelQrDataEnergyBasedFareTextIsEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.qrData.energyBasedFareText.isEmpty() ? View.GONE : View.VISIBLE
                viewModelQrDataEnergyBasedFareTextIsEmptyViewGONEViewVISIBLE = ((viewModelQrDataEnergyBasedFareTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.qrData.podType==PodType.PUBLIC
                viewModelIsPublicChargerBodEquals = (viewModelQrDataPodType)==(PodType.PUBLIC);
                // The comparison above uses ==, so a missing qrData or pod type counts as not
                // public. A public pod makes clEstimatedPrice, tvBillDescription, viewLine and
                // viewLineDuration VISIBLE and clFareDetails GONE; any other pod flips every one
                // of these visibilities.
                if((dirtyFlags & 0xc000L) != 0) {
                    if(viewModelIsPublicChargerBodEquals) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.qrData.podType==PodType.PUBLIC ? View.VISIBLE : View.GONE
                viewModelIsPublicChargerBodEqualsViewVISIBLEViewGONE = ((viewModelIsPublicChargerBodEquals) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.qrData.podType==PodType.PUBLIC ? View.GONE : View.VISIBLE
                viewModelIsPublicChargerBodEqualsViewGONEViewVISIBLE = ((viewModelIsPublicChargerBodEquals) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                    // The location icon follows the same test: lev_ic_active_charger_type for a
                    // public pod, lev_ic_community_charger_type otherwise, both loaded through
                    // AppCompatResources with ivLocation's context.
                    if(viewModelIsPublicChargerBodEquals) {
                        // read AppCompatResources.getDrawable(ivLocation.getContext(), R.drawable.lev_ic_active_charger_type)
                        viewModelIsPublicChargerBodEqualsDrawableIvLocationContextLevIcActiveChargerTypeDrawableIvLocationContextLevIcCommunityChargerType = AppCompatResources.getDrawable(ivLocation.getContext()  ,  R.drawable.lev_ic_active_charger_type);
                    }
                    else {
                        // read AppCompatResources.getDrawable(ivLocation.getContext(), R.drawable.lev_ic_community_charger_type)
                        viewModelIsPublicChargerBodEqualsDrawableIvLocationContextLevIcActiveChargerTypeDrawableIvLocationContextLevIcCommunityChargerType = AppCompatResources.getDrawable(ivLocation.getContext()  ,  R.drawable.lev_ic_community_charger_type);
                    }
            }
            // The vehicle name drives both the name text and the enabled state of the add and
            // minus icons.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleName
                        viewModelVehicleName = viewModel.getVehicleName();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelVehicleName);


                if (viewModelVehicleName != null) {
                    // read viewModel.vehicleName.value
                    viewModelVehicleNameGetValue = viewModelVehicleName.getValue();
                }
            // read UtilsKt.isEmptyString(viewModel.vehicleName.value)
             viewModelIsEmptyStringVehicleName = UtilsKt.isEmptyString(viewModelVehicleNameGetValue);
            // ivAdd and ivMinus end up enabled only when UtilsKt.isEmptyString reports false for
            // the current name; with a null view model the name checked is null.
            if((dirtyFlags & 0xc020L) != 0) {
                if(viewModelIsEmptyStringVehicleName) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


            // read !UtilsKt.isEmptyString(viewModel.vehicleName.value)
            notViewModelIsEmptyStringVehicleName = !viewModelIsEmptyStringVehicleName;
            }
            // isAddEnabled decides the add icon's drawable and clickable state, separately from
            // the enabled state that the vehicle name sets on the same view.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAddEnabled
                        viewModelIsAddEnabled = viewModel.isAddEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsAddEnabled);


                if (viewModelIsAddEnabled != null) {
                    // read viewModel.isAddEnabled.value
                    viewModelIsAddEnabledGetValue = viewModelIsAddEnabled.getValue();
                }

                    // read safeUnbox(viewModel.isAddEnabled.value)
                    viewModelIsAddEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddEnabledGetValue);
                // safeUnbox above turns a null Boolean into false, so an unset value shows
                // ic_add_grey and leaves the icon not clickable.
                if((dirtyFlags & 0xc040L) != 0) {
                    if(viewModelIsAddEnabledBoolean) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read viewModel.isAddEnabled.value ? R.drawable.ic_add_green : R.drawable.ic_add_grey
                    viewModelIsAddEnabledBooleanDrawableDrawableIvAddContextIcAddGreenDrawableIvAddContextIcAddGrey = AppCompatResources.getDrawable(ivAdd.getContext()  ,  ((viewModelIsAddEnabledBoolean) ? (com.midetia.scancharge.R.drawable.ic_add_green) : (com.midetia.scancharge.R.drawable.ic_add_grey)));
            }
            // The start button's enabled flag, text colour and background tint all come from one
            // unboxed value: true gives active_btn_color with white text, false or null gives
            // unselected_signup_button_color with txt_grey text.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isStartChargingButtonEnable
                        viewModelIsStartChargingButtonEnable = viewModel.isStartChargingButtonEnable();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsStartChargingButtonEnable);


                if (viewModelIsStartChargingButtonEnable != null) {
                    // read viewModel.isStartChargingButtonEnable.value
                    viewModelIsStartChargingButtonEnableGetValue = viewModelIsStartChargingButtonEnable.getValue();
                }

                    // read safeUnbox(viewModel.isStartChargingButtonEnable.value)
                    viewModelIsStartChargingButtonEnableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStartChargingButtonEnableGetValue);
                if((dirtyFlags & 0xc100L) != 0) {
                    if(viewModelIsStartChargingButtonEnableSafeUnbox) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read viewModel.isStartChargingButtonEnable.value ? R.color.active_btn_color : R.color.unselected_signup_button_color
                    viewModelIsStartChargingButtonEnableActiveBtnColorUnselectedSignupButtonColor = getColorFromResource(btnStartCharging, ((viewModelIsStartChargingButtonEnableSafeUnbox) ? (R.color.active_btn_color) : (R.color.unselected_signup_button_color)));
                    // read viewModel.isStartChargingButtonEnable.value ? R.color.white : R.color.txt_grey
                    viewModelIsStartChargingButtonEnableWhiteTxtGrey = ((viewModelIsStartChargingButtonEnableSafeUnbox) ? (getColorFromResource(btnStartCharging, com.obbetia.lev.payment.R.color.white)) : (getColorFromResource(btnStartCharging, R.color.txt_grey)));
            }
            // backButtonEvent is passed to the header as its raw Boolean, so null reaches
            // setClickEvent unchanged; showInfoMessage below is handled the same way for
            // setBackIconGone.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backButtonEvent
                        viewModelBackButtonEvent = viewModel.getBackButtonEvent();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelBackButtonEvent);


                if (viewModelBackButtonEvent != null) {
                    // read viewModel.backButtonEvent.value
                    viewModelBackButtonEventGetValue = viewModelBackButtonEvent.getValue();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showInfoMessage
                        viewModelShowInfoMessage = viewModel.getShowInfoMessage();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelShowInfoMessage);


                if (viewModelShowInfoMessage != null) {
                    // read viewModel.showInfoMessage.value
                    viewModelShowInfoMessageGetValue = viewModelShowInfoMessage.getValue();
                }
            }
            // The minus icon mirrors the add block with slot 11 and bit 0x800: true selects
            // ic_minus_green and makes ivMinus clickable, false or null selects ic_minus_grey and
            // makes it not clickable.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMinusEnabled
                        viewModelIsMinusEnabled = viewModel.isMinusEnabled();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelIsMinusEnabled);


                if (viewModelIsMinusEnabled != null) {
                    // read viewModel.isMinusEnabled.value
                    viewModelIsMinusEnabledGetValue = viewModelIsMinusEnabled.getValue();
                }

                    // read safeUnbox(viewModel.isMinusEnabled.value)
                    viewModelIsMinusEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMinusEnabledGetValue);
                if((dirtyFlags & 0xc800L) != 0) {
                    if(viewModelIsMinusEnabledSafeUnbox) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read viewModel.isMinusEnabled.value ? R.drawable.ic_minus_green : R.drawable.ic_minus_grey
                    viewModelIsMinusEnabledBooleanDrawableDrawableIvMinusContextIcMinusGreenDrawableIvMinusContextIcMinusGrey = AppCompatResources.getDrawable(ivMinus.getContext()  ,  ((viewModelIsMinusEnabledSafeUnbox) ? (com.midetia.scancharge.R.drawable.ic_minus_green) : (com.midetia.scancharge.R.drawable.ic_minus_grey)));
            }
            // Mask 0xd000 is the full and view model bits plus 0x1000 for locationAddress.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationAddress
                        viewModelLocationAddress = viewModel.getLocationAddress();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelLocationAddress);


                if (viewModelLocationAddress != null) {
                    // read viewModel.locationAddress.value
                    viewModelLocationAddressGetValue = viewModelLocationAddress.getValue();
                }
            }
            // The price text is the indian_rupees string resource followed by the flow value, so a
            // value of "250" shows that string with 250 appended directly after it.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.estimationPrice
                        viewModelEstimationPrice = viewModel.getEstimationPrice();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 13, viewModelEstimationPrice);


                if (viewModelEstimationPrice != null) {
                    // read viewModel.estimationPrice.value
                    viewModelEstimationPriceGetValue = viewModelEstimationPrice.getValue();
                }


                    // read tvEstimationPrice.getResources().getString(R.string.indian_rupees)
                    viewModelEstimationPriceGetValueGetResourcesGetString = tvEstimationPrice.getResources().getString(com.midetia.scancharge.R.string.indian_rupees);

                    // read (tvEstimationPrice.getResources().getString(R.string.indian_rupees)) + (viewModel.estimationPrice.value)
                    tvEstimationPriceIndianRupeesViewModelEstimationPriceGetValue = (viewModelEstimationPriceGetValueGetResourcesGetString) + (viewModelEstimationPriceGetValue);
                // read viewModel.estimationPrice.value.isEmpty()
                 if (viewModelEstimationPriceGetValue != null) {
                    // An empty price hides tvEstimationPrice; a null price counts as not empty and
                    // leaves the view visible.
                    viewModelEstimationPriceGetValueIsEmpty = viewModelEstimationPriceGetValue.isEmpty();
                } else {
                    viewModelEstimationPriceGetValueIsEmpty = false;
                }
                    if((dirtyFlags & 0xe000L) != 0) {
                        if(viewModelEstimationPriceGetValueIsEmpty) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read viewModel.estimationPrice.value.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelEstimationPriceGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelEstimationPriceGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc100L) != 0) {

            // Enabled state, text colour and tint are all derived from the same unboxed value, so
            // after a pass they always agree with one another.
            this.btnStartCharging.setEnabled(viewModelIsStartChargingButtonEnableSafeUnbox);
            this.btnStartCharging.setTextColor(viewModelIsStartChargingButtonEnableWhiteTxtGrey);
            // View.setBackgroundTintList exists only from API 21, so on older devices the button
            // keeps the background given by the layout.
            if (getBuildSdkInt() >= 21) {

                this.btnStartCharging.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelIsStartChargingButtonEnableActiveBtnColorUnselectedSignupButtonColor));
            }
        }
        // These updates run only on a view model swap or a full invalidation, the same condition
        // under which the qrData values they use were computed.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.clEstimatedPrice.setVisibility(viewModelIsPublicChargerBodEqualsViewVISIBLEViewGONE);
            this.clFareDetails.setVisibility(viewModelIsPublicChargerBodEqualsViewGONEViewVISIBLE);
            // seImage and setStyle are binding helpers from other modules; they receive the
            // drawable and the public-pod flag chosen above.
            com.obbetia.lev.payment.bindingAdapter.BindingUtils.seImage(this.ivLocation, viewModelIsPublicChargerBodEqualsDrawableIvLocationContextLevIcActiveChargerTypeDrawableIvLocationContextLevIcCommunityChargerType);
            this.tvBillDescription.setVisibility(viewModelIsPublicChargerBodEqualsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFareUnitLabel, viewModelQrDataEnergyBasedFareText);
            this.tvFareUnitLabel.setVisibility(viewModelQrDataEnergyBasedFareTextIsEmptyViewGONEViewVISIBLE);
            this.viewLine.setVisibility(viewModelIsPublicChargerBodEqualsViewVISIBLEViewGONE);
            com.midetia.scancharge.bindingAdapter.BindingUtils.setStyle(this.viewLineBottom, viewModelIsPublicChargerBodEquals);
            this.viewLineDuration.setVisibility(viewModelIsPublicChargerBodEqualsViewVISIBLEViewGONE);
        }
        // Each header property has its own mask, so an emission of one flow updates only the
        // matching header property.
        if ((dirtyFlags & 0xc400L) != 0) {

                this.headerLayout.setBackIconGone(viewModelShowInfoMessageGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

                this.headerLayout.setClickEvent(viewModelBackButtonEventGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                this.headerLayout.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            com.obbetia.lev.payment.bindingAdapter.BindingUtils.seImage(this.ivAdd, viewModelIsAddEnabledBooleanDrawableDrawableIvAddContextIcAddGreenDrawableIvAddContextIcAddGrey);
            // setOnClick installs mCallback2 and sets ivAdd's clickable state from isAddEnabled in
            // one call.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivAdd, mCallback2, viewModelIsAddEnabledBoolean);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            this.ivAdd.setEnabled(notViewModelIsEmptyStringVehicleName);
            this.ivMinus.setEnabled(notViewModelIsEmptyStringVehicleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleName, viewModelVehicleNameGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            com.obbetia.lev.payment.bindingAdapter.BindingUtils.seImage(this.ivMinus, viewModelIsMinusEnabledBooleanDrawableDrawableIvMinusContextIcMinusGreenDrawableIvMinusContextIcMinusGrey);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivMinus, mCallback1, viewModelIsMinusEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setVehicleImage(this.ivVehicle, viewModelCategoryGetValue);
        }
        // The colour filter is a constant resource, so it is applied only on a full invalidation
        // (bit 0x8000) and not repeated on view model swaps; getBuildSdkInt guards the call by API
        // level.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (getBuildSdkInt() >= 8) {

                this.ivVehicle.setColorFilter(getColorFromResource(this.ivVehicle, R.color.filter_vehicle_color));
            }
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEstimationPrice, tvEstimationPriceIndianRupeesViewModelEstimationPriceGetValue);
            this.tvEstimationPrice.setVisibility(viewModelEstimationPriceGetValueIsEmptyViewGONEViewVISIBLE);
        }
        // tvGoNative shows locationName, while tvLocationName shows locationAddress.
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoNative, viewModelLocationNameGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHour, viewModelDurationHourGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationName, viewModelLocationAddressGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinutes, viewModelDurationMinutesGetValue);
        }
        // Running the header's bindings last lets it pick up the title, click event and back-icon
        // values set on it earlier in this same pass.
        executeBindingsOn(headerLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the id its listener was built with: 1 calls minusClickEvent and 2
        // calls addClickEvent on the current view model. A null view model turns the click into a
        // no-op, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Whether taps on ivMinus reach this point is governed by its clickable state,
                    // which executeBindings sets from isMinusEnabled through setOnClick.
                    viewModel.minusClickEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.midetia.scancharge.view.ui.startCharging.StartChargingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Likewise, ivAdd's clickable state comes from isAddEnabled, and its enabled
                    // state from the vehicle name.
                    viewModel.addClickEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.category
        flag 1 (0x2L): viewModel.durationHour
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.durationMinutes
        flag 4 (0x10L): viewModel.locationName
        flag 5 (0x20L): viewModel.vehicleName
        flag 6 (0x40L): viewModel.isAddEnabled
        flag 7 (0x80L): headerLayout
        flag 8 (0x100L): viewModel.isStartChargingButtonEnable
        flag 9 (0x200L): viewModel.backButtonEvent
        flag 10 (0x400L): viewModel.showInfoMessage
        flag 11 (0x800L): viewModel.isMinusEnabled
        flag 12 (0x1000L): viewModel.locationAddress
        flag 13 (0x2000L): viewModel.estimationPrice
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
