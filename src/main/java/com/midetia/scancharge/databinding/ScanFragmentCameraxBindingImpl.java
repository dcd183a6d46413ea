/*
 * Implements the scan-camera binding. On construction it resolves the layout's views into a
 * 20-slot array, hands them to the parent's fields and schedules a first bind. Bits in mDirtyFlags
 * record what changed: 0x1 is set by setIsPermissionEnabled and 0x2 by invalidateAll.
 * executeBindings copies and clears those bits under a lock, then applies only the updates whose
 * bits were set. Those updates switch the camera container and the permission info panel on the
 * Boolean, and switch the learn-more panel on the shared app type.
 */
package com.midetia.scancharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midetia.scancharge.BR;
import com.midetia.scancharge.R;

public class ScanFragmentCameraxBindingImpl extends ScanFragmentCameraxBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 5 to 19 are found by id, while slots
        // 0 to 4 have no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewView, 5);
        sViewsWithIds.put(R.id.cslCameraAccess, 6);
        sViewsWithIds.put(R.id.tvScanQrCommunityChargers, 7);
        sViewsWithIds.put(R.id.tvScanQrCommunityChargersTellMore, 8);
        sViewsWithIds.put(R.id.ivLearnMore, 9);
        sViewsWithIds.put(R.id.tvScanQrInfo, 10);
        sViewsWithIds.put(R.id.overlay, 11);
        sViewsWithIds.put(R.id.barcodeLine, 12);
        sViewsWithIds.put(R.id.cslScanTorchAndInfoView, 13);
        sViewsWithIds.put(R.id.imgQRFlashLight, 14);
        sViewsWithIds.put(R.id.imgQRQuestion, 15);
        sViewsWithIds.put(R.id.imgCameraPermissionDenied, 16);
        sViewsWithIds.put(R.id.tvTitleCameraTurnOn, 17);
        sViewsWithIds.put(R.id.tvDescriptionCamera, 18);
        sViewsWithIds.put(R.id.btnTurnOnCamera, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 20 is the slot count, covering indices 0 to 19 of the array that the private constructor
     * unpacks.
     */
    public ScanFragmentCameraxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its parent field expects, so a change to a view's class or
     * slot in the layout must be matched by the cast and index here.
     */
    private ScanFragmentCameraxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.midetia.scancharge.view.custom.ViewFinderOverlay) bindings[11]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        // The root and the views in slots 1 to 4 are the ones without an id entry; their tags are
        // cleared once the lookup has found them.
        this.container.setTag(null);
        this.cslCameraPermissionInfo.setTag(null);
        this.cslLearnMore.setTag(null);
        this.imgScanCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings applies every view update,
        // including the ones that only 0x2 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overwrites any pending bits with 0x2 alone, yet the Boolean-driven updates still
        // run, because executeBindings tests them against the mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the setter or from invalidateAll, is a change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the isPermissionEnabled id is handled; a value that is not a Boolean throws
        // ClassCastException at the cast, and any other id leaves state untouched and returns
        // false.
        if (BR.isPermissionEnabled == variableId) {
            setIsPermissionEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsPermissionEnabled(@Nullable java.lang.Boolean IsPermissionEnabled) {
        // Sets only bit 0x1, so the next pass refreshes the container and permission-info
        // visibility but not the learn-more panel or the back click.
        this.mIsPermissionEnabled = IsPermissionEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested, and the rebind runs as a
        // later pass rather than inside this call.
        notifyPropertyChanged(BR.isPermissionEnabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists whose change could trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter call during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPermissionEnabled = mIsPermissionEnabled;
        int isPermissionEnabledCslLearnMoreAndroidVisibility2Int8 = 0;
        int isPermissionEnabledViewVISIBLEViewGONE = 0;
        int cslCameraPermissionInfoAndroidVisibilityVISIBLE = 0;
        boolean isAtherApp = false;
        com.midetia.sharedmodule.utils.AppTypeEnum shareModulesServiceGetAppType = null;
        java.lang.String shareModulesServiceGetAppTypeNAME = null;

        // Example: right after construction the bits are 0x2, and 0x2 & 0x3 is nonzero. The
        // Boolean is still null, and safeUnbox turns null into false. As a result, container gets
        // GONE and cslCameraPermissionInfo gets VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isPermissionEnabled, null counts as false
                boolean permissionEnabled = ViewDataBinding.safeUnbox(isPermissionEnabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(permissionEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read isPermissionEnabled ? View.VISIBLE : View.GONE
                isPermissionEnabledViewVISIBLEViewGONE = ((boolean)(permissionEnabled) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read isPermissionEnabled ? View.GONE : View.VISIBLE
                cslCameraPermissionInfoAndroidVisibilityVISIBLE = ((boolean)(permissionEnabled) ? android.view.View.GONE : android.view.View.VISIBLE);
        }

        // Runs only on full invalidation; the app type is read here and not observed, so a later
        // change to it shows only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // read ShareModulesService.INSTANCE.getAppType()
            shareModulesServiceGetAppType = com.midetia.sharedmodule.utils.ShareModulesService.INSTANCE.getAppType();
            // read SourceApp.ATHER_APP.name()
            shareModulesServiceGetAppTypeNAME = com.midetia.cosmopolitan.constants.SourceApp.ATHER_APP.name();
            // read (ShareModulesService.INSTANCE.getAppType().name()) == (SourceApp.ATHER_APP.name())
            isAtherApp = (shareModulesServiceGetAppType != null ? shareModulesServiceGetAppType.name() : null) == (shareModulesServiceGetAppTypeNAME);
            if((dirtyFlags & 0x2L) != 0) {
                if(isAtherApp) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (ShareModulesService.INSTANCE.getAppType().name()) == (SourceApp.ATHER_APP.name()) ? View.VISIBLE : View.GONE
                isPermissionEnabledCslLearnMoreAndroidVisibility2Int8 = ((boolean)(isAtherApp) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The two values are opposites, so for any Boolean value exactly one of container and
        // cslCameraPermissionInfo is visible.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setVisibility(isPermissionEnabledViewVISIBLEViewGONE);
            this.cslCameraPermissionInfo.setVisibility(cslCameraPermissionInfoAndroidVisibilityVISIBLE);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Learn-more gets VISIBLE when the app-type comparison above is true and GONE
            // otherwise.
            this.cslLearnMore.setVisibility(isPermissionEnabledCslLearnMoreAndroidVisibility2Int8);
            // The shared back-click adapter is applied to imgScanCancel with true, once per full
            // invalidation.
            com.midetia.sharedmodule.bindingAdapter.BindingUtils.setBackClick(this.imgScanCancel, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPermissionEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
