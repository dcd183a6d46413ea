/*
 * Implements the recent-item binding with a bit set of pending changes and copies the entry's
 * title and address into the two text views when executeBindings runs. Construction maps seven
 * views from the root and clears the tags on the root layout and both text views. It then calls
 * invalidateAll so that the first pass writes both texts. setRecentOrFavourite and invalidateAll
 * set bits and request a rebind. executeBindings takes and clears the bits under the lock and
 * writes only if bit 0x2 or 0x4 was set.
 */
package com.obbetia.vehicleservice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obbetia.common.datastore.models.Scooter;
import com.obbetia.vehicleservice.BR;
import com.obbetia.vehicleservice.R;
import com.obbetia.vehicleservice.utils.OnClickView;

public class RecentItemViewBindingImpl extends RecentItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 3 to 6 of the bindings array. Slots 0 to 2 (root, name and address)
        // are filled by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recentsIcon, 3);
        sViewsWithIds.put(R.id.checkBoxLayout, 4);
        sViewsWithIds.put(R.id.ivEditIcon, 5);
        sViewsWithIds.put(R.id.favStar, 6);
    }

    public RecentItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecentItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the mapping above and the parent constructor's parameter
        // order. The 0 is the count of observed local fields, so onFieldChange below has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutRecents.setTag(null);
        this.recentsAddress.setTag(null);
        this.recentsName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It lies inside the 0x6 mask in executeBindings, so
                // both texts are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickViewListener == variableId) {
            setOnClickViewListener((com.obbetia.vehicleservice.utils.OnClickView) variable);
        }
        else if (BR.recentOrFavourite == variableId) {
            setRecentOrFavourite((com.obbetia.common.datastore.models.Scooter.FavoriteOrRecent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickViewListener(@Nullable OnClickView OnClickViewListener) {
        // Only stores the listener: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mOnClickViewListener = OnClickViewListener;
    }
    @Override
    public void setRecentOrFavourite(@Nullable Scooter.FavoriteOrRecent RecentOrFavourite) {
        this.mRecentOrFavourite = RecentOrFavourite;
        synchronized(this) {
            // Bit 0x2 records the new entry. For example, dirty 0x2 & 0x6 = 0x2 is non-zero, so
            // both texts are rewritten on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentOrFavourite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recentOrFavouriteTitle = null;
        com.obbetia.common.datastore.models.Scooter.FavoriteOrRecent recentOrFavourite = mRecentOrFavourite;
        java.lang.String recentOrFavouriteAddress = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null entry leaves both strings null, so both text views are then set with
                // null.
                if (recentOrFavourite != null) {
                    // read recentOrFavourite.title
                    recentOrFavouriteTitle = recentOrFavourite.getTitle();
                    // read recentOrFavourite.address
                    recentOrFavouriteAddress = recentOrFavourite.getAddress();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentsAddress, recentOrFavouriteAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recentsName, recentOrFavouriteTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
