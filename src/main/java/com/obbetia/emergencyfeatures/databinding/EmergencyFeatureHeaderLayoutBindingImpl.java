/*
 * Concrete binding for the header layout that colours the header by app type and routes
 * back-button clicks to the listener. The constructor maps the inflated views into a six-slot
 * array, clears their tags, creates the click callback and calls invalidateAll. That call sets the
 * full-rebind bit 0x2 and schedules executeBindings, which applies background, title colour, icon
 * tint and the click listener only when that bit is set. Setting the listener raises only bit 0x1,
 * which executeBindings does not act on. The click callback instead reads the listener field at
 * click time, so a listener set later still takes effect.
 */
package com.obbetia.emergencyfeatures.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.emergencyfeatures.BR;
import com.obbetia.emergencyfeatures.R;

public class EmergencyFeatureHeaderLayoutBindingImpl extends EmergencyFeatureHeaderLayoutBinding implements com.obbetia.emergencyfeatures.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression go into fixed slots of the bindings
        // array: toolBar in slot 4 and viewBorLine in slot 5; slots 0 to 3 are filled from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.viewBorLine, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public EmergencyFeatureHeaderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of six views, matching the slots 0 to 5 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmergencyFeatureHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can return false; the slot order
        // here must match the abstract constructor's parameter order, since two arguments share
        // the ConstraintLayout type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The binding tags were only needed by mapBindings to locate these views; setRootTag then
        // links the root view to this binding.
        this.headerConstraint.setTag(null);
        this.toolBarBackButton.setTag(null);
        this.toolBarImage.setTag(null);
        this.toolBarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obbetia.emergencyfeatures.generated.callback.OnClickListener(this, 1);
        // Guarantees that the first executeBindings runs with bit 0x2 set, so colours and the
        // click listener are applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits; 0x2 alone is what executeBindings
                // checks before updating any view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction until the first executeBindings clears the flags, and again
            // after any setter call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener variable id is recognised; any other id returns false and stores
        // nothing.
        if (BR.emergecnyFeatureListner == variableId) {
            setEmergecnyFeatureListner((com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmergecnyFeatureListner(@Nullable com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener EmergecnyFeatureListner) {
        this.mEmergecnyFeatureListner = EmergecnyFeatureListner;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed; notifyPropertyChanged then informs observers
            // of that property before a rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emergecnyFeatureListner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener emergecnyFeatureListner = mEmergecnyFeatureListner;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmergencyFeatureServiceIsGridApp = false;
        int colorToolBarIconTint = 0;
        int colorHeaderBackground = 0;
        int getColorTips = 0;

        // The app type is read only on a full rebind; if it changes afterwards, the colours stay
        // as they were until invalidateAll runs again.
        if ((dirtyFlags & 0x2L) != 0) {
                // the grid app gets a white header with primary-coloured icon and title
                androidxDatabindingViewDataBindingSafeUnboxEmergencyFeatureServiceIsGridApp = com.obbetia.emergencyfeatures.utils.EmergencyFeatureService.INSTANCE.getAppType() == com.midetia.sharedmodule.utils.AppTypeEnum.GRID_APP;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxEmergencyFeatureServiceIsGridApp) {
                    dirtyFlags |= 0xa8L;
            }
            else {
                    dirtyFlags |= 0x54L;
            }
        }

        // Example: for GRID_APP the header background is efm_white while icon tint and title are
        // colorPrimary; for any other type the colours swap, giving a colorPrimary header with a
        // white icon and title.
        if ((dirtyFlags & 0x2L) != 0) {
                colorToolBarIconTint = androidxDatabindingViewDataBindingSafeUnboxEmergencyFeatureServiceIsGridApp ? getColorFromResource(toolBarImage, R.color.colorPrimary) : getColorFromResource(toolBarImage, R.color.efm_white);
                colorHeaderBackground = androidxDatabindingViewDataBindingSafeUnboxEmergencyFeatureServiceIsGridApp ? getColorFromResource(headerConstraint, R.color.efm_white) : getColorFromResource(headerConstraint, R.color.colorPrimary);
                getColorTips = androidxDatabindingViewDataBindingSafeUnboxEmergencyFeatureServiceIsGridApp ? getColorFromResource(toolBarTitle, R.color.colorPrimary) : getColorFromResource(toolBarTitle, R.color.efm_white);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerConstraint, androidx.databinding.adapters.Converters.convertColorToDrawable(colorHeaderBackground));
            this.toolBarBackButton.setOnClickListener(mCallback1);
            this.toolBarTitle.setTextColor(getColorTips);
            // Icon tinting through setImageTintList is applied only on API 21 and above; older
            // devices keep the image's own colours.
            if (getBuildSdkInt() >= 21) {
                this.toolBarImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorToolBarIconTint));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // emergecnyFeatureListner != null
        boolean emergecnyFeatureListnerJavaLangObjectNull = false;
        // emergecnyFeatureListner
        com.obbetia.emergencyfeatures.interfaces.EmergencyFeatureListener emergecnyFeatureListner = mEmergecnyFeatureListner;

        // The listener is read at click time, so clicks before one is set do nothing, and a
        // listener set later needs no rebind.
        emergecnyFeatureListnerJavaLangObjectNull = (emergecnyFeatureListner) != (null);
        if (emergecnyFeatureListnerJavaLangObjectNull) {
            // sourceId is not checked because callback 1 is the only one created; each click
            // reports BACK_BUTTON together with the clicked view.
            emergecnyFeatureListner.onClick(callbackArg_0, com.obbetia.emergencyfeatures.utils.EmergencyFeatureEnum.BACK_BUTTON);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
