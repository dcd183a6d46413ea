/*
 * Connects the city-selection layout to the OnClick handler. Two clickable areas, a card and the
 * scooter location layout, each get a numbered OnClickListener that calls back into
 * _internalCallbackOnClick, which sends a fixed event string to the current mOnClick. Construction
 * maps 14 tagged or id'd views into an array, passes them up, clears the tags and calls
 * invalidateAll. Pending work lives in mDirtyFlags under the object's lock: setters OR in a bit
 * and request a rebind, and executeBindings takes a snapshot and clears it before touching views.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.generated.callback.OnClickListener;
import com.obbetia.vehicleservice.utils.OnClick;

public class FragmentVehicleServiceCityBindingImpl extends FragmentVehicleServiceCityBinding implements OnClickListener.Listener {

    /**
     * No includes are tracked through this table; the banner binding is created separately in the
     * constructor from its view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Card in slot 1 with no id, kept privately so it can receive the search click listener.
     */
    @NonNull
    private final CardView mboundView1;

    /**
     * Source id 1, reported as the search-clicked event.
     */
    private final View.OnClickListener mCallback7;

    /**
     * Source id 2, reported as the use-current-location event.
     */
    private final View.OnClickListener mCallback8;

    /**
     * Bit 1 marks onClick changed and bit 2 means invalidate all; the constructor sets -1 and
     * invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags;

    static {
        // Maps view ids to slots in the bindings array; slots 0 to 3 are absent because those
        // views are found by binding tags, which the constructor clears.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.unlockCopilotBanner, 4);
        sViewsWithIds.put(R.id.searchCardView, 5);
        sViewsWithIds.put(R.id.searchIcon, 6);
        sViewsWithIds.put(R.id.autoCompET, 7);
        sViewsWithIds.put(R.id.orTextLayout, 8);
        sViewsWithIds.put(R.id.borderView, 9);
        sViewsWithIds.put(R.id.orTextView, 10);
        sViewsWithIds.put(R.id.borderRightSideView, 11);
        sViewsWithIds.put(R.id.locationIcon, 12);
        sViewsWithIds.put(R.id.useScooterLocationTextView, 13);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so a flag set concurrently is not
        // missed.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public FragmentVehicleServiceCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering slots 0 through 13 from the tags and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentVehicleServiceCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout; the banner binding is built only if slot 4 was found,
        // otherwise null is passed.
        super(bindingComponent, root, 0, (TextView) bindings[7], (View) bindings[11], (View) bindings[9], (LinearLayout) bindings[0], (ConstraintLayout) bindings[3], (ImageView) bindings[12], (ConstraintLayout) bindings[8], (TextView) bindings[10], (ConstraintLayout) bindings[2], (CardView) bindings[5], (ImageView) bindings[6], bindings[4] != null ? UnlockCopilotBannerBinding.bind((View) bindings[4]) : null, (TextView) bindings[13]);
        this.mDirtyFlags = -1;
        cityDataLayout.setTag(null);
        cityListLayout.setTag(null);
        CardView cardView = (CardView) bindings[1];
        this.mboundView1 = cardView;
        cardView.setTag(null);
        scooterLocationLayout.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback8 = new OnClickListener(this, 2);
        // Leaves mDirtyFlags at 2 and requests a rebind, so the first executeBindings installs
        // both listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, dropping bit 1; executeBindings tests only bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.onClick returns false to signal that this layout has no such
        // variable.
        if (BR.onClick != variableId) {
            return false;
        }
        // A value that is not an OnClick throws ClassCastException here.
        setOnClick((OnClick) variable);
        return true;
    }

    @Override // com.obbetia.vehicleservice.databinding.FragmentVehicleServiceCityBinding
    public void setOnClick(@Nullable OnClick onClick) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mOnClick = onClick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setter running after this point sets fresh bits and
            // triggers another pass.
            this.mDirtyFlags = 0;
        }
        OnClick onClick = this.mOnClick;
        // A later setOnClick sets only bit 1 and skips this block, which is enough because the
        // callbacks read mOnClick at click time.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback7);
            scooterLocationLayout.setOnClickListener(this.mCallback8);
        }
    }

    @Override // com.obbetia.vehicleservice.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Source 1 is the card and source 2 the scooter location layout; any other id is ignored,
        // and a null handler makes either click do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                OnClick onClick = this.mOnClick;
                if (onClick != null) {
                    onClick.onClickView("service_service_use_current_location");
                }
            }
        } else {
            OnClick onClick = this.mOnClick;
            if (onClick != null) {
                onClick.onClickView("service_service_search_clicked");
            }
        }
    }
}
