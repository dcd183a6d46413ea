/*
 * Binds the search-places fragment layout. A static table gives each id'd view a slot, and the
 * constructor has mapBindings fill a 23-slot array from the inflated tree and hands those views to
 * the superclass. The layout has no variables or observed fields, so a rebind only clears
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings all work on that field under
 * the instance lock.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.vehicleservice.R;

public class FragmentSearchPlacesBindingImpl extends FragmentSearchPlacesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchCardView, 1);
        sViewsWithIds.put(R.id.autoCompFM, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.autoCompET, 4);
        sViewsWithIds.put(R.id.deleteIV, 5);
        sViewsWithIds.put(R.id.constraintLayout3, 6);
        sViewsWithIds.put(R.id.searchListRV, 7);
        sViewsWithIds.put(R.id.homeAndWorkLayout, 8);
        sViewsWithIds.put(R.id.cvHomeLocation, 9);
        sViewsWithIds.put(R.id.homeIcon, 10);
        sViewsWithIds.put(R.id.tvHomeKey, 11);
        sViewsWithIds.put(R.id.addHome, 12);
        sViewsWithIds.put(R.id.cvWorkLocation, 13);
        sViewsWithIds.put(R.id.workIcon, 14);
        sViewsWithIds.put(R.id.tvWorkKey, 15);
        sViewsWithIds.put(R.id.addWork, 16);
        sViewsWithIds.put(R.id.recentHeading, 17);
        sViewsWithIds.put(R.id.rvRecentPlaces, 18);
        sViewsWithIds.put(R.id.borderBelowRecent, 19);
        sViewsWithIds.put(R.id.favouritesTextView, 20);
        sViewsWithIds.put(R.id.viewAllTextView, 21);
        sViewsWithIds.put(R.id.favouritesRecyclerView, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchPlacesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is one slot for the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSearchPlacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local-field count matches onFieldChange always returning false. Views are
        // passed in the superclass's parameter order, not slot order: bindings[12], addHome, comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is reached through slot 0 rather than an id. Its tag is cleared once mapping is
        // done, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding with pending work, so the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
